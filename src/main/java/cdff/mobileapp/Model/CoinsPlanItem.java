/*
 * One coin plan as parsed by Gson, with regular and offer prices, product text, a product id and a
 * sale status, all held as strings.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoinsPlanItem {
    /**
     * Prices are strings, so any arithmetic or comparison needs parsing first.
     */
    @SerializedName("cags_price")
    @Expose
    public String cags_price;
    @SerializedName("cags_offer_price")
    @Expose
    public String cags_offer_price;
    @SerializedName("cags_product_text")
    @Expose
    public String cags_product_text;
    @SerializedName("cags_product_id")
    @Expose
    public String cags_product_id;
    @SerializedName("cags_sale_status")
    @Expose
    public String cags_sale_status;
}
