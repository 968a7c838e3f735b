/*
 * Gson target for a reply carrying one suggested username, read from suggestion_username and
 * reached through its getter and setter.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionUserNameResponseModel {
    @Expose
    @SerializedName("suggestion_username")
    private String suggestion_username;

    public String getSuggestion_username() {
        return suggestion_username;
    }

    public void setSuggestion_username(String suggestion_username) {
        this.suggestion_username = suggestion_username;
    }
}
