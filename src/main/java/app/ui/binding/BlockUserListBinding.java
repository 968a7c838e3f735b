/*
 * Holds typed references to the four children of the block_user_list layout: a back image, an add
 * text control, a ListView and an unblock text control. inflate creates the tree without attaching
 * it, optionally adds it to the parent, then delegates to bind. bind resolves every child by id
 * and builds the holder, or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the blocked-members screen: back, add-to-block-list, the blocked list and the unblock button.
 */
public final class BlockUserListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView addButton;

  /**
   * Typed ListView, so the view under R.id.recycler_view must be a ListView or a subclass,
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ListView recyclerView;

  @NonNull
  public final TextView unblockButton;

  private BlockUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView addButton, @NonNull ListView recyclerView,
      @NonNull TextView unblockButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.unblockButton = unblockButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_user_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListView recyclerView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unblock_button;
      TextView unblockButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      return new BlockUserListBinding((LinearLayout) rootView, backButton, addButton, recyclerView,
          unblockButton);
    }
    // getResourceName turns the failing integer id into a readable name, such as one ending in
    // id/unblock_button when that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
