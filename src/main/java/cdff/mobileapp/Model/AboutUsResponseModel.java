package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * Every field starts as null and is given no default.
 */
public class AboutUsResponseModel {

    @c_2("error_msg")
    @a_2
    public String errorMsg;
    @c_2("header")
    @a_2
    public String header;
    @c_2("content")
    @a_2
    public String content;

}
