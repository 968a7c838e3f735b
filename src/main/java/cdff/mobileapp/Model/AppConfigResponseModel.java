package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

public class AppConfigResponseModel {
    /**
     * settings stays null when unset, so check it before reading from it.
     */
    @c_2("settings")
    @a_2
    public Settings settings;
    @c_2("page")
    @a_2
    public String page;

    @c_2("reg_dynamic_text")
    @a_2
    public String reg_dynamic_text;


}
