/*
 * Describes one gift record, with images, coin cost, date and texts mapped from "ccg_" keys and
 * "crm_message". Three constructors build partial records by hand, and the empty one serves Gson.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftItemModal {

    @Expose
    @SerializedName("ccg_id")
    public String ccg_id;
    @Expose
    @SerializedName("ccg_image")
    public String ccg_image;
    @Expose
    @SerializedName("ccg_small_image")
    public String ccg_small_image;
    @Expose
    @SerializedName("ccg_coins")
    public String ccg_coins;
    @Expose
    @SerializedName("ccg_date")
    public String ccg_date;
    @Expose
    @SerializedName("ccg_text")
    public String ccg_text;
    /**
     * No constructor sets ccg_dynamic_text, so only Gson or direct assignment fills it.
     */
    @Expose
    @SerializedName("ccg_dynamic_text")
    public String ccg_dynamic_text;
    @Expose
    @SerializedName("crm_message")
    public String crmMessage;

    /**
     * The only constructor that sets ccg_small_image and crmMessage; crmMessage is the fourth
     * argument, ahead of ccg_coins.
     */
    public GiftItemModal(String ccg_id, String ccg_image, String ccg_small_image, String crmMessage, String ccg_coins, String ccg_date,String ccg_text) {
        this.ccg_id = ccg_id;
        this.ccg_image = ccg_image;
        this.ccg_small_image = ccg_small_image;
        this.crmMessage = crmMessage;
        this.ccg_coins = ccg_coins;
        this.ccg_date = ccg_date;
        this.ccg_text = ccg_text;
    }

    /**
     * Leaves ccg_small_image, ccg_text, ccg_dynamic_text and crmMessage null.
     */
    public GiftItemModal(String ccg_id, String ccg_image, String ccg_coins, String ccg_date) {
        this.ccg_id = ccg_id;
        this.ccg_image = ccg_image;
        this.ccg_coins = ccg_coins;
        this.ccg_date = ccg_date;
    }


    /**
     * Same as the four-argument form plus ccg_text; ccg_small_image, ccg_dynamic_text and
     * crmMessage stay null.
     */
    public GiftItemModal(String ccg_id, String ccg_image, String ccg_coins, String ccg_date,String ccg_text ) {
        this.ccg_id = ccg_id;
        this.ccg_image = ccg_image;
        this.ccg_coins = ccg_coins;
        this.ccg_date = ccg_date;
        this.ccg_text = ccg_text;
    }

    public GiftItemModal() {
    }
}
