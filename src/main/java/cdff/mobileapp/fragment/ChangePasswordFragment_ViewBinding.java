/*
 * Connects the change-password fragment's fields to the views in an inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. unbind nulls
 * those fields and can run only once: a second call throws IllegalStateException.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;
  /**
   * Each findRequiredViewAsType call uses the given field description in its error when the id is
   * missing or the view has the wrong type, so all nine views must be in the layout.
   */
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.edit_oldpassword = Utils.findRequiredViewAsType(source, R.id.edit_oldpassword, "field 'edit_oldpassword'", EditText.class);
    target.edit_newpassword = Utils.findRequiredViewAsType(source, R.id.edit_newpassword, "field 'edit_newpassword'", EditText.class);
    target.edit_confirmnewpassword = Utils.findRequiredViewAsType(source, R.id.edit_confirmnewpassword, "field 'edit_confirmnewpassword'", EditText.class);
    target.error_oldpassword = Utils.findRequiredViewAsType(source, R.id.error_oldpassword, "field 'error_oldpassword'", TextView.class);
    target.error_newpassword = Utils.findRequiredViewAsType(source, R.id.error_newpassword, "field 'error_newpassword'", TextView.class);
    target.error_cnfnewpassword = Utils.findRequiredViewAsType(source, R.id.error_cnfnewpassword, "field 'error_cnfnewpassword'", TextView.class);
    target.error_other = Utils.findRequiredViewAsType(source, R.id.error_other, "field 'error_other'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops references to the view tree once the view is destroyed.
    this.target = null;

    target.btn_cancel = null;
    target.btn_save = null;
    target.edit_oldpassword = null;
    target.edit_newpassword = null;
    target.edit_confirmnewpassword = null;
    target.error_oldpassword = null;
    target.error_newpassword = null;
    target.error_cnfnewpassword = null;
    target.error_other = null;
  }
}
