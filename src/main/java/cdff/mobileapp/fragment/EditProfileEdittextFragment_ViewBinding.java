/*
 * Binds the four views of EditProfileEdittextFragment by id onto its fields and clears them again
 * on unbind. The constructor throws if txtHeading, cancelbtn, savebtn or editText_detail is
 * missing or has the wrong type.
 */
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
    private EditProfileEdittextFragment target;

    public EditProfileEdittextFragment_ViewBinding(final EditProfileEdittextFragment target, View source) {
        this.target = target;
        target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txt_heading'", TextView.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
        target.txt_body = Utils.findRequiredViewAsType(source, R.id.editText_detail, "field 'txt_body'", EditText.class);
    }

    @Override
    public void unbind() {
        EditProfileEdittextFragment target = this.target;
        // unbind may run only once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_heading = null;
        target.btn_cancel = null;
        target.btn_save = null;
        target.txt_body = null;
    }
}
