/*
 * Connects AllUserPhotos's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id in source and assigns the result to the matching field, failing
 * if a view is missing or has another type. unbind nulls the same fields and works once; a second
 * call throws. A new @BindView field in AllUserPhotos needs a matching line in both methods.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class AllUserPhotos_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AllUserPhotos target;

  public AllUserPhotos_ViewBinding(AllUserPhotos target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has the
    // wrong class.
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'tv_heading'", TextView.class);
    target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.img_onlineStatus, "field 'onlineStatus'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.username, "field 'tv_username'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.location, "field 'tv_location'", TextView.class);
    target.tv_lastlogin = Utils.findRequiredViewAsType(source, R.id.lastlogin, "field 'tv_lastlogin'", TextView.class);
    target.tv_clickhere = Utils.findRequiredViewAsType(source, R.id.btn_clickhere, "field 'tv_clickhere'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'iv_user_image'", ImageView.class);
    target.img_superlikebyyou = Utils.findRequiredViewAsType(source, R.id.img_superlikebyyou, "field 'img_superlikebyyou'", ImageView.class);
    target.img_badgeIcon = Utils.findRequiredViewAsType(source, R.id.img_badgeIcon, "field 'img_badgeIcon'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.img_superlike = Utils.findRequiredViewAsType(source, R.id.img_superlike, "field 'img_superlike'", ImageView.class);
    target.unbanned_layout = Utils.findRequiredViewAsType(source, R.id.unbanned_layout, "field 'unbanned_layout'", LinearLayout.class);
    target.banned_layout = Utils.findRequiredViewAsType(source, R.id.banned_layout, "field 'banned_layout'", LinearLayout.class);
    target.tv_bannedText = Utils.findRequiredViewAsType(source, R.id.tv_bannedText, "field 'tv_bannedText'", TextView.class);


  }

  @Override
  public void unbind() {
    AllUserPhotos target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old view hierarchy.
    target.tv_heading = null;
    target.onlineStatus = null;
    target.tv_username = null;
    target.tv_location = null;
    target.tv_lastlogin = null;
    target.tv_clickhere = null;
    target.tv_gender = null;
    target.iv_user_image = null;
    target.img_superlikebyyou = null;
    target.img_badgeIcon = null;
    target.recycleView = null;
    target.img_superlike = null;
    target.unbanned_layout = null;
    target.banned_layout = null;
    target.tv_bannedText = null;
  }

}
