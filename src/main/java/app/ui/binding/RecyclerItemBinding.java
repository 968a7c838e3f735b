/*
 * Binds the recycler_item layout, whose root is a RelativeLayout, to typed fields for an image,
 * two RecyclerViews and five text views. inflate creates the layout with the parent only as a
 * source of layout parameters, attaches it if asked, and passes the root to bind. bind resolves
 * the eight ids in a fixed order and calls the private constructor only once all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

public final class RecyclerItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * There are two nested lists. list is found by R.id.list_3 and photoList by R.id.photo_list, so
   * the two are separate RecyclerView instances.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView topicText;

  private RecyclerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView footer, @NonNull RecyclerView photoList, @NonNull TextView headingText,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
    this.photoList = photoList;
    this.headingText = headingText;
    this.topicText = topicText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, because attaching is done by hand
    // after the detached inflation.
    View root = inflater.inflate(R.layout.recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup reassigns id first, so a break leaves the failing id in place. For example, if
    // footer_3 is absent, image, list_3, title_2 and subtitle have passed, and photo_list,
    // heading_text and topic_text are never searched for.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_3;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footer_3;
      TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // photoList is looked up after the text views above it, so a missing photo_list is reported
      // only once footer_3 has been found.
      id = R.id.photo_list;
      RecyclerView photoList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.topic_text;
      TextView topicText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the bound root is any other layout
      // type.
      return new RecyclerItemBinding((RelativeLayout) rootView, image, list, title, subtitle,
          footer,
          photoList, headingText, topicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
