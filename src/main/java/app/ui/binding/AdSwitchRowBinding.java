/*
 * Holds typed references to the views of the ad_switch_row layout so callers can reach them
 * without their own lookups. inflate builds the layout and hands its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up each required child by ID, throws on
 * the first one absent, and only then constructs the immutable holder. The root is kept privately
 * and returned by getRoot, which is the view a caller places on screen.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cdff.mobileapp.R;

/**
 * Binds the views of a linear row holding an ad banner, two texts and a switch.
 */
public final class AdSwitchRowBinding {

    /**
     * Root of the bound hierarchy, cast to LinearLayout in bind; it is set once and handed out
     * only through getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final SwitchCompat copyMessageSwitch;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView saveButton;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null, so each public
     * field is set exactly once to a non-null view.
     */
    private AdSwitchRowBinding(@NonNull LinearLayout rootView,
                              @NonNull AdView adView,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull SwitchCompat switchView,
                              @NonNull SwitchCompat copyMessageSwitch,
                              @NonNull TextView backButton,
                              @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.adView = adView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.switchView = switchView;
        this.copyMessageSwitch = copyMessageSwitch;
        this.backButton = backButton;
        this.saveButton = saveButton;
    }

    @NonNull
    public static AdSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating against parent without attaching lets LayoutInflater still derive the root's
        // layout params from parent; when attachToParent is true, parent must be non-null because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.ad_switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSwitchRowBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views beneath rootView by ID; a null result means the
        // layout has no such view, and the exception message names the ID through its resource
        // name.
        AdView ad = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        if (ad == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.ad_view)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title_text_4);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title_text_4)));
        }
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
        }
        // Lookups run in a fixed order and the first absent view throws, so if both R.id.sw and
        // R.id.save_button were absent the message would name only sw.
        SwitchCompat sw = ViewBindings.findChildViewById(rootView, R.id.sw);
        if (sw == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.sw)));
        }
        SwitchCompat copyMessageSwitch = ViewBindings.findChildViewById(rootView, R.id.copy_message_switch);
        if (copyMessageSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.copy_message_switch)));
        }
        TextView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.back_button)));
        }
        TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.save_button)));
        }
        // The cast runs only after all lookups succeed, so a root that is not a LinearLayout
        // throws ClassCastException here rather than a NullPointerException.
        return new AdSwitchRowBinding((LinearLayout) rootView, ad, title, subtitle, sw,
                copyMessageSwitch, backButton, saveButton);
    }
}
