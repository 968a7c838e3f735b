/*
 * Gson target for a suggestion reply: a status string and the data array parsed into
 * SuggestionDataItem entries, which is null if the key is absent.
 */
package cdff.mobileapp.Model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionModal {
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("data")
    public ArrayList<SuggestionDataItem> suggestionData;
}
