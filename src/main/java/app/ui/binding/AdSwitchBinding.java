/*
 * Turns an ad_switch layout root into an object with typed fields for its AdView, SwitchCompat,
 * title and subtitle text views. Callers use inflate to create and optionally attach the layout,
 * or bind for a root they already hold; inflate always finishes by calling bind. bind checks the
 * four ids in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the LinearLayout root the fields were
 * found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

/**
 * A switch row with an ad. It shares its adView, subtitle and title ids with the other Ad
 * bindings; only the switch id, R.id.switch_toggle_4, is its own.
 */
public final class AdSwitchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView titleText;

  private AdSwitchBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView subtitleText, @NonNull SwitchCompat switchToggle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.subtitleText = subtitleText;
    this.switchToggle = switchToggle;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent's layout parameters still apply to the root, and addView
    // below attaches it only on request. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing child. With
    // title_text_4 absent, for instance, the search stops there and switch_toggle_4 is not tried.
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

      id = R.id.title_text_4;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike ad_view, subtitle_text and title_text_4, this id is not shared with the other
      // switch rows.
      id = R.id.switch_toggle_4;
      SwitchCompat switchToggle = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      return new AdSwitchBinding((LinearLayout) rootView, adView, subtitleText, switchToggle,
          titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
