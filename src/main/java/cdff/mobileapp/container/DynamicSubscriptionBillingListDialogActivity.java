package cdff.mobileapp.container;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cdff.mobileapp.R;

/**
 * Subscription offer opened as a popup ("NewSubscription"): the same dynamic plan list and Play
 * billing as SubscriptionContainer, whose host SubscriptionFragment2 needs. An optional
 * "popup_title" in "user_bundle" replaces the header title; an optional "popup_bodymsg" shows under it.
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
            String popupMessage = userBundle.getString("popup_bodymsg");
            if (popupMessage != null && !popupMessage.isEmpty()) {
                TextView message = findViewById(R.id.popup_message);
                message.setText(Html.fromHtml(popupMessage));
                message.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
