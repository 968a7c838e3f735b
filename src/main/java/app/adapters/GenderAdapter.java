/*
 * Shows every gender option as a chip inside one FlowLayout row; the adapter always reports one
 * item, and that row rebuilds all chips on each bind. A tap stores the chip's index in
 * selectedIndex and asks the RecyclerView to rebind the row so the selected style moves. It then
 * reports the gender name, with the key "gender", to the ChipSelectListener if one is set.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ChipSelectListener;

import cdff.mobileapp.Model.GenderItem;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.FlowLayout;

import java.util.List;

public class GenderAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Index into items of the chosen chip; -1 matches no index, so all chips start unselected.
     */
    private int selectedIndex = -1;
    private List items;

    private ChipSelectListener listener;
    /**
     * items is expected to hold GenderItem objects, since binding casts each element.
     */
    public GenderAdapter(Context context, List items){

        this.items = items;
        this.context = context;

    }
    @Override
    public int getItemCount() {
            return  1;
    }

    private View createGenderView(int genderIcon,int selectedGenderIcon, String genderName, boolean isSelected) {
        // Inflated without a parent, so the root's layout attributes are not applied; the margin
        // params set below take their place.
        View genderView = LayoutInflater.from(context).inflate(R.layout.item_gender, null);

        TextView genderTextView = (TextView) genderView.findViewById(R.id.item_gender_tv);
        ImageView genderIconView = (ImageView) genderView.findViewById(R.id.item_gender_ic);

        genderTextView.setText(genderName);

        if (isSelected) {
            // Change background and change text color
            genderIconView.setImageResource(selectedGenderIcon);
            genderView.setBackgroundResource(R.drawable.selected);
            genderTextView.setTextColor(Color.WHITE);
        } else {
            genderView.setBackgroundResource(R.drawable.border_trips);
            genderIconView.setImageResource(genderIcon);
            genderTextView.setTextColor(Color.BLACK);
        }

        // Set margins for spacing between items
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 16 on the left and right and 1 above and below.
        layoutParams.setMargins(16, 1, 16, 1);
        genderView.setLayoutParams(layoutParams);

        return genderView;
    }

    public void setListener(ChipSelectListener listener){
        this.listener=listener;
    }
    /**
     * Only stores the index; the chips change on the next bind, so callers refresh the adapter
     * themselves.
     */
    public void setSelectedIndex(int index)
    {
        this.selectedIndex=index;
    }

    /**
     * Clearing the FlowLayout first matters because the row is rebound after every tap; without it
     * each bind would append a second set of chips.
     */
    public void bindGenders(GenderViewHolder vh,int position) {

        // Clear existing views
        vh.flowLayout.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            boolean isSelected = i == selectedIndex;
            final int index=i;
            final int pos=position;
            String genderName = ((GenderItem)items.get(i)).getGender();
            View genderView = createGenderView(((GenderItem)items.get(i)).getIcon(),((GenderItem)items.get(i)).getSelectedIcon(), genderName, isSelected);

            // index is the chip's position in items, pos the adapter row, which is always 0 since
            // getItemCount returns 1.
            genderView.setOnClickListener(v->onGenderClicked(index,pos,v));
            vh.flowLayout.addView(genderView);
        }
    }
    private void onGenderClicked(int position,int pos,View view)
    {
        selectedIndex=position;
        // Rebinding the single row redraws every chip with the new selection before the listener
        // is told.
        notifyItemChanged(pos);

        if (listener!=null)
        {
            listener.onChipSelected(((GenderItem)items.get(position)).getGender(),"gender");
        }

    }

    @Override
    public GenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // make a blank row
        View v = LayoutInflater.from(context).
                inflate(R.layout.gen, parent, false);

        // make a ViewHolder to hold the row
        return new GenderViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // bind the data in a ViewHolder to the screen components
            GenderViewHolder viewHolder = (GenderViewHolder) holder;

            bindGenders(viewHolder,position);

    }

    static class GenderViewHolder extends RecyclerView.ViewHolder {
        FlowLayout flowLayout;


        public GenderViewHolder(View view) {

            super(view);

            flowLayout=(FlowLayout) view.findViewById(R.id.item_gender_flowLayout);
        }
    }
}
