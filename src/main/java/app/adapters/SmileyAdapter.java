/*
 * Shows smiley images, one per EList entry, and reports taps by position. Every row has view type
 * 0, so onCreateViewHolder inflates the smiley layout for each one; binding loads the image named
 * by the entry's value at 40 by 40 and attaches a click handler that passes the row's position to
 * the listener set through setClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SmileyAdapter extends RecyclerView.Adapter {

    RecyclerView recyclerView;
    /**
     * Entries must be EList objects, since onBindViewHolder casts each one.
     */
    private List items;

    private final int viewTypeSmiley = 0;

    Context context;

    public SmileyAdapter(Context context, RecyclerView recyclerView, List items) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
    }

    public interface SmileyClickListener {
        public void onItemClick(int position);
    }

    /**
     * Must be set before a smiley is tapped, because the click handler calls it without a null
     * check.
     */
    private SmileyClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder h;

        // getItemViewType returns only 0, so the null branch is not taken for rows built by this
        // adapter.
        if (viewType == viewTypeSmiley) {
            //inflate your layout and pass it to view holder
            View v = LayoutInflater.from(context).inflate(R.layout.my_recycler_item_smiley, parent, false);
            h = new SmileyAdapter.SmileyViewHolder(v);
        } else
            h = null;
        return h;
    }

    public void setClickListener(SmileyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeSmiley;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SmileyAdapter.SmileyViewHolder) {
            EList model = (EList) items.get(position);
            SmileyAdapter.SmileyViewHolder smileyViewHolder = (SmileyAdapter.SmileyViewHolder) viewHolder;
            try {
                // The image file name is appended to the smileys' address (the setting "smilies.base.url",
                // else the given address), and the image is loaded through Picasso.
                Picasso.get().load(System.getProperty("smilies.base.url", "https://pics.host.example//media//public//images//smilies//") + model.getValue()).resize(40, 40).into((smileyViewHolder).smileyImage);
            } catch (Exception ex) {
            }
            // A failure while starting the image load is swallowed, and the row still gets its
            // click handler.
            smileyViewHolder.smileyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value passed at bind time, not re-read when the tap happens.
                    clickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Holds the single image view found by the smiley id.
     */
    static class SmileyViewHolder extends RecyclerView.ViewHolder {
        public ImageView smileyImage;

        public SmileyViewHolder(View itemView) {
            super(itemView);
            smileyImage = itemView.findViewById(R.id.smiley);
        }
    }
}
