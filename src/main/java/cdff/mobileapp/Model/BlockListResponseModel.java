package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

/**
 * checkbox_status is the only field without the tags the others carry, and it starts false.
 */
public class BlockListResponseModel {

    @c_2("0")
    @a_2
    public String _0;
    @c_2("1")
    @a_2
    public String _1;
    @c_2("2")
    @a_2
    public String _2;
    @c_2("3")
    @a_2
    public String _3;
    @c_2("4")
    @a_2
    public String _4;
    @c_2("5")
    @a_2
    public String _5;
    /**
     * _6 and blockedUsername are declared as Object, so check the runtime type before casting.
     */
    @c_2("6")
    @a_2
    public Object _6;
    @c_2("block_by_userid")
    @a_2
    public String blockByUserid;
    @c_2("block_id")
    @a_2
    public String blockId;
    @c_2("block_reason")
    @a_2
    public String blockReason;
    @c_2("block_date")
    @a_2
    public String blockDate;
    @c_2("block_status")
    @a_2
    public String blockStatus;
    @c_2("block_this_userid")
    @a_2
    public String blockThisUserid;
    @c_2("blocked_username")
    @a_2
    public Object blockedUsername;
    public boolean checkbox_status;




}
