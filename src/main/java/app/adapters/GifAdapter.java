/*
 * Shows GIF search results in a RecyclerView, where a null entry in the list marks a loading row
 * that gets a spinner instead of an image. Each GIF cell is sized from the GIF's own width and
 * height so that it keeps its aspect ratio at about a third of the screen width. The GIF is loaded
 * with Glide and reports its URL to the listener when tapped. Callers grow or reset the list
 * through addItems and clearItems, and both redraw the whole list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import com.bumptech.glide.Glide;
import app.listeners.GifSelectListener;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.TenorResponse;
import cdff.mobileapp.utility.PrefsUtils;

import java.util.List;

public class GifAdapter extends RecyclerView.Adapter {


    RecyclerView recyclerView;
    Context context;

    int screenWidth;
    String firebaseToken;
    String searchQuery;
    ApiService viewModel;

    /**
     * View type 0 is a GIF row and 1 is a loading row; getItemViewType picks between them by
     * whether the list entry is null.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private int[] placeholderIds = {R.drawable.placeholder_guy, R.drawable.rainbow_wallpaper_image};
    private List items;

    GifSelectListener listener;
    public GifAdapter(Context context, RecyclerView recyclerView, List arr_images, String sterm) {
        super();
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = arr_images;
        this.searchQuery = sterm;


        viewModel = ApiClient.getClient(context).create(ApiService.class);

        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two below, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == VIEW_TYPE_ITEM) {
            View vItem = inflater.inflate(R.layout.gif_search_item, parent, false);
            viewHolder = new GifViewHolder(vItem);


        } else if (viewType == VIEW_TYPE_LOADING) {
            View vItem = inflater.inflate(R.layout.item_loading, parent, false);

            viewHolder = new ProgressViewHolder(vItem);
        }
        return viewHolder;
    }

    /**
     * Empties the list object passed to the constructor in place, so the caller's list is emptied
     * too.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setListener(GifSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Appending a null entry adds a loading row at that place; a later clearItems or a rebuilt
     * list is needed to take it away.
     */
    public void addItems(List new_items) {
        items.addAll(new_items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        items.get(position);
        return (items.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_ITEM) {

            String image_url = ((TenorResponse.GifResult) items.get(position)).getMediaFormats().getGif().getUrl();
            GifViewHolder vh = (GifViewHolder) holder;


            // The dims list holds the width at index 0 and the height at index 1.
            int gif_width = ((TenorResponse.GifResult) items.get(position)).getMediaFormats().getGif().getDims().get(0);
            int gif_height = ((TenorResponse.GifResult) items.get(position)).getMediaFormats().getGif().getDims().get(1);

            //calculate the ratio
            float gif_ratio = (float) gif_height / gif_width;
            // Three columns with 9 px trimmed from each cell: on a 1080 px wide screen a 220 by
            // 124 GIF gets a width of 351 px and a height of (int)(351 × 0.5636) = 197 px.
            int img_width = (context.getResources().getDisplayMetrics().widthPixels / 3) - 9;
            int img_height = (int) (img_width * gif_ratio);

            ViewGroup.LayoutParams layoutParams = vh.imageView.getLayoutParams();
            layoutParams.width = img_width;
            layoutParams.height = img_height;
            vh.imageView.setLayoutParams(layoutParams);

            // The container takes the same height as the image, so the cell wraps the scaled GIF.
            ViewGroup.LayoutParams containerParams = vh.container.getLayoutParams();
            containerParams.height = img_height;
            vh.container.setLayoutParams(containerParams);

            // Any exception thrown while starting the load is swallowed, so binding still goes on
            // to set the click handler.
            try {
                Glide.with(context).asGif().load(image_url).into(vh.imageView);
            } catch (Exception e) {
            }
            vh.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setListener must be called before a GIF can be tapped, because the listener
                    // is called here without a null check.
                    listener.onGifSelected(image_url);
                }
            });

        } else if (viewType == VIEW_TYPE_LOADING) {
            ProgressViewHolder vh = (ProgressViewHolder) holder;
            // The loading row shows an indeterminate spinner, as no progress amount is known.
            vh.progressBar.setIndeterminate(true);
        }
    }

    static class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout container;

        public GifViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.lstImage);
            container = itemView.findViewById(R.id.imgContainer);
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

}
