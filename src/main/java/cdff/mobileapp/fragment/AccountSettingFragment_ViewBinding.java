/*
 * Connects an already inflated account-settings layout to an AccountSettingFragment by finding
 * each view by resource id and storing it in the fragment field of the same role. The constructor
 * does all the work in one pass: fifteen CardView lookups, then eighteen TextView lookups. Each
 * lookup goes through ButterKnife's Utils helper, which throws an exception naming the field when
 * the id is absent or the view has another type. It must be constructed after the fragment's view
 * exists and before any code reads those fields.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this binding as a generic handle; the
 * class keeps no state of its own, since every view is written straight into the fragment.
 */
public class AccountSettingFragment_ViewBinding implements Unbinder {
  /**
   * paramView must be a root that contains every id below, such as the fragment's inflated layout.
   * The fragment's fields are assigned directly, so they must be visible in this package. Lookups
   * run top to bottom, so the first failing one stops the constructor and every later field keeps
   * its previous value.
   */
  public AccountSettingFragment_ViewBinding(AccountSettingFragment paramAccountSettingFragment, View paramView) {
    // The quoted text is only the label used in the error message when a lookup fails; it does not
    // change which view is found, so a field rename that skips it only affects diagnostics.
    paramAccountSettingFragment.age_range_cardview = Utils.findRequiredViewAsType(paramView, R.id.age_range_card_view, "field 'age_range_cardview'", CardView.class);
    // Field and id word order differ here; the view is chosen by the id alone, so a layout rename
    // must update R.id.block_smoke_drink_card_view, not the field name.
    paramAccountSettingFragment.block_drink_smokers_cardview = Utils.findRequiredViewAsType(paramView, R.id.block_smoke_drink_card_view, "field 'block_drink_smokers_cardview'", CardView.class);
    paramAccountSettingFragment.block_users_outsidetstates_cardview = Utils.findRequiredViewAsType(paramView, R.id.block_outside_country_card_view, "field 'block_users_outsidetstates_cardview'", CardView.class);
    paramAccountSettingFragment.blocked_userslist_cardview = Utils.findRequiredViewAsType(paramView, R.id.block_userlists_card_view, "field 'blocked_userslist_cardview'", CardView.class);
    paramAccountSettingFragment.notify_member_cardview = Utils.findRequiredViewAsType(paramView, R.id.notify_members_card_view, "field 'notify_member_cardview'", CardView.class);
    paramAccountSettingFragment.must_have_photo_cardview = Utils.findRequiredViewAsType(paramView, R.id.must_have_photo_card_view, "field 'must_have_photo_cardview'", CardView.class);
    paramAccountSettingFragment.hide_fav_count_cardview = Utils.findRequiredViewAsType(paramView, R.id.hide_fav_count_card_view, "field 'hide_fav_count_cardview'", CardView.class);
    paramAccountSettingFragment.email_notifications_cardview = Utils.findRequiredViewAsType(paramView, R.id.email_notifications_card_view, "field 'email_notifications_cardview'", CardView.class);
    paramAccountSettingFragment.allow_member_tosee_online_cardview = Utils.findRequiredViewAsType(paramView, R.id.allow_member_to_see_online_card_view, "field 'allow_member_tosee_online_cardview'", CardView.class);
    paramAccountSettingFragment.send_weekly_matches_cardview = Utils.findRequiredViewAsType(paramView, R.id.weekly_matches_card_view, "field 'send_weekly_matches_cardview'", CardView.class);
    paramAccountSettingFragment.weekly_Reviews_cardview = Utils.findRequiredViewAsType(paramView, R.id.week_in_reviews_card_view, "field 'weekly_Reviews_cardview'", CardView.class);
    paramAccountSettingFragment.elevate_billing_cardview = Utils.findRequiredViewAsType(paramView, R.id.elevate_program_billing_card_view, "field 'elevate_billing_cardview'", CardView.class);
    paramAccountSettingFragment.other_email_cardview = Utils.findRequiredViewAsType(paramView, R.id.others_email_card_view, "field 'other_email_cardview'", CardView.class);
    paramAccountSettingFragment.cpy_msg_cardview = Utils.findRequiredViewAsType(paramView, R.id.cpy_msg_card_view, "field 'cpy_msg_cardview'", CardView.class);
    paramAccountSettingFragment.change_password_cardview = Utils.findRequiredViewAsType(paramView, R.id.change_password_card_view, "field 'change_password_cardview'", CardView.class);
    // From here on the requested type is TextView, so a layout that puts some other view type
    // under one of these ids fails at bind time rather than later when the text is set.
    paramAccountSettingFragment.txt_agerangevalue = Utils.findRequiredViewAsType(paramView, R.id.txt_agerangevalue, "field 'txt_agerangevalue'", TextView.class);
    paramAccountSettingFragment.txt_blocksmoker = Utils.findRequiredViewAsType(paramView, R.id.txt_blocksmoker, "field 'txt_blocksmoker'", TextView.class);
    paramAccountSettingFragment.txt_blockdrinkers = Utils.findRequiredViewAsType(paramView, R.id.txt_blockdrinkers, "field 'txt_blockdrinkers'", TextView.class);
    // The outside-country ids have two separate text views, this one and
    // txt_blockoutsidecountryusers on the next line, each bound to its own id.
    paramAccountSettingFragment.txt_block_outside_country_text = Utils.findRequiredViewAsType(paramView, R.id.txt_block_outside_country_text, "field 'txt_block_outside_country_text'", TextView.class);
    paramAccountSettingFragment.txt_blockoutsidecountryusers = Utils.findRequiredViewAsType(paramView, R.id.txt_blockoutsidecountryusers, "field 'txt_blockoutsidecountryusers'", TextView.class);
    paramAccountSettingFragment.txt_notifymember = Utils.findRequiredViewAsType(paramView, R.id.txt_notifymember, "field 'txt_notifymember'", TextView.class);
    paramAccountSettingFragment.txt_musthavephototocontactme = Utils.findRequiredViewAsType(paramView, R.id.txt_musthavephototocontactme, "field 'txt_musthavephototocontactme'", TextView.class);
    paramAccountSettingFragment.txt_hidefavcount = Utils.findRequiredViewAsType(paramView, R.id.txt_hidefavcount, "field 'txt_hidefavcount'", TextView.class);
    paramAccountSettingFragment.txt_emailnotificationsheading = Utils.findRequiredViewAsType(paramView, R.id.txt_emailnotificationsheading, "field 'txt_emailnotificationsheading'", TextView.class);
    paramAccountSettingFragment.txt_recvprivatemsg = Utils.findRequiredViewAsType(paramView, R.id.txt_recvprivatemsg, "field 'txt_recvprivatemsg'", TextView.class);
    paramAccountSettingFragment.txt_addmeasfav = Utils.findRequiredViewAsType(paramView, R.id.txt_addmeasfav, "field 'txt_addmeasfav'", TextView.class);
    paramAccountSettingFragment.txt_recvawink = Utils.findRequiredViewAsType(paramView, R.id.txt_recvawink, "field 'txt_recvawink'", TextView.class);
    paramAccountSettingFragment.txt_weeklymatches = Utils.findRequiredViewAsType(paramView, R.id.txt_weeklymatches, "field 'txt_weeklymatches'", TextView.class);
    paramAccountSettingFragment.txt_weekinreviews = Utils.findRequiredViewAsType(paramView, R.id.txt_weekinreviews, "field 'txt_weekinreviews'", TextView.class);
    paramAccountSettingFragment.txt_elevatebilling = Utils.findRequiredViewAsType(paramView, R.id.txt_elevatebilling, "field 'txt_elevatebilling'", TextView.class);
    paramAccountSettingFragment.txt_othersemail = Utils.findRequiredViewAsType(paramView, R.id.txt_othersemail, "field 'txt_othersemail'", TextView.class);
    paramAccountSettingFragment.txt_consent_privacypolicy = Utils.findRequiredViewAsType(paramView, R.id.txt_consent_privacypolicy, "field 'txt_consent_privacypolicy'", TextView.class);
    paramAccountSettingFragment.txt_cpymsg = Utils.findRequiredViewAsType(paramView, R.id.txt_cpymsg, "field 'txt_cpymsg'", TextView.class);
  }
  
  /**
   * Does nothing, so calling it leaves all thirty-three fields pointing at the views bound in the
   * constructor.
   */
  public void unbind() {}
}
