package cdff.mobileapp.Model;

import java.util.List;

import serialization.Expose;
import serialization.SerializedKey;

public class GiftResponseModel {

    /**
     * Both lists start null, not empty, so callers must null-check before iterating.
     */
    @Expose
    @SerializedKey("giftcoin_plans")
    public List<CoinsPlanItem> giftcoin_plans = null;
    @Expose
    @SerializedKey("remaining_coins")
    public String remaining_coins;

    @Expose
    @SerializedKey("gift_list")
    public List<GiftItemModal> gift_list = null;

}
