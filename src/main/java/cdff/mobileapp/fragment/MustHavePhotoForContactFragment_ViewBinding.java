/*
 * Fills the fragment's three bound view fields from the inflated layout, and unbind nulls them
 * again so the fragment holds no views afterward.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class MustHavePhotoForContactFragment_ViewBinding implements Unbinder {
  private MustHavePhotoForContactFragment target;

  public MustHavePhotoForContactFragment_ViewBinding(MustHavePhotoForContactFragment target, View source) {
    this.target = target;
    // Each lookup fails at bind time if its id is missing from the layout or is not the given
    // type.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_must_have_photo_to_contact = Utils.findRequiredViewAsType(source, R.id.switch_must_have_photo_to_contact, "field 'switch_must_have_photo_to_contact'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    MustHavePhotoForContactFragment target = this.target;
    // A repeated unbind returns here, since the first call already cleared target.
    if (target == null) return;
    this.target = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.switch_must_have_photo_to_contact = null;
  }
}
