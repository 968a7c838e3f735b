package cdff.mobileapp.container;

import app.profile.ProfileStepFragment;
import app.profile.RegistrationStep1Fragment2;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;

/**
 * Google One Tap registration, resumed at the "u_step" extra: "0" opens step one with the
 * "GoogleUserDetail" account, "2" opens the photo step for the user whose id is "u_code". Other
 * steps leave the screen empty.
 */
public class GoogleOneTapRegistrationContainer extends BaseActivity {

    FbUserDetailModel googleUser;
    String step, code;

    private void showStepFragment(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            googleUser = extras.getParcelable("GoogleUserDetail");
            step = extras.getString("u_step");
            code = extras.getString("u_code");
        }
        if (savedInstanceState != null || step == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("GoogleUserDetail", googleUser);
        if (step.equalsIgnoreCase("0")) {
            showStepFragment(new RegistrationStep1Fragment2(), arguments);
        } else if (step.equalsIgnoreCase("2")) {
            FirstStepResponseModel stepOneResponse = new FirstStepResponseModel();
            stepOneResponse.setUId(code);
            arguments.putParcelable("Response", stepOneResponse);
            showStepFragment(new ProfileStepFragment(), arguments);
        }
    }
}
