/*
 * Collects the children of the progress_list layout, a LinearLayout root with a NestedScrollView,
 * a RecyclerView, a ProgressBar, three images and four text views, into final fields. inflate
 * builds the tree and delegates to bind. bind finds ten ids under the root in a fixed order and
 * returns a binding only when each one is present. The order in which bind searches differs from
 * the field order, which matters only for which id a failure names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

public final class ProgressListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  /**
   * scroll is a NestedScrollView from the androidx core library, not the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageOne;

  private ProgressListBinding(@NonNull LinearLayout rootView, @NonNull ImageView editImage,
      @NonNull ImageView iconImage, @NonNull RecyclerView list, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scroll, @NonNull TextView subtitleText, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView titleText, @NonNull ImageView imageOne) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.iconImage = iconImage;
    this.list = list;
    this.progress = progress;
    this.scroll = scroll;
    this.subtitleText = subtitleText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleText = titleText;
    this.imageOne = imageOne;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the layout is never attached twice. The parent is
    // added to only by the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups begin with the two numbered text views and end with image_one. With progress
    // missing, for example, text_view1, text_view2 and subtitle_text_4 have passed, id is
    // R.id.progress, and the remaining six ids are never searched for.
    missingId: {
      id = R.id.text_view1;
      TextView textView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The suffixed ids subtitle_text_4, list_2, icon_image_2 and title_text_6 are the ones this
      // layout uses. The unsuffixed ids of the other bindings would not match here.
      id = R.id.subtitle_text_4;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.list_2;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.icon_image_2;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text_6;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is of another type.
      // Arguments follow field order, not lookup order.
      return new ProgressListBinding((LinearLayout) rootView, editImage, iconImage, list, progress,
          scroll, subtitleText, textView1, textView2, titleText,
          imageOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
