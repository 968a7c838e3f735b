/*
 * Keeps an ordered set of groups, each a CheckableItem header with a list of children, and
 * flattens them into the list that CheckListAdapter shows. In the flat list each header is
 * followed by its children only while that header is checked. As the adapter's
 * OnItemCheckedListener, it receives toggle changes, stores the new flag on the header and
 * refreshes. addGroup does not redraw, so refresh must be called after groups are added.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CheckListManager implements OnItemCheckedListener {
    private CheckListAdapter adapter;
    private LinkedHashMap itemGroups = new LinkedHashMap();
    private ArrayList items = new ArrayList();
    private HashMap itemsByName = new HashMap();
    RecyclerView recyclerView;

    public CheckListManager(Context context, RecyclerView recyclerView2, RoomListener callback, int filterId) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView2.setLayoutManager(layoutManager);
        // The adapter holds this same list, so rebuildItems clears and refills it rather than
        // replacing it.
        this.adapter = new CheckListAdapter(context, this.items, layoutManager, callback, this);
        recyclerView2.setAdapter(this.adapter);
        this.recyclerView = recyclerView2;
    }

    private void rebuildItems() {
        this.items.clear();
        // For example, groups A (checked, with children a1 and a2) and B (unchecked) give the flat
        // list [A, a1, a2, B].
        for (Map.Entry e : (Set<Map.Entry>) this.itemGroups.entrySet()) {
            this.items.add(e.getKey());
            if (((CheckableItem) e.getKey()).checked) {
                this.items.addAll((Collection) e.getValue());
            }
        }
    }

    @Override
    public void onItemChecked(CheckableItem item, boolean checked) {
        // The change is applied only when isComputingLayout() returns false. Otherwise the flag and the list stay
        // as they were.
        if (!this.recyclerView.isComputingLayout()) {
            item.checked = checked;
            refresh();
        }
    }

    public void addGroup(String key, ArrayList items2) {
        CheckableItem checkableItem = new CheckableItem(key, false);
        this.itemsByName.put(key, checkableItem);
        this.itemGroups.put(checkableItem, items2);
    }

    public void refresh() {
        rebuildItems();
        this.adapter.notifyDataSetChanged();
    }
}
