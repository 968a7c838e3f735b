/*
 * Typed holder for the fifteen required views of the list_screen layout: four lists, four
 * spinners, six text views and the ad view, under a RelativeLayout root. inflate builds the
 * detached tree, adds it to parent if asked and delegates to bind. bind resolves each view by ID
 * in a fixed order, stops at the first one missing and throws with its resource name, and
 * otherwise hands every view to the private constructor.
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

public final class ListScreenBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView listA;

    @NonNull
    public final RecyclerView listB;

    @NonNull
    public final RecyclerView listC;

    @NonNull
    public final RecyclerView listD;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Filled from R.id.subtitle_text; textSix above comes from R.id.title_text_4.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Spinner spinnerA;

    @NonNull
    public final Spinner spinnerB;

    @NonNull
    public final Spinner spinnerC;

    @NonNull
    public final Spinner spinnerD;

    /**
     * Arguments are positional and come in a different order from the lookups in bind; swapping
     * two same-typed views there would compile and bind the wrong view to a field.
     */
    private ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull RecyclerView listA, @NonNull RecyclerView listB, @NonNull RecyclerView listC,
            @NonNull RecyclerView listD, @NonNull TextView textFive, @NonNull TextView textFour,
            @NonNull TextView textSix, @NonNull TextView textThree, @NonNull TextView textTwo,
            @NonNull TextView titleText, @NonNull Spinner spinnerA, @NonNull Spinner spinnerB,
            @NonNull Spinner spinnerC, @NonNull Spinner spinnerD) {
        this.rootView = rootView;
        this.adView = adView;
        this.listA = listA;
        this.listB = listB;
        this.listC = listC;
        this.listD = listD;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.spinnerC = spinnerC;
        this.spinnerD = spinnerD;
    }

    /**
     * Returns the root passed to bind, as the RelativeLayout it was cast to.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root, which bind needs; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if a view is missing, the new tree is still inside
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // Each null lookup breaks out of this block with id naming that view. Finding all fifteen
        // ends in the return, so the throw below runs only for a missing view.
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

            id = R.id.text_two_2;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_five;
            TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.list_a_3;
            RecyclerView listA = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listA == null) {
                break missingId;
            }

            id = R.id.list_b;
            RecyclerView listB = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listB == null) {
                break missingId;
            }

            id = R.id.list_c;
            RecyclerView listC = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listC == null) {
                break missingId;
            }

            id = R.id.title_text_4;
            TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // The spinners here use spinner_a_3, spinner_b_2, spinner_c_2 and spinner_d_2,
            // resolved in that order.
            id = R.id.spinner_a_3;
            Spinner spinnerA = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerA == null) {
                break missingId;
            }

            id = R.id.spinner_b_2;
            Spinner spinnerB = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerB == null) {
                break missingId;
            }

            id = R.id.spinner_c_2;
            Spinner spinnerC = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerC == null) {
                break missingId;
            }

            id = R.id.spinner_d_2;
            Spinner spinnerD = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerD == null) {
                break missingId;
            }

            // listD is resolved last, after the four spinners, so a layout missing both
            // spinner_d_2 and list_d reports spinner_d_2.
            id = R.id.list_d;
            RecyclerView listD = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listD == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after every lookup, so a root of another class fails
            // here with ClassCastException instead of the missing-view message.
            return new ListScreenBinding((RelativeLayout) rootView, adView, listA, listB, listC,
                    listD, textFive, textFour, textSix, textThree, textTwo, titleText, spinnerA,
                    spinnerB, spinnerC, spinnerD);
        }
        // Example: with ad_view present but subtitle_text absent, id is R.id.subtitle_text and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
