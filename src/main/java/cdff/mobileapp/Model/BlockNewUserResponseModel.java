package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

public class BlockNewUserResponseModel {
    /**
     * error_msg is typed ErrorMsg here, not a plain String.
     */
    @c_2("error_msg")
    @a_2
    public ErrorMsg errMsg;
    @c_2("add_block_user")
    @a_2
    public String addBlockUser;

}
