/*
 * Connects the views of the basic-info edit layout to the fields of a BasicEditInfoFragment, and
 * later detaches them. The constructor looks up each view by id inside the given root view and
 * stores it, cast to its widget type, in the matching fragment field. unbind drops the fragment
 * reference and sets each of those fields back to null. The constructor must run against an
 * inflated root that holds all of these ids before the fragment reads any field, and unbind
 * belongs after that root is no longer in use.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

/**
 * ButterKnife pairs a binding with its target by adding _ViewBinding to the target's class name,
 * so this class name has to match BasicEditInfoFragment.
 */
public class BasicEditInfoFragment_ViewBinding implements Unbinder {
  /**
   * This is held only from construction until the first unbind; a null value marks the binding as
   * already released.
   */
  private BasicEditInfoFragment target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws if the id is absent from source
   * or the view is not of the requested class; the quoted text names the field in that error. The
   * assignments run in order, so a failure part way through leaves the earlier fields set and the
   * later ones untouched.
   */
  public BasicEditInfoFragment_ViewBinding(BasicEditInfoFragment target, View source) {
    this.target = target;

    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txt_heading'", TextView.class);
    // The quoted string is used only in the error message, so it must be changed by hand when a
    // field is renamed.
    target.spinner_maritalstaus = Utils.findRequiredViewAsType(source, R.id.spinner_maritalstatus, "field 'spinner_maritalstaus'", Spinner.class);
    target.spinner_height = Utils.findRequiredViewAsType(source, R.id.spinner_myheight, "field 'spinner_height'", Spinner.class);
    target.spinner_bodytype = Utils.findRequiredViewAsType(source, R.id.spinner_mybodytype, "field 'spinner_bodytype'", Spinner.class);
    target.spinner_haircolor = Utils.findRequiredViewAsType(source, R.id.spinner_myhaircolor, "field 'spinner_haircolor'", Spinner.class);
    target.spinner_eyecolor = Utils.findRequiredViewAsType(source, R.id.spinner_myeyecolor, "field 'spinner_eyecolor'", Spinner.class);
    target.spinner_ethinicty = Utils.findRequiredViewAsType(source, R.id.spinner_myethinicity, "field 'spinner_ethinicty'", Spinner.class);
    target.spinner_religion = Utils.findRequiredViewAsType(source, R.id.spinner_myreligion, "field 'spinner_religion'", Spinner.class);
    target.spinner_smoke = Utils.findRequiredViewAsType(source, R.id.spinner_mysmoke, "field 'spinner_smoke'", Spinner.class);
    target.spinner_drink = Utils.findRequiredViewAsType(source, R.id.spinner_mydrink, "field 'spinner_drink'", Spinner.class);
    target.spinner_educationlevel = Utils.findRequiredViewAsType(source, R.id.spinner_myeducationlevel, "field 'spinner_educationlevel'", Spinner.class);
    target.myProfession = Utils.findRequiredViewAsType(source, R.id.edit_myprofession, "field 'myProfession'", EditText.class);
    target.edit_otherReligion = Utils.findRequiredViewAsType(source, R.id.edit_otherreligion, "field 'edit_otherReligion'", EditText.class);
    target.spinner_lookingfor = Utils.findRequiredViewAsType(source, R.id.spinner_mylookingfor, "field 'spinner_lookingfor'", Spinner.class);
    target.spinner_havechildren = Utils.findRequiredViewAsType(source, R.id.spinner_myhavechildren, "field 'spinner_havechildren'", Spinner.class);
    target.spinner_wantchildren = Utils.findRequiredViewAsType(source, R.id.spinner_mywantchildren, "field 'spinner_wantchildren'", Spinner.class);
    target.spinner_relocationlist = Utils.findRequiredViewAsType(source, R.id.spinner_mywillingrelocate, "field 'spinner_relocationlist'", Spinner.class);
    // The cancel and save controls are bound as TextView, so the fragment can only call TextView
    // methods on them.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    // Each error_ field is a separate TextView beside its input; binding changes neither its
    // visibility nor its text.
    target.error_maritalstatus = Utils.findRequiredViewAsType(source, R.id.error_maritalstatus, "field 'error_maritalstatus'", TextView.class);
    target.error_myheight = Utils.findRequiredViewAsType(source, R.id.error_myheight, "field 'error_myheight'", TextView.class);
    target.error_bodytype = Utils.findRequiredViewAsType(source, R.id.error_bodytype, "field 'error_bodytype'", TextView.class);
    target.error_haircolor = Utils.findRequiredViewAsType(source, R.id.error_haircolor, "field 'error_haircolor'", TextView.class);
    target.error_eyecolor = Utils.findRequiredViewAsType(source, R.id.error_eyecolor, "field 'error_eyecolor'", TextView.class);
    target.error_ethinicity = Utils.findRequiredViewAsType(source, R.id.error_ethinicity, "field 'error_ethinicity'", TextView.class);
    target.error_religion = Utils.findRequiredViewAsType(source, R.id.error_religion, "field 'error_religion'", TextView.class);
    target.error_otherreligion = Utils.findRequiredViewAsType(source, R.id.error_otherreligion, "field 'error_otherreligion'", TextView.class);
    target.error_smoke = Utils.findRequiredViewAsType(source, R.id.error_smoke, "field 'error_smoke'", TextView.class);
    target.error_drink = Utils.findRequiredViewAsType(source, R.id.error_drink, "field 'error_drink'", TextView.class);
    target.error_educationlevel = Utils.findRequiredViewAsType(source, R.id.error_educationlevel, "field 'error_educationlevel'", TextView.class);
    target.error_profession = Utils.findRequiredViewAsType(source, R.id.error_profession, "field 'error_profession'", TextView.class);
    target.error_lookingfor = Utils.findRequiredViewAsType(source, R.id.error_lookingfor, "field 'error_lookingfor'", TextView.class);
    target.error_havechildren = Utils.findRequiredViewAsType(source, R.id.error_havechildren, "field 'error_havechildren'", TextView.class);
    target.error_wantchildren = Utils.findRequiredViewAsType(source, R.id.error_wantchildren, "field 'error_wantchildren'", TextView.class);
    target.error_relocate = Utils.findRequiredViewAsType(source, R.id.error_relocate, "field 'error_relocate'", TextView.class);
    // The card is bound as CardView, so the otherReligionCard view in the layout must be that
    // class or a subclass for the type check to pass.
    target.cardview_otherReligionCard = Utils.findRequiredViewAsType(source, R.id.otherReligionCard, "field 'cardview_otherReligionCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the fragment fields are nulled, so a
    // second unbind call returns at once instead of touching the fragment again.
    BasicEditInfoFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment lives
    // on; any fragment code that reads these fields after unbind sees null.
    target.txt_heading = null;
    target.spinner_maritalstaus = null;
    target.spinner_height = null;
    target.spinner_bodytype = null;
    target.spinner_haircolor = null;
    target.spinner_eyecolor = null;
    target.spinner_ethinicty = null;
    target.spinner_religion = null;
    target.spinner_smoke = null;
    target.spinner_drink = null;
    target.spinner_educationlevel = null;
    target.myProfession = null;
    target.edit_otherReligion = null;
    target.spinner_lookingfor = null;
    target.spinner_havechildren = null;
    target.spinner_wantchildren = null;
    target.spinner_relocationlist = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.error_maritalstatus = null;
    target.error_myheight = null;
    target.error_bodytype = null;
    target.error_haircolor = null;
    target.error_eyecolor = null;
    target.error_ethinicity = null;
    target.error_religion = null;
    target.error_otherreligion = null;
    target.error_smoke = null;
    target.error_drink = null;
    target.error_educationlevel = null;
    target.error_profession = null;
    target.error_lookingfor = null;
    target.error_havechildren = null;
    target.error_wantchildren = null;
    target.error_relocate = null;
    target.cardview_otherReligionCard = null;
  }
}
