package cdff.mobileapp.Model;

import json.Expose;
import json.SerializedKey;

public class ExitChatResponseModel {

    /**
     * count is a boxed Integer, so it can be null, and unboxing a null throws.
     */
    @Expose
    @SerializedKey("count")
    public Integer count;

    @Expose
    @SerializedKey("msg")
    public String msg;
}
