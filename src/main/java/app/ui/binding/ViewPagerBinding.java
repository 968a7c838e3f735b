/*
 * Wraps the view_pager layout, a RelativeLayout root holding one ViewPager, in an object with a
 * single typed field. inflate creates the tree and hands its root to bind, which finds the pager
 * by id. bind returns the binding only when the pager is present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import cdff.mobileapp.R;

public final class ViewPagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  private ViewPagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, it must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    // A missing required child is reported below.
    int id;
    // There is one lookup, so a break always means the pager id was not found under the root.
    missingId: {
      id = R.id.pager;
      ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of any other type.
      return new ViewPagerBinding((RelativeLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
