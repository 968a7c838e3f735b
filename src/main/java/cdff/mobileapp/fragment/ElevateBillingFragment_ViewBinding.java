package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

/**
 * Binds the cancel button, save button and switch by id onto the fragment. Each id must exist in
 * the layout with the given view type.
 */
public class ElevateBillingFragment_ViewBinding implements Unbinder {
    public ElevateBillingFragment_ViewBinding(ElevateBillingFragment target, View source) {

        target.btn_cancel = Utils.d(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
        target.btn_save = Utils.d(source, R.id.savebtn, "field 'btn_save'", TextView.class);
        target.switch_elevate_billing = Utils.d(source, R.id.switch_elevate_billing, "field 'switch_elevate_billing'", SwitchCompat.class);
    }

}
