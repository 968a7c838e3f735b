/*
 * Shows an expandable list whose group titles and child entries are Base64-encoded HTML strings.
 * Each entry is decoded as UTF-8 before display. childrenMap maps each group title to the List of
 * its children, so a child is found by first reading the title at the group position and then
 * indexing that title's list. Both row kinds reuse a recycled view when one is passed in. They
 * show the text of Html.fromHtml converted back to a plain String, so the markup is parsed but
 * styling is dropped.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cdff.mobileapp.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public class HtmlListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List groupTitles;
    /**
     * Keyed by the title objects in groupTitles. Every title needs a List value here, because
     * getChild and getChildrenCount cast and dereference the lookup result without a null check.
     */
    private HashMap childrenMap;

    public HtmlListAdapter(Context context, List groupTitles, HashMap childrenMap) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Two-step lookup: the title at groupPosition, then that title's child list at
        // childPosition.
        return ((List) this.childrenMap.get(this.groupTitles.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String html = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            // Inflates only when the list has no recycled row to offer, so a reused row keeps its
            // earlier inflated layout.
            convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.listblock_html, null);
        }
        // entries are Base64-encoded HTML
        ((TextView) convertView.findViewById(R.id.lblListItem)).setText(Html.fromHtml(new String(Base64.decode(html, Base64.DEFAULT), Charset.forName("UTF-8")).toString()));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) this.childrenMap.get(this.groupTitles.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String html = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.listheader_html, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.lblListHeader);
        // The typeface is set on every bind, including recycled rows.
        textView.setTypeface(null, Typeface.BOLD);
        // Int addition runs before string concatenation: groupPosition 0 becomes 0 + 1 = 1, giving
        // "1) " followed by the decoded title.
        textView.setText(groupPosition + 1 + ") " + Html.fromHtml(new String(Base64.decode(html, Base64.DEFAULT), StandardCharsets.UTF_8).toString()));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they describe slots rather than items.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
