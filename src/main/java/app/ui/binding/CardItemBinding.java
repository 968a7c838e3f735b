/*
 * Gathers the views of the card_item layout into one immutable holder. The layout's CardView root
 * holds containers, images, a progress bar, a list, a scroll view and several texts. inflate
 * creates the layout and passes the root to bind, and bind may also be called directly on an
 * existing root. bind resolves each child by its ID in a fixed sequence, throws on the first one
 * absent, and then passes everything to the private constructor. The root CardView is stored
 * twice: once privately for getRoot and once in the public cardRoot field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cdff.mobileapp.R;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Binds the views of a card layout; the card itself is also exposed as {@link #cardRoot}.
 */
public final class CardItemBinding {

    /**
     * Private root returned by getRoot; it is the same object as cardRoot, since both come from
     * rootView in bind.
     */
    private final CardView cardView;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final RelativeLayout bodyContainer;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final CircularImageView avatar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Holds the root card rather than a child; bind assigns it by casting rootView instead of
     * looking up an ID, so it can never trigger the missing-view exception.
     */
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    /**
     * bind fills this from R.id.footer_text_2, the same ID ProgressListBinding2 binds as
     * footerText; each lookup stays inside its own root, so the two layouts do not interfere.
     */
    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView countText;

    /**
     * Takes every view already resolved by bind, with cardView and cardRoot receiving the same
     * root; nothing is checked here, so the non-null guarantee rests entirely on bind.
     */
    private CardItemBinding(@NonNull CardView cardView,
                           @NonNull RelativeLayout headerContainer,
                           @NonNull RelativeLayout bodyContainer,
                           @NonNull AppCompatImageView thumbnail,
                           @NonNull CircularImageView avatar,
                           @NonNull ProgressBar progressBar,
                           @NonNull LinearLayout leftPanel,
                           @NonNull LinearLayout rightPanel,
                           @NonNull CardView cardRoot,
                           @NonNull ImageView badgeImage,
                           @NonNull RelativeLayout emptyContainer,
                           @NonNull RecyclerView recyclerView,
                           @NonNull ScrollView scrollView,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText,
                           @NonNull TextView dateText,
                           @NonNull TextView statusText,
                           @NonNull TextView durationText,
                           @NonNull TextView countText) {
        this.cardView = cardView;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.cardRoot = cardRoot;
        this.badgeImage = badgeImage;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.durationText = durationText;
        this.countText = countText;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent with attachToParent false lets LayoutInflater build the root's layout
        // params from parent without adding it; the explicit addView then attaches it only when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return cardView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Each lookup searches the descendants of rootView by ID; a null result throws
        // NullPointerException whose message carries the ID's resource name from getResourceName.
        RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.header_container);
        if (headerContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.header_container)));
        }
        RelativeLayout bodyContainer = ViewBindings.findChildViewById(rootView, R.id.body_container);
        if (bodyContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.body_container)));
        }
        AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.thumbnail)));
        }
        // The generic result of findChildViewById is cast to CircularImageView on assignment, so
        // the view under R.id.avatar_image must be of that class or a ClassCastException is thrown
        // here.
        CircularImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.avatar_image)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progress)));
        }
        LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, R.id.left_panel);
        if (leftPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.left_panel)));
        }
        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, R.id.right_panel);
        if (rightPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.right_panel)));
        }
        // The cast sits among the lookups: a root that is not a CardView throws ClassCastException
        // before badgeImage and the later views are searched, while a failure in any of the seven
        // earlier lookups still surfaces first as a NullPointerException.
        CardView cardRoot = (CardView) rootView;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.image_view)));
        }
        // emptyContainer comes from R.id.back_button_listView, so match this field to the layout
        // XML by that ID rather than by its field name.
        RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, R.id.back_button_listView);
        if (emptyContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.back_button_listView)));
        }
        // R.id.list_2 is also bound by ListPageBinding and ProgressListBinding2; each binding
        // searches only beneath its own root.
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
        TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.date_text)));
        }
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.status_text)));
        }
        TextView durationText = ViewBindings.findChildViewById(rootView, R.id.footer_text_2);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.footer_text_2)));
        }
        // Last lookup; because of the fixed order, if both R.id.date_text and R.id.count_text were
        // absent, the message would report only date_text.
        TextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.count_text)));
        }
        // This second cast of rootView cannot fail, since the same cast already succeeded above;
        // its result is stored as the private cardView.
        return new CardItemBinding((CardView) rootView,
                headerContainer,
                bodyContainer,
                thumbnail,
                avatar,
                progressBar,
                leftPanel,
                rightPanel,
                cardRoot,
                badgeImage,
                emptyContainer,
                recyclerView,
                scrollView,
                titleText,
                subtitleText,
                dateText,
                statusText,
                durationText,
                countText);
    }
}
