/*
 * Connects the fragment's annotated fields to views in an inflated layout, and clears them again.
 * The constructor looks up each id in the given root view and assigns it with the declared type.
 * It fails with the field name in the message when a required view is missing. Unbind nulls the
 * same six fields and drops the target.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class EmailNotificationsFragment_ViewBinding implements Unbinder {
  private EmailNotificationsFragment target;

  public EmailNotificationsFragment_ViewBinding(EmailNotificationsFragment target, View source) {
    this.target = target;
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.eText_useremail = Utils.findRequiredViewAsType(source, R.id.eText_useremail, "field 'eText_useremail'", EditText.class);
    target.switch_receivedmsg = Utils.findRequiredViewAsType(source, R.id.switch_receivedmsg, "field 'switch_receivedmsg'", SwitchCompat.class);
    target.switch_favadded = Utils.findRequiredViewAsType(source, R.id.switch_favadded, "field 'switch_favadded'", SwitchCompat.class);
    target.switch_ReceivedWink = Utils.findRequiredViewAsType(source, R.id.switch_ReceivedWink, "field 'switch_ReceivedWink'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    EmailNotificationsFragment target = this.target;
    // A second unbind call returns here, because the first call already cleared the target.
    if (target == null) return;
    this.target = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.eText_useremail = null;
    target.switch_receivedmsg = null;
    target.switch_favadded = null;
    target.switch_ReceivedWink = null;
  }
}
