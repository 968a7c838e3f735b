/*
 * Holds one public string that Gson fills from the JSON key "success".
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponseModel {

    @Expose
    @SerializedName("success")
    public String success;
}
