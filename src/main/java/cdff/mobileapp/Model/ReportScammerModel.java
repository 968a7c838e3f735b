/*
 * Parcelable key/value pair that Gson reads from the JSON keys "content" and "value"; getKey and
 * setKey work on the content field. writeToParcel puts content and then value into the parcel. The
 * protected constructor, called by CREATOR, reads them back in that same order.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportScammerModel implements Parcelable {

    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Must mirror writeToParcel: content first, then value. Swapping the two reads would exchange
     * the fields.
     */
    protected ReportScammerModel(Parcel in) {
        content = in.readString();
        value = in.readString();
    }

    public static final Creator<ReportScammerModel> CREATOR = new Creator<ReportScammerModel>() {
        @Override
        public ReportScammerModel createFromParcel(Parcel in) {
            return new ReportScammerModel(in);
        }

        @Override
        public ReportScammerModel[] newArray(int size) {
            return new ReportScammerModel[size];
        }
    };

    public String getKey() {
        return content;
    }

    public void setKey(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(value);
    }
}
