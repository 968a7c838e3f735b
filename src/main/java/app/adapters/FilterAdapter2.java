/*
 * Shows AdvanceFilterModel entries as RecyclerView rows with a name, a detail line and an icon,
 * and reports row taps to an ItemClickListener. The constructor's listener is passed to each view
 * holder as it is created, so the holder reports the tapped adapter position directly, with no
 * step in the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvanceFilterModel;

import java.util.List;

import listeners.ItemClickListener;

public class FilterAdapter2 extends RecyclerView.Adapter {
    private List items;
    private Context context;
    private ItemClickListener callback;

    public FilterAdapter2(Context context, List items, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        callback = listener;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText, detailText;
        public View itemView;
        public ImageView iconView;
        /**
         * The listener given at holder creation; every holder gets the same instance from the
         * adapter.
         */
        private ItemClickListener clickCallback;

        public FilterViewHolder(View v, ItemClickListener listener) {
            super(v);
            itemView = v;
            clickCallback = listener;
            // The whole row is the click target, not just one child view.
            itemView.setOnClickListener(this);

            nameText = (TextView) v.findViewById(R.id.age_name);
            detailText = (TextView) v.findViewById(R.id.age_detail);
            iconView = (ImageView) v.findViewById(R.id.ic_settings);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
            // before the click was handled, and that value is passed to the listener unchanged.
            clickCallback.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Each entry is cast to AdvanceFilterModel, so the list must hold only that type or binding
     * throws ClassCastException.
     */
    public void bindItem(FilterViewHolder holder, int position) {
        holder.nameText.setText(((AdvanceFilterModel) items.get(position)).itemname);
        holder.detailText.setText(((AdvanceFilterModel) items.get(position)).itemDetail);
        holder.iconView.setImageResource(((AdvanceFilterModel) items.get(position)).src);

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters from the row's XML root are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, null);
        FilterViewHolder itemView = new FilterViewHolder(v, callback);
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates FilterViewHolder, which is what makes this cast
        // hold.
        bindItem(((FilterViewHolder) viewHolder), position);
    }


}
