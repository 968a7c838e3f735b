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

/**
 * Expandable list whose group titles and child entries are Base64-encoded HTML strings. The
 * children of a group are looked up in childrenMap using the group's title object as the key, so
 * every title in groupTitles must be a key there.
 */
public class HtmlListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List groupTitles;
    private HashMap childrenMap;

    public HtmlListAdapter(Context context, List list, HashMap hashMap) {
        this.context = context;
        this.groupTitles = list;
        this.childrenMap = hashMap;
    }

    @Override
    public Object getChild(int i, int i2) {
        // Throws if the map holds no list for this group's title.
        return ((List) this.childrenMap.get(this.groupTitles.get(i))).get(i2);
    }

    @Override
    public long getChildId(int i, int i2) {
        return (long) i2;
    }

    @Override
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        String html = (String) getChild(i, i2);
        if (view == null) {
            // Only a new row is inflated. A recycled view is reused and just gets its text
            // replaced.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.listblock_html, null);
        }
        // entries are Base64-encoded HTML
        ((TextView) view.findViewById(R.id.lblListItem)).setText(Html.fromHtml(new String(Base64.decode(html, 0), Charset.forName("UTF-8")).toString()));
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // Same lookup as getChild, so a title with no entry in the map fails here too.
        return ((List) this.childrenMap.get(this.groupTitles.get(i))).size();
    }

    @Override
    public Object getGroup(int i) {
        return this.groupTitles.get(i);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int i) {
        return (long) i;
    }

    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        String html = (String) getGroup(i);
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.listheader_html, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.lblListHeader);
        // Style 1 is Typeface.BOLD.
        textView.setTypeface(null, Typeface.BOLD);
        // Groups are numbered from 1, so group 0 shows as "1) " followed by its decoded title.
        textView.setText(i + 1 + ") " + Html.fromHtml(new String(Base64.decode(html, 0), StandardCharsets.UTF_8).toString()));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }
}
