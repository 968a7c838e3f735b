/*
 * Gives typed access to the two children of the forgot_pwd layout: an EditText and an ImageView
 * used as the submit control. inflate creates the tree and calls bind. bind finds each id under
 * the root and builds the holder, or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the forgot-password screen: the e-mail input and the submit button.
 */
public final class ForgotPwdBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.confirm_password; the layout must place an EditText or a subclass there.
   */
  @NonNull
  public final EditText confirmPassword;

  /**
   * Typed ImageView, unlike the TextView submit controls in the other bindings of this package, so
   * the layout must use an image view for R.id.submitButton.
   */
  @NonNull
  public final ImageView submitButton;

  private ForgotPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText confirmPassword,
      @NonNull ImageView submitButton) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_pwd, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.confirm_password;
      EditText confirmPassword = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ImageView submitButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ForgotPwdBinding((LinearLayout) rootView, confirmPassword, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
