/*
 * Wraps the scroll_list layout, whose root is a NestedScrollView holding a LinearLayout container,
 * a header row, a list, an empty-state text and a footer. bind checks the container first and the
 * footer last, each step nested in the one before, and throws with the missing id's resource name
 * if any is absent. The header is not kept as a raw View: it is turned into a ContentRowBinding so
 * its inner views can be reached as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cdff.mobileapp.R;

public final class ScrollListBinding {

    /**
     * Kept private and returned by getRoot; it is the same object bind was given.
     */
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

    public static ScrollListBinding bind(View view) {
        int id = R.id.container;
        // The container is checked before the header, so if both were missing the error names the
        // container, because the walk stops at the first failure.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.header_2;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                // The header found under R.id.header_2 is bound through ContentRowBinding, so the
                // header field is a binding rather than a View.
                ContentRowBinding header = ContentRowBinding.bind(headerView);
                id = R.id.list_2;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R.id.empty_text_2;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = R.id.footer_2;
                        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (footer != null) {
                            // The cast to NestedScrollView happens only after all five lookups
                            // pass. A tree with the right children but a different root type fails
                            // with ClassCastException rather than with the missing-view message.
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
     * parent is used for layout attributes even when attach is false, and it must be non-null when
     * attach is true, because addView is called on it.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.scroll_list, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public NestedScrollView getRoot() {
        return this.root;
    }
}
