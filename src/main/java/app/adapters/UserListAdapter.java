/*
 * Lists room users as RecyclerView rows, each showing a user's name tinted with that user's color
 * and a 40x40 center-cropped avatar. Every position reports view type 0, so onCreateViewHolder
 * always builds a UserViewHolder. A tap on the name or the avatar first cancels the Dialog given
 * to the constructor. It then passes the user's uId to the ClickListener set through setCallback
 * when NetworkChecker reports a connection. Otherwise it shows a no-internet dialog on the
 * context, which must therefore be an Activity.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickListener;

import cdff.mobileapp.Model.RoomUser;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

import com.squareup.picasso.Picasso;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Constant 0, returned for every position and matched by the only branch in
     * onCreateViewHolder.
     */
    private final int viewType = 0;
    private List users;
    RecyclerView recyclerView;
    ClickListener callback;
    Dialog dialog;

    /**
     * The list is untyped, but onBindViewHolder casts each element to RoomUser, so it must hold
     * only RoomUser objects. The RecyclerView reference is stored and not read again in this
     * class.
     */
    public UserListAdapter(Context context, RecyclerView rv, List users, Dialog dialog) {
        recyclerView = rv;
        this.context = context;
        this.users = users;
        this.dialog = dialog;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.user_in_list_item, parent, false);
            vh = new UserViewHolder(view);
        }
        return vh;
    }

    /**
     * Must be set before rows are tapped. Otherwise onItemClick is invoked on null, and the
     * surrounding catch swallows the error, so the tap does nothing beyond closing the dialog.
     */
    public void setCallback(ClickListener clickListener) {
        this.callback = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UserViewHolder) {
            final RoomUser user = (RoomUser) users.get(position);

            UserViewHolder userViewHolder = (UserViewHolder) holder;
            try {
                // Name and color share one try block. If the color string cannot be parsed, the
                // name has already been set and the text keeps whatever color it had, which in a
                // reused row is the previous user's color.
                userViewHolder.nameText.setText(user.uUsername);
                userViewHolder.nameText.setTextColor(Color.parseColor(user.cruColor));
            } catch (Exception e) {
            }
            userViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before the network check, so it closes even when the
                    // tap ends in the no-internet dialog.
                    dialog.cancel();
                    try {
                        NetworkChecker nw = new NetworkChecker(context);
                        if (nw.isConnected()) {
                            callback.onItemClick(user.uId);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            try {
                // Picasso scales the thumbnail to 40x40 and center-crops it, so avatars of any
                // aspect ratio fill the same square.
                Picasso.get()
                        .load(user.thumb)
                        .placeholder(R.drawable.girl)
                        .resize(40, 40)
                        .centerCrop()
                        .into(userViewHolder.avatarView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            userViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the name tap, so the name and the avatar lead to the same
                    // callback with the same user id.
                    dialog.cancel();
                    try {
                        NetworkChecker nw = new NetworkChecker(context);
                        if (nw.isConnected()) {
                            callback.onItemClick(user.uId);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return users == null ? 0 : users.size();
    }

    /**
     * Static holder that caches the name and avatar views, so binding only sets content and
     * listeners.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView avatarView;

        public UserViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.user_name_text_view);
            avatarView = (ImageView) itemView.findViewById(R.id.profile_photo_image_view);
        }
    }
}
