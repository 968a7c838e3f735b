/*
 * Maps a subscription response onto public fields that Gson fills by key: a status, a list of
 * SubscriptionDataResponseModel plans, and several display strings for subscription text, terms,
 * link colour, sale details and an image.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicSubscriptionResponseModel {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("planArray")
    public List<SubscriptionDataResponseModel> planArray = null;

    @Expose
    @SerializedName("subscription_text")
    public String subscription_text;

    @Expose
    @SerializedName("plan_terms")
    public String plan_terms;

    @Expose
    @SerializedName("plan_terms_link_color")
    public String plan_terms_link_color;

    @Expose
    @SerializedName("sale_status")
    public String sale_status;

    @Expose
    @SerializedName("sale_title_text")
    public String sale_title_text;

    @Expose
    @SerializedName("sale_desc_text")
    public String sale_desc_text;

    @Expose
    @SerializedName("image")
    public String image;

    /**
     * Private, yet still filled by Gson through reflection from error_msg and success_msg.
     */
    @Expose
    @SerializedName("error_msg")
    private String errorMsg;
    @Expose
    @SerializedName("success_msg")
    private String successMsg;
}
