/*
 * Wraps the fragment_lifestyle layout, whose five required children are all Spinners, behind typed
 * final fields. inflate produces the view tree and passes it to bind. bind resolves intent,
 * children-have, children-want, smoke and drink in that order, and constructs the holder once all
 * five are found. The first absent id stops the search and is named in a NullPointerException;
 * selections and adapters are not touched here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the lifestyle registration step: the intent, children, smoke and drink spinners.
 */
public final class FragmentLifestyleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner intentSpinner;

  @NonNull
  public final Spinner childrenHaveSpinner;

  @NonNull
  public final Spinner childrenWantSpinner;

  @NonNull
  public final Spinner smokeSpinner;

  @NonNull
  public final Spinner drinkSpinner;

  /**
   * All five spinner parameters share one type, so only argument order ties each one to its field;
   * the call in bind passes them in declaration order.
   */
  private FragmentLifestyleBinding(@NonNull LinearLayout rootView, @NonNull Spinner intentSpinner,
      @NonNull Spinner childrenHaveSpinner, @NonNull Spinner childrenWantSpinner,
      @NonNull Spinner smokeSpinner, @NonNull Spinner drinkSpinner) {
    this.rootView = rootView;
    this.intentSpinner = intentSpinner;
    this.childrenHaveSpinner = childrenHaveSpinner;
    this.childrenWantSpinner = childrenWantSpinner;
    this.smokeSpinner = smokeSpinner;
    this.drinkSpinner = drinkSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root gets layout params from parent but is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lifestyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.intent_spinner;
      Spinner intentSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (intentSpinner == null) {
        break missingId;
      }

      id = R.id.children_have_spinner;
      Spinner childrenHaveSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenHaveSpinner == null) {
        break missingId;
      }

      id = R.id.children_want_spinner;
      Spinner childrenWantSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenWantSpinner == null) {
        break missingId;
      }

      id = R.id.smoke_spinner;
      Spinner smokeSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smokeSpinner == null) {
        break missingId;
      }

      id = R.id.drink_spinner;
      Spinner drinkSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drinkSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other top element throws ClassCastException here,
      // even when every spinner was found.
      return new FragmentLifestyleBinding((LinearLayout) rootView, intentSpinner,
          childrenHaveSpinner, childrenWantSpinner, smokeSpinner, drinkSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
