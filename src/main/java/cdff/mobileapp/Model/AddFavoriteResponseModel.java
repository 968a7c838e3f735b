/*
 * Carries a user id and an error message that Gson reads from a reply, and lets the object pass
 * between Android components as a Parcelable.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFavoriteResponseModel implements Parcelable {
    /**
     * Android rebuilds instances from a parcel through this creator; newArray only allocates an
     * empty array of the requested size.
     */
    public final static Parcelable.Creator<AddFavoriteResponseModel> CREATOR = new Creator<AddFavoriteResponseModel>() {


        public AddFavoriteResponseModel createFromParcel(Parcel in) {
            return new AddFavoriteResponseModel(in);
        }

        public AddFavoriteResponseModel[] newArray(int size) {
            return (new AddFavoriteResponseModel[size]);
        }

    };
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("err_msg")
    @Expose
    private String errMsg;

    protected AddFavoriteResponseModel(Parcel in) {

        // Reads in the same order writeToParcel writes, id first and message second; readValue
        // returns null for a value written as null, so either field may come back null.
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.errMsg = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AddFavoriteResponseModel() {
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The errMsg
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * @param errMsg The err_msg
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int describeContents() {
        // Returns 0 because nothing but plain values is written to the parcel.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(errMsg);
    }

}
