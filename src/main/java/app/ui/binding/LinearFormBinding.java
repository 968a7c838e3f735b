/*
 * Binds the six required views of the linear_form layout: an ad view, an input field, a spinner
 * and three text views, under a LinearLayout root. inflate builds the detached layout, optionally
 * adds it to parent and calls bind, which finds each view by ID in order and throws naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class LinearFormBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    /**
     * Filled from R.id.subtitle_text; subtitleText and titleText below come from title_text_4 and
     * text_three_3, so the names do not follow the IDs.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position and three are TextViews, so swapping footerText,
     * subtitleText or titleText in the call from bind would compile and mis-wire the fields.
     */
    private LinearFormBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
            @NonNull TextView footerText, @NonNull EditText inputText,
            @NonNull Spinner spinner, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.footerText = footerText;
        this.inputText = inputText;
        this.spinner = spinner;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LinearFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of parent; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.linear_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearFormBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // A null lookup breaks out with id still set to that view's ID. The throw after the block
        // runs only then, since finding all six ends in the return.
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.input_text;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.title_text_4;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.spinner_2;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.text_three_3;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LinearFormBinding((LinearLayout) rootView, adView, footerText, inputText,
                    spinner, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
