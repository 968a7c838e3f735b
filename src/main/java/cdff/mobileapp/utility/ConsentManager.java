/*
 * Wraps the User Messaging Platform consent information in one shared instance. requestConsent
 * refreshes the consent information for the activity, and only if that succeeds loads and shows
 * the form when one is required. Either path ends in the listener. Every other request method
 * delegates to requestConsent, and both can-show methods delegate to canRequestAds.
 */
package cdff.mobileapp.utility;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent (updates the consent information, then shows the consent form if one is
 * required) and tells screens whether ads may be requested.
 */
public class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    /** Called once consent gathering has finished; the error is null when it succeeded. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    /**
     * getInstance passes the application context here, so the singleton does not keep an activity
     * alive.
     */
    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    public void requestConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The success callback chains the form step. The failure callback passes the request error
        // straight to the listener, so the form is never shown when the update fails.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsent(activity, listener);
    }

    public void checkConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsent(activity, listener);
    }

    public void requestUpdate(Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsent(activity, listener);
    }

    public void requestInfoUpdate(Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsent(activity, listener);
    }

    public void requestConsentInfo(Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsent(activity, listener);
    }

    /**
     * Reflects the consent stored by the last update, so it can already be true on a later launch
     * before requestConsent finishes.
     */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean canShowAds() {
        return canRequestAds();
    }

    public boolean isAdsAllowed() {
        return canRequestAds();
    }
}
