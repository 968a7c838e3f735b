package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

/**
 * EditProfileEdittextFragment Binding
 *
 */
public class EditProfileEdittextFragment_ViewBinding implements Unbinder {

    /**
     * Binds the four views by id. Each is required, so a layout lacking any of these ids makes
     * binding throw.
     */
    public EditProfileEdittextFragment_ViewBinding(final EditProfileEdittextFragment target, View source) {
        target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txt_heading'", TextView.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
        target.txt_body = Utils.findRequiredViewAsType(source, R.id.editText_detail, "field 'txt_body'", EditText.class);
    }
}
