/*
 * Finds the two buttons and three checkboxes by id in the inflated layout and stores them in the
 * fields of NotificationsSettingsFragment, then nulls those fields on unbind. ButterKnife.bind in
 * the fragment builds this binding.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class NotificationsSettingsFragment_ViewBinding implements Unbinder {
  private NotificationsSettingsFragment target;

  public NotificationsSettingsFragment_ViewBinding(NotificationsSettingsFragment notificationsSettingsFragment, View view) {
    this.target = notificationsSettingsFragment;
    // Each lookup fails at once if its id is missing from the notifications layout or the view has
    // another type. The quoted field name appears in that error.
    notificationsSettingsFragment.btn_cancel = Utils.findRequiredViewAsType(view, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    notificationsSettingsFragment.btn_save = Utils.findRequiredViewAsType(view, R.id.savebtn, "field 'btn_save'", TextView.class);
    notificationsSettingsFragment.checkBox_someone_send_me_msg = Utils.findRequiredViewAsType(view, R.id.checkbox_someone_send_me_msg, "field 'checkBox_someone_send_me_msg'", AppCompatCheckBox.class);
    notificationsSettingsFragment.checkBox_some_send_me_wink = Utils.findRequiredViewAsType(view, R.id.checkbox_some_send_me_wink, "field 'checkBox_some_send_me_wink'", AppCompatCheckBox.class);
    notificationsSettingsFragment.checkBox_someone_add_me_as_favorite = Utils.findRequiredViewAsType(view, R.id.checkbox_someone_add_me_as_favorite, "field 'checkBox_someone_add_me_as_favorite'", AppCompatCheckBox.class);
  }

  /**
   * Clears the bound view fields so the destroyed views are released.
   */
  @Override
  public void unbind() {
    NotificationsSettingsFragment notificationsSettingsFragment = this.target;
    // The null check makes a second unbind call do nothing, because target is nulled on the first
    // pass.
    if (notificationsSettingsFragment == null) {
      return;
    }
    this.target = null;
    notificationsSettingsFragment.btn_cancel = null;
    notificationsSettingsFragment.btn_save = null;
    notificationsSettingsFragment.checkBox_someone_send_me_msg = null;
    notificationsSettingsFragment.checkBox_some_send_me_wink = null;
    notificationsSettingsFragment.checkBox_someone_add_me_as_favorite = null;
  }
}
