/*
 * Fills the fragment's three view fields from the inflated layout; each lookup requires a view of
 * the given type under that id.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class NotifyMemberProfileVisitFragment_ViewBinding implements Unbinder {
  private NotifyMemberProfileVisitFragment target;

  public NotifyMemberProfileVisitFragment_ViewBinding(NotifyMemberProfileVisitFragment target,
      View source) {
    this.target = target;
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_view_their_profile = Utils.findRequiredViewAsType(source, R.id.switch_view_their_profile, "field 'switch_view_their_profile'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotifyMemberProfileVisitFragment target = this.target;
    // unbind clears the stored target before the fields, so a second call returns here at once.
    if (target == null) return;
    this.target = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.switch_view_their_profile = null;
  }
}
