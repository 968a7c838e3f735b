/*
 * Binds the web_page layout, a LinearLayout holding an icon, two WebViews, a title, a subtitle, a
 * close icon, a button and a message text. bind fetches all eight in order, and each is required:
 * the first null ends the walk, and the id it was seeking goes into the thrown
 * NullPointerException. inflate creates the view, optionally attaches it and then binds it, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import cdff.mobileapp.R;

public final class WebPageBinding {

    private final LinearLayout root;
    public final ImageView icon;
    public final WebView webView;
    /**
     * This field is looked up under R.id.id_1ba, not under a name matching the field.
     */
    public final WebView secondaryWebView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView closeIcon;
    public final Button actionButton;
    public final TextView messageText;

    private WebPageBinding(LinearLayout root, ImageView icon, WebView webView, WebView secondaryWebView,
                           TextView titleText, TextView subtitleText, ImageView closeIcon,
                           Button actionButton, TextView messageText) {
        this.root = root;
        this.icon = icon;
        this.webView = webView;
        this.secondaryWebView = secondaryWebView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * For example, if icon and webView are found but the second WebView is not, id holds
     * R.id.id_1ba when control reaches the throw, and the message ends with that id's resource
     * name.
     */
    public static WebPageBinding bind(View view) {
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                id = R.id.id_1ba;
                WebView secondaryWebView = (WebView) ViewBindings.findChildViewById(view, id);
                if (secondaryWebView != null) {
                    id = R.id.title_text_3;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.subtitle_text_3;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.close_icon;
                            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (closeIcon != null) {
                                id = R.id.action_button;
                                Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                                if (actionButton != null) {
                                    id = R.id.message_text;
                                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (messageText != null) {
                                        // The root is cast to LinearLayout only after all eight
                                        // lookups succeed, so a wrong root type fails here with
                                        // ClassCastException.
                                        return new WebPageBinding((LinearLayout) view, icon, webView,
                                                secondaryWebView, titleText, subtitleText, closeIcon,
                                                actionButton, messageText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * parent supplies layout attributes even when attach is false. It must be non-null when attach
     * is true, because addView is called on it.
     */
    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.web_page, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
