/*
 * Holds one plan entry that Gson parses from JSON; each field maps to one key and stays null when
 * that key is absent.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperLikePlanArray {

    @SerializedName("cslp_price")
    @Expose
    public String cslp_price;

    @SerializedName("cslp_product_id")
    @Expose
    public String cslp_product_id;

    @SerializedName("cslp_product_text")
    @Expose
    public String cslp_product_text;
}
