/*
 * Holds references to the six required children of one registration step layout, found by ID under
 * its root. inflate creates the layout and passes its root to bind. bind checks each ID in turn
 * and either returns a complete binding or throws a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the church-info registration step: education, religion and attendance spinners, profession and other-denomination inputs.
 */
public final class RegistrationStep4Binding {
  /**
   * Returned only by getRoot. It is the view bind received, cast to LinearLayout after all child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner educationSpinner;

  @NonNull
  public final Spinner religionSpinner;

  @NonNull
  public final Spinner attendanceSpinner;

  /**
   * The layout and its input are looked up separately, and both are required whether or not they
   * are shown.
   */
  @NonNull
  public final LinearLayout denominationOtherLayout;

  @NonNull
  public final EditText denominationOtherInput;

  @NonNull
  public final EditText professionInput;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private RegistrationStep4Binding(@NonNull LinearLayout rootView,
      @NonNull Spinner educationSpinner, @NonNull Spinner religionSpinner,
      @NonNull Spinner attendanceSpinner, @NonNull LinearLayout denominationOtherLayout,
      @NonNull EditText denominationOtherInput, @NonNull EditText professionInput) {
    this.rootView = rootView;
    this.educationSpinner = educationSpinner;
    this.religionSpinner = religionSpinner;
    this.attendanceSpinner = attendanceSpinner;
    this.denominationOtherLayout = denominationOtherLayout;
    this.denominationOtherInput = denominationOtherInput;
    this.professionInput = professionInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent. Attaching
    // happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.registration_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStep4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // Any break leaves id holding the ID that failed. Example: without religion_spinner, id is
    // R.id.religion_spinner when the block exits.
    missingId: {
      id = R.id.education_spinner;
      Spinner educationSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (educationSpinner == null) {
        break missingId;
      }

      id = R.id.religion_spinner;
      Spinner religionSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (religionSpinner == null) {
        break missingId;
      }

      id = R.id.attendance_spinner;
      Spinner attendanceSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attendanceSpinner == null) {
        break missingId;
      }

      id = R.id.denomination_other_layout;
      LinearLayout denominationOtherLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationOtherLayout == null) {
        break missingId;
      }

      id = R.id.denomination_other_input;
      EditText denominationOtherInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationOtherInput == null) {
        break missingId;
      }

      id = R.id.profession_input;
      EditText professionInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (professionInput == null) {
        break missingId;
      }

      // The root cast runs last, after all six children were found.
      return new RegistrationStep4Binding((LinearLayout) rootView, educationSpinner, religionSpinner,
          attendanceSpinner, denominationOtherLayout, denominationOtherInput, professionInput);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
