/*
 * Wraps an already inflated, RelativeLayout-rooted item view in typed references to its icons,
 * texts, rows and rounded cover image. There is no inflate method, so the caller inflates the view
 * and passes it to bind. bind resolves each required child in a fixed order and throws a
 * NullPointerException naming the first missing id. The root itself is exposed twice, as the
 * private rootView and the public container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cdff.mobileapp.R;
import cdff.mobileapp.utility.RoundedBottomImageView;

public final class RoundedItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Same object as rootView. bind fills it by casting the view it was given, not by an id lookup,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as RoundedBottomImageView, so the coverImage view in the layout must be that class. A
   * plain ImageView there makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedBottomImageView coverImage;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView thumbIcon;

  /**
   * Arguments are positional and many share a type, such as the seven ImageView parameters in a
   * row. Swapping two of them in the call from bind still compiles but binds the wrong views.
   */
  private RoundedItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull AppCompatImageView avatarImage, @NonNull RelativeLayout container,
      @NonNull ImageView badgeView, @NonNull ImageView shareIcon, @NonNull ImageView likeIcon,
      @NonNull ImageView commentIcon, @NonNull ImageView moreIcon, @NonNull ImageView playIcon,
      @NonNull ImageView thumbIcon, @NonNull TextView subtitleText, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull TextView labelText, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView durationText, @NonNull TextView countText,
      @NonNull LinearLayout footerRow, @NonNull RoundedBottomImageView coverImage,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.container = container;
    this.badgeView = badgeView;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.moreIcon = moreIcon;
    this.playIcon = playIcon;
    this.thumbIcon = thumbIcon;
    this.subtitleText = subtitleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.labelText = labelText;
    this.statusIcon = statusIcon;
    this.durationText = durationText;
    this.countText = countText;
    this.footerRow = footerRow;
    this.coverImage = coverImage;
    this.dateText = dateText;
  }

  /**
   * Needs a view that is both a ViewGroup holding the required children and a RelativeLayout.
   * Lookups search only below view, so ids on view itself are not matched. If view has no children
   * at all, the first lookup fails and the message names titleText.
   */
  public static RoundedItemBinding bind(View view) {
    // Holds the id of the lookup in progress. With titleText and avatarImage present but badgeView
    // missing, it equals R.id.badgeView when the break runs, and that id reaches the message.
    int id;
    missingId: {
      // Field names and layout ids match one to one in this class, unlike the content-row binding,
      // where the same ids land in differently named fields.
      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
        id = R.id.avatarImage;
        AppCompatImageView avatarImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
          // Cast without a lookup, so id still holds R.id.avatarImage here. A root that is not a
          // RelativeLayout fails at this line with a ClassCastException before any later child is
          // checked.
          RelativeLayout container = (RelativeLayout) view;
          id = R.id.badgeView;
          ImageView badgeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (badgeView != null) {
            id = R.id.shareIcon;
            ImageView shareIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (shareIcon != null) {
              id = R.id.likeIcon;
              ImageView likeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
              if (likeIcon != null) {
                id = R.id.commentIcon;
                ImageView commentIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (commentIcon != null) {
                  id = R.id.moreIcon;
                  ImageView moreIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (moreIcon != null) {
                    id = R.id.playIcon;
                    ImageView playIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (playIcon != null) {
                      id = R.id.thumbIcon;
                      ImageView thumbIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                      if (thumbIcon != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                          id = R.id.rowOne;
                          LinearLayout rowOne = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                          if (rowOne != null) {
                            id = R.id.rowTwo;
                            LinearLayout rowTwo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (rowTwo != null) {
                              id = R.id.rowThree;
                              LinearLayout rowThree = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if (rowThree != null) {
                                id = R.id.rowFour;
                                LinearLayout rowFour = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (rowFour != null) {
                                  id = R.id.labelText;
                                  TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                  if (labelText != null) {
                                    id = R.id.statusIcon;
                                    AppCompatImageView statusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (statusIcon != null) {
                                      id = R.id.durationText;
                                      TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                      if (durationText != null) {
                                        id = R.id.countText;
                                        TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (countText != null) {
                                          id = R.id.footerRow;
                                          LinearLayout footerRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                          if (footerRow != null) {
                                            id = R.id.coverImage;
                                            RoundedBottomImageView coverImage = (RoundedBottomImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (coverImage != null) {
                                              id = R.id.dateText;
                                              TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                              if (dateText != null) {
                                                // Reached only after every lookup returned a view.
                                                // Any null leaves through the break below, with id
                                                // still naming that view.
                                                return new RoundedItemBinding((RelativeLayout) view, titleText, avatarImage, container, badgeView, shareIcon, likeIcon, commentIcon, moreIcon, playIcon, thumbIcon, subtitleText, rowOne, rowTwo, rowThree, rowFour, labelText, statusIcon, durationText, countText, footerRow, coverImage, dateText);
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
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only by falling out of the nested checks, which means some lookup returned null.
      break missingId;
    }
    // The name is resolved through the resources of the view passed in. getResourceName yields the
    // full package:type/entry string used in the message.
    String missingResourceName = view.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so bind never hands back null. Callers that want to
    // tolerate a missing view must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
