/*
 * Assigns the cancel and save TextView fields of AccountSettingAgeFragment from the views with ids
 * cancelbtn and savebtn. The spinners are looked up separately in bindSpinners.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class AccountSettingAgeFragment_ViewBinding implements Unbinder {
	@Override
	public void unbind() {
	}
	public AccountSettingAgeFragment_ViewBinding(AccountSettingAgeFragment fragment, View source) {
		fragment.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
		fragment.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
	}
}
