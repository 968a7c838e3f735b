/*
 * Shows a user's photo slots as a grid of square tiles loaded with Picasso, where a slot with
 * neither a big path nor a name counts as empty. Each bind decides per slot which of the edit
 * button, delete button, main badge and placeholder are visible. Button taps go to the
 * PermissionListener set with setListener, tapping the image opens FullScreenImage, and taps
 * elsewhere on the row go to the PictureActionListener passed in the constructor.
 */
package app.adapters;

import app.listeners.PermissionListener;
import app.listeners.PictureActionListener;
import app.profile.UserPhotosFragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.UserPictureModel;
import cdff.mobileapp.container.FullScreenImage;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PictureAdapter2 extends RecyclerView.Adapter {
    private List pictures;
    private Context context;
    PictureActionListener actionListener;
    PermissionListener listener;

    /**
     * Slots at an index below this count may show the placeholder when empty; at the initial 0, no
     * non-negative index qualifies.
     */
    int maxVisible = 0;

    public PictureAdapter2(Context context, List pictures, UserPhotosFragment actionListener) {
        this.pictures = pictures;
        this.context = context;
        this.actionListener = actionListener;
    }

    /**
     * photoList is captured at bind time for the click callbacks, while the positions passed to
     * the listener are read from the holder when the click happens.
     */
    public void bindPicture(final PictureViewHolder holder, final int position) {
        final UserPictureModel photoList = (UserPictureModel) pictures.get(position);
        // Three square tiles per row
        int width = context.getResources().getDisplayMetrics().widthPixels / 3 - 9;

        // Only the image view is resized; on a 1080-pixel-wide screen the tile is 1080 / 3 - 9 =
        // 351 pixels on each side.
        ViewGroup.LayoutParams params = holder.pictureView.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 1.0f);
        holder.pictureView.setLayoutParams(params);

        try {

            // The big path is preferred and the name is the fallback image source, the same order
            // the full-screen click uses.
            if (((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgBigPath() != null) {
                holder.editButton.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                Picasso.get().load(((UserPictureModel) pictures.get(position)).getUImgBigPath()).into(holder.pictureView);
            } else if (((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgName() != null) {
                holder.editButton.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                Picasso.get().load(((UserPictureModel) pictures.get(position)).getUImgName()).into(holder.pictureView);

            } else {
                holder.editButton.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the empty tile's space in the grid.
                holder.cardView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {
            // On any failure the pending Picasso load is cancelled and the image cleared, so a
            // recycled view doesn't later show another slot's photo.
            Picasso.get().cancelRequest(holder.pictureView);
            holder.pictureView.setImageDrawable(null);
        }


        // The main badge needs a non-null main flag equal to "1", ignoring case.
        if (((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgMain() != null && ((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgMain().equalsIgnoreCase("1")) {
            holder.mainBadge.setVisibility(View.VISIBLE);
        } else {
            holder.mainBadge.setVisibility(View.GONE);
        }

        // The delete button appears only for an empty slot (no big path and no name) whose adapter
        // index is below 6 or is the last index.
        if (holder.getAdapterPosition() < 6 || holder.getAdapterPosition() == pictures.size() - 1) {
            if (((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgBigPath() == null && ((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgName() == null) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // This uses the same emptiness test as above: within the maxVisible range, a stored big
        // path or name always hides the placeholder.
        if (holder.getAdapterPosition() >= maxVisible) {
            holder.placeholderView.setVisibility(View.GONE);
        } else if (((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgBigPath() != null) {
            holder.placeholderView.setVisibility(View.GONE);
        } else if (((UserPictureModel) pictures.get(holder.getAdapterPosition())).getUImgName() != null) {
            holder.placeholderView.setVisibility(View.GONE);
        } else {
            holder.placeholderView.setVisibility(View.VISIBLE);
        }

        // The delete button reports through onUploadClick and the edit button through
        // onDeleteClick; both need setListener to have been called beforehand.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUploadClick(holder.getAdapterPosition(), photoList.getUImgId());
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(holder.getAdapterPosition(), photoList.getUImgId());

            }
        });

        holder.pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FullScreenImage.class);
                UserPictureModel picture = (UserPictureModel) pictures.get(position);
                intent.putExtra("image_url", picture.getUImgBigPath() != null ? picture.getUImgBigPath() : picture.getUImgName());
                intent.putExtra("position", position);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picture_image, null);

        return new PictureViewHolder(v);
    }

    public void setPictures(List pictures) {
        // Replaces the whole list and redraws every row; the list must not be null because
        // getItemCount reads its size.
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindPicture((PictureViewHolder) viewHolder, position);
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView pictureView, deleteButton, placeholderView, editButton;
        public RelativeLayout container;
        TextView mainBadge;

        public CardView cardView;

        public PictureViewHolder(View v) {
            super(v);
            // The row itself is the click target here; child views with their own listeners, such
            // as the image and the buttons, handle their taps instead.
            v.setOnClickListener(this);

            pictureView = v.findViewById(R.id.picture_view);
            deleteButton = v.findViewById(R.id.delete_button);
            placeholderView = v.findViewById(R.id.placeholder_view);
            editButton = v.findViewById(R.id.edit_button);
            container = v.findViewById(R.id.container);
            cardView = v.findViewById(R.id.card_view);
            mainBadge = v.findViewById(R.id.main_badge);
        }

        @Override
        public void onClick(View view) {
            // If the holder has no current position or the list changed underneath it, the lookup
            // throws and the tap is silently dropped.
            try {
                actionListener.onItemAction(view.getId(), ((UserPictureModel) pictures.get(getAbsoluteAdapterPosition())).getUImgId());
            } catch (Exception ignored) {
            }
        }
    }
}
