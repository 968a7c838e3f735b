// Stand-in for Google Play Billing: no registry here serves it, and billing is not rebuilt.
package com.android.billingclient.api;

import java.util.List;

/** Told the details of the products a query asked for. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
