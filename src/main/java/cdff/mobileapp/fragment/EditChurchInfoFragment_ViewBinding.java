/*
 * Binds the five views that EditChurchInfoFragment uses, looking each one up by id in the inflated
 * layout and keeping the fragment so that unbind can clear the same fields.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class EditChurchInfoFragment_ViewBinding implements Unbinder {
  private EditChurchInfoFragment target;

  public EditChurchInfoFragment_ViewBinding(
      EditChurchInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must keep these five ids.
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txtHeading,
            "field 'txt_heading'", TextView.class);
    target.edittxt_churchname = Utils.findRequiredViewAsType(source, R.id.edittext_churchname,
        "field 'edittxt_churchname'", EditText.class);
    target.spinner_churchattendance = Utils.findRequiredViewAsType(source, R.id.spinner_churchattendance,
        "field 'spinner_churchattendance'", Spinner.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn,
        "field 'btn_save'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn,
        "field 'btn_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    EditChurchInfoFragment target = this.target;
    // Unbinding twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_heading = null;
    target.edittxt_churchname = null;
    target.spinner_churchattendance = null;
    target.btn_save = null;
    target.btn_cancel = null;
  }
}
