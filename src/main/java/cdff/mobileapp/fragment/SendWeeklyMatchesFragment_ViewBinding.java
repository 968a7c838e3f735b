/*
 * Assigns the three @BindView fields of SendWeeklyMatchesFragment from the inflated layout when
 * constructed and sets them back to null in unbind; ButterKnife.bind in the fragment creates this
 * object.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class SendWeeklyMatchesFragment_ViewBinding implements Unbinder {
  private SendWeeklyMatchesFragment target;

  public SendWeeklyMatchesFragment_ViewBinding(SendWeeklyMatchesFragment target, View source) {
    this.target = target;
    // Fails with an exception naming the field when the id is missing or the view is not of the
    // requested class.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_send_weekly_matches = Utils.findRequiredViewAsType(source, R.id.switch_send_weekly_matches, "field 'switch_send_weekly_matches'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SendWeeklyMatchesFragment target = this.target;
    // Repeated unbind calls stop here, since the first call cleared target.
    if (target == null) return;
    this.target = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.switch_send_weekly_matches = null;
  }
}
