/*
 * Binds the contact form's views to a fragment. The constructor looks up each view by its layout
 * id inside the given root view, checks its type, and stores it in the matching fragment field, so
 * all eleven fields are set once construction returns. No reference to the fragment is kept, and
 * unbind has an empty body, so the fields stay assigned after it is called.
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

public class PreContactUsFragment_ViewBinding implements Unbinder {
  public PreContactUsFragment_ViewBinding(PreContactUsFragment fragment, View view) {
    // Each lookup throws an exception when the id is absent or the view has another type, and the
    // message includes the quoted field description. A layout change therefore surfaces here
    // rather than as a later null field.
    fragment.editText_name = Utils.findRequiredViewAsType(view, R.id.edit_name, "field 'editText_name'", EditText.class);
    fragment.editText_username = Utils.findRequiredViewAsType(view, R.id.edit_username, "field 'editText_username'", EditText.class);
    fragment.editText_email = Utils.findRequiredViewAsType(view, R.id.edit_email, "field 'editText_email'", EditText.class);
    fragment.Spinner_regrading = Utils.findRequiredViewAsType(view, R.id.spinner_regrading, "field 'Spinner_regrading'", Spinner.class);
    fragment.editText_comment = Utils.findRequiredViewAsType(view, R.id.edit_comment, "field 'editText_comment'", EditText.class);
    fragment.tv_btnSend = Utils.findRequiredViewAsType(view, R.id.savebtn, "field 'tv_btnSend'", TextView.class);
    fragment.tv_btnCancel = Utils.findRequiredViewAsType(view, R.id.cancelbtn, "field 'tv_btnCancel'", TextView.class);
    fragment.successText = Utils.findRequiredViewAsType(view, R.id.successText, "field 'successText'", TextView.class);
    fragment.tv_btnOk = Utils.findRequiredViewAsType(view, R.id.tv_btnOk, "field 'tv_btnOk'", TextView.class);
    fragment.succesLayout = Utils.findRequiredViewAsType(view, R.id.succesLayout, "field 'succesLayout'", LinearLayout.class);
    fragment.mainLayout = Utils.findRequiredViewAsType(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }
  
  public void unbind() {}
}
