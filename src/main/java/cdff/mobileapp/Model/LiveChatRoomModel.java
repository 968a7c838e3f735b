/*
 * Carries one record that Gson reads from JSON: eleven strings under the keys "0" through "10",
 * plus twelve named strings, each with a plain getter and setter. Implementing Parcelable lets an
 * instance be written into a Parcel, as Intents and Bundles use. writeToParcel writes all
 * twenty-three fields in a fixed interleaved order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The JSON mapping and the parcel format are kept
 * separately, so a new field has to be added to both the declarations and the two parcel methods.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Gson's String adapter stores numeric JSON values in their text form;
 * a key missing from the payload leaves its field null.
 */
public class LiveChatRoomModel implements Parcelable {

    @Expose
    @SerializedName("0")
    private String slotValue0;

    @Expose
    @SerializedName("1")
    private String slotValue1;

    @Expose
    @SerializedName("10")
    private String slotValue10;

    @Expose
    @SerializedName("2")
    private String slotValue2;

    @Expose
    @SerializedName("3")
    private String slotValue3;

    @Expose
    @SerializedName("4")
    private String slotValue4;

    @Expose
    @SerializedName("5")
    private String slotValue5;

    @Expose
    @SerializedName("6")
    private String slotValue6;

    @Expose
    @SerializedName("7")
    private String slotValue7;

    @Expose
    @SerializedName("8")
    private String slotValue8;

    @Expose
    @SerializedName("9")
    private String slotValue9;


    @Expose
    @SerializedName("cr_datetime")
    private String crDatetime;

    @Expose
    @SerializedName("cr_description")
    private String crDescription;

    @Expose
    @SerializedName("cr_id")
    private String crId;

    @Expose
    @SerializedName("cr_init_status")
    private String crInitStatus;

    @Expose
    @SerializedName("cr_invited_user")
    private String crInvitedUser;

    @Expose
    @SerializedName("cr_name")
    private String crName;

    @Expose
    @SerializedName("cr_parent_id")
    private String crParentId;

    @Expose
    @SerializedName("cr_started_by")
    private String crStartedBy;

    @Expose
    @SerializedName("cr_status")
    private String crStatus;

    @Expose
    @SerializedName("cr_type")
    private String crType;

    @Expose
    @SerializedName("cr_website_id")
    private String crWebsiteId;

    /**
     * Held as text, so any arithmetic needs a parse by the caller, and the caller must handle null
     * when the key is absent.
     */
    @Expose
    @SerializedName("rooms_user_count")
    private String roomsUserCount;

    /**
     * The numbered accessors are named after the JSON keys, so get10 returns the value read for
     * key "10".
     */
    public String get0() {
        return slotValue0;
    }

    public String get1() {
        return slotValue1;
    }

    public String get10() {
        return slotValue10;
    }

    public String get2() {
        return slotValue2;
    }

    public String get3() {
        return slotValue3;
    }

    public String get4() {
        return slotValue4;
    }

    public String get5() {
        return slotValue5;
    }

    public String get6() {
        return slotValue6;
    }

    public String get7() {
        return slotValue7;
    }

    public String get8() {
        return slotValue8;
    }

    public String get9() {
        return slotValue9;
    }

    public String getCrDatetime() {
        return crDatetime;
    }

    public String getCrDescription() {
        return crDescription;
    }

    public String getCrId() {
        return crId;
    }

    public String getCrInitStatus() {
        return crInitStatus;
    }

    public String getCrInvitedUser() {
        return crInvitedUser;
    }

    public String getCrName() {
        return crName;
    }

    public String getCrParentId() {
        return crParentId;
    }

    public String getCrStartedBy() {
        return crStartedBy;
    }

    public String getCrStatus() {
        return crStatus;
    }

    public String getCrType() {
        return crType;
    }

    public String getCrWebsiteId() {
        return crWebsiteId;
    }

    public String getRoomsUserCount() {
        return roomsUserCount;
    }

    public void set0(String slotValue0) {
        this.slotValue0 = slotValue0;
    }

    public void set1(String slotValue1) {
        this.slotValue1 = slotValue1;
    }

    public void set10(String slotValue10) {
        this.slotValue10 = slotValue10;
    }

    public void set2(String slotValue2) {
        this.slotValue2 = slotValue2;
    }

    public void set3(String slotValue3) {
        this.slotValue3 = slotValue3;
    }

    public void set4(String slotValue4) {
        this.slotValue4 = slotValue4;
    }

    public void set5(String slotValue5) {
        this.slotValue5 = slotValue5;
    }

    public void set6(String slotValue6) {
        this.slotValue6 = slotValue6;
    }

    public void set7(String slotValue7) {
        this.slotValue7 = slotValue7;
    }

    public void set8(String slotValue8) {
        this.slotValue8 = slotValue8;
    }

    public void set9(String slotValue9) {
        this.slotValue9 = slotValue9;
    }

    public void setCrDatetime(String crDatetime) {
        this.crDatetime = crDatetime;
    }

    public void setCrDescription(String crDescription) {
        this.crDescription = crDescription;
    }

    public void setCrId(String crId) {
        this.crId = crId;
    }

    public void setCrInitStatus(String crInitStatus) {
        this.crInitStatus = crInitStatus;
    }

    public void setCrInvitedUser(String crInvitedUser) {
        this.crInvitedUser = crInvitedUser;
    }

    public void setCrName(String crName) {
        this.crName = crName;
    }

    public void setCrParentId(String crParentId) {
        this.crParentId = crParentId;
    }

    public void setCrStartedBy(String crStartedBy) {
        this.crStartedBy = crStartedBy;
    }

    public void setCrStatus(String crStatus) {
        this.crStatus = crStatus;
    }

    public void setCrType(String crType) {
        this.crType = crType;
    }

    public void setCrWebsiteId(String crWebsiteId) {
        this.crWebsiteId = crWebsiteId;
    }

    public void setRoomsUserCount(String roomsUserCount) {
        this.roomsUserCount = roomsUserCount;
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores no field names, only a sequence of values: crId, then "0", crParentId, "1",
     * and so on, alternating, with roomsUserCount last. The constructor must read exactly this
     * sequence. If crId were dropped here, the constructor would put key "0"'s value into crId and
     * shift every later field by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so absent JSON keys survive
        // the round trip as null.
        dest.writeString(this.crId);
        dest.writeString(this.slotValue0);
        dest.writeString(this.crParentId);
        dest.writeString(this.slotValue1);
        dest.writeString(this.crName);
        dest.writeString(this.slotValue2);
        dest.writeString(this.crDescription);
        dest.writeString(this.slotValue3);
        dest.writeString(this.crType);
        dest.writeString(this.slotValue4);
        dest.writeString(this.crStartedBy);
        dest.writeString(this.slotValue5);
        dest.writeString(this.crInvitedUser);
        dest.writeString(this.slotValue6);
        dest.writeString(this.crInitStatus);
        dest.writeString(this.slotValue7);
        dest.writeString(this.crDatetime);
        dest.writeString(this.slotValue8);
        dest.writeString(this.crStatus);
        dest.writeString(this.slotValue9);
        dest.writeString(this.crWebsiteId);
        dest.writeString(this.slotValue10);
        dest.writeString(this.roomsUserCount);
    }


    /**
     * Rebuilds an instance by reading the 23 strings that writeToParcel wrote, in the same order.
     * It is protected and is reached through CREATOR rather than called directly.
     */
    protected LiveChatRoomModel(Parcel in) {
        this.crId = in.readString();
        this.slotValue0 = in.readString();
        this.crParentId = in.readString();
        this.slotValue1 = in.readString();
        this.crName = in.readString();
        this.slotValue2 = in.readString();
        this.crDescription = in.readString();
        this.slotValue3 = in.readString();
        this.crType = in.readString();
        this.slotValue4 = in.readString();
        this.crStartedBy = in.readString();
        this.slotValue5 = in.readString();
        this.crInvitedUser = in.readString();
        this.slotValue6 = in.readString();
        this.crInitStatus = in.readString();
        this.slotValue7 = in.readString();
        this.crDatetime = in.readString();
        this.slotValue8 = in.readString();
        this.crStatus = in.readString();
        this.slotValue9 = in.readString();
        this.crWebsiteId = in.readString();
        this.slotValue10 = in.readString();
        this.roomsUserCount = in.readString();
    }

    /**
     * Android finds this public static final field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<LiveChatRoomModel> CREATOR = new Creator<LiveChatRoomModel>() {
        @Override
        public LiveChatRoomModel createFromParcel(Parcel source) {
            return new LiveChatRoomModel(source);
        }

        @Override
        public LiveChatRoomModel[] newArray(int size) {
            return new LiveChatRoomModel[size];
        }
    };
}
