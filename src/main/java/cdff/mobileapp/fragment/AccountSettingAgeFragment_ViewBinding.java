package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a;

import cdff.mobileapp.R;

public class AccountSettingAgeFragment_ViewBinding implements Unbinder {
	@Override
	public void unbind() {
	}
	/**
	 * Binds only the cancel and save buttons. The age spinners are looked up in bindSpinners, and
	 * unbind() clears nothing.
	 */
	public AccountSettingAgeFragment_ViewBinding(AccountSettingAgeFragment fragment, View source) {
		fragment.btn_cancel = a.d(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
		fragment.btn_save = a.d(source, R.id.savebtn, "field 'btn_save'", TextView.class);
	}
}
