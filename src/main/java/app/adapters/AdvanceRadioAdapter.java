/*
 * Backs a single-choice list where each row shows an AdvanceRadioButtonModel's itemname beside a
 * radio button. A tap records the row's position in selectedPosition, sets that model's
 * checkbox_status to true and every other model's to false, then redraws the list. Before any tap,
 * each row's checked state comes from its model's own checkbox_status instead.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvanceRadioButtonModel;

import java.util.ArrayList;

public class AdvanceRadioAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Each element must be an AdvanceRadioButtonModel, since getModel and the click handler cast
     * to it.
     */
    ArrayList items;

    public ArrayList getItems() {
        return items;
    }

    public AdvanceRadioAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public AdvanceRadioButtonModel getModel(int position) {
        return ((AdvanceRadioButtonModel) getItem(position));
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Copies a button's checked state into the model at the position held in the button's tag,
     * which must be an Integer.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            getModel((Integer) buttonView.getTag()).checkbox_status = isChecked;
        }
    };

    /**
     * Static, so one value is shared by all instances of this adapter; -1 means no button has been
     * tapped yet.
     */
    public static int selectedPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused; its text, click handler and checked state are all set
        // again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_recycler_radio_buttons, parent, false);
        }
        final AdvanceRadioButtonModel item = getModel(position);

        ((TextView) convertView.findViewById(R.id.txt_custom_spinner_items)).setText(item.itemname);

        final RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.rb_simple);

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (selectedPosition != -1) {
                    item.checkbox_status = true;
                }
                for (int i = 0; i <= items.size() - 1; i++) {
                    Object singleItem = items.get(i);
                    if (singleItem != item) {
                        ((AdvanceRadioButtonModel) singleItem).checkbox_status = false;
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Once a tap has happened, only the row at selectedPosition is checked: with three rows
        // and a tap on row 1, rows 0 and 2 draw unchecked.
        if (selectedPosition != -1) {
            radioButton.setChecked(selectedPosition == position);
        } else {
            radioButton.setChecked(((AdvanceRadioButtonModel) items.get(position)).checkbox_status);
        }
        return convertView;
    }
}
