/*
 * Fills the step-4 fragment's view fields from its inflated layout and clears them again. The
 * constructor looks up each field by id and type. unbind nulls every field and drops the link to
 * the fragment.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

import com.google.android.material.textfield.TextInputLayout;

public class RegistrationStep4Fragment_ViewBinding implements Unbinder {
    private RegistrationStep4Fragment target;

    /**
     * Runs when ButterKnife.bind is called. A missing required view, or one of the wrong type,
     * throws an error that names the field.
     */
    public RegistrationStep4Fragment_ViewBinding(RegistrationStep4Fragment target, View source) {
        this.target = target;

        target.spinner_education_level = Utils.findRequiredViewAsType(source, R.id.spinner_educationlevel, "field 'spinner_education_level'", Spinner.class);
        target.spinner_religion = Utils.findRequiredViewAsType(source, R.id.spinner_religion, "field 'spinner_religion'", Spinner.class);
        target.spinner_church_attendance = Utils.findRequiredViewAsType(source, R.id.spinner_churchattendance, "field 'spinner_church_attendance'", Spinner.class);
        target.etxt_myprofession = Utils.findRequiredViewAsType(source, R.id.eText_myprofession, "field 'etxt_myprofession'", EditText.class);
        // The other-denomination text field is optional, so a layout without it leaves the field
        // null instead of throwing.
        target.etext_other_religion = Utils.findOptionalViewAsType(source, R.id.eText_otherreligion, "field 'etext_other_religion'", EditText.class);
        target.other_religioninput = Utils.findRequiredViewAsType(source, R.id.otherreligioninput, "field 'other_religioninput'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        // Clears the bound view fields so the destroyed view hierarchy can be released.
        RegistrationStep4Fragment target = this.target;
        // A second unbind call finds target already null and returns.
        if (target == null) return;
        this.target = null;

        target.spinner_education_level = null;
        target.spinner_religion = null;
        target.spinner_church_attendance = null;
        target.etxt_myprofession = null;
        target.etext_other_religion = null;
        target.other_religioninput = null;
    }
}
