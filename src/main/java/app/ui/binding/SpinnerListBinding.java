/*
 * Holds the nine required views of the spinner_list layout: two lists, two spinners, four text
 * views and an ad view, under a RelativeLayout root. inflate builds the detached tree, optionally
 * adds it to parent and calls bind. bind resolves each view by ID in order and throws naming the
 * first missing one, or else passes all of them to the private constructor.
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

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class SpinnerListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView listA;

    @NonNull
    public final RecyclerView listB;

    @NonNull
    public final Spinner spinnerA;

    @NonNull
    public final Spinner spinnerB;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Filled from R.id.subtitle_text, and textFour from R.id.title_text_4, so names and IDs
     * differ.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and four are TextViews; bind passes them in this order, unlike its
     * lookup order, and a swap among them would compile and mis-wire fields.
     */
    private SpinnerListBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull RecyclerView listA, @NonNull RecyclerView listB, @NonNull Spinner spinnerA,
            @NonNull Spinner spinnerB, @NonNull TextView textFour, @NonNull TextView textThree,
            @NonNull TextView textTwo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.listA = listA;
        this.listB = listB;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.textFour = textFour;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root itself; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.spinner_list, parent, false);
        if (attachToParent) {
            // The tree is added before bind runs, so it stays in parent even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerListBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // A null lookup breaks out with id naming that view. The return ends the method when all
        // nine are found, so the throw runs only for a missing one.
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_a;
            RecyclerView listA = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listA == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three_2;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.title_text_4;
            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.list_b_2;
            RecyclerView listB = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listB == null) {
                break missingId;
            }

            // The spinners use spinner_a_2 and spinner_b_3 and are resolved last, so they are
            // reported only if every earlier view was found.
            id = R.id.spinner_a_2;
            Spinner spinnerA = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerA == null) {
                break missingId;
            }

            id = R.id.spinner_b_3;
            Spinner spinnerB = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerB == null) {
                break missingId;
            }

            return new SpinnerListBinding((RelativeLayout) rootView, adView, listA, listB, spinnerA,
                    spinnerB, textFour, textThree, textTwo, titleText);
        }
        // Example: with ad_view and subtitle_text found but list_a missing, id is R.id.list_a and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
