/*
 * Shows live chat rooms in a RecyclerView, inflating one row per room and filling its icon, name,
 * description and user count from a LiveChatRoom. The adapter is also the click listener of every
 * row's join control. Binding stores the row's position in the control's tag, and a click reads it
 * back, fetches that room and hands it to the listener held in AppUiUtils.primaryStore, doing
 * nothing when that is null. Every position reports the same view type, so one holder class serves
 * all rows.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.LiveChatRoom;
import cdff.mobileapp.utility.AppUiUtils;
import listeners.RoomClickListener;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    RecyclerView recyclerView;
    Context context;
    /**
     * Returned for every position, so onCreateViewHolder always takes its RoomViewHolder branch.
     */
    private final int viewType = 0;
    /**
     * Raw list read at bind and click time; its elements are cast to LiveChatRoom, and
     * getItemCount follows its current size.
     */
    private List rooms;

    public ChatRoomAdapter(Context context, RecyclerView recyclerView, List rooms) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            // Passing false leaves attaching the row to the RecyclerView, while the row still gets
            // the parent's layout parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.available_chat_room, parent, false);
            viewHolder = new RoomViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the join control is handled; clicks from any other view that uses this listener
        // fall through.
        if (id == R.id.JoinButton) {
            RoomClickListener listener = AppUiUtils.primaryStore;
            if (listener != null) {
                // The tag is the Integer position set when the row was last bound, so it picks the
                // room that row is showing.
                listener.onRoomClicked((LiveChatRoom)rooms.get((int)v.getTag()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RoomViewHolder) {

            LiveChatRoom room = (LiveChatRoom) rooms.get(position);
            Log.d("UUU", "onBindViewHolder Livechat: " + room.crId);
            RoomViewHolder roomViewHolder = (RoomViewHolder) holder;


            // Pick the room icon by the room's name
            try {
                // Resetting first matters for recycled rows: a row that showed the Bible Study
                // icon and is rebound to an unlisted name shows the general icon rather than the
                // old one.
                roomViewHolder.roomImageView.setImageResource(R.drawable.ic_liveroom_general);
                // Names match case-insensitively; a null name throws and is swallowed, and a name
                // matching none keeps the layout's general icon.
                if (room.crName.equalsIgnoreCase("General Christian Chat"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.ic_liveroom_general);
                }
                else if (room.crName.equalsIgnoreCase("Christians In Their 30's"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.christians_30);

                }
                else if (room.crName.equalsIgnoreCase("Young Adults Live Chat Room"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.young_adult_liveroom);

                }
                else if (room.crName.equalsIgnoreCase("Bible Study Room"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.bible_study_room);

                }
                else if (room.crName.equalsIgnoreCase("CDFF Prayer Room"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.ic_cdff_prayer_room);

                }
                else if (room.crName.equalsIgnoreCase("Christians Over 40"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.christians_40);

                }
                else if (room.crName.equalsIgnoreCase("Conservative Politics Chat"))
                {
                    roomViewHolder.roomImageView.setImageResource(R.drawable.ic_liveroom_general);

                }
            }
            catch (Exception exc){}


            // Each field has its own try, so one failure, such as a null view, still leaves the
            // other fields set.
            try {
                roomViewHolder.nameView.setText(room.crName);
            }
            catch (Exception exc){}
            try {
                roomViewHolder.descriptionView.setText(room.crDescription);
            }
            catch (Exception exc){}
            try {
                // A count of 12 reads as "12 people chatting".
                String str = room.roomsUserCount + " people chatting";
                roomViewHolder.countView.setText(str);
            }
            catch (Exception exc){}
            try {
                // Rebinding overwrites the tag, so a recycled row reports its current position,
                // not the one it first showed.
                roomViewHolder.joinButton.setOnClickListener(this);
                roomViewHolder.joinButton.setTag(position);
            }
            catch (Exception exc){}
        }
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind only sets values. The
     * casts assume the layout's view kinds, with the join control being a TextView.
     */
    static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView nameView;
        public TextView joinButton;
        public TextView countView;
        public LinearLayout container;
        public ImageView roomImageView;


        public RoomViewHolder(View itemView) {
            super(itemView);

            this.nameView = (TextView) itemView.findViewById(R.id.roomNameView);
            this.joinButton = (TextView) itemView.findViewById(R.id.JoinButton);
            this.descriptionView = (TextView) itemView.findViewById(R.id.descriptionView);
            this.countView = (TextView) itemView.findViewById(R.id.countView);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
            this.roomImageView = (ImageView) itemView.findViewById(R.id.roomImageView);

        }
    }
}
