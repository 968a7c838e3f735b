/*
 * Binds the list_item layout, a RelativeLayout holding an included header, a title, a subtitle and
 * a list. bind looks up each child in turn and returns only when all four are found; otherwise it
 * throws a NullPointerException naming the id that failed. inflate creates the view and runs the
 * same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cdff.mobileapp.R;

public final class ListItemBinding {

    private final RelativeLayout root;
    public final IncludedLayoutBinding header;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView list;

    private ListItemBinding(RelativeLayout root, IncludedLayoutBinding header, TextView titleText,
                            TextView subtitleText, RecyclerView list) {
        this.root = root;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
    }

    /**
     * The subtitle is found under R.id.subtitle_text_6 and the list under R.id.list_3, so the
     * layout must keep those exact id names. A missing one is reported by its resource name,
     * because id tracks the current lookup.
     */
    public static ListItemBinding bind(View view) {
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The header view is bound through IncludedLayoutBinding as soon as it is found,
            // before the other three lookups.
            IncludedLayoutBinding header = IncludedLayoutBinding.bind(headerView);
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.subtitle_text_6;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = R.id.list_3;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (list != null) {
                        // The root is cast to RelativeLayout only after all four lookups succeed,
                        // so a wrong root type ends in ClassCastException rather than the
                        // missing-view message.
                        return new ListItemBinding((RelativeLayout) view, header, titleText, subtitleText, list);
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * When attach is true, parent must not be null, because addView is called on it after
     * inflation.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
