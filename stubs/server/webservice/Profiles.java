package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Another member's profile and what a member does there: viewing it (stored, so the other member sees it under
 * "viewed me"), winks, favorites, super likes with their credits and the purchase of more, reports of abuse, and
 * deleting an entry from one's interaction lists.
 */
final class Profiles {
    /** Winks a free member may send a day; subscribers send as many as they like. */
    static final int FREE_WINKS_PER_DAY = 3;
    /** The super-like packs on sale: Play product id and how many super likes it holds. */
    private static final String[][] PLANS = {{"superlikes_3", "3", "$4.99"}, {"superlikes_6", "6", "$8.99"},
            {"superlikes_12", "12", "$14.99"}};

    private final WebService service;
    /** Reports of abuse or scams, each the sent body with the time it came in. */
    final List<JsonObject> reports = new ArrayList<>();
    /** Play orders already credited, so that an order reported twice adds its super likes once. */
    private final List<String> creditedOrders = new ArrayList<>();

    Profiles(WebService service) {
        this.service = service;
        service.on("zz_pg_view_profile.php", r -> view(r.uid(), r.q("userid")));
        service.on("zz_pg_wink_pop.php", r -> wink(r.uid(), r.q("u_id")));
        service.on("zz_pg_favorites_add.php", r -> favorite(r.uid(), r.q("user_id")));
        service.on("zz_pg_superlikes_check.php", r -> superLikeCount(r.uid()));
        service.on("zz_pg_superlikes_add.php", r -> superLike(r.uid(), r.q("user_id"), r.b("superlike_message")));
        service.on("zz_pg_superlike_page_dyanamic_data.php", r -> superLikePlans(r.uid()));
        service.on("zz_pg_app_superlikes_onetime_response.php", r -> superLikesBought(r.uid(), r.b("order_id"), r.b("product_id"),
                r.b("reciept")));
        service.on("zz_pg_ban_request.php", r -> report(r.uid(), r.body));
        service.on("zz_pg_delete_item_new.php", r -> delete(r.uid(), r.q("rec_id"), r.q("deletetype")));
    }

    /**
     * A member's profile as the viewer sees it: the record with the viewer's wink, favorite and super-like state.
     * Viewing another member's profile is stored once per pair. A member who is gone reads as inactive.
     */
    private JsonObject view(String viewerId, String userId) {
        JsonObject viewer = service.members.get(viewerId);
        if (viewer == null) {
            return WebService.error(WebService.SESSION_ENDED);
        }
        JsonObject member = service.members.get(userId);
        if (member == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("error_msg", "");
            reply.addProperty("u_status", "Inactive");
            reply.addProperty("u_banned_message", "This profile is no longer available.");
            return reply;
        }
        if (!viewerId.equals(userId) && !WebService.contains(service.views, viewerId, userId)) {
            service.interact("view", viewerId, userId);
        }
        JsonObject reply = service.record(member);
        if (!viewerId.equals(userId)) {
            reply.remove("u_email");
        }
        reply.addProperty("error_msg", "");
        reply.addProperty("u_country", WebService.text(member, "country_name"));
        reply.addProperty("u_age", WebService.age(member));
        boolean online = service.tokens.containsKey(userId);
        reply.addProperty("u_login_status", online ? "Online Now" : "Offline");
        String lastLogin = WebService.text(member, "u_last_login");
        reply.addProperty("u_last_login_date", online ? "Online now" : lastLogin.isEmpty() ? "Not logged in lately" : "Last login " + lastLogin);
        String photo = WebService.text(member, "u_img_name");
        reply.addProperty("u_main_image", photo);
        JsonArray photos = new JsonArray();
        for (JsonObject p : service.photos) {
            if (WebService.text(p, "u_img_userid").equals(userId)) {
                photos.add(WebService.text(p, "u_img_big_path"));
            }
        }
        reply.add("link_u_photo", photos);
        reply.addProperty("u_fav_status", WebService.contains(service.favorites, viewerId, userId) ? 1 : 0);
        reply.addProperty("u_wink_status", WebService.contains(service.winks, viewerId, userId) ? "1" : "0");
        reply.addProperty("u_sl_status", WebService.contains(service.superLikes, viewerId, userId) ? "1" : "0");
        for (String age : new String[]{"u_block_age1", "u_block_age2"}) {
            reply.addProperty(age, member.has(age) ? WebService.text(member, age) : "0");
        }
        reply.addProperty("viewed_profile_flag", 0);
        MyProfile.showNames(reply);
        if (!WebService.text(member, "u_status").equals("Active")) {
            reply.addProperty("u_banned_message", "This profile is " + WebService.text(member, "u_status").toLowerCase() + ".");
        }
        return reply;
    }

    /**
     * A wink: refused with nCount_Error for an unknown or the same member and a repeated wink; with wink_error_flag
     * when a free member has used the day's winks.
     */
    private JsonObject wink(String fromId, String toId) {
        JsonObject from = service.members.get(fromId);
        JsonObject to = service.members.get(toId);
        JsonObject reply = new JsonObject();
        JsonArray errors = new JsonArray();
        reply.addProperty("u_id", toId);
        reply.addProperty("wink_error_flag", 0);
        if (from == null) {
            errors.add(WebService.SESSION_ENDED);
        } else if (to == null || fromId.equals(toId)) {
            errors.add("This member can't be winked at.");
        } else if (WebService.contains(service.winks, fromId, toId)) {
            errors.add("You have already winked at " + WebService.text(to, "u_username") + ".");
        } else if (!paid(from) && WebService.countFromToday(service.winks, fromId) >= FREE_WINKS_PER_DAY) {
            reply.addProperty("wink_error_flag", 1);
            reply.addProperty("wink_error_title", "Upgrade to wink at");
            reply.addProperty("wink_error_msg", "Free members can send " + FREE_WINKS_PER_DAY
                    + " winks a day. Upgrade to Elevate to send as many as you like.");
        } else {
            service.interact("wink", fromId, toId);
        }
        reply.addProperty("nCount_Error", errors.size());
        reply.add("err_msg", errors);
        return reply;
    }

    /** Adds the member to the favorites (err_msg one space), or takes a favorite off again (err_msg says so). */
    private JsonObject favorite(String fromId, String toId) {
        JsonObject to = service.members.get(toId);
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", Integer.parseInt(toId.matches("\\d+") ? toId : "0"));
        if (!service.members.containsKey(fromId)) {
            reply.addProperty("err_msg", WebService.SESSION_ENDED);
        } else if (to == null || fromId.equals(toId)) {
            reply.addProperty("err_msg", "This member can't be added to your favorites.");
        } else if (WebService.contains(service.favorites, fromId, toId)) {
            WebService.remove(service.favorites, fromId, toId);
            reply.addProperty("err_msg", WebService.text(to, "u_username") + " was taken off your favorites.");
        } else {
            service.interact("favorite", fromId, toId);
            reply.addProperty("err_msg", " ");
        }
        return reply;
    }

    private static boolean paid(JsonObject member) {
        return WebService.text(member, "u_ad_free_service_subscription").equals("1");
    }

    private static int credits(JsonObject member) {
        return member.has("superlikes_count") ? member.get("superlikes_count").getAsInt() : 0;
    }

    private JsonObject superLikeCount(String userId) {
        JsonObject member = service.members.get(userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", userId);
        reply.addProperty("err_msg", member == null ? WebService.SESSION_ENDED : " ");
        int credits = member == null ? 0 : credits(member);
        reply.addProperty("superlikes_count", String.valueOf(credits));
        reply.addProperty("giftcoins_count", String.valueOf(member == null ? 0 : Messages.coins(member)));
        reply.addProperty("bottom_text", "You have " + credits + " super like" + (credits == 1 ? "" : "s") + " left.");
        return reply;
    }

    /** Sends a super like with its message, using one of the member's credits. */
    private JsonObject superLike(String fromId, String toId, String message) {
        JsonObject from = service.members.get(fromId);
        JsonObject to = service.members.get(toId);
        JsonObject reply = new JsonObject();
        reply.addProperty("superlike_added", false);
        if (from == null) {
            reply.addProperty("err_msg", WebService.SESSION_ENDED);
        } else if (to == null || fromId.equals(toId)) {
            reply.addProperty("err_msg", "This member can't be super liked.");
        } else if (WebService.contains(service.superLikes, fromId, toId)) {
            reply.addProperty("err_msg", "You have already super liked " + WebService.text(to, "u_username") + ".");
        } else if (credits(from) <= 0) {
            reply.addProperty("err_msg", "You have no super likes left. Buy more to super like " + WebService.text(to, "u_username") + ".");
        } else {
            from.addProperty("superlikes_count", credits(from) - 1);
            service.interact("superLike", fromId, toId);
            service.superLikeMessages.put(service.entryId(service.superLikes.get(service.superLikes.size() - 1)), message);
            reply.addProperty("user_id", Integer.parseInt(toId));
            reply.addProperty("superlike_added", true);
            reply.addProperty("err_msg", " ");
            reply.addProperty("superlike_success_msg", "Your super like was sent to " + WebService.text(to, "u_username") + ".");
        }
        return reply;
    }

    private JsonObject superLikePlans(String userId) {
        JsonObject member = service.members.get(userId);
        int credits = member == null ? 0 : credits(member);
        JsonArray plans = new JsonArray();
        for (String[] plan : PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("cslp_product_id", plan[0]);
            item.addProperty("cslp_product_text", plan[1] + " Super Likes");
            item.addProperty("cslp_price", plan[2]);
            plans.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("planArray", plans);
        reply.addProperty("header_text", "<b>Stand out with a Super Like</b><br>You have " + credits + " left.");
        reply.addProperty("header_image_text1", "Your super like puts you at the top of the member's list.");
        reply.addProperty("header_image_text2", "Send a message with it");
        reply.addProperty("header_image_text3", "Be seen first");
        reply.addProperty("header_image_text4", "Get more replies");
        reply.addProperty("superlike_sale_status", 0);
        return reply;
    }

    /** A Play purchase of a super-like pack with the store's token: its super likes are added to the credits, once per order. */
    private JsonObject superLikesBought(String userId, String orderId, String productId, String token) {
        JsonObject member = service.members.get(userId);
        JsonObject reply = new JsonObject();
        String[] plan = null;
        for (String[] p : PLANS) {
            if (p[0].equals(productId.trim())) {
                plan = p;
            }
        }
        if (member == null || plan == null || orderId.isEmpty() || !service.storePurchases.contains(token)) {
            reply.addProperty("status", "False");
            reply.addProperty("purchase_error_msg", member == null ? WebService.SESSION_ENDED : "Unknown purchase.");
            return reply;
        }
        if (!creditedOrders.contains(orderId)) {
            creditedOrders.add(orderId);
            member.addProperty("superlikes_count", credits(member) + Integer.parseInt(plan[1]));
        }
        reply.addProperty("status", "True");
        reply.addProperty("Total_SuperLikes", credits(member) + " Super Likes");
        return reply;
    }

    /** Stores a report of abuse or of a scammer about another member; the reply thanks the reporter. */
    private JsonObject report(String userId, JsonObject body) {
        JsonObject reply = new JsonObject();
        JsonObject reported = service.members.get(WebService.text(body, "u_id"));
        if (!service.members.containsKey(userId)) {
            reply.addProperty("content", WebService.SESSION_ENDED);
        } else if (reported == null || WebService.text(body, "regard").isEmpty() || WebService.text(body, "comments").trim().isEmpty()) {
            reply.addProperty("content", "Your report could not be sent: please name the member, the reason and what happened.");
        } else {
            JsonObject report = body.deepCopy();
            report.addProperty("loginuser_id", userId);
            report.addProperty("received", LocalDate.now().toString());
            reports.add(report);
            reply.addProperty("content", "<b>Thank you.</b> We have received your report about "
                    + WebService.text(reported, "u_username") + " and will look into it.");
        }
        return reply;
    }

    /**
     * Deletes an entry of the member's interaction lists: rec_id is the entry's id (WebService.entryId), which names
     * its kind, and the member must be one of its two members. The deletetype the lists send does not always name the
     * entry's kind (the favorited-by list sends WinkReceived), so only inbox entries ("received", the inbox's, in
     * Messages) go by it.
     */
    private JsonObject delete(String userId, String entryId, String list) {
        if (list.equals("received")) {
            return service.inbox.delete(userId, entryId);
        }
        JsonObject reply = new JsonObject();
        String[] id = entryId.split("-");
        List<String[]> pairs = id.length == 3 ? service.kinds().get(id[0]) : null;
        if (pairs == null || !(id[1].equals(userId) || id[2].equals(userId)) || !WebService.remove(pairs, id[1], id[2])) {
            reply.addProperty("msg", "");
        } else {
            service.superLikeMessages.remove(entryId);
            reply.addProperty("msg", "Deleted successfully.");
        }
        return reply;
    }
}
