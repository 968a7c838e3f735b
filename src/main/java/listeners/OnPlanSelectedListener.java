package listeners;

import cdff.mobileapp.Model.SubscriptionDataResponseModel;

/**
 * Reports the subscription plan the user picked in a plan list.
 */
public interface OnPlanSelectedListener {
    void onPlanSelected(SubscriptionDataResponseModel plan);
}
