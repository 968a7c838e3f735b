package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvanceFilterModel;

import java.util.ArrayList;

/**
 * Shows filter name/value pairs, one per list row.
 */
public class FilterAdapter extends ArrayAdapter {
    private ArrayList items;
    Context context;

    public FilterAdapter(ArrayList data, Context context) {
        super(context, R.layout.item_filters, data);
        this.items = data;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        AdvanceFilterModel chat = (AdvanceFilterModel) getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        FilterViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new FilterViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_filters, parent, false);
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.valueText = convertView.findViewById(R.id.item_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FilterViewHolder) convertView.getTag();
        }

        // Appending "" turns the values into text, so non-String fields are accepted. A null field
        // shows as the word null.
        viewHolder.nameText.setText(chat.itemname+"");
        viewHolder.valueText.setText(chat.itevalue+"");

        // Return the completed view to render on screen
        return convertView;
    }

    private static class FilterViewHolder {
        TextView nameText;
        TextView valueText;
    }

}
