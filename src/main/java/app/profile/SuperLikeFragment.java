/*
 * Sells one-time super-like packs through Play Billing. Plans come from the server, are priced
 * with Play product details and are listed in a RecyclerView. The chain loadSuperLikePlans →
 * queryProductDetails → fetchProductDetails → updatePlansWithPricing ends by building the adapter
 * with this fragment as its selection callback. Choosing a plan queries that single product and
 * launches the billing flow; onPurchasesUpdated then consumes each purchased item and posts its
 * order data to the server. A confirmed status stores the returned total, broadcasts an update and
 * finishes the activity. billingClient is created in onActivityCreated before the plan request and
 * is closed in onDestroy.
 */
package app.profile;

import app.adapters.SuperLikePlanAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.ProgressListBinding;

import listeners.SuperLikeSelectionListener;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.SuperLikePlanArray;
import cdff.mobileapp.Model.SuperLikePlanListing;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SuperLikeFragment extends Fragment implements PurchasesUpdatedListener, SuperLikeSelectionListener {
    /**
     * Copied from the SuperlikeContainer host; containerToken is what getUserId returns and is
     * sent as the user id in every request.
     */
    String containerToken, containerKind, containerName;
    SuperlikeContainer superlikeContainer;
    /**
     * Captured from the inflater in onCreateView and used for the local broadcast after a
     * confirmed order.
     */
    Context context;
    String firebaseToken;
    private ProgressListBinding binding;
    private SuperLikePlanAdapter adapter;
    ApiService apiService;
    /**
     * Built in initBillingClient with this fragment as the purchases listener, so billing results
     * reach onPurchasesUpdated.
     */
    private BillingClient billingClient;
    String billingPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwdh9qQcgNQyPZorr8uRd2ATBcXaUIv3xq0Ow4JPcct05pFYBz6w2oIg+BLXXYi9X0TLQhCFiBWAiPAHQEQWIVnw+abGeFBX3t3LkWhB4KJzR4dK3kVZPXLJV0hhADfiOqkLn+AatYPa6Q8Hc2xThTbRVDqIEgIum1UuGshtWAaM052H6RAIAY0pMFzkekyAYFCh2iaM8B6Rhr6hHYp60HvbuSJQBhslrEm6Ou8/jZNjMQquMyBteUp8SXypTZG4VNTJ73ygX9JN1B5Yv13p3S+aLJEBqprtcH9WrdfUuyaw8zjcegRAoB3lIzEvsZusrVUHUmDebx3vdl8aHT8Xw9QIDAQAB";

    private List planList = new ArrayList<>();


    /**
     * Holds at most one product id, because it is cleared before each add; startPurchaseFlow reads
     * only index 0.
     */
    List productIds = new ArrayList<>();

    /**
     * Loads the plan list and header content. The plan list is shown only after Play pricing
     * returns, through queryProductDetails.
     */
    private void loadSuperLikePlans() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchSuperLikePlans("TRUE", "30.4", "1", containerToken, "10", "28", "zz_pg_superlike_page_dyanamic_data.php", containerToken, "", firebaseToken).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                if (response.body() != null) {

                    planList.clear();
                    planList = ((SuperLikePlanListing) response.body()).planArray;

                    productIds.clear();
                    // Seeds productIds with the first plan's trimmed id before the user selects a
                    // plan.
                    productIds.add(((SuperLikePlanListing) response.body()).planArray.get(0).cslp_product_id.trim());
                    // Runs asynchronously, so the header fields below are filled before the priced
                    // list appears.
                    queryProductDetails(((SuperLikePlanListing) response.body()).planArray);

                    AppUiUtils.dismissDialog();
                    try {
                        // This header view is looked up in the host activity's view tree, not
                        // through the fragment's binding.
                        TextView tvsuperlike_headertext = ((TextView) getActivity().findViewById(R.id.tvsuperlike_headertext));
                        tvsuperlike_headertext.setText(Html.fromHtml(((SuperLikePlanListing) response.body()).header_text));

                    } catch (Exception e) {

                    }

                    try {

                        // A sale_status of 1 selects superboost_1; any other value, null included,
                        // selects superboost_2.
                        if (((SuperLikePlanListing) response.body()).sale_status != null && ((SuperLikePlanListing) response.body()).sale_status == 1) {
                            binding.imageOne.setImageResource(R.drawable.superboost_1);
                        } else {
                            binding.imageOne.setImageResource(R.drawable.superboost_2);
                        }

                    } catch (Exception e) {

                    }

                    // Each header text has its own try, so a missing view or null text skips only
                    // that one field.
                    try {
                        ((TextView) getView().findViewById(R.id.tvSliderText1)).setText(Html.fromHtml(((SuperLikePlanListing) response.body()).header_image_text1));
                    } catch (Exception x) {

                    }
                    try {
                        ((TextView) getView().findViewById(R.id.textTitleOne)).setText(Html.fromHtml(((SuperLikePlanListing) response.body()).header_image_text2));
                    } catch (Exception x) {

                    }

                    try {
                        ((TextView) getView().findViewById(R.id.textTitleTwo)).setText(Html.fromHtml(((SuperLikePlanListing) response.body()).header_image_text3));
                    } catch (Exception x) {

                    }

                    try {
                        ((TextView) getView().findViewById(R.id.textTitleThree)).setText(Html.fromHtml(((SuperLikePlanListing) response.body()).header_image_text4));
                    } catch (Exception x) {

                    }

                }
            }
        });
    }


    /**
     * Posts the order map as JSON. If status equals "True" in any letter case, it stores
     * Total_SuperLikes in preferences, broadcasts NEW_INTENT_ADD_CALL, records the page state and
     * finishes the activity.
     */
    private void postOneTimeOrder(HashMap params) {

        String firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new JSONObject(params).toString());

        apiService.submitContactUsRegid("TRUE", "30.4", "1", containerToken, "10", "28", "zz_pg_app_superlikes_onetime_response.php", "", firebaseToken, body).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();

                // Any other status leaves the screen open with no message, and the progress dialog
                // is already dismissed.
                if (((ContactUsResponseModel) response.body()).status.equalsIgnoreCase("True")) {
                    PrefsUtils.putString(getActivity(), "sharedpref_superlikeheadertext", ((ContactUsResponseModel) response.body()).Total_SuperLikes);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("NEW_INTENT_ADD_CALL"));
                    saveOtherPageState();
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The host must be a SuperlikeContainer; the cast is unguarded and throws ClassCastException
     * for any other activity.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        superlikeContainer = (SuperlikeContainer) getActivity();
        containerToken = superlikeContainer.getUserId();
        containerKind = superlikeContainer.getUserType();
        containerName = superlikeContainer.getUserGender();
        // Marks this page as current; saveOtherPageState replaces the value after a confirmed
        // order.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "subpage");
        initBillingClient();

        Paint myPaint = new Paint();
        if (isAdded()) {
            myPaint.setColor(getActivity().getResources().getColor(R.color.conversation_list_bg_color_transparent));
        }
        myPaint.setStyle(Paint.Style.FILL);
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            // Plans load only when a connection is present; otherwise the no-internet dialog is
            // shown and the list stays empty.
            if (networkChecker.isConnected()) {

                loadSuperLikePlans();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception x) {

        }

    }


    /**
     * Consumes the purchase with consumeAsync, which lets the same one-time product be bought
     * again. Only an OK consume result goes on to the server post, which sends the order id, first
     * product id and purchase token.
     */
    private void acknowledgePurchase(Purchase purchase) {
        AppUiUtils.showProgressDialog(getActivity());
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    AppUiUtils.dismissDialog();

                    HashMap postData = new HashMap();
                    postData.put("order_id", purchase.getOrderId());
                    postData.put("product_id", purchase.getProducts().get(0));
                    postData.put("reciept", purchase.getPurchaseToken());
                    postData.put("count", "6");
                    postOneTimeOrder(postData);
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Builds one INAPP product query per plan from its trimmed id, keeping the plan order.
     */
    private void queryProductDetails(List plans) {

        ArrayList productList = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(((SuperLikePlanArray) plans.get(i)).cslp_product_id.trim())
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        // The product list is copied into an ImmutableList before it is passed to setProductList.
        ImmutableList productListed = ImmutableList.copyOf((QueryProductDetailsParams.Product[]) productList.toArray(new QueryProductDetailsParams.Product[0]));

        Log.d("InAPP", "createQueryParams: " + productListed.toString() + productListed.size());

        fetchProductDetails(productListed, plans);
    }

    /**
     * Queries Play for every plan's product. Only an OK result with a non-null list is logged and
     * passed on, together with the server plans, to updatePlansWithPricing.
     */
    private void fetchProductDetails(ImmutableList productListed, List plans) {

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productListed)
                .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult,
                                                 List productDetailsList) {

                // Process the result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {

                    for (ProductDetails productDetail : (List<ProductDetails>) productDetailsList) {
                        Log.d("InAPP", "onProductDetailsResponse: " + productDetail.getProductId());


                    }
                    updatePlansWithPricing(productDetailsList, plans);

                }


            }
        });
    }

    /**
     * Queries only the product at productIds.get(0) and launches the billing flow for the first
     * details returned; an empty or null result returns without any feedback.
     */
    private void startPurchaseFlow(List productIds) {
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId((String) productIds.get(0))
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()))
                .build();

// Query and retrieve product details.
        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult,
                                                 List productDetailsList) {

                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    return;
                }
                ImmutableList productDetailsParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails((ProductDetails) (productDetailsList.get(0)))
                                        .build());

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();


                // The billing flow is launched from the UI thread through runOnUiThread, because
                // this callback is not guaranteed to run there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        launchBillingFlow(billingFlowParams);
                    }
                });


            }

        };


        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                productDetailsResponseListener);
    }

    /**
     * For each product detail, finds the plans with the same trimmed id, ignoring case, and
     * replaces cslp_price with a price formatted for the device locale. Plans with no match, or
     * with no one-time offer, keep the server price. Finally it rebuilds the list on the UI
     * thread.
     */
    private void updatePlansWithPricing(List productDetails, List plans) {
        for (ProductDetails productDetail : (List<ProductDetails>) productDetails) {
            for (SuperLikePlanArray plan : (List<SuperLikePlanArray>) plans) {
                if (productDetail.getProductId().equalsIgnoreCase(plan.cslp_product_id.toString().trim())) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetail.getOneTimePurchaseOfferDetails();
                    if (offerDetails != null) {
                        // Play's own formatted price is overwritten below by a locally formatted
                        // one.
                        String formattedPrice = offerDetails.getFormattedPrice();
                        Log.d("InAPP", "modifyPlansArrayWithPlayStorePricing: ");

                        String countryCode = offerDetails.getPriceCurrencyCode();
                        // Prices come in micros. Example: 4990000 micros becomes 4.99, which with
                        // USD and an en_US locale is formatted as "$4.99".
                        double actualPrice = offerDetails.getPriceAmountMicros() / 1_000_000.0;

                        // The device locale decides separators and symbol placement, and the
                        // offer's currency code decides the currency.
                        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
                        format.setCurrency(Currency.getInstance(countryCode));
                        formattedPrice = format.format(actualPrice);
                        Log.d("InAPP", "modifyPlansArrayWithPlayStorePricing1: " + formattedPrice);
                        plan.cslp_price = formattedPrice;
                    }
                }

            }
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(plans);
            Log.d("InAPP", "onResponse1: " + json);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs from a billing callback, so the view work is moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.list.setHasFixedSize(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("InAPP", "onResponse new: " + new Gson().toJson(plans));
                // A new adapter replaces any earlier one. Setting this fragment as its callback
                // routes plan taps to onSuperLikePlanSelected.
                adapter = new SuperLikePlanAdapter(getActivity(), binding.list, plans, containerToken);

                binding.list.setAdapter(adapter);
                adapter.setCallback(SuperLikeFragment.this);
                adapter.notifyDataSetChanged();

                try {
                    // The scroll is posted so it runs after the new list is laid out, which lets
                    // it reach the bottom.
                    binding.scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void launchBillingFlow(BillingFlowParams billingFlowParams) {
        billingClient.launchBillingFlow(getActivity(), billingFlowParams);
    }


    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = ProgressListBinding.inflate(inflater, container, false);
        // Stores the context for LocalBroadcastManager in postOneTimeOrder.
        context = inflater.getContext();
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            // Closes the billing connection. If initBillingClient never ran, the null client's
            // exception is caught and printed.
            billingClient.endConnection();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {

        super.onResume();
        try {
            // Reports the screen view; any tracking failure is ignored.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/SubscriptionProductScreen");
        } catch (Exception x) {

        }
    }

    /**
     * Called by billingClient because this fragment is its listener. Only an OK result with a
     * non-null list is processed, and each purchase starts its own consume and server post.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                processPurchase(purchase);
            }
        }
    }

    void processPurchase(Purchase purchase) {
        // Only PURCHASED purchases are consumed; pending ones are not handled here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            acknowledgePurchase(purchase);
        }
    }


    private void saveOtherPageState() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Builds the client with pending purchases enabled and this fragment as its listener, then
     * starts connecting. The setup and disconnect callbacks take no action.
     */
    private void initBillingClient() {
        billingClient = null;
        BillingClient client1 =
                BillingClient.newBuilder(getActivity())
                        .enablePendingPurchases()
                        .setListener(this)
                        .build();
        billingClient = client1;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Called by SuperLikePlanAdapter when a plan is chosen. It replaces productIds with that
     * plan's trimmed id and starts the purchase; exceptions, such as a null id, are only printed.
     */
    @Override
    public void onSuperLikePlanSelected(SuperLikePlanArray plan) {

        try {
            productIds.clear();
            productIds.add(plan.cslp_product_id.trim());
            startPurchaseFlow(productIds);  // Start the purchase flow for the selected plan
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

}
