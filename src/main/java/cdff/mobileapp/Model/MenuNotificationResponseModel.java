/*
 * Three public string fields that Gson fills from the JSON keys name, event_id and is_switched_on,
 * with no accessors or parcelling.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuNotificationResponseModel {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("event_id")
    public String eventId;

    @Expose
    @SerializedName("is_switched_on")
    public String isSwitchedOn;
}
