package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * Every field is a String, ids included. _0 to _5 take the keys "0" to "5" as they stand.
 */
public class RoomMessage {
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
    @c_2("crm_message")
    public String crmMessage;
    @a_2
    @c_2("u_main_image")
    public String uMainImage;
    @a_2
    @c_2("crm_id")
    public String crmId;
    @a_2
    @c_2("u_id")
    public String uId;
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
    @a_2
    @c_2("5")
    public String _5;
}
