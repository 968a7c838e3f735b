package cdff.mobileapp.Model;

import serialization.Expose;
import serialization.SerializedKey;

/**
 * The success value is kept as text, not as a boolean.
 */
public class LogoutResponseModel {

    @Expose
    @SerializedKey("success")
    public String success;
}
