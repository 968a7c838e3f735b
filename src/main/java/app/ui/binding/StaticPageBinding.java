/*
 * Binds the views of the static_page layout to typed fields. inflate builds the layout and hands
 * its root to bind, which looks up the toolbar include and the two texts by id. bind either
 * returns a binding holding them or throws, naming the first id it could not find. The root must
 * be a LinearLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds a static text page (about, terms, privacy): toolbar, heading and HTML content text.
 */
public final class StaticPageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedLayoutBinding toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView contentText;

  private StaticPageBinding(@NonNull LinearLayout rootView, @NonNull IncludedLayoutBinding toolbar,
      @NonNull TextView headerText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.contentText = contentText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards makes the returned view the
    // layout root rather than the parent, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.static_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // The labelled block returns from inside when every view is found; any break jumps past it
    // with id still holding the id just looked up.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own children are bound by its binding class.
      IncludedLayoutBinding binding_toolbar = IncludedLayoutBinding.bind(toolbarView);

      id = R.id.header_text;
      TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new StaticPageBinding((LinearLayout) rootView, binding_toolbar, headerText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
