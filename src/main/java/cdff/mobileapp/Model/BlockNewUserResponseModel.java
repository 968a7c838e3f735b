/*
 * Gson target whose error_msg key maps to a nested ErrorMsg object and add_block_user to a plain
 * string.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockNewUserResponseModel {
    @SerializedName("error_msg")
    @Expose
    public ErrorMsg errMsg;
    @SerializedName("add_block_user")
    @Expose
    public String addBlockUser;

}
