/*
 * Gson wrapper whose live_chat_rooms array becomes a list of LiveChatRoom; the list is null if the
 * key is missing.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomListResponseModel {

    @Expose
    @SerializedName("live_chat_rooms")
    public List<LiveChatRoom> liveChatRooms = null;

}
