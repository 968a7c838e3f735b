/*
 * Parcelable wrapper around the EList entries that Gson reads from the "list" key.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmilyModel implements Parcelable {
    @Expose
    @SerializedName("list")
    private List<EList> list;

    protected SmilyModel(Parcel in) {
        // Paired with writeTypedList in writeToParcel, and each entry is rebuilt with
        // EList.CREATOR. A null list is written as length -1 and read back as null.
        list = in.createTypedArrayList(EList.CREATOR);
    }

    public static final Creator<SmilyModel> CREATOR = new Creator<SmilyModel>() {
        @Override
        public SmilyModel createFromParcel(Parcel in) {
            return new SmilyModel(in);
        }

        @Override
        public SmilyModel[] newArray(int size) {
            return new SmilyModel[size];
        }
    };

    public List<EList> getList() {
        return list;
    }

    public void setList(List<EList> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
