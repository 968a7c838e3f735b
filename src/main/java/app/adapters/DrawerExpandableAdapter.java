/*
 * Supplies an expandable navigation list built from DrawerItem objects. Groups come from a list,
 * and each group's children are found in a map keyed by the group object itself. Only the group at
 * position 1 reports any children, so only that row can expand and only it shows the plus/minus
 * switcher image. Child rows show a name, an icon and, for a fixed set of item ids, a circular
 * count badge. hideItem removes a group by index and triggers a redraw.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.utility.CircularTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class DrawerExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Indexed by position. Each entry is also the key into childMap, so a group replaced by an
     * unequal object loses its children.
     */
    public ArrayList groups;
    public HashMap childMap;
    private Context context;

    /**
     * Keeps the caller's list and map rather than copies of them, so changes the caller makes
     * later show up here after a notifyDataSetChanged.
     */
    public DrawerExpandableAdapter(Context context, ArrayList groups, HashMap children) {
        this.context = context;
        this.groups = groups;
        this.childMap = children;
    }

    /**
     * Removing a group shifts every later group down by one. Expansion is tied to position 1, so
     * removing position 0 or 1 changes which group can expand.
     */
    public void hideItem(int position) {
        groups.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // HashMap.get returns null for a group with no entry, and chList.get then throws
        // NullPointerException, so every group that can be asked for children needs a list in
        // childMap.
        ArrayList chList = (ArrayList) childMap.get(groups.get(groupPosition));
        return chList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is just the child index, so ids repeat across groups; hasStableIds returns false
        // to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final DrawerItem country = (DrawerItem) getChild(groupPosition, childPosition);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses a recycled row when one is given and inflates a new one only when none is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.child_item, null);
        }
        TextView item = (TextView) convertView.findViewById(R.id.rowChildItemTextView);
        CircularTextView circularTextView = (CircularTextView) convertView.findViewById(R.id.counter_text);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgImgview2);
        item.setText(country.getItemName());
        imageView.setImageResource(country.getImgResID());

        // The count badge shows only for these item ids. A count of 0 or any other id makes it
        // INVISIBLE, so it keeps its space in the row.
        if (country.getItemId() == 101 || country.getItemId() == 103 || country.getItemId() == 104 || country.getItemId() == 118) {
            if (country.getCount() != 0) {
                ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
                circularTextView.setStrokeWidth(1);
                circularTextView.setStrokeColor("#ffffff");
                circularTextView.setSolidColor("#FF4081");
                circularTextView.setVisibility(View.VISIBLE);
                circularTextView.setText("" + country.getCount());
            } else {
                circularTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            circularTextView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only position 1 returns its real child count. Every other group reports 0 and cannot
        // expand, even if childMap holds children for it.
        if (groupPosition == 1) {
            ArrayList chList = (ArrayList) childMap.get(groups
                    .get(groupPosition));
            return chList.size();
        } else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final DrawerItem group = (DrawerItem) getGroup(groupPosition);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_item, null);
        }

        ImageView viewimg = (ImageView) convertView.findViewById(R.id.viewSwitcher);
        RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.parentTLO);

        // Item id 111 gets the ts_back colour. Every other row is reset to transparent so that a
        // recycled view doesn't keep the highlight.
        if ((111 == group.getItemId())) {
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.ts_back));
        } else {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // The switcher image is shown only for the one group that can have children, and it is
        // removed from layout (GONE) for all others.
        if (groupPosition == 1) {
            viewimg.setVisibility(View.VISIBLE);
        } else {
            viewimg.setVisibility(View.GONE);
        }

        TextView item = (TextView) convertView.findViewById(R.id.rowChildItemTextView);
        ImageView v1 = (ImageView) convertView.findViewById(R.id.imgImgview2);
        v1.setImageResource(group.getImgResID());

        item.setText(group.getItemName());

        // Expanded groups show minus and collapsed groups show plus. For example, tapping group 1
        // open rebinds it with isExpanded true, so it shows minus.
        if (isExpanded) {
            viewimg.setImageResource(R.drawable.minus);
        } else {
            viewimg.setImageResource(R.drawable.plus);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, and a position points to a different group after hideItem, so they
        // are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
