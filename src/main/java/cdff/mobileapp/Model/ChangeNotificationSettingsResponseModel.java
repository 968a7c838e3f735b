/*
 * Holds only the success_msg string of a reply as parsed by Gson.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeNotificationSettingsResponseModel {

    @SerializedName("success_msg")
    @Expose
    public String successMsg;

}
