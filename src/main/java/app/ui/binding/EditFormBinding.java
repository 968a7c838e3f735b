/*
 * Binds the edit_form layout, whose root is a ScrollView, to typed fields for its text views, two
 * EditText inputs, a Spinner, two LinearLayout containers and a nested IncludedLayoutBinding.
 * inflate creates the layout and calls bind. bind looks up thirteen ids under the root, wraps the
 * bottom_layout view in its own binding, and builds the object only if every lookup succeeds.
 * Several public fields are second names for the same objects. includedRow is the same binding as
 * bottomLayout, and labelOne through labelFour, labelSeven, firstInput and secondInput hold the
 * views also stored in editText1 through editText4, editText7, editTextFirst and editText8.
 * Changing one of these fields' views therefore affects its twin.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cdff.mobileapp.R;


public final class EditFormBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is not a raw view but a binding built by IncludedLayoutBinding.bind from the
   * bottom_layout view. It is the same object as includedRow.
   */
  @NonNull
  public final IncludedLayoutBinding bottomLayout;

  /**
   * bottomLayout2 is a plain LinearLayout found by the bottom_layout2 id, with no nested binding.
   */
  @NonNull
  public final LinearLayout bottomLayout2;

  /**
   * editText1 to editText7 are TextViews, not EditTexts, despite their names. Only editTextFirst,
   * editText8, firstInput and secondInput are EditText.
   */
  @NonNull
  public final TextView editText1;

  @NonNull
  public final TextView editText2;

  @NonNull
  public final TextView editText3;

  @NonNull
  public final TextView editText4;

  @NonNull
  public final TextView editText5;

  @NonNull
  public final TextView editText6;

  @NonNull
  public final TextView editText7;

  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final EditText editText8;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * This is the same IncludedLayoutBinding instance as bottomLayout. bind passes one object for
   * both parameters.
   */
  @NonNull
  public final IncludedLayoutBinding includedRow;

  /**
   * labelOne refers to the same view as editText1, and labelTwo, labelThree and labelFour likewise
   * mirror editText2, editText3 and editText4.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * labelSeven refers to the same view as editText7.
   */
  @NonNull
  public final TextView labelSeven;

  /**
   * firstInput is the view stored in editTextFirst, and secondInput is the view stored in
   * editText8.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  private EditFormBinding(@NonNull ScrollView rootView, @NonNull IncludedLayoutBinding bottomLayout,
      @NonNull LinearLayout bottomLayout2, @NonNull TextView editText1,
      @NonNull TextView editText2, @NonNull TextView editText3, @NonNull TextView editText4,
      @NonNull TextView editText5, @NonNull TextView editText6, @NonNull TextView editText7,
      @NonNull EditText editTextFirst, @NonNull EditText editText8, @NonNull Spinner spinner,
      @NonNull LinearLayout topLayout, @NonNull IncludedLayoutBinding includedRow,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelSeven, @NonNull EditText firstInput,
      @NonNull EditText secondInput) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLayout2 = bottomLayout2;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.editTextFirst = editTextFirst;
    this.editText8 = editText8;
    this.spinner = spinner;
    this.topLayout = topLayout;
    this.includedRow = includedRow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelSeven = labelSeven;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. If attachToParent is true, the
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The two EditText inputs are checked first. If edit_text_first is missing, the method fails
    // before any other id is tried, and the message names edit_text_first.
    missingId: {
      id = R.id.edit_text_first;
      EditText editTextFirst = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = R.id.edit_text8;
      EditText editText8 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The bottom_layout view goes to IncludedLayoutBinding.bind before the remaining ids are
      // checked. Whatever that call throws therefore surfaces ahead of any later missing id here.
      IncludedLayoutBinding binding_bottomLayout = IncludedLayoutBinding.bind(bottomLayout);

      id = R.id.bottom_layout2;
      LinearLayout bottomLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.edit_text1;
      TextView editText1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      // Field names and ids do not line up one to one. editText2 is found by R.id.labelTwo,
      // editText3 by R.id.subment, editText4 by R.id.labelFour and editText6 by R.id.text_three_3.
      // A missing view is reported by its id, not its field name.
      id = R.id.labelTwo;
      TextView editText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.subment;
      TextView editText3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView editText4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.edit_text5;
      TextView editText5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.text_three_3;
      TextView editText6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.edit_text7;
      TextView editText7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      // The names the report screen uses are the views above: the header row, the heading (editText7), the
      // member (editText8), the comment (editTextFirst), cancel (editText2), submit (editText3), the
      // confirmation (editText1) and its OK (editText4).
      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new EditFormBinding((ScrollView) rootView, binding_bottomLayout, bottomLayout2,
          editText1, editText2, editText3, editText4, editText5, editText6, editText7,
          editTextFirst, editText8, spinner, topLayout,
          binding_bottomLayout, editText1, editText2, editText3, editText4, editText7, editTextFirst,
          editText8);
    }
    // id still holds the last lookup attempted, so the resource named here is the first one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
