/*
 * Gson target for a chat room reply: counters kept as strings, lists of RoomMessage and RoomUser,
 * and untyped invitation entries.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatConversationResponseModel {
    @SerializedName("error_msg")
    @Expose
    public String errorMsg;
    @SerializedName("sess_chat_ping_counter")
    @Expose
    public String sessChatPingCounter;
    @SerializedName("rooms_user_count")
    @Expose
    public String roomsUserCount;
    @SerializedName("room_messages")
    @Expose
    public List<RoomMessage> roomMessages = null;
    @SerializedName("room_users")
    @Expose
    public List<RoomUser> roomUsers = null;
    /**
     * The element type is Object, so Gson fills the list with its generic maps, lists or primitive
     * wrappers rather than a model class.
     */
    @SerializedName("pvt_invitations")
    @Expose
    public List<Object> pvtInvitations = null;

}
