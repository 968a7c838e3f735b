/*
 * Binds the text_pair layout: a LinearLayout root with two required TextViews, found by bind in
 * order and stored as titleText and subtitleText. A NullPointerException names the first one that
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import cdff.mobileapp.R;

public final class TextPairBinding {

    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;

    private TextPairBinding(LinearLayout root, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TextPairBinding bind(View view) {
        // titleText is looked up under R.id.web_view. The cast means the view with that id in this
        // layout must be a TextView, or bind throws ClassCastException instead of the missing-view
        // message.
        int id = R.id.web_view;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.subtitle_text_3;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                return new TextPairBinding((LinearLayout) view, titleText, subtitleText);
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * When attach is true, parent must not be null, because addView is called on it.
     */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.text_pair, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
