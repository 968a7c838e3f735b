/*
 * Holds one option of a list reply as four strings, filled from JSON by Gson through the
 * serialized names. It moves between screens as a Parcelable: writeToParcel writes the strings in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dropdown/option entry of a "list" reply: key sent back to the server, value shown, and
 * optional image URLs for the normal and the selected state.
 */
public class EList implements Parcelable {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("img_url")
    private String img_url;
    @Expose
    @SerializedName("selected_img_url")
    private String selected_img_url;

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel; unparcelling an
     * EList needs it.
     */
    public static final Creator<EList> CREATOR = new Creator<EList>() {
        @Override
        public EList createFromParcel(Parcel in) {
            return new EList(in);
        }

        @Override
        public EList[] newArray(int size) {
            return new EList[size];
        }
    };

    public EList(String key, String value, String img_url, String selected_img_url) {
        this.key = key;
        this.value = value;
        this.img_url = img_url;
        this.selected_img_url = selected_img_url;
    }

    /**
     * Reads the four strings in writeToParcel's order.
     */
    protected EList(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.img_url = in.readString();
        this.selected_img_url = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSelected_img_url() {
        return selected_img_url;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order needs the same change in the Parcel constructor, or the fields come
        // back swapped.
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(img_url);
        dest.writeString(selected_img_url);
    }
}
