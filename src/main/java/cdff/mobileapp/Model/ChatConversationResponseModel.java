package cdff.mobileapp.Model;

import java.util.List;

import q6.a_2;
import q6.c_2;

public class ChatConversationResponseModel {
    @c_2("error_msg")
    @a_2
    public String errorMsg;
    @c_2("sess_chat_ping_counter")
    @a_2
    public String sessChatPingCounter;
    @c_2("rooms_user_count")
    @a_2
    public String roomsUserCount;
    /**
     * All three lists start null and stay null when unset, so check for null before use.
     */
    @c_2("room_messages")
    @a_2
    public List<RoomMessage> roomMessages = null;
    @c_2("room_users")
    @a_2
    public List<RoomUser> roomUsers = null;
    @c_2("pvt_invitations")
    @a_2
    public List<Object> pvtInvitations = null;

}
