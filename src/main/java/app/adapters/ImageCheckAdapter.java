/*
 * Shows a grid of images, each with a checkbox whose state is kept on the Img model's
 * checkbox_status field. Because the state lives on the model, it survives row recycling and can
 * be read from the list later. Images load with Picasso scaled to 130 by 130 pixels. One shared
 * listener maps a checkbox back to its model through the position held in its tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.Img;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageCheckAdapter extends RecyclerView.Adapter {

    RecyclerView recyclerView;
    Context context;

    /**
     * The only view type; onCreateViewHolder returns null for any other value.
     */
    private final int VIEW_TYPE_ITEM = 0;

    private List images;


    public ImageCheckAdapter(Context context, RecyclerView recyclerView, List arr_images) {
        super();
        this.recyclerView = recyclerView;
        this.context = context;
        this.images = arr_images;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);


        if (viewType == VIEW_TYPE_ITEM) {
            View vItem = inflater.inflate(R.layout.image_select_item, parent, false);
            viewHolder = new ImageCheckViewHolder(vItem);
        }
        return viewHolder;
    }


    public Img getImg(int position) {
        return (Img) images.get(position);
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }


    /**
     * Shared by every row, so the tag must be the Integer position set in onBindViewHolder.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            getImg((Integer) buttonView.getTag()).checkbox_status = isChecked;

        }

    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageCheckViewHolder) {


            Img mImage = (Img)images.get(position);

            Img image = getImg(position);

            ImageCheckAdapter.ImageCheckViewHolder vh = (ImageCheckAdapter.ImageCheckViewHolder) holder;

            try {
                // The image is scaled to 130 by 130 pixels whatever its source size, and an
                // exception thrown while starting the load is swallowed so the checkbox is still
                // bound.
                Picasso.get().load(mImage.uImgBigPath)
                .resize(130, 130).into(vh.imageView);

            } catch (Exception e) {
            }


            vh.checkBox.setOnCheckedChangeListener(checkedChangeListener);
            // The tag is set before setChecked because setChecked on a recycled box can fire the
            // shared listener, which must write into this row's Img and not the one the row showed
            // before.
            vh.checkBox.setTag(position);
            vh.checkBox.setChecked(image.checkbox_status);

        }
    }

    static class ImageCheckViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        CheckBox checkBox;

        public ImageCheckViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgSelect);
            checkBox = itemView.findViewById(R.id.selectbox);

        }
    }
}
