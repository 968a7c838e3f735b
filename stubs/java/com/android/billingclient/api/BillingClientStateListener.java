// Stand-in for Google Play Billing: no registry here serves it, and billing is not rebuilt.
package com.android.billingclient.api;

/** Told when the billing connection is set up or lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
