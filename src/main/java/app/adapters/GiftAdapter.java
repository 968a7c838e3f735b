package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.GiftItemCallback;

import cdff.mobileapp.Model.GiftItemModal;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {


    private int[] icons = {R.drawable.bg_gradient_off, R.drawable.bg_gradient_on};
    String firebaseToken;

    // view types of the rows
    private final int viewTypeGift = 0;
    private final int viewTypeLoading = 1;

    private List items;
    Context context;
    // the RecyclerView that is using this adapter
    RecyclerView recyclerView;
    String title;
    ApiService viewModel;

    GiftItemCallback listener;
    // constructor for this adapter
    public GiftAdapter(Context context, RecyclerView recyclerView, List items, String title) {

        // make the activity and items list local
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.title = title;


        viewModel = ApiClient.getInstance(context).create(ApiService.class);

        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");

    }
    // return a customised RecyclerView.ViewHolder depending on the viewType
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // make a blank row depending on the viewType
        if (viewType == viewTypeGift) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
            return new GiftViewHolder(v);
        } else if (viewType == viewTypeLoading) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
            return new LoadingViewHolder(v);
        }
        return null;
    }

    public void setListener(GiftItemCallback callback) {
        listener = callback;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    // decide which viewType is appropriate for the row
    @Override
    public int getItemViewType(int position) {
        // if this row is null, return viewTypeLoading value
        items.get(position);
        if (items.get(position) == null) {
            return viewTypeLoading;
        }

        // else return the viewTypeGift value
        return viewTypeGift;
    }

    // bind the data at position to the RecyclerView.ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // bind the data in a ViewHolder to the screen components
        int viewHolderType = getItemViewType(position);

        // if this is a GiftViewHolder, cast it to that type and bind its data
        if (viewHolderType == viewTypeGift) {

            GiftItemModal gift = (GiftItemModal) items.get(position);

            GiftViewHolder viewHolder = (GiftViewHolder) holder;

            try {
                viewHolder.coinsView.setText("" + gift.ccg_coins);
            } catch (Exception e) {
            }
            try {
                viewHolder.descriptionView.setText("" + gift.ccg_text);
            } catch (Exception e) {
            }
            try {
                Picasso.get().load(gift.ccg_small_image).placeholder(R.drawable.default_image).into(viewHolder.imageView);
            } catch (Exception e) {
            }

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        NetworkChecker networkChecker = new NetworkChecker(context);
                        if (networkChecker.isConnected()) {
                            notifyGiftSelected(gift);
                        }
                    } catch (Exception e) {
                    }


                }
            });

        }
        if (viewHolderType == viewTypeLoading) {
            LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
        }

    }

    private void notifyGiftSelected(GiftItemModal gift) {
        listener.onGiftSelected(gift);
    }


    // sub class to cache references to row screen components
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {

            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.item_loading_progressBar);
        }
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        public TextView coinsView;
        public ImageView imageView;
        public TextView descriptionView;


        public GiftViewHolder(View view) {
            super(view);

            coinsView = (TextView) view.findViewById(R.id.item_text);
            descriptionView = (TextView) view.findViewById(R.id.item_gift_description_tv);
            imageView = (ImageView) view.findViewById(R.id.item_image);
        }
    }

}
