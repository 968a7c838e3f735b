/*
 * Holds only the msg string that Gson reads from a reply.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConversationDeleteResponseModel {
    @SerializedName("msg")
    @Expose
    public String msg;
}
