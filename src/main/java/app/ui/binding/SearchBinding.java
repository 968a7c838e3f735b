/*
 * Collects the views of the search layout into fields for screen code. bind walks the tree in a
 * fixed order, but three lookups (frame, imageB and icon3) have no null check and do not update
 * id, so those fields may be null in a binding that is still returned. Every other view is
 * required, and a missing one ends in a NullPointerException naming its id. panel2 is not looked
 * up at all; it is set to the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cdff.mobileapp.R;

public final class SearchBinding {

    /**
     * root and panel2 hold the same RelativeLayout object.
     */
    private final RelativeLayout root;
    public final EditText searchInput;
    public final TextView emptyText;
    /**
     * May be null, because bind stores whatever the lookup for R.id.frame returns without checking
     * it.
     */
    public final FrameLayout frame;
    public final RecyclerView list;
    public final ImageView imageA;
    /**
     * May be null, like frame and icon3, so callers must check it before use.
     */
    public final ImageView imageB;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    /**
     * Optional, so it may be null, unlike the other four icons.
     */
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final AppCompatImageView icon5;
    public final FrameLayout frame2;
    public final TextView label;
    public final RecyclerView list2;
    public final RelativeLayout panel1;
    /**
     * This is the root layout itself, the same reference that getRoot returns.
     */
    public final RelativeLayout panel2;
    public final LinearLayout footer;

    private SearchBinding(RelativeLayout root, EditText searchInput, TextView emptyText, FrameLayout frame,
                          RecyclerView list, ImageView imageA, ImageView imageB, AppCompatImageView icon1,
                          AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4,
                          AppCompatImageView icon5, FrameLayout frame2, TextView label,
                          RecyclerView list2, RelativeLayout panel1, RelativeLayout panel2,
                          LinearLayout footer) {
        this.root = root;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.frame = frame;
        this.list = list;
        this.imageA = imageA;
        this.imageB = imageB;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.frame2 = frame2;
        this.label = label;
        this.list2 = list2;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.footer = footer;
    }

    /**
     * view must be a RelativeLayout, since it is cast to one just before the footer lookup. That
     * cast happens even though bind may still fail afterwards on a missing footer.
     */
    public static SearchBinding bind(View view) {
        int id = R.id.search_input;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (searchInput != null) {
            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyText != null) {
                // frame is optional: its id goes straight into the lookup rather than through id,
                // so a missing frame neither stops the walk nor changes which id the error path
                // would report.
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
                id = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R.id.image_a;
                    ImageView imageA = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageA != null) {
                        // This follows the same optional pattern as frame, so a null imageB is
                        // carried into the binding.
                        ImageView imageB = (ImageView) ViewBindings.findChildViewById(view, R.id.image_b);
                        id = R.id.icon1;
                        AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (icon1 != null) {
                            id = R.id.icon2;
                            AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (icon2 != null) {
                                // icon3 is optional too, sitting between the required icon2 and
                                // icon4. If icon4 then fails, id already holds R.id.icon4, so the
                                // message never names icon3.
                                AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon3);
                                id = R.id.icon4;
                                AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (icon4 != null) {
                                    id = R.id.icon5;
                                    AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (icon5 != null) {
                                        id = R.id.frame2;
                                        FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frame2 != null) {
                                            id = R.id.label;
                                            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (label != null) {
                                                // list2 is looked up under R.id.list_2, not under an
                                                // id named list2.
                                                id = R.id.list_2;
                                                RecyclerView list2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (list2 != null) {
                                                    id = R.id.panel1;
                                                    RelativeLayout panel1 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (panel1 != null) {
                                                        // The cast is made once here and the result is used
                                                        // twice, as root and as panel2, so both fields
                                                        // reference the same object. A root that is not a
                                                        // RelativeLayout throws ClassCastException here,
                                                        // before the footer is checked.
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        id = R.id.footer;
                                                        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (footer != null) {
                                                            // Argument order matters: several parameters share a
                                                            // type, so a swap would compile but store the wrong
                                                            // view in a field.
                                                            return new SearchBinding(rootLayout, searchInput, emptyText,
                                                                    frame, list, imageA, imageB, icon1, icon2, icon3, icon4,
                                                                    icon5, frame2, label, list2, panel1, rootLayout,
                                                                    footer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed required lookup; the three optional views never lead here.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * When attach is true, parent must be non-null, because addView is called on it before the
     * view is bound.
     */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.search, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
