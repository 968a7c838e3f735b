package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * This is the only field. It starts null and has no default.
 */
public class ConversationDeleteResponseModel {
    @c_2("msg")
    @a_2
    public String msg;
}
