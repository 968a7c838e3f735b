// Stand-in for Google Play Billing: no registry here serves it, and billing is not rebuilt.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connection to Play billing. The connection always succeeds and the user has paid for nothing: product
 * details are known for the store's subscriptions (the plans that the replacement web service lists) and its
 * one-time products (the server's super-like packs and coins plans), a purchase flow ends without a purchase
 * and no purchase is owned, unless a test called {@link #setTestProduct}. Listeners are told later on the
 * main thread, as with the real library.
 */
public class BillingClient {
    /** The store's subscriptions (the replacement server's plans): product id, price, its micros, billing period. */
    private static final String[][] SUBSCRIPTIONS = {{"subscription_1_month", "$29.99", "29990000", "P1M"},
            {"subscription_3_months", "$59.99", "59990000", "P3M"}, {"subscription_6_months", "$89.99", "89990000", "P6M"}};
    /** The store's one-time products (the replacement server's super-like packs and coins plans): product id, price, its micros. */
    private static final String[][] ONE_TIME = {{"superlikes_3", "$4.99", "4990000"}, {"superlikes_6", "$8.99", "8990000"},
            {"superlikes_12", "$14.99", "14990000"}, {"coins_100", "$4.99", "4990000"}, {"coins_500", "$19.99", "19990000"}};
    // Test-only state, changed through setTestProduct alone.
    private static ProductDetails testProduct;
    private static boolean testOwned;
    private static boolean testAcknowledged;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * TEST ONLY — no app code calls this. Offers one product to product-details queries: for "subs" one
     * offer (token "offer-" + productId) with one phase of billingPeriod (e.g. "P1M") that recurs until
     * cancelled; for "inapp" a one-time price. Prices are in USD. The purchase is PURCHASED, not yet
     * acknowledged, with order id "GPA.TEST-" + productId and token "test-token-" + productId. If owned,
     * the user already has it, so queryPurchasesAsync returns it; otherwise the next launchBillingFlow for
     * this product buys it. Consuming it makes it buyable again. A null productId undoes everything.
     */
    public static void setTestProduct(String productId, String productType, String formattedPrice,
            long priceAmountMicros, String billingPeriod, boolean owned) {
        testOwned = productId != null && owned;
        testAcknowledged = false;
        if (productId == null) {
            testProduct = null;
        } else if (ProductType.SUBS.equals(productType)) {
            testProduct = subscription(productId, formattedPrice, priceAmountMicros, billingPeriod);
        } else {
            testProduct = new ProductDetails(productId, productType, null,
                    new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, "USD", priceAmountMicros));
        }
    }

    private static ProductDetails subscription(String productId, String formattedPrice, long priceAmountMicros,
            String billingPeriod) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(billingPeriod, formattedPrice, "USD",
                priceAmountMicros, 1);
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer-" + productId, new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        return new ProductDetails(productId, ProductType.SUBS, Collections.singletonList(offer), null);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ready && testProduct != null && testProduct.getProductId().equals(product.productId)
                    && testProduct.productType.equals(product.productType)) {
                found.add(testProduct);
                continue;
            }
            for (String[] subscription : SUBSCRIPTIONS) {
                if (ready && subscription[0].equals(product.productId) && ProductType.SUBS.equals(product.productType)) {
                    found.add(subscription(subscription[0], subscription[1], Long.parseLong(subscription[2]), subscription[3]));
                }
            }
            for (String[] oneTime : ONE_TIME) {
                if (ready && oneTime[0].equals(product.productId) && ProductType.INAPP.equals(product.productType)) {
                    found.add(new ProductDetails(oneTime[0], ProductType.INAPP, null, new ProductDetails.OneTimePurchaseOfferDetails(
                            oneTime[1], "USD", Long.parseLong(oneTime[2]))));
                }
            }
        }
        BillingResult result = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        post(() -> listener.onProductDetailsResponse(result, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        if (ready && testOwned && testProduct.productType.equals(params.productType)) {
            owned.add(testPurchase());
        }
        BillingResult result = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    /** Buys the test product if a test offered it and the user does not own it yet; else nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            BillingResult disconnected = result(BillingResponseCode.SERVICE_DISCONNECTED);
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(disconnected, null));
            return disconnected;
        }
        ProductDetails wanted = params.productDetailsParamsList.isEmpty() ? null
                : params.productDetailsParamsList.get(0).productDetails;
        BillingResult outcome;
        List<Purchase> purchases = null;
        if (testProduct == null || wanted == null || !testProduct.getProductId().equals(wanted.getProductId())) {
            outcome = result(BillingResponseCode.USER_CANCELED);
        } else if (testOwned) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED);
        } else {
            testOwned = true;
            testAcknowledged = false;
            outcome = result(BillingResponseCode.OK);
            purchases = Collections.singletonList(testPurchase());
        }
        List<Purchase> bought = purchases;
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, bought));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean owned = ready && ownsTestPurchase(params.purchaseToken);
        if (owned) {
            testAcknowledged = true;
        }
        BillingResult result = result(!ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean owned = ready && ownsTestPurchase(params.purchaseToken);
        if (owned) {
            testOwned = false;
            testAcknowledged = false;
        }
        BillingResult result = result(!ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    private boolean ownsTestPurchase(String purchaseToken) {
        return testOwned && testPurchase().getPurchaseToken().equals(purchaseToken);
    }

    private Purchase testPurchase() {
        String productId = testProduct.getProductId();
        return new Purchase("GPA.TEST-" + productId, context.getPackageName(), Collections.singletonList(productId),
                Purchase.PurchaseState.PURCHASED, "test-token-" + productId, testAcknowledged);
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /** Pending purchases are always allowed here; kept for callers that ask. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    /** Result codes of billing calls. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Kinds of product. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
