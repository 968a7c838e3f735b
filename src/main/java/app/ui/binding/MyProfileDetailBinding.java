/*
 * Gives typed access to the views of the my_profile_detail layout: a nested header binding, text
 * views for headline, age range, description, first date and interests, six card sections each
 * paired with an arrow icon, and an icon with a text view per profile attribute. inflate builds
 * the layout and hands its root to bind, which looks up every child in one fixed sequence, throws
 * naming the first absent id, and otherwise passes all views to the private constructor. An
 * instance therefore exists only with every field set, and fields, constructor parameters and
 * lookups must change together.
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
import androidx.cardview.widget.CardView;

import cdff.mobileapp.R;

/**
 * Binds the own-profile detail screen: header, six collapsible sections and each field's icon and text.
 */
public final class MyProfileDetailBinding {
  /**
   * The root bind received, reachable only through getRoot; it is cast to LinearLayout as the last
   * step of bind, after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object, not a View: bind finds the profile_header child and passes it to
   * ContentRowBinding.bind, so anything inside that child is reached through this nested binding
   * rather than looked up here.
   */
  @NonNull
  public final ContentRowBinding profileHeader;

  /**
   * The five text fields from headlineText to interestsText are looked up right after the header
   * and before any section, so one of them missing is reported ahead of a missing section or
   * attribute view.
   */
  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView ageRangeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstDateText;

  @NonNull
  public final TextView interestsText;

  /**
   * Sections and their arrows alternate, section first, in the fields, the constructor parameters
   * and the lookups alike; keeping that interleaving identical in all three places keeps each
   * arrow bound beside its own card.
   */
  @NonNull
  public final CardView firstSection;

  @NonNull
  public final ImageView firstSectionArrow;

  @NonNull
  public final CardView secondSection;

  @NonNull
  public final ImageView secondSectionArrow;

  @NonNull
  public final CardView thirdSection;

  @NonNull
  public final ImageView thirdSectionArrow;

  @NonNull
  public final CardView fourthSection;

  @NonNull
  public final ImageView fourthSectionArrow;

  @NonNull
  public final CardView fifthSection;

  @NonNull
  public final ImageView fifthSectionArrow;

  @NonNull
  public final CardView sixthSection;

  @NonNull
  public final ImageView sixthSectionArrow;

  /**
   * ageIcon is the only icon without a text field of the same stem, so it is looked up alone,
   * between the last section arrow and the first icon/text pair.
   */
  @NonNull
  public final ImageView ageIcon;

  /**
   * From here on fields come in icon/text pairs ordered alphabetically by stem, and bind fetches
   * each icon just before its text, so in any pair a missing icon is named before a missing text.
   */
  @NonNull
  public final ImageView bodyTypeIcon;

  @NonNull
  public final TextView bodyTypeText;

  @NonNull
  public final ImageView childrenHaveIcon;

  @NonNull
  public final TextView childrenHaveText;

  @NonNull
  public final ImageView childrenWantIcon;

  @NonNull
  public final TextView childrenWantText;

  @NonNull
  public final ImageView churchAttendanceIcon;

  @NonNull
  public final TextView churchAttendanceText;

  @NonNull
  public final ImageView churchNameIcon;

  @NonNull
  public final TextView churchNameText;

  @NonNull
  public final ImageView denominationIcon;

  @NonNull
  public final TextView denominationText;

  @NonNull
  public final ImageView drinkIcon;

  @NonNull
  public final TextView drinkText;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final ImageView ethnicityIcon;

  @NonNull
  public final TextView ethnicityText;

  @NonNull
  public final ImageView eyeColorIcon;

  @NonNull
  public final TextView eyeColorText;

  @NonNull
  public final ImageView hairColorIcon;

  @NonNull
  public final TextView hairColorText;

  @NonNull
  public final ImageView heightIcon;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final ImageView lookingForIcon;

  @NonNull
  public final TextView lookingForText;

  @NonNull
  public final ImageView maritalIcon;

  @NonNull
  public final TextView maritalText;

  @NonNull
  public final ImageView professionIcon;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final ImageView relocateIcon;

  @NonNull
  public final TextView relocateText;

  @NonNull
  public final ImageView smokeIcon;

  @NonNull
  public final TextView smokeText;

  /**
   * Private, so bind is its only caller. Arguments are positional and many share a type, so
   * swapping two same-typed arguments in the call, such as drinkText and educationText, still
   * compiles and silently wires each field to the other's view; this parameter order must match
   * the call in bind.
   */
  private MyProfileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ContentRowBinding profileHeader, @NonNull TextView headlineText,
      @NonNull TextView ageRangeText, @NonNull TextView descriptionText,
      @NonNull TextView firstDateText, @NonNull TextView interestsText,
      @NonNull CardView firstSection, @NonNull ImageView firstSectionArrow,
      @NonNull CardView secondSection, @NonNull ImageView secondSectionArrow,
      @NonNull CardView thirdSection, @NonNull ImageView thirdSectionArrow,
      @NonNull CardView fourthSection, @NonNull ImageView fourthSectionArrow,
      @NonNull CardView fifthSection, @NonNull ImageView fifthSectionArrow,
      @NonNull CardView sixthSection, @NonNull ImageView sixthSectionArrow,
      @NonNull ImageView ageIcon, @NonNull ImageView bodyTypeIcon, @NonNull TextView bodyTypeText,
      @NonNull ImageView childrenHaveIcon, @NonNull TextView childrenHaveText,
      @NonNull ImageView childrenWantIcon, @NonNull TextView childrenWantText,
      @NonNull ImageView churchAttendanceIcon, @NonNull TextView churchAttendanceText,
      @NonNull ImageView churchNameIcon, @NonNull TextView churchNameText,
      @NonNull ImageView denominationIcon, @NonNull TextView denominationText,
      @NonNull ImageView drinkIcon, @NonNull TextView drinkText, @NonNull ImageView educationIcon,
      @NonNull TextView educationText, @NonNull ImageView ethnicityIcon,
      @NonNull TextView ethnicityText, @NonNull ImageView eyeColorIcon,
      @NonNull TextView eyeColorText, @NonNull ImageView hairColorIcon,
      @NonNull TextView hairColorText, @NonNull ImageView heightIcon, @NonNull TextView heightText,
      @NonNull ImageView lookingForIcon, @NonNull TextView lookingForText,
      @NonNull ImageView maritalIcon, @NonNull TextView maritalText,
      @NonNull ImageView professionIcon, @NonNull TextView professionText,
      @NonNull ImageView relocateIcon, @NonNull TextView relocateText, @NonNull ImageView smokeIcon,
      @NonNull TextView smokeText) {
    // Plain assignments with no checks; every argument is non-null because bind reaches this
    // constructor only after all lookups returned a view.
    this.rootView = rootView;
    this.profileHeader = profileHeader;
    this.headlineText = headlineText;
    this.ageRangeText = ageRangeText;
    this.descriptionText = descriptionText;
    this.firstDateText = firstDateText;
    this.interestsText = interestsText;
    this.firstSection = firstSection;
    this.firstSectionArrow = firstSectionArrow;
    this.secondSection = secondSection;
    this.secondSectionArrow = secondSectionArrow;
    this.thirdSection = thirdSection;
    this.thirdSectionArrow = thirdSectionArrow;
    this.fourthSection = fourthSection;
    this.fourthSectionArrow = fourthSectionArrow;
    this.fifthSection = fifthSection;
    this.fifthSectionArrow = fifthSectionArrow;
    this.sixthSection = sixthSection;
    this.sixthSectionArrow = sixthSectionArrow;
    this.ageIcon = ageIcon;
    this.bodyTypeIcon = bodyTypeIcon;
    this.bodyTypeText = bodyTypeText;
    this.childrenHaveIcon = childrenHaveIcon;
    this.childrenHaveText = childrenHaveText;
    this.childrenWantIcon = childrenWantIcon;
    this.childrenWantText = childrenWantText;
    this.churchAttendanceIcon = churchAttendanceIcon;
    this.churchAttendanceText = churchAttendanceText;
    this.churchNameIcon = churchNameIcon;
    this.churchNameText = churchNameText;
    this.denominationIcon = denominationIcon;
    this.denominationText = denominationText;
    this.drinkIcon = drinkIcon;
    this.drinkText = drinkText;
    this.educationIcon = educationIcon;
    this.educationText = educationText;
    this.ethnicityIcon = ethnicityIcon;
    this.ethnicityText = ethnicityText;
    this.eyeColorIcon = eyeColorIcon;
    this.eyeColorText = eyeColorText;
    this.hairColorIcon = hairColorIcon;
    this.hairColorText = hairColorText;
    this.heightIcon = heightIcon;
    this.heightText = heightText;
    this.lookingForIcon = lookingForIcon;
    this.lookingForText = lookingForText;
    this.maritalIcon = maritalIcon;
    this.maritalText = maritalText;
    this.professionIcon = professionIcon;
    this.professionText = professionText;
    this.relocateIcon = relocateIcon;
    this.relocateText = relocateText;
    this.smokeIcon = smokeIcon;
    this.smokeText = smokeText;
  }

  /**
   * Returns the stored root, the same object that bind was given, on every call.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent, which
    // is what bind must search and cast; parent is still passed so that root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.my_profile_detail, parent, false);
    // With attachToParent true, parent must be non-null since it is used directly; the root is
    // added before bind runs, so bind sees it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom inside the labeled block and return as soon as the last one
   * succeeds; any null breaks out past the return to the code after the block, with id still set
   * to the lookup that failed.
   */
  @NonNull
  public static MyProfileDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    missingId: {
      // Every id in this class is the snake_case form of its field name, for example
      // looking_for_icon for lookingForIcon, which keeps lookups easy to match against fields.
      id = R.id.profile_header;
      // Fetched as a plain View with no cast, because it is turned into its own binding next
      // rather than used as a widget.
      View profileHeaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, before the remaining
      // lookups; if a later lookup fails, this object is dropped and the missing-view exception
      // for that later id is thrown instead.
      ContentRowBinding binding_profileHeader = ContentRowBinding.bind(profileHeaderView);

      id = R.id.headline_text;
      // Here and below, a view present under the id but of another class raises ClassCastException
      // at the cast, which the missing-view message after the block never covers.
      TextView headlineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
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

      id = R.id.first_section;
      // A section whose element in the layout is not a CardView or a subclass of it fails at this
      // cast even though its id is present.
      CardView firstSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.first_section_arrow;
      // An arrow is fetched only after its section was found, so when a card and its arrow are
      // both absent, the message names the card's id.
      ImageView firstSectionArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstSectionArrow == null) {
        break missingId;
      }

      id = R.id.second_section;
      CardView secondSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.second_section_arrow;
      ImageView secondSectionArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondSectionArrow == null) {
        break missingId;
      }

      id = R.id.third_section;
      CardView thirdSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.third_section_arrow;
      ImageView thirdSectionArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionArrow == null) {
        break missingId;
      }

      id = R.id.fourth_section;
      CardView fourthSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = R.id.fourth_section_arrow;
      ImageView fourthSectionArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthSectionArrow == null) {
        break missingId;
      }

      id = R.id.fifth_section;
      CardView fifthSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = R.id.fifth_section_arrow;
      ImageView fifthSectionArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthSectionArrow == null) {
        break missingId;
      }

      id = R.id.sixth_section;
      CardView sixthSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthSection == null) {
        break missingId;
      }

      id = R.id.sixth_section_arrow;
      ImageView sixthSectionArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthSectionArrow == null) {
        break missingId;
      }

      id = R.id.age_icon;
      ImageView ageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ageIcon == null) {
        break missingId;
      }

      id = R.id.body_type_icon;
      ImageView bodyTypeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeIcon == null) {
        break missingId;
      }

      id = R.id.body_type_text;
      TextView bodyTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeText == null) {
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

      // Lookup order only decides which id is named when several are missing; when all views
      // exist, reordering these lookups leaves the resulting binding unchanged, since each local
      // goes to its own constructor parameter.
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

      id = R.id.church_name_icon;
      ImageView churchNameIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchNameIcon == null) {
        break missingId;
      }

      id = R.id.church_name_text;
      TextView churchNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchNameText == null) {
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

      // smoke_icon and smoke_text are the last lookups, so a layout lacking only smoke_text passes
      // every earlier check and produces a message ending in id/smoke_text.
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

      // Reached only when every lookup returned a view. The arguments follow the constructor's
      // parameter order exactly, and rootView is cast to LinearLayout only here, so a root of
      // another type fails with ClassCastException after all children were found.
      return new MyProfileDetailBinding((LinearLayout) rootView, binding_profileHeader, headlineText,
          ageRangeText, descriptionText, firstDateText, interestsText, firstSection,
          firstSectionArrow, secondSection, secondSectionArrow, thirdSection, thirdSectionArrow,
          fourthSection, fourthSectionArrow, fifthSection, fifthSectionArrow, sixthSection,
          sixthSectionArrow, ageIcon, bodyTypeIcon, bodyTypeText, childrenHaveIcon, childrenHaveText,
          childrenWantIcon, childrenWantText, churchAttendanceIcon, churchAttendanceText,
          churchNameIcon, churchNameText, denominationIcon, denominationText, drinkIcon, drinkText,
          educationIcon, educationText, ethnicityIcon, ethnicityText, eyeColorIcon, eyeColorText,
          hairColorIcon, hairColorText, heightIcon, heightText, lookingForIcon, lookingForText,
          maritalIcon, maritalText, professionIcon, professionText, relocateIcon, relocateText,
          smokeIcon, smokeText);
    }
    // getResourceName turns the failing id into the package:type/entry form, so a missing
    // height_text gives a message ending in id/height_text; only the first absent view is named,
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it; one absent view
    // aborts the whole binding and no partial instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
