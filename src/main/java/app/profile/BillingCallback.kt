/*
 * Receives the billing client's connection events: the end of setup, with its result, and loss of
 * the service connection.
 */
package app.profile

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingCallback: BillingClientStateListener{

    override fun onBillingSetupFinished(billingResult: BillingResult) {
      billingResult.getResponseCode()
    }

    override fun onBillingServiceDisconnected() {

    }
}
