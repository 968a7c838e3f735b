/*
 * ButterKnife binder for RegistrationStep6Fragment that assigns its relocation spinner, four text
 * inputs, photo list and add-photo label from the inflated view.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class RegistrationStep6Fragment_ViewBinding implements Unbinder {

  public RegistrationStep6Fragment_ViewBinding(RegistrationStep6Fragment target, View source) {
    // Each lookup throws if its id is missing or the view has another type, so binding stops at
    // the first failure.
    target.spinner_relocation = Utils.findRequiredViewAsType(source, R.id.spinner_relocate, "field 'spinner_relocation'", Spinner.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.eText_headline, "field 'headline'", EditText.class);
    target.intersts = Utils.findRequiredViewAsType(source, R.id.eText_interest, "field 'intersts'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.eText_profiledescription, "field 'description'", EditText.class);
    target.firstDate = Utils.findRequiredViewAsType(source, R.id.eText_firstdate, "field 'firstDate'", EditText.class);
    target.rcv_uploadpic = Utils.findRequiredViewAsType(source, R.id.uploadPicRecycleView, "field 'rcv_uploadpic'", RecyclerView.class);
    target.btnAddProfilePhoto = Utils.findRequiredViewAsType(source, R.id.txtAddProfilePhoto, "field 'btnAddProfilePhoto'", TextView.class);
  }

  /**
   * Does nothing. No target reference is kept, so all seven fields stay assigned after unbinding.
   */
  @Override
  public void unbind() {}
}
