/*
 * Looks up the six views of the superlike purchase screen in the given root view and assigns them
 * to the matching SuperlikeListFragment fields on construction. A missing id or wrong view type
 * throws an IllegalStateException naming the field, and unbind changes nothing.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class SuperlikeListFragment_ViewBinding implements Unbinder {
    public SuperlikeListFragment_ViewBinding(SuperlikeListFragment target, View source) {
        target.btn_selectonesuperlikeplan = Utils.findRequiredViewAsType(source, R.id.btn_selectonesuperlikeplan, "field 'btn_selectonesuperlikeplan'", TextView.class);
        target.btn_selectsixsuperlikeplan = Utils.findRequiredViewAsType(source, R.id.btn_selectsixsuperlikeplan, "field 'btn_selectsixsuperlikeplan'", TextView.class);
        target.btn_selectthreesuperlikeplan = Utils.findRequiredViewAsType(source, R.id.btn_selectthreesuperlikeplan, "field 'btn_selectthreesuperlikeplan'", TextView.class);
        // This id is required too, so the superlike layout must contain it.
        target.btn_selectweeklysaleplan = Utils.findRequiredViewAsType(source, R.id.btn_selectweeklysaleplan, "field 'btn_selectweeklysaleplan'", TextView.class);
        target.headingText = Utils.findRequiredViewAsType(source, R.id.headingText, "field 'headingText'", TextView.class);
        target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.descriptionContent, "field 'descriptionContent'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
