package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * All fields are Strings. _0 to _4 take the keys "0" to "4", and thumb sits beside uMainImage.
 */
public class RoomUser {
    @a_2
    @c_2("u_username")
    public String uUsername;
    @a_2
    @c_2("u_gender")
    public String uGender;
    @a_2
    @c_2("cru_color")
    public String cruColor;
    @a_2
    @c_2("u_main_image")
    public String uMainImage;
    @a_2
    @c_2("u_id")
    public String uId;
    @a_2
    @c_2("thumb")
    public String thumb;
    @a_2
    @c_2("0")
    public String _0;
    @a_2
    @c_2("1")
    public String _1;
    @a_2
    @c_2("2")
    public String _2;
    @a_2
    @c_2("3")
    public String _3;
    @a_2
    @c_2("4")
    public String _4;
}
