package listeners;

import cdff.mobileapp.Model.SuperLikePlanArray;

/**
 * Reports the super-like plan the user picked in the plan list.
 */
public interface SuperLikeSelectionListener {
    void onSuperLikePlanSelected(SuperLikePlanArray plan);
}
