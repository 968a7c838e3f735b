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
 * from statusIcon, contentRow from footerRow and imageFive from coverImage.
 */
public final class ContentRowBinding {
  @NonNull
  public final AppCompatImageView checkIcon;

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

  @Nullable
  public final RelativeLayout layoutContainer;

  @NonNull
  private final View rootView;

  /**
   * Not a separate child view: bind stores the root itself here.
   */
  @NonNull
  public final View dividerView;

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

  @NonNull
  public final TextView titleText;

  private ContentRowBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull View dividerView, @Nullable TextView subtitleText, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull AppCompatImageView checkIcon, @NonNull TextView textThree,
      @NonNull LinearLayout contentRow, @NonNull ImageView imageFive,
      @Nullable RelativeLayout layoutContainer, @NonNull TextView textFour) {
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
  }

  /**
   * Accepts any View as root without a cast. Required views fail on the first one missing, in
   * lookup order. The two optional views never cause a failure.
   */
  @NonNull
  public static ContentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        // Optional view, may be absent in this layout
        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.captionText);
        // The optional lookup above leaves id untouched, so an error message can never name
        // captionText. A null subtitleText is stored as is, and users of the field must check it.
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
                          ImageView imageFive = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                          if (imageFive != null) {
                            // Optional view, may be absent in this layout
                            RelativeLayout layoutContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutContainer);
                            // layoutContainer may also be null and is passed through unchanged.
                            id = R.id.dateText;
                            TextView textFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (textFour != null) {
                              // rootView is passed twice, once as rootView and once as
                              // dividerView.
                              return new ContentRowBinding(rootView, titleText, rootView, subtitleText, imageOne, imageTwo, imageThree, imageFour, textOne, textTwo, checkIcon, textThree, contentRow, imageFive, layoutContainer, textFour);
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
      break missingId;
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
