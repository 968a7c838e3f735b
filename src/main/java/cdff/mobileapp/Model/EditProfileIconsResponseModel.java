package cdff.mobileapp.Model;

import java.util.ArrayList;

import json.Expose;
import json.SerializedKey;

public class EditProfileIconsResponseModel {

    @Expose
    @SerializedKey("editprofileicons")
    public ArrayList<Editprofileicon> editprofileicons;

    @Expose
    @SerializedKey("statictext")
    public String statictext;

    @Expose
    @SerializedKey("profilecompleted")
    public String profilecompleted;

    @Expose
    @SerializedKey("profileurl")
    public String profileurl;

    @Expose
    @SerializedKey("error_msg")
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Non-static inner class. Each instance belongs to an outer EditProfileIconsResponseModel and
     * needs one to be created.
     */
    public class Editprofileicon {

        @Expose
        @SerializedKey("section")
        public String section;

        @Expose
        @SerializedKey("status")
        public String status;

        /**
         * filled and total are ints and read 0 until set, so an unset count cannot be told apart
         * from a real 0.
         */
        @Expose
        @SerializedKey("filled")
        public int filled;

        @Expose
        @SerializedKey("total")
        public int total;
    }
}
