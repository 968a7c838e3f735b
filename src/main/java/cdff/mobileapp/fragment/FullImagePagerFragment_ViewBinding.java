package cdff.mobileapp.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.a;

import cdff.mobileapp.R;

public class FullImagePagerFragment_ViewBinding implements Unbinder {
  public FullImagePagerFragment_ViewBinding(FullImagePagerFragment target, View source) {
    target.viewPager = a.d(source, R.id.viewPagerFullImage, "field 'viewPager'", ViewPager.class);
  }
}
