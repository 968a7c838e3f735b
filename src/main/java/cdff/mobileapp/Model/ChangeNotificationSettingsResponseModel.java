package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

public class ChangeNotificationSettingsResponseModel {

    /**
     * This is the only field. It starts null and has no default.
     */
    @c_2("success_msg")
    @a_2
    public String successMsg;

}
