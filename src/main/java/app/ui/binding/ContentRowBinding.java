/*
 * Collects typed references to the views of an already inflated row layout that also carries a
 * profile header. bind searches below the given root in a fixed order: first the row views, two of
 * which are optional and stored as null when absent, then the header views. The first required
 * lookup that returns null stops the search and ends in a NullPointerException naming that id.
 * Otherwise every result goes through the single private constructor into final fields. There is
 * no inflate method, so callers inflate the layout themselves and hand its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cdff.mobileapp.R;

/**
 * Holds the views of a content row. Field names differ from the ids they come from: imageOne to
 * imageFour from likeIcon, moreIcon, playIcon and thumbIcon. textOne to textFour come from
 * subtitleText, labelText, countText and dateText. subtitleText comes from captionText, checkIcon
 * from statusIcon, contentRow from footerRow and imageFive from coverImage. It is also the
 * profile header included by the profile screens, hence the header fields after titleText.
 */
public final class ContentRowBinding {
  /**
   * Cast from the statusIcon lookup to AppCompatImageView, so that view must be an
   * AppCompatImageView or a subclass in the layout. Otherwise bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * The cast in bind requires this view to be declared as a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Null when the layout has no layoutContainer view. bind never throws for it, so callers have to
   * check it before use.
   */
  @Nullable
  public final RelativeLayout layoutContainer;

  /**
   * The view handed to bind, kept as a plain View because bind does no cast on it. It is the same
   * object as dividerView.
   */
  @NonNull
  private final View rootView;

  /**
   * Not looked up by id. The constructor call in bind passes rootView in this position, so this
   * field refers to the whole row rather than a separate child.
   */
  @NonNull
  public final View dividerView;

  /**
   * Nullable like layoutContainer. A layout without captionText yields null here, while textOne,
   * which comes from the subtitleText id, is still required.
   */
  @Nullable
  public final TextView subtitleText;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * First lookup in bind. When rootView has no children, this is the id named in the error.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Each header field is filled from an id in lowercase underscore form, such as username_text for
   * usernameText.
   */
  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView genderAgeText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView lastLoginText;

  @NonNull
  public final ImageView lastLoginLock;

  /**
   * Cast to TextView in bind, so any TextView subclass at show_last_login_button binds, a Button
   * included. The other button fields are cast to ImageView and need an ImageView there.
   */
  @NonNull
  public final TextView showLastLoginButton;

  @NonNull
  public final ImageView onlineStatusIcon;

  @NonNull
  public final ImageView premiumBadge;

  /**
   * Cast to RelativeLayout in bind. A different container type at photo_container throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout photoContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView photoCountText;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final ImageView openGalleryButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ImageView superLikeButton;

  @NonNull
  public final ImageView superLikeBadge;

  @NonNull
  public final ImageView superLikedIcon;

  /**
   * Must be a LinearLayout in the layout, matching the cast in bind.
   */
  @NonNull
  public final LinearLayout watchAdLayout;

  /**
   * The six hidden views are plain View fields, so bind needs no cast and any widget type at those
   * ids satisfies it.
   */
  @NonNull
  public final View firstHiddenView;

  @NonNull
  public final View secondHiddenView;

  @NonNull
  public final View thirdHiddenView;

  @NonNull
  public final View fourthHiddenView;

  @NonNull
  public final View fifthHiddenView;

  @NonNull
  public final View sixthHiddenView;

  /**
   * Parameter order differs from field declaration order, and there are long runs of same-typed
   * neighbours, such as four ImageView parameters in a row. The call in bind must keep exactly
   * this order, since swapping two same-typed arguments still compiles and binds the wrong view.
   */
  private ContentRowBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull View dividerView, @Nullable TextView subtitleText, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull AppCompatImageView checkIcon, @NonNull TextView textThree,
      @NonNull LinearLayout contentRow, @NonNull ImageView imageFive,
      @Nullable RelativeLayout layoutContainer, @NonNull TextView textFour,
      @NonNull TextView usernameText, @NonNull TextView headlineText,
      @NonNull TextView genderAgeText, @NonNull ImageView genderIcon, @NonNull TextView locationText,
      @NonNull TextView lastLoginText, @NonNull ImageView lastLoginLock,
      @NonNull TextView showLastLoginButton, @NonNull ImageView onlineStatusIcon,
      @NonNull ImageView premiumBadge, @NonNull RelativeLayout photoContainer,
      @NonNull ImageView profileImage, @NonNull ImageView profilePhoto,
      @NonNull TextView photoCountText, @NonNull ImageView photoButton,
      @NonNull ImageView openGalleryButton, @NonNull ImageView favoriteButton,
      @NonNull ImageView messageButton, @NonNull ImageView superLikeButton,
      @NonNull ImageView superLikeBadge, @NonNull ImageView superLikedIcon,
      @NonNull LinearLayout watchAdLayout, @NonNull View firstHiddenView,
      @NonNull View secondHiddenView, @NonNull View thirdHiddenView, @NonNull View fourthHiddenView,
      @NonNull View fifthHiddenView, @NonNull View sixthHiddenView) {
    // Plain assignments with no checks, so the non-null guarantees rest entirely on bind.
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.checkIcon = checkIcon;
    this.textThree = textThree;
    this.contentRow = contentRow;
    this.imageFive = imageFive;
    this.layoutContainer = layoutContainer;
    this.textFour = textFour;
    this.usernameText = usernameText;
    this.headlineText = headlineText;
    this.genderAgeText = genderAgeText;
    this.genderIcon = genderIcon;
    this.locationText = locationText;
    this.lastLoginText = lastLoginText;
    this.lastLoginLock = lastLoginLock;
    this.showLastLoginButton = showLastLoginButton;
    this.onlineStatusIcon = onlineStatusIcon;
    this.premiumBadge = premiumBadge;
    this.photoContainer = photoContainer;
    this.profileImage = profileImage;
    this.profilePhoto = profilePhoto;
    this.photoCountText = photoCountText;
    this.photoButton = photoButton;
    this.openGalleryButton = openGalleryButton;
    this.favoriteButton = favoriteButton;
    this.messageButton = messageButton;
    this.superLikeButton = superLikeButton;
    this.superLikeBadge = superLikeBadge;
    this.superLikedIcon = superLikedIcon;
    this.watchAdLayout = watchAdLayout;
    this.firstHiddenView = firstHiddenView;
    this.secondHiddenView = secondHiddenView;
    this.thirdHiddenView = thirdHiddenView;
    this.fourthHiddenView = fourthHiddenView;
    this.fifthHiddenView = fifthHiddenView;
    this.sixthHiddenView = sixthHiddenView;
  }

  /**
   * Takes any View as root and does not cast it, but lookups only search its descendants. rootView
   * must therefore be a ViewGroup holding every required id, or the very first lookup already
   * fails. If an id occurs more than once, the match inside the earliest child subtree wins.
   */
  @NonNull
  public static ContentRowBinding bind(@NonNull View rootView) {
    // Updated only before each required lookup, so at the throw it names the view that came back
    // null. The optional lookups never change it.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        // Optional view, may be absent in this layout
        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.captionText);
        // From here each required lookup follows the same step: set id, search, and nest the rest
        // inside a non-null check. The success return therefore sits at the innermost level.
        id = R.id.likeIcon;
        ImageView imageOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageOne != null) {
          id = R.id.moreIcon;
          ImageView imageTwo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (imageTwo != null) {
            id = R.id.playIcon;
            ImageView imageThree = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageThree != null) {
              id = R.id.thumbIcon;
              ImageView imageFour = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (imageFour != null) {
                id = R.id.subtitleText;
                TextView textOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                  id = R.id.labelText;
                  TextView textTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                  if (textTwo != null) {
                    id = R.id.statusIcon;
                    AppCompatImageView checkIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (checkIcon != null) {
                      id = R.id.countText;
                      TextView textThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                      if (textThree != null) {
                        id = R.id.footerRow;
                        LinearLayout contentRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (contentRow != null) {
                          id = R.id.coverImage;
                          // Cast to plain ImageView, so any ImageView subclass at coverImage still
                          // binds.
                          ImageView imageFive = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                          if (imageFive != null) {
                            // Optional view, may be absent in this layout
                            RelativeLayout layoutContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutContainer);
                            // dateText is the last row view checked by nesting. After it, the
                            // header guards begin.
                            id = R.id.dateText;
                            TextView textFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (textFour != null) {
                              // The profile-header views below are required as well.
                              id = R.id.username_text;
                              TextView usernameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (usernameText == null) {
                                break missingId;
                              }
                              id = R.id.headline_text;
                              TextView headlineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (headlineText == null) {
                                break missingId;
                              }
                              id = R.id.gender_age_text;
                              TextView genderAgeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (genderAgeText == null) {
                                break missingId;
                              }
                              // Example: a header without gender_icon passes the three lookups
                              // above, sets id to R.id.gender_icon, gets null and jumps to the
                              // throw. The message then ends with id/gender_icon.
                              id = R.id.gender_icon;
                              ImageView genderIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (genderIcon == null) {
                                break missingId;
                              }
                              id = R.id.location_text;
                              TextView locationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (locationText == null) {
                                break missingId;
                              }
                              id = R.id.last_login_text;
                              TextView lastLoginText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (lastLoginText == null) {
                                break missingId;
                              }
                              id = R.id.last_login_lock;
                              ImageView lastLoginLock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (lastLoginLock == null) {
                                break missingId;
                              }
                              id = R.id.show_last_login_button;
                              TextView showLastLoginButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (showLastLoginButton == null) {
                                break missingId;
                              }
                              id = R.id.online_status_icon;
                              ImageView onlineStatusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (onlineStatusIcon == null) {
                                break missingId;
                              }
                              id = R.id.premium_badge;
                              ImageView premiumBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (premiumBadge == null) {
                                break missingId;
                              }
                              id = R.id.photo_container;
                              RelativeLayout photoContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (photoContainer == null) {
                                break missingId;
                              }
                              id = R.id.profile_image;
                              ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (profileImage == null) {
                                break missingId;
                              }
                              id = R.id.profile_photo;
                              ImageView profilePhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (profilePhoto == null) {
                                break missingId;
                              }
                              id = R.id.photo_count_text;
                              TextView photoCountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (photoCountText == null) {
                                break missingId;
                              }
                              id = R.id.photo_button;
                              ImageView photoButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (photoButton == null) {
                                break missingId;
                              }
                              id = R.id.open_gallery_button;
                              ImageView openGalleryButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (openGalleryButton == null) {
                                break missingId;
                              }
                              id = R.id.favorite_button;
                              ImageView favoriteButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (favoriteButton == null) {
                                break missingId;
                              }
                              id = R.id.message_button;
                              ImageView messageButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (messageButton == null) {
                                break missingId;
                              }
                              id = R.id.super_like_button;
                              ImageView superLikeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (superLikeButton == null) {
                                break missingId;
                              }
                              id = R.id.super_like_badge;
                              ImageView superLikeBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (superLikeBadge == null) {
                                break missingId;
                              }
                              id = R.id.super_liked_icon;
                              ImageView superLikedIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (superLikedIcon == null) {
                                break missingId;
                              }
                              id = R.id.watch_ad_layout;
                              LinearLayout watchAdLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (watchAdLayout == null) {
                                break missingId;
                              }
                              // The hidden views are the last checks, so a layout missing one is
                              // rejected only after every other required view was found.
                              id = R.id.first_hidden_view;
                              View firstHiddenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (firstHiddenView == null) {
                                break missingId;
                              }
                              id = R.id.second_hidden_view;
                              View secondHiddenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (secondHiddenView == null) {
                                break missingId;
                              }
                              id = R.id.third_hidden_view;
                              View thirdHiddenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (thirdHiddenView == null) {
                                break missingId;
                              }
                              id = R.id.fourth_hidden_view;
                              View fourthHiddenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (fourthHiddenView == null) {
                                break missingId;
                              }
                              id = R.id.fifth_hidden_view;
                              View fifthHiddenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (fifthHiddenView == null) {
                                break missingId;
                              }
                              id = R.id.sixth_hidden_view;
                              View sixthHiddenView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                              if (sixthHiddenView == null) {
                                break missingId;
                              }
                              // Reached only when all required lookups succeeded. The two optional
                              // results go in as found, possibly null.
                              return new ContentRowBinding(rootView, titleText, rootView, subtitleText, imageOne, imageTwo, imageThree, imageFour, textOne, textTwo, checkIcon, textThree, contentRow, imageFive, layoutContainer, textFour, usernameText, headlineText, genderAgeText, genderIcon, locationText, lastLoginText, lastLoginLock, showLastLoginButton, onlineStatusIcon, premiumBadge, photoContainer, profileImage, profilePhoto, photoCountText, photoButton, openGalleryButton, favoriteButton, messageButton, superLikeButton, superLikeBadge, superLikedIcon, watchAdLayout, firstHiddenView, secondHiddenView, thirdHiddenView, fourthHiddenView, fifthHiddenView, sixthHiddenView);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when one of the nested row checks failed; the header guards jump past this
      // point directly.
      break missingId;
    }
    // getResourceName expands the recorded id into the full package:type/entry form shown in the
    // message. It is resolved through rootView's resources.
    String missingResourceName = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so bind never returns null. A caller that wants to accept
    // a layout variant without some view must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
