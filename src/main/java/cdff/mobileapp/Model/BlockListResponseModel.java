/*
 * Gson target for one blocked-user entry whose JSON object carries both keys "0" to "6" and named
 * block fields.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockListResponseModel {

    /**
     * Keys "0" to "6" are bound to underscore-prefixed fields because a Java identifier cannot
     * start with a digit.
     */
    @SerializedName("0")
    @Expose
    public String _0;
    @SerializedName("1")
    @Expose
    public String _1;
    @SerializedName("2")
    @Expose
    public String _2;
    @SerializedName("3")
    @Expose
    public String _3;
    @SerializedName("4")
    @Expose
    public String _4;
    @SerializedName("5")
    @Expose
    public String _5;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives without converting it.
     */
    @SerializedName("6")
    @Expose
    public Object _6;
    @SerializedName("block_by_userid")
    @Expose
    public String blockByUserid;
    @SerializedName("block_id")
    @Expose
    public String blockId;
    @SerializedName("block_reason")
    @Expose
    public String blockReason;
    @SerializedName("block_date")
    @Expose
    public String blockDate;
    @SerializedName("block_status")
    @Expose
    public String blockStatus;
    @SerializedName("block_this_userid")
    @Expose
    public String blockThisUserid;
    @SerializedName("blocked_username")
    @Expose
    public Object blockedUsername;
    /**
     * Has no SerializedName of its own and starts false on every new object.
     */
    public boolean checkbox_status;




}
