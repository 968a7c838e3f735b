/*
 * Lets the user buy one of three one-time superlike products through Google Play Billing and
 * reports each completed purchase to the app's server. onCreateView binds the views.
 * onActivityCreated then creates the ApiService, reads the texts from preferences, takes the
 * session id from the hosting SuperlikeContainer and builds a BillingClient with this fragment as
 * purchase listener. A click queries one product and launches the billing flow; Play then calls
 * onPurchasesUpdated, and each accepted purchase is consumed, posted to the server and, on a true
 * status, the activity is finished.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.model.PurchaseResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.PrefsHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperlikeListFragment extends Fragment
    implements PurchasesUpdatedListener, View.OnClickListener {
  @BindView(R.id.btn_selectonesuperlikeplan)
  TextView btn_selectonesuperlikeplan;
  @BindView(R.id.btn_selectsixsuperlikeplan)
  TextView btn_selectsixsuperlikeplan;
  @BindView(R.id.btn_selectthreesuperlikeplan)
  TextView btn_selectthreesuperlikeplan;
  @BindView(R.id.headingText)
  TextView headingText;
  @BindView(R.id.descriptionContent)
  TextView descriptionContent;
  @BindView(R.id.btn_selectweeklysaleplan)
  TextView btn_selectweeklysaleplan;

  /**
   * Replaced on each startBillingConnection call and used by the query, launch, consume and
   * onDestroy steps, all of which assume setup has run.
   */
  private BillingClient billingClient;

  /**
   * Taken from the inflater in onCreateView and used for the local broadcast sent after a
   * successful server response.
   */
  Context appContext;
  ApiService apiService;

  String sessionId;
  String planHeaderText;
  String planDescriptionText="";
  SuperlikeContainer container;

  /**
   * Sends the details as a JSON object body, so each map key becomes a string property. A progress
   * dialog covers the request and is hidden in both callbacks; the Firebase token defaults to an
   * empty string when none is stored.
   */
  private void sendPurchaseToServer(HashMap<String, String> locldetails) {

    String firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token", "");
    DialogUtils.showProgressDialog(getActivity());
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(locldetails).toString());
    // Apart from sessionId, the Firebase token and the body, every argument is a fixed value
    // passed as it stands.
    apiService.sendSuperlikePurchase("TRUE", "26.7", "1", sessionId, "10", "28", "zz_pg_app_superlikes_onetime_response.php", "", firebaseToken, body).enqueue(new Callback<PurchaseResponse>() {
      @Override
      public void onFailure(Call<PurchaseResponse> response, Throwable throwable) {

        response.cancel();
        DialogUtils.hideProgressDialog();
      }

      @Override
      public void onResponse(Call<PurchaseResponse> response, Response<PurchaseResponse> apiResponse) {

        DialogUtils.hideProgressDialog();
        // The body is null-checked first, so an empty or error response only closes the dialog and
        // leaves the screen open; the status match ignores case, so "TRUE" also counts.
        if (apiResponse.body() != null && apiResponse.body().status.equalsIgnoreCase("True")) {

          PrefsHelper.putString(SuperlikeListFragment.this.getActivity(), "sharedpref_superlikeheadertext", apiResponse.body().headerText);
          LocalBroadcastManager.getInstance(SuperlikeListFragment.this.appContext).d(new Intent("NEW_INTENT_ADD_CALL"));

          // Resets the current-page marker that onActivityCreated set to "subpage" before the
          // activity is finished.
          markPageAsOther();
          getActivity().finish();

        }
      }
    });
  }

  /**
   * Consumes the purchase, which lets the same one-time product be bought again, and reports it to
   * the server only after Play answers the consume request. The value passed as purchase token is
   * the one later sent under the "reciept" key.
   */
  private void acknowledgeAndSendPurchase(Purchase purchases) {

    DialogUtils.showProgressDialog(getActivity());
    ConsumeParams.Builder acknowledgePurchaseParams = ConsumeParams.newBuilder();
    acknowledgePurchaseParams.setPurchaseToken(purchases.f());
    ConsumeParams yes = acknowledgePurchaseParams.build();
    ConsumeResponseListener listener = new ConsumeResponseListener() {
      @Override
      public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

        String responseCode = String.valueOf(billingResult.getResponseCode());
        // The code is compared as text, so only "0", the value of BillingResponseCode.OK, goes on
        // to the server call.
        if (responseCode.equals("0")) {

          DialogUtils.hideProgressDialog();
          HashMap<String,String> locldetails = new HashMap<>();
          locldetails.put("order_id", purchases.a());
          // Only the first product of the purchase is reported.
          locldetails.put("product_id", purchases.getProducts().get(0));
          locldetails.put("reciept", purchases.f());
          locldetails.put("count", "6");
          sendPurchaseToServer(locldetails);
        }
      }
    };
    billingClient.consumeAsync(yes, listener);
  }

  /**
   * Only the first entry of productId is used, so a list of several ids still queries one product;
   * an empty list throws IndexOutOfBoundsException, which onClick catches and prints.
   */
  private void queryProductDetails(List<String> productId) {

    QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
    QueryProductDetailsParams.Product.Builder productList = QueryProductDetailsParams.Product.newBuilder();
    productList.b(productId.get(0));
    productList.c("inapp");
    ImmutableList productDetailsParamsList = ImmutableList.of(productList.build());
    params.setProductList(productDetailsParamsList);
    QueryProductDetailsParams queryProductDetailsParams = params.build();
    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
      @Override
      public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {

        // With no matching product the method returns silently: no billing flow starts and the
        // user gets no message.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
          return;
        }

        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParamsList.setProductDetails(productDetailsList.get(0));
        ImmutableList productDetailsParamsList1 = ImmutableList.of(productDetailsParamsList.build());

        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();
        billingFlowParams.setProductDetailsParamsList(productDetailsParamsList1);
        final BillingFlowParams finalBillingFlowParams = billingFlowParams.build();

        // Posting to the UI thread makes launchBillingFlow run there whichever thread delivers
        // this callback.
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {

            launchBillingFlow(finalBillingFlowParams);

          }
        });
      }
    });

  }

  private void launchBillingFlow(BillingFlowParams finalBillingFlowParams) {

    billingClient.launchBillingFlow(getActivity(), finalBillingFlowParams);
  }

  private void markPageAsOther() {

    PrefsHelper.putString(getActivity(), "sharedpref_currentpage", "othrpage");
  }

  /**
   * Drops any previous client reference and builds a new one with this fragment as
   * PurchasesUpdatedListener, which is how completed purchases reach onPurchasesUpdated. The setup
   * and disconnect callbacks take no further action.
   */
  private void startBillingConnection() {

    billingClient = null;
    BillingClient.Builder builder = BillingClient.newBuilder(getActivity());
    builder.b();
    builder.setListener(this);
    billingClient = builder.build();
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
   * Only an OK result with a non-null list is handled, so a cancelled or failed purchase is
   * ignored; with two purchases in the list, each goes through processPurchase in order.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    int responseCode = billingResult.getResponseCode();
    if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
      for (Purchase purchase : purchases) {

        processPurchase(purchase);
      }
    }
  }

  /**
   * Only a purchase whose e() returns 1 moves on to consumption and reporting; any other value
   * leaves it untouched.
   */
  void processPurchase(Purchase purchases) {
    if (purchases.e() == 1) {

      acknowledgeAndSendPurchase(purchases);

    }
  }

  /**
   * Runs after onCreateView, so the bound views used below already exist. It must finish before
   * any click, since clicks rely on billingClient and purchase reports on apiService and
   * sessionId.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
    apiService = ApiClient.getClientWithContext(getActivity()).create(ApiService.class);
    String firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token", "");
    planHeaderText = PrefsHelper.getString(getActivity(), "sharedpref_superlike_payment_headertext", "");
    planDescriptionText = PrefsHelper.getString(getActivity(), "sharedpref_superlike_payment_descriptiontext", "");

    // The hosting activity must implement SuperlikeContainer, or this cast throws
    // ClassCastException.
    container = (SuperlikeContainer) getActivity();
    sessionId = container.getSessionId();
    container.getUserName();
    container.getUserEmail();

    // The page stays marked "subpage" until a successful purchase switches it to "othrpage".
    PrefsHelper.putString(getActivity(), "sharedpref_currentpage", "subpage");
    startBillingConnection();
    Paint p = new Paint();
    if (isAdded()) {

      p.setColor(getActivity().getResources().getColor(R.color.colorAccent));
    }
    p.setStyle(Paint.Style.FILL);

    btn_selectonesuperlikeplan.setOnClickListener(this);
    btn_selectsixsuperlikeplan.setOnClickListener(this);
    btn_selectthreesuperlikeplan.setOnClickListener(this);

    headingText.setText(planHeaderText);
    descriptionContent.setText(planDescriptionText);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Each of the three buttons maps to one fixed in-app product id. The list is rebuilt on every
   * click, and any exception from the query is printed, not shown to the user.
   */
  @Override
  public void onClick(View view) {

    List<String> list = new ArrayList<>();

    switch (view.getId()) {
      case R.id.btn_selectonesuperlikeplan:
        try {

          list.clear();
          list.add("com.mobilemotion.cdff.onesuperlike");
          queryProductDetails(list);

        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      case R.id.btn_selectsixsuperlikeplan:
        try {

          list.clear();
          list.add("com.mobilemotion.cdff.sixsuperlikes");
          queryProductDetails(list);

        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      case R.id.btn_selectthreesuperlikeplan:
        try {

          list.clear();
          list.add("com.mobilemotion.cdff.threesuperlikes");
          queryProductDetails(list);

        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Views are bound here, before onActivityCreated reads them.
    View view = inflater.inflate(R.layout.superlike_list_fragment, container, false);
    appContext = inflater.getContext();
    ButterKnife.bind(this, view);
    return view;

  }

  @Override
  public void onDestroy() {

    super.onDestroy();
    // The try block keeps an exception from the client call, including one from a null
    // billingClient, from leaving onDestroy.
    try {

      billingClient.c();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {

    super.onResume();
    // Any exception from screen tracking is swallowed so it cannot interrupt resuming.
    try {
      AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/SubscriptionProductScreen");
    } catch (Exception ex) {
    }
  }
}
