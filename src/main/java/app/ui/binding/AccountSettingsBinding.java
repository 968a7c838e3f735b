/*
 * Gives typed access to the six controls of the account_settings layout: back button, e-mail
 * field, three notification switches and save text. inflate always inflates detached, adds the
 * view to parent only when asked, then delegates to bind. bind looks each child up by id in turn.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.appcompat.widget.SwitchCompat;

import cdff.mobileapp.R;

/**
 * Binds the e-mail notification settings screen: e-mail input, three notification switches, back and save.
 */
public final class AccountSettingsBinding {
  /**
   * The inflated layout itself, exposed through getRoot so callers can display it or add it to a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final SwitchCompat favoriteNotificationSwitch;

  @NonNull
  public final SwitchCompat notificationEmailSwitch;

  @NonNull
  public final SwitchCompat winkEmailSwitch;

  @NonNull
  public final TextView saveButton;

  private AccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText emailInput, @NonNull SwitchCompat favoriteNotificationSwitch,
      @NonNull SwitchCompat notificationEmailSwitch, @NonNull SwitchCompat winkEmailSwitch,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.favoriteNotificationSwitch = favoriteNotificationSwitch;
    this.notificationEmailSwitch = notificationEmailSwitch;
    this.winkEmailSwitch = winkEmailSwitch;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; when given, it only supplies layout
    // parameters for the inflated root.
    View root = inflater.inflate(R.layout.account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // Six lookups run in this order, e.g. back_button is checked before email_input, so if both
    // are absent only back_button is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.favorite_notification_switch;
      // The cast assumes the view under this id is a SwitchCompat; another widget type throws
      // ClassCastException here, not the missing-view error.
      SwitchCompat favoriteNotificationSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_email_switch;
      SwitchCompat notificationEmailSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationEmailSwitch == null) {
        break missingId;
      }

      id = R.id.wink_email_switch;
      SwitchCompat winkEmailSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (winkEmailSwitch == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so no field of the returned binding is null.
      return new AccountSettingsBinding((LinearLayout) rootView, backButton, emailInput,
          favoriteNotificationSwitch, notificationEmailSwitch, winkEmailSwitch, saveButton);
    }
    // Reached only through a break, so id is the last one assigned, the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
