/*
 * Shows the subscription plans the app server returns for a user, prices them from Play Billing
 * product details, and lets the user buy the chosen plan. onCreateView reads the user models from
 * the arguments, and onActivityCreated builds the billing client and starts loadSubscriptionPlans.
 * The plan response flows through buildProductQuery, queryProductDetails and
 * applyPlayStorePricing, which write price labels into the plan objects and bind them to the list.
 * Plan taps update selectedProductIds, the purchase button hands it to launchPurchaseFlow, and
 * Play reports the outcome through onPurchasesUpdated, which acknowledges, reports or submits each
 * purchase. After the server accepts a purchase, or when the back button is pressed, the user is
 * either logged in and sent home or shown ThanksFragment, depending on fbUserDetail and
 * sixthStepResponse.
 */
package app.profile;

import app.adapters.SubscriptionAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import listeners.OnPlanSelectedListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.binding.ListPageBinding;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.DynamicSubscriptionResponseModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.Model.SubscriptionDataResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.common.collect.ImmutableList;

import com.google.gson.Gson;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as its own click listener, the billing client's purchase listener and the adapter's
 * plan-selection callback, so clicks, purchase updates and plan taps all reach methods of this one
 * instance and share its fields.
 */
public class SubscriptionFragment extends Fragment implements View.OnClickListener,
        PurchasesUpdatedListener, OnPlanSelectedListener {

    /**
     * Read from the "SixthstepResponse" argument; its block status decides whether the user is
     * logged in or sent to ThanksFragment, and it is the model that ThanksFragment receives.
     */
    FirstStepResponseModel sixthStepResponse;
    /**
     * Read from the "FbUserDetail" argument; a non-empty id selects loginWithFacebook, otherwise a
     * non-empty one-tap token selects loginWithGoogleOneTap.
     */
    FbUserDetailModel fbUserDetail;
    /**
     * Loaded once in onActivityCreated and sent with the plan request; the login and submit
     * methods re-read the same preference into a local variable instead.
     */
    String firebaseToken;
    /**
     * Created in onActivityCreated, before any request is made, and shared by every server call in
     * the class.
     */
    ApiService apiService;
    Context context;
    /**
     * Read from the "Response" argument; its user id goes into the plan request, the adapter and
     * every purchase payload, so it must be set before plans load or a purchase result arrives.
     */
    FirstStepResponseModel responseModel;
    /*----------------In App  Purchase --------------------*/
    private BillingClient billingClient;
    /**
     * Replaced by the server's planArray when plans load; applyPlayStorePricing writes price
     * labels into the same objects, and the adapter is handed this list.
     */
    private List planList = new ArrayList<>();
    /*----------------Binding Data --------------------*/
    private ListPageBinding binding;
    /**
     * Holds the product id to buy. loadSubscriptionPlans and onPlanSelected both clear it before
     * adding one id, and launchPurchaseFlow reads element 0, so it stays empty until plans have
     * loaded.
     */
    List selectedProductIds = new ArrayList<>();
    /**
     * Rebuilt each time applyPlayStorePricing binds the list.
     */
    private SubscriptionAdapter planAdapter;

    /**
     * Runs after onCreateView, so binding and the argument models are already set. The billing
     * client is built before plans are requested because the plan response goes on to query
     * billingClient for product details.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // Stores "subpage" as the current page name in preferences.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "subpage");
        View mView = getView();
        mView.findViewById(R.id.tablayoutheader).setVisibility(View.GONE);

        // Tapping the title text or the back icon pops this fragment off the back stack.
        TextView homeTV = mView.findViewById(R.id.tabtitle);
        homeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        ImageView no_intste = (ImageView) mView.findViewById(R.id.back);
        no_intste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        /*--- Initialize Billing Client ---*/
        setupBillingClient();
        // register to listeners
        binding.loadingContainer.setOnClickListener(this);
        // Clicks from these views reach onClick, whose switch acts on the back_button_listView and
        // btn_purchase ids; a view with any other id does nothing there.
        binding.titleText.setOnClickListener(this);
        try {
            // Without a connection a dialog is shown and no plans are requested, so the list stays
            // empty and selectedProductIds has no entry.
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadSubscriptionPlans();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {
        }
        try {
            Paint paint = new Paint();
            if (isAdded()) {
                paint.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
            }
            paint.setStyle(Paint.Style.FILL);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            data.getIntExtra("RESPONSE_CODE", 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles two view ids; every other id passes through the switch without effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back button: a non-empty id logs in through loginWithFacebook, a non-empty one-tap
            // token through loginWithGoogleOneTap, and anything else shows ThanksFragment.
            // submitInAppPurchase makes the same decision after a purchase succeeds.
            case R.id.back_button_listView:
                if (fbUserDetail.getId() != null && !fbUserDetail.getId().equalsIgnoreCase("")) {
                    // The block status is compared case-insensitively. For example, id "123" with
                    // status "ipblock" goes to ThanksFragment, while status "" goes to
                    // loginWithFacebook.
                    if (!sixthStepResponse.getUBlockStatus().equalsIgnoreCase("GeoRisk")
                            && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("IPBlock")
                            && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("EmailBlock")) {
                        loginWithFacebook(fbUserDetail);
                    } else {
                        showFragment(new ThanksFragment(), sixthStepResponse);
                    }
                } else if (fbUserDetail.getU_googleonetaptoken() != null
                        && !fbUserDetail.getU_googleonetaptoken().equalsIgnoreCase("")) {
                    if (!sixthStepResponse.getUBlockStatus().equalsIgnoreCase("GeoRisk")
                            && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("IPBlock")
                            && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("EmailBlock")) {
                        loginWithGoogleOneTap(fbUserDetail);
                    } else {
                        showFragment(new ThanksFragment(), sixthStepResponse);
                    }
                } else {
                    showFragment(new ThanksFragment(), sixthStepResponse);
                }
                break;

            // Buys whichever plan id is currently selected. If no plans have loaded,
            // productIdsList.get(0) throws IndexOutOfBoundsException in launchPurchaseFlow before
            // any billing call, and the catch here prints it.
            case R.id.btn_purchase:
                try {
                    launchPurchaseFlow(selectedProductIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Inflates the view binding and keeps the inflater's context. It then reads the three
     * parcelable models the caller passed in, and without arguments those fields stay null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListPageBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        context = inflater.getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                // The keys "Response", "SixthstepResponse" and "FbUserDetail" must match the ones
                // the caller used when building the arguments bundle.
                responseModel = (FirstStepResponseModel) arguments.getParcelable("Response");
                sixthStepResponse = (FirstStepResponseModel) arguments.getParcelable("SixthstepResponse");
                fbUserDetail = (FbUserDetailModel) arguments.getParcelable("FbUserDetail");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return rootView;
    }

    /**
     * Closes the billing connection opened in setupBillingClient. The catch also covers the case
     * where onActivityCreated never ran and billingClient is still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            billingClient.endConnection();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records a screen view every time the fragment resumes, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/SubscriptionProductScreen");
        } catch (Exception ex) {
        }
    }

    private void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * The model always goes in under "Response", so ThanksFragment receives
     * sixthStepResponse under that key. The fragment is added on top of this one and put on the
     * back stack, so back returns here.
     */
    private void showFragment(Fragment fragment, FirstStepResponseModel model) {
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", model);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses add rather than replace, so this fragment's view stays underneath the one shown in
        // thanks_container.
        transaction.add(R.id.thanks_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Posts a login for the id path with the id, the email as u_fbusername, the push token and
     * device details. A successful reply is copied into preferences and the home screen is opened.
     */
    private void loginWithFacebook(FbUserDetailModel userDetail) {
        String firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        HashMap jsonParams = new HashMap<>();
        jsonParams.put("u_fbid", userDetail.getId());
        jsonParams.put("u_fbusername", userDetail.getEmail());
        jsonParams.put("pns_registration_id", firebaseToken);
        try {
            // Device details are optional. If reading them throws, the request goes out without
            // the resolution and device keys.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            // The resolution is sent as width "x" height, for example "1080x2340".
            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", manufacturer);
            jsonParams.put("device_os", osVersion);
            jsonParams.put("device_model", deviceModel);
        } catch (Exception ex) {
        }
        // The map is serialised through JSONObject, so every value is sent as a JSON string or
        // number as stored.
        RequestBody loginBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        // Uses the same fixed leading arguments as the other server calls in this class; the PHP
        // file name argument differs from call to call.
        apiService.submitLoginPost("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", "", firebaseToken, loginBody).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ex) {
                }
            }

            // Any exception while reading the reply, including a null body, is swallowed and
            // leaves the user on this screen.
            @Override
            public void onResponse(Call call, Response response) {
                // Dismisses the progress dialog first, so it closes whatever the reply contains.
                AppUiUtils.dismissDialog();
                Log.e("facebooklogin", call.request().url().toString());
                try {
                    LoginResponseModel loginResponse = (LoginResponseModel) response.body();
                    // On this path a reply counts as success when errorMsg is null, while
                    // loginWithGoogleOneTap checks for status "Active" instead.
                    if (loginResponse.getErrorMsg() == null) {
                        Log.e("SSS", loginResponse.toString());
                        // An ad-free subscription value of "0" triggers AdFreeHelper.initialize
                        // before the session is saved.
                        if (loginResponse.getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                            AdFreeHelper.initialize(getActivity().getApplicationContext());
                        }
                        // Writes the session to preferences, including the token, the user type
                        // "sharedpref_userfb", ad flags and the profile fields shown in the
                        // drawer.
                        PrefsUtils.putString(getActivity(), "sharedpref_email", loginResponse.getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_emailname", loginResponse.getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "token", loginResponse.getU_token().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_fbid", userDetail.getId());
                        PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                        PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", loginResponse.getUAdFreeServiceSubscription());
                        PrefsUtils.putBoolean(getActivity(), "isnewsession", true);
                        PrefsUtils.putBoolean(getActivity(), "isrewardedshow", false);
                        PrefsUtils.putString(getActivity(), "ShowAdsountryFlag", loginResponse.getAds_show_status());
                        PrefsUtils.putString(getActivity(), "ShowRewardedAdsFlag", loginResponse.getRewarded_ads_show_status());
                        PrefsUtils.putInt(getActivity(), "interstitialadsfrequency", loginResponse.getInterstitial_ads_time());
                        PrefsUtils.putString(getActivity(), "drawar_profile_name", loginResponse.getUUsername());
                        PrefsUtils.putString(getActivity(), "drawar_profile_age", loginResponse.getUser_age());
                        PrefsUtils.putString(getActivity(), "drawar_profile_image", loginResponse.getUImgName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_country", loginResponse.getCountryName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_state", loginResponse.getUState());
                        PrefsUtils.putString(getActivity(), "drawar_profile_city", loginResponse.getUCity());
                        // If the login/sign-up activity is still held in its static field,
                        // finishing it keeps it from staying in the task beneath the home screen.
                        Activity loginActivity = LoginSignUPContainer.activity;
                        if (loginActivity != null) {
                            loginActivity.finish();
                        }
                        try {
                            AnalyticsTracker.Companion.trackScreen(getActivity(),
                                    "/nativeApp/" + loginResponse.getUId() + "/FbloginFromRegistrationStep6");
                        } catch (Exception ex) {
                        }
                        openHome(loginResponse);
                    } else if (loginResponse.getUStatus().equalsIgnoreCase("Inactive")
                            || loginResponse.getUStatus().equalsIgnoreCase("Banned")
                            || loginResponse.getUStatus().equalsIgnoreCase("Suspended")) {
                        // Reached when there is an error and the status is Inactive, Banned or
                        // Suspended in any letter case; other statuses with an error show nothing.
                        Log.e("SCREEN", "inside Inactive/ban/suspended");
                        // The message shown comes from the username field of the error object and
                        // is trimmed; with no such message, no dialog is shown.
                        if (loginResponse.getErrorMsg().getuUsename() != null) {
                            String message = loginResponse.getErrorMsg().getuUsename().trim();
                            Dialog dialog = new Dialog(getActivity());
                            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE,
                            // so this fetches the system LayoutInflater.
                            View dialogView = ((LayoutInflater) getActivity().getSystemService("layout_inflater"))
                                    .inflate(R.layout.subscription_fragment_item, null, false);
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialog.setContentView(dialogView);
                            Window window = dialog.getWindow();
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            // An outside tap cannot close the dialog, but the back key still can
                            // because setCancelable is left at its default.
                            dialog.setCanceledOnTouchOutside(false);
                            ((TextView) dialogView.findViewById(R.id.id_64d)).setText(message);
                            ((TextView) dialogView.findViewById(R.id.id_102)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog's button finishes the host activity and then
                                    // dismisses the dialog.
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Works like loginWithFacebook but sends the email as u_username and the one-tap token as
     * u_google_user_id, and treats only status "Active" as success.
     */
    private void loginWithGoogleOneTap(FbUserDetailModel userDetail) {
        String firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        HashMap jsonParams = new HashMap<>();
        jsonParams.put("u_username", userDetail.getEmail());
        jsonParams.put("u_google_user_id", userDetail.getU_googleonetaptoken());
        jsonParams.put("pns_registration_id", firebaseToken);
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", manufacturer);
            jsonParams.put("device_os", osVersion);
            jsonParams.put("device_model", deviceModel);
        } catch (Exception ex) {
        }
        RequestBody loginBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        apiService.submitLoginPost("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", "", firebaseToken, loginBody).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                Log.e("googleonetapstep2login", call.request().url().toString());
                try {
                    LoginResponseModel loginResponse = (LoginResponseModel) response.body();
                    // The status check is case-insensitive. A null status throws, the catch below
                    // swallows it, and nothing further happens.
                    if (loginResponse.getUStatus().equalsIgnoreCase("Active")) {
                        Log.e("SSS", loginResponse.toString());
                        if (loginResponse.getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                            AdFreeHelper.initialize(getActivity().getApplicationContext());
                        }
                        PrefsUtils.putString(getActivity(), "sharedpref_email", loginResponse.getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_emailname", loginResponse.getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "token", loginResponse.getU_token().toString());
                        // Stores userDetail.getId() as on the other path. The callers reach this
                        // method when that id is null or empty.
                        PrefsUtils.putString(getActivity(), "sharedpref_fbid", userDetail.getId());
                        PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                        PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", loginResponse.getUAdFreeServiceSubscription());
                        PrefsUtils.putBoolean(getActivity(), "isnewsession", true);
                        PrefsUtils.putBoolean(getActivity(), "isrewardedshow", false);
                        PrefsUtils.putString(getActivity(), "ShowAdsountryFlag", loginResponse.getAds_show_status());
                        PrefsUtils.putString(getActivity(), "ShowRewardedAdsFlag", loginResponse.getRewarded_ads_show_status());
                        PrefsUtils.putInt(getActivity(), "interstitialadsfrequency", loginResponse.getInterstitial_ads_time());
                        PrefsUtils.putString(getActivity(), "drawar_profile_name", loginResponse.getUUsername());
                        PrefsUtils.putString(getActivity(), "drawar_profile_age", loginResponse.getUser_age());
                        PrefsUtils.putString(getActivity(), "drawar_profile_image", loginResponse.getUImgName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_country", loginResponse.getCountryName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_state", loginResponse.getUState());
                        PrefsUtils.putString(getActivity(), "drawar_profile_city", loginResponse.getUCity());
                        Activity loginActivity = LoginSignUPContainer.activity;
                        if (loginActivity != null) {
                            loginActivity.finish();
                        }
                        try {
                            AnalyticsTracker.Companion.trackScreen(getActivity(),
                                    "/nativeApp/" + loginResponse.getUId() + "/GoogleOnetapRegistrationstep2");
                        } catch (Exception ex) {
                        }
                        openHome(loginResponse);
                    } else if (loginResponse.getUStatus().equalsIgnoreCase("Inactive")
                            || loginResponse.getUStatus().equalsIgnoreCase("Banned")
                            || loginResponse.getUStatus().equalsIgnoreCase("Suspended")) {
                        Log.e("SCREEN", "inside Inactive/ban/suspended");
                        if (loginResponse.getErrorMsg().getuUsename() != null) {
                            String message = loginResponse.getErrorMsg().getuUsename().trim();
                            Dialog dialog = new Dialog(getActivity());
                            View dialogView = ((LayoutInflater) getActivity().getSystemService("layout_inflater"))
                                    .inflate(R.layout.subscription_fragment_item, null, false);
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialog.setContentView(dialogView);
                            Window window = dialog.getWindow();
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);
                            ((TextView) dialogView.findViewById(R.id.id_64d)).setText(message);
                            ((TextView) dialogView.findViewById(R.id.id_102)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Requests the plan list for the current user. The reply sets the default selection, the
     * header image and texts, and then starts the Play product query.
     */
    private void loadSubscriptionPlans() {
        AppUiUtils.showProgressDialog(getActivity());

        // responseModel.getUId() appears twice in the argument list, so responseModel must be set
        // before this call.
        apiService.fetchDynamicSubscription("TRUE", "30.4", "1", responseModel.getUId(), "10", "28", "zz_pg_registration_subscription_step7.php", responseModel.getUId(), "",
                firebaseToken).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                // A null body leaves the list and selection as they were; only the progress dialog
                // is closed.
                if (response.body() != null) {
                    DynamicSubscriptionResponseModel body = (DynamicSubscriptionResponseModel) response.body();
                    // The old list object is emptied before the field is pointed at the server's
                    // list. From then on, planList and body.planArray are the same object.
                    planList.clear();
                    planList = body.planArray;
                    selectedProductIds.clear();
                    // Preselects the first plan, so the purchase button works without a tap; this
                    // requires planArray to have at least one entry.
                    selectedProductIds.add(((SubscriptionDataResponseModel) planList.get(0)).casp_product_id.trim());
                    try {
                        Picasso.get().load(body.image).placeholder(R.drawable.placeholder).into(binding.imageView);
                    } catch (Exception ex) {
                    }
                    try {
                        // The summary is server HTML rendered through Html.fromHtml; a failure
                        // leaves the text view unchanged.
                        binding.summaryText.setText(Html.fromHtml(body.subscription_text));
                    } catch (Exception ex) {
                    }

                    try {
                        Log.d("planterms1===", "" + body.plan_terms);
                        // The terms are HTML with clickable links. If the link colour string
                        // cannot be parsed, the exception is printed, but the text and links set
                        // before it remain.
                        binding.detailText.setText(Html.fromHtml(body.plan_terms));
                        binding.detailText.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.detailText.setClickable(true);
                        binding.detailText.setLinkTextColor(Color.parseColor(body.plan_terms_link_color));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Passes the same list object now held in planList, so prices written later
                    // appear in the adapter's data.
                    buildProductQuery(body.planArray);
                    AppUiUtils.dismissDialog();
                }
            }
        });
    }

    /**
     * Builds one subscription product entry per plan, using the trimmed product id and the type
     * "subs". For example, two plans give a two-item query, in plan order.
     */
    private void buildProductQuery(List subscriptionPlanList) {
        List productList = new ArrayList<>();

        for (int i = 0; i < subscriptionPlanList.size(); i++) {
            QueryProductDetailsParams.Product model = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(((SubscriptionDataResponseModel) subscriptionPlanList.get(i)).casp_product_id.trim())
                    .setProductType("subs")
                    .build();
            productList.add(model);
        }
        // The list is copied into an ImmutableList through an array because setProductList takes
        // an ImmutableList.
        queryProductDetails(ImmutableList.copyOf((QueryProductDetailsParams.Product[]) productList.toArray(new QueryProductDetailsParams.Product[0])), subscriptionPlanList);
    }

    /**
     * Asks Play for details of all plan products in one request. Matching against plans happens
     * later in applyPlayStorePricing, which moves its UI work to the main thread itself, so this
     * callback does not need to run there.
     */
    private void queryProductDetails(ImmutableList preparedProducts, List subscriptionPlanList) {
        Log.d("InAPP", "createQueryParams: " + preparedProducts.toString() + preparedProducts.size());
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(preparedProducts)
                .build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
                // Process the result.

                Log.e("SSDDD4===", "" + billingResult.getResponseCode() + billingResult.getDebugMessage());
                // Response code 0 is BillingResponseCode.OK. Any other code, or a null details
                // list, means pricing is skipped and no adapter is ever attached to the list.
                if (billingResult.getResponseCode() == 0 && productDetailsList != null) {
                    for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {

                    }
                    /*--- Format Google Play pricing to the plans arraylist ---*/
                    applyPlayStorePricing(productDetailsList, subscriptionPlanList);
                }
            }
        });
    }

    /**
     * Converts an ISO 8601 billing period to months: "P1Y" gives 12, "P6M" gives 6 and "P3M" gives
     * 3. Any other string, such as "P1M" or "P1W", gives 1. A null input throws
     * NullPointerException from the string switch.
     */
    private int billingPeriodMonths(String input) {
        return switch (input) {
            case "P1Y" -> 12;
            case "P3M" -> 3;
            case "P6M" -> 6;
            default -> 1;
        };
    }

    /**
     * Starts HomeContainer with the user id, subscription type, gender and sale details in a
     * "userbundle" extra. It then finishes the host activity, so back does not return to this
     * flow.
     */
    private void openHome(LoginResponseModel model) {
        Intent intent = new Intent(getActivity(), HomeContainer.class);
        Bundle bundleObject = new Bundle();
        bundleObject.putString("user_id", model.getUId());
        bundleObject.putString("user_type", model.getUAdFreeServiceSubscription());
        bundleObject.putString("user_gender", model.getUGender());
        bundleObject.putString("salessattus", model.getSaleStatus());
        bundleObject.putString("salesdescription", model.getSaleDescription());
        intent.putExtra("userbundle", bundleObject);

        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Maps a BillingResponseCode to the text sent as u_fail_reason; for example, 7 gives "You
     * already own this item.". Codes with no case of their own, such as 0, 6 and 12, give "An
     * unknown error occurred.".
     */
    private String billingErrorMessage(int responseCode) {
        String errorMessage = "";
        switch (responseCode) {
            case -3:
                errorMessage = "Billing service timed out.";
                break;
            case -2:
                errorMessage = "This feature is not supported on your device.";
                break;
            case -1:
                errorMessage = "Billing service has been disconnected.";
                break;
            case 1:
                errorMessage = "The purchase has been canceled.";
                break;
            case 2:
                errorMessage = "Billing service is currently unavailable.";
                break;
            case 3:
                errorMessage = "Billing service is currently unavailable. Please try again later.";
                break;
            case 4:
                errorMessage = "This item is not available for purchase.";
                break;
            case 5:
                errorMessage = "An error occurred while processing the request.";
                break;
            case 7:
                errorMessage = "You already own this item.";
                break;
            case 8:
                errorMessage = "You do not own this item.";
                break;
            default:
                errorMessage = "An unknown error occurred.";
                break;
        }
        return errorMessage;
    }

    /**
     * Queries details for the first selected id only and builds billing flow parameters from the
     * first returned product and its first subscription offer. It then launches the purchase sheet
     * on the UI thread.
     */
    private void launchPurchaseFlow(List productIdsList) {
        /*--- Product Params for the billing purchase request ---*/
        QueryProductDetailsParams productDetailsParamsList =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId((String) productIdsList.get(0))
                                        .setProductType("subs")
                                        .build()))
                        .build();

        // The try below covers only the call that starts the query; an exception thrown inside the
        // listener is not caught by it.
        Log.d("SSDDD2===", "" + productDetailsParamsList.toString());
        /*-------- Fetch the ProductDetails by the provided product id --------------*/
        try {
            // Product details are fetched again here rather than reused from the pricing query, so
            // the purchase uses whatever Play returns at tap time.
            billingClient.queryProductDetailsAsync(productDetailsParamsList, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult response, List productDetailsList) {
                    // Uses index 0 of both the details list and the offer list. For a product with
                    // a base plan and a discount offer, the offer token is whichever comes first
                    // in Play's list.
                    ImmutableList productDetailsParamsList = ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails((ProductDetails) productDetailsList.get(0))
                                    .setOfferToken(((ProductDetails) productDetailsList.get(0)).getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build());
                    Log.d("SSDDDNN4===", "" + productDetailsList.toString());
                    BillingFlowParams billingFlowParams = null;
                    billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    Log.d("SSDDDNN5===", "" + billingFlowParams.toString());
                    BillingFlowParams finalBillingFlowParams = billingFlowParams;
                    // Play Billing expects launchBillingFlow on the UI thread, and this listener
                    // is not guaranteed to run there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            launchBillingFlow(finalBillingFlowParams);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For each returned product, finds the plans with the same id (compared case-insensitively
     * after trimming) and writes a price label into casp_per_month_price. It then rebuilds the
     * adapter on the UI thread.
     */
    private void applyPlayStorePricing(List productDetailsList, List subscriptionPlanList) {
        for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
            for (SubscriptionDataResponseModel model : (List<SubscriptionDataResponseModel>) subscriptionPlanList) {
                Log.d("InAPP", "modifyPlansArrayWithPlayStorePricing3: " + new Gson().toJson(model));
                // Compares both nested loops in full, so a product id shared by two plans labels
                // both.
                if (productDetails.getProductId().equalsIgnoreCase(model.casp_product_id.trim())) {
                    List<ProductDetails.SubscriptionOfferDetails> sales = productDetails.getSubscriptionOfferDetails();
                    if (sales != null && !sales.isEmpty()) {
                        for (ProductDetails.SubscriptionOfferDetails sale : sales) {
                            // Every pricing phase of every offer writes the label in turn, so the
                            // last phase of the last offer determines the final text.
                            List<ProductDetails.PricingPhase> pricingPhases = sale.getPricingPhases().getPricingPhaseList();
                            for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
                                String priceValue = pricingPhase.getFormattedPrice();
                                pricingPhase.getPriceAmountMicros();
                                pricingPhase.getPriceCurrencyCode();
                                // The billing period is an ISO 8601 string such as "P1M" or "P1Y",
                                // which billingPeriodMonths turns into a month count.
                                String billingPeriod = pricingPhase.getBillingPeriod();
                                pricingPhase.getRecurrenceMode();
                                if (model.casp_sale_status.equalsIgnoreCase("1")) {
                                    // For example, "$9.99" with "P3M" gives 3 months and the label
                                    // "$9.99 / 3 months", while "P1M" gives "$9.99 / month".
                                    int months = billingPeriodMonths(billingPeriod);
                                    model.casp_per_month_price = priceValue.concat((months == 1) ? "".concat(" / month") : " / ".concat("" + months).concat(" months"));
                                } else {
                                    int months = billingPeriodMonths(billingPeriod);
                                    model.casp_per_month_price = priceValue.concat((months == 1) ? "".concat(" / month") : " / ".concat("" + months).concat(" months"));
                                }
                            }
                        }
                    }
                }
            }
        }

        try {
            Log.d("InAPP", "onResponse1: " + new Gson().toJson(subscriptionPlanList));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The label writes above run on the calling thread; only the view work is moved to the
        // main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerView.setHasFixedSize(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Log.d("InAPP", "onResponse: " + new Gson().toJson(subscriptionPlanList));
                // The adapter receives planList, which is the same list that was just labelled
                // when this call comes from loadSubscriptionPlans.
                planAdapter = new SubscriptionAdapter(getActivity(), binding.recyclerView, planList, responseModel.getUId());
                binding.recyclerView.setAdapter(planAdapter);
                // Registers this fragment so plan taps reach onPlanSelected and change the id the
                // purchase button buys.
                planAdapter.setCallback(SubscriptionFragment.this);
                planAdapter.notifyDataSetChanged();

                try {
                    // Posting the scroll makes it run after the next layout pass, when the scroll
                    // view knows its full content height, so FOCUS_DOWN reaches the bottom.
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * The return value is not used; the purchase outcome arrives later in onPurchasesUpdated, the
     * listener set on the client.
     */
    private void launchBillingFlow(BillingFlowParams billingFlowParams) {
        billingClient.launchBillingFlow(getActivity(), billingFlowParams);
    }

    /**
     * Builds the client with pending purchases enabled and this fragment as the purchase listener,
     * then opens the connection asynchronously.
     */
    private void setupBillingClient() {
        billingClient = BillingClient.newBuilder(getActivity())
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // startConnection returns at once; the setup result and disconnect events arrive in this
        // listener.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Sorts results by response code. Code 0 with a list passes each purchase to
     * handlePurchaseResult. Code 1 (user cancelled) and every other code, including 0 with a null
     * list, send a failure report through sendProductReceipt.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchaseResult(purchase);
            }
        } else if (billingResult.getResponseCode() == 1) {
            // Cancel path: the report carries "from" "reg", any purchase fields present,
            // u_fail_case "1" and the matching message.
            AppUiUtils.dismissDialog();
            /*--- User cancelled the purchase ---*/
            HashMap jsonParams = new HashMap<>();
            // responseModel must still be set here, or building the report throws.
            jsonParams.put("u_id", responseModel.getUId());
            jsonParams.put("from", "reg");
            if (purchases != null) {
                // With several purchases, each put overwrites the same keys, so the report carries
                // the last purchase's order, package and product.
                for (Purchase purchase : (List<Purchase>) purchases) {
                    try {
                        jsonParams.put("u_order_id", purchase.getOrderId());
                    } catch (Exception ex) {
                    }
                    try {
                        jsonParams.put("u_package_name", purchase.getPackageName());
                    } catch (Exception ex) {
                    }
                    try {
                        jsonParams.put("u_product_id", purchase.getProducts().get(0));
                    } catch (Exception ex) {
                    }
                }
            }
            // For example, code 1 gives u_fail_case "1" and u_fail_reason "The purchase has been
            // canceled.".
            String errorMessage = billingErrorMessage(billingResult.getResponseCode());
            try {
                jsonParams.put("u_fail_case", "" + billingResult.getResponseCode());
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_fail_reason", "" + errorMessage);
            } catch (Exception ex) {
            }

            sendProductReceipt(jsonParams);

        } else {
            /*--- Could be communication or Server Error ---*/
            AppUiUtils.dismissDialog();
            // Other failures build the same report with their own code. For example, 7 gives
            // u_fail_case "7" and "You already own this item.".
            HashMap jsonParams = new HashMap<>();
            jsonParams.put("u_id", responseModel.getUId());
            jsonParams.put("from", "reg");

            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    try {
                        jsonParams.put("u_order_id", purchase.getOrderId());
                    } catch (Exception ex) {
                    }
                    try {
                        jsonParams.put("u_package_name", purchase.getPackageName());
                    } catch (Exception ex) {
                    }
                    try {
                        jsonParams.put("u_product_id", purchase.getProducts().get(0));
                    } catch (Exception ex) {
                    }
                }
            }
            String errorMessage = billingErrorMessage(billingResult.getResponseCode());
            try {
                jsonParams.put("u_fail_case", "" + billingResult.getResponseCode());
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_fail_reason", "" + errorMessage);
            } catch (Exception ex) {
            }

            sendProductReceipt(jsonParams);
        }
    }

    /**
     * Purchase state 1 is Purchase.PurchaseState.PURCHASED. Such a purchase is acknowledged and
     * submitted through handlePurchase, and a receipt without fail fields is also sent straight
     * away.
     */
    void handlePurchaseResult(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            // Grant entitlement to the user.
            handlePurchase(purchase);

            // Closes the dialog handlePurchase just opened; sendProductReceipt opens it again for
            // its own request.
            AppUiUtils.dismissDialog();
            HashMap jsonParams = new HashMap<>();
            jsonParams.put("u_id", responseModel.getUId());
            try {
                jsonParams.put("u_order_id", purchase.getOrderId());
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_package_name", purchase.getPackageName());
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_product_id", purchase.getProducts().get(0));
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_receipt", purchase.getPurchaseToken());
            } catch (Exception ex) {
            }
            // This receipt is sent at once, without waiting for the acknowledgement that
            // handlePurchase starts.
            sendProductReceipt(jsonParams);
        } else {
            // Any other state, such as 2 (PENDING), is reported with the receipt fields and the
            // numeric state.
            AppUiUtils.dismissDialog();
            HashMap jsonParams = new HashMap<>();
            jsonParams.put("u_id", responseModel.getUId());
            try {
                jsonParams.put("u_order_id", purchase.getOrderId());
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_package_name", purchase.getPackageName());
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_product_id", purchase.getProducts().get(0));
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_receipt", purchase.getPurchaseToken());
            } catch (Exception ex) {
            }
            try {
                // The numeric state is sent as both u_fail_case and u_fail_reason, for example "2"
                // for both.
                jsonParams.put("u_fail_case", purchase.getPurchaseState() + "");
            } catch (Exception ex) {
            }
            try {
                jsonParams.put("u_fail_reason", purchase.getPurchaseState() + "");
            } catch (Exception ex) {
            }
            sendProductReceipt(jsonParams);
        }
    }

    /**
     * Acknowledges the purchase with its token if Play has not already done so. On success it
     * forwards the order to submitInAppPurchase. An already acknowledged purchase goes no further
     * here.
     */
    private void handlePurchase(Purchase purchase) {
        AppUiUtils.showProgressDialog(getActivity());
        // Acknowledge the purchase if it hasn't already been acknowledged.
        if (!purchase.isAcknowledged()) {
            // Play Billing refunds a purchase that is not acknowledged within three days, so this
            // step must succeed for the subscription to stay in place.
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    // Only a response code of 0 leads on to the server submit; any other result
                    // ends here.
                    if (billingResult.getResponseCode() == 0) {
                        // Purchase successfully acknowledged. Provide the subscription to the user.
                        AppUiUtils.dismissDialog();
                        /*-------- Send purchased data to the app server ---------*/
                        HashMap jsonParams = new HashMap<>();
                        // These keys are camelCase (u_orderId, u_packageName, u_productId), unlike
                        // the snake_case keys in the payloads sent through sendProductReceipt.
                        jsonParams.put("u_orderId", purchase.getOrderId());
                        jsonParams.put("u_packageName", purchase.getPackageName());
                        jsonParams.put("u_productId", purchase.getProducts().get(0));
                        jsonParams.put("u_receipt", purchase.getPurchaseToken());
                        jsonParams.put("u_id", responseModel.getUId());

                        Log.d("paramObject2===", "" + jsonParams);

                        submitInAppPurchase(jsonParams);
                    }
                }
            });
        }
    }

    /**
     * Posts the acknowledged purchase to the server. A non-empty success message then clears the
     * session, marks the stored subscription type as "1" and continues to login or ThanksFragment.
     */
    private void submitInAppPurchase(HashMap jsonParams) {
        String firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        /*-------- Progress Dialog Start --------*/
        AppUiUtils.showProgressDialog(getActivity());
        // The same JSON encoding as the login requests; only the PHP file name differs from
        // sendProductReceipt.
        String contactusJson = new JSONObject(jsonParams).toString();
        RequestBody contactUSBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contactusJson);

        apiService.submitContactUsRegid("TRUE", "30.4", "1", responseModel.getUId(), "10", "28",
                "zz_pg_reg_inapp_purchase.php", "", firebaseToken, contactUSBody).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                // An empty success_msg leaves the user on this screen with no further action.
                if (!((ContactUsResponseModel) response.body()).success_msg.equalsIgnoreCase("")) {
                    try {
                        // The SessionManager is cleared before any login, so the login that
                        // follows starts from an empty session store.
                        SessionManager.getInstance(getActivity().getApplicationContext()).clear();
                    } catch (Exception ex) {
                    }
                    // Update paid subscription status value here
                    try {
                        // "1" overwrites any earlier subscription type stored during registration.
                        PrefsUtils.putString(getActivity().getApplicationContext(), "sharedpref_subscriptiontype", "1");
                    } catch (Exception ex) {
                    }
                    // Makes the same choice as the back button in onClick: login through the id or
                    // the one-tap token unless the block status is GeoRisk, IPBlock or EmailBlock,
                    // and otherwise ThanksFragment.
                    if (fbUserDetail.getId() != null && !fbUserDetail.getId().equalsIgnoreCase("")) {
                        if (!sixthStepResponse.getUBlockStatus().equalsIgnoreCase("GeoRisk")
                                && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("IPBlock")
                                && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("EmailBlock")) {
                            loginWithFacebook(fbUserDetail);
                        } else {
                            showFragment(new ThanksFragment(), sixthStepResponse);
                        }
                    } else if (fbUserDetail.getU_googleonetaptoken() != null
                            && !fbUserDetail.getU_googleonetaptoken().equalsIgnoreCase("")) {
                        if (!sixthStepResponse.getUBlockStatus().equalsIgnoreCase("GeoRisk")
                                && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("IPBlock")
                                && !sixthStepResponse.getUBlockStatus().equalsIgnoreCase("EmailBlock")) {
                            loginWithGoogleOneTap(fbUserDetail);
                        } else {
                            showFragment(new ThanksFragment(), sixthStepResponse);
                        }
                    } else {
                        showFragment(new ThanksFragment(), sixthStepResponse);
                    }
                }
            }
        });
    }

    /**
     * Posts a purchase or failure report to the receipt handler. The reply only closes the
     * progress dialog; nothing on this screen changes because of it.
     */
    private void sendProductReceipt(HashMap jsonParams) {
        String firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        /*-------- Progress Dialog Start --------*/
        AppUiUtils.showProgressDialog(getActivity());
        String contactusJson = new JSONObject(jsonParams).toString();
        RequestBody contactUSBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contactusJson);

        // The user id in the request comes from responseModel, the same id sent inside the body as
        // u_id.
        apiService.submitContactUsRegid("TRUE", "30.4", "1", responseModel.getUId(), "10", "28",
                "zz_pg_product_receipt.php", "", firebaseToken, contactUSBody).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                ((ContactUsResponseModel) response.body()).success_msg.equalsIgnoreCase("");
            }
        });
    }

    /**
     * Adapter callback for a tapped plan. It replaces the selection with that plan's trimmed
     * product id, so the purchase button buys the last plan tapped.
     */
    @Override
    public void onPlanSelected(SubscriptionDataResponseModel item) {
        try {
            // The list is cleared before the id is read, so a plan with a null product id leaves
            // it empty; the next purchase tap then fails on get(0).
            selectedProductIds.clear();
            selectedProductIds.add(item.casp_product_id.trim());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
