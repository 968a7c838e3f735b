/*
 * Binds the ad_three_check layout, whose LinearLayout root holds an AdView, three check boxes,
 * three switches, title and subtitle texts, and a back icon with its title. inflate creates the
 * layout and passes the root to bind. bind resolves all eleven children by id before building the
 * object, so a returned binding has every field set. If any id is absent, bind throws a
 * NullPointerException naming the first one it reached, and the lookups after it never run. The
 * fields are read-only references, and nothing in the class keeps any other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdView;

import cdff.mobileapp.R;

/**
 * The three-checkbox variant. checkBox1 to checkBox3 use consecutive ids, R.id.check_box1 to
 * R.id.check_box3, so their lookup order follows their field numbers.
 */
public final class AdThreeCheckBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * firstSwitch, secondSwitch and thirdSwitch are found by the first_switch, second_switch and
   * third_switch ids. They are separate from the three check boxes.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  /**
   * backIcon and backTitle are the last two children looked up, so either one is reported missing
   * only after the other nine have been found.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView backTitle;

  private AdThreeCheckBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2,
      @NonNull AppCompatCheckBox checkBox3, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull ImageView backIcon, @NonNull TextView backTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.backIcon = backIcon;
    this.backTitle = backTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdThreeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the root detached and uses the parent only for layout parameters. When
    // attachToParent is true, the parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.ad_three_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdThreeCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Eleven lookups run in sequence, and each failure breaks out with id set to the child it was
    // searching for. For example, if second_switch is missing, the checks for ad_view through
    // first_switch have all passed, id is R.id.second_switch, and third_switch, back_icon and
    // back_title are never searched for.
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

      // The check boxes are resolved before title_text_4, even though the title text comes after
      // them in the lookup but before the switches.
      id = R.id.check_box1;
      AppCompatCheckBox checkBox1 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.check_box2;
      AppCompatCheckBox checkBox2 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.check_box3;
      AppCompatCheckBox checkBox3 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.title_text_4;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three switches are looked up in the order first, second, third, matching their fields.
      id = R.id.first_switch;
      SwitchCompat firstSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat secondSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.third_switch;
      SwitchCompat thirdSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order. titleText is found sixth but
      // passed after subtitleText. The LinearLayout cast throws ClassCastException for any other
      // root type.
      return new AdThreeCheckBinding((LinearLayout) rootView, adView, checkBox1, checkBox2,
          checkBox3, subtitleText, titleText,
          firstSwitch, secondSwitch, thirdSwitch, backIcon, backTitle);
    }
    // getResourceName converts the id left by the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
