/*
 * Entry login and sign-up screen. It resets the SessionManager session, reads the same four
 * navigation extras as LoginContainer and hosts FacebookLoginFragment in frameLoginLayout with
 * those extras as arguments. Location and activity results are forwarded to the hosted fragments
 * as in LoginContainer. Back uses the default handling.
 */
package cdff.mobileapp.container;

import app.profile.FacebookRegistrationFragment;
import app.profile.FacebookLoginFragment;
import app.profile.RegistrationStep1Fragment;

import listeners.GenderSelectListener;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.LocationResponseModel;
import cdff.mobileapp.utility.SessionManager;

public class LoginSignUPContainer extends BaseActivity implements GenderSelectListener {
    String fromActivity, targetActivity, targetUserId, myProfile;
    FragmentManager fragmentManager = getFragmentManager();
    /**
     * Holds the most recently created instance; each onCreate overwrites it and onDestroy clears it.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_sign_up_main);
        // Assigned on every creation, including recreation after a configuration change.
        activity = this;
        try {
            SessionManager.getInstance(getApplicationContext()).reset();
        } catch (Exception ignored) {
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromActivity = extras.getString("fromActivity", "");
            targetActivity = extras.getString("targetActivity", "");
            targetUserId = extras.getString("targetuserid", "");
            myProfile = extras.getString("myprofile", "");
        }

        // Guarded so recreation does not add a second FacebookLoginFragment over the restored one.
        if (savedInstanceState == null) {
            FacebookLoginFragment facebookLoginFragment = new FacebookLoginFragment();
            addFragment(facebookLoginFragment);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points to this instance, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Builds arguments the same way as LoginContainer; with no intent extras all four values are
     * null.
     */
    private void addFragment(Fragment fragment) {
        FragmentManager fragManager = getFragmentManager();
        FragmentTransaction ft = fragManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", fromActivity);
        bundle.putString("targetActivity", targetActivity);
        bundle.putString("targetuserid", targetUserId);
        bundle.putString("myprofile", myProfile);
        fragment.setArguments(bundle);
        ft.add(R.id.frameLoginLayout, fragment);
        ft.commit();
    }

    @Override
    public void onLocationSaved(LocationResponseModel result, String fragmentTag) {
        // Unlike LoginContainer, nothing is caught here: a missing fragment or one of another type
        // makes this method throw.
        if (fragmentTag.equalsIgnoreCase("REG")) {
            ((RegistrationStep1Fragment) getFragmentManager().findFragmentByTag("REG"))
                    .onLocationSelected(result, fragmentTag);
        } else {
            ((FacebookRegistrationFragment) getFragmentManager().findFragmentByTag("FBREG"))
                    .onLocationSelected(result, fragmentTag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment in frameLoginLayout; this throws if the container
        // is empty.
        getFragmentManager().findFragmentById(R.id.frameLoginLayout).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Default handling, which finishes this activity.
        super.onBackPressed();
    }
}
