/*
 * Attaches the cancel and save controls and the two block checkboxes of the settings layout to
 * BlockSmokersandDrinkers on construction; a missing id or a wrong view type throws.
 * ButterKnife.bind in that fragment's onCreateView finds this class by name. unbind leaves the
 * fields set.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class BlockSmokersandDrinkers_ViewBinding implements Unbinder {
  public BlockSmokersandDrinkers_ViewBinding(BlockSmokersandDrinkers target, View source) {
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.checkbox_blocksmokers = Utils.findRequiredViewAsType(source, R.id.checkbox_blocksmokers, "field 'checkbox_blocksmokers'", AppCompatCheckBox.class);
    target.checkbox_blockdrinkers = Utils.findRequiredViewAsType(source, R.id.checkbox_blockdrinkers, "field 'checkbox_blockdrinkers'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
