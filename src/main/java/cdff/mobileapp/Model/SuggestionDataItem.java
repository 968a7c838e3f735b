package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * Holds one offer description string; null until set.
 */
public class SuggestionDataItem {
    @a_2
    @c_2("offer_cos_description")
    public String offer_cos_description;
}
