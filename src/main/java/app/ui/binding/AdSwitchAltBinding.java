/*
 * Exposes the children of the ad_switch_alt layout through typed final fields: an AdView, a
 * SwitchCompat and title and subtitle text views under a LinearLayout root. inflate creates the
 * tree with the parent only as a layout-parameter source, optionally attaches it, and then
 * delegates to bind. bind searches the root's descendants by id, one id after another. Only when
 * every lookup succeeds does it call the private constructor, so a returned object never has a
 * null field.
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
 * Has the same fields as AdSwitchBinding. Only the switch id, R.id.switch_toggle, tells the two apart, so
 * the class must match the layout it binds.
 */
public final class AdSwitchAltBinding {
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

  private AdSwitchAltBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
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
  public static AdSwitchAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null if attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.ad_switch_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSwitchAltBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The first null lookup jumps past the return to the throw below, with id still set to that
    // view's id. For example, if the switch is missing, the message names switch_toggle.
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

      // The switch is looked up last, so it is reported only after the three shared ids have all
      // been found.
      id = R.id.switch_toggle;
      SwitchCompat switchToggle = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which places subtitleText before switchToggle,
      // not the lookup order. The LinearLayout cast throws ClassCastException for any other root
      // type.
      return new AdSwitchAltBinding((LinearLayout) rootView, adView, subtitleText, switchToggle,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
