package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

public class CoinsPlanItem {
    /**
     * Prices are strings, so parse them before any arithmetic or numeric comparison.
     */
    @c_2("cags_price")
    @a_2
    public String cags_price;
    @c_2("cags_offer_price")
    @a_2
    public String cags_offer_price;
    @c_2("cags_product_text")
    @a_2
    public String cags_product_text;
    @c_2("cags_product_id")
    @a_2
    public String cags_product_id;
    @c_2("cags_sale_status")
    @a_2
    public String cags_sale_status;
}
