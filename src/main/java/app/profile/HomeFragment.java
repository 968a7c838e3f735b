/*
 * Drives the signed-in user's home screen. The arguments bundle supplies the user id, type and
 * gender, and the code sets up toolbar styling, a menu, click targets and a paged horizontal list
 * of user interactions loaded through ApiService. Side requests fetch counts, the rating-prompt
 * state, login status and an advanced-search precheck, and subscription purchases from the billing
 * client are acknowledged and posted as receipts. onCreateView must fill the user fields and
 * context before onActivityCreated builds views and the API service. A userType of "0" selects the
 * free-user branch: ads, consent, upgrade banner and the Elevate menu item.
 */
package app.profile;

import app.adapters.UserInteractionAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import com.google.android.ump.FormError;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import listener.ActionHandler;
import app.listeners.EventTracker;
import listeners.ItemClickListener;
import app.listeners.ScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import popup.ReportDialog;
import popup.ReportOption;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.FeedbackResponseModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.UserInteractionDetail;
import cdff.mobileapp.Model.UserInteractionResponseDetail;
import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.OnlineContainerActivity;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.ViewedMeContainerActivity;
import cdff.mobileapp.container.WinkContainerActivity;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.AppUpdateManager;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the listener for its own views, app-update checks, adapter events (onEvent) and
 * billing purchase updates. Retrofit delivers the enqueued callbacks on the main thread, so they
 * can touch views directly. Most of them swallow exceptions, so a null body or a missing view
 * usually just skips the remaining steps of that callback.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, AppUpdateManager.AppUpdateListener, ActionHandler, PurchasesUpdatedListener, EventTracker {

    /**
     * Created in onActivityCreated after initViews. Every request method depends on it, so none
     * may be called before that point.
     */
    ApiService apiService;

    private UserInteractionAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Logged-in user's id, read from the arguments in onCreateView and sent as the user parameter
     * on most requests.
     */
    String userId;
    /**
     * "0" marks the free-user branch throughout. fetchLoginStatus can overwrite it later. If the
     * arguments were null it stays null, and each equalsIgnoreCase check on it sits inside a try
     * block.
     */
    String userType;
    String userGender;
    /**
     * Read from preferences in onActivityCreated and sent with most requests. The two receipt
     * methods read the token again from preferences instead.
     */
    String firebaseToken;
    /**
     * Filled by fetchRatingCounts, copied into userBundle and used to pick the sale text colour
     * for free users.
     */
    String saleStatus;
    String saleDescription;
    String adsCountryFlag;
    String rewardedAdsFlag;

    /**
     * The same Bundle object that getArguments() returns, so later puts (user_type, sale keys,
     * skipfilter) change the fragment's arguments too. It is then passed as "user_bundle" to most
     * launched screens.
     */
    Bundle userBundle;
    /**
     * Kept only when the precheck response is successful. Otherwise it keeps its previous value,
     * null at first.
     */
    AdvancePreCheckResponseModel advancePreCheck;
    FrameLayout bannerFrame;
    Context context;
    /**
     * Obtained only for free users in onCreateView, so it is null for everyone else. The ad top-up
     * calls sit inside try blocks.
     */
    AdFreeHelper adLoader;
    TextView onlineText;
    TextView settingsText;
    View upgradeView;

    TextView subscribeText;
    RelativeLayout subscriptionLayout;
    RelativeLayout winkLayout;
    RelativeLayout viewedMeLayout;
    RelativeLayout toolbarLayout;
    RelativeLayout promoLayout;

    /**
     * Built in initBilling, which runs only on API levels above P. acknowledgePurchase and
     * queryPurchases are only reached from the client's own callbacks, after it exists.
     */
    private BillingClient billingClient;
    private ConsentManager consentManager;
    /**
     * The prompt dialog built by showRatingPrompt, which its own buttons cancel. submitRating
     * takes a parameter of the same name, so inside that method the name refers to the feedback
     * dialog passed in.
     */
    Dialog ratingDialog;
    /**
     * Server answer to the rating-feedback query. Only the value "usernotreview" can lead to the
     * prompt.
     */
    String ratingExist;

    /**
     * Rebuilt from scratch on each showNavigationMenu call. The options click listener reads this
     * field at click time, so it always shows the newest menu.
     */
    private ReportDialog navigationMenu;

    /**
     * Item ids for the options menu. Only the Elevate and Logout ids are handled specially; any
     * other id opens MenuContainer with the item's title.
     */
    private final int notificationsMenuId = 1;
    private final int accountSettingsMenuId = 2;
    private final int helpMenuId = 3;
    private final int contactUsMenuId = 4;
    private final int changePasswordMenuId = 5;
    private final int logoutMenuId = 6;
    private final int elevateMenuId = 7;

    /**
     * The adapter receives this same list on the first load. Later pages are appended through
     * adapter.addItems rather than added to this list here.
     */
    private List<UserInteractionDetail> userInteractions = new ArrayList<>();
    /**
     * Set true by onLoadMore before it requests another page and cleared when that page's response
     * or failure is handled. While it is true, further load-more signals are ignored, so only one
     * page request is outstanding.
     */
    Boolean loadingMore = false;

    int stage = 1;
    /**
     * Counters refreshed by each fetchRatingCounts response. None of them is read elsewhere in
     * this class.
     */
    int viewedMeCount = 0;
    int winkCount = 0;
    int mutualFavCount = 0;
    int superlikeCount = 0;
    int showVidCount = 0;

    /**
     * onViewAll compares this case-insensitively against four filter names. Any other value,
     * including the initial empty string, makes onViewAll open nothing.
     */
    String filterType = "";
    /**
     * Profile image and the two popup texts shown by showSuperlikePopup. They stay empty until a
     * fetchRatingCounts response fills them.
     */
    String profileImageUrl = "";
    String superlikeTitle = "";
    String superlikeMessage = "";
    /**
     * True until the first successful interactions page. That page sets up the RecyclerView and
     * its listeners; every later page is appended instead.
     */
    boolean firstLoad = true;

    /**
     * Last visible adapter position, recorded whenever scrolling goes idle.
     */
    int lastVisiblePosition = 0;
    /**
     * Page number for the next interactions request. It is incremented when the request is built
     * and decremented on failure, so a failed page is requested again. For example, from 1 a
     * request asks for page 1 and leaves 2; if that request fails, the counter returns to 1.
     */
    int pageNumber = 1;

    /**
     * A blur status of "0" opens the profile directly. Any other value shows the blurred-profile
     * popup, built from the item's title, username, message and photo. pos must be a valid index
     * into userInteractions.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int pos) {
            if (userInteractions.get(pos).u_blur_status.equalsIgnoreCase("0")) {
                openUserDetail(userInteractions.get(pos).getId());
            } else {
                AppUiUtils.showBlurredProfilePopup((Activity) context, userId, "0", "", userInteractions.get(pos).u_blur_title + " " + userInteractions.get(pos).getUsername(), userInteractions.get(pos).u_blur_msg, userInteractions.get(pos).getPhoto(), "mymatches");
            }
        }
    };

    public HomeFragment() {
    }


    /**
     * Saves the message, viewed-me, wink and superlike counts into preferences under the drawer
     * keys. Winks and superlikes arrive as strings, so Integer.parseInt throws on non-numeric
     * text. Because fetchRatingCounts calls this before its sale-status steps, that exception also
     * skips everything after it there.
     */
    private void storeCounts(UserInteractionResponseDetail counts) {
        Log.i("TT", "inside storecount");
        Log.d("CCC storecount abv", "wink..." + Integer.parseInt(counts.getNumWinks()) + " viewed..." + counts.getNumView() + " message..." + counts.getNumMessages() + "superlike..." + Integer.parseInt(counts.getNum_superlikes()));
        PrefsUtils.putInt(HomeFragment.this.getActivity().getApplicationContext(), "drawar_message_count", counts.getNumMessages());
        PrefsUtils.putInt(HomeFragment.this.getActivity().getApplicationContext(), "drawar_viewedme_count", counts.getNumView());
        PrefsUtils.putInt(HomeFragment.this.getActivity().getApplicationContext(), "drawar_wink_count", Integer.parseInt(counts.getNumWinks()));
        PrefsUtils.putInt(HomeFragment.this.getActivity().getApplicationContext(), "drawar_superlike_count", Integer.parseInt(counts.getNum_superlikes()));
        PrefsUtils.getInt(HomeFragment.this.getActivity(), "drawar_wink_count", 0);
        PrefsUtils.getInt(HomeFragment.this.getActivity(), "drawar_viewedme_count", 0);
        PrefsUtils.getInt(HomeFragment.this.getActivity(), "drawar_message_count", 0);
    }

    /**
     * Does nothing when purchase.isAcknowledged() returns true. Only after the acknowledge call reports 0 is
     * the receipt posted to the login-receipt endpoint.
     */
    private void acknowledgePurchase(final Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgeParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        // This map carries the purchase token as u_receipt, which the maps built
                        // in handlePurchase do not include.
                        HashMap<String, String> mParams = new HashMap<>();
                        mParams.put("u_id", userId);
                        mParams.put("u_order_id", purchase.getOrderId());
                        mParams.put("u_package_name", purchase.getPackageName());
                        // Only the first product id of the purchase is sent.
                        mParams.put("u_product_id", purchase.getProducts().get(0));
                        mParams.put("u_receipt", purchase.getPurchaseToken());

                        sendLoginReceipt(mParams);
                    }
                }
            });
        }
    }

    /**
     * Posts the star rating and the trimmed comment, showing a progress dialog while the request
     * runs. For example, rating 2.5f is sent as "2.5". On any response the dialog passed in is
     * cancelled. With a body, the preference flag "sharedpref_submitfeedback" is set to 1, then a
     * rating of 3.0 or more opens the store page and a lower one shows a thank-you toast.
     */
    private void submitRating(final float rating, String comment, Dialog ratingDialog) {
        AppUiUtils.showProgressDialog(getActivity());

        apiService.submitFeedback("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_update_rating_feedback.php", comment, String.valueOf(rating), "", firebaseToken).enqueue(new Callback<FeedbackResponseModel>() {
            @Override
            public void onFailure(Call<FeedbackResponseModel> call, Throwable t) {
                // On failure only the progress dialog is hidden. The feedback dialog stays open,
                // so the user can press submit again.
                try {
                    call.cancel();
                    AppUiUtils.hideProgressDialog();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(Call<FeedbackResponseModel> call, Response<FeedbackResponseModel> response) {
                try {
                    AppUiUtils.hideProgressDialog();
                    ratingDialog.cancel();

                    if (response.body() != null) {

                        PrefsUtils.putInt(HomeFragment.this.getActivity(), "sharedpref_submitfeedback", 1);

                        if (rating >= 3.0f) {
                            openPlayStore();
                        } else {
                            AppUiUtils.showToast(HomeFragment.this.getActivity(), "Thank you for your feedback!");
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Asks the server whether the user has already reviewed the app. The prompt appears only when
     * the answer is "usernotreview" and the stored launch count equals exactly 5. When it does,
     * the cancel count resets to 0 and the launch count to 1, so for example a count of 4 or 6
     * shows nothing.
     */
    private void fetchRatingFeedback() {
        apiService.fetchFeedback("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_get_rating_feedback.php", "", firebaseToken).enqueue(new Callback<FeedbackResponseModel>() {
            @Override
            public void onFailure(Call<FeedbackResponseModel> call, Throwable t) {

                try {
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<FeedbackResponseModel> call, Response<FeedbackResponseModel> response) {
                // Read inside the try below, so a missing body or rating_exist is caught there.
                try {
                    ratingExist = response.body().rating_exist.toString();

                    if (ratingExist.equalsIgnoreCase("usernotreview")) {
                        if (PrefsUtils.getInt(HomeFragment.this.getActivity(), "sharedpref_lunchcount", 0) == 5) {
                            showRatingPrompt();
                            PrefsUtils.putInt(HomeFragment.this.getActivity(), "sharedpref_cancelcount", 0);
                            PrefsUtils.putInt(HomeFragment.this.getActivity(), "sharedpref_lunchcount", 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the login record to refresh the ad-free subscription value, then restyles the
     * toolbar and banner to match. When the body carries an error message, nothing changes.
     */
    private void fetchLoginStatus() {
        AppUiUtils.showProgressDialog(getActivity());

        apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.hideProgressDialog();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.hideProgressDialog();

                try {
                    if (response.body().getErrorMsg() == null) {
                        LoginResponseModel loginResponse = response.body();

                        try {
                            // userType and userBundle both get the new value before the menu is
                            // rebuilt, so the Elevate item matches the refreshed type.
                            userType = loginResponse.getUAdFreeServiceSubscription();
                            userBundle.putString("user_type", loginResponse.getUAdFreeServiceSubscription());
                            showNavigationMenu();
                        } catch (Exception ignored) {
                        }

                        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Converts 25 dp into pixels for the current screen density. For example,
                        // at density 2.0 this gives 50 px, which becomes the banner's top margin
                        // for subscribed users.
                        int dptopx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());

                        // If reading the subscription value threw above, userType keeps its
                        // earlier value and the styling follows that.
                        if (userType.equalsIgnoreCase("0")) {
                            promoLayout.setVisibility(View.VISIBLE);
                            subscribeText.setVisibility(View.INVISIBLE);
                            upgradeView.setVisibility(View.VISIBLE);
                            // The free-user branch leaves bannerFrame's layout params unchanged;
                            // only the subscribed branch below replaces them.
                            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.free_user_toolbar));
                        } else {
                            promoLayout.setVisibility(View.GONE);
                            upgradeView.setVisibility(View.INVISIBLE);
                            subscribeText.setVisibility(View.VISIBLE);
                            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.toolbar));
                            layoutParams.setMargins(0, dptopx, 0, 0);
                            bannerFrame.setLayoutParams(layoutParams);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Signs the user out on the server, shown behind a progress dialog. A null body or an empty
     * success string leaves the user on this screen.
     */
    private void logout() {
        AppUiUtils.showProgressDialog(getActivity());

        apiService.logoutUser("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_logout.php", userId, "", firebaseToken).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.hideProgressDialog();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.hideProgressDialog();

                try {
                    if (response.body() != null && !response.body().success.equalsIgnoreCase("")) {
                        // Marks the user as logged out in preferences before leaving. The session
                        // store is cleared only for free users.
                        PrefsUtils.putBoolean(getActivity(), "sharedpref_islogin", false);

                        try {
                            if (userType.equalsIgnoreCase("0")) {
                                SessionManager.getInstance(getActivity().getApplicationContext()).clear();
                            }

                        } catch (Exception ignored) {

                        }

                        Intent intent = new Intent(getActivity(), LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // NEW_TASK with CLEAR_TASK discards the existing activity stack, so Back
                        // cannot return to this screen after logout. The finish() call below also
                        // ends the host activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Serialises the purchase fields as a JSON body for the login-receipt endpoint. A non-empty
     * success message clears the session store and records subscription type "1" in preferences.
     * Those two steps have separate try blocks, so a failure in the first does not skip the
     * second.
     */
    private void sendLoginReceipt(final HashMap<String, String> mParams) {
        String tokenFromPrefs = PrefsUtils.getString(getActivity(), "firebase_token", "");
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        // JSONObject built from the map produces one flat object, for example
        // {"u_id":"42","u_receipt":"…"}. The key order follows the HashMap and is not fixed.
        RequestBody mRequestBody = RequestBody.create(textType, new JSONObject(mParams).toString());

        apiService.submitContactUsRegid("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_product_login_receipt.php", "", tokenFromPrefs, mRequestBody).enqueue(new Callback<ContactUsResponseModel>() {
            @Override
            public void onFailure(Call<ContactUsResponseModel> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<ContactUsResponseModel> call, Response<ContactUsResponseModel> response) {
                if (!response.body().success_msg.equalsIgnoreCase("")) {
                    try {
                        SessionManager.getInstance(getActivity().getApplicationContext()).clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        PrefsUtils.putString(getActivity().getApplicationContext(), "sharedpref_subscriptiontype", "1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts purchase or failure details to the product-receipt endpoint behind a progress dialog.
     * Either outcome only hides the dialog.
     */
    private void sendPurchaseReceipt(final HashMap<String, String> mParams) {
        String tokenFromPrefs = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody mRequestBody = RequestBody.create(textType, new JSONObject(mParams).toString());

        apiService.submitContactUsRegid("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_product_receipt.php", "", tokenFromPrefs, mRequestBody).enqueue(new Callback<ContactUsResponseModel>() {
            @Override
            public void onFailure(Call<ContactUsResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgressDialog();
            }

            @Override
            public void onResponse(Call<ContactUsResponseModel> call, Response<ContactUsResponseModel> response) {
                AppUiUtils.hideProgressDialog();

                if (!response.body().success_msg.equalsIgnoreCase("")) {
                }
            }
        });
    }

    /**
     * Fetches the advanced-search precheck for the user's gender and keeps the parsed body only
     * when the HTTP response is successful.
     */
    private void fetchAdvancePrecheck() {
        apiService.fetchAdvancePreCheck("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_advance_search_precheck.php", userGender, "", firebaseToken).enqueue(new Callback<AdvancePreCheckResponseModel>() {
            @Override
            public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                try {
                    AdvancePreCheckResponseModel precheck = response.body();

                    if (response.isSuccessful()) {
                        advancePreCheck = precheck;
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Queries owned subscriptions ("subs") and hands each one to handlePurchase. This runs after
     * every successful billing setup, so existing subscriptions are processed again each time the
     * fragment sets up billing. Any response code other than 0, including 1, processes nothing.
     */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == 0 && purchases != null) {
                    for (Purchase purchase : purchases)
                        handlePurchase(purchase);
                } else if (billingResult.getResponseCode() == 1) {

                } else {

                }
            }
        });
    }


    /**
     * Fetches the next page of interactions behind a loader. The first successful response builds
     * the list, adapter, snapping and scroll handling; later responses append to the adapter. The
     * first call comes from onActivityCreated and later calls from the scroll listener's
     * onLoadMore.
     */
    private void loadUserInteractions() {

        AppUiUtils.showLoader(context);

        // Requests the current page and advances the counter for the next load
        apiService.fetchUserInteraction("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_user_interaction_details_my_match_list.php", String.valueOf(pageNumber++), "1").enqueue(new Callback<UserInteractionResponseDetail>() {
            @Override
            public void onFailure(Call<UserInteractionResponseDetail> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.hideLoader();
                    loadingMore = false;
                    // Undoes the increment made when the request was built, so the next load asks
                    // for the same page again.
                    pageNumber--;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(Call<UserInteractionResponseDetail> call, Response<UserInteractionResponseDetail> response) {

                try {
                    Log.e("URL in on Respone", call.request().url().toString());
                    Log.e("Currentpage===", String.valueOf(pageNumber));
                    Gson gson = new Gson();
                    Log.e("RESPONSCommunication===", gson.toJson(response.body()));
                    // The loader is hidden before the success check, so it also disappears for
                    // unsuccessful HTTP responses.
                    AppUiUtils.hideLoader();

                    if (response.isSuccessful()) {
                        if (firstLoad) {
                            // Cleared before setup, so any later response takes the append branch
                            // and the listeners below are attached only once.
                            firstLoad = false;

                            // The list scrolls horizontally, and the PagerSnapHelper below settles
                            // it on one item at a time.
                            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setHasFixedSize(true);
                            // Fills the same list instance that is handed to the adapter,
                            // replacing anything already in it.
                            userInteractions.clear();
                            userInteractions.addAll(response.body().getUserInteractionDetailsresult());
                            adapter = new UserInteractionAdapter(HomeFragment.this.getActivity(), recyclerView, userInteractions, itemClickListener, userId);
                            recyclerView.setAdapter(adapter);
                            // Routes adapter actions back to this fragment's onEvent, where they
                            // are dispatched by action name.
                            adapter.setListener(HomeFragment.this);
                            loadingMore = false;

                            androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                            snapHelper.attachToRecyclerView(recyclerView);

                            // Attached only on the first load. Attaching it again on every page
                            // would duplicate the load-more and idle callbacks.
                            recyclerView.addOnScrollListener(new ScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);

                                    switch (newState) {
                                        case RecyclerView.SCROLL_STATE_IDLE:
                                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                                            onScrollIdle();
                                            Log.d("ScrollStateChange", "..." + layoutManager.findLastVisibleItemPosition());
                                            break;

                                        case RecyclerView.SCROLL_STATE_DRAGGING:
                                            Log.d("ScrollStateChangeDrag", "...");

                                    }
                                }

                                @Override
                                public void onLoadMore() {
                                    Log.d("WWWW onLoadMore", "here..in loadmore");
                                    // While loadingMore is true, load-more signals are dropped
                                    // until the outstanding page finishes.
                                    if (!loadingMore) {
                                        loadingMore = true;
                                        loadUserInteractions();
                                    }
                                }

                                @Override
                                public void onScrollStopped() {
                                    Log.d("WWWW.....", "here..in loadmore...." + adapter.getPosition());
                                    onScrollIdle();
                                }
                            });

                            // An empty first page shows the heart placeholder with the small
                            // carousel background; otherwise the striped background is used. Later
                            // pages do not re-check this.
                            if (userInteractions.size() == 0) {
                                getView().findViewById(R.id.rlHeart).setVisibility(View.VISIBLE);
                                bannerFrame.setBackground(getResources().getDrawable(R.drawable.subfree_carouselbg_small));
                            } else {
                                getView().findViewById(R.id.rlHeart).setVisibility(View.GONE);
                                bannerFrame.setBackground(getResources().getDrawable(R.drawable.subfree_carouselbg_stripe));
                            }
                        } else {
                            adapter.addItems(response.body().getUserInteractionDetailsresult());
                            loadingMore = false;
                        }
                    } else {
                        // An unsuccessful HTTP status clears the guard and steps the page counter
                        // back, so the same page is requested on the next load-more.
                        loadingMore = false;
                        pageNumber--;
                    }
                } catch (Exception ignored) {

                }
            }

        });
    }

    /**
     * Opens the account-settings container with a title extra and the shared user bundle.
     */
    private void openSettings(String title) {
        Intent intent = new Intent(getActivity(), AccountSettingContainer.class);
        intent.putExtra("Title", title);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    /**
     * The parameter userId is the other user and this.userId is the logged-in user. The model sets
     * the other user as sender and the logged-in user as receiver, with an empty message id. The
     * bundle built here is new, not userBundle.
     */
    private void openMessageConversation(String userId) {
        MessageListResponseModel messageListResponseModel = new MessageListResponseModel();
        messageListResponseModel.setUserSenderId(userId);
        messageListResponseModel.setUserReceiveId(this.userId);
        messageListResponseModel.setId("");
        Bundle bundle = new Bundle();
        bundle.putString("user_id", this.userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        bundle.putParcelable("msglistmodel", messageListResponseModel);
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Opens the profile detail screen with the logged-in user's id, gender and type plus the id of
     * the profile to show.
     */
    private void openUserDetail(String uId) {

        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle extras = new Bundle();
        extras.putString("LoggedInUserID", userId);
        extras.putString("LoggedInUserGender", userGender);
        extras.putString("LoggedInUserType", userType);
        extras.putString("fromuserid", uId);
        intent.putExtras(extras);

        getActivity().startActivity(intent);
    }

    private void openFavorites() {
        Intent intent = new Intent(getActivity(), FavoriteContainerActivity.class);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    private void openMenu(String title) {
        Intent intent = new Intent(getActivity(), MenuContainer.class);
        intent.putExtra("Title", title);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    private void openAccountSettings() {
        openSettings("Account Settings");
    }

    /**
     * Opens the subscription billing list with a new bundle holding only the id, type and gender.
     */
    private void openSubscriptionBilling() {
        Intent intent = new Intent(getActivity(), DynamicSubscriptionBillingListDialogActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putString("userid", userId);
        mBundle.putString("user_type", userType);
        mBundle.putString("user_gender", userGender);

        intent.putExtra("user_bundle", mBundle);
        getActivity().startActivity(intent);
    }

    /**
     * Puts skipfilter "Yes" into the shared userBundle. Because that bundle is the fragment's
     * arguments, the flag stays set for later screens launched with it.
     */
    private void openOnlineSearch() {
        Intent intent = new Intent(getActivity(), OnlineContainerActivity.class);
        userBundle.putString("skipfilter", "Yes");
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName());
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName())));
        }
    }

    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    private void openSuperLikeList() {
        Intent intent = new Intent(getActivity(), SuperLikeListContainerActivity.class);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    /**
     * Sends the same extras as openUserDetail but opens the superlike container.
     */
    private void openSuperlike(String uId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle extras = new Bundle();
        extras.putString("LoggedInUserID", userId);
        extras.putString("LoggedInUserGender", userGender);
        extras.putString("LoggedInUserType", userType);
        extras.putString("fromuserid", uId);
        intent.putExtras(extras);

        getActivity().startActivity(intent);
    }

    private void openViewedMe() {
        Intent intent = new Intent(getActivity(), ViewedMeContainerActivity.class);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    private void openWinks() {
        Intent intent = new Intent(getActivity(), WinkContainerActivity.class);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }

    /**
     * Called for each subscription found by queryPurchases. A purchased state both starts
     * acknowledgement and posts a receipt. Every getter sits in its own try block, so a failing
     * getter drops only that key from the map.
     */
    void handlePurchase(final Purchase purchase) {
        // 1 is the purchased state; every other state is reported as a failure
        if (purchase.getPurchaseState() == 1) {
            // acknowledgePurchase posts its own login receipt once the acknowledgement succeeds. A
            // purchased item can therefore send two posts: that one and the product receipt sent
            // below.
            acknowledgePurchase(purchase);

            AppUiUtils.hideProgressDialog();

            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("u_id", userId);

            try {
                mParams.put("u_order_id", purchase.getOrderId());
            } catch (Exception ignored) {
            }

            try {
                mParams.put("u_package_name", purchase.getPackageName());
            } catch (Exception ignored) {
            }

            try {
                mParams.put("u_product_id", purchase.getProducts().get(0));
            } catch (Exception ignored) {
            }

            sendPurchaseReceipt(mParams);
        } else {
            // Any other state is posted to the same receipt endpoint with the state number as both
            // fail case and fail reason. For example, a pending purchase (state 2) sends "2" for
            // both.
            AppUiUtils.hideProgressDialog();

            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("u_id", userId);

            try {
                mParams.put("u_order_id", purchase.getOrderId());
            } catch (Exception ignored) {
            }

            try {
                mParams.put("u_package_name", purchase.getPackageName());
            } catch (Exception ignored) {
            }

            try {
                mParams.put("u_product_id", purchase.getProducts().get(0));
            } catch (Exception ignored) {
            }

            try {
                mParams.put("u_fail_case", "" + purchase.getPurchaseState());
            } catch (Exception ignored) {
            }

            try {
                mParams.put("u_fail_reason", "" + purchase.getPurchaseState());
            } catch (Exception ignored) {
            }

            sendPurchaseReceipt(mParams);
        }
    }

    /**
     * Must run after onCreateView because it reads getView(). Free users first go through the
     * consent flow.
     */
    private void initViews() {
        consentManager = ConsentManager.getInstance(FacebookSdk.getApplicationContext());

        if (userType.equalsIgnoreCase("0")) {
            consentManager.gatherConsent(getActivity(), HomeFragment::logConsent);
        }

        subscriptionLayout = getView().findViewById(R.id.layout_subscription);
        subscribeText = getView().findViewById(R.id.textSubscribeNow);

        subscriptionLayout.setOnClickListener(this);

        // The wink and viewed-me layouts are looked up in the host activity's view tree, not in
        // this fragment's view.
        winkLayout = getActivity().findViewById(R.id.layout_wink);
        winkLayout.setOnClickListener(this);

        viewedMeLayout = getActivity().findViewById(R.id.layout_viewedme);
        viewedMeLayout.setOnClickListener(this);

        toolbarLayout = getView().findViewById(R.id.topLayout);
        promoLayout = getView().findViewById(R.id.promobannerlocal);
        bannerFrame = getView().findViewById(R.id.ad_frame);

        onlineText = getView().findViewById(R.id.textOnline);
        onlineText.setOnClickListener(this);

        settingsText = getView().findViewById(R.id.textSettings);
        settingsText.setOnClickListener(this);
        getView().findViewById(R.id.textSuperlike).setOnClickListener(this);
        // navigationMenu is read when the click happens, not when the listener is set, so the
        // rebuilt menu from showNavigationMenu is used.
        getView().findViewById(R.id.textOptions).setOnClickListener(v -> navigationMenu.show(v));
        upgradeView = getView().findViewById(R.id.upgradeView);

        getActivity().getWindowManager().getDefaultDisplay().getWidth();

        recyclerView = getView().findViewById(R.id.heartsRecyclerView);
    }

    /**
     * Logs the consent form error's code and message, and does nothing when there is no error.
     */
    private static void logConsent(FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }
    }

    /**
     * Opens the link in a new task and finishes the host activity, so accepting an update leaves
     * this screen.
     */
    private void openUrl(String url) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        getActivity().finish();
    }

    /**
     * Builds a new options menu each call: Account Settings, Notifications, Help/FAQ, Contact Us,
     * Change Password and Logout, plus Elevate for free users. Called from onActivityCreated and
     * again after fetchLoginStatus changes userType.
     */
    private void showNavigationMenu() {
        ReportDialog.setHighlightColor(Color.parseColor("#2368B3"));

        ReportOption accountSettings = new ReportOption(accountSettingsMenuId, "Account Settings");
        ReportOption notificationSettings = new ReportOption(notificationsMenuId, "Notifications");
        ReportOption helpSettings = new ReportOption(helpMenuId, "Help/FAQ");
        ReportOption contactUsSettings = new ReportOption(contactUsMenuId, "Contact Us");
        ReportOption changePasswordSettings = new ReportOption(changePasswordMenuId, "Change Password");
        ReportOption logoutSettings = new ReportOption(logoutMenuId, "Logout");
        ReportOption elevateSettings = new ReportOption(elevateMenuId, "Elevate");

        navigationMenu = new ReportDialog(getActivity(), 1);
        navigationMenu.setBackgroundColor(R.color.popup_background_blue);
        navigationMenu.setTextColor(R.color.popup_text_color);
        ReportDialog.setDefaultTextColor(R.color.popup_text_color);
        navigationMenu.setSelectable(true);
        // Only the items added after setItemColor(-1) are added once that call has taken effect.
        navigationMenu.addItems(accountSettings, notificationSettings);
        navigationMenu.setItemColor(-1);
        navigationMenu.addItem(helpSettings);
        navigationMenu.addItem(contactUsSettings);
        navigationMenu.addItem(changePasswordSettings);
        navigationMenu.addItem(logoutSettings);

        try {
            if (userType.equalsIgnoreCase("0")) {
                navigationMenu.addItem(elevateSettings);
            }
        } catch (Exception ignored) {
        }

        navigationMenu.setOnItemSelectedListener(new ReportDialog.ReportOptionListener() {
            @Override
            public void onOptionSelected(ReportOption reportOption) {
                // For ordinary items the displayed title is sent as the Title extra, so renaming a
                // label changes what MenuContainer receives.
                String title = reportOption.getTitle();

                if (reportOption.getId() == elevateMenuId) {
                    openSubscription();
                } else if (reportOption.getId() == logoutMenuId) {
                    try {
                        NetworkChecker checker = new NetworkChecker(getActivity());

                        // Logout runs only with a connection; otherwise the no-internet dialog is
                        // shown.
                        if (checker.isConnected()) {
                            logout();
                        } else {
                            AppUiUtils.showNoInternetDialog(getActivity());
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    openMenu(title);
                }
            }
        });
    }

    /**
     * Purchases are queried only after setup reports 0 and billingClient.isReady() is true.
     */
    private void initBilling() {
        // enablePendingPurchases is set on the client, and purchase updates go to this fragment's
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(getActivity()).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == 0) {

                    if (billingClient.isReady()) {
                        queryPurchases();
                    }

                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Second step for low ratings: collects a written comment and submits it together with the
     * star value. Cancel raises the stored cancel count by one and closes the dialog without
     * submitting.
     */
    private void showRatingDialog(final float rating) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_app);

        EditText getText = dialog.findViewById(R.id.editText);
        TextView cancelButton = dialog.findViewById(R.id.btn_rate_cancel);
        TextView submitButton = dialog.findViewById(R.id.btn_rate_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRating(rating, getText.getText().toString().trim(), dialog);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lc = PrefsUtils.getInt(HomeFragment.this.getActivity(), "sharedpref_cancelcount", 0);
                PrefsUtils.putInt(HomeFragment.this.getActivity(), "sharedpref_cancelcount", lc + 1);

                dialog.cancel();
            }
        });

        dialog.show();
        // Set after show. From then on Back does not dismiss the dialog, so only the two buttons
        // close it.
        dialog.setCancelable(false);
    }

    /**
     * Shows a centred, full-width superlike popup with two panels. "Show me" swaps the first panel
     * for the middle one, and the second close icon swaps them back. The first close icon and the
     * menu link dismiss the dialog; the menu link also opens the superlike list.
     */
    private void showSuperlikePopup() {

        final Dialog dialog = new Dialog(getActivity());
        LayoutInflater superlikeInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View superlikePopup = superlikeInflater.inflate(R.layout.superlike_popup, null, false);
        // Changes the soft-input mode of the host activity's window, not the dialog's, and the
        // mode remains after the popup closes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(superlikePopup);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        final TextView showMePopup = superlikePopup.findViewById(R.id.navigationShowMy);

        showMePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout firstPopupLayout = superlikePopup.findViewById(R.id.firstPopupLayout);
                firstPopupLayout.setVisibility(View.INVISIBLE);
                RelativeLayout secondPopupLayout = superlikePopup.findViewById(R.id.middleLayout);
                secondPopupLayout.setVisibility(View.VISIBLE);
            }
        });

        final AppCompatImageView closePopup = superlikePopup.findViewById(R.id.imagePopupRemove);
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        AppCompatImageView closePopupSecond = (AppCompatImageView) superlikePopup.findViewById(R.id.secondImagePopupRemove);

        closePopupSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout firstPopupLayout = superlikePopup.findViewById(R.id.firstPopupLayout);
                firstPopupLayout.setVisibility(View.VISIBLE);
                RelativeLayout secondPopupLayout = superlikePopup.findViewById(R.id.middleLayout);
                secondPopupLayout.setVisibility(View.INVISIBLE);
            }
        });

        TextView menuSuperlike = superlikePopup.findViewById(R.id.textMenuSuperlike);

        menuSuperlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openSuperLikeList();
            }
        });

        TextView textProfileName = superlikePopup.findViewById(R.id.textProfileName);
        // Both texts and the image below come from the last fetchRatingCounts response and are
        // empty before it arrives.
        textProfileName.setText(superlikeTitle);

        TextView textPopupText = superlikePopup.findViewById(R.id.textPopupText);
        textPopupText.setText(superlikeMessage);

        try {
            ImageView imageLeft = superlikePopup.findViewById(R.id.imageSuperlikeFirst);
            // Both images load the same profile URL, resized to 120×120 and centre-cropped. Each
            // load is in its own try block, so a failure leaves the placeholder without stopping
            // the popup.
            Picasso.get().load(profileImageUrl).placeholder(R.drawable.default_male_user_circle_dark).resize(120, 120).centerCrop().into(imageLeft);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AppCompatImageView imageRight = superlikePopup.findViewById(R.id.imageSuperlikeSecond);
            Picasso.get().load(profileImageUrl).placeholder(R.drawable.default_male_user_circle_dark).resize(120, 120).centerCrop().into(imageRight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Purchase updates reported here are only logged. Acknowledgement and receipts happen only
     * through queryPurchases and handlePurchase.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("AAA onPurchasesUpdated", "onPurchasesUpdated1");

        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                Log.d("AAA onPurchasesUpdated", purchase.getOrderId());
                Log.d("AAA1 onPurchasesUpdated", purchase.getPackageName());
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d("AAA onPurchasesUpdated", "onPurchasesUpdated1");
        }

    }

    /**
     * Requests the communication counts with page "undefined". It fills the count fields and
     * superlike popup texts, saves counts for the drawer, and updates the sale text for free
     * users. With no error message, the steps run in order. A non-numeric superlike, wink or video
     * count throws from parseInt and skips all later steps through the outer catch.
     */
    public void fetchRatingCounts() {
        apiService.fetchUserInteraction("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_new_communication_count_app_rating.php", "undefined", "0").enqueue(new Callback<UserInteractionResponseDetail>() {
            @Override
            public void onFailure(Call<UserInteractionResponseDetail> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<UserInteractionResponseDetail> call, Response<UserInteractionResponseDetail> response) {
                try {
                    if (response.body().getErrorMsg() == null) {
                        UserInteractionResponseDetail counts = response.body();

                        viewedMeCount = counts.getNumView();
                        superlikeCount = Integer.parseInt(counts.getNum_superlikes());
                        winkCount = Integer.parseInt(counts.getNumWinks());
                        mutualFavCount = counts.getMutualFavCount();
                        showVidCount = Integer.parseInt(counts.getShow_vid_on_count());

                        profileImageUrl = counts.getUser_profile_image();
                        superlikeTitle = counts.getSuperlike_pop1_text();
                        superlikeMessage = counts.getSuperlike_pop2_text();

                        storeCounts(counts);

                        try {
                            saleStatus = counts.getSaleStatus();
                            saleDescription = counts.getSaleDescription();
                            Log.d("salesDescriptionupdate", "" + saleDescription);
                        } catch (Exception ignored) {
                        }

                        try {
                            userBundle.putString("salessattus", saleStatus);
                            userBundle.putString("salesdescription", saleDescription);

                            // Only free users see the sale text: "Active" shows in purple and
                            // "Inactive" in the popup text colour. Any other status leaves the
                            // view unchanged.
                            if (saleStatus.equalsIgnoreCase("Active") && userType.equalsIgnoreCase("0")) {
                                TextView getTxt = getView().findViewById(R.id.saleStatus1);
                                // The description is rendered as HTML, and ListTagHandler handles
                                // list tags inside it.
                                getTxt.setText(Html.fromHtml(saleDescription, null, new ListTagHandler()));
                                getTxt.setTextColor(getResources().getColor(R.color.purple_500));
                            } else if (saleStatus.equalsIgnoreCase("Inactive") && userType.equalsIgnoreCase("0")) {
                                TextView getTxt = getView().findViewById(R.id.saleStatus1);
                                getTxt.setText(Html.fromHtml(saleDescription, null, new ListTagHandler()));
                                getTxt.setTextColor(getResources().getColor(R.color.popup_text_color));
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            // The superlike header text is saved to preferences for other screens,
                            // and a failure here is ignored.
                            PrefsUtils.putString(getActivity(), "sharedpref_superlikeheadertext", counts.getUser_sl_header_text());
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Opens the full list that matches filterType, compared case-insensitively: Wink, viewedMe,
     * Favorite or superLike.
     */
    public void onViewAll() {
        if (filterType.equalsIgnoreCase("Wink")) {
            openWinks();
        } else if (filterType.equalsIgnoreCase("viewedMe")) {
            openViewedMe();
        } else if (filterType.equalsIgnoreCase("Favorite")) {
            openFavorites();
        } else if (filterType.equalsIgnoreCase("superLike")) {
            openSuperLikeList();
        }
    }

    /**
     * Navigates by view id and then, for free users, tops up ads. Here loadAd runs while fewer
     * than 10 ads are loaded: 9 triggers it, 10 does not.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_subscription:
                openSubscription();
                break;

            case R.id.layout_wink:
                openWinks();
                break;

            case R.id.layout_viewedme:
                openViewedMe();
                break;

            case R.id.textOnline:
                openOnlineSearch();
                break;

            case R.id.textSettings:
                openAccountSettings();
                break;

            case R.id.textSuperlike:
                showSuperlikePopup();
                break;

        }

        try {
            if (userType.equalsIgnoreCase("0")) {
                if (adLoader.loadedAds.size() < 10) {
                    adLoader.loadAd();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Order matters: views first, then the API service and token, the menu, and billing on API 29
     * and above. After that come preference flags, the rating and counts requests, toolbar
     * styling, the first interactions page, ads and the precheck. The rating and counts requests
     * are sent without a connectivity check; the interactions page and the precheck each check
     * first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        adsCountryFlag = PrefsUtils.getString(getActivity(), "ShowAdsountryFlag", "");
        rewardedAdsFlag = PrefsUtils.getString(getActivity(), "ShowRewardedAdsFlag", "");

        showNavigationMenu();

        try {
            // VERSION_CODES.P is API 28, so billing starts only on API 29 or later.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                initBilling();
            }
        } catch (Exception ignored) {
        }

        // Records in preferences that the current page is not a conversation.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
        PrefsUtils.putBoolean(getActivity().getApplicationContext(), "islastpageconversation", false);
        fetchRatingFeedback();
        fetchRatingCounts();


        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());

        try {
            if (userType.equalsIgnoreCase("0")) {
                subscribeText.setVisibility(View.INVISIBLE);
                upgradeView.setVisibility(View.VISIBLE);
                toolbarLayout.setBackgroundColor(getResources().getColor(R.color.free_user_toolbar));
                promoLayout.setVisibility(View.VISIBLE);
            } else {
                upgradeView.setVisibility(View.INVISIBLE);
                subscribeText.setVisibility(View.VISIBLE);
                toolbarLayout.setBackgroundColor(getResources().getColor(R.color.toolbar_bk));
                promoLayout.setVisibility(View.GONE);
                // setMargins takes pixels, so this is a 160 px top margin. fetchLoginStatus uses
                // 25 dp converted to pixels instead.
                layoutParams.setMargins(0, 160, 0, 0);
                bannerFrame.setLayoutParams(layoutParams);
            }
        } catch (Exception ignored) {
        }

        Log.i("BannerHome..", "above try");
        try {
            NetworkChecker checker = new NetworkChecker(getActivity());

            if (checker.isConnected()) {
                loadUserInteractions();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ignored) {

        }

        try {
            if (userType.equalsIgnoreCase("0")) {
                // This check subtracts one first, so loadAd still runs with exactly 10 loaded (10
                // − 1 = 9 < 10) and stops at 11.
                if (adLoader.loadedAds.size() - 1 < 10) {
                    adLoader.loadAd();
                }
            }
        } catch (Exception ignored) {
        }

        try {
            NetworkChecker checker = new NetworkChecker(getActivity());

            if (checker.isConnected()) {
                fetchAdvancePrecheck();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies the user fields from the arguments, saves userType to the "usertypepref" preferences,
     * and creates the ad loader for free users. It also records context and starts an app-update
     * check that reports back through onUpdateAvailable or onNoUpdate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle myBundle = getArguments();
        userBundle = myBundle;

        if (myBundle != null) {
            userId = myBundle.getString("userid");
            userType = myBundle.getString("user_type");
            userGender = myBundle.getString("user_gender");

            Log.d("usertype===", "" + userType);

            final SharedPreferences prefsUser = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
            SharedPreferences.Editor edt = prefsUser.edit();
            edt.putString("userType", userType);
            // commit() writes synchronously, so the stored type is on disk before the view is
            // inflated.
            edt.commit();
        }

        try {
            if (userType.equalsIgnoreCase("0")) {
                adLoader = AdFreeHelper.getInstance(getActivity().getApplicationContext());
            }
        } catch (Exception ignored) {
        }

        context = inflater.getContext();
        AppUpdateManager.getInstance(getActivity()).setListener(this).checkForUpdate();

        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the current page as not a conversation and tops up ads for free users, using the same
     * size − 1 < 10 rule as onActivityCreated.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");

            if (userType.equalsIgnoreCase("0")) {
                if (adLoader.loadedAds.size() - 1 < 10) {
                    adLoader.loadAd();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");

        // Reports a screen view on each resume, so returning to this screen counts again.
        AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/Home_Screen");
    }

    /**
     * Runs the same ad top-up as onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (userType.equalsIgnoreCase("0")) {
                if (adLoader.loadedAds.size() - 1 < 10) {
                    adLoader.loadAd();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Public entry that reloads the counts, sale text and popup data.
     */
    public void refresh() {
        fetchRatingCounts();
    }

    public void onEvent() {

    }

    /**
     * Dispatches adapter actions by name, case-insensitively. Any unmatched action opens the
     * profile, so for example "profile" with id "7" calls openUserDetail("7"). The two animation
     * actions play over bannerFrame.
     */
    @Override
    public void onEvent(String action, String id, String token) {
        if (action.equalsIgnoreCase("msg")) {
            openMessageConversation(id);
        } else if (action.equalsIgnoreCase("superlike")) {
            openSuperlike(id);
        } else if (action.equalsIgnoreCase("Subscription")) {
            openSubscription();
        } else if (action.equalsIgnoreCase("NewSubscription")) {
            openSubscriptionBilling();
        } else if (action.equalsIgnoreCase("favoriteanimation")) {
            AppUiUtils.showFavoriteAnimation(context, bannerFrame, 15, true);
        } else if (action.equalsIgnoreCase("superlikeanimation")) {
            AppUiUtils.showSuperlikeAnimation(context, bannerFrame);
        } else {
            openUserDetail(id);
        }
    }

    /**
     * A non-cancelable update prompt. UPDATE opens the link, and openUrl finishes the activity;
     * NO, THANKS also finishes the activity. Either choice therefore closes the host screen.
     */
    @Override
    public void onUpdateAvailable(final String link) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.update_available_title).setMessage(R.string.update_available_message).setCancelable(false).setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openUrl(link);
            }
        }).setNegativeButton("NO, THANKS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        }).create();

        alertDialog.show();
        // The dialog's buttons exist only after show(), so the colours are set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.popup_background_blue));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.popup_background_blue));
    }

    @Override
    public void onNoUpdate() {

    }

    public void onScrollIdle() {

    }

    /**
     * First rating step. Submit ignores a zero rating. Below 3 it closes this dialog and opens the
     * comment dialog; 3 or more opens the store page. For example, 0 does nothing, 2.5 asks for a
     * comment and 3.0 goes to the store. Cancel raises the stored cancel count by one.
     */
    public void showRatingPrompt() {
        ratingDialog = new Dialog(getActivity());
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.rate_prompt);

        TextView getText = ratingDialog.findViewById(R.id.rateFeedback);
        TextView cancelButton = ratingDialog.findViewById(R.id.rateCancel);
        TextView submitButton = ratingDialog.findViewById(R.id.rateSubmit);
        RatingBar getRating = ratingDialog.findViewById(R.id.rateBar);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (getRating.getRating() > 0.0) {
                        if (getRating.getRating() < 3) {
                            ratingDialog.cancel();
                            showRatingDialog(getRating.getRating());
                        } else {
                            openPlayStore();
                            ratingDialog.cancel();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lc = PrefsUtils.getInt(HomeFragment.this.getActivity(), "sharedpref_cancelcount", 0);
                PrefsUtils.putInt(HomeFragment.this.getActivity(), "sharedpref_cancelcount", lc + 1);

                ratingDialog.cancel();
            }
        });

        ratingDialog.show();
        ratingDialog.setCancelable(false);
    }

    /**
     * Public entry that reloads the login status if connected, and shows the no-internet dialog
     * otherwise.
     */
    public void refreshUserStatus() {
        try {
            NetworkChecker checker = new NetworkChecker(getActivity());

            if (checker.isConnected()) {
                fetchLoginStatus();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ignored) {
        }
    }
}
