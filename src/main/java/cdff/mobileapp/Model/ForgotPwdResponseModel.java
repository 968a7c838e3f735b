/*
 * Maps a password-reset reply into two public text fields, "success" and "error_msg"; absent keys
 * leave them null.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPwdResponseModel
{

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error_msg")
    @Expose
    public String errorMsg;

}
