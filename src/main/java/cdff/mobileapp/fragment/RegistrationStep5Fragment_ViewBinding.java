/*
 * ButterKnife binder for RegistrationStep5Fragment. Its constructor, run by ButterKnife.bind in
 * onCreateView, looks up each of the five spinners by id in the inflated view and assigns it to
 * the fragment's field, and unbind clears them again.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class RegistrationStep5Fragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that any later unbind returns early.
   */
  private RegistrationStep5Fragment target;

  public RegistrationStep5Fragment_ViewBinding(RegistrationStep5Fragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // Spinner, so binding stops at the first failure.
    target.spinner_haveChildren = Utils.findRequiredViewAsType(source, R.id.spinner_havechildren, "field 'spinner_haveChildren'", Spinner.class);
    target.spinner_wantChildren = Utils.findRequiredViewAsType(source, R.id.spinner_wantchildren, "field 'spinner_wantChildren'", Spinner.class);
    target.spinner_smoke = Utils.findRequiredViewAsType(source, R.id.spinner_smoke, "field 'spinner_smoke'", Spinner.class);
    target.spinner_drink = Utils.findRequiredViewAsType(source, R.id.spinner_drink, "field 'spinner_drink'", Spinner.class);
    target.spinner_lookingfor = Utils.findRequiredViewAsType(source, R.id.spinner_lookingfor, "field 'spinner_lookingfor'", Spinner.class);
  }

  /**
   * Clears the spinner fields so the fragment no longer holds its views.
   */
  @Override
  public void unbind() {
    RegistrationStep5Fragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.spinner_haveChildren = null;
    target.spinner_wantChildren = null;
    target.spinner_smoke = null;
    target.spinner_drink = null;
    target.spinner_lookingfor = null;
  }
}
