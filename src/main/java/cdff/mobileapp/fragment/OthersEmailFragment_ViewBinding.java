/*
 * Fills the fragment's three view fields from the inflated layout; each lookup requires a view of
 * that type under its id. unbind does nothing, so the fields keep their views.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class OthersEmailFragment_ViewBinding implements Unbinder {
  public OthersEmailFragment_ViewBinding(OthersEmailFragment target, View source) {
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_other_email = Utils.findRequiredViewAsType(source, R.id.switch_other_email, "field 'switch_other_email'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
  }
}
