/*
 * Reply carrying a user's id, super like count, gift coin count, bottom text and error message,
 * all as strings. Gson fills the private fields from JSON. The object can also pass between
 * Android components as a Parcelable: writeToParcel stores the five fields with writeValue, and
 * CREATOR rebuilds them through the protected constructor. Outside code reaches each field only
 * through its getter and setter.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperLikeCountResponseModel implements Parcelable {
    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    /**
     * Declared after its accessors but written last in the parcel, after errMsg. Its place in the
     * class has no effect on Gson or on the parcel.
     */
    @Expose
    @SerializedName("bottom_text")
    private String bottom_text;
    /**
     * Counts are kept as Strings, so a JSON number such as 3 becomes the text "3", and callers
     * parse it before comparing or adding.
     */
    @Expose
    @SerializedName("superlikes_count")
    private String superlikes_count;
    @Expose
    @SerializedName("giftcoins_count")
    private String giftcoins_count;
    /**
     * A single string here, unlike the list-valued err_msg in SentWinkResponseModel.
     */
    @Expose
    @SerializedName("err_msg")
    private String errMsg;

    /**
     * Reads follow the write order: userId, superlikes_count, giftcoins_count, errMsg,
     * bottom_text. readValue keeps nulls.
     */
    protected SuperLikeCountResponseModel(Parcel in) {
        userId = (String) in.readValue(String.class.getClassLoader());
        superlikes_count = (String) in.readValue(String.class.getClassLoader());
        giftcoins_count = (String) in.readValue(String.class.getClassLoader());
        errMsg = (String) in.readValue(String.class.getClassLoader());
        bottom_text = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Empty constructor for Gson or manual building; all five fields start null.
     */
    public SuperLikeCountResponseModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSuperlikes_count() {
        return superlikes_count;
    }

    public void setSuperlikes_count(String superlikes_count) {
        this.superlikes_count = superlikes_count;
    }



    public String getGiftcoins_count() {
        return giftcoins_count;
    }

    public void setGiftcoins_count(String giftcoins_count) {
        this.giftcoins_count = giftcoins_count;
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
     * Writes userId, superlikes_count, giftcoins_count, errMsg, then bottom_text. Adding or moving a field here
     * needs the same change in the constructor that reads the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(superlikes_count);
        dest.writeValue(giftcoins_count);
        dest.writeValue(errMsg);
        dest.writeValue(bottom_text);
    }

    public static final Creator<SuperLikeCountResponseModel> CREATOR = new Creator<SuperLikeCountResponseModel>() {
        @Override
        public SuperLikeCountResponseModel createFromParcel(Parcel in) {
            return new SuperLikeCountResponseModel(in);
        }

        @Override
        public SuperLikeCountResponseModel[] newArray(int size) {
            return new SuperLikeCountResponseModel[size];
        }
    };
}
