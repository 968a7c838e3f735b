package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * errMsg is an ErrorMsg object, not a String like successMsg.
 */
public class ShowCheckboxOnProfileResponseModel {
    @a_2
    @c_2("success_msg")
    public String successMsg;
    @a_2
    @c_2("error_msg")
    public ErrorMsg errMsg;
}
