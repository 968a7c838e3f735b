/*
 * Holds the single msg string from a delete response and parcels it, so it can be passed in an
 * Intent or Bundle.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteListItemResponseModel implements Parcelable {

    @Expose
    @SerializedName("msg")
    private String msg;

    /**
     * Mirrors writeToParcel: one value written, one read; adding a field means adding it to both
     * at the same position.
     */
    protected DeleteListItemResponseModel(Parcel in) {
        msg = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DeleteListItemResponseModel> CREATOR = new Creator<DeleteListItemResponseModel>() {
        @Override
        public DeleteListItemResponseModel createFromParcel(Parcel in) {
            return new DeleteListItemResponseModel(in);
        }

        @Override
        public DeleteListItemResponseModel[] newArray(int size) {
            return new DeleteListItemResponseModel[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DeleteListItemResponseModel() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null msg comes back as null after the
        // round trip.
        dest.writeValue(msg);
    }
}
