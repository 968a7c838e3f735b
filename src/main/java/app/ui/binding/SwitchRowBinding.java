/*
 * Binds the four required views of the switch_row layout: an ad view, two text views and a
 * SwitchCompat toggle, under a LinearLayout root. inflate builds the detached tree, optionally
 * adds it to parent and calls bind, which finds each view by ID in order and throws naming the
 * first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import cdff.mobileapp.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from R.id.title_text_4; subtitleText comes from subtitle_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    private SwitchRowBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull SwitchCompat toggleSwitch) {
        this.rootView = rootView;
        this.adView = adView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root itself; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // A null lookup breaks out with id still set to that view's ID. Finding all four ends in
        // the return, so the throw below runs only for a missing view.
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text_4;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id_56c;
            SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookups, so a root of another class fails here
            // with ClassCastException.
            return new SwitchRowBinding((LinearLayout) rootView, adView, subtitleText, titleText,
                    toggleSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
