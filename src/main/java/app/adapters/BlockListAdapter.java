/*
 * Backs a list of blocked users in which each row shows a username and a checkbox. The checkbox
 * writes its state straight into the model's checkbox_status field through one shared listener.
 * That listener finds the model by the row position stored as the checkbox tag. getCheckedItems
 * later collects every model whose flag is set.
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

import cdff.mobileapp.R;
import cdff.mobileapp.Model.BlockListResponseModel;

import java.util.ArrayList;
import java.util.List;

public class BlockListAdapter extends BaseAdapter {


    Context context;
    List items;
    LayoutInflater inflater;
    public BlockListAdapter(Context context, List arr_items) {
        this.context = context;
        this.items = arr_items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * One listener is shared by every row, so it learns which model to update only from the tag,
     * which must be the Integer position set in getView or the cast fails.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            getBlockedItem((Integer) buttonView.getTag()).checkbox_status = isChecked;

        }

    };

    public BlockListResponseModel getBlockedItem(int position) {
        return (BlockListResponseModel) getItem(position);
    }
    /**
     * Walks items in order, so the result keeps list order, and it is empty when nothing is
     * checked; every entry of items must be a BlockListResponseModel.
     */
    public ArrayList getCheckedItems(){
        ArrayList checked = new ArrayList();
        for (BlockListResponseModel m:
                (List<BlockListResponseModel>)items) {
            if(m.checkbox_status){
                checked.add(m);
            }
        }
        return checked;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if (convertView == null) {
            // A recycled row comes back with the previous row's content, so the title and checkbox
            // are set again below.
            v = inflater.inflate(R.layout.request_cell_fr, parent, false);
        }
        BlockListResponseModel item = getBlockedItem(position);
        try {
            // A null username leaves the recycled title text unchanged.
            if (item.blockedUsername != null) {
                ((TextView) v.findViewById(R.id.requestTitle)).setText(item.blockedUsername.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.selectbox);

        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        // The tag is set before setChecked because setChecked on a recycled box can fire the
        // shared listener, which must then write into this row's model and not the one the row
        // showed before.
        checkBox.setTag(position);
        checkBox.setChecked(item.checkbox_status);



        return v;

    }
}
