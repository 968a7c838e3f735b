/*
 * Connects the contact form fragment's fields to the views in an inflated layout. The constructor
 * looks up each required view by id and casts it to the field's type. unbind nulls the fields
 * once; later calls return without doing anything.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * The send button field tv_btnSend is bound to R.id.savebtn and the cancel field to
   * R.id.cancelbtn. All eleven ids must be in the layout, or findRequiredViewAsType fails with the
   * field description.
   */
  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;
    target.editText_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editText_name'", EditText.class);
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editText_username'", EditText.class);
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editText_email'", EditText.class);
    target.Spinner_regrading = Utils.findRequiredViewAsType(source, R.id.spinner_regrading, "field 'Spinner_regrading'", Spinner.class);
    target.editText_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editText_comment'", EditText.class);
    target.tv_btnSend = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'tv_btnSend'", TextView.class);
    target.tv_btnCancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'tv_btnCancel'", TextView.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.successText, "field 'successText'", TextView.class);
    target.tv_btnOk = Utils.findRequiredViewAsType(source, R.id.tv_btnOk, "field 'tv_btnOk'", TextView.class);
    target.succesLayout = Utils.findRequiredViewAsType(source, R.id.succesLayout, "field 'succesLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind returns quietly here, unlike ChangePasswordFragment_ViewBinding, which
    // throws in this case.
    if (target == null) return;
    // Clearing target first means only the first call reaches the field nulling below.
    this.target = null;

    target.editText_name = null;
    target.editText_username = null;
    target.editText_email = null;
    target.Spinner_regrading = null;
    target.editText_comment = null;
    target.tv_btnSend = null;
    target.tv_btnCancel = null;
    target.successText = null;
    target.tv_btnOk = null;
    target.succesLayout = null;
    target.mainLayout = null;
  }
}
