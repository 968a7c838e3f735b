package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Subscriptions (Elevate: no ads, no upsells): the plan pages (at the end of the registration and from the app), and
 * the Play purchases that the app reports. A purchase of a plan with its order id and a Play receipt (purchase token)
 * that the store issued makes the member a subscriber; a failed or cancelled one (u_fail_case) changes nothing. The
 * subscription page's purchase (zz_pg_android_inapp_purchase.php) shares its operation with the chat's coins plans, which Messages credits.
 */
final class Billing {
    /** Plans: Play product id, text, price, price per month, badge. The Play stand-in sells the same products. */
    private static final String[][] PLANS = {{"subscription_1_month", "1 Month", "$29.99", "$29.99 / month", ""},
            {"subscription_3_months", "3 Months", "$59.99", "$20.00 / month", "Most popular"},
            {"subscription_6_months", "6 Months", "$89.99", "$15.00 / month", ""}};

    private final WebService service;

    Billing(WebService service, Messages inbox) {
        this.service = service;
        service.on("zz_pg_registration_subscription_step7.php", r -> plans());
        service.on("zz_pg_product_subscription_page_dyanamic_data.php", r -> plans());
        service.on("zz_pg_product_receipt.php", r -> subscribed(r.uid(), r.b("u_order_id"), r.b("u_product_id"),
                r.b("u_receipt"), r.b("u_fail_case")));
        service.on("zz_pg_product_login_receipt.php", r -> subscribed(r.uid(), r.b("u_order_id"), r.b("u_product_id"),
                r.b("u_receipt"), r.b("u_fail_case")));
        service.on("zz_pg_android_inapp_purchase.php", r -> r.body.has("u_productId")
                ? subscribed(r.uid(), r.b("u_orderId"), r.b("u_productId"), r.b("u_receipt"), "")
                : inbox.coinsBought(r.uid(), r.b("order_id"), r.b("product_id"), r.b("reciept")));
    }

    /** The subscription page; while a sale is on, its plans are marked as on sale. */
    private JsonObject plans() {
        JsonArray planArray = new JsonArray();
        for (String[] plan : PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("casp_product_id", plan[0]);
            item.addProperty("casp_product_text", plan[1]);
            item.addProperty("casp_price", plan[2]);
            item.addProperty("casp_offer_price", plan[2]);
            item.addProperty("casp_per_month_price", plan[3]);
            item.addProperty("most_popular", plan[4]);
            item.addProperty("casp_save_special_text", "");
            item.addProperty("casp_sale_status", service.sale().isEmpty() ? "0" : "1");
            planArray.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("planArray", planArray);
        reply.addProperty("image", "");
        reply.addProperty("subscription_text", service.sale().isEmpty() ? "Upgrade to read and answer every message, with no ads."
                : service.sale());
        reply.addProperty("plan_terms", "Subscriptions renew until cancelled in the store.");
        reply.addProperty("plan_terms_link_color", "#1E88E5");
        return reply;
    }

    /** A reported Play purchase: a plan bought, with its order and the store's receipt, makes the member a subscriber. */
    private JsonObject subscribed(String userId, String orderId, String productId, String receipt, String failCase) {
        JsonObject member = service.members.get(userId);
        boolean plan = false;
        for (String[] p : PLANS) {
            plan |= p[0].equals(productId.trim());
        }
        JsonObject reply = new JsonObject();
        if (member == null || !plan || orderId.isEmpty() || !service.storePurchases.contains(receipt) || !failCase.isEmpty()) {
            reply.addProperty("success_msg", "");
            return reply;
        }
        member.addProperty("u_ad_free_service_subscription", "1");
        member.addProperty("ads_show_status", "0");
        member.addProperty("rewarded_ads_show_status", "0");
        member.addProperty("interstitial_ads_time", 0);
        reply.addProperty("success_msg", "Welcome to Elevate: no more ads.");
        return reply;
    }
}
