/*
 * Assigns the save button and the password field from the inflated layout, failing with the field
 * name when either id is missing. Unbind nulls both fields again.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.edit_confirmnewpassword = Utils.findRequiredViewAsType(source, R.id.edit_confirmnewpassword, "field 'edit_confirmnewpassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Repeated unbind calls return here once the target has been cleared.
    if (target == null) return;
    this.target = null;
    target.btn_save = null;
    target.edit_confirmnewpassword = null;
  }
}
