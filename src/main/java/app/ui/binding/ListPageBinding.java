/*
 * Wraps the views of the list_page layout, whose RelativeLayout root holds an included header,
 * texts, images, containers, a progress bar, a list and a scroll view. The included header is
 * exposed as a nested binding rather than as a view. inflate creates the layout and passes its
 * root to bind, and bind can be applied to any existing root of that shape. bind first finds the
 * included view and delegates it to IncludedLayoutBinding.bind. It then resolves the rest by ID in
 * a fixed order, throwing on the first absent one before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import cdff.mobileapp.R;

/**
 * Binds the views of a page with an included layout, a list and a progress bar.
 */
public final class ListPageBinding {

    private final RelativeLayout rootView;

    /**
     * A nested binding rather than a view; the included layout's own views are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    /**
     * bind fills this from R.id.btn_purchase, so the field name does not match its ID.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView footerText;

    /**
     * Receives views already resolved by bind and only assigns them; includedLayout has already
     * been bound by the time it arrives.
     */
    private ListPageBinding(@NonNull RelativeLayout rootView,
                           @NonNull IncludedLayoutBinding includedLayout,
                           @NonNull TextView titleText,
                           @NonNull RelativeLayout contentContainer,
                           @NonNull ProgressBar progressBar,
                           @NonNull ImageView iconView,
                           @NonNull RelativeLayout loadingContainer,
                           @NonNull RecyclerView recyclerView,
                           @NonNull ScrollView scrollView,
                           @NonNull TextView summaryText,
                           @NonNull TextView detailText,
                           @NonNull ImageView imageView,
                           @NonNull TextView footerText) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.loadingContainer = loadingContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.imageView = imageView;
        this.footerText = footerText;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflating with parent but not attaching lets LayoutInflater derive layout params from
        // parent; when attachToParent is true, parent must be non-null because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // The included layout is found as a plain View because only its ID is known here; its
        // children are resolved by passing it to IncludedLayoutBinding.bind in the next step.
        View includedView = ViewBindings.findChildViewById(rootView, R.id.header);
        if (includedView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.header)));
        }
        // This nested bind runs before any other lookup, so an exception thrown from it escapes
        // ahead of any missing-view error for the views below.
        IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.btn_purchase)));
        }
        // contentContainer uses R.id.header_container, which CardItemBinding and
        // ProgressListBinding2 bind as headerContainer; each lookup stays within its own root.
        RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.header_container);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.header_container)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progress)));
        }
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.image_view)));
        }
        // loadingContainer comes from R.id.back_button_listView, the ID CardItemBinding binds as
        // emptyContainer; match this field to the layout by that ID.
        RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, R.id.back_button_listView);
        if (loadingContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.back_button_listView)));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.list_2);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.list_2)));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.scroll)));
        }
        TextView summaryText = ViewBindings.findChildViewById(rootView, R.id.title_text_5);
        if (summaryText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title_text_5)));
        }
        TextView detailText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text_5);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.subtitle_text_5)));
        }
        // R.id.image_view_2 is distinct from R.id.image_view above, so both iconView and imageView
        // must exist in the layout for bind to succeed.
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view_2);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.image_view_2)));
        }
        // Last lookup; if both R.id.image_view_2 and R.id.footer_text_3 were absent, the message
        // would name only image_view_2.
        TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text_3);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.footer_text_3)));
        }

        // The cast runs after all lookups succeed; a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new ListPageBinding((RelativeLayout) rootView,
                includedLayout,
                title,
                contentContainer,
                progressBar,
                iconView,
                loadingContainer,
                recyclerView,
                scrollView,
                summaryText,
                detailText,
                imageView,
                footerText);
    }
}
