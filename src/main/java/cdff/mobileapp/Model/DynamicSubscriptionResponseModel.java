package cdff.mobileapp.Model;

import java.util.List;

import json.Expose;
import json.SerializedKey;

/**
 * All fields except planArray are Strings. status and sale_status are text, not booleans, so
 * compare them as strings.
 */
public class DynamicSubscriptionResponseModel {
    @Expose
    @SerializedKey("status")
    public String status;

    /**
     * planArray starts as null, not empty.
     */
    @Expose
    @SerializedKey("planArray")
    public List<SubscriptionDataResponseModel> planArray = null;

    @Expose
    @SerializedKey("subscription_text")
    public String subscription_text;

    @Expose
    @SerializedKey("plan_terms")
    public String plan_terms;

    @Expose
    @SerializedKey("plan_terms_link_color")
    public String plan_terms_link_color;

    @Expose
    @SerializedKey("sale_status")
    public String sale_status;

    @Expose
    @SerializedKey("sale_title_text")
    public String sale_title_text;

    @Expose
    @SerializedKey("sale_desc_text")
    public String sale_desc_text;

    @Expose
    @SerializedKey("image")
    public String image;

    @Expose
    @SerializedKey("error_msg")
    private String errorMsg;
    @Expose
    @SerializedKey("success_msg")
    private String successMsg;
}
