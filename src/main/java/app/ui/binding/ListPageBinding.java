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

/**
 * Binds the views of a page with an included layout, a list and a progress bar.
 */
public final class ListPageBinding {

    /**
     * Same object passed to bind, cast to RelativeLayout only after every child lookup has
     * succeeded.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final IncludedLayoutBinding includedLayout;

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

    /**
     * attachToRoot stays false, so the parent only supplies layout params for the root. Attaching
     * is done here by addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(2131558552, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Views are checked in declaration order. The first missing one throws NullPointerException,
     * and its message carries the name from getResourceName. Because of that, every field of a
     * returned binding is non-null.
     */
    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // The included layout is found as a plain View and handed to IncludedLayoutBinding.bind.
        // Anything that call throws propagates before the title and later lookups run.
        View includedView = ViewBindings.findChildViewById(rootView, 2131361979);
        if (includedView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131361979)));
        }
        IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);
        TextView title = ViewBindings.findChildViewById(rootView, 2131362038);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362038)));
        }
        // CardItemBinding and ProgressListBinding2 bind this same resource ID under other field
        // names. Each lookup is confined to its own root's subtree, so the layouts cannot see each
        // other's views.
        RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, 2131362058);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362058)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131362638);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362638)));
        }
        ImageView iconView = ViewBindings.findChildViewById(rootView, 2131362909);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362909)));
        }
        RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, 2131362910);
        if (loadingContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362910)));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362933);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362933)));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131363029);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363029)));
        }
        TextView summaryText = ViewBindings.findChildViewById(rootView, 2131363160);
        if (summaryText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363160)));
        }
        TextView detailText = ViewBindings.findChildViewById(rootView, 2131363204);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363204)));
        }
        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131363470);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363470)));
        }
        TextView footerText = ViewBindings.findChildViewById(rootView, 2131363471);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363471)));
        }

        // The cast runs last. If every child exists but the root is not a RelativeLayout, binding
        // still fails, with ClassCastException.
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
