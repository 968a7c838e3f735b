/*
 * Lays out every option of one dimension as chips inside a single FlowLayout row, since the
 * adapter always reports one item. Tapping a chip records its index in selectedIndex and rebinds
 * that row. The rebind rebuilds all chips with the new highlight. The chosen EList and the
 * dimension name are then passed to the listener.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OptionSelectListener;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.utility.FlowLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter {

    private List items;
    private OptionSelectListener listener;
    private Context context;
    private String dimension;
    /**
     * A value of -1 means no chip is highlighted, since no loop index in bindOptions ever equals
     * it.
     */
    private int selectedIndex = -1;


    public OptionAdapter(Context context, String dimension, List arr_items) {
        this.items = arr_items;
        this.context = context;
        this.dimension = dimension;
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {

        FlowLayout flowLayout;

        public OptionViewHolder(View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.flowlayout);
        }

    }

    /**
     * The chip is inflated without a parent, so its margin layout params are set by hand at the
     * end.
     */
    private View createOptionView(EList option, boolean isSelected) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_view, null);

        TextView textView = view.findViewById(R.id.textView);
        ImageView imageView = view.findViewById(R.id.childImage);

        textView.setText(option.getValue());

        if (isSelected) {
            view.setBackgroundResource(R.drawable.selected_background);
            textView.setTextColor(Color.WHITE);
            // Only the height dimension, matched ignoring case, switches to the selected image
            // when highlighted; every other dimension shows its normal image in both states.
            boolean isHeight = dimension.equalsIgnoreCase("height");
            try {
                if (isHeight) {
                    Picasso.get().load(option.getSelected_img_url())
                            .placeholder(R.drawable.rectangle_background)
                            .into(imageView);
                } else {
                    Picasso.get().load(option.getImg_url())
                            .placeholder(R.drawable.rectangle_background)
                            .into(imageView);
                }
            } catch (Exception e) {
            }
        } else {
            view.setBackgroundResource(R.drawable.sec_background);
            textView.setTextColor(Color.BLACK);
            try {
                Picasso.get().load(option.getImg_url())
                        .placeholder(R.drawable.rectangle_background)
                        .into(imageView);
            } catch (Exception e) {
            }
        }

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Right and bottom margins of 12 px keep chips apart as the FlowLayout wraps them.
        params.setMargins(0, 0, 12, 12);
        view.setLayoutParams(params);

        return view;
    }

    /**
     * The index is stored before notifyItemChanged so that the rebind sees the new selection; the
     * listener is optional and is skipped when unset.
     */
    private void onOptionSelected(int position, int adapterPosition, View view) {
        selectedIndex = position;
        notifyItemChanged(adapterPosition);
        if (listener != null) {
            listener.onOptionChosen((EList) items.get(position), dimension);
        }
    }


    public void bindOptions(OptionViewHolder holder, int position) {
        // Each rebind rebuilds every chip; without clearing first, every selection would append
        // another full set of chips.
        holder.flowLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            String key = ((EList) items.get(i)).getValue();
            String imgUrl = ((EList) items.get(i)).getImg_url();

            View view = createOptionView((EList) items.get(i), i == selectedIndex);

            final int optionPosition = i;
            // optionPosition is a per-iteration copy for the lambda, while position is the row's
            // adapter position, which is always 0 here.
            view.setOnClickListener(v -> onOptionSelected(optionPosition, position, v));

            holder.flowLayout.addView(view);
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_options, parent, false);
        return new OptionViewHolder(view);
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw on its own; the highlight shows on the next bind, so it must be called
     * before the row is bound or followed by a notify.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getItemCount() {
        // Always one row, which holds every option in its FlowLayout.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindOptions((OptionViewHolder) holder, position);
    }



}
