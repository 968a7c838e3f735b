package cdff.mobileapp.Model;

import serialization.Expose;
import serialization.SerializedKey;

public class ForgotPwdResponseModel
{

    /**
     * Held as a String, so callers compare text rather than test a boolean.
     */
    @SerializedKey("success")
    @Expose
    public String success;
    @SerializedKey("error_msg")
    @Expose
    public String errorMsg;

}
