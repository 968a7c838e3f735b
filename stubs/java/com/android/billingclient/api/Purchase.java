// Stand-in for Google Play Billing: no registry here serves it, and billing is not rebuilt.
package com.android.billingclient.api;

import java.util.List;

/** One purchase the user has made in Play. */
public class Purchase {
    private final String orderId;
    private final String packageName;
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String orderId, String packageName, List<String> products, int purchaseState, String purchaseToken,
            boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    /** One of the {@link PurchaseState} values. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** Values of getPurchaseState. */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
