/*
 * Binds a mixed list to a RecyclerView. Elements that are Africa instances get a row with a name
 * and a checkbox. Every other element is cast to CheckableItem and gets a row with a title and a
 * toggle. The layout resource ID serves as the view type: getItemViewType picks it,
 * onCreateViewHolder inflates it directly, and ItemHolder uses it to choose which views to look
 * up. Title and row clicks go to RoomListener, and toggle changes go to OnItemCheckedListener.
 * Checkbox clicks change the selected flags of the Africa entries in the list itself and then
 * redraw.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.Africa;

import java.util.ArrayList;
import cdff.mobileapp.R;

public class CheckListAdapter extends RecyclerView.Adapter {
    private final RoomListener callback;
    private final OnItemCheckedListener checkedListener;
    private final Context context;
    /**
     * Kept by reference, so changes the caller makes to this list show up after a notify call. Any
     * element that is not an Africa must be a CheckableItem, or the cast in bindHolder fails.
     */
    private ArrayList items;

    public CheckListAdapter(Context context, ArrayList items2, LinearLayoutManager layoutManager, RoomListener onFilterSelected, OnItemCheckedListener onItemChecked) {
        this.context = context;
        this.callback = onFilterSelected;
        this.checkedListener = onItemChecked;
        this.items = items2;
    }

    private boolean isPlainItem(int position) {
        return !(this.items.get(position) instanceof Africa);
    }

    /**
     * Dispatches on the view type fixed when the holder was created, so each case's cast matches
     * the element that getItemViewType reported for this position.
     */
    public void bindHolder(ItemHolder holder, final int position) {
        switch (holder.viewType) {
            case R.layout.check_list_adapter_item_2:
                CheckableItem item = (CheckableItem) this.items.get(position);
                holder.titleView.setText(item.getKey());
                holder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckListAdapter.this.callback.onUpdate(item);
                    }
                });
                // Removing the listener first matters for recycled holders: otherwise setChecked
                // would fire the listener of the item previously bound here and report a change
                // for the wrong item.
                holder.toggle.setOnCheckedChangeListener(null);
                holder.toggle.setChecked(item.checked);
                holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton btn, boolean ischecked) {
                        CheckListAdapter.this.checkedListener.onItemChecked(item, ischecked);
                    }
                });
                return;
            case R.layout.check_list_adapter_item:
                final Africa africa = (Africa) this.items.get(position);
                holder.nameView.setText(africa.getCountriesName());
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckListAdapter.this.callback.onItemSelected(africa);
                    }
                });
                if (africa.isSelected()) {
                    holder.checkBox.setChecked(true);
                    ((Africa) CheckListAdapter.this.items.get(position)).setSelected(true);
                } else {
                    holder.checkBox.setChecked(false);
                    ((Africa) CheckListAdapter.this.items.get(position)).setSelected(false);
                }
                // A click listener is used instead of a checked-change listener, so binding the
                // checkbox state above triggers nothing.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int i = 0;
                        // A Select All entry (name matched ignoring case) sets every entry with
                        // the same continent code, itself included, to the opposite of its own
                        // current flag. For example, if it is unselected, status is true and the
                        // whole continent becomes selected.
                        if (africa.getCountriesName().equalsIgnoreCase("Select All")) {
                            // Toggle every entry of the same continent
                            String continentCode = africa.getContinentCode();
                            boolean status = !africa.isSelected();
                            for (; i < CheckListAdapter.this.items.size(); i++) {
                                // Casting a CheckableItem element to Africa throws here; the catch
                                // prints the error and the loop goes on with the next element.
                                try {
                                    if (continentCode.equalsIgnoreCase(((Africa) CheckListAdapter.this.items.get(i)).getContinentCode())) {
                                        ((Africa) CheckListAdapter.this.items.get(i)).setSelected(status);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // A full redraw is needed because rows other than the clicked one
                            // changed.
                            CheckListAdapter.this.notifyDataSetChanged();
                            return;
                        }
                        // Any other entry flips only its own flag, and the checkbox is set to
                        // match it.
                        if (africa.isSelected()) {
                            holder.checkBox.setChecked(false);
                            ((Africa) CheckListAdapter.this.items.get(position)).setSelected(false);
                        } else {
                            holder.checkBox.setChecked(true);
                            ((Africa) CheckListAdapter.this.items.get(position)).setSelected(true);
                        }
                        CheckListAdapter.this.notifyDataSetChanged();
                    }
                });
                return;
            default:
                throw new IllegalStateException("Unexpected value: " + holder.viewType);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout ID from getItemViewType. attachToRoot is false because the
        // RecyclerView adds the view itself.
        return new ItemHolder(LayoutInflater.from(this.context).inflate(viewType, parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPlainItem(position)) {
            return R.layout.check_list_adapter_item_2;
        }
        return R.layout.check_list_adapter_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    protected static class ItemHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameView;
        View rootView;
        TextView titleView;
        ToggleButton toggle;
        int viewType;

        public ItemHolder(View view, int viewtype) {
            super(view);
            this.viewType = viewtype;
            this.rootView = view;
            // Only the views of the holder's own layout are looked up; the fields for the other
            // layout stay null.
            if (viewtype == R.layout.check_list_adapter_item) {
                this.nameView = (TextView) view.findViewById(R.id.name_view);
                this.checkBox = (CheckBox) view.findViewById(R.id.check_box_2);
                return;
            }
            this.titleView = (TextView) view.findViewById(R.id.title_view);
            this.toggle = (ToggleButton) view.findViewById(R.id.toggle);
        }
    }
}
