package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Mail and one-to-one messages: the inbox (conversations with what the member received, and the site's e-mails from
 * stubs/server/mails.json), deleting from it, reading a site e-mail, and the conversation, which goes through the
 * inbox's read page: the thread (GET), the gifts (GET with calledFrom), a message (POST with u_receiverId) and a
 * gift's coins (POST with u_id). Free members may send FREE_DAILY_MESSAGES messages a day; members who blocked one
 * another can't write to each other. Coins: every member starts with STARTING_COINS and buys more through Play
 * (zz_pg_android_inapp_purchase.php, which Billing shares with the subscription plans).
 */
final class Messages {
    static final int FREE_DAILY_MESSAGES = 3;
    static final int STARTING_COINS = 20;
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.ENGLISH);
    /** Gifts: id, text, coins. */
    private static final String[][] GIFTS = {{"1", "A red rose", "10"}, {"2", "A box of chocolates", "25"}, {"3", "A teddy bear", "50"}};
    /** Coins plans: product id, text, price. */
    private static final String[][] COINS_PLANS = {{"coins_100", "100 coins", "$4.99"}, {"coins_500", "500 coins", "$19.99"}};

    private final WebService service;
    private final JsonArray mails;
    /** Site e-mails each member has read, and those each member deleted, as "member id/mail id". */
    private final Set<String> readMails = new LinkedHashSet<>();
    private final Set<String> deletedMails = new LinkedHashSet<>();
    /** The Play orders whose coins were added. */
    private final Set<String> creditedOrders = new LinkedHashSet<>();
    /** Conversation reports: reporter, reported member, reason. */
    final List<String[]> reports = new ArrayList<>();

    Messages(WebService service, Path mailsFile) throws IOException {
        this.service = service;
        mails = JsonParser.parseString(Files.readString(mailsFile)).getAsJsonArray();
        service.on("zz_pg_mail_inbox_new.php", r -> inbox(r.uid(), page(r.q("currentPageNo")), page(r.q("page_size"))));
        service.on("zz_pg_mail_inbox_read_header_update_rating.php", this::conversationPage);
        service.on("zz_pg_conversation_abuse.php", r -> report(r.uid(), r.q("rec_id"), r.q("msg")));
    }

    private static int page(String number) {
        try {
            return Math.max(1, Integer.parseInt(number));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private JsonElement conversationPage(Request r) {
        String userId = r.uid();
        if (service.members.get(userId) == null) {
            return WebService.error(WebService.SESSION_ENDED);
        }
        if (r.isPost()) {
            return r.query.containsKey("u_receiverId") ? send(userId, r.q("u_receiverId"), r.body) : payGift(userId, r.b("ccg_id"));
        }
        if (r.query.containsKey("calledFrom")) {
            return gifts(userId);
        }
        return r.q("type").equals("email_ad") ? mail(userId, r.q("msg_id")) : thread(userId, r.q("rec_id"));
    }

    // ---- the inbox ----

    /** One page of the inbox, newest first: one row per conversation in which the member received a message, then the site's e-mails. */
    private JsonElement inbox(String userId, int pageNo, int pageSize) {
        if (service.members.get(userId) == null) {
            return WebService.sessionEndedRows();
        }
        JsonArray rows = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        Set<String> others = new LinkedHashSet<>();
        for (int i = service.messages.size() - 1; i >= 0; i--) {
            JsonObject m = service.messages.get(i);
            if (WebService.text(m, "to").equals(userId) && visible(m, userId)) {
                others.add(WebService.text(m, "from"));
            }
        }
        for (String otherId : others) {
            all.add(conversationRow(userId, otherId));
        }
        for (JsonElement e : mails) {
            String id = WebService.text(e.getAsJsonObject(), "id");
            if (!deletedMails.contains(userId + "/" + id)) {
                all.add(mailRow(userId, e.getAsJsonObject()));
            }
        }
        for (int i = (pageNo - 1) * pageSize; i < Math.min(pageNo * pageSize, all.size()); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private JsonObject conversationRow(String userId, String otherId) {
        List<JsonObject> thread = messagesBetween(userId, otherId);
        JsonObject last = thread.get(thread.size() - 1);
        JsonObject other = service.members.get(otherId);
        int unread = 0;
        for (JsonObject m : thread) {
            if (WebService.text(m, "to").equals(userId) && !m.get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonObject row = row(WebService.text(last, "rec_id"), "received", WebService.text(other, "u_username"), subject(last),
                WebService.text(last, "date"), unread);
        row.addProperty("user_id", otherId);
        row.addProperty("from_user_id", otherId);
        row.addProperty("user_sender_id", otherId);
        row.addProperty("user_receive_id", userId);
        row.addProperty("is_sent_recived", WebService.text(last, "from").equals(userId) ? "Replied" : "Received");
        row.addProperty("login_status", service.tokens.containsKey(otherId) ? "user-online now" : "");
        row.addProperty("u_status", WebService.text(other, "u_status"));
        row.addProperty("user_photo_latest_large", WebService.text(other, "u_img_name"));
        return row;
    }

    private JsonObject mailRow(String userId, JsonObject mail) {
        String id = WebService.text(mail, "id");
        JsonObject row = row(id, "email_ad", WebService.text(mail, "from_user"), WebService.text(mail, "subject"), "",
                readMails.contains(userId + "/" + id) ? 0 : 1);
        row.addProperty("user_sender_id", "0");
        row.addProperty("user_receive_id", userId);
        row.addProperty("is_sent_recived", "");
        row.addProperty("u_status", "Active");
        row.addProperty("user_photo_latest_large", WebService.text(mail, "url"));
        return row;
    }

    private static JsonObject row(String id, String type, String from, String subject, String date, int unread) {
        JsonObject row = new JsonObject();
        row.addProperty("error_msg", "");
        row.addProperty("id", id);
        row.addProperty("type", type);
        row.addProperty("from_user_name", from);
        row.addProperty("msg_subject", subject);
        row.addProperty("msg_date_formatted", date.isEmpty() ? "" : LocalDateTime.parse(date, WebService.STORED_TIME).format(SHOWN));
        row.addProperty("msg_count", String.valueOf(unread));
        row.addProperty("msg_status", unread > 0 ? "Unread" : "Read");
        row.addProperty("is_deleted", "");
        row.addProperty("u_sl_status", "0");
        return row;
    }

    private static String subject(JsonObject message) {
        return WebService.text(message, "text");
    }

    /**
     * Deletes an inbox entry (zz_pg_delete_item_new.php, deletetype "received"): the conversation of the message
     * recId (a row's id is its last message's), or the site e-mail recId.
     */
    JsonObject delete(String userId, String recId) {
        JsonObject reply = new JsonObject();
        boolean found = false;
        for (JsonObject m : new ArrayList<>(service.messages)) {
            String from = WebService.text(m, "from"), to = WebService.text(m, "to");
            if (WebService.text(m, "rec_id").equals(recId) && (from.equals(userId) || to.equals(userId))) {
                for (JsonObject gone : messagesBetween(userId, from.equals(userId) ? to : from)) {
                    gone.getAsJsonArray("deleted_by").add(userId);
                    found = true;
                }
            }
        }
        for (JsonElement e : mails) {
            if (!found && WebService.text(e.getAsJsonObject(), "id").equals(recId)) {
                found = deletedMails.add(userId + "/" + recId);
            }
        }
        reply.addProperty("msg", found ? "Messages Deleted Successfully!" : "There is no such message to delete.");
        return reply;
    }

    // ---- site e-mails ----

    private JsonObject mail(String userId, String mailId) {
        for (JsonElement e : mails) {
            JsonObject mail = e.getAsJsonObject();
            if (WebService.text(mail, "id").equals(mailId) && !deletedMails.contains(userId + "/" + mailId)) {
                readMails.add(userId + "/" + mailId);
                JsonObject reply = new JsonObject();
                reply.addProperty("error_msg", "");
                reply.addProperty("from_user", WebService.text(mail, "from_user"));
                reply.addProperty("subject", WebService.text(mail, "subject"));
                reply.addProperty("message", Base64.getEncoder().encodeToString(WebService.text(mail, "message").getBytes(StandardCharsets.UTF_8)));
                reply.addProperty("message_img", WebService.text(mail, "message_img"));
                reply.addProperty("img_link", WebService.text(mail, "img_link"));
                reply.addProperty("url", WebService.text(mail, "url"));
                reply.addProperty("rating_status", WebService.text(mail, "rating").equals("1") && !service.ratings.containsKey(userId) ? "1" : "0");
                return reply;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", "");
        reply.addProperty("subject", "This message is no longer available.");
        reply.addProperty("rating_status", "0");
        return reply;
    }

    // ---- the conversation ----

    private boolean visible(JsonObject message, String userId) {
        return !message.getAsJsonArray("deleted_by").contains(new JsonPrimitive(userId));
    }

    private List<JsonObject> messagesBetween(String userId, String otherId) {
        List<JsonObject> thread = new ArrayList<>();
        for (JsonObject m : service.messages) {
            String from = WebService.text(m, "from"), to = WebService.text(m, "to");
            if (((from.equals(userId) && to.equals(otherId)) || (from.equals(otherId) && to.equals(userId))) && visible(m, userId)) {
                thread.add(m);
            }
        }
        return thread;
    }

    /** The conversation with the other member as the member sees it; what the other member sent is now read. */
    private JsonObject thread(String userId, String otherId) {
        JsonObject other = service.members.get(otherId);
        if (other == null) {
            return WebService.error("This member is no longer available.");
        }
        JsonArray msgs = new JsonArray();
        for (JsonObject m : messagesBetween(userId, otherId)) {
            if (WebService.text(m, "to").equals(userId)) {
                m.addProperty("read", true);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("rec_id", WebService.text(m, "rec_id"));
            msg.addProperty("rec_message", WebService.text(m, "text"));
            msg.addProperty("rec_sender_userid", WebService.text(m, "from"));
            msg.addProperty("rec_rec_userid", WebService.text(m, "to"));
            msg.addProperty("rec_status", m.get("read").getAsBoolean() ? "Read" : "Unread");
            msg.addProperty("rec_date", WebService.text(m, "date"));
            msg.addProperty("user_photo", WebService.text(service.members.get(WebService.text(m, "from")), "u_img_name"));
            msg.add("user_uploaded_photos", new JsonArray());
            msgs.add(msg);
        }
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("u_id", otherId);
        userinfo.addProperty("u_username", WebService.text(other, "u_username"));
        userinfo.addProperty("u_gender", WebService.text(other, "u_gender"));
        userinfo.addProperty("u_age", WebService.age(other));
        userinfo.addProperty("u_fav_status", WebService.contains(service.favorites, userId, otherId) ? 1 : 0);
        userinfo.addProperty("user_profile_photo", WebService.text(other, "u_img_name"));
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", "");
        reply.addProperty("from_user", WebService.text(other, "u_username"));
        reply.add("userinfo", userinfo);
        reply.add("msgs", msgs);
        reply.addProperty("block_status", service.blocked(userId, otherId) ? "1" : "0");
        reply.addProperty("remaining_coins", String.valueOf(coins(userId)));
        return reply;
    }

    /** Takes a message (rec_message; a gift when ccg_id is sent) unless a check refuses it; the reply is the thread. */
    private JsonObject send(String userId, String otherId, JsonObject body) {
        JsonObject member = service.members.get(userId);
        String text = WebService.text(body, "rec_message").trim();
        String[] gift = gift(WebService.text(body, "ccg_id"));
        boolean free = !WebService.text(member, "u_ad_free_service_subscription").equals("1");
        int sentToday = sentToday(userId);
        if (service.members.get(otherId) == null) {
            return refused("This member is no longer available.");
        } else if (text.isEmpty()) {
            return refused("Please write a message first.");
        } else if (service.blocked(userId, otherId)) {
            return refused("You can't send messages to this member.");
        } else if (gift == null && free && sentToday >= FREE_DAILY_MESSAGES) {
            JsonObject reply = thread(userId, otherId);
            reply.addProperty("basic_user_popup_flag", "1");
            reply.addProperty("basic_user_popup1_title_text", "Upgrade to keep the conversation going");
            reply.addProperty("basic_user_popup1_desc_text", "Free members can send " + FREE_DAILY_MESSAGES
                    + " messages a day. Upgrade to send as many as you like.");
            return reply;
        }
        service.addMessage(userId, otherId, gift == null ? text : gift[1], gift == null ? "" : gift[0]);
        JsonObject reply = thread(userId, otherId);
        if (gift == null && free) {
            reply.addProperty("basic_user_toaster_flag", "1");
            reply.addProperty("basic_user_toaster_msg", "You can send " + (FREE_DAILY_MESSAGES - sentToday - 1) + " more messages today.");
        }
        return reply;
    }

    private int sentToday(String userId) {
        String today = LocalDateTime.now(WebService.SITE_ZONE).format(WebService.STORED_TIME).substring(0, 10);
        int n = 0;
        for (JsonObject m : service.messages) {
            if (WebService.text(m, "from").equals(userId) && WebService.text(m, "gift").isEmpty() && WebService.text(m, "date").startsWith(today)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject refused(String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", "");
        JsonArray errors = new JsonArray();
        errors.add(reason);
        reply.add("arr_sendmessage_error", errors);
        return reply;
    }

    // ---- gifts and coins ----

    private static String[] gift(String id) {
        for (String[] gift : GIFTS) {
            if (gift[0].equals(id)) {
                return gift;
            }
        }
        return null;
    }

    private int coins(String userId) {
        return coins(service.members.get(userId));
    }

    /** The member's coins for gifts (u_gift_coins; STARTING_COINS until the member spends or buys some). */
    static int coins(JsonObject member) {
        return member.has("u_gift_coins") ? member.get("u_gift_coins").getAsInt() : STARTING_COINS;
    }

    private JsonObject gifts(String userId) {
        JsonArray list = new JsonArray();
        for (String[] gift : GIFTS) {
            JsonObject item = new JsonObject();
            item.addProperty("ccg_id", gift[0]);
            item.addProperty("ccg_text", gift[1]);
            item.addProperty("ccg_coins", gift[2]);
            item.addProperty("ccg_image", "");
            item.addProperty("ccg_small_image", "");
            list.add(item);
        }
        JsonArray plans = new JsonArray();
        for (String[] plan : COINS_PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("cags_product_id", plan[0]);
            item.addProperty("cags_product_text", plan[1]);
            item.addProperty("cags_price", plan[2]);
            item.addProperty("cags_offer_price", "");
            item.addProperty("cags_sale_status", "0");
            plans.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("gift_list", list);
        reply.add("giftcoin_plans", plans);
        reply.addProperty("remaining_coins", String.valueOf(coins(userId)));
        return reply;
    }

    /** Takes a gift's coins from the member; the reply holds what is left. */
    private JsonObject payGift(String userId, String giftId) {
        String[] gift = gift(giftId);
        if (gift == null || coins(userId) < Integer.parseInt(gift[2])) {
            JsonObject reply = refused("You don't have enough coins for this gift.");
            reply.addProperty("remaining_coins", String.valueOf(coins(userId)));
            return reply;
        }
        service.members.get(userId).addProperty("u_gift_coins", coins(userId) - Integer.parseInt(gift[2]));
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", "");
        reply.addProperty("remaining_coins", String.valueOf(coins(userId)));
        return reply;
    }

    /** A Play purchase of a coins plan (the chat's CoinsPlanSheet) with the store's token: its coins are added, once per order. */
    JsonObject coinsBought(String userId, String orderId, String productId, String token) {
        JsonObject reply = new JsonObject();
        for (String[] plan : COINS_PLANS) {
            if (plan[0].equals(productId) && service.members.get(userId) != null && !orderId.isEmpty()
                    && service.storePurchases.contains(token)) {
                if (creditedOrders.add(orderId)) {
                    service.members.get(userId).addProperty("u_gift_coins", coins(userId) + Integer.parseInt(plan[1].split(" ")[0]));
                }
                reply.addProperty("success_msg", "You have " + coins(userId) + " coins.");
                return reply;
            }
        }
        reply.addProperty("success_msg", "");
        return reply;
    }

    private JsonObject report(String userId, String otherId, String reason) {
        reports.add(new String[]{userId, otherId, reason});
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Thank you. We will look into this conversation.");
        return reply;
    }
}
