package cdff.mobileapp.Model;

import java.util.List;

import q6.a_2;
import q6.c_2;

/**
 * Wraps the list of chat rooms, which stays null until it is set.
 */
public class RoomListResponseModel {

    @a_2
    @c_2("live_chat_rooms")
    public List<LiveChatRoom> liveChatRooms = null;

}
