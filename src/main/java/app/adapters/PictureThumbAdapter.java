/*
 * Shows small previews of the user's pictures, preferring the small path over the image name. The
 * cell and its rotate and delete text views share one click handler. That handler passes the
 * clicked view's id and the image id to the fragment, which must implement PictureActionListener.
 * The fragment tells the actions apart by that id.
 */
package app.adapters;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PictureActionListener;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.UserPictureModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PictureThumbAdapter extends RecyclerView.Adapter {


    private List items;
    private Context context;

    PictureActionListener callback;

    public PictureThumbAdapter(Context context, List arr_items, Fragment mContext) {
        this.items = arr_items;
        this.context = context;
        // Throws ClassCastException at construction if the fragment does not implement
        // PictureActionListener.
        callback = (PictureActionListener) mContext;
    }


    public class ThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView, subtitleView;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.rotate);
            subtitleView = itemView.findViewById(R.id.delete);
            imageView = itemView.findViewById(R.id.imageView);
            // Both text views reuse the holder's onClick, so a tap on either reports its own view
            // id rather than the cell's.
            titleView.setOnClickListener(this);
            subtitleView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Any exception is swallowed, including the one from a position of -1 while the
                // row is being removed.
                callback.onItemAction(view.getId(), ((UserPictureModel) items.get(this.getAbsoluteAdapterPosition())).getUImgId());
            }catch (Exception e){

            }

        }
    }


    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_picture_thumb, null);
        ThumbViewHolder thumbviewHolder = new ThumbViewHolder(view);
        return thumbviewHolder;

    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindThumb((ThumbViewHolder) holder, position);
    }


    public void bindThumb(ThumbViewHolder holder, int position) {

        try {


            // The small path is preferred. When it is null, the image name is loaded instead.
            // When loading throws, the image view is cleared.
            if(((UserPictureModel) items.get(position)).getUImgSmallPath() == null) {
                Picasso.get().load(((UserPictureModel) items.get(position)).getUImgName()).into(holder.imageView);

            }else {

                Picasso.get().load(((UserPictureModel) items.get(position)).getUImgSmallPath()).into(holder.imageView);

            }
        }catch (Exception e){
            // The request is cancelled before clearing so that a pending load cannot fill the view
            // afterwards.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);


        }


    }


}
