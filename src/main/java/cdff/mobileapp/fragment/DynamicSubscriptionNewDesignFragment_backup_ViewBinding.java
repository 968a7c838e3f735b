/*
 * Binds views from an inflated layout into the fields of a
 * DynamicSubscriptionNewDesignFragment_backup in ButterKnife's Unbinder form. The constructor
 * looks up each view by id and assigns it to a field, and unbind does nothing.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class DynamicSubscriptionNewDesignFragment_backup_ViewBinding implements Unbinder {
  public DynamicSubscriptionNewDesignFragment_backup_ViewBinding(
      DynamicSubscriptionNewDesignFragment_backup target, View source) {
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView,"field 'recycleView'", RecyclerView.class);
    target.plan_image = Utils.findRequiredViewAsType(source, R.id.plan_image,"field 'plan_image'", ImageView.class);
    target.subscription_text = Utils.findRequiredViewAsType(source, R.id.subscription_text,"field 'subscription_text'", TextView.class);
    // The field name and the layout id differ here: scrollView_parent is filled from
    // R.id.scrollview, so renaming either side must keep this pairing.
    target.scrollView_parent = Utils.findRequiredViewAsType(source, R.id.scrollview,"field 'scrollView_parent'", ScrollView.class);
    target.terms_plan_text = Utils.findRequiredViewAsType(source, R.id.terms_plan_text,"field 'terms_plan_text'",TextView.class);
    target.btn_rl_continue = Utils.findRequiredViewAsType(source, R.id.btn_rl_continue,"field 'btn_rl_continue'",RelativeLayout.class);

  }

  /**
   * No target is kept and nothing is reset, so the fields keep pointing at these views after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
