package listeners;

import cdff.mobileapp.Model.AdvancePreCheckResponseModel;

/**
 * Hands an edited advanced-search filter back to the filter screen, tagged with the field that
 * changed (for example "fromAge", "toHeight", "fromLocation").
 */
public interface FilterChangeListener {
    void onFilterChanged(AdvancePreCheckResponseModel filter, String field);
}
