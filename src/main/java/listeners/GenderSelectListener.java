package listeners;

import cdff.mobileapp.Model.LocationResponseModel;

/**
 * Host-activity callback for the location picked on the registration location screen, with the
 * tag of the registration page that asked for it. Activities that route the location on
 * override it.
 */
public interface GenderSelectListener {
    default void onLocationSaved(LocationResponseModel location, String source) {
    }
}
