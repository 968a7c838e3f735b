/*
 * Wraps a gift response: coin plans, remaining coins as text and the gift list.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftResponseModel {

    /**
     * Stays null, not empty, when the key is absent, so iterating it unchecked throws.
     */
    @Expose
    @SerializedName("giftcoin_plans")
    public List<CoinsPlanItem> giftcoin_plans = null;
    @Expose
    @SerializedName("remaining_coins")
    public String remaining_coins;

    @Expose
    @SerializedName("gift_list")
    public List<GiftItemModal> gift_list = null;

}
