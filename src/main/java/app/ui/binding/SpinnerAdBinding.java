/*
 * Binds the spinner_ad layout, a LinearLayout root holding an ad view, two text views and two
 * spinners, to typed fields. inflate and bind split the work the same way as the other inflatable
 * bindings. Any missing child stops bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import cdff.mobileapp.R;

public final class SpinnerAdBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the footerText id, while titleText is filled from headerText, so the field names
   * do not match the layout ids.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private SpinnerAdBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Spinner spinnerOne,
      @NonNull Spinner spinnerTwo) {
    this.rootView = rootView;
    this.adView = adView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.spinner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run adView, headerText, footerText, spinnerOne, then spinnerTwo. The first one
      // returning null leaves its id in id and stops the search, so later views are not checked.
      id = R.id.adView;
      AdView adView = (AdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adView != null) {
        id = R.id.headerText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.footerText;
          TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (subtitleText != null) {
            id = R.id.spinnerOne;
            Spinner spinnerOne = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spinnerOne != null) {
              id = R.id.spinnerTwo;
              Spinner spinnerTwo = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (spinnerTwo != null) {
                return new SpinnerAdBinding((LinearLayout) rootView, adView, titleText, subtitleText, spinnerOne, spinnerTwo);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
