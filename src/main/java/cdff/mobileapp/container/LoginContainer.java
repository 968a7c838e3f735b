/*
 * Hosts LoginFragment in frameLoginLayout after resetting the SessionManager session. The
 * fromActivity, targetActivity, targetuserid and myprofile extras are copied into the fragment's
 * arguments. Location results and activity results are forwarded to the hosted fragments. Back
 * moves to LoginSignUPContainer instead of returning to the previous screen.
 */
package cdff.mobileapp.container;

import app.profile.LoginFragment;
import app.profile.FacebookRegistrationFragment;
import app.profile.FacebookLoginFragment;
import app.profile.RegistrationStep1Fragment;

import listeners.GenderSelectListener;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.LocationResponseModel;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

public class LoginContainer extends BaseActivity implements GenderSelectListener {
    /**
     * Filled from the intent extras with empty-string defaults; they stay null when the intent
     * carries no extras at all, and are passed on as null.
     */
    String fromActivity, targetActivity, targetUserId, myProfile;
    FragmentManager fragmentManager = getFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_signup_container);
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

        FacebookLoginFragment facebookLoginFragment = new FacebookLoginFragment();
        LoginFragment loginFragment = new LoginFragment();
        // Only on first creation; after recreation the fragment manager restores LoginFragment
        // together with its arguments.
        if (savedInstanceState == null) {
            addFragment(loginFragment);
        }
        PrefsUtils.getBoolean(this, "sharedpref_islogin", false);
        PrefsUtils.getString(this, "sharedpref_usertype", "");
    }

    /**
     * Arguments come from the fields, so onCreate must read the extras before calling this; the
     * fragment is added with no tag and no back-stack entry.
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
        try {
            Log.d("loginfrom===", result + fragmentTag);
            // "REG" goes to the fragment tagged REG and any other tag to the one tagged FBREG; if
            // no such fragment exists or it has another type, the exception is printed and the
            // result is dropped.
            if (fragmentTag.equalsIgnoreCase("REG")) {
                ((RegistrationStep1Fragment) getFragmentManager()
                        .findFragmentByTag("REG"))
                        .onLocationSelected(result, fragmentTag);
            } else {
                ((FacebookRegistrationFragment) getFragmentManager()
                        .findFragmentByTag("FBREG"))
                        .onLocationSelected(result, fragmentTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the fragment currently in frameLoginLayout; this throws if the
        // container is empty.
        getFragmentManager().findFragmentById(R.id.frameLoginLayout).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back always replaces this screen with LoginSignUPContainer, marked fromActivity splash,
        // and finishes this activity so it is not left on the stack.
        Intent intent = new Intent(LoginContainer.this, LoginSignUPContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", "splash");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }
}
