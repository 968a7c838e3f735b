/*
 * Holds typed references to the views of the ad_check_item layout: a LinearLayout root with an
 * AdView, a check box and two text views. A caller can inflate the layout through inflate, which
 * passes the new root on to bind, or it can hand an already inflated root straight to bind. Both
 * paths end in the private constructor, so a returned object has all four children set. If the
 * layout lacks any of the four ids, bind throws a NullPointerException instead of returning a
 * partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

public final class AdCheckItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private AdCheckItemBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.checkBox = checkBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters for the
    // root. Attaching is done by hand on the next line, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCheckItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labelled block with id still holding the view that was not found. For
    // example, if check_box is absent, id is R.id.check_box and the message names that resource.
    missingId: {
      id = R.id.ad_view;
      AdView adView = (AdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title_text_4;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new AdCheckItemBinding((LinearLayout) rootView, adView, checkBox, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
