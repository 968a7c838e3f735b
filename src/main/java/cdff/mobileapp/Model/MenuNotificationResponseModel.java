package cdff.mobileapp.Model;

import serialization.Expose;
import serialization.SerializedKey;

/**
 * All values are text, including the switch state in isSwitchedOn.
 */
public class MenuNotificationResponseModel {

    @Expose
    @SerializedKey("name")
    public String name;

    @Expose
    @SerializedKey("event_id")
    public String eventId;

    @Expose
    @SerializedKey("is_switched_on")
    public String isSwitchedOn;
}
