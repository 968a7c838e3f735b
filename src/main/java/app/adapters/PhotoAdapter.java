/*
 * Shows a list of image URLs as rows of a RecyclerView. onCreateViewHolder inflates a photo row
 * and wraps it in a PhotoViewHolder. onBindViewHolder passes each row to bindPhoto, which has
 * Picasso load the URL at that position into the row's ImageView, with a fixed placeholder shown
 * while it loads.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    private List<String> photos;

    private Context context;

    /**
     * The list is stored as given, not copied. The context must be an Activity, because bindPhoto
     * casts it to reach the window manager.
     */
    public PhotoAdapter(Context context, List<String> photos) {
        this.photos = photos;
        this.context = context;
    }

    public void bindPhoto(PhotoViewHolder photoViewHolder, int position) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        try {
            Picasso.get()
                    .load(photos.get(position))
                    .placeholder(R.drawable.girl)
                    .into(photoViewHolder.photoView);
        } catch (Exception e) {
            // If starting the load throws, any request still tied to this ImageView is dropped and
            // the placeholder is set directly, so a reused row does not go on to show another
            // position's photo.
            Picasso.get().cancelRequest(photoViewHolder.photoView);
            photoViewHolder.photoView.setImageResource(R.drawable.girl);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.photo_list_item, null);
        return new PhotoViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder)holder, position);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public View root;

        /**
         * Looks up the image view once per row so that binding does not search the view tree
         * again.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            photoView = (ImageView) itemView.findViewById(R.id.profile_photo_image_view);
        }
    }
}
