/*
 * Gson target for one suggestion entry, holding only its offer_cos_description text.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionDataItem {
    @Expose
    @SerializedName("offer_cos_description")
    public String offer_cos_description;
}
