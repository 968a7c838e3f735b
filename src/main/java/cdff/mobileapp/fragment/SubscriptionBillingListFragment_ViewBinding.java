/*
 * Looks up all 23 bound views of SubscriptionBillingListFragment in the given source view and
 * assigns them to the fragment's fields when constructed. No reference to the fragment is kept, so
 * unbind has nothing to clear and the fields keep their views afterwards.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class SubscriptionBillingListFragment_ViewBinding implements Unbinder {
  public SubscriptionBillingListFragment_ViewBinding(SubscriptionBillingListFragment target,
      View source) {
    // Each lookup throws if the id is missing from the layout or the view is not an instance of
    // the given class; the quoted string names the field in that error.
    target.headingText = Utils.findRequiredViewAsType(source, R.id.headingText, "field 'headingText'", TextView.class);
    target.headingContent = Utils.findRequiredViewAsType(source, R.id.headingContent, "field 'headingContent'", TextView.class);
    target.featureHeading = Utils.findRequiredViewAsType(source, R.id.featureHeading, "field 'featureHeading'", TextView.class);
    target.feature1 = Utils.findRequiredViewAsType(source, R.id.feature1, "field 'feature1'", TextView.class);
    target.feature2 = Utils.findRequiredViewAsType(source, R.id.feature2, "field 'feature2'", TextView.class);
    target.feature3 = Utils.findRequiredViewAsType(source, R.id.feature3, "field 'feature3'", TextView.class);
    target.feature4 = Utils.findRequiredViewAsType(source, R.id.feature4, "field 'feature4'", TextView.class);
    target.feature5 = Utils.findRequiredViewAsType(source, R.id.feature5, "field 'feature5'", TextView.class);
    target.feature6 = Utils.findRequiredViewAsType(source, R.id.feature6, "field 'feature6'", TextView.class);
    target.feature7 = Utils.findRequiredViewAsType(source, R.id.feature7, "field 'feature7'", TextView.class);
    target.feature8 = Utils.findRequiredViewAsType(source, R.id.feature8, "field 'feature8'", TextView.class);
    target.tv_sixmonthriginalprice = Utils.findRequiredViewAsType(source, R.id.sixmonthriginalprice, "field 'tv_sixmonthriginalprice'", TextView.class);
    target.tv_threemonthriginalprice = Utils.findRequiredViewAsType(source, R.id.threemonthriginalprice, "field 'tv_threemonthriginalprice'", TextView.class);
    // A Button under these ids also passes the type check, since Button extends TextView.
    target.btn_selecttwelevemonthplan = Utils.findRequiredViewAsType(source, R.id.btn_selecttwelevemonthplan, "field 'btn_selecttwelevemonthplan'", TextView.class);
    target.btn_selectsixmonthplan = Utils.findRequiredViewAsType(source, R.id.btn_selectsixmonthplan, "field 'btn_selectsixmonthplan'", TextView.class);
    target.btn_selectthreemonthplan = Utils.findRequiredViewAsType(source, R.id.btn_selectthreemonthplan, "field 'btn_selectthreemonthplan'", TextView.class);
    target.btn_selectweeklyplan = Utils.findRequiredViewAsType(source, R.id.btn_selectweeklyplan, "field 'btn_selectweeklyplan'", TextView.class);
    // Both layouts are cast to LinearLayout, so the layout must declare them as LinearLayout or a
    // subclass of it.
    target.linear_sale = Utils.findRequiredViewAsType(source, R.id.linear_sale, "field 'linear_sale'", LinearLayout.class);
    target.linear_withoutSale = Utils.findRequiredViewAsType(source, R.id.linear_withoutSale, "field 'linear_withoutSale'", LinearLayout.class);
    // All four sale buttons must exist in the same layout as the regular ones, or construction
    // fails at the first missing id.
    target.btn_selecttwelevemonthsaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selecttwelevemonthsaleplan, "field 'btn_selecttwelevemonthsaleplan'", TextView.class);
    target.btn_selectsixmonthsaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectsixmonthsaleplan, "field 'btn_selectsixmonthsaleplan'", TextView.class);
    target.btn_selectthreemonthsaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectthreemonthsaleplan, "field 'btn_selectthreemonthsaleplan'", TextView.class);
    target.btn_selectweeklysaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectweeklysaleplan, "field 'btn_selectweeklysaleplan'", TextView.class);
  }

  /**
   * Nothing to release, because the constructor stored no target reference.
   */
  @Override
  public void unbind() {
  }
}
