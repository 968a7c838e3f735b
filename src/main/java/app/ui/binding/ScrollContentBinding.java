/*
 * Typed access to the four required views of the scroll_content layout: an ad view, a list, a
 * RelativeLayout and a text view, under a ScrollView root. inflate builds the detached tree, adds
 * it to parent if asked and passes it to bind, which finds each view by ID in a fixed order and
 * throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView listA;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Filled from R.id.title_text_7.
     */
    @NonNull
    public final TextView titleText;

    private ScrollContentBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
            @NonNull RecyclerView listA, @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.listA = listA;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than parent; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // Each null result breaks out with id set to that view's ID. Finding all four ends in the
        // return, so the throw below runs only when one is missing.
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.list_a_2;
            RecyclerView listA = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listA == null) {
                break missingId;
            }

            id = R.id.content_layout_2;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_text_7;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The ScrollView cast follows the lookups, so a root of another class fails here with
            // ClassCastException.
            return new ScrollContentBinding((ScrollView) rootView, adView, listA, contentLayout,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
