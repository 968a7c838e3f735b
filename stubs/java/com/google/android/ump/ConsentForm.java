// Stand-in for the UMP consent SDK (User Messaging Platform): no registry here serves it, and consent is not rebuilt.
package com.google.android.ump;

/** A consent or privacy options form; none is ever shown. */
public interface ConsentForm {
    /** Told when a form has been dismissed; the error is null on success. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
