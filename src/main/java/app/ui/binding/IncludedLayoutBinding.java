/*
 * Wraps an existing header row view and exposes its back, close, home and action icons and its
 * back label as typed fields. There is no inflate here, so the view must already be built, and
 * bind either finds all five children or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cdff.mobileapp.R;

/**
 * Binds the included header/toolbar row: back, close, home and action icons and the back label.
 */
public final class IncludedLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView backLabel;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView actionButton;

  private IncludedLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull TextView backLabel, @NonNull ImageView homeButton,
      @NonNull ImageView actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.backLabel = backLabel;
    this.homeButton = homeButton;
    this.actionButton = actionButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run back_button, close_button, back_label, home_button, action_button; if close_button
   * and action_button are both absent, only close_button is named in the message.
   */
  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.back_label;
      // backLabel is the one TextView here; a view under back_label that is not a TextView fails
      // this cast with ClassCastException.
      TextView backLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.home_button;
      ImageView homeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageView actionButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all five children are found, so a root of
      // another type fails here rather than at a lookup.
      return new IncludedLayoutBinding((RelativeLayout) rootView, backButton, closeButton, backLabel,
          homeButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
