/*
 * Turns the ad_list layout into a holder of typed view references. inflate builds the layout
 * detached, adds it to the parent only on request and passes the root to bind. bind looks up each
 * required child by id in a fixed order and either returns a complete holder or throws a
 * NullPointerException naming the first id it could not find.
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

import com.google.android.gms.ads.AdView;

import cdff.mobileapp.R;

public final class AdListBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final AppCompatCheckBox checkBoxTwo;

  @NonNull
  public final TextView descriptionText;

  /**
   * Kept private and read through getRoot. It is the view given to bind, cast to LinearLayout, so
   * a layout whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private AdListBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView titleText, @NonNull AppCompatCheckBox checkBoxOne,
      @NonNull AppCompatCheckBox checkBoxTwo, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.adView = adView;
    this.titleText = titleText;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching. Attaching
    // is then done by hand, so a true attachToParent needs a non-null parent or addView fails with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListBinding bind(@NonNull View rootView) {
    // Set just before each required lookup, so when one returns null it still holds that view's
    // id. For example, a layout with adView but no headerText reaches the throw with id equal to
    // R.id.headerText.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adView != null) {
        // The titleText field is filled from the headerText id and descriptionText from
        // footerText, so field names and layout ids differ here.
        id = R.id.headerText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.checkBoxOne;
          AppCompatCheckBox checkBoxOne = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (checkBoxOne != null) {
            id = R.id.checkBoxTwo;
            AppCompatCheckBox checkBoxTwo = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTwo != null) {
              id = R.id.footerText;
              TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (descriptionText != null) {
                return new AdListBinding((LinearLayout) rootView, adView, titleText, checkBoxOne, checkBoxTwo, descriptionText);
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
