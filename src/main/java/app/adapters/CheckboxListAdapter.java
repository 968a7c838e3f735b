/*
 * Feeds AdvanceCheckboxModel rows to a ListView, each row showing the item name and a checkbox. A
 * single shared listener writes each checkbox change back into the model's checkbox_status. It
 * finds the model through the row position stored in the checkbox tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cdff.mobileapp.Model.AdvanceCheckboxModel;

import java.util.ArrayList;
import cdff.mobileapp.R;

public class CheckboxListAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    LayoutInflater inflater;
    /**
     * The tag holds the position most recently bound to this checkbox, which getView updates on
     * every bind.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton postionView, boolean isChecked) {
            CheckboxListAdapter.this.getModel(((Integer) postionView.getTag()).intValue()).checkbox_status = isChecked;
        }
    };

    public AdvanceCheckboxModel getModel(int position) {
        return (AdvanceCheckboxModel) getItem(position);
    }

    public CheckboxListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and only its text, tag and checked state are reset
        // below.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.checkbox_list_adapter_item, parent, false);
        }
        AdvanceCheckboxModel countryobj = getModel(position);
        TextView itemname = (TextView) convertView.findViewById(R.id.itemname);
        itemname.setText(countryobj.itemname);
        CheckBox chkbox = (CheckBox) convertView.findViewById(R.id.chkbox);
        // The listener and the tag are set before setChecked, so the callback it fires writes into
        // the model at the new position. For example, a checked view recycled from row 0 for
        // unchecked row 5 writes false into row 5, not into row 0.
        chkbox.setOnCheckedChangeListener(this.checkListener);
        chkbox.setTag(Integer.valueOf(position));
        chkbox.setChecked(countryobj.checkbox_status);
        return convertView;
    }
}
