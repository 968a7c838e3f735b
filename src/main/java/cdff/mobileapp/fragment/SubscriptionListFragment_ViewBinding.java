/*
 * Looks up the views of a subscription plan screen in a given root view and stores each one in the
 * matching field of a SubscriptionListFragment. Every lookup happens once, in the constructor,
 * through ButterKnife's Utils.findRequiredViewAsType. That call throws an IllegalStateException
 * naming the field when an id is absent or the view is of another type, so the layout must contain
 * every id listed here. The unbind method has an empty body and changes none of the assigned
 * fields.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class SubscriptionListFragment_ViewBinding implements Unbinder {
    /**
     * The description strings appear only in the exception message when a lookup fails, so they
     * should keep naming the real target field.
     */
    public SubscriptionListFragment_ViewBinding(SubscriptionListFragment target, View source) {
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
        // The two original price views use ids without the tv_ prefix of their fields, so a rename
        // must update the id and the field separately.
        target.tv_sixmonthriginalprice = Utils.findRequiredViewAsType(source, R.id.sixmonthriginalprice, "field 'tv_sixmonthriginalprice'", TextView.class);
        target.tv_threemonthriginalprice = Utils.findRequiredViewAsType(source, R.id.threemonthriginalprice, "field 'tv_threemonthriginalprice'", TextView.class);
        // The plan selection views are typed as TextView, so the layout may use a TextView or any
        // subclass of it, such as a Button, for these ids.
        target.btn_selecttwelevemonthplan = Utils.findRequiredViewAsType(source, R.id.btn_selecttwelevemonthplan, "field 'btn_selecttwelevemonthplan'", TextView.class);
        target.btn_selectsixmonthplan = Utils.findRequiredViewAsType(source, R.id.btn_selectsixmonthplan, "field 'btn_selectsixmonthplan'", TextView.class);
        target.btn_selectthreemonthplan = Utils.findRequiredViewAsType(source, R.id.btn_selectthreemonthplan, "field 'btn_selectthreemonthplan'", TextView.class);
        target.btn_selectweeklyplan = Utils.findRequiredViewAsType(source, R.id.btn_selectweeklyplan, "field 'btn_selectweeklyplan'", TextView.class);
        // linear_sale and linear_withoutSale must both exist in the layout, each as a LinearLayout
        // or a subclass.
        target.linear_sale = Utils.findRequiredViewAsType(source, R.id.linear_sale, "field 'linear_sale'", LinearLayout.class);
        target.linear_withoutSale = Utils.findRequiredViewAsType(source, R.id.linear_withoutSale, "field 'linear_withoutSale'", LinearLayout.class);
        target.btn_selecttwelevemonthsaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selecttwelevemonthsaleplan, "field 'btn_selecttwelevemonthsaleplan'", TextView.class);
        target.btn_selectsixmonthsaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectsixmonthsaleplan, "field 'btn_selectsixmonthsaleplan'", TextView.class);
        target.btn_selectthreemonthsaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectthreemonthsaleplan, "field 'btn_selectthreemonthsaleplan'", TextView.class);
        target.btn_selectweeklysaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectweeklysaleplan, "field 'btn_selectweeklysaleplan'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
