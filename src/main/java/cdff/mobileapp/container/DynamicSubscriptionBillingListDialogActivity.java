package cdff.mobileapp.container;

import android.os.Bundle;
import android.text.Html;

/**
 * Subscription offer opened as a popup ("NewSubscription"): the same dynamic plan list and Play
 * billing as SubscriptionContainer, whose host SubscriptionFragment2 needs. An optional
 * "popup_title" in "user_bundle" replaces the header title.
 */
public class DynamicSubscriptionBillingListDialogActivity extends SubscriptionContainer {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String popupTitle = userBundle.getString("popup_title");
            if (popupTitle != null && !popupTitle.isEmpty()) {
                titleText.setText(Html.fromHtml(popupTitle));
            }
        } catch (Exception e) {
        }
    }
}
