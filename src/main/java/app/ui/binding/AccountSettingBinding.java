/*
 * Holds typed references to the views of the account_setting_online layout, so callers reach the
 * check box, back button and save text without their own lookups. inflate creates the layout and
 * hands it to bind. bind finds each child by id and builds the binding only when all three are
 * present; otherwise it throws, naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the allow-members-to-see-me-online setting (account_setting_online): the check box, back and save.
 */
public final class AccountSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allowOnlineCheckBox;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView saveButton;

  private AccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allowOnlineCheckBox, @NonNull ImageView backButton,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.allowOnlineCheckBox = allowOnlineCheckBox;
    this.backButton = backButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the layout root itself is returned; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.account_setting_online, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // A break leaves the block with id still holding the view that was not found; e.g. a missing
    // back_button stops before save_button is looked up and reports back_button.
    missingId: {
      id = R.id.allow_online_check_box;
      CheckBox allowOnlineCheckBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allowOnlineCheckBox == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new AccountSettingBinding((LinearLayout) rootView, allowOnlineCheckBox, backButton,
          saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a package:type/name form, so the message names the view rather than a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
