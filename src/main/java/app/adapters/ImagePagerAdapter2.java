package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagePagerAdapter2 extends RecyclerView.Adapter {

    private final Context context;
    private final List urls;

    public ImagePagerAdapter2(Context context, List urls) {
        this.context = context;
        this.urls = urls;
    }

    public void bindImage(ImageViewHolder vh,int position)
    {   // set the "position-th" URL to the ImageView
        String url = (String) urls.get(position);
        Picasso.get().load(url).into(vh.imageView);
    }
    // return a customised RecyclerView.ViewHolder depending on the viewType
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.slider_item, parent, false);

        return new ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // bind the data in a ViewHolder to the screen components
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        bindImage(viewHolder, position);
    }

    // sub class to cache references to row screen components

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        TouchImageView imageView;


        public ImageViewHolder(View view) {

            super(view); // invoke the super constructor

            // cache links to screen components
            imageView = (TouchImageView) view.findViewById(R.id.gallery_picture_iv);

        }
    }
}
