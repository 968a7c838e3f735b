/*
 * Reply to an image rotation, holding the new thumbnail URL and a success message, filled by Gson
 * or rebuilt from a Parcel. writeToParcel writes both strings with writeValue. The protected
 * constructor reads them back with readValue in the same order, so null strings survive the round
 * trip. The public no-arg constructor gives an empty instance.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RotateImageResponseModel implements Parcelable {

    @Expose
    @SerializedName("user_photo_thumbnail_url")
    private String userPhotoThumbnailUrl;
    @Expose
    @SerializedName("success_msg")
    private String successMsg;

    /**
     * Order must match writeToParcel: thumbnail URL first, then success message. A mismatch would
     * swap the two strings without any error.
     */
    protected RotateImageResponseModel(Parcel in) {
        userPhotoThumbnailUrl = (String) in.readValue(String.class.getClassLoader());
        successMsg = (String) in.readValue(String.class.getClassLoader());
    }

    public RotateImageResponseModel() {
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public String getUserPhotoThumbnailUrl() {
        return userPhotoThumbnailUrl;
    }

    public void setUserPhotoThumbnailUrl(String userPhotoThumbnailUrl) {
        this.userPhotoThumbnailUrl = userPhotoThumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userPhotoThumbnailUrl);
        dest.writeValue(successMsg);
    }

    public static final Creator<RotateImageResponseModel> CREATOR = new Creator<RotateImageResponseModel>() {
        @Override
        public RotateImageResponseModel createFromParcel(Parcel in) {
            return new RotateImageResponseModel(in);
        }

        @Override
        public RotateImageResponseModel[] newArray(int size) {
            return new RotateImageResponseModel[size];
        }
    };
}
