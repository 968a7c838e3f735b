/*
 * Shows the subscription plans a server returns, prices them from Google Play, and runs the
 * purchase. onActivityCreated reads the user from the host SubscriptionContainer, connects the
 * BillingClient and calls loadSubscriptionPage. Its response fills the header and goes through
 * buildQueryParams, queryProductDetails and applyPlayStorePricing, which writes Play prices into
 * the plans and binds the list. A row choice sets selectedProductIds, and a header tap buys that
 * id through querySubscriptionDetails. Play answers in onPurchasesUpdated, which reports receipts
 * or failures to the server and, after acknowledgement, calls submitPurchase to move to
 * HomeContainer.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.ui.binding.ProgressListBinding2;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.DynamicSubscriptionResponseModel;
import cdff.mobileapp.Model.SubscriptionDataResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.SubscriptionContainer;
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
 * Serves as three callbacks: View.OnClickListener for the header tap, PurchasesUpdatedListener
 * once setupBillingClient registers this object, and OnPlanSelectedListener once
 * applyPlayStorePricing sets it on the adapter.
 */
public class SubscriptionFragment2 extends Fragment implements View.OnClickListener , PurchasesUpdatedListener ,OnPlanSelectedListener {
    /**
     * Set in onCreateView; every view access below goes through it, so it is only usable after
     * that callback.
     */
    private ProgressListBinding2 binding;
    Context context;
    /**
     * Raw list that holds at most one trimmed product id. loadSubscriptionPage seeds it with the
     * first plan, onPlanSelected replaces it, and querySubscriptionDetails reads only element 0.
     */
    List selectedProductIds = new ArrayList();
    /**
     * The host activity, cast in onActivityCreated; the user id, type and gender below are copied
     * from it there.
     */
    SubscriptionContainer container;
    String userType;
    String userId;
    String userGender;
    String firebaseToken;
    ApiService apiService;
    private SubscriptionAdapter plansAdapter;
    /**
     * Replaced by the server's planArray in loadSubscriptionPage, so the same list object is then
     * priced and handed to the adapter.
     */
    private List<SubscriptionDataResponseModel> plans = new ArrayList();



    // Maps a Play Store billing period to its number of months
    private int parsePeriodMonths(String billingPeriod) {
        // Billing periods are ISO 8601 durations. Only P3M, P6M and P1Y are matched, so P1M and
        // any other value fall to 1. A null period throws NullPointerException from the string
        // switch.
        switch (billingPeriod) {
            case "P3M":
                return 3;
            case "P6M":
                return 6;
            case "P1Y":
                return 12;
            default:
                return 1;
        }
    }

    /**
     * Turns a BillingResponseCode into the text stored as u_fail_reason in failure reports. OK and
     * any unlisted code get the generic unknown-error text.
     */
    private String billingErrorMessage(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "The purchase has been canceled.";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "Billing service is currently unavailable.";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "Billing service is currently unavailable. Please try again later.";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "This item is not available for purchase.";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "An error occurred while processing the request.";
            case BillingClient.BillingResponseCode.ERROR:
                return "An unknown error occurred.";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "This feature is not supported on your device.";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "You already own this item.";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "You do not own this item.";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "Billing service has been disconnected.";
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return "Billing service timed out.";
            case BillingClient.BillingResponseCode.OK:
            default:
                return "An unknown error occurred.";
        }
    }

    /**
     * Created in setupBillingClient with this fragment as the purchases listener and closed in
     * onDestroy; every Play query, launch and acknowledgement goes through it.
     */
    private BillingClient billingClient;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflater's context in the context field and returns the binding root as the
        // fragment's view.
        this.binding = ProgressListBinding2.inflate(inflater, container, false);
        this.context = inflater.getContext();
        return this.binding.getRoot();
    }

    /**
     * Reads only list.get(0), so an empty selection throws IndexOutOfBoundsException here, which
     * onClick catches and prints. The outcome of the purchase does not return to this method; it
     * arrives in onPurchasesUpdated.
     */
    private void querySubscriptionDetails(List<String> list) {
        // Query the first selected subscription from Google Play, then launch its purchase flow
        QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(list.get(0)).setProductType("subs").build())).build();
        Log.e("SSDDD2===",list.toString());

        billingClient.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                            // A failed or empty lookup just returns, so the tap shows nothing and
                            // no purchase starts.
                            if (productDetailsList == null || productDetailsList.isEmpty()) {
                                return;
                            }

                            // Only the first returned product and its first offer's token are
                            // used, matching the single id queried above.
                            ImmutableList productDetailsParamsList =
                                    ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(productDetailsList.get(0))
                                                    // For subscriptions, the offer token comes from the first subscription offer
                                                    .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                                    .build()
                                    );

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();

                            // Launch the billing flow
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // launchBillingFlow is called from the UI thread through this
                                    // runnable, not from the Play response callback itself.
                                    showBillingFlow(billingFlowParams);
                                }
                            });
                    }
                }
        );
    }

    /**
     * Overwrites casp_per_month_price for each plan whose trimmed casp_product_id matches a
     * returned product id, ignoring case. It then binds the whole planArray to the list, including
     * plans that matched nothing and so keep their server text.
     */
    private void applyPlayStorePricing(List<ProductDetails> productDetailsList, List<SubscriptionDataResponseModel> planArray) {
        for (ProductDetails product : productDetailsList) {
            Log.d("InAPP", "modifyPlansArrayWithPlayStorePricing1: "+product.getProductId());
            Log.d("InAPP", "modifyPlansArrayWithPlayStorePricing2: "+product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

            // Loop through local plans to find matching product
            for (SubscriptionDataResponseModel plan : planArray) {
                Log.d("InAPP", "modifyPlansArrayWithPlayStorePricing3: "+new Gson().toJson(plan));

                // The plan id is trimmed here as in buildQueryParams, so stray spaces from the
                // server still match.
                if (product.getProductId().equalsIgnoreCase(plan.casp_product_id.trim())) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();

                    // Skip products without offers
                    if (offers == null || offers.isEmpty()) continue;
                    // Loop through each offer and its pricing phases
                    for (ProductDetails.SubscriptionOfferDetails subPlan : offers) {
                        // Phases are visited in the order Play returns them, and each one
                        // overwrites the same field, so only the last phase of the last offer
                        // survives.
                        for (ProductDetails.PricingPhase phase : subPlan.getPricingPhases().getPricingPhaseList()) {
                            String playStorePriceFormatted = phase.getFormattedPrice();
                            long playStorePriceMicros = phase.getPriceAmountMicros();
                            String playStoreCurrencyCode = phase.getPriceCurrencyCode();
                            String playStoreBillingPeriod = phase.getBillingPeriod();   // e.g P1M, P3M, P6M, P1Y
                            int playStoreRecursionMode = phase.getRecurrenceMode();

                            // Both cases show the Play Store price with its billing period.

                            // ================= SALE CASE =================
                            // Sale is active (casp_sale_status = "1")
                            if (plan.casp_sale_status.equalsIgnoreCase("1")) {

                                int months = parsePeriodMonths(playStoreBillingPeriod);

                                // Period mapping (Play Store gives P1M, P3M, P6M, P1Y)
                                String period = months == 1 ?
                                        "".concat(" / month"):
                                        " / ".concat(String.valueOf(months)).concat(" months");

                                // Example: "€4.99" with P6M becomes "€4.99 / 6 months"; with P1M
                                // it becomes "€4.99 / month".
                                plan.casp_per_month_price= playStorePriceFormatted.concat(period);
                            }

                            // ================= NON-SALE CASE =================
                            else {

                                int months = parsePeriodMonths(playStoreBillingPeriod);

                                // Period mapping (Play Store gives P1M, P3M, P6M, P1Y)
                                String period = months == 1 ?
                                        "".concat(" / month"):
                                        " / ".concat(String.valueOf(months)).concat(" months");

                                // Gives the same text as the sale branch, so casp_sale_status does
                                // not change what is written.
                                plan.casp_per_month_price=playStorePriceFormatted.concat(period);
                            }
                        }
                    }
                }
            }
        }

        try {
            Log.d("InAPP", "onResponse1: "+new Gson().toJson(planArray));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // All view work is posted to the UI thread because this method is reached from a Play
        // Billing response callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(SubscriptionFragment2.this.getActivity()));
                    binding.recyclerView.setHasFixedSize(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("InAPP", "onResponse: " + new Gson().toJson(planArray));
                // A new adapter is built on each call and registered with this fragment as its
                // callback, which is how onPlanSelected receives row choices.
                plansAdapter = new SubscriptionAdapter(getActivity(), binding.recyclerView, planArray, userId);
                binding.recyclerView.setAdapter(plansAdapter);
                plansAdapter.setCallback(SubscriptionFragment2.this);
                plansAdapter.notifyDataSetChanged();
                try {
                    // Posting to the scroll view defers fullScroll until after the current UI
                    // work, including the new adapter, has been handled.
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The BillingResult of launchBillingFlow is not inspected; the result of the purchase screen
     * arrives through onPurchasesUpdated.
     */
    private void showBillingFlow(BillingFlowParams billingFlowParams) {

        billingClient.launchBillingFlow(getActivity(),billingFlowParams);
    }




    /**
     * Overwrites the page marker that onActivityCreated set to "subpage"; it is called only after
     * a successful submitPurchase.
     */
    private void recordCurrentPage() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Posts the map as a JSON body with the stored firebase token. It is used both for purchased
     * receipts and for every failure report. The progress dialog is dismissed on success and on
     * failure, and no state changes from the reply.
     */
    private void sendPurchaseReceipt(final HashMap<String, String> hashMap) {
        String stringValue = PrefsUtils.getString(getActivity(),
                "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        // new JSONObject(hashMap) makes each key a JSON string field, e.g.
        // {"u_id":"42","u_fail_case":"1"}.
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
        this.apiService.submitContactUsRegid("TRUE", "30.4", "1", this.userId, "10", "28", "zz_pg_product_receipt.php", "", stringValue, data).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                // The result of this check is not used
                ((ContactUsResponseModel) response.body()).success_msg.equalsIgnoreCase("");
            }
        });
    }

    /**
     * Sends the acknowledged purchase, keyed u_orderId, u_packageName, u_productId and u_receipt,
     * to the in-app purchase endpoint. Only a non-empty success_msg moves the user on; an empty
     * one just dismisses the dialog.
     */
    private void submitPurchase(HashMap hashMap) {
        String stringValue = PrefsUtils.getString(getActivity(),
                "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
        // Same request shape as sendPurchaseReceipt; only the php name and the map's key spelling
        // differ.
        this.apiService.submitContactUsRegid("TRUE", "30.4", "1", this.userId, "10", "28", "zz_pg_android_inapp_purchase.php", "", stringValue, data).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                if (!((ContactUsResponseModel) response.body()).success_msg.equalsIgnoreCase("")) {
                    // Each step is in its own try, so a failure clearing the session or writing
                    // preferences does not stop the page change below.
                    try {
                        //Clear stored session data.
                        SessionManager.getInstance(getActivity().getApplicationContext()).clearSession();
                    } catch (Exception e) {
                    }

                    // Store the subscription type.
                    try {
                        PrefsUtils.putString(getActivity().getApplicationContext(), "sharedpref_subscriptiontype", "1");
                    } catch (Exception e) {
                    }

                    recordCurrentPage();

                    // Open Home page.
                    Intent intent = new Intent(getActivity(), HomeContainer.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userId);
                    // The user type "1" matches the subscription type just stored in preferences.
                    bundle.putString("user_type", "1");
                    bundle.putString("user_gender", userGender);
                    intent.putExtra("userbundle", bundle);
                    // NEW_TASK with CLEAR_TASK drops every activity of the current task, so Back
                    // does not return to the subscription screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    //Close current page.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Must run before any query or launch, since billingClient is null until here.
     * enablePendingPurchases lets Play report pending purchases, which handlePurchase reports with
     * the failure keys because their state is not PURCHASED.
     */
    private void setupBillingClient() {
        billingClient = BillingClient.newBuilder(getActivity())
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // startConnection returns at once, and its setup and disconnect callbacks change no state,
        // so later calls do not wait for the connection.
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
     * Only an unacknowledged purchase is acknowledged, and only an OK acknowledgement leads to
     * submitPurchase and so to the home screen; an already acknowledged purchase skips both.
     */
    private void acknowledgePurchase(final Purchase purchase) {
        AppUiUtils.showProgressDialog(getActivity());

        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        AppUiUtils.dismissDialog();
                        HashMap<String, String> paramObject = new HashMap<>();
                        paramObject.put("u_orderId", purchase.getOrderId());
                        paramObject.put("u_packageName", purchase.getPackageName());
                        paramObject.put("u_productId", purchase.getProducts().get(0));
                        paramObject.put("u_receipt", purchase.getPurchaseToken());

                        Log.d("paramObject2===", "" + paramObject);
                        submitPurchase(paramObject);
                    }
                }
            });
        }
    }

    /**
     * Called once per purchase from onPurchasesUpdated. A PURCHASED purchase starts the
     * asynchronous acknowledgement and at once reports the receipt with u_order_id-style keys. Any
     * other state, such as pending, is reported with u_fail_case and u_fail_reason both set to the
     * numeric purchase state.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            acknowledgePurchase(purchase);
            AppUiUtils.dismissDialog();

            HashMap<String, String> paramObjectForFailedSubscription = new HashMap<>();
            paramObjectForFailedSubscription.put("u_id", userId);

            // Each field is added in its own try, so a getter that throws, such as get(0) on an
            // empty product list, only drops that key.
            try {
                paramObjectForFailedSubscription.put("u_order_id", purchase.getOrderId());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_package_name", purchase.getPackageName());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_product_id", purchase.getProducts().get(0));
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_receipt", purchase.getPurchaseToken());
            } catch (Exception e) {
            }

            sendPurchaseReceipt(paramObjectForFailedSubscription);
        } else {
            // Report a purchase that is not in the purchased state.
            AppUiUtils.dismissDialog();

            HashMap<String, String> paramObjectForFailedSubscription = new HashMap<>();
            paramObjectForFailedSubscription.put("u_id", userId);

            try {
                paramObjectForFailedSubscription.put("u_order_id", purchase.getOrderId());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_package_name", purchase.getPackageName());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_product_id", purchase.getProducts().get(0));
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_receipt", purchase.getPurchaseToken());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_fail_case", "" + purchase.getPurchaseState());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_fail_reason", "" + purchase.getPurchaseState());
            } catch (Exception e) {
            }

            sendPurchaseReceipt(paramObjectForFailedSubscription);
        }
    }

    /**
     * Called by SubscriptionAdapter when a row is chosen, so the next header tap buys that plan. A
     * null plan or id is caught after the clear, leaving the selection empty.
     */
    @Override
    public void onPlanSelected(SubscriptionDataResponseModel planInfo) {
        try {
            selectedProductIds.clear();
            selectedProductIds.add(planInfo.casp_product_id.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of every launchBillingFlow, because setupBillingClient registers this
     * fragment as the listener. OK with a purchase list handles each purchase. A cancel and every
     * other result, including OK with a null list, become one failure report.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases!=null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user canceling the purchase flow.
            AppUiUtils.dismissDialog();

            HashMap<String, String> paramObjectForFailedSubscription = new HashMap<>();
            paramObjectForFailedSubscription.put("u_id", userId);

            // All purchases write into one map, so with several purchases the last one's order,
            // package and product ids are sent.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    try {
                        paramObjectForFailedSubscription.put("u_order_id", purchase.getOrderId());
                    } catch (Exception e) {
                    }

                    try {
                        paramObjectForFailedSubscription.put("u_package_name", purchase.getPackageName());
                    } catch (Exception e) {
                    }

                    try {
                        paramObjectForFailedSubscription.put("u_product_id", purchase.getProducts().get(0));
                    } catch (Exception e) {
                    }
                }
            }
            // Example: USER_CANCELED gives u_fail_reason "The purchase has been canceled." and
            // u_fail_case the numeric code.
            String errorMsg = billingErrorMessage(billingResult.getResponseCode());

            try {
                paramObjectForFailedSubscription.put("u_fail_case", "" + billingResult.getResponseCode());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_fail_reason", "" + errorMsg);
            } catch (Exception e) {
            }
            sendPurchaseReceipt(paramObjectForFailedSubscription);
        } else {
            // Handle any other error codes.

            AppUiUtils.dismissDialog();

            HashMap<String, String> paramObjectForFailedSubscription = new HashMap<>();
            paramObjectForFailedSubscription.put("u_id", userId);

            if (purchases != null) {
                for (Purchase purchase : purchases) {

                    try {
                        paramObjectForFailedSubscription.put("u_order_id", purchase.getOrderId());
                    } catch (Exception e) {
                    }

                    try {
                        paramObjectForFailedSubscription.put("u_package_name", purchase.getPackageName());
                    } catch (Exception e) {
                    }

                    try {
                        paramObjectForFailedSubscription.put("u_product_id", purchase.getProducts().get(0));
                    } catch (Exception e) {
                    }
                }
            }

            // Example: ITEM_ALREADY_OWNED is reported with "You already own this item.", while OK
            // with a null list reaches here and gives "An unknown error occurred.".
            String errorMsg = billingErrorMessage(billingResult.getResponseCode());

            try {
                paramObjectForFailedSubscription.put("u_fail_case", "" + billingResult.getResponseCode());
            } catch (Exception e) {
            }

            try {
                paramObjectForFailedSubscription.put("u_fail_reason", "" + errorMsg);
            } catch (Exception e) {
            }
            sendPurchaseReceipt(paramObjectForFailedSubscription);
        }
    }

    /**
     * Order matters. apiService, the token and the user fields must be set before
     * loadSubscriptionPage uses them, and setupBillingClient must run before that page's response
     * queries Play. The activity must be a SubscriptionContainer, or the cast throws.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        this.firebaseToken = PrefsUtils.getString(getActivity(),
                "firebase_token", "");
        this.container = (SubscriptionContainer) getActivity();
        this.userId = this.container.getUserId();
        this.userType = this.container.getUserType();
        this.userGender = this.container.getUserGender();

        // Marks the current page; submitPurchase later overwrites it through recordCurrentPage.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "subpage");

        setupBillingClient();

        // The header acts as the buy button; taps are handled in onClick.
        binding.headerContainer.setOnClickListener(this);
        try {
            // Offline, only a dialog is shown and no plans are fetched; any exception while
            // starting the load is swallowed.
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadSubscriptionPage();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

        try {
            Paint paint = new Paint();
            if (isAdded()) {
                paint.setColor(getActivity().getResources().getColor(R.color.white));
            }
            paint.setStyle(Paint.Style.FILL);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        data.getIntExtra("RESPONSE_CODE", 0);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the header view starts a purchase, using the id kept in selectedProductIds. Exceptions
     * from the query setup, such as an empty selection, are printed rather than thrown.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_container) {
            try {
                querySubscriptionDetails(selectedProductIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds one subscription product entry per plan, using the same trimmed id that
     * applyPlayStorePricing later matches. The plans are passed along so the prices can be written
     * into them.
     */
    private void buildQueryParams(List<SubscriptionDataResponseModel> planArray) {
        List<QueryProductDetailsParams.Product> queryList = new ArrayList<>();

        for (int i = 0; i < planArray.size(); i++) {
            queryList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(planArray.get(i).casp_product_id.trim())
                            .setProductType("subs")
                            .build()
            );
        }

        // Create the main query for product details
        ImmutableList<QueryProductDetailsParams.Product> queryParams = ImmutableList.copyOf(queryList.toArray(new QueryProductDetailsParams.Product[0]));
        Log.d("InAPP", "createQueryParams: " + queryParams.toString() + queryParams.size());

        queryProductDetails(queryParams, planArray);
    }

    /**
     * Only an OK result with a non-null list reaches applyPlayStorePricing, which is also the only
     * place the adapter is set; on any other result the plan list stays empty.
     */
    private void queryProductDetails(ImmutableList<QueryProductDetailsParams.Product> queryParams, List<SubscriptionDataResponseModel> planArray) {
        // Query the product details from Google Play Store
        Log.d("InAPP", "createQueryParams: " + queryParams.toString() + queryParams.size());
        QueryProductDetailsParams query = QueryProductDetailsParams.newBuilder()
                .setProductList(queryParams)
                .build();

        billingClient.queryProductDetailsAsync(query, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                // Handle response from Google Play Store about product details

                Log.e("SSDDD4===", billingResult.getResponseCode() + billingResult.getDebugMessage());


                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList !=null) {
                    for (ProductDetails productDetails : productDetailsList) {
                        Log.d("InAPP", "onProductDetailsResponse: " + productDetails.getProductId());
                        Log.d("InAPP", "onProductDetailsResponse: " + productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    }

                    applyPlayStorePricing(productDetailsList,planArray);
                }
            }
        });
    }

    /**
     * Fetches the page content and plan list, fills the header views, then starts the Play price
     * lookup. The default selection is set before pricing, so a tap right after load buys the
     * first plan.
     */
    private void loadSubscriptionPage() {

        AppUiUtils.showProgressDialog(getActivity());

        this.apiService.fetchDynamicSubscription("TRUE", "30.4", "1", this.userId, "10", "28", "zz_pg_product_subscription_page_dyanamic_data.php", this.userId, "", this.firebaseToken).enqueue(new Callback() {
            @Override
            public void onFailure(Call dataResponseCall, Throwable t) {
                dataResponseCall.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call apiCall, Response response) {
                AppUiUtils.dismissDialog();
                // A null body does nothing beyond dismissing the dialog, so no plans are shown.
                if (response.body() != null) {
                    SubscriptionFragment2.this.plans.clear();
                    SubscriptionFragment2.this.plans = ((DynamicSubscriptionResponseModel) response.body()).planArray;

                    SubscriptionFragment2.this.selectedProductIds.clear();
                    // Defaults the selection to the first plan; onPlanSelected replaces it when
                    // the user picks a row.
                    SubscriptionFragment2.this.selectedProductIds.add(SubscriptionFragment2.this.plans.get(0).casp_product_id.trim());

                    try {
                        // Each header part is in its own try, so a bad image URL, HTML text or
                        // color string leaves only that view unchanged and the rest still loads.
                        Picasso picasso = Picasso.get();
                        String str = ((DynamicSubscriptionResponseModel) response.body()).image;
                        picasso.load(str).placeholder(R.drawable.placeholder_dark).into(SubscriptionFragment2.this.binding.imageView);
                    } catch (Exception e) {
                    }

                    try {
                        SubscriptionFragment2.this.binding.titleText.setText(Html.fromHtml(((DynamicSubscriptionResponseModel) response.body()).subscription_text));
                    } catch (Exception e2) {
                    }


                    try {
                        Log.d("planterms1===", "" + ((DynamicSubscriptionResponseModel) response.body()).plan_terms);
                        SubscriptionFragment2.this.binding.subtitleText.setText(Html.fromHtml(((DynamicSubscriptionResponseModel) response.body()).plan_terms));
                        SubscriptionFragment2.this.binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
                        SubscriptionFragment2.this.binding.subtitleText.setClickable(true);
                        // Color.parseColor accepts forms like "#RRGGBB". An invalid string throws
                        // IllegalArgumentException, caught below after the terms text and links
                        // are already set.
                        SubscriptionFragment2.this.binding.subtitleText.setLinkTextColor(Color.parseColor(((DynamicSubscriptionResponseModel) response.body()).plan_terms_link_color));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }

                    // The list passed here is the same object now held in plans, so the prices
                    // written later are visible through that field too.
                    buildQueryParams(((DynamicSubscriptionResponseModel) response.body()).planArray);

                    AppUiUtils.dismissDialog();

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen view on every resume, not only the first; tracking errors are
            // ignored.
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/SubscriptionProductScreen");
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Ends the Play connection opened in setupBillingClient; if the client was never
            // created, the NullPointerException is caught and printed.
            billingClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
