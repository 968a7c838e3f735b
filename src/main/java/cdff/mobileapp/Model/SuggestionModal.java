package cdff.mobileapp.Model;

import java.util.ArrayList;

import q6.a_2;
import q6.c_2;

/**
 * suggestionData takes the "data" key and stays null until it is set.
 */
public class SuggestionModal {
    @a_2
    @c_2("status")
    public String status;
    @a_2
    @c_2("data")
    public ArrayList<SuggestionDataItem> suggestionData;
}
