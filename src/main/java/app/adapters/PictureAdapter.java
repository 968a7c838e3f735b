/*
 * Shows the user's picture slots as square cells about a third of the screen wide. Each slot is
 * filled from its big path or, failing that, from its image name; with neither, it shows an empty
 * icon. The empty icon, select button and delete icon report to the PermissionListener set through
 * setListener. A tap on the whole cell goes instead to the fragment passed to the constructor,
 * which must implement PictureActionListener. A badge marks the main picture, and an overlay icon
 * marks empty slots below visibleLimit.
 */
package app.adapters;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PermissionListener;
import app.listeners.PictureActionListener;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.UserPictureModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter {

    /**
     * Number of leading slots that may show the overlay icon; at the default of 0, none do.
     */
    int visibleLimit = 0;
    private List items;
    private Context context;
    PermissionListener listener;

    PictureActionListener callback;

    public PictureAdapter(Context context, List arr_items, Fragment mContext) {
        this.items = arr_items;
        this.context = context;
        // Throws ClassCastException at construction if the fragment does not implement
        // PictureActionListener.
        callback = (PictureActionListener) mContext;
    }


    public class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView, emptyIcon, overlayIcon, deleteIcon;
        public RelativeLayout container;

        public CardView cardView;
        RelativeLayout selectButton;
        TextView badgeView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageView);
            emptyIcon = itemView.findViewById(R.id.statusImage);
            overlayIcon = itemView.findViewById(R.id.drawIcon);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
            container = itemView.findViewById(R.id.picContainer);
            cardView = itemView.findViewById(R.id.cardView);
            selectButton = itemView.findViewById(R.id.selectButton);
            badgeView = itemView.findViewById(R.id.main_badge);
        }

        @Override
        public void onClick(View view) {
            try {
                // Passes the clicked view's id together with the slot's image id. Any exception is
                // swallowed, such as the one from a position of -1 while the row is being removed.
                callback.onItemAction(view.getId(), ((UserPictureModel) items.get(this.getAbsoluteAdapterPosition())).getUImgId());
            }catch (Exception e){

            }

        }
    }


    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_pic_item, null);
        PictureViewHolder pictureviewHolder = new PictureViewHolder(view);
        return pictureviewHolder;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void setVisibleLimit(int limit) {
        this.visibleLimit = limit;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPicture((PictureViewHolder) holder, position);
    }


    public void bindPicture(PictureViewHolder holder, int position) {
        UserPictureModel model = (UserPictureModel) items.get(position);
        // adjust the image according to screen width

        int width = (context.getResources().getDisplayMetrics().widthPixels / 3)-9;
        // Cells are square: on a 1080 px wide screen each is (1080 / 3) - 9 = 351 by 351 px.
        int height = width * 1;
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        holder.imageView.setLayoutParams(layoutParams);


        try {


            // The big path wins over the image name. With neither one set, the slot counts as
            // empty: it shows the empty icon and hides the delete icon and the card.
            if(((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgBigPath() != null) {
                holder.emptyIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                Picasso.get().load(((UserPictureModel) items.get(position)).getUImgBigPath()).into(holder.imageView);
            }else if(((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgName() != null){
                holder.emptyIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                Picasso.get().load(((UserPictureModel) items.get(position)).getUImgName()).into(holder.imageView);
            }else {

                holder.emptyIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps the card's space in the layout.
                holder.cardView.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            // On any failure the pending load is cancelled and the image cleared, so a recycled
            // cell does not keep the previous slot's picture.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        // The main flag is compared with "1" ignoring case; a null flag leaves the badge hidden.
        if(((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgMain()!= null && ((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgMain().equalsIgnoreCase("1") ){

            holder.badgeView.setVisibility(View.VISIBLE);

        }else {
            holder.badgeView.setVisibility(View.GONE);

        }
        // For example, with visibleLimit 3, an empty slot at position 1 shows the overlay and an
        // empty slot at position 4 does not; a filled slot never shows it.
        if(holder.getAdapterPosition() >= visibleLimit){
            holder.overlayIcon.setVisibility(View.GONE);
        }else {
            if(((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgBigPath()!= null){
                holder.overlayIcon.setVisibility(View.GONE);
            }else {
                if(((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgName()!= null){
                    holder.overlayIcon.setVisibility(View.GONE);
                }else {
                    holder.overlayIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // setListener must be called before these taps, because the listener is called without a
        // null check; model is captured at bind time.
        holder.emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPictureSelected(holder.getAdapterPosition(), model.getUImgId());
            }
        });
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires when either source is missing; a slot with both a big path and a name does
                // nothing on this tap.
                if(((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgBigPath() == null
                        || ((UserPictureModel) items.get(holder.getAdapterPosition())).getUImgName() == null) {
                    listener.onPictureSelected(holder.getAdapterPosition(), model.getUImgId());
                }
            }
        });
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is only reported with the position and image id; this adapter does not
                // change the list itself.
                listener.onPictureDeleted(holder.getAdapterPosition(), model.getUImgId());
            }
        });


    }


}
