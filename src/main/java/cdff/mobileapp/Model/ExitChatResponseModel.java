/*
 * Holds a count and msg; count is Integer, so an absent key stays null.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExitChatResponseModel {

    @Expose
    @SerializedName("count")
    public Integer count;

    @Expose
    @SerializedName("msg")
    public String msg;
}
