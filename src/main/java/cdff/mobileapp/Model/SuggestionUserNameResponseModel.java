package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * Holds one suggested username string; null until it is set.
 */
public class SuggestionUserNameResponseModel {
    @a_2
    @c_2("suggestion_username")
    private String suggestion_username;

    public String getSuggestion_username() {
        return suggestion_username;
    }

    public void setSuggestion_username(String suggestion_username) {
        this.suggestion_username = suggestion_username;
    }
}
