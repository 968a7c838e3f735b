package listeners;

import cdff.mobileapp.Model.LiveChatRoom;

/**
 * Reports the live-chat room tapped in the room list.
 */
public interface RoomClickListener {
    void onRoomClicked(LiveChatRoom room);
}
