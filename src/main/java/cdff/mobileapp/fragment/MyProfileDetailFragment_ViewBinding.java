/*
 * Looks up the profile-detail views inside a given root view and stores each one in a field of
 * MyProfileDetailFragment, then nulls those same fields again on unbind. The constructor must run
 * with the inflated layout before the fragment reads any of its view fields. Each field is found
 * by a layout id, and the id does not always match the field name. The binding object holds the
 * only link back to the fragment, and unbind breaks that link first, so the class works as a
 * one-shot pairing of one fragment with one view tree.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

/**
 * Implements the ButterKnife Unbinder contract: building it fills the fragment's view fields from
 * a layout, and unbind empties them. The object holds no views itself; every reference lives on
 * the target fragment.
 */
public class MyProfileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. unbind uses it to tell whether it
   * has already run, so it must stay private to this binding.
   */
  private MyProfileDetailFragment target;

  /**
   * Every field is assigned here when the binding is built, and cleared in unbind. The fragment
   * does no lookups of its own.
   */
  public MyProfileDetailFragment_ViewBinding(MyProfileDetailFragment myProfileDetailFragment, View view) {
    this.target = myProfileDetailFragment;
    // findRequiredViewAsType fails at once if the id is absent from the layout or the view is of
    // another class. The quoted text names the field in that error, so a layout change shows up
    // when the binding is built rather than later as a null view.
    myProfileDetailFragment.tv_height = Utils.findRequiredViewAsType(view, R.id.tv_height, "field 'tv_height'", TextView.class);
    myProfileDetailFragment.basic_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.basic_dropdown_icon, "field 'basic_dropdown_icon'", ImageView.class);
    // The field and id names differ here: the field is lookingfor_dropdown_icon but the id is
    // looking_dropdown_icon. Renaming either side means editing this line.
    myProfileDetailFragment.lookingfor_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.looking_dropdown_icon, "field 'lookingfor_dropdown_icon'", ImageView.class);
    myProfileDetailFragment.churchinfo_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.churchinfo_dropdown_icon, "field 'churchinfo_dropdown_icon'", ImageView.class);
    myProfileDetailFragment.interests_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.interests_dropdown_icon, "field 'interests_dropdown_icon'", ImageView.class);
    myProfileDetailFragment.aboutme_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.aboutme_dropdown_icon, "field 'aboutme_dropdown_icon'", ImageView.class);
    myProfileDetailFragment.firstdate_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.firstdate_dropdown_icon, "field 'firstdate_dropdown_icon'", ImageView.class);
    // Only basicCard uses a camel-case id. The other five cards use all-lowercase ids such as
    // lookingforcard and firstdatecard, while their fields are camel case.
    myProfileDetailFragment.basicCard = Utils.findRequiredViewAsType(view, R.id.basicCard, "field 'basicCard'", CardView.class);
    myProfileDetailFragment.lookingForCard = Utils.findRequiredViewAsType(view, R.id.lookingforcard, "field 'lookingForCard'", CardView.class);
    myProfileDetailFragment.churchInfoCard = Utils.findRequiredViewAsType(view, R.id.churchinfocard, "field 'churchInfoCard'", CardView.class);
    myProfileDetailFragment.interestsCard = Utils.findRequiredViewAsType(view, R.id.interestscard, "field 'interestsCard'", CardView.class);
    myProfileDetailFragment.aboutMeCard = Utils.findRequiredViewAsType(view, R.id.aboutmecard, "field 'aboutMeCard'", CardView.class);
    myProfileDetailFragment.firstDateCard = Utils.findRequiredViewAsType(view, R.id.firstdatecard, "field 'firstDateCard'", CardView.class);
    // The header fields are bound from short ids: onlinestatus, username, location and lastlogin,
    // not from tv_-prefixed ids.
    myProfileDetailFragment.onlineStatus = Utils.findRequiredViewAsType(view, R.id.onlinestatus, "field 'onlineStatus'", ImageView.class);
    myProfileDetailFragment.tv_username = Utils.findRequiredViewAsType(view, R.id.username, "field 'tv_username'", TextView.class);
    myProfileDetailFragment.tv_location = Utils.findRequiredViewAsType(view, R.id.location, "field 'tv_location'", TextView.class);
    myProfileDetailFragment.tv_lastlogin = Utils.findRequiredViewAsType(view, R.id.lastlogin, "field 'tv_lastlogin'", TextView.class);
    myProfileDetailFragment.tv_gender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    myProfileDetailFragment.tv_maritalstatus = Utils.findRequiredViewAsType(view, R.id.tv_maritalstatus, "field 'tv_maritalstatus'", TextView.class);
    myProfileDetailFragment.tv_ethinicity = Utils.findRequiredViewAsType(view, R.id.tv_ethinicity, "field 'tv_ethinicity'", TextView.class);
    myProfileDetailFragment.tv_bodytype = Utils.findRequiredViewAsType(view, R.id.tv_bodytype, "field 'tv_bodytype'", TextView.class);
    myProfileDetailFragment.tv_haircolor = Utils.findRequiredViewAsType(view, R.id.tv_haircolor, "field 'tv_haircolor'", TextView.class);
    myProfileDetailFragment.tv_eyecolor = Utils.findRequiredViewAsType(view, R.id.tv_eyecolor, "field 'tv_eyecolor'", TextView.class);
    myProfileDetailFragment.tv_religion = Utils.findRequiredViewAsType(view, R.id.tv_religion, "field 'tv_religion'", TextView.class);
    myProfileDetailFragment.tv_smoke = Utils.findRequiredViewAsType(view, R.id.tv_smoke, "field 'tv_smoke'", TextView.class);
    myProfileDetailFragment.tv_drink = Utils.findRequiredViewAsType(view, R.id.tv_drink, "field 'tv_drink'", TextView.class);
    myProfileDetailFragment.tv_education = Utils.findRequiredViewAsType(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    myProfileDetailFragment.tv_profession = Utils.findRequiredViewAsType(view, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    myProfileDetailFragment.tv_havechildren = Utils.findRequiredViewAsType(view, R.id.tv_havechildren, "field 'tv_havechildren'", TextView.class);
    myProfileDetailFragment.tv_wantchildren = Utils.findRequiredViewAsType(view, R.id.tv_wantchildren, "field 'tv_wantchildren'", TextView.class);
    myProfileDetailFragment.tv_relocate = Utils.findRequiredViewAsType(view, R.id.tv_relocate, "field 'tv_relocate'", TextView.class);
    myProfileDetailFragment.tv_lookingfor = Utils.findRequiredViewAsType(view, R.id.tv_lookingfor, "field 'tv_lookingfor'", TextView.class);
    myProfileDetailFragment.tv_ages = Utils.findRequiredViewAsType(view, R.id.tv_ages, "field 'tv_ages'", TextView.class);
    myProfileDetailFragment.tv_churchname = Utils.findRequiredViewAsType(view, R.id.tv_churchname, "field 'tv_churchname'", TextView.class);
    // Another name mismatch: the field tv_churchattendance is read from the id tv_attendance.
    myProfileDetailFragment.tv_churchattendance = Utils.findRequiredViewAsType(view, R.id.tv_attendance, "field 'tv_churchattendance'", TextView.class);
    myProfileDetailFragment.tv_interests = Utils.findRequiredViewAsType(view, R.id.tv_interests, "field 'tv_interests'", TextView.class);
    myProfileDetailFragment.tv_aboutme = Utils.findRequiredViewAsType(view, R.id.tv_aboutme, "field 'tv_aboutme'", TextView.class);
    myProfileDetailFragment.tv_firstdate = Utils.findRequiredViewAsType(view, R.id.tv_firstdate, "field 'tv_firstdate'", TextView.class);
    // The profile image field iv_my_image comes from the id user_my_image, the last of the 39
    // lookups.
    myProfileDetailFragment.iv_my_image = Utils.findRequiredViewAsType(view, R.id.user_my_image, "field 'iv_my_image'", ImageView.class);
  }

  /**
   * Clears every view field, so the fragment keeps no view references after unbind.
   */
  @Override
  public void unbind() {
    // target is copied into a local and then nulled, so a second call to unbind stops at the null
    // check. For example, after unbind has run once, calling it again returns without touching the
    // fragment.
    MyProfileDetailFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // The fields are cleared in the same order they were assigned in the constructor. A field
    // added to the constructor needs a matching null here, or the fragment keeps that view after
    // unbind.
    target.tv_height = null;
    target.basic_dropdown_icon = null;
    target.lookingfor_dropdown_icon = null;
    target.churchinfo_dropdown_icon = null;
    target.interests_dropdown_icon = null;
    target.aboutme_dropdown_icon = null;
    target.firstdate_dropdown_icon = null;
    target.basicCard = null;
    target.lookingForCard = null;
    target.churchInfoCard = null;
    target.interestsCard = null;
    target.aboutMeCard = null;
    target.firstDateCard = null;
    target.onlineStatus = null;
    target.tv_username = null;
    target.tv_location = null;
    target.tv_lastlogin = null;
    target.tv_gender = null;
    target.tv_maritalstatus = null;
    target.tv_ethinicity = null;
    target.tv_bodytype = null;
    target.tv_haircolor = null;
    target.tv_eyecolor = null;
    target.tv_religion = null;
    target.tv_smoke = null;
    target.tv_drink = null;
    target.tv_education = null;
    target.tv_profession = null;
    target.tv_havechildren = null;
    target.tv_wantchildren = null;
    target.tv_relocate = null;
    target.tv_lookingfor = null;
    target.tv_ages = null;
    target.tv_churchname = null;
    target.tv_churchattendance = null;
    target.tv_interests = null;
    target.tv_aboutme = null;
    target.tv_firstdate = null;
    target.iv_my_image = null;
  }
}
