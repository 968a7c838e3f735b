/*
 * Gson target holding a success message string, or an error_msg object parsed into ErrorMsg.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowCheckboxOnProfileResponseModel {
    @Expose
    @SerializedName("success_msg")
    public String successMsg;
    @Expose
    @SerializedName("error_msg")
    public ErrorMsg errMsg;
}
