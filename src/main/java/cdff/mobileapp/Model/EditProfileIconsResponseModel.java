/*
 * Holds a profile-completion response: Gson fills a list of per-section Editprofileicon entries
 * plus static text, completion and URL strings, and errorMsg, which is read through its accessors.
 */
package cdff.mobileapp.Model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileIconsResponseModel {

    @Expose
    @SerializedName("editprofileicons")
    public ArrayList<Editprofileicon> editprofileicons;

    @Expose
    @SerializedName("statictext")
    public String statictext;

    @Expose
    @SerializedName("profilecompleted")
    public String profilecompleted;

    @Expose
    @SerializedName("profileurl")
    public String profileurl;

    @Expose
    @SerializedName("error_msg")
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * One entry per section; filled and total are ints, so a key missing from the JSON leaves 0
     * rather than null.
     */
    public class Editprofileicon {

        @Expose
        @SerializedName("section")
        public String section;

        @Expose
        @SerializedName("status")
        public String status;

        @Expose
        @SerializedName("filled")
        public int filled;

        @Expose
        @SerializedName("total")
        public int total;
    }
}
