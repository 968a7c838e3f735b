/*
 * Gives typed access to the views of the editor_form layout. inflate builds that layout without
 * attaching it, adds it to parent on request and passes the root to bind. bind finds five required
 * descendants by ID in a fixed order and either builds the holder or throws, naming the first ID
 * it could not find. Every field is final, so one instance stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;
import cdff.mobileapp.utility.AlwaysCursorEditText;

import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

public final class EditorFormBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final AlwaysCursorEditText editor;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Holds the view found under R.id.subtitle_text; the field name does not match that ID.
     */
    @NonNull
    public final TextView titleText;

    private EditorFormBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
            @NonNull AlwaysCursorEditText editor, @NonNull TextView textThree,
            @NonNull TextView textTwo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.editor = editor;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is
        // what bind needs; when attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.editor_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorFormBinding bind(@NonNull View rootView) {
        // Each lookup leaves its ID in id so that a missing view can be named below.
        int id;
        // A null lookup breaks out of this block with id still holding that view's ID. When all
        // five are found the return inside ends the method, so the code after the block runs only
        // for a missing view.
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

            id = R.id.id_1ee;
            AlwaysCursorEditText editor = (AlwaysCursorEditText) ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.title_text_4;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three_3;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            return new EditorFormBinding((LinearLayout) rootView, adView, editor, textThree,
                    textTwo, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
