/*
 * Binds the four views named by LocationFragment's @BindView fields and releases them again. The
 * constructor finds each by id, checks its type and stores it on the fragment; unbind sets all
 * four to null.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  public LocationFragment_ViewBinding(LocationFragment target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // uses the quoted field name in its message.
    target.iv_back = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'iv_back'", ImageView.class);
    target.iv_logo_image = Utils.findRequiredViewAsType(view, R.id.logo_image, "field 'iv_logo_image'", ImageView.class);
    target.iv_menu_image = Utils.findRequiredViewAsType(view, R.id.menu_image, "field 'iv_menu_image'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(view, R.id.text_back, "field 'tv_back'", TextView.class);
  }

  /**
   * Clears the bound fields so they no longer hold view references.
   */
  @Override
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) return;
    // Clearing target first makes a second unbind return at once.
    this.target = null;

    target.iv_back = null;
    target.iv_logo_image = null;
    target.iv_menu_image = null;
    target.tv_back = null;
  }
}
