/*
 * Sends the text of one field to the forgot-password endpoint and shows whatever message the
 * server returns. onCreateView binds the views and reads which screen opened the fragment.
 * onActivityCreated builds the API service and wires the toolbar back controls. It also wires the
 * save button, which hides the keyboard and sends the request only when the network is available.
 * Going back finishes the activity when the fragment was opened from "home", and otherwise pops
 * the back stack.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.GenericResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsUtils;
import cdff.mobileapp.utility.AppUtils;
import cdff.mobileapp.utility.NetworkUtils;

import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordFragment extends Fragment {
	@BindView(R.id.savebtn)
	TextView btn_save;
	@BindView(R.id.edit_confirmnewpassword)
	EditText edit_confirmnewpassword;
	ImageView backButton;
	TextView backText;
	TextView headingText;
	ImageView menuImage;
	ImageView logoImage;
	/**
	 * Defaults to empty, which makes goBack pop the back stack. Only "home", in any case, finishes
	 * the activity instead.
	 */
	String sourceFragment = "";
	ApiService apiService;
	String firebaseToken;
	private void goBack() {
		if(sourceFragment.equalsIgnoreCase("home")){
			getActivity().finish();
		}else{
			FragmentManager fm = getFragmentManager();
			fm.popBackStack();
		}
	}

	private void submitNewPassword() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("confirm_password", edit_confirmnewpassword.getText().toString().trim());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), obj.toString());
		AppUtils.showLoader(getActivity());
		// The trimmed field text goes to the endpoint as its own argument, alongside the same
		// fixed leading values used by the other requests in these fragments.
		apiService.forgotPassword("TRUE", "21.6", "1", "0", "10", "28","zz_pg_forgot_password.php",edit_confirmnewpassword.getText().toString().trim(),"",firebaseToken).enqueue(new Callback<GenericResponse>() {
			@Override
			public void onFailure(retrofit2.Call<GenericResponse> call, Throwable t) {
				// A network failure shows the throwable's localized message. String.valueOf turns
				// a null message into the text "null".
				try {
					call.cancel();
					AppUtils.hideLoader();
					AppUtils.showMessage(getActivity(), String.valueOf(t.getLocalizedMessage()));
				} catch (Exception e) {
				}
			}
			@Override
			public void onResponse(retrofit2.Call<GenericResponse> call, retrofit2.Response<GenericResponse> response) {
				AppUtils.hideLoader();
				try {
					if (response.isSuccessful()) {
						if (response.a() != null) {

							try {
								// extraMessage is shown first and then message, so a reply
								// carrying both shows two messages. A null extraMessage is caught
								// here, while a null message falls to the outer catch.
								if (!response.a().extraMessage.equalsIgnoreCase("")) {
									AppUtils.showMessage(getActivity(),response.a().extraMessage);
								}
							} catch (Exception e) {
							}
							if (!response.a().message.equalsIgnoreCase("")) {
								AppUtils.showMessage(getActivity(),response.a().message);

							}
						}
					}
				} catch (Exception e) {
				}
			}
		});
	}
	private void setupToolbar() {
		// The toolbar views come from the fragment's root view, so this has to run after
		// onCreateView, which onActivityCreated guarantees.
		menuImage=(ImageView)getView().findViewById(R.id.menu_image);
		logoImage=(ImageView)getView().findViewById(R.id.logo_image);
		backButton=(ImageView)getView().findViewById(R.id.btn_back);
		backText=(TextView)getView().findViewById(R.id.text_back);
		headingText=(TextView)getView().findViewById(R.id.text_heading);

		// The back text and the back arrow both lead to goBack, while the heading, menu and logo
		// are hidden.
		backText.setVisibility(View.VISIBLE);
		headingText.setVisibility(View.GONE);
		menuImage.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		apiService = ApiClient.getClient(getActivity()).d(ApiService.class);
		setupToolbar();
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the network check, so it closes even when the
				// device is offline.
				AppUtils.hideKeyboard(getActivity(),v);
				try {
					if (new NetworkUtils(getActivity()).isNetworkAvailable()) {
						submitNewPassword();
					} else {
						AppUtils.showNoInternet(getActivity());
					}
				} catch (Exception e) {

				}
			}
		});
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.forgot_password, container, false);
		ButterKnife.bind(this, view);
		Bundle bun = getArguments();
		if (bun != null) {
			try {
				sourceFragment = bun.getString("fromFragment");
			} catch (Exception e) {
			}
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Records a screen view on every resume, not only the first display. Any failure, such
			// as an unset tracker, is ignored.
			AnalyticsUtils.tracker.trackScreen(getActivity(), "/nativeApp/ForgotPasswordScreen");
		} catch (Exception e) {
		}
	}

}
