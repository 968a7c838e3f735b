package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * Subscription offer data. Prices and durations are kept as text and need parsing before any
 * arithmetic.
 */
public class SubscriptionDataResponseModel {
    @a_2
    @c_2("casp_product_text")
    public String casp_product_text;
    @a_2
    @c_2("casp_save_text")
    public String casp_save_text;
    @a_2
    @c_2("banner_image")
    public String bannerImage;

    /**
     * errorMsg, successMsg, most_popular and casp_save_special_text are private and used through
     * getters. The other fields are public.
     */
    @a_2
    @c_2("error_msg")
    private String errorMsg;

    @a_2
    @c_2("success_msg")
    private String successMsg;

    public String getCasp_save_special_text() {
        return casp_save_special_text;
    }

    public void setCasp_save_special_text(String casp_save_special_text) {
        this.casp_save_special_text = casp_save_special_text;
    }

    @a_2
    @c_2("most_popular")
    private String most_popular;



    @a_2
    @c_2("casp_save_special_text")
    private String casp_save_special_text;

    @a_2
    @c_2("casp_product_id")
    public String casp_product_id;
    @a_2
    @c_2("casp_sale_status")
    public String casp_sale_status;
    /**
     * casp_price, casp_offer_price and casp_per_month_price are separate strings; none is derived
     * from another here.
     */
    @a_2
    @c_2("casp_price")
    public String casp_price;
    @a_2
    @c_2("casp_duration")
    public String casp_duration;
    @a_2
    @c_2("casp_offer_price")
    public String casp_offer_price;
    @a_2
    @c_2("casp_per_month_price")
    public String casp_per_month_price;
    @a_2
    @c_2("description")
    public String description;
    @a_2
    @c_2("status")
    public String status;


    public String getMost_popular() {
        return most_popular;
    }

    public void setMost_popular(String most_popular) {
        this.most_popular = most_popular;
    }
}
