/*
 * Binds the toggle_card layout: a LinearLayout root with a toggle button, header and footer texts,
 * a card and a RecyclerView. inflate creates it detached and optionally adds it to the parent
 * before bind resolves every child by id. bind throws a NullPointerException naming the first
 * missing id rather than returning a partial holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

public final class ToggleCardBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView footerText;

  /**
   * This field is a RecyclerView, and bind casts the listView lookup to that type, so the layout
   * must declare one there.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView titleText;

  private ToggleCardBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton toggleButton,
      @NonNull TextView titleText, @NonNull CardView cardView, @NonNull RecyclerView listView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
    this.titleText = titleText;
    this.cardView = cardView;
    this.listView = listView;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only. The explicit addView below is the sole
    // attaching step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.toggle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggleButton;
      ToggleButton toggleButton = (ToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toggleButton != null) {
        id = R.id.headerText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.cardView;
          CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (cardView != null) {
            id = R.id.listView;
            RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
              id = R.id.footerText;
              TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (footerText != null) {
                // Reached only after all five lookups succeed. The root cast requires the layout's
                // root to be a LinearLayout.
                return new ToggleCardBinding((LinearLayout) rootView, toggleButton, titleText, cardView, listView, footerText);
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the recorded id into its full package:type/entry name for the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
