/*
 * Typed access to the twenty-three required views of the form_screen layout: eleven text views,
 * two inputs, four lists, four spinners, an inner LinearLayout and the ad view, all under a
 * RelativeLayout root. inflate creates the detached tree, adds it to parent on request and
 * delegates to bind. bind resolves each view by ID in a fixed order, stops at the first one
 * missing and reports it, and otherwise passes all views to the private constructor. Callers read
 * the public final fields, and getRootView returns the root given to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    /**
     * Filled from R.id.subtitle_text; subtitleText below comes from subtitle_text_2.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final Spinner spinnerA;

    @NonNull
    public final Spinner spinnerB;

    @NonNull
    public final Spinner spinnerC;

    @NonNull
    public final Spinner spinnerD;

    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from R.id.title_text_4.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.text_three_3, while valueTextTwo and valueTextThree use value_text_two and
     * value_text_three.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView valueTextThree;

    @NonNull
    public final TextView valueTextTwo;

    /**
     * Parameters arrive by position and most share a type, so bind must list them in exactly this
     * order; swapping two TextView arguments would compile and silently wire the wrong views to
     * fields.
     */
    private FormScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull AdView adView,
            @NonNull TextView captionText,
            @NonNull TextView detailText,
            @NonNull TextView footerText,
            @NonNull EditText firstInput,
            @NonNull RecyclerView itemList,
            @NonNull RecyclerView listThree,
            @NonNull RecyclerView listTwo,
            @NonNull TextView headerText,
            @NonNull TextView infoText,
            @NonNull TextView labelText,
            @NonNull LinearLayout contentLayout,
            @NonNull EditText secondInput,
            @NonNull RecyclerView resultList,
            @NonNull Spinner spinnerA,
            @NonNull Spinner spinnerB,
            @NonNull Spinner spinnerC,
            @NonNull Spinner spinnerD,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView valueText,
            @NonNull TextView valueTextThree,
            @NonNull TextView valueTextTwo) {
        this.rootView = rootView;
        this.adView = adView;
        this.captionText = captionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.firstInput = firstInput;
        this.itemList = itemList;
        this.listThree = listThree;
        this.listTwo = listTwo;
        this.headerText = headerText;
        this.infoText = infoText;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.secondInput = secondInput;
        this.resultList = resultList;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.spinnerC = spinnerC;
        this.spinnerD = spinnerD;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.valueTextThree = valueTextThree;
        this.valueTextTwo = valueTextTwo;
    }

    /**
     * Returns the root passed to bind, typed as the RelativeLayout it was cast to.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the layout root rather than parent, so
        // bind receives the right tree; with attachToParent true the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            // The view is added after inflation but before bind, so a lookup failure in bind still
            // leaves it attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // Every lookup follows one pattern: store the ID, search the descendants of rootView, and
        // break out of this labelled block on null. Only the return at its end leaves the method
        // normally, so the lines after the block run just for a missing view.
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.first_input;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.label_text_2;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // subtitleText comes from subtitle_text_2, distinct from the subtitle_text ID already
            // bound to captionText above.
            id = R.id.subtitle_text_2;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.list_two;
            RecyclerView listTwo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            // The inner container is cast to LinearLayout although the root is a RelativeLayout; a
            // view of another class under this ID fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.list_three;
            RecyclerView listThree = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            id = R.id.result_list;
            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.title_text_4;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The four spinners are resolved in A to D order, so when several are missing the
            // earliest one here is the one reported.
            id = R.id.spinner_a;
            Spinner spinnerA = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerA == null) {
                break missingId;
            }

            id = R.id.spinner_b;
            Spinner spinnerB = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerB == null) {
                break missingId;
            }

            id = R.id.spinner_c;
            Spinner spinnerC = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerC == null) {
                break missingId;
            }

            id = R.id.spinner_d;
            Spinner spinnerD = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerD == null) {
                break missingId;
            }

            id = R.id.text_three_3;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // valueTextTwo is looked up before valueTextThree, although the constructor takes
            // valueTextThree first; the lookup order only decides which missing ID is reported.
            id = R.id.value_text_two;
            TextView valueTextTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextTwo == null) {
                break missingId;
            }

            id = R.id.value_text_three;
            TextView valueTextThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextThree == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all 23 lookups succeed, so a root of
            // another type passes every lookup and then fails here with ClassCastException.
            return new FormScreenBinding((RelativeLayout) rootView, adView, captionText,
                    detailText, footerText, firstInput, itemList, listThree, listTwo, headerText,
                    infoText, labelText, contentLayout, secondInput, resultList, spinnerA,
                    spinnerB, spinnerC, spinnerD, subtitleText, titleText, valueText,
                    valueTextThree, valueTextTwo);
        }
        // Example: if ad_view, subtitle_text and first_input are found but second_input is not, id
        // still holds R.id.second_input and the message ends with its full resource name as
        // returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
