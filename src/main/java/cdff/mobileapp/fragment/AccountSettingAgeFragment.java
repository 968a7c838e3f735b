/*
 * Edits the from and to age range in the user's account settings. After the view is created,
 * onActivityCreated binds the spinners, may set up consent and a banner ad for users of type "0",
 * and fetches the user's settings. The two dropdown lists are requested only after that reply
 * arrives, because each request sends the current age value from the fetched settings. Each
 * dropdown reply fills its spinner with labels and selects the item whose key matches the server's
 * selected value. Later spinner picks write the chosen key back into the shared accountSettings
 * object, and save posts that whole object as JSON and closes the screen on success.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.b.UserProfile;
import cdff.mobileapp.b.DropdownItem;
import cdff.mobileapp.b.DropdownListResponse;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountSettingAgeFragment extends Fragment {
	private ConsentManager consentManager;
	@BindView(R.id.cancelbtn)
	TextView btn_cancel;
	@BindView(R.id.savebtn)
	TextView btn_save;
	ApiService apiService;
	String loggedInUserId;
	/**
	 * Shared by every callback and listener: filled by loadAccountSettings, its age keys updated
	 * by the dropdown replies and spinner picks, and serialized whole on save. It is null until
	 * the first reply.
	 */
	UserProfile accountSettings;
	Spinner fromAgeSpinner;
	Spinner toAgeSpinner;
	/**
	 * Kept parallel to the spinner adapters, so spinner position i maps to the key of item i in
	 * this list.
	 */
	List<DropdownItem> fromAgeItems;
	List<DropdownItem> toAgeItems;
	String firebaseToken;
	/**
	 * Read in onCreateView from shared preferences; only the value "0" turns on the consent and ad
	 * code.
	 */
	String userType;

	/**
	 * Pops this fragment off the parent's back stack, then records "othrpage" as the current page,
	 * replacing the "accountsettingage" value set on creation.
	 */
	private void closeScreen() {
		getParentFragmentManager().popBackStack();
		this.saveCurrentPage();
	}

	private void loadAccountSettings() {
		DialogUtils.showProgress(K());
		// The user id and Firebase token must already be set; they come from onCreateView and
		// onActivityCreated.
		apiService.getUserDetails("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php",
				loggedInUserId, "1", "", firebaseToken).enqueue(new Callback<UserProfile>() {
			@Override
			public void onFailure(Call<UserProfile> call, Throwable ex) {
				try {
					call.cancel();
					DialogUtils.hideProgress();
				} catch (Exception ignored) {
				}
			}

			@Override
			public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
				DialogUtils.hideProgress();
				try {
					// A reply is used only when it carries no error object; any exception here is
					// swallowed, which leaves both dropdowns empty.
					if(response.a().getError() == null) {
						accountSettings = response.a();
						// The server sends this value Base64-encoded; store the decoded text
						try {
							// Flag 0 is Base64.DEFAULT. If decoding fails, the value is left as
							// received.
							byte[] data = Base64.decode(accountSettings.getEncodedValue()
																		   .toString(), 0);
							String s = new String(data, Charset.forName("UTF-8"));
							accountSettings.setEncodedValue(s);
						}
						catch (Exception e) {
						}
						// Both dropdown requests start only now, because each sends an age value
						// taken from accountSettings.
						loadFromAgeOptions();
						loadToAgeOptions();
					}
				} catch (Exception ignored) {
				}
			}
		});
	}
	/**
	 * Requests the "agefrom" list, sending the current from-age. A failure only cancels the call,
	 * so the spinner stays empty.
	 */
	private void loadFromAgeOptions() {
		apiService.getDropdown("TRUE", "26.7", "1",
				loggedInUserId, "10", "28", accountSettings.getAgeFrom(),
				"account_setting", "zz_pg_app_dropdown_test.php", "agefrom").enqueue
				(
				 new Callback<DropdownListResponse>() {
					 @Override
					 public void onFailure(Call<DropdownListResponse> call, Throwable ex) {
						 try {
							 call.cancel();
						 } catch (Exception ignored) {
						 }
					 }

					 @Override
					 public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
						 DropdownListResponse responseItems = response.a();
						 ArrayList<String> keyList = null;
						 try {
							 fromAgeItems = responseItems.getItems();
							 keyList = buildKeyList(fromAgeItems);
							 ArrayList<String> labelList = buildLabelList(fromAgeItems);
							 ArrayAdapter arrayAdapter = new ArrayAdapter(K(), R.layout.spinnertextview,
																		  labelList);
							 arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
							 fromAgeSpinner.setAdapter(arrayAdapter);
						 } catch (Exception ignored) {
						 }
						 // If the adapter step failed, keyList is still null and this block throws
						 // and is skipped. Storing the matched key means accountSettings holds a
						 // key from the list even before the user touches the spinner.
						 try {
							 int selIdx = findMatchingIndex(keyList, responseItems.getSelectedValue());
							 fromAgeSpinner.setSelection(selIdx);
							 accountSettings.setAgeFrom(fromAgeItems.get(selIdx)
															.getKey());
						 } catch (Exception ignored) {
						 }
					 }
				 }
				);
	}
	private void loadToAgeOptions() {
		apiService.getDropdown("TRUE", "26.7", "1",
					  loggedInUserId, "10", "28", accountSettings.getAgeTo(), "account_setting",
					  "zz_pg_app_dropdown_test.php", "ageto").enqueue(new Callback<DropdownListResponse>() {
			@Override
			public void onFailure(Call<DropdownListResponse> apiCall, Throwable throwable) {
				try {
					apiCall.cancel();
				} catch (Exception ignored) {
				}
			}
			@Override
			public void onResponse(Call<DropdownListResponse> apiCall, Response<DropdownListResponse> apiResponse) {
				try {
					DropdownListResponse toAgeResponseItems = apiResponse.a();
					ArrayList<String> keyList = null;
					try {
						toAgeItems = toAgeResponseItems.getItems();
						keyList = buildKeyList(toAgeItems);
						ArrayList<String> labelList = buildLabelList(toAgeItems);
						ArrayAdapter arrayAdapter = new ArrayAdapter(K(), R.layout.spinnertextview, labelList);
						arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
						toAgeSpinner.setAdapter(arrayAdapter);
					} catch (Exception ignored) {
					}
					// Storing the matched key keeps accountSettings in step with what the spinner
					// shows.
					int selIdx = findMatchingIndex(keyList, toAgeResponseItems.getSelectedValue());
					toAgeSpinner.setSelection(selIdx);
					if(accountSettings != null)
						accountSettings.setAgeTo(toAgeItems.get(selIdx).getKey());
				}catch (Exception ignored) {
                }
			}
		});
	}
	/**
	 * Builds the keys in item order, so an index into this list is also an index into the item
	 * list and the spinner.
	 */
	private ArrayList<String> buildKeyList(List<DropdownItem> ageItemList) {
		ArrayList<String> keyList = new ArrayList();
		keyList.clear();
		for(DropdownItem ti : ageItemList)
			keyList.add(ti.getKey());
		return keyList;
	}
	/**
	 * Labels come out in the same order as buildKeyList's keys and are what the spinner displays.
	 */
	private ArrayList<String> buildLabelList(List<DropdownItem> ageItemList) {
		ArrayList<String> labelList = new ArrayList();
		labelList.clear();
		for(DropdownItem ti : ageItemList)
			labelList.add(ti.getLabel());
		return labelList;
	}
	// Returns the list size when no key matches
	private int findMatchingIndex(ArrayList<String> keyList, String key) {
		// List keys are trimmed before the case-insensitive compare, but the wanted key is not.
		// For example, keys " 18", "25", "30" with key "25" give 1, while key "40" gives 3.
		int selIdx = keyList.size();
		for (int i = 0; i <= keyList.size() - 1; i++) {
			if (keyList.get(i)
					   .trim()
					   .equalsIgnoreCase(key)) {
				selIdx = i;
				break;
			}
		}
		return selIdx;
	}
	private void bindSpinners() {
		// getView() is non-null only after onCreateView returns, so this must run from
		// onActivityCreated or later.
		fromAgeSpinner = getView().findViewById(R.id.spinner_fromage);
		toAgeSpinner = getView().findViewById(R.id.spinner_toage);
	}
	private void saveAccountSettings() {
		DialogUtils.showProgress(K());
		Gson js = new Gson();
		// Gson turns the whole accountSettings object into the JSON body, including its current
		// age keys and its decoded value.
		RequestBody params = RequestBody.create(MediaType
													  .parse("application/json; charset=utf-8"),
												  js.toJson(accountSettings)
														.toString());
		apiService.saveAccountSetting("TRUE", "26.7", "1", "0", "10",
					  "28", "zz_pg_account_setting.php", loggedInUserId, "", firebaseToken,
					  params).enqueue(new Callback<UserProfile>() {
			@Override
			public void onFailure(Call<UserProfile> apiCall, Throwable throwable) {
				try {
					apiCall.cancel();
					DialogUtils.hideProgress();
				} catch (Exception ignored) {
				}
			}
			@Override
			public void onResponse(Call<UserProfile> apiCall, Response<UserProfile> apiResponse) {
				DialogUtils.hideProgress();
				try {
					// The else below pairs with the getError() == null check. The login screen
					// therefore opens only for a successful HTTP reply whose error carries a
					// non-empty message.
					if(apiResponse.isSuccessful())
						if(apiResponse.a().getError() == null)
						{
							// The listener is optional; the screen closes whether or not it is
							// set.
							if(DialogUtils.settingsListener != null)
								DialogUtils.settingsListener.onSettingsSaved();
							closeScreen();
						}
					else if(!apiResponse.a()
											  .getError()
											  .getMessage()
											  .toString()
											  .equalsIgnoreCase("")){
						DialogUtils.hideProgress();
						// The flags start the login screen in a new task and clear the existing
						// one, with fromActivity set to "logout".
						Intent lobby = new Intent(K(), LoginContainer.class);
						Bundle args = new Bundle();
						args.putString("fromActivity", "logout");
						lobby.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						lobby.putExtras(args);
						startActivity(lobby);
					}
				} catch (Exception ignored) {
				}
			}
		});
	}

	private void saveCurrentPage() {
		PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		apiService = ApiClient.getClientFor(K()).d(ApiService.class);

		consentManager = ConsentManager.getInstance(K().getApplicationContext());
		// userType is "" when the preference is missing, so without a stored "0" none of the ad
		// code runs.
		if(userType != null && userType.equalsIgnoreCase("0")){
				// The ads SDK is initialized inside this callback, and only when canRequestAds is
				// true. A status, when one is given, is logged with its error code.
				consentManager.gatherConsent(K(), status -> {
				if (status != null)
					Log.d("CONSENT", String.format("%s: %s", status.getErrorCode(), status.getMessage()));
				if (consentManager.canRequestAds())
					MobileAds.initialize(K(), initializationStatus -> {
					});
			});
			Log.d("usertype", userType + "");
			if(consentManager.canRequestAds()){
				BaseAdView adView = new AdView(K());
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(this.getResources().getString(R.string.admob_unit_id));
				// The banner comes from the adView in the layout and is made visible only on this
				// path.
				AdView mAdView = (AdView)this.getView().findViewById(R.id.adView);
				mAdView.setVisibility(View.VISIBLE);
				AdRequest mAdRequest = new AdRequest.Builder().build();
				mAdView.loadAd(mAdRequest);
			}
		}
		// The spinners must be bound before the listeners below are attached and before the
		// dropdown replies fill them.
		bindSpinners();
		firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");
		try {
			if (new NetworkChecker(K()).isConnected())
				loadAccountSettings();
			else
				DialogUtils.showNoInternetDialog(K());
		} catch (Exception ignored) {
		}
		// Marks this page as current; closeScreen overwrites the value.
		PrefsHelper.putString(getContext(), "sharedpref_currentpage", "accountsettingage");
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				closeScreen();
			}
		});
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					if (new NetworkChecker(K()).isConnected())
						saveAccountSettings();
					else
						DialogUtils.showNoInternetDialog(K());
				} catch (Exception ignored) {
				}
			}
		});
		// Each pick stores that item's key. The index lines up with fromAgeItems because the
		// adapter was built from the same list.
		fromAgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
				try {
					((TextView)adapterView.getChildAt(0)).setTextColor(getResources().getColor(
					 R.color.blueColorBackground));
					accountSettings.setAgeFrom(fromAgeItems.get(index).getKey());
				} catch (Exception ignored) {
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {}
		});
		// Works like the from-age listener, but against toAgeItems.
		toAgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
				try {
					((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(
					 R.color.blueColorBackground));
					accountSettings.setAgeTo(toAgeItems.get(index)
												  .getKey());
				} catch (Exception ignored) {
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// LoggedInUserID from the arguments is sent with every request; without arguments it stays
		// null.
		Bundle params = getArguments();
		if(params != null) {
			try {
				loggedInUserId = params.getString("LoggedInUserID");
				params.getString("LoggedInUserGender");
			}
			catch (Exception e) {
			}
		}
		// userType defaults to an empty string, which never equals "0", so a missing preference
		// keeps ads off.
		SharedPreferences sp = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(
				"usertypepref", Context.MODE_PRIVATE);
		userType = sp.getString("userType","");
		View view = inflater.inflate(R.layout.account_setting_filter_age, container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.Companion.trackScreen(this.K(), "/nativeApp/AccountSettingAgeScreen");
	}
}
