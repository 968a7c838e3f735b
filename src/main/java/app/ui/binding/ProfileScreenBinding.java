/*
 * Binds the nine required views of the profile_screen layout under a ScrollView root: an ad view,
 * a circular avatar image, a plain image, two RelativeLayouts, a CircularProgressView, a list and
 * two text views. inflate builds the detached tree, optionally adds it to parent and calls bind.
 * bind resolves each view by ID in a fixed order and either builds the holder or throws, naming
 * the first ID missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.utility.CircularProgressView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class ProfileScreenBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from R.id.content_layout_2; layoutB comes from layout_b.
     */
    @NonNull
    public final RelativeLayout layoutA;

    @NonNull
    public final RelativeLayout layoutB;

    @NonNull
    public final CircularProgressView progressView;

    @NonNull
    public final RecyclerView listA;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are positional and bind lists them in this order, not the lookup order; the two
     * RelativeLayout and two TextView parameters could be swapped without a compile error.
     */
    private ProfileScreenBinding(@NonNull ScrollView rootView, @NonNull AdView adView,
            @NonNull CircularImageView avatarImage, @NonNull ImageView iconImage,
            @NonNull RelativeLayout layoutA, @NonNull RelativeLayout layoutB,
            @NonNull CircularProgressView progressView, @NonNull RecyclerView listA,
            @NonNull TextView nameText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.adView = adView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.progressView = progressView;
        this.listA = listA;
        this.nameText = nameText;
        this.textView = textView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's ScrollView root itself, which bind casts;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.profile_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileScreenBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // A null lookup breaks out with id still naming that view. The return at the end of the
        // block is the only normal exit, so the throw below runs just for a missing view.
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // The progress view is looked up second, right after the ad view, under R.id.id_15e.
            id = R.id.id_15e;
            CircularProgressView progressView = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.list_a_2;
            RecyclerView listA = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listA == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.content_layout_2;
            RelativeLayout layoutA = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutA == null) {
                break missingId;
            }

            id = R.id.layout_b;
            RelativeLayout layoutB = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = R.id.title_text_7;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The ScrollView cast is made only after all nine lookups succeed, so a root of
            // another class fails here with ClassCastException.
            return new ProfileScreenBinding((ScrollView) rootView, adView, avatarImage, iconImage,
                    layoutA, layoutB, progressView, listA, nameText, textView);
        }
        // Example: if ad_view and id_15e are found but list_a_2 is missing, id stays at
        // R.id.list_a_2, whose full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
