package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the child views of a layout whose root is a NestedScrollView. Every field is set once in
 * bind and is never null.
 */
public final class ScrollListBinding {

    private final NestedScrollView root;
    public final LinearLayout container;
    public final ContentRowBinding header;
    public final RecyclerView list;
    public final TextView emptyText;
    public final LinearLayout footer;

    private ScrollListBinding(NestedScrollView root, LinearLayout container, ContentRowBinding header,
                              RecyclerView list, TextView emptyText, LinearLayout footer) {
        this.root = root;
        this.container = container;
        this.header = header;
        this.list = list;
        this.emptyText = emptyText;
        this.footer = footer;
    }

    /**
     * Every view is required and is checked in the order below. id always holds the id of the
     * lookup just made, so when a check fails the exception names the first missing view in that
     * order.
     */
    public static ScrollListBinding bind(View view) {
        int id = 2131361994;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = 2131362921;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                // The header is bound through its own binding, which can throw with an id from its
                // own layout before the remaining views here are checked.
                ContentRowBinding header = ContentRowBinding.bind(headerView);
                id = 2131362933;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = 2131363307;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = 2131363464;
                        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (footer != null) {
                            // Throws ClassCastException if the view passed in is not a
                            // NestedScrollView.
                            return new ScrollListBinding((NestedScrollView) view, container,
                                    header, list, emptyText, footer);
                        }
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * The view is inflated unattached and added afterwards, so with attach true parent must not be
     * null. If bind then throws, the view stays attached to parent.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(2131558595, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public NestedScrollView getRoot() {
        return this.root;
    }
}
