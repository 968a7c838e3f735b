/*
 * Gives typed access to the fragment_profile_detail view tree: fifty-five required children, one
 * of which, the header, is wrapped in a nested ContentRowBinding rather than held as a raw view.
 * inflate builds the tree and hands it to bind. bind resolves, in order, the header, the summary
 * texts, the banned block, the six section headers and arrows, three free-text fields and
 * seventeen text/blur pairs. The first absent id ends the search and is reported by resource name
 * in a NullPointerException. Nothing here chooses which view of a pair is shown or which section
 * is open.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cdff.mobileapp.R;

/**
 * Binds a member profile detail screen: header, six collapsible sections and each field's text with its blurred twin.
 */
public final class FragmentProfileDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View: bind passes the child found under R.id.header to
   * ContentRowBinding.bind, so the header's own children are reached through this object.
   */
  @NonNull
  public final ContentRowBinding header;

  /**
   * genderAgeText and ageRangeText are the first plain lookups after the header, so they are the
   * first reported if the header binds but they are absent.
   */
  @NonNull
  public final TextView genderAgeText;

  @NonNull
  public final TextView ageRangeText;

  @NonNull
  public final LinearLayout profileContent;

  /**
   * Required alongside profileContent, so a layout variant that omits either block fails bind.
   */
  @NonNull
  public final LinearLayout bannedLayout;

  /**
   * bind checks bannedMessageText after bannedLayout but does not verify that it sits inside that
   * layout, only that it is somewhere below the root.
   */
  @NonNull
  public final TextView bannedMessageText;

  /**
   * Section 1 is bound through its RelativeLayout header, while sections 2 to 6 are bound through
   * their CardView. Code that treats the sections uniformly must allow for this difference in
   * type.
   */
  @NonNull
  public final RelativeLayout section1Header;

  /**
   * Each section has an arrow ImageView, looked up immediately after that section's header or
   * card.
   */
  @NonNull
  public final ImageView section1Arrow;

  /**
   * CardView comes from androidx.cardview, so the element under R.id.section2_card must be that
   * class or a subclass for the cast in bind.
   */
  @NonNull
  public final CardView section2Card;

  @NonNull
  public final ImageView section2Arrow;

  @NonNull
  public final CardView section3Card;

  @NonNull
  public final ImageView section3Arrow;

  @NonNull
  public final CardView section4Card;

  @NonNull
  public final ImageView section4Arrow;

  @NonNull
  public final CardView section5Card;

  @NonNull
  public final ImageView section5Arrow;

  /**
   * section6Card and section6Arrow close the section group; section6_arrow is the eighteenth
   * lookup in bind.
   */
  @NonNull
  public final CardView section6Card;

  @NonNull
  public final ImageView section6Arrow;

  /**
   * descriptionText, firstDateText and interestsText have no blur twin, unlike the seventeen
   * fields that follow.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstDateText;

  @NonNull
  public final TextView interestsText;

  /**
   * From here on every field is paired: a Text view and a Blur view with the same stem, both
   * TextViews and both required.
   */
  @NonNull
  public final TextView bodyTypeText;

  /**
   * A Blur twin is looked up right after its Text view; dropping either half of any pair from the
   * layout makes bind throw for that half.
   */
  @NonNull
  public final TextView bodyTypeBlur;

  @NonNull
  public final TextView childrenHaveText;

  @NonNull
  public final TextView childrenHaveBlur;

  @NonNull
  public final TextView childrenWantText;

  @NonNull
  public final TextView childrenWantBlur;

  /**
   * churchAttendance, churchName and denomination follow the same text/blur pattern. Adding a
   * field to this screen means adding both halves to the layout and both parameters to the
   * constructor, in matching positions.
   */
  @NonNull
  public final TextView churchAttendanceText;

  @NonNull
  public final TextView churchAttendanceBlur;

  @NonNull
  public final TextView churchNameText;

  @NonNull
  public final TextView churchNameBlur;

  @NonNull
  public final TextView denominationText;

  @NonNull
  public final TextView denominationBlur;

  @NonNull
  public final TextView drinkText;

  @NonNull
  public final TextView drinkBlur;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView educationBlur;

  @NonNull
  public final TextView ethnicityText;

  @NonNull
  public final TextView ethnicityBlur;

  @NonNull
  public final TextView eyeColorText;

  @NonNull
  public final TextView eyeColorBlur;

  @NonNull
  public final TextView hairColorText;

  @NonNull
  public final TextView hairColorBlur;

  /**
   * heightText and heightBlur, like the other pairs, are plain TextViews; bind neither formats nor
   * fills any value.
   */
  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView heightBlur;

  @NonNull
  public final TextView lookingForText;

  @NonNull
  public final TextView lookingForBlur;

  /**
   * maritalStatusText and maritalStatusBlur sit between lookingFor and profession in both field
   * order and lookup order, and the constructor call mirrors that order.
   */
  @NonNull
  public final TextView maritalStatusText;

  @NonNull
  public final TextView maritalStatusBlur;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView professionBlur;

  @NonNull
  public final TextView relocateText;

  @NonNull
  public final TextView relocateBlur;

  /**
   * smokeText and smokeBlur are the last pair and the last lookups in bind.
   */
  @NonNull
  public final TextView smokeText;

  @NonNull
  public final TextView smokeBlur;

  /**
   * The constructor takes fifty-six arguments, the root plus fifty-five children, strictly in
   * field order. Most are TextViews, so misordering two would still compile and bind views to the
   * wrong fields.
   */
  private FragmentProfileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ContentRowBinding header, @NonNull TextView genderAgeText,
      @NonNull TextView ageRangeText, @NonNull LinearLayout profileContent,
      @NonNull LinearLayout bannedLayout, @NonNull TextView bannedMessageText,
      @NonNull RelativeLayout section1Header, @NonNull ImageView section1Arrow,
      @NonNull CardView section2Card, @NonNull ImageView section2Arrow,
      @NonNull CardView section3Card, @NonNull ImageView section3Arrow,
      @NonNull CardView section4Card, @NonNull ImageView section4Arrow,
      @NonNull CardView section5Card, @NonNull ImageView section5Arrow,
      @NonNull CardView section6Card, @NonNull ImageView section6Arrow,
      @NonNull TextView descriptionText, @NonNull TextView firstDateText,
      @NonNull TextView interestsText, @NonNull TextView bodyTypeText,
      @NonNull TextView bodyTypeBlur, @NonNull TextView childrenHaveText,
      @NonNull TextView childrenHaveBlur, @NonNull TextView childrenWantText,
      @NonNull TextView childrenWantBlur, @NonNull TextView churchAttendanceText,
      @NonNull TextView churchAttendanceBlur, @NonNull TextView churchNameText,
      @NonNull TextView churchNameBlur, @NonNull TextView denominationText,
      @NonNull TextView denominationBlur, @NonNull TextView drinkText, @NonNull TextView drinkBlur,
      @NonNull TextView educationText, @NonNull TextView educationBlur,
      @NonNull TextView ethnicityText, @NonNull TextView ethnicityBlur,
      @NonNull TextView eyeColorText, @NonNull TextView eyeColorBlur,
      @NonNull TextView hairColorText, @NonNull TextView hairColorBlur,
      @NonNull TextView heightText, @NonNull TextView heightBlur, @NonNull TextView lookingForText,
      @NonNull TextView lookingForBlur, @NonNull TextView maritalStatusText,
      @NonNull TextView maritalStatusBlur, @NonNull TextView professionText,
      @NonNull TextView professionBlur, @NonNull TextView relocateText,
      @NonNull TextView relocateBlur, @NonNull TextView smokeText, @NonNull TextView smokeBlur) {
    // Assignments only; no view is modified, so building the holder has no visible effect on the
    // screen.
    this.rootView = rootView;
    this.header = header;
    this.genderAgeText = genderAgeText;
    this.ageRangeText = ageRangeText;
    this.profileContent = profileContent;
    this.bannedLayout = bannedLayout;
    this.bannedMessageText = bannedMessageText;
    this.section1Header = section1Header;
    this.section1Arrow = section1Arrow;
    this.section2Card = section2Card;
    this.section2Arrow = section2Arrow;
    this.section3Card = section3Card;
    this.section3Arrow = section3Arrow;
    this.section4Card = section4Card;
    this.section4Arrow = section4Arrow;
    this.section5Card = section5Card;
    this.section5Arrow = section5Arrow;
    this.section6Card = section6Card;
    this.section6Arrow = section6Arrow;
    this.descriptionText = descriptionText;
    this.firstDateText = firstDateText;
    this.interestsText = interestsText;
    this.bodyTypeText = bodyTypeText;
    this.bodyTypeBlur = bodyTypeBlur;
    this.childrenHaveText = childrenHaveText;
    this.childrenHaveBlur = childrenHaveBlur;
    this.childrenWantText = childrenWantText;
    this.childrenWantBlur = childrenWantBlur;
    this.churchAttendanceText = churchAttendanceText;
    this.churchAttendanceBlur = churchAttendanceBlur;
    this.churchNameText = churchNameText;
    this.churchNameBlur = churchNameBlur;
    this.denominationText = denominationText;
    this.denominationBlur = denominationBlur;
    this.drinkText = drinkText;
    this.drinkBlur = drinkBlur;
    this.educationText = educationText;
    this.educationBlur = educationBlur;
    this.ethnicityText = ethnicityText;
    this.ethnicityBlur = ethnicityBlur;
    this.eyeColorText = eyeColorText;
    this.eyeColorBlur = eyeColorBlur;
    this.hairColorText = hairColorText;
    this.hairColorBlur = hairColorBlur;
    this.heightText = heightText;
    this.heightBlur = heightBlur;
    this.lookingForText = lookingForText;
    this.lookingForBlur = lookingForBlur;
    this.maritalStatusText = maritalStatusText;
    this.maritalStatusBlur = maritalStatusBlur;
    this.professionText = professionText;
    this.professionBlur = professionBlur;
    this.relocateText = relocateText;
    this.relocateBlur = relocateBlur;
    this.smokeText = smokeText;
    this.smokeBlur = smokeBlur;
  }

  /**
   * Returns the root exactly as bind received it, typed LinearLayout because bind casts it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView below adds it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a tree missing any required child makes inflate throw too,
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // A break skips the constructor and falls through to the throw, with id set to the failing
    // lookup. For example, if only heightBlur is absent, the forty-four lookups before it succeed
    // and the message names height_blur.
    missingId: {
      id = R.id.header;
      // Kept as a plain View because it is not stored; only the nested binding built from it is
      // kept.
      View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // ContentRowBinding.bind runs before the remaining lookups, so any exception it throws
      // propagates from here and the later ids are never checked.
      ContentRowBinding binding_header = ContentRowBinding.bind(headerView);

      id = R.id.gender_age_text;
      // Casts like this assume the view under the id has the stated class; a view of another class
      // raises ClassCastException rather than the missing-view exception below.
      TextView genderAgeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // The cast runs before this check, and casting null succeeds in Java, so an absent view
      // reaches this null test rather than failing at the cast.
      if (genderAgeText == null) {
        break missingId;
      }

      id = R.id.age_range_text;
      // When an id occurs more than once below the root, the first match found in child order
      // wins, so a duplicate age_range_text would bind the earlier one.
      TextView ageRangeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ageRangeText == null) {
        break missingId;
      }

      id = R.id.profile_content;
      LinearLayout profileContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.banned_layout;
      // A missing banned_layout fails bind just as a missing profile_content does; neither is
      // optional.
      LinearLayout bannedLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannedLayout == null) {
        break missingId;
      }

      id = R.id.banned_message_text;
      TextView bannedMessageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannedMessageText == null) {
        break missingId;
      }

      id = R.id.section1_header;
      // The only section looked up as a RelativeLayout; the cast fails if section1_header is
      // changed to another container class.
      RelativeLayout section1Header = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section1Header == null) {
        break missingId;
      }

      id = R.id.section1_arrow;
      ImageView section1Arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section1Arrow == null) {
        break missingId;
      }

      id = R.id.section2_card;
      // Sections 2 to 6 follow a card-then-arrow order, so an absent arrow is reported only after
      // its card was found.
      CardView section2Card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section2Card == null) {
        break missingId;
      }

      id = R.id.section2_arrow;
      ImageView section2Arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section2Arrow == null) {
        break missingId;
      }

      id = R.id.section3_card;
      CardView section3Card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section3Card == null) {
        break missingId;
      }

      id = R.id.section3_arrow;
      ImageView section3Arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section3Arrow == null) {
        break missingId;
      }

      id = R.id.section4_card;
      CardView section4Card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section4Card == null) {
        break missingId;
      }

      id = R.id.section4_arrow;
      ImageView section4Arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section4Arrow == null) {
        break missingId;
      }

      id = R.id.section5_card;
      CardView section5Card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section5Card == null) {
        break missingId;
      }

      id = R.id.section5_arrow;
      ImageView section5Arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section5Arrow == null) {
        break missingId;
      }

      id = R.id.section6_card;
      CardView section6Card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section6Card == null) {
        break missingId;
      }

      id = R.id.section6_arrow;
      ImageView section6Arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section6Arrow == null) {
        break missingId;
      }

      id = R.id.description_text;
      // The three free-text fields are looked up before any text/blur pair.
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

      id = R.id.body_type_text;
      // Each pair is looked up text first, then blur, so when both halves are absent only the text
      // id appears in the message.
      TextView bodyTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeText == null) {
        break missingId;
      }

      id = R.id.body_type_blur;
      TextView bodyTypeBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeBlur == null) {
        break missingId;
      }

      id = R.id.children_have_text;
      TextView childrenHaveText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenHaveText == null) {
        break missingId;
      }

      id = R.id.children_have_blur;
      TextView childrenHaveBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenHaveBlur == null) {
        break missingId;
      }

      id = R.id.children_want_text;
      TextView childrenWantText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenWantText == null) {
        break missingId;
      }

      id = R.id.children_want_blur;
      TextView childrenWantBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (childrenWantBlur == null) {
        break missingId;
      }

      id = R.id.church_attendance_text;
      TextView churchAttendanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchAttendanceText == null) {
        break missingId;
      }

      id = R.id.church_attendance_blur;
      TextView churchAttendanceBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchAttendanceBlur == null) {
        break missingId;
      }

      id = R.id.church_name_text;
      TextView churchNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchNameText == null) {
        break missingId;
      }

      id = R.id.church_name_blur;
      TextView churchNameBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (churchNameBlur == null) {
        break missingId;
      }

      id = R.id.denomination_text;
      TextView denominationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationText == null) {
        break missingId;
      }

      id = R.id.denomination_blur;
      TextView denominationBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (denominationBlur == null) {
        break missingId;
      }

      id = R.id.drink_text;
      TextView drinkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drinkText == null) {
        break missingId;
      }

      id = R.id.drink_blur;
      TextView drinkBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drinkBlur == null) {
        break missingId;
      }

      id = R.id.education_text;
      TextView educationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.education_blur;
      TextView educationBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (educationBlur == null) {
        break missingId;
      }

      id = R.id.ethnicity_text;
      TextView ethnicityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ethnicityText == null) {
        break missingId;
      }

      id = R.id.ethnicity_blur;
      TextView ethnicityBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ethnicityBlur == null) {
        break missingId;
      }

      id = R.id.eye_color_text;
      TextView eyeColorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eyeColorText == null) {
        break missingId;
      }

      id = R.id.eye_color_blur;
      TextView eyeColorBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eyeColorBlur == null) {
        break missingId;
      }

      id = R.id.hair_color_text;
      TextView hairColorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hairColorText == null) {
        break missingId;
      }

      id = R.id.hair_color_blur;
      TextView hairColorBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hairColorBlur == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.height_blur;
      TextView heightBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightBlur == null) {
        break missingId;
      }

      id = R.id.looking_for_text;
      TextView lookingForText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lookingForText == null) {
        break missingId;
      }

      id = R.id.looking_for_blur;
      TextView lookingForBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lookingForBlur == null) {
        break missingId;
      }

      id = R.id.marital_status_text;
      TextView maritalStatusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusText == null) {
        break missingId;
      }

      id = R.id.marital_status_blur;
      TextView maritalStatusBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusBlur == null) {
        break missingId;
      }

      id = R.id.profession_text;
      TextView professionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.profession_blur;
      TextView professionBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (professionBlur == null) {
        break missingId;
      }

      id = R.id.relocate_text;
      TextView relocateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relocateText == null) {
        break missingId;
      }

      id = R.id.relocate_blur;
      TextView relocateBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relocateBlur == null) {
        break missingId;
      }

      id = R.id.smoke_text;
      TextView smokeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smokeText == null) {
        break missingId;
      }

      id = R.id.smoke_blur;
      // smoke_blur is the last lookup; once it passes, every required child exists and the
      // constructor below runs.
      TextView smokeBlur = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smokeBlur == null) {
        break missingId;
      }

      // The root cast requires fragment_profile_detail to have a LinearLayout at its top; it runs
      // only after all fifty-five children were found.
      return new FragmentProfileDetailBinding((LinearLayout) rootView, binding_header, genderAgeText,
          ageRangeText, profileContent, bannedLayout, bannedMessageText, section1Header,
          section1Arrow, section2Card, section2Arrow, section3Card, section3Arrow, section4Card,
          section4Arrow, section5Card, section5Arrow, section6Card, section6Arrow, descriptionText,
          firstDateText, interestsText, bodyTypeText, bodyTypeBlur, childrenHaveText,
          childrenHaveBlur, childrenWantText, childrenWantBlur, churchAttendanceText,
          churchAttendanceBlur, churchNameText, churchNameBlur, denominationText, denominationBlur,
          drinkText, drinkBlur, educationText, educationBlur, ethnicityText, ethnicityBlur,
          eyeColorText, eyeColorBlur, hairColorText, hairColorBlur, heightText, heightBlur,
          lookingForText, lookingForBlur, maritalStatusText, maritalStatusBlur, professionText,
          professionBlur, relocateText, relocateBlur, smokeText, smokeBlur);
    }
    // getResourceName maps the int in id to a package:type/name string, for example one ending in
    // id/smoke_blur when that lookup failed, so the message shows the layout's id name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and callers meet the
    // failure only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
