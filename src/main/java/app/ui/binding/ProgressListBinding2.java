/*
 * Bundles the views of the progress_list_binding2 layout into one holder. The layout's
 * RelativeLayout root holds containers, a progress bar, a panel, an image, a list, a scroll view
 * and four texts. inflate produces the layout and hands its root to bind, which can also be called
 * on a root inflated elsewhere. bind looks up every child by ID in a fixed order and throws
 * NullPointerException naming the first absent ID. Only after all lookups succeed does it cast the
 * root and build the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the views of a list layout with a progress bar.
 */
public final class ProgressListBinding2 {

    /**
     * Kept private and returned through getRoot; it is the view a caller attaches or sets as
     * content.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout headerContainer;

    public final ProgressBar progressBar;

    public final LinearLayout linearPanel;

    public final ImageView imageView;

    /**
     * bind fills this from R.id.back_button_listView, so the field name and its ID differ.
     */
    public final RelativeLayout contentContainer;

    public final RecyclerView recyclerView;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * bind fills this from R.id.detail_text_2; footerText below uses R.id.footer_text_2, which
     * CardItemBinding binds as durationText.
     */
    public final TextView detailText;

    public final TextView footerText;

    /**
     * Assigns fields in parameter order; several parameters share a type, so swapped arguments in
     * bind would still compile but put views in the wrong fields.
     */
    private ProgressListBinding2(@NonNull RelativeLayout rootView,
                                RelativeLayout headerContainer,
                                ProgressBar progressBar,
                                LinearLayout linearPanel,
                                ImageView imageView,
                                RelativeLayout contentContainer,
                                RecyclerView recyclerView,
                                ScrollView scrollView,
                                TextView titleText,
                                TextView subtitleText,
                                TextView detailText,
                                TextView footerText) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.progressBar = progressBar;
        this.linearPanel = linearPanel;
        this.imageView = imageView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with parent but not attaching lets LayoutInflater derive layout params from
        // parent; when attachToParent is true, parent must be non-null because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.progress_list_binding2, parent, false);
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
    public static ProgressListBinding2 bind(@NonNull View rootView) {
        // findChildViewById searches beneath rootView for the ID; a null result means the layout
        // lacks that view, and the message gives its resource name.
        RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.header_container);
        if (headerContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.header_container)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progress)));
        }
        LinearLayout linearPanel = ViewBindings.findChildViewById(rootView, R.id.linear_panel);
        if (linearPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.linear_panel)));
        }
        // R.id.image_view is also bound by CardItemBinding and ListPageBinding under other field
        // names; lookups stay within this root, so the layouts do not clash.
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.image_view)));
        }
        RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.back_button_listView);
        if (contentContainer == null) {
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
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text_5);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title_text_5)));
        }
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text_5);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.subtitle_text_5)));
        }
        TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detail_text_2);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.detail_text_2)));
        }
        // Final lookup; if both R.id.detail_text_2 and R.id.footer_text_2 were absent, only
        // detail_text_2 would be reported.
        TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text_2);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.footer_text_2)));
        }
        // The cast runs only after every lookup has succeeded; a root that is not a RelativeLayout
        // throws ClassCastException here rather than NullPointerException.
        return new ProgressListBinding2((RelativeLayout) rootView,
                headerContainer,
                progressBar,
                linearPanel,
                imageView,
                contentContainer,
                recyclerView,
                scrollView,
                titleText,
                subtitleText,
                detailText,
                footerText);
    }
}
