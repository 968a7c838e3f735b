/*
 * Wraps an inflated block_new_user layout so callers reach its five child views through typed
 * final fields instead of repeated lookups. inflate builds the view tree and hands it to bind.
 * bind finds each child by id and casts it, then either constructs the holder or throws, naming
 * the first id it could not find. The instance holds nothing beyond these references, and getRoot
 * returns the root view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the block-a-user form (block_new_user): username and reason inputs, the username error, block and cancel.
 */
public final class AccountSettingsScreen {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.addbtn, so the layout id and the field name differ; look for addbtn in the
   * layout when changing this view.
   */
  @NonNull
  public final TextView blockButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText detailsInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView errorText;

  private AccountSettingsScreen(@NonNull LinearLayout rootView, @NonNull TextView blockButton,
      @NonNull TextView cancelButton, @NonNull EditText detailsInput,
      @NonNull EditText usernameInput, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.cancelButton = cancelButton;
    this.detailsInput = detailsInput;
    this.usernameInput = usernameInput;
    this.errorText = errorText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsScreen inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching is a separate step below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.block_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsScreen bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // A break leaves this labelled block, skips the constructor and lands on the throw, with id
    // still holding the lookup that failed. A view that exists under the id but has another class
    // fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.addbtn;
      TextView blockButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.cancelbtn;
      TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_blocked_reason;
      EditText detailsInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.editText_username;
      EditText usernameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.txtUserNameError;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new AccountSettingsScreen((LinearLayout) rootView, blockButton, cancelButton,
          detailsInput, usernameInput, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
