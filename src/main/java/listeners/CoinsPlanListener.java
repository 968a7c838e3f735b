package listeners;

import cdff.mobileapp.Model.CoinsPlanItem;

/**
 * Reports the coins plan the member tapped in the coins plan list.
 */
public interface CoinsPlanListener {
    void onPlanSelected(CoinsPlanItem plan);
}
