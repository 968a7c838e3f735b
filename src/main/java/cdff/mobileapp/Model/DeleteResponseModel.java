/*
 * Holds the error and success message strings of a delete response, filled by Gson from error_msg
 * and success_msg, and parcels them for passing between Android components. Either may be null
 * when the response omits that key.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteResponseModel implements Parcelable {

    @Expose
    @SerializedName("error_msg")
    private String errorMsg;
    @Expose
    @SerializedName("success_msg")
    private String successMsg;

    /**
     * Reads errorMsg then successMsg, matching the write order in writeToParcel; a mismatch would
     * swap the two messages.
     */
    protected DeleteResponseModel(Parcel in) {
        errorMsg = (String) in.readValue(String.class.getClassLoader());
        successMsg = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DeleteResponseModel> CREATOR = new Creator<DeleteResponseModel>() {
        @Override
        public DeleteResponseModel createFromParcel(Parcel in) {
            return new DeleteResponseModel(in);
        }

        @Override
        public DeleteResponseModel[] newArray(int size) {
            return new DeleteResponseModel[size];
        }
    };

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public DeleteResponseModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; both values go out through writeValue, which also encodes
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errorMsg);
        dest.writeValue(successMsg);
    }
}
