package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class ProfileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment between the constructor and unbind. It becomes null after the first
   * unbind, which is what makes later calls return early.
   */
  private ProfileDetailFragment target;

  public ProfileDetailFragment_ViewBinding(ProfileDetailFragment fragment, View view) {
    target = fragment;
    // Field names do not always match layout ids (heading, username, location, lastlogin,
    // user_image). When renaming either side, search by id, not by field name.
    fragment.tv_heading = Utils.findRequiredViewAsType(view, R.id.heading, "field 'tv_heading'", TextView.class);
    fragment.tv_height = Utils.findRequiredViewAsType(view, R.id.tv_height, "field 'tv_height'", TextView.class);
    // There is one dropdown icon per section card bound below: basic, looking for, church info,
    // interests, about me and first date. The looking-for icon's id is looking_dropdown_icon, not
    // lookingfor_dropdown_icon.
    fragment.basic_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.basic_dropdown_icon, "field 'basic_dropdown_icon'", ImageView.class);
    fragment.lookingfor_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.looking_dropdown_icon, "field 'lookingfor_dropdown_icon'", ImageView.class);
    fragment.churchinfo_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.churchinfo_dropdown_icon, "field 'churchinfo_dropdown_icon'", ImageView.class);
    fragment.interests_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.interests_dropdown_icon, "field 'interests_dropdown_icon'", ImageView.class);
    fragment.aboutme_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.aboutme_dropdown_icon, "field 'aboutme_dropdown_icon'", ImageView.class);
    fragment.firstdate_dropdown_icon = Utils.findRequiredViewAsType(view, R.id.firstdate_dropdown_icon, "field 'firstdate_dropdown_icon'", ImageView.class);
    fragment.img_badgeIcon = Utils.findRequiredViewAsType(view, R.id.img_badgeIcon, "field 'img_badgeIcon'", ImageView.class);
    fragment.img_superlike = Utils.findRequiredViewAsType(view, R.id.img_superlike, "field 'img_superlike'", ImageView.class);
    // These six lookups check for the AndroidX CardView class. The layout must use that class for
    // these ids, or the type check fails.
    fragment.basicCard = Utils.findRequiredViewAsType(view, R.id.basicCard, "field 'basicCard'", CardView.class);
    fragment.lookingForCard = Utils.findRequiredViewAsType(view, R.id.lookingforcard, "field 'lookingForCard'", CardView.class);
    fragment.churchInfoCard = Utils.findRequiredViewAsType(view, R.id.churchinfocard, "field 'churchInfoCard'", CardView.class);
    fragment.interestsCard = Utils.findRequiredViewAsType(view, R.id.interestscard, "field 'interestsCard'", CardView.class);
    fragment.aboutMeCard = Utils.findRequiredViewAsType(view, R.id.aboutmecard, "field 'aboutMeCard'", CardView.class);
    fragment.firstDateCard = Utils.findRequiredViewAsType(view, R.id.firstdatecard, "field 'firstDateCard'", CardView.class);
    // The layout id here is img_onlineStatus, while the field is onlineStatus.
    fragment.onlineStatus = Utils.findRequiredViewAsType(view, R.id.img_onlineStatus, "field 'onlineStatus'", ImageView.class);
    fragment.tv_username = Utils.findRequiredViewAsType(view, R.id.username, "field 'tv_username'", TextView.class);
    fragment.tv_location = Utils.findRequiredViewAsType(view, R.id.location, "field 'tv_location'", TextView.class);
    fragment.tv_lastlogin = Utils.findRequiredViewAsType(view, R.id.lastlogin, "field 'tv_lastlogin'", TextView.class);
    // The id suggests a button, but the check only requires a TextView. Because Button extends
    // TextView, either widget in the layout passes.
    fragment.tv_clickhere = Utils.findRequiredViewAsType(view, R.id.btn_clickhere, "field 'tv_clickhere'", TextView.class);
    fragment.tv_gender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    fragment.iv_user_image = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'iv_user_image'", ImageView.class);
    fragment.img_superlikebyyou = Utils.findRequiredViewAsType(view, R.id.img_superlikebyyou, "field 'img_superlikebyyou'", ImageView.class);
    fragment.tv_maritalstatus = Utils.findRequiredViewAsType(view, R.id.tv_maritalstatus, "field 'tv_maritalstatus'", TextView.class);
    fragment.tv_ethinicity = Utils.findRequiredViewAsType(view, R.id.tv_ethinicity, "field 'tv_ethinicity'", TextView.class);
    fragment.tv_bodytype = Utils.findRequiredViewAsType(view, R.id.tv_bodytype, "field 'tv_bodytype'", TextView.class);
    fragment.tv_haircolor = Utils.findRequiredViewAsType(view, R.id.tv_haircolor, "field 'tv_haircolor'", TextView.class);
    fragment.tv_eyecolor = Utils.findRequiredViewAsType(view, R.id.tv_eyecolor, "field 'tv_eyecolor'", TextView.class);
    fragment.tv_religion = Utils.findRequiredViewAsType(view, R.id.tv_religion, "field 'tv_religion'", TextView.class);
    fragment.tv_smoke = Utils.findRequiredViewAsType(view, R.id.tv_smoke, "field 'tv_smoke'", TextView.class);
    fragment.tv_drink = Utils.findRequiredViewAsType(view, R.id.tv_drink, "field 'tv_drink'", TextView.class);
    fragment.tv_education = Utils.findRequiredViewAsType(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    fragment.tv_profession = Utils.findRequiredViewAsType(view, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    fragment.tv_havechildren = Utils.findRequiredViewAsType(view, R.id.tv_havechildren, "field 'tv_havechildren'", TextView.class);
    fragment.tv_wantchildren = Utils.findRequiredViewAsType(view, R.id.tv_wantchildren, "field 'tv_wantchildren'", TextView.class);
    fragment.tv_relocate = Utils.findRequiredViewAsType(view, R.id.tv_relocate, "field 'tv_relocate'", TextView.class);
    fragment.tv_lookingfor = Utils.findRequiredViewAsType(view, R.id.tv_lookingfor, "field 'tv_lookingfor'", TextView.class);
    fragment.tv_ages = Utils.findRequiredViewAsType(view, R.id.tv_ages, "field 'tv_ages'", TextView.class);
    fragment.tv_churchname = Utils.findRequiredViewAsType(view, R.id.tv_churchname, "field 'tv_churchname'", TextView.class);
    // Church attendance is read from the id tv_attendance, not tv_churchattendance.
    fragment.tv_churchattendance = Utils.findRequiredViewAsType(view, R.id.tv_attendance, "field 'tv_churchattendance'", TextView.class);
    fragment.tv_interests = Utils.findRequiredViewAsType(view, R.id.tv_interests, "field 'tv_interests'", TextView.class);
    fragment.tv_aboutme = Utils.findRequiredViewAsType(view, R.id.tv_aboutme, "field 'tv_aboutme'", TextView.class);
    fragment.tv_firstdate = Utils.findRequiredViewAsType(view, R.id.tv_firstdate, "field 'tv_firstdate'", TextView.class);
    // Both the banned and unbanned layouts are required lookups, so both must exist in the same
    // layout. Which one is visible is up to the fragment.
    fragment.unbanned_layout = Utils.findRequiredViewAsType(view, R.id.unbanned_layout, "field 'unbanned_layout'", LinearLayout.class);
    fragment.banned_layout = Utils.findRequiredViewAsType(view, R.id.banned_layout, "field 'banned_layout'", LinearLayout.class);
    fragment.tv_bannedText = Utils.findRequiredViewAsType(view, R.id.tv_bannedText, "field 'tv_bannedText'", TextView.class);
  }
  
  /**
   * Clears every field assigned above so the fragment no longer holds the old views.
   */
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled. A second
    // unbind then finds null and returns without touching the fragment.
    ProfileDetailFragment fragment = target;
    if (fragment == null) return;
    target = null;

    // Every field assigned in the constructor is cleared here, in the same order, 47 in all. A new
    // binding must be added in both places, or its view stays referenced after unbind.
    fragment.tv_heading = null;
    fragment.tv_height = null;
    fragment.basic_dropdown_icon = null;
    fragment.lookingfor_dropdown_icon = null;
    fragment.churchinfo_dropdown_icon = null;
    fragment.interests_dropdown_icon = null;
    fragment.aboutme_dropdown_icon = null;
    fragment.firstdate_dropdown_icon = null;
    fragment.img_badgeIcon = null;
    fragment.img_superlike = null;
    fragment.basicCard = null;
    fragment.lookingForCard = null;
    fragment.churchInfoCard = null;
    fragment.interestsCard = null;
    fragment.aboutMeCard = null;
    fragment.firstDateCard = null;
    fragment.onlineStatus = null;
    fragment.tv_username = null;
    fragment.tv_location = null;
    fragment.tv_lastlogin = null;
    fragment.tv_clickhere = null;
    fragment.tv_gender = null;
    fragment.iv_user_image = null;
    fragment.img_superlikebyyou = null;
    fragment.tv_maritalstatus = null;
    fragment.tv_ethinicity = null;
    fragment.tv_bodytype = null;
    fragment.tv_haircolor = null;
    fragment.tv_eyecolor = null;
    fragment.tv_religion = null;
    fragment.tv_smoke = null;
    fragment.tv_drink = null;
    fragment.tv_education = null;
    fragment.tv_profession = null;
    fragment.tv_havechildren = null;
    fragment.tv_wantchildren = null;
    fragment.tv_relocate = null;
    fragment.tv_lookingfor = null;
    fragment.tv_ages = null;
    fragment.tv_churchname = null;
    fragment.tv_churchattendance = null;
    fragment.tv_interests = null;
    fragment.tv_aboutme = null;
    fragment.tv_firstdate = null;
    fragment.unbanned_layout = null;
    fragment.banned_layout = null;
    fragment.tv_bannedText = null;
  }
}
