package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Live chat rooms: the room list with how many are in each, joining a room (the member is listed with a colour and
 * the room says so), its messages since the last one the app has, sending one, and leaving (the member is no longer
 * listed). Notices of the room come from the member named "System Message", as the app reads them.
 */
final class LiveChat {
    /** Id, name, description. */
    private static final String[][] ROOMS = {
            {"1", "General Christian Chat", "Talk about anything with members from everywhere"},
            {"2", "Christians In Their 30's", "For members in their thirties"},
            {"3", "Christians Over 40", "For members forty and over"},
            {"4", "Young Adults Live Chat Room", "For members under thirty"},
            {"5", "Bible Study Room", "Share a verse and what it means to you"}};
    private static final String[] COLORS = {"#3e96c4", "#006600", "#ff0000", "#8e44ad", "#d35400"};

    private final WebService service;
    /** Each room's members in the order they joined, with their colour. */
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    /** Each room's messages in the order sent; crm_id counts all rooms' messages. */
    private final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    private int lastMessageId;

    LiveChat(WebService service) {
        this.service = service;
        for (String[] room : ROOMS) {
            members.put(room[0], new LinkedHashMap<>());
            messages.put(room[0], new ArrayList<>());
        }
        service.on("zz_pg_chat_room_list.php", r -> rooms());
        service.on("zz_pg_chat_room_conversation_detail.php", r -> join(r.uid(), r.q("cr_id")));
        service.on("zz_pg_live_chat_refresh_messages.php", r -> since(r.uid(), r.q("cr_id"), r.q("chat_msg_id")));
        service.on("zz_pg_live_chat_send_message.php", r -> send(r.uid(), r.q("cr_id"), r.q("chat_msg_id"), r.q("u_message")));
        service.on("zz_pg_live_chat_exit.php", r -> leave(r.uid(), r.q("cr_id")));
    }

    private JsonObject rooms() {
        JsonArray list = new JsonArray();
        for (String[] room : ROOMS) {
            JsonObject item = new JsonObject();
            item.addProperty("cr_id", room[0]);
            item.addProperty("cr_name", room[1]);
            item.addProperty("cr_description", room[2]);
            item.addProperty("rooms_user_count", String.valueOf(members.get(room[0]).size()));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("live_chat_rooms", list);
        return reply;
    }

    /** Who and what of the room: the error, when the member or the room is unknown. */
    private JsonObject refused(String userId, String roomId) {
        if (service.members.get(userId) == null) {
            return WebService.error(WebService.SESSION_ENDED);
        }
        return members.containsKey(roomId) ? null : WebService.error("There is no such room.");
    }

    private JsonObject join(String userId, String roomId) {
        JsonObject refused = refused(userId, roomId);
        if (refused != null) {
            return refused;
        }
        Map<String, String> inRoom = members.get(roomId);
        if (!inRoom.containsKey(userId)) {
            inRoom.put(userId, COLORS[(inRoom.size() + messages.get(roomId).size()) % COLORS.length]);
            notice(roomId, WebService.text(service.members.get(userId), "u_username") + " joined the room");
        }
        return since(userId, roomId, "0");
    }

    /** The room's messages after message afterId, its members and how many they are. */
    private JsonObject since(String userId, String roomId, String afterId) {
        JsonObject refused = refused(userId, roomId);
        if (refused != null) {
            return refused;
        }
        int after = afterId.isEmpty() ? 0 : Integer.parseInt(afterId);
        JsonArray list = new JsonArray();
        for (JsonObject message : messages.get(roomId)) {
            if (message.get("crm_id").getAsInt() > after) {
                list.add(message);
            }
        }
        JsonArray users = new JsonArray();
        for (Map.Entry<String, String> entry : members.get(roomId).entrySet()) {
            JsonObject member = service.members.get(entry.getKey());
            JsonObject user = new JsonObject();
            user.addProperty("u_id", entry.getKey());
            user.addProperty("u_username", WebService.text(member, "u_username"));
            user.addProperty("u_gender", WebService.text(member, "u_gender"));
            user.addProperty("cru_color", entry.getValue());
            user.addProperty("thumb", WebService.text(member, "u_img_name"));
            user.addProperty("u_main_image", WebService.text(member, "u_img_name"));
            users.add(user);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("error_msg", "");
        reply.addProperty("sess_chat_ping_counter", "0");
        reply.addProperty("rooms_user_count", String.valueOf(members.get(roomId).size()));
        reply.add("room_messages", list);
        reply.add("room_users", users);
        reply.add("pvt_invitations", new JsonArray());
        return reply;
    }

    /** Adds the member's message to the room (an empty one is not taken); the reply is as a refresh's. */
    private JsonObject send(String userId, String roomId, String afterId, String text) {
        JsonObject refused = refused(userId, roomId);
        if (refused != null) {
            return refused;
        }
        if (!text.trim().isEmpty() && members.get(roomId).containsKey(userId)) {
            JsonObject member = service.members.get(userId);
            add(roomId, userId, WebService.text(member, "u_username"), WebService.text(member, "u_gender"),
                    WebService.text(member, "u_img_name"), members.get(roomId).get(userId), text.trim());
        }
        return since(userId, roomId, afterId);
    }

    private JsonObject leave(String userId, String roomId) {
        JsonObject refused = refused(userId, roomId);
        if (refused != null) {
            return refused;
        }
        if (members.get(roomId).remove(userId) != null) {
            notice(roomId, WebService.text(service.members.get(userId), "u_username") + " left the room");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "You have left the room.");
        reply.addProperty("count", members.get(roomId).size());
        return reply;
    }

    private void notice(String roomId, String text) {
        add(roomId, "0", "System Message", "", "", "#000000", text);
    }

    private void add(String roomId, String userId, String username, String gender, String image, String color, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("crm_id", String.valueOf(++lastMessageId));
        message.addProperty("crm_message", text);
        message.addProperty("u_id", userId);
        message.addProperty("u_username", username);
        message.addProperty("u_gender", gender);
        message.addProperty("u_main_image", image);
        message.addProperty("cru_color", color);
        messages.get(roomId).add(message);
    }
}
