package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class MustHavePhotoForContactFragment_ViewBinding implements Unbinder {
  public MustHavePhotoForContactFragment_ViewBinding(MustHavePhotoForContactFragment target, View source) {
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_must_have_photo_to_contact = Utils.findRequiredViewAsType(source, R.id.switch_must_have_photo_to_contact, "field 'switch_must_have_photo_to_contact'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
