/*
 * Collects the views of the filter_form_binding2 layout into one holder whose fields are fixed
 * after construction. The layout's RelativeLayout root holds an ad banner, four lists, six texts
 * and four spinners. inflate produces the layout and forwards its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves each child by ID in declaration order, throws on
 * the first absent one, and only then builds the object. getRoot returns the root for the caller
 * to place on screen.
 */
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

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds the views of a form with an ad banner, lists, texts and four spinners.
 */
public final class FilterFormBinding2 {

    private final RelativeLayout rootView;

    public final AdView adView;

    public final RecyclerView listView;

    /**
     * bind fills this from R.id.subtitle_text, the ID AdSwitchRowBinding binds as subtitleText, so
     * look this field up in the layout XML by that ID.
     */
    public final TextView titleText;

    public final TextView hintText;

    public final TextView resultText;

    public final TextView labelText;

    public final TextView valueText;

    public final RecyclerView sortList;

    public final RecyclerView filterList;

    public final RecyclerView categoryList;

    /**
     * bind fills this from R.id.title_text_4, not from an ID matching the field name.
     */
    public final TextView countText;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final Spinner thirdSpinner;

    /**
     * bind fills this from R.id.spinner6, unlike the first three spinners, whose IDs follow their
     * field names.
     */
    public final Spinner fourthSpinner;

    /**
     * Assigns fields one to one in parameter order; many parameters share a type, so swapping two
     * arguments in bind would still compile but place views in the wrong fields.
     */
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

    @NonNull
    public static FilterFormBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with parent but without attaching lets LayoutInflater derive layout params
        // from parent; when attachToParent is true, parent must be non-null because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.filter_form_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns whatever bind produces, so inflate throws the same exceptions as bind when a
        // child is missing.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFormBinding2 bind(@NonNull View rootView) {
        // findChildViewById searches beneath rootView for the ID; a null result means the layout
        // lacks the view, and the message gives the ID's resource name.
        AdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.ad_view)));
        }
        RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.list_view)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
        }
        TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.hint_text)));
        }
        TextView resultText = ViewBindings.findChildViewById(rootView, R.id.result_text);
        if (resultText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.result_text)));
        }
        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.label_text);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label_text)));
        }
        TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.value_text)));
        }
        // sortList, filterList and categoryList come from R.id.list2, list3 and list4 in that
        // order; a missing list2 throws before list3 or list4 are searched.
        RecyclerView sortList = ViewBindings.findChildViewById(rootView, R.id.list2);
        if (sortList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.list2)));
        }
        RecyclerView filterList = ViewBindings.findChildViewById(rootView, R.id.list3);
        if (filterList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.list3)));
        }
        RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.list4);
        if (categoryList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.list4)));
        }
        // AdSwitchRowBinding binds this same ID as titleText. Lookup is confined to this root's
        // subtree, so the two layouts do not interfere.
        TextView countText = ViewBindings.findChildViewById(rootView, R.id.title_text_4);
        // If R.id.title_text_4 and R.id.spinner6 were both absent, bind would stop here and report
        // only title_text_4.
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title_text_4)));
        }
        Spinner firstSpinner = ViewBindings.findChildViewById(rootView, R.id.first_spinner);
        if (firstSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.first_spinner)));
        }
        Spinner secondSpinner = ViewBindings.findChildViewById(rootView, R.id.second_spinner);
        if (secondSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.second_spinner)));
        }
        Spinner thirdSpinner = ViewBindings.findChildViewById(rootView, R.id.third_spinner);
        if (thirdSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.third_spinner)));
        }
        Spinner fourthSpinner = ViewBindings.findChildViewById(rootView, R.id.spinner6);
        if (fourthSpinner == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.spinner6)));
        }
        // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout
        // throws ClassCastException here instead of NullPointerException.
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
