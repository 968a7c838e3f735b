/*
 * Holds typed references to the views of the country_picker layout, so callers can reach the
 * header, title, country picker and phone field without their own lookups. inflate builds the
 * layout and hands it to bind. bind finds each required child in a fixed order and either returns
 * a fully populated binding or throws, naming the first view it could not find. The root is cast
 * to LinearLayout, so bind must be given a tree whose root is one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdff.mobileapp.R;
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBindings;

public final class CountryPickerBinding {

    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind.
     */
    private final LinearLayout root;
    public final IncludedLayoutBinding header;
    public final TextView titleText;
    public final CountryCodePicker countryPicker;
    public final EditText phoneInput;

    private CountryPickerBinding(LinearLayout root, IncludedLayoutBinding header, TextView titleText,
                                 CountryCodePicker countryPicker, EditText phoneInput) {
        this.root = root;
        this.header = header;
        this.titleText = titleText;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
    }

    public static CountryPickerBinding bind(View view) {
        // id is reassigned before each lookup and left alone after a success. When a lookup fails
        // it still holds the missing id, which the error path turns into a name.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The header is an included layout, so its own children are bound through
            // IncludedLayoutBinding rather than stored as a plain View.
            IncludedLayoutBinding header = IncludedLayoutBinding.bind(headerView);
            id = R.id.title_text_2;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.country_picker;
                CountryCodePicker countryPicker = (CountryCodePicker) ViewBindings.findChildViewById(view, id);
                if (countryPicker != null) {
                    id = R.id.phone_input;
                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, id);
                    if (phoneInput != null) {
                        return new CountryPickerBinding((LinearLayout) view, header, titleText,
                                countryPicker, phoneInput);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName turns the int
        // id into its resource name, so the message names the view rather than a raw number.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * The layout is inflated with the parent but with attachToRoot false, so the root's layout
     * attributes are resolved against the parent while the view stays detached. When attach is
     * true, parent must be non-null because addView is called on it.
     */
    public static CountryPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.country_picker, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
