package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's settings: the account settings (zz_pg_account_setting.php: the settings saved from the member's record,
 * and the blocked members, listed, blocked by username and unblocked), the push notification switches, and the
 * password. The settings that act on other members are applied where members are listed (WebService.leftOut).
 */
final class Settings {
    /** The record's keys that the account-settings pages save, with the value a member has before saving any. */
    static final Map<String, String> DEFAULTS = new LinkedHashMap<>();
    /** The push notification events a member can switch off: event id and name. */
    private static final String[][] EVENTS = {{"1", "Someone sends me a message"}, {"2", "Someone sends me a wink"},
            {"3", "Someone adds me as a favorite"}};

    static {
        for (String key : new String[]{"u_block_smoke", "u_block_drink", "u_i_viewed", "u_block_without_photo",
                "u_elevate_program_and_billing"}) {
            DEFAULTS.put(key, "No");
        }
        for (String key : new String[]{"u_allow_online", "u_wink_email", "u_weekly_newsletter_email", "u_weekly_matches_email",
                "u_send_me_other_email"}) {
            DEFAULTS.put(key, "Yes");
        }
        DEFAULTS.put("u_block_notification_email", "1");
        DEFAULTS.put("u_block_notification_email_favorite", "1");
        // the blocked age range: the lowest and highest age of the members let in, "0" for none
        DEFAULTS.put("u_block_age1", "0");
        DEFAULTS.put("u_block_age2", "0");
        DEFAULTS.put("u_email", "");
    }

    private final WebService service;
    /** Switched-off notification events by member id. */
    private final Map<String, List<String>> notificationsOff = new LinkedHashMap<>();

    Settings(WebService service) {
        this.service = service;
        service.on("zz_pg_account_setting.php", this::accountSetting);
        service.on("zz_pg_user_notification_settings.php", r -> notifications(r.uid(), r.b("status"), r.b("event_id"), r.b("IsSwitchedOn")));
        service.on("zz_pg_change_password.php", r -> changePassword(r.uid(), r.b("old_password"), r.b("new_password"), r.b("confirm_password")));
    }

    /** A setting of the member, or its default when the member never saved it. */
    static String setting(JsonObject member, String key) {
        String value = WebService.text(member, key);
        return value.isEmpty() ? DEFAULTS.getOrDefault(key, "") : value;
    }

    /** Whether the member's blocked age range lets in a member of this age. */
    static boolean letsIn(JsonObject member, int age) {
        int from = Integer.parseInt(setting(member, "u_block_age1"));
        int to = Integer.parseInt(setting(member, "u_block_age2"));
        return (from == 0 || age >= from) && (to == 0 || age <= to);
    }

    private JsonElement accountSetting(Request r) {
        JsonObject member = service.members.get(r.uid());
        if (member == null) {
            return WebService.unknownMember();
        }
        if (r.q("add_block_user").equals("1")) {
            return block(member, r.q("u_username").trim(), r.q("block_reason"));
        } else if (r.q("block_this_user").equals("1")) {
            return blockList(r.uid());
        } else if (r.q("block_this_user").equals("2")) {
            List<String> ids = Arrays.asList(r.q("block_id").split(","));
            service.blocks.removeIf(p -> p[0].equals(r.uid()) && ids.contains(service.entryId(p)));
            return blockList(r.uid());
        }
        return save(member, r.body);
    }

    /** Stores the settings of the record sent; an e-mail address that is not one, or another member's, is refused. */
    private JsonObject save(JsonObject member, JsonObject body) {
        String email = WebService.text(body, "u_email").trim();
        String emailError = "";
        if (body.has("u_email") && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            emailError = "Please enter a valid e-mail address.";
        }
        for (JsonObject other : service.members.values()) {
            if (body.has("u_email") && other != member && email.equalsIgnoreCase(WebService.text(other, "u_email"))) {
                emailError = "Another member has the e-mail address " + email + ".";
            }
        }
        if (!emailError.isEmpty()) {
            JsonObject errors = new JsonObject();
            errors.addProperty("error_msg", "");
            errors.addProperty("u_email", emailError);
            return WebService.withErrors(new JsonObject(), errors);
        }
        for (String key : DEFAULTS.keySet()) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                member.addProperty(key, key.equals("u_email") ? email : WebService.text(body, key));
            }
        }
        return new JsonObject();
    }

    /** Blocks the member with this username; error_msg.u_username says why not. */
    private JsonObject block(JsonObject member, String username, String reason) {
        String userId = WebService.text(member, "u_id");
        JsonObject other = null;
        for (JsonObject m : service.members.values()) {
            if (username.equalsIgnoreCase(WebService.text(m, "u_username"))) {
                other = m;
            }
        }
        String error = other == null ? "There is no member with the username " + username + "."
                : other == member ? "You can't block yourself."
                : WebService.contains(service.blocks, userId, WebService.text(other, "u_id")) ? "You have already blocked " + username + "." : "";
        JsonObject reply = new JsonObject();
        if (!error.isEmpty()) {
            JsonObject errors = new JsonObject();
            errors.addProperty("error_msg", "");
            errors.addProperty("u_username", error);
            return WebService.withErrors(reply, errors);
        }
        service.blocks.add(new String[]{userId, WebService.text(other, "u_id"), LocalDate.now().toString(), reason.trim()});
        reply.addProperty("add_block_user", "1");
        return reply;
    }

    /** The members the member blocked, as BlockListResponseModel rows; block_id is what unblocks one. */
    private JsonArray blockList(String userId) {
        JsonArray list = new JsonArray();
        for (String[] p : service.blocks) {
            JsonObject other = service.members.get(p[1]);
            if (p[0].equals(userId) && other != null) {
                JsonObject row = new JsonObject();
                row.addProperty("block_id", service.entryId(p));
                row.addProperty("block_by_userid", p[0]);
                row.addProperty("block_this_userid", p[1]);
                row.addProperty("blocked_username", WebService.text(other, "u_username"));
                row.addProperty("block_reason", p.length > 3 ? p[3] : "");
                row.addProperty("block_date", p[2]);
                row.addProperty("block_status", "1");
                list.add(row);
            }
        }
        return list;
    }

    /** fetch_setting: the notification switches, each on unless switched off; update_setting: switches one. */
    private JsonElement notifications(String userId, String status, String eventId, String on) {
        if (!service.members.containsKey(userId)) {
            return WebService.unknownMember();
        }
        List<String> off = notificationsOff.computeIfAbsent(userId, k -> new ArrayList<>());
        if (status.equals("update_setting")) {
            off.remove(eventId);
            if (on.equals("0")) {
                off.add(eventId);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("success_msg", "Your notification settings have been saved.");
            return reply;
        }
        JsonArray list = new JsonArray();
        for (String[] event : EVENTS) {
            JsonObject item = new JsonObject();
            item.addProperty("event_id", event[0]);
            item.addProperty("name", event[1]);
            item.addProperty("is_switched_on", off.contains(event[0]) ? "0" : "1");
            list.add(item);
        }
        return list;
    }

    /** Checks the old password and that the new one is given twice the same; error_msg names the field at fault. */
    private JsonObject changePassword(String userId, String oldPassword, String newPassword, String confirmPassword) {
        JsonObject member = service.members.get(userId);
        if (member == null) {
            return WebService.unknownMember();
        }
        JsonObject errors = new JsonObject();
        errors.addProperty("error_msg", "");
        errors.addProperty("old_password", oldPassword.isEmpty() ? "Please enter your old password."
                : !oldPassword.equals(WebService.text(member, "u_password")) ? "Your old password is not correct." : "");
        errors.addProperty("new_password", newPassword.isEmpty() ? "Please enter a new password." : "");
        errors.addProperty("confirm_password", !newPassword.isEmpty() && !newPassword.equals(confirmPassword)
                ? "The new passwords do not match." : "");
        for (Map.Entry<String, JsonElement> error : errors.entrySet()) {
            if (!error.getValue().getAsString().isEmpty()) {
                return WebService.withErrors(new JsonObject(), errors);
            }
        }
        member.addProperty("u_password", newPassword);
        return new JsonObject();
    }
}
