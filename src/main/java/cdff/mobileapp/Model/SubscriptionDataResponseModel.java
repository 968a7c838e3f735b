/*
 * Gson target for one subscription product: its id, sale status, prices, duration, descriptive
 * texts, banner image and status, plus error and success messages. Most fields are public and read
 * directly. most_popular and casp_save_special_text are private and reached through their getters
 * and setters.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionDataResponseModel {
    @Expose
    @SerializedName("casp_product_text")
    public String casp_product_text;
    @Expose
    @SerializedName("casp_save_text")
    public String casp_save_text;
    @Expose
    @SerializedName("banner_image")
    public String bannerImage;

    @Expose
    @SerializedName("error_msg")
    private String errorMsg;

    @Expose
    @SerializedName("success_msg")
    private String successMsg;

    public String getCasp_save_special_text() {
        return casp_save_special_text;
    }

    public void setCasp_save_special_text(String casp_save_special_text) {
        this.casp_save_special_text = casp_save_special_text;
    }

    @Expose
    @SerializedName("most_popular")
    private String most_popular;



    @Expose
    @SerializedName("casp_save_special_text")
    private String casp_save_special_text;

    @Expose
    @SerializedName("casp_product_id")
    public String casp_product_id;
    @Expose
    @SerializedName("casp_sale_status")
    public String casp_sale_status;
    /**
     * Prices and duration arrive as strings, and a bare JSON number is kept as its text, so
     * callers parse them before any arithmetic.
     */
    @Expose
    @SerializedName("casp_price")
    public String casp_price;
    @Expose
    @SerializedName("casp_duration")
    public String casp_duration;
    @Expose
    @SerializedName("casp_offer_price")
    public String casp_offer_price;
    @Expose
    @SerializedName("casp_per_month_price")
    public String casp_per_month_price;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("status")
    public String status;


    public String getMost_popular() {
        return most_popular;
    }

    public void setMost_popular(String most_popular) {
        this.most_popular = most_popular;
    }
}
