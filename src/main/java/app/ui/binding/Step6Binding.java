/*
 * Binds the step6 layout. inflate builds it and passes the root to bind, which finds the three
 * texts and then the picture RecyclerView by id. It returns a binding holding them, or throws
 * naming the first id absent under the root. The root is cast to LinearLayout, so the layout must
 * have one at its top; callers set up the fields, such as the RecyclerView's adapter, and attach
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

/**
 * Binds the registration photo step: the three instruction texts and the picture grid.
 */
public final class Step6Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageTopText;

  @NonNull
  public final TextView imageTopic;

  @NonNull
  public final TextView imageBottomText;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  private Step6Binding(@NonNull LinearLayout rootView, @NonNull TextView imageTopText,
      @NonNull TextView imageTopic, @NonNull TextView imageBottomText,
      @NonNull RecyclerView pictureRecyclerView) {
    this.rootView = rootView;
    this.imageTopText = imageTopText;
    this.imageTopic = imageTopic;
    this.imageBottomText = imageBottomText;
    this.pictureRecyclerView = pictureRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view here keeps the returned root the inflated layout itself,
    // whatever the parent is.
    View root = inflater.inflate(R.layout.step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // The labelled block returns from inside on success; a break skips to the throw with id
    // holding the lookup that failed.
    missingId: {
      id = R.id.image_top_text;
      TextView imageTopText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageTopText == null) {
        break missingId;
      }

      id = R.id.image_topic;
      TextView imageTopic = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageTopic == null) {
        break missingId;
      }

      id = R.id.image_bottom_text;
      TextView imageBottomText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageBottomText == null) {
        break missingId;
      }

      id = R.id.picture_recycler_view;
      // A view under this id that is not a RecyclerView fails the cast with ClassCastException
      // rather than the missing-view error below.
      RecyclerView pictureRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      return new Step6Binding((LinearLayout) rootView, imageTopText, imageTopic, imageBottomText,
          pictureRecyclerView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
