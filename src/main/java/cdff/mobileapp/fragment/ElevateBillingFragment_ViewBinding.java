/*
 * Connects the three annotated view fields of ElevateBillingFragment to views in the inflated
 * layout and clears them again on unbind. findRequiredViewAsType throws when an id is missing or
 * the view has another type, naming the field in its message.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class ElevateBillingFragment_ViewBinding implements Unbinder {
    private ElevateBillingFragment target;

    public ElevateBillingFragment_ViewBinding(ElevateBillingFragment target, View source) {
        this.target = target;
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
        target.switch_elevate_billing = Utils.findRequiredViewAsType(source, R.id.switch_elevate_billing, "field 'switch_elevate_billing'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        ElevateBillingFragment target = this.target;
        // A second unbind finds target already null and returns, so repeated calls do nothing.
        if (target == null) return;
        this.target = null;
        target.btn_cancel = null;
        target.btn_save = null;
        target.switch_elevate_billing = null;
    }
}
