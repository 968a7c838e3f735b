/*
 * Reply to sending a super like, holding the target user id, whether the like was added, an error
 * text and a success text. Gson fills the private fields from JSON. The object also travels
 * between Android components as a Parcelable: writeToParcel stores the four fields with
 * writeValue, and CREATOR rebuilds them through the protected constructor. Outside code reaches
 * the fields only through the getters and setters.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendSuperLikeResponseModel implements Parcelable {
    /**
     * An Integer here, while other replies keep user ids as strings. Gson accepts a JSON number or
     * a numeric string; any other text makes parsing throw.
     */
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    /**
     * A boxed Boolean has three states: true, false, or null when the JSON omits the key. Testing
     * it directly in an if throws NullPointerException when it is null.
     */
    @Expose
    @SerializedName("superlike_added")
    private Boolean superlike_added;
    @Expose
    @SerializedName("err_msg")
    private String errMsg;

    @Expose
    @SerializedName("superlike_success_msg")
    private String superlike_success_msg;

    /**
     * Fields are read in the order written: userId, superlike_added, errMsg, superlike_success_msg. readValue keeps
     * nulls, so superlike_added can come back null.
     */
    protected SendSuperLikeResponseModel(Parcel in) {
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        superlike_added = (Boolean) in.readValue(Integer.class.getClassLoader());
        errMsg = (String) in.readValue(String.class.getClassLoader());
        superlike_success_msg = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Empty constructor for Gson or for building one by hand; all four fields start null.
     */
    public SendSuperLikeResponseModel() {
    }

    public String getSuperlike_success_msg() {
        return superlike_success_msg;
    }

    public void setSuperlike_success_msg(String superlike_success_msg) {
        this.superlike_success_msg = superlike_success_msg;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Boolean getSuperlike_added() {
        return superlike_added;
    }

    public void setSuperlike_added(Boolean superlike_added) {
        this.superlike_added = superlike_added;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order written: userId, superlike_added, errMsg, superlike_success_msg. The constructor reading the parcel depends
     * on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(superlike_added);
        dest.writeValue(errMsg);
        dest.writeValue(superlike_success_msg);
    }

    public static final Creator<SendSuperLikeResponseModel> CREATOR = new Creator<SendSuperLikeResponseModel>() {
        @Override
        public SendSuperLikeResponseModel createFromParcel(Parcel in) {
            return new SendSuperLikeResponseModel(in);
        }

        @Override
        public SendSuperLikeResponseModel[] newArray(int size) {
            return new SendSuperLikeResponseModel[size];
        }
    };
}
