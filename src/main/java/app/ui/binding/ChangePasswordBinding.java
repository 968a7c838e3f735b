/*
 * Exposes the nine children of the change_password layout as typed final fields: three EditText
 * inputs, each with its own error TextView, a shared error text, a back image and a submit text.
 * inflate produces the view tree and passes it to bind. bind looks up each id in turn and either
 * constructs the holder or throws a NullPointerException naming the first id absent under the
 * root. Callers get the whole screen from getRoot and the parts from the fields; nothing here
 * reads or validates the inputs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the change-password form: old, new and confirm inputs with their error texts, back and submit.
 */
public final class ChangePasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final TextView oldPasswordError;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final TextView newPasswordError;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView confirmPasswordError;

  /**
   * A form-level error view, separate from the three per-field error texts, bound to
   * R.id.error_text.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView submitButton;

  private ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText oldPasswordInput, @NonNull TextView oldPasswordError,
      @NonNull EditText newPasswordInput, @NonNull TextView newPasswordError,
      @NonNull EditText confirmPasswordInput, @NonNull TextView confirmPasswordError,
      @NonNull TextView errorText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordError = oldPasswordError;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordError = newPasswordError;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordError = confirmPasswordError;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params from parent
    // without adding it; addView below adds it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // Each lookup breaks out on the first null. So a layout missing both old_password_input and
    // submit_button reports only old_password_input, the earlier of the two.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      EditText oldPasswordInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_error;
      TextView oldPasswordError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordError == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      EditText newPasswordInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_error;
      TextView newPasswordError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_error;
      TextView confirmPasswordError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordError == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast means change_password must have a LinearLayout at its top. Any other root
      // type throws ClassCastException here, after all children were found.
      return new ChangePasswordBinding((LinearLayout) rootView, backButton, oldPasswordInput,
          oldPasswordError, newPasswordInput, newPasswordError, confirmPasswordInput,
          confirmPasswordError, errorText, submitButton);
    }
    // id still holds the value assigned just before the failing check, so the message names
    // exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
