/*
 * Shows and edits the user's e-mail address and three notification switches, all backed by a
 * server profile. When the activity is created, the fragment checks the network, fetches the
 * profile and copies its e-mail and flags into the views. Save writes the views back into that
 * same UserProfile object, serializes the whole object as JSON and posts it. On a reply without an
 * error, the fragment pops itself off the back stack. A stored user type of "0" also makes the
 * layout's banner ad visible and loads an ad.
 */
package cdff.mobileapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AppUtils;
import cdff.mobileapp.utility.NetworkUtils;
import cdff.mobileapp.utility.PrefUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.nio.charset.Charset;

/**
 * Extends the AndroidX Fragment, while the other fragments in this package extend the platform
 * android.app.Fragment.
 */
public class EmailNotificationsFragment extends Fragment {
	
	/**
	 * Set from the "LoggedInUserID" argument in onCreateView, and null when the fragment has no
	 * arguments.
	 */
	String userId;
	/**
	 * Read from the "usertypepref" preferences with an empty default, so only a stored "0" turns
	 * the ad on.
	 */
	String userType;
	@BindView(R.id.cancelbtn)
	TextView btn_cancel;
	@BindView(R.id.savebtn)
	TextView btn_save;
	@BindView(R.id.eText_useremail)
	EditText eText_useremail;
	@BindView(R.id.switch_favadded)
	SwitchCompat switch_favadded;
	@BindView(R.id.switch_ReceivedWink)
	SwitchCompat switch_ReceivedWink;
	@BindView(R.id.switch_receivedmsg)
	SwitchCompat switch_receivedmsg;
	/**
	 * Read from preferences in onActivityCreated, defaulting to an empty string, and passed with
	 * both requests.
	 */
	String firebaseToken;
	ApiService apiService;

	/**
	 * Filled only by a successful load. Saving sends this same instance with the edited fields, so
	 * any other fields go back exactly as loaded.
	 */
	UserProfile userProfile;
	
	/**
	 * Fetches the profile and fills the views. Each field is set inside its own try, so a null
	 * field leaves only that view at its layout default.
	 */
	private void loadEmailSettings() {
		AppUtils.showLoader(getActivity());
		apiService.login("TRUE", "21.6", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken).enqueue(new retrofit2.Callback<UserProfile>() {
			@Override
			public void onFailure(retrofit2.Call<UserProfile> call, Throwable t) {
				// On a network failure the loader is hidden and userProfile stays null, so the
				// save button stays inert.
				try {
					call.cancel();
					AppUtils.hideLoader();
				} catch (Exception e) {
				}
			}
			@Override
			public void onResponse(retrofit2.Call<UserProfile> call, retrofit2.Response<UserProfile> response) {

				AppUtils.hideLoader();
				try {
					// A body whose error is null counts as success. A null body throws, the outer
					// catch swallows it, and the views stay untouched.
					if (response.a().getError()==null) {
						userProfile=response.a();
						// The e-mail arrives Base64-encoded
						try {
							// Any decode failure, such as a null encoded e-mail, is ignored and
							// leaves the decoded e-mail unset.
							byte[] d1 = Base64.decode(userProfile.getEncodedEmail().toString(), Base64.DEFAULT);
							String Ed1=new String(d1, Charset.forName("UTF-8"));;
							userProfile.setDecodedEmail(Ed1);
						} catch (Exception e) {
						}
						
						try {
							eText_useremail.setText(userProfile.getEmail());
						} catch (Exception e) {
						}
						try {
							// A flag of "1", in any case, checks the switch and any other string
							// clears it. A null flag throws and leaves the switch as it was.
							if(userProfile.getReceivedMsgFlag().equalsIgnoreCase("1")){
								switch_receivedmsg.setChecked(true);
							}else{
								switch_receivedmsg.setChecked(false);
							}
						} catch (Exception e) {
						}
						try {
							if(userProfile.getFavAddedFlag().equalsIgnoreCase("1")){
								switch_favadded.setChecked(true);
							}else{
								switch_favadded.setChecked(false);
							}
						} catch (Exception e) {
						}
	                      // Wink is stored as "Yes"/"No" rather than "1"/"0", matching what save
	                      // writes back. Because it has no try of its own, a null value here falls
	                      // to the outer catch.
	                      if(userProfile.getReceivedWink().equalsIgnoreCase("Yes")){
							  switch_ReceivedWink.setChecked(true);
						  }else{
							  switch_ReceivedWink.setChecked(false);
						  }
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Posts the whole profile as a Gson-built JSON body, so it depends on a prior load having set
	 * userProfile; the save button's null check ensures that.
	 */
	private void saveEmailSettings() {
		AppUtils.showLoader(getActivity());
		com.google.gson.Gson gson = new com.google.gson.Gson();
		okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), gson.toJson(userProfile).toString());
		apiService.updateAccountSettings("TRUE", "21.6", "1", "0", "10", "28", "zz_pg_account_setting.php", userId, "", firebaseToken,body).enqueue(new retrofit2.Callback<UserProfile>() {
			@Override
			public void onFailure(retrofit2.Call<UserProfile> call, Throwable t) {
				try {
					call.cancel();
					AppUtils.hideLoader();
				} catch (Exception e) {
				}
			}
			@Override
			public void onResponse(retrofit2.Call<UserProfile> call, retrofit2.Response<UserProfile> response) {

				AppUtils.hideLoader();
				try {
					// A non-2xx reply does nothing beyond hiding the loader.
					if (response.isSuccessful()) {
						if (response.a().getError() ==null) {
							try {
								// The shared loader is dismissed again before the screen is left.
								if (AppUtils.loader != null) {
									AppUtils.loader.dismiss();
								}
							} catch (Exception e) {
							}
							logout();
						} else {
							// A server error sends the user back to the login screen
							if (!response.a().getError().getMessage().toString().equalsIgnoreCase("")) {
								AppUtils.hideLoader();
								Intent i = new Intent(getActivity(), LoginContainer.class);
								Bundle bundle1=new Bundle();
								bundle1.putString("fromActivity","logout");
								// NEW_TASK combined with CLEAR_TASK removes every existing
								// activity in the task, so pressing back cannot return to this
								// screen.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								i.putExtras(bundle1);
								startActivity(i);
							}
						}
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Leaves this screen by popping the back stack, then records "othrpage" as the current page.
	 * Both cancel and a successful save go through here.
	 */
	private void logout() {
		getFragmentManager().popBackStack();
		saveCurrentPageOther();
	}

	private void saveCurrentPageOther() {
		PrefUtils.setString(getActivity(), "sharedpref_currentpage", "othrpage");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Bundle bun = getArguments();

		if (bun != null) {
			try {
				userId = bun.getString("LoggedInUserID");
				String loggedInUserGender = bun.getString("LoggedInUserGender");
			} catch (Exception e) {

			}
		}

		// The preferences are reached through the Facebook SDK's application context rather than
		// through the fragment's own context.
		SharedPreferences sp = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE );
		userType = sp.getString("userType", "");

		View view = inflater.inflate(R.layout.email_notifications, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		apiService = ApiClient.getClient(getActivity()).d(ApiService.class);
		firebaseToken = PrefUtils.getString(getActivity(), "firebase_token", "");

		// Only a stored user type of "0" shows an ad. The ad loads into the layout's adView, which
		// getView() can reach because onCreateView has already returned.
		if (userType!=null&&userType.equalsIgnoreCase("0")){
			com.google.android.gms.ads.AdView mAdView;

			Log.d("usertype",""+userType);
			mAdView =new com.google.android.gms.ads.AdView(getActivity());
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
			MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) getView().findViewById(R.id.adView);
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder()
					.build();

			adView.loadAd(adRequest);
		}

		// Marks this screen as the current page; logout overwrites the value with "othrpage" on
		// the way out.
		PrefUtils.setString(getContext(), "sharedpref_currentpage", "accountsetting_email_notifications");

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
			}
		});
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored until a load has succeeded, since there is no profile to update
				// yet.
				if (userProfile == null) {
					return;
				}
				// Switch states map to "1"/"0" for the two flags and "Yes"/"No" for wink, the same
				// encodings that the load reads.
				userProfile.setEmail(eText_useremail.getText().toString().trim());

				if(switch_favadded.isChecked()){
					userProfile.setFavAddedFlag("1");
				}else{
					userProfile.setFavAddedFlag("0");
				}

				if(switch_receivedmsg.isChecked()){
					userProfile.setReceivedMsgFlag("1");
				}else{
					userProfile.setReceivedMsgFlag("0");
				}

				if(switch_ReceivedWink.isChecked()){
					userProfile.setReceivedWink("Yes");
				}else{
					userProfile.setReceivedWink("No");
				}
				try {
					if (new NetworkUtils(getActivity()).isNetworkAvailable()) {
						saveEmailSettings();
					} else {
						AppUtils.showNoInternet(getActivity());
					}
				} catch (Exception e) {

				}
			}
		});
		// The listeners are attached before the load starts, so a save tap that arrives before the
		// reply hits the null-profile guard.
		try {
			if (new NetworkUtils(getActivity()).isNetworkAvailable()) {
				loadEmailSettings();
			} else {
				AppUtils.showNoInternet(getActivity());
			}
		} catch (Exception e) {

		}
	}


}
