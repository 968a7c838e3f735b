/*
 * Binds the pager field to the layout's viewPagerFullImage view, failing with the field name when
 * that view is absent. Unbind nulls the field again, and repeated unbind calls return early.
 */
package cdff.mobileapp.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class FullImagePagerFragment_ViewBinding implements Unbinder {
  private FullImagePagerFragment target;

  public FullImagePagerFragment_ViewBinding(FullImagePagerFragment target, View source) {
    this.target = target;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFullImage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FullImagePagerFragment target = this.target;
    if (target == null) return;
    this.target = null;
    target.viewPager = null;
  }
}
