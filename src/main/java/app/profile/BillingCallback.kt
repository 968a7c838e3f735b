package app.profile

import app.billing.BillingSetupListener
import com.android.billingclient.api.BillingResult

class BillingCallback: BillingSetupListener{

    override fun onBillingSetupFinished(billingResult: BillingResult) {
      billingResult.b()
    }

    /**
     * A disconnection takes no action in this listener.
     */
    override fun onBillingServiceDisconnected() {

    }
}
