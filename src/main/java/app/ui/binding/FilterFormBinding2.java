package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

/**
 * Binds the views of a form with an ad banner, lists, texts and four spinners.
 */
public final class FilterFormBinding2 {

    /**
     * Same object passed to bind, typed as RelativeLayout by an unchecked cast made after the last
     * spinner is found.
     */
    private final RelativeLayout rootView;

    public final AdView adView;

    public final RecyclerView listView;

    public final TextView titleText;

    public final TextView hintText;

    public final TextView resultText;

    public final TextView labelText;

    public final TextView valueText;

    public final RecyclerView sortList;

    public final RecyclerView filterList;

    public final RecyclerView categoryList;

    public final TextView countText;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final Spinner thirdSpinner;

    public final Spinner fourthSpinner;

    private FilterFormBinding2(@NonNull RelativeLayout rootView,
                              AdView adView,
                              RecyclerView listView,
                              TextView titleText,
                              TextView hintText,
                              TextView resultText,
                              TextView labelText,
                              TextView valueText,
                              RecyclerView sortList,
                              RecyclerView filterList,
                              RecyclerView categoryList,
                              TextView countText,
                              Spinner firstSpinner,
                              Spinner secondSpinner,
                              Spinner thirdSpinner,
                              Spinner fourthSpinner) {
        this.rootView = rootView;
        this.adView = adView;
        this.listView = listView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.resultText = resultText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.sortList = sortList;
        this.filterList = filterList;
        this.categoryList = categoryList;
        this.countText = countText;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
    }

    /**
     * attachToRoot is false, so the parent contributes only layout params and the root is attached
     * by addView. That step needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static FilterFormBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(2131558561, parent, false);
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
     * All fifteen child views are required and are checked in field order. The first missing one
     * throws NullPointerException with its resource name, and no instance is created.
     */
    @NonNull
    public static FilterFormBinding2 bind(@NonNull View rootView) {
        // The ad banner is required like every other view. A layout without it fails binding here
        // rather than leaving adView null.
        AdView adView = ViewBindings.findChildViewById(rootView, 2131361946);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131361946)));
        }
        RecyclerView listView = ViewBindings.findChildViewById(rootView, 2131362011);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362011)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362093);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362093)));
        }
        TextView hintText = ViewBindings.findChildViewById(rootView, 2131362335);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362335)));
        }
        TextView resultText = ViewBindings.findChildViewById(rootView, 2131362340);
        if (resultText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362340)));
        }
        TextView labelText = ViewBindings.findChildViewById(rootView, 2131362341);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362341)));
        }
        TextView valueText = ViewBindings.findChildViewById(rootView, 2131362347);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362347)));
        }
        RecyclerView sortList = ViewBindings.findChildViewById(rootView, 2131362416);
        if (sortList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362416)));
        }
        RecyclerView filterList = ViewBindings.findChildViewById(rootView, 2131362524);
        if (filterList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362524)));
        }
        RecyclerView categoryList = ViewBindings.findChildViewById(rootView, 2131362540);
        if (categoryList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131362540)));
        }
        // AdSwitchRowBinding binds this same ID as subtitleText. Lookup is confined to this root's
        // subtree, so the two layouts do not interfere.
        TextView countText = ViewBindings.findChildViewById(rootView, 2131363018);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363018)));
        }
        // Each of the four spinners has its own ID and is required. Any one of them missing stops
        // binding before the cast below runs.
        Spinner firstSpinner = ViewBindings.findChildViewById(rootView, 2131363109);
        if (firstSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363109)));
        }
        Spinner secondSpinner = ViewBindings.findChildViewById(rootView, 2131363113);
        if (secondSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363113)));
        }
        Spinner thirdSpinner = ViewBindings.findChildViewById(rootView, 2131363114);
        if (thirdSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363114)));
        }
        Spinner fourthSpinner = ViewBindings.findChildViewById(rootView, 2131363116);
        if (fourthSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131363116)));
        }
        // The cast comes last. If the root is not a RelativeLayout, ClassCastException is thrown
        // even though every child view was found.
        return new FilterFormBinding2((RelativeLayout) rootView,
                adView,
                listView,
                titleText,
                hintText,
                resultText,
                labelText,
                valueText,
                sortList,
                filterList,
                categoryList,
                countText,
                firstSpinner,
                secondSpinner,
                thirdSpinner,
                fourthSpinner);
    }
}
