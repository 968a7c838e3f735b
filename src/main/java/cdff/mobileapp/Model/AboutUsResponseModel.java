/*
 * Holds a JSON reply that Gson maps through the serialized keys into an error message, a header
 * and a body of content text.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsResponseModel {

    @SerializedName("error_msg")
    @Expose
    public String errorMsg;
    @SerializedName("header")
    @Expose
    public String header;
    @SerializedName("content")
    @Expose
    public String content;

}
