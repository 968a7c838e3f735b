/*
 * Attaches the five views of the block-user layout to the BlockNewUsers fields on construction,
 * and throws if any id is missing or has the wrong type. ButterKnife.bind in
 * BlockNewUsers.onCreateView finds this class by its name and calls this constructor.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class BlockNewUsers_ViewBinding implements Unbinder {
  public BlockNewUsers_ViewBinding(BlockNewUsers target, View source) {
    target.addbtn = Utils.findRequiredViewAsType(source, R.id.addbtn, "field 'addbtn'", TextView.class);
    target.cancelbtn = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'cancelbtn'", TextView.class);
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editText_username'", EditText.class);
    target.txtUserNameError = Utils.findRequiredViewAsType(source, R.id.txtUserNameError, "field 'txtUserNameError'", TextView.class);
    target.edit_blocked_reason = Utils.findRequiredViewAsType(source, R.id.edit_blocked_reason, "field 'edit_blocked_reason'", EditText.class);
  }

  /**
   * Nothing is cleared here, so the fragment's fields keep pointing at the bound views after
   * unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
