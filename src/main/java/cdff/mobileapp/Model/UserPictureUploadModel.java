/*
 * Gson target for an upload result: a status typed as Object plus error and success messages.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPictureUploadModel {

    /**
     * Typed as Object, so Gson stores Boolean for true or false, Double for numbers and String for
     * text; a cast needs an instanceof check first.
     */
    @SerializedName("status")
    @Expose
    private Object status_bool;
    @SerializedName("error_msg")
    @Expose
    private String error_msg;
    @SerializedName("success_msg")
    @Expose
    private String success_msg;

    /**
     * With no no-arg constructor, Gson creates instances without running this one.
     */
    public UserPictureUploadModel(String success_msg) {
        this.success_msg = success_msg;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Object getStatus_bool() {
        return status_bool;
    }

    public String getSuccess_msg() {
        return success_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setStatus_bool(Object status_bool) {
        this.status_bool = status_bool;
    }

    public void setSuccess_msg(String success_msg) {
        this.success_msg = success_msg;
    }

}
