/*
 * Maps one chat room record in which each named "cr_" key sits beside a numbered key from "0" to
 * "10", plus "rooms_user_count". The record can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle all 23 string fields in the same
 * interleaved order, each named field followed by the numbered field declared after it. A key
 * absent from the JSON leaves its field null, and that null survives the parcel round trip.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveChatRoom implements Parcelable
{

    @SerializedName("cr_id")
    @Expose
    public String crId;
    /**
     * Gson fills _0 only from the key "0", independently of "cr_id", so the two can differ or one
     * can be null while the other is set.
     */
    @SerializedName("0")
    @Expose
    public String _0;
    @SerializedName("cr_parent_id")
    @Expose
    public String crParentId;
    @SerializedName("1")
    @Expose
    public String _1;
    @SerializedName("cr_name")
    @Expose
    public String crName;
    @SerializedName("2")
    @Expose
    public String _2;
    @SerializedName("cr_description")
    @Expose
    public String crDescription;
    @SerializedName("3")
    @Expose
    public String _3;
    @SerializedName("cr_type")
    @Expose
    public String crType;
    @SerializedName("4")
    @Expose
    public String _4;
    @SerializedName("cr_started_by")
    @Expose
    public String crStartedBy;
    @SerializedName("5")
    @Expose
    public String _5;
    @SerializedName("cr_invited_user")
    @Expose
    public String crInvitedUser;
    @SerializedName("6")
    @Expose
    public String _6;
    @SerializedName("cr_init_status")
    @Expose
    public String crInitStatus;
    @SerializedName("7")
    @Expose
    public String _7;
    @SerializedName("cr_datetime")
    @Expose
    public String crDatetime;
    @SerializedName("8")
    @Expose
    public String _8;
    @SerializedName("cr_status")
    @Expose
    public String crStatus;
    @SerializedName("9")
    @Expose
    public String _9;
    @SerializedName("cr_website_id")
    @Expose
    public String crWebsiteId;
    @SerializedName("10")
    @Expose
    public String _10;
    /**
     * The count arrives and stays as text, not as a number.
     */
    @SerializedName("rooms_user_count")
    @Expose
    public String roomsUserCount;

    /**
     * Android looks up this public static field named CREATOR by reflection to rebuild a
     * LiveChatRoom from a Parcel.
     */
    public final static Creator<LiveChatRoom> CREATOR = new Creator<LiveChatRoom>() {


        public LiveChatRoom createFromParcel(Parcel in) {
            return new LiveChatRoom(in);
        }

        public LiveChatRoom[] newArray(int size) {
            return (new LiveChatRoom[size]);
        }

    }
            ;

    /**
     * Uses readString rather than readValue, so the parcel holds no type tags. Position alone
     * decides which string lands in which field. A mismatch with writeToParcel therefore shifts
     * values silently instead of failing a cast.
     */
    protected LiveChatRoom(Parcel in) {
        this.crId = in.readString();
        this._0 = in.readString();
        this.crParentId = in.readString();
        this._1 = in.readString();
        this.crName = in.readString();
        this._2 = in.readString();
        this.crDescription = in.readString();
        this._3 = in.readString();
        this.crType = in.readString();
        this._4 = in.readString();
        this.crStartedBy = in.readString();
        this._5 = in.readString();
        this.crInvitedUser = in.readString();
        this._6 = in.readString();
        this.crInitStatus = in.readString();
        this._7 = in.readString();
        this.crDatetime = in.readString();
        this._8 = in.readString();
        this.crStatus = in.readString();
        this._9 = in.readString();
        this.crWebsiteId = in.readString();
        this._10 = in.readString();
        this.roomsUserCount = in.readString();
    }

    /**
     * writeString accepts null and readString returns it, so absent keys round-trip as null. A new
     * field must be added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(crId);
        dest.writeString(_0);
        dest.writeString(crParentId);
        dest.writeString(_1);
        dest.writeString(crName);
        dest.writeString(_2);
        dest.writeString(crDescription);
        dest.writeString(_3);
        dest.writeString(crType);
        dest.writeString(_4);
        dest.writeString(crStartedBy);
        dest.writeString(_5);
        dest.writeString(crInvitedUser);
        dest.writeString(_6);
        dest.writeString(crInitStatus);
        dest.writeString(_7);
        dest.writeString(crDatetime);
        dest.writeString(_8);
        dest.writeString(crStatus);
        dest.writeString(_9);
        dest.writeString(crWebsiteId);
        dest.writeString(_10);
        dest.writeString(roomsUserCount);
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

}
