/*
 * Gson target for a plan listing: header texts, a sale status and a list of SuperLikePlanArray
 * entries, one entry built from each JSON object in planArray.
 */
package cdff.mobileapp.Model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperLikePlanListing {

    @SerializedName("header_image_text1")
    @Expose
    public String header_image_text1;

    @SerializedName("header_image_text2")
    @Expose
    public String header_image_text2;

    @SerializedName("header_image_text3")
    @Expose
    public String header_image_text3;

    @SerializedName("header_image_text4")
    @Expose
    public String header_image_text4;

    @SerializedName("header_text")
    @Expose
    public String header_text;

    @SerializedName("planArray")
    @Expose
    public ArrayList<SuperLikePlanArray> planArray;

    /**
     * Boxed Integer from superlike_sale_status; it is null when the key is missing, so unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("superlike_sale_status")
    @Expose
    public Integer sale_status;
}
