/*
 * Reply to sending a wink. It holds sender and recipient ids, a click_confirm string, a list of
 * error texts, an error count, and a wink error flag, title and message. Gson fills the private
 * fields from JSON. As a Parcelable, writeToParcel and the protected constructor handle all eight
 * fields in one fixed order. errMsg is the only list, so it alone goes through writeList and
 * readList instead of writeValue and readValue.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentWinkResponseModel implements Parcelable {
    @Expose
    @SerializedName("u_id")
    private String uId;
    @Expose
    @SerializedName("to_user")
    private String toUser;
    @Expose
    @SerializedName("click_confirm")
    private String clickConfirm;
    /**
     * Here err_msg is a JSON array of strings, unlike the single-string err_msg in the other
     * replies. It stays null when the key is missing.
     */
    @Expose
    @SerializedName("err_msg")
    private List<String> errMsg = null;
    /**
     * An Integer here, whereas OneToOneChatResponseModel types the same nCount_Error key as a
     * String.
     */
    @Expose
    @SerializedName("nCount_Error")
    private Integer nCountError;

    /**
     * Boxed, so it is null when absent; check for null or compare with equals before treating it
     * as a number.
     */
    @Expose
    @SerializedName("wink_error_flag")
    private Integer wink_error_flag;

    public Integer getWink_error_flag() {
        return wink_error_flag;
    }

    public void setWink_error_flag(Integer wink_error_flag) {
        this.wink_error_flag = wink_error_flag;
    }

    public String getWink_error_title() {
        return wink_error_title;
    }

    public void setWink_error_title(String wink_error_title) {
        this.wink_error_title = wink_error_title;
    }

    public String getWink_error_msg() {
        return wink_error_msg;
    }

    public void setWink_error_msg(String wink_error_msg) {
        this.wink_error_msg = wink_error_msg;
    }

    /**
     * Declared after their accessors. Field position in the class affects neither Gson nor the
     * parcel, which follows writeToParcel.
     */
    @Expose
    @SerializedName("wink_error_title")
    private String wink_error_title;
    @Expose
    @SerializedName("wink_error_msg")
    private String wink_error_msg;

    /**
     * Reads follow the write order: uId, toUser, clickConfirm, errMsg, nCountError,
     * wink_error_flag, wink_error_title, wink_error_msg.
     */
    protected SentWinkResponseModel(Parcel in) {
        uId = (String) in.readValue(String.class.getClassLoader());
        toUser = (String) in.readValue(String.class.getClassLoader());
        clickConfirm = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be there first
        errMsg = new ArrayList<>();
        in.readList(errMsg, String.class.getClassLoader());
        nCountError = (Integer) in.readValue(Integer.class.getClassLoader());
        wink_error_flag = (Integer) in.readValue(Integer.class.getClassLoader());
        wink_error_title = (String) in.readValue(String.class.getClassLoader());
        wink_error_msg = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Empty instance for Gson or manual building; every field, errMsg included, starts null.
     */
    public SentWinkResponseModel() {
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getClickConfirm() {
        return clickConfirm;
    }

    public void setClickConfirm(String clickConfirm) {
        this.clickConfirm = clickConfirm;
    }

    public List<String> getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(List<String> errMsg) {
        this.errMsg = errMsg;
    }

    public Integer getNCountError() {
        return nCountError;
    }

    public void setNCountError(Integer nCountError) {
        this.nCountError = nCountError;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(uId);
        dest.writeValue(toUser);
        dest.writeValue(clickConfirm);
        // A null errMsg is written as a length of -1, and readList then adds nothing. So a null
        // list comes back from the parcel as an empty ArrayList, not null.
        dest.writeList(errMsg);
        dest.writeValue(nCountError);
        dest.writeValue(wink_error_flag);
        dest.writeValue(wink_error_title);
        dest.writeValue(wink_error_msg);
    }

    public static final Creator<SentWinkResponseModel> CREATOR = new Creator<SentWinkResponseModel>() {
        @Override
        public SentWinkResponseModel createFromParcel(Parcel in) {
            return new SentWinkResponseModel(in);
        }

        @Override
        public SentWinkResponseModel[] newArray(int size) {
            return new SentWinkResponseModel[size];
        }
    };
}
