/*
 * Binds the six spinners of a registration step to a fragment and keeps the fragment. unbind can
 * then null those same fields once and ignore any further calls.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class RegistrationStep3Fragment_ViewBinding implements Unbinder {
  private RegistrationStep3Fragment target;

  public RegistrationStep3Fragment_ViewBinding(RegistrationStep3Fragment fragment, View view) {
    this.target = fragment;
    // Ids differ from field names for height (spinner_myheight) and marital status
    // (spinner_marital). Any missing id, or a view that is not a Spinner, makes construction
    // throw.
    fragment.spinner_height = Utils.findRequiredViewAsType(view, R.id.spinner_myheight, "field 'spinner_height'", Spinner.class);
    fragment.spinner_bodytype = Utils.findRequiredViewAsType(view, R.id.spinner_bodytype, "field 'spinner_bodytype'", Spinner.class);
    fragment.spinner_haircolor = Utils.findRequiredViewAsType(view, R.id.spinner_haircolor, "field 'spinner_haircolor'", Spinner.class);
    fragment.spinner_eyecolor = Utils.findRequiredViewAsType(view, R.id.spinner_eyecolor, "field 'spinner_eyecolor'", Spinner.class);
    fragment.spinner_language = Utils.findRequiredViewAsType(view, R.id.spinner_language, "field 'spinner_language'", Spinner.class);
    fragment.spinner_maritalstatus = Utils.findRequiredViewAsType(view, R.id.spinner_marital, "field 'spinner_maritalstatus'", Spinner.class);
  }
  
  public void unbind() {
    // The field is read into a local and cleared first, so a repeat call stops at the null check.
    RegistrationStep3Fragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.spinner_height = null;
    target.spinner_bodytype = null;
    target.spinner_haircolor = null;
    target.spinner_eyecolor = null;
    target.spinner_language = null;
    target.spinner_maritalstatus = null;
  }
}
