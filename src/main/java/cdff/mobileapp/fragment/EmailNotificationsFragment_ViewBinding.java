package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.b.a;

import cdff.mobileapp.R;

public class EmailNotificationsFragment_ViewBinding implements Unbinder {
  private EmailNotificationsFragment target;

  public EmailNotificationsFragment_ViewBinding(EmailNotificationsFragment target, View source) {
    this.target = target;
    target.btn_cancel = a.d(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = a.d(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.eText_useremail = a.d(source, R.id.eText_useremail, "field 'eText_useremail'", EditText.class);
    target.switch_receivedmsg = a.d(source, R.id.switch_receivedmsg, "field 'switch_receivedmsg'", SwitchCompat.class);
    target.switch_favadded = a.d(source, R.id.switch_favadded, "field 'switch_favadded'", SwitchCompat.class);
    target.switch_ReceivedWink = a.d(source, R.id.switch_ReceivedWink, "field 'switch_ReceivedWink'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    EmailNotificationsFragment target = this.target;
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
