/*
 * Resumes a registration flow at the step named in the intent. Step "0" shows
 * FacebookRegistrationFragment with the Facebook user details, and steps "1" to "6" show the
 * matching step fragment with a FirstStepResponseModel whose id is the passed code. Location picks
 * come back through onLocationSaved, which forwards them to the fragment tagged "REG" or "FBREG"
 * by the search type.
 */
package cdff.mobileapp.container;

import app.profile.FacebookRegistrationFragment;
import app.profile.RegistrationStep1Fragment;
import app.profile.RegistrationStep2Fragment;
import app.profile.RegistrationStep2Fragment2;
import app.profile.RegistrationStep4Fragment;
import app.profile.LifestyleFragment;
import app.profile.RegistrationStep6Fragment;
import app.profile.RegistrationStep6Fragment2;

import listeners.GenderSelectListener;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.LocationResponseModel;

public class FacebookRegistrationContainer extends BaseActivity implements GenderSelectListener {

    /**
     * Filled from the intent extras in onCreate and left null when there are none.
     */
    FbUserDetailModel fbUserDetail;
    String step,code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_registration_activity);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){

            fbUserDetail=bundle.getParcelable("FbUserDetail");
            step=bundle.getString("u_step");
            code=bundle.getString("u_code");
        }
        // After recreation the fragment manager restores the shown fragment, so nothing is added
        // again.
        if(savedInstanceState!=null)
            return;

        // "0" starts at the Facebook form; any other value walks the numbered steps, e.g. "3"
        // shows RegistrationStep4Fragment, and a value outside "1" to "6" adds no fragment.
        if(step.equalsIgnoreCase("0"))
            showFbRegistrationFragment(new FacebookRegistrationFragment(),fbUserDetail);
        else {
            FirstStepResponseModel firstStepResponseModel=new FirstStepResponseModel();
            // The step fragments get this model with only its UId set, taken from u_code.
            firstStepResponseModel.setUId(code);
            try {
                if(step.equalsIgnoreCase("1")){
                    showStepFragment(new RegistrationStep2Fragment(),firstStepResponseModel);
                }
               else if(step.equalsIgnoreCase("2")){
                    showStepFragment(new RegistrationStep2Fragment2(),firstStepResponseModel);
                }
               else if(step.equalsIgnoreCase("3")){
                    showStepFragment(new RegistrationStep4Fragment(),firstStepResponseModel);
                }
               else if(step.equalsIgnoreCase("4")){
                    showStepFragment(new LifestyleFragment(),firstStepResponseModel);
                }
               else if(step.equalsIgnoreCase("5")){
                    showStepFragment(new RegistrationStep6Fragment(),firstStepResponseModel);
                }
               else if(step.equalsIgnoreCase("6")){
                    showStepFragment(new RegistrationStep6Fragment2(),firstStepResponseModel);
                }
            }catch (Exception ex){ex.printStackTrace();}
        }
    }
    /**
     * Tagged "FBREG" so onLocationSaved can find this fragment later.
     */
    private void showFbRegistrationFragment(Fragment fragment, FbUserDetailModel fbUserDetailModel) {

        FragmentTransaction fragmentTransaction =getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("FbUserDetail",fbUserDetailModel);
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.content_frame, fragment, "FBREG");
        fragmentTransaction.commit();
    }
    /**
     * Step fragments get both the response model and the Facebook details, and are added without a
     * tag.
     */
    private void showStepFragment(Fragment fragment, FirstStepResponseModel responseModel) {

        FragmentTransaction fragmentTransaction =getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response",responseModel);
        bundle.putParcelable("FbUserDetail",fbUserDetail);

        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.content_frame, fragment);
        fragmentTransaction.commit();
    }
    @Override
    public void onLocationSaved(LocationResponseModel locationResponseModel, String location_search_type) {
        // Type "REG", in any case, goes to the fragment tagged "REG"; every other type goes to the
        // one tagged "FBREG".
        if (location_search_type.equalsIgnoreCase("REG")){
            RegistrationStep1Fragment fragment= (RegistrationStep1Fragment)getFragmentManager().findFragmentByTag("REG");
            fragment.onLocationSelected(locationResponseModel,location_search_type);
        }else{
            FacebookRegistrationFragment fragment = (FacebookRegistrationFragment) getFragmentManager().findFragmentByTag("FBREG");
            fragment.onLocationSelected(locationResponseModel, location_search_type);

        }
    }
}
