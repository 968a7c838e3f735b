/*
 * Reads the Google account, step and user code from the extras and adds one step fragment to the
 * container. Only the step-one fragment gets a tag, so onLocationSaved can find it later and
 * forward the chosen location. Both step fragments receive the account under "GoogleUserDetail".
 */
package cdff.mobileapp.container;

import app.profile.ProfileStepFragment;
import app.profile.RegistrationStep1Fragment2;

import listeners.GenderSelectListener;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.LocationResponseModel;

/**
 * Google One Tap registration, resumed at the "u_step" extra: "0" opens step one with the
 * "GoogleUserDetail" account, "2" opens the photo step for the user whose id is "u_code". Other
 * steps leave the screen empty. A location picked on step one's location screen is passed back to
 * step one.
 */
public class GoogleOneTapRegistrationContainer extends BaseActivity implements GenderSelectListener {

    FbUserDetailModel googleUser;
    String step, code;

    /**
     * The tag under which step one is added; onLocationSaved finds that fragment only through it.
     */
    private static final String STEP_ONE_TAG = "GOOGLEREG";

    private void showStepFragment(Fragment fragment, Bundle arguments, String tag) {
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment, tag);
        transaction.commit();
    }

    @Override
    public void onLocationSaved(LocationResponseModel location, String source) {
        Fragment stepOne = getFragmentManager().findFragmentByTag(STEP_ONE_TAG);
        // The check fails when step one is not showing, for example on the photo step, and the
        // location is then dropped.
        if (stepOne instanceof GenderSelectListener) {
            ((GenderSelectListener) stepOne).onLocationSaved(location, source);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_registration_activity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            googleUser = extras.getParcelable("GoogleUserDetail");
            step = extras.getString("u_step");
            code = extras.getString("u_code");
        }
        // After recreation the fragment manager has already restored the step fragment; without a
        // step nothing is shown.
        if (savedInstanceState != null || step == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("GoogleUserDetail", googleUser);
        if (step.equalsIgnoreCase("0")) {
            showStepFragment(new RegistrationStep1Fragment2(), arguments, STEP_ONE_TAG);
        } else if (step.equalsIgnoreCase("2")) {
            // The photo step reads the user id from a first-step response, so one is built holding
            // only the "u_code" id.
            FirstStepResponseModel stepOneResponse = new FirstStepResponseModel();
            stepOneResponse.setUId(code);
            arguments.putParcelable("Response", stepOneResponse);
            // Added without a tag, so location callbacks never reach this fragment.
            showStepFragment(new ProfileStepFragment(), arguments, null);
        }
    }
}
