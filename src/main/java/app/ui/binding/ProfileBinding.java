/*
 * Holds direct references to every view of the profile layout, so callers do not have to search
 * the view tree themselves. A caller can pass an inflater to inflate, which creates the layout and
 * hands its root to bind. A caller can also pass an existing root straight to bind. bind looks up
 * each required child by ID in a fixed order and, if all are found, passes them to the private
 * constructor, which only stores them in final fields. The first absent ID stops the lookups and
 * is reported by its resource name in a NullPointerException, so a binding is either complete or
 * not created at all.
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

import cdff.mobileapp.R;

/**
 * Binds the member profile screen: header, banned notice and each field's icon, text and blurred text.
 */
public final class ProfileBinding {
  /**
   * Kept private and handed out only by getRoot. It is the same object bind received, cast to
   * LinearLayout, so a layout whose top view is any other type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View. bind finds the child with the profile_header ID and wraps
   * it with ContentRowBinding.bind, so code reaches the header through that binding's API, not as
   * a plain View.
   */
  @NonNull
  public final ContentRowBinding profileHeader;

  /**
   * Container views are typed as LinearLayout because bind casts whatever view carries the ID.
   * Changing the element type in the layout without changing this field type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout profileContentLayout;

  /**
   * bannedLayout and bannedMessageText are both required. bind looks them up by ID only and never
   * reads visibility, so both must exist in the layout even when they are hidden.
   */
  @NonNull
  public final LinearLayout bannedLayout;

  @NonNull
  public final TextView bannedMessageText;

  /**
   * headlineText, descriptionText, firstDateText and interestsText stand alone. Only age pairs an
   * icon with its text, and age has no blur counterpart.
   */
  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView ageIcon;

  @NonNull
  public final TextView ageRangeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstDateText;

  @NonNull
  public final TextView interestsText;

  /**
   * From here to smokeBlurText, every profile field has three views in the same order: icon, text,
   * blur text. Adding a field means adding three fields, three constructor parameters, three
   * assignments and three lookups in bind, each in the matching position.
   */
  @NonNull
  public final ImageView bodyTypeIcon;

  @NonNull
  public final TextView bodyTypeText;

  /**
   * Each blur text view is a separate TextView from its plain counterpart. This class holds both
   * and leaves any choice between them to its callers.
   */
  @NonNull
  public final TextView bodyTypeBlurText;

  /**
   * childrenHave and childrenWant are separate trios with distinct ID groups, children_have_* and
   * children_want_*. bind treats all six views as required.
   */
  @NonNull
  public final ImageView childrenHaveIcon;

  @NonNull
  public final TextView childrenHaveText;

  @NonNull
  public final TextView childrenHaveBlurText;

  @NonNull
  public final ImageView childrenWantIcon;

  @NonNull
  public final TextView childrenWantText;

  @NonNull
  public final TextView childrenWantBlurText;

  /**
   * church_attendance_* and church_* are different ID groups. Keep them distinct when renaming,
   * because two fields sharing one ID would make bind hand the same view to both.
   */
  @NonNull
  public final ImageView churchAttendanceIcon;

  @NonNull
  public final TextView churchAttendanceText;

  @NonNull
  public final TextView churchAttendanceBlurText;

  @NonNull
  public final ImageView churchIcon;

  @NonNull
  public final TextView churchText;

  @NonNull
  public final TextView churchBlurText;

  @NonNull
  public final ImageView denominationIcon;

  @NonNull
  public final TextView denominationText;

  @NonNull
  public final TextView denominationBlurText;

  @NonNull
  public final ImageView drinkIcon;

  @NonNull
  public final TextView drinkText;

  @NonNull
  public final TextView drinkBlurText;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView educationBlurText;

  @NonNull
  public final ImageView ethnicityIcon;

  @NonNull
  public final TextView ethnicityText;

  @NonNull
  public final TextView ethnicityBlurText;

  @NonNull
  public final ImageView eyeColorIcon;

  @NonNull
  public final TextView eyeColorText;

  @NonNull
  public final TextView eyeColorBlurText;

  @NonNull
  public final ImageView hairColorIcon;

  @NonNull
  public final TextView hairColorText;

  @NonNull
  public final TextView hairColorBlurText;

  @NonNull
  public final ImageView heightIcon;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView heightBlurText;

  @NonNull
  public final ImageView lookingForIcon;

  @NonNull
  public final TextView lookingForText;

  @NonNull
  public final TextView lookingForBlurText;

  @NonNull
  public final ImageView maritalIcon;

  @NonNull
  public final TextView maritalText;

  @NonNull
  public final TextView maritalBlurText;

  @NonNull
  public final ImageView professionIcon;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView professionBlurText;

  @NonNull
  public final ImageView relocateIcon;

  @NonNull
  public final TextView relocateText;

  @NonNull
  public final TextView relocateBlurText;

  @NonNull
  public final ImageView smokeIcon;

  @NonNull
  public final TextView smokeText;

  /**
   * Last field. It is also the last constructor argument and the last lookup in bind, so a missing
   * smoke_blur_text is reported only after every earlier ID has been found.
   */
  @NonNull
  public final TextView smokeBlurText;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check. Many
   * parameters share the type TextView, so the compiler cannot catch two swapped arguments; the
   * call in bind must list them in exactly this order.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull ContentRowBinding profileHeader,
      @NonNull LinearLayout profileContentLayout, @NonNull LinearLayout bannedLayout,
      @NonNull TextView bannedMessageText, @NonNull TextView headlineText,
      @NonNull ImageView ageIcon, @NonNull TextView ageRangeText, @NonNull TextView descriptionText,
      @NonNull TextView firstDateText, @NonNull TextView interestsText,
      @NonNull ImageView bodyTypeIcon, @NonNull TextView bodyTypeText,
      @NonNull TextView bodyTypeBlurText, @NonNull ImageView childrenHaveIcon,
      @NonNull TextView childrenHaveText, @NonNull TextView childrenHaveBlurText,
      @NonNull ImageView childrenWantIcon, @NonNull TextView childrenWantText,
      @NonNull TextView childrenWantBlurText, @NonNull ImageView churchAttendanceIcon,
      @NonNull TextView churchAttendanceText, @NonNull TextView churchAttendanceBlurText,
      @NonNull ImageView churchIcon, @NonNull TextView churchText, @NonNull TextView churchBlurText,
      @NonNull ImageView denominationIcon, @NonNull TextView denominationText,
      @NonNull TextView denominationBlurText, @NonNull ImageView drinkIcon,
      @NonNull TextView drinkText, @NonNull TextView drinkBlurText,
      @NonNull ImageView educationIcon, @NonNull TextView educationText,
      @NonNull TextView educationBlurText, @NonNull ImageView ethnicityIcon,
      @NonNull TextView ethnicityText, @NonNull TextView ethnicityBlurText,
      @NonNull ImageView eyeColorIcon, @NonNull TextView eyeColorText,
      @NonNull TextView eyeColorBlurText, @NonNull ImageView hairColorIcon,
      @NonNull TextView hairColorText, @NonNull TextView hairColorBlurText,
      @NonNull ImageView heightIcon, @NonNull TextView heightText, @NonNull TextView heightBlurText,
      @NonNull ImageView lookingForIcon, @NonNull TextView lookingForText,
      @NonNull TextView lookingForBlurText, @NonNull ImageView maritalIcon,
      @NonNull TextView maritalText, @NonNull TextView maritalBlurText,
      @NonNull ImageView professionIcon, @NonNull TextView professionText,
      @NonNull TextView professionBlurText, @NonNull ImageView relocateIcon,
      @NonNull TextView relocateText, @NonNull TextView relocateBlurText,
      @NonNull ImageView smokeIcon, @NonNull TextView smokeText, @NonNull TextView smokeBlurText) {
    // Assignments only. No view is read or changed here, so building a binding has no effect on
    // what is shown.
    this.rootView = rootView;
    this.profileHeader = profileHeader;
    this.profileContentLayout = profileContentLayout;
    this.bannedLayout = bannedLayout;
    this.bannedMessageText = bannedMessageText;
    this.headlineText = headlineText;
    this.ageIcon = ageIcon;
    this.ageRangeText = ageRangeText;
    this.descriptionText = descriptionText;
    this.firstDateText = firstDateText;
    this.interestsText = interestsText;
    // Trio assignments keep the same icon, text, blur order as the fields and the lookups in bind.
    this.bodyTypeIcon = bodyTypeIcon;
    this.bodyTypeText = bodyTypeText;
    this.bodyTypeBlurText = bodyTypeBlurText;
    this.childrenHaveIcon = childrenHaveIcon;
    this.childrenHaveText = childrenHaveText;
    this.childrenHaveBlurText = childrenHaveBlurText;
    this.childrenWantIcon = childrenWantIcon;
    this.childrenWantText = childrenWantText;
    this.childrenWantBlurText = childrenWantBlurText;
    this.churchAttendanceIcon = churchAttendanceIcon;
    this.churchAttendanceText = churchAttendanceText;
    this.churchAttendanceBlurText = churchAttendanceBlurText;
    this.churchIcon = churchIcon;
    this.churchText = churchText;
    this.churchBlurText = churchBlurText;
    this.denominationIcon = denominationIcon;
    this.denominationText = denominationText;
    this.denominationBlurText = denominationBlurText;
    this.drinkIcon = drinkIcon;
    this.drinkText = drinkText;
    this.drinkBlurText = drinkBlurText;
    this.educationIcon = educationIcon;
    this.educationText = educationText;
    this.educationBlurText = educationBlurText;
    this.ethnicityIcon = ethnicityIcon;
    this.ethnicityText = ethnicityText;
    this.ethnicityBlurText = ethnicityBlurText;
    this.eyeColorIcon = eyeColorIcon;
    this.eyeColorText = eyeColorText;
    this.eyeColorBlurText = eyeColorBlurText;
    this.hairColorIcon = hairColorIcon;
    this.hairColorText = hairColorText;
    this.hairColorBlurText = hairColorBlurText;
    this.heightIcon = heightIcon;
    this.heightText = heightText;
    this.heightBlurText = heightBlurText;
    this.lookingForIcon = lookingForIcon;
    this.lookingForText = lookingForText;
    this.lookingForBlurText = lookingForBlurText;
    this.maritalIcon = maritalIcon;
    this.maritalText = maritalText;
    this.maritalBlurText = maritalBlurText;
    this.professionIcon = professionIcon;
    this.professionText = professionText;
    this.professionBlurText = professionBlurText;
    this.relocateIcon = relocateIcon;
    this.relocateText = relocateText;
    this.relocateBlurText = relocateBlurText;
    // Last assignment. Every field is final, so each must be assigned exactly once in this
    // constructor or the class does not compile.
    this.smokeIcon = smokeIcon;
    this.smokeText = smokeText;
    this.smokeBlurText = smokeBlurText;
  }

  /**
   * Returns the view bind received, not a new one. Every call yields the same instance, which
   * callers may set as content or add to a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the profile layout and binds it in one step. parent may be null only when
   * attachToParent is false; with true and a null parent, parent.addView throws
   * NullPointerException after inflation.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the inflated root, and bind would then search and cast the wrong view. With false, parent,
    // when present, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      // Added as the last child of parent, using the layout params built during inflation.
      parent.addView(root);
    }
    // bind runs after the view is added, so if bind throws, the new view stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view but needs the profile layout's root: every ID below must be found under it,
   * and the root itself must be a LinearLayout. Returns a complete binding or throws; it never
   * returns null.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it with one break. id
    // still holds the failing ID because it is assigned just before each lookup. Example: if
    // headline_text is absent, the header, content, banned layout and banned message lookups
    // succeed; the fifth sets id to R.id.headline_text, finds null and breaks, and the exception
    // names that ID. The label and the later String share a name, which Java allows because labels
    // have their own namespace.
    missingId: {
      id = R.id.profile_header;
      // Yields null when no view under rootView has this ID, and that null is the only failure
      // checked here.
      View profileHeaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }
      // The header is wrapped at once, before the later lookups run. Any exception from
      // ContentRowBinding.bind propagates from here instead of reaching the missing-ID message
      // below.
      ContentRowBinding binding_profileHeader = ContentRowBinding.bind(profileHeaderView);

      id = R.id.profile_content_layout;
      // The cast runs before the null check. A null casts without error, but a view of another
      // type with this ID throws ClassCastException here rather than reaching the missing-ID path.
      LinearLayout profileContentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileContentLayout == null) {
        break missingId;
      }

      id = R.id.banned_layout;
      LinearLayout bannedLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannedLayout == null) {
        break missingId;
      }

      id = R.id.banned_message_text;
      TextView bannedMessageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannedMessageText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      TextView headlineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.age_icon;
      ImageView ageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ageIcon == null) {
        break missingId;
      }

      id = R.id.age_range_text;
      TextView ageRangeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ageRangeText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.first_date_text;
      TextView firstDateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstDateText == null) {
        break missingId;
      }

      id = R.id.interests_text;
      TextView interestsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (interestsText == null) {
        break missingId;
      }

      id = R.id.body_type_icon;
      // First lookup of the trios. Each trio is fetched icon, then text, then blur text, matching
      // the field order.
      ImageView bodyTypeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeIcon == null) {
        break missingId;
      }

      id = R.id.body_type_text;
      TextView bodyTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeText == null) {
        break missingId;
      }

      id = R.id.body_type_blur_text;
      // Blur text views are required like every other view. A layout that omits one fails bind
      // even if the plain text view is present.
      TextView bodyTypeBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeBlurText == null) {
        break missingId;
      }

      id = R.id.children_have_icon;
      ImageView childrenHaveIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenHaveIcon == null) {
        break missingId;
      }

      id = R.id.children_have_text;
      TextView childrenHaveText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenHaveText == null) {
        break missingId;
      }

      id = R.id.children_have_blur_text;
      TextView childrenHaveBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenHaveBlurText == null) {
        break missingId;
      }

      id = R.id.children_want_icon;
      ImageView childrenWantIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenWantIcon == null) {
        break missingId;
      }

      id = R.id.children_want_text;
      TextView childrenWantText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenWantText == null) {
        break missingId;
      }

      id = R.id.children_want_blur_text;
      TextView childrenWantBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenWantBlurText == null) {
        break missingId;
      }

      id = R.id.church_attendance_icon;
      ImageView churchAttendanceIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchAttendanceIcon == null) {
        break missingId;
      }

      id = R.id.church_attendance_text;
      TextView churchAttendanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchAttendanceText == null) {
        break missingId;
      }

      id = R.id.church_attendance_blur_text;
      TextView churchAttendanceBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchAttendanceBlurText == null) {
        break missingId;
      }

      id = R.id.church_icon;
      ImageView churchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchIcon == null) {
        break missingId;
      }

      id = R.id.church_text;
      TextView churchText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchText == null) {
        break missingId;
      }

      id = R.id.church_blur_text;
      TextView churchBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchBlurText == null) {
        break missingId;
      }

      id = R.id.denomination_icon;
      ImageView denominationIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationIcon == null) {
        break missingId;
      }

      id = R.id.denomination_text;
      TextView denominationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationText == null) {
        break missingId;
      }

      id = R.id.denomination_blur_text;
      TextView denominationBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationBlurText == null) {
        break missingId;
      }

      id = R.id.drink_icon;
      ImageView drinkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drinkIcon == null) {
        break missingId;
      }

      id = R.id.drink_text;
      TextView drinkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drinkText == null) {
        break missingId;
      }

      id = R.id.drink_blur_text;
      TextView drinkBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drinkBlurText == null) {
        break missingId;
      }

      id = R.id.education_icon;
      ImageView educationIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (educationIcon == null) {
        break missingId;
      }

      id = R.id.education_text;
      TextView educationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.education_blur_text;
      TextView educationBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (educationBlurText == null) {
        break missingId;
      }

      id = R.id.ethnicity_icon;
      ImageView ethnicityIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ethnicityIcon == null) {
        break missingId;
      }

      id = R.id.ethnicity_text;
      TextView ethnicityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ethnicityText == null) {
        break missingId;
      }

      id = R.id.ethnicity_blur_text;
      TextView ethnicityBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ethnicityBlurText == null) {
        break missingId;
      }

      id = R.id.eye_color_icon;
      ImageView eyeColorIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eyeColorIcon == null) {
        break missingId;
      }

      id = R.id.eye_color_text;
      TextView eyeColorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eyeColorText == null) {
        break missingId;
      }

      id = R.id.eye_color_blur_text;
      TextView eyeColorBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eyeColorBlurText == null) {
        break missingId;
      }

      id = R.id.hair_color_icon;
      ImageView hairColorIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hairColorIcon == null) {
        break missingId;
      }

      id = R.id.hair_color_text;
      TextView hairColorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hairColorText == null) {
        break missingId;
      }

      id = R.id.hair_color_blur_text;
      TextView hairColorBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hairColorBlurText == null) {
        break missingId;
      }

      id = R.id.height_icon;
      ImageView heightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightIcon == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.height_blur_text;
      TextView heightBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightBlurText == null) {
        break missingId;
      }

      id = R.id.looking_for_icon;
      ImageView lookingForIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lookingForIcon == null) {
        break missingId;
      }

      id = R.id.looking_for_text;
      TextView lookingForText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lookingForText == null) {
        break missingId;
      }

      id = R.id.looking_for_blur_text;
      TextView lookingForBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lookingForBlurText == null) {
        break missingId;
      }

      id = R.id.marital_icon;
      ImageView maritalIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maritalIcon == null) {
        break missingId;
      }

      id = R.id.marital_text;
      TextView maritalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maritalText == null) {
        break missingId;
      }

      id = R.id.marital_blur_text;
      TextView maritalBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maritalBlurText == null) {
        break missingId;
      }

      id = R.id.profession_icon;
      ImageView professionIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (professionIcon == null) {
        break missingId;
      }

      id = R.id.profession_text;
      TextView professionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.profession_blur_text;
      TextView professionBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (professionBlurText == null) {
        break missingId;
      }

      id = R.id.relocate_icon;
      ImageView relocateIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relocateIcon == null) {
        break missingId;
      }

      id = R.id.relocate_text;
      TextView relocateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relocateText == null) {
        break missingId;
      }

      id = R.id.relocate_blur_text;
      TextView relocateBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relocateBlurText == null) {
        break missingId;
      }

      id = R.id.smoke_icon;
      ImageView smokeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smokeIcon == null) {
        break missingId;
      }

      id = R.id.smoke_text;
      TextView smokeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smokeText == null) {
        break missingId;
      }

      id = R.id.smoke_blur_text;
      // Last lookup, so reaching it means every earlier ID was found.
      TextView smokeBlurText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smokeBlurText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the last check, so a root that
      // is not a LinearLayout fails here even though all children were found. Argument order must
      // match the constructor exactly.
      return new ProfileBinding((LinearLayout) rootView, binding_profileHeader, profileContentLayout,
          bannedLayout, bannedMessageText, headlineText, ageIcon, ageRangeText, descriptionText,
          firstDateText, interestsText, bodyTypeIcon, bodyTypeText, bodyTypeBlurText,
          childrenHaveIcon, childrenHaveText, childrenHaveBlurText, childrenWantIcon,
          childrenWantText, childrenWantBlurText, churchAttendanceIcon, churchAttendanceText,
          churchAttendanceBlurText, churchIcon, churchText, churchBlurText, denominationIcon,
          denominationText, denominationBlurText, drinkIcon, drinkText, drinkBlurText, educationIcon,
          educationText, educationBlurText, ethnicityIcon, ethnicityText, ethnicityBlurText,
          eyeColorIcon, eyeColorText, eyeColorBlurText, hairColorIcon, hairColorText,
          hairColorBlurText, heightIcon, heightText, heightBlurText, lookingForIcon, lookingForText,
          lookingForBlurText, maritalIcon, maritalText, maritalBlurText, professionIcon,
          professionText, professionBlurText, relocateIcon, relocateText, relocateBlurText,
          smokeIcon, smokeText, smokeBlurText);
    }
    // Reached only via break. getResourceName turns the numeric ID into its full resource name,
    // with package, type and entry, so the message shows which ID is absent. It throws
    // Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so callers need no throws clause, and unless caught it propagates
    // out of bind and inflate. No binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
