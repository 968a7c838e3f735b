/*
 * Holds age range, location, distance and multi-choice string lists from a JSON reply, filled by
 * Gson through the SerializedName keys, and passes them between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor must handle fields in exactly the
 * same sequence, because a Parcel stores values without names. That sequence differs from
 * declaration order: postal code, then the nullable country id, then distance. sessUid is left out
 * of the parcel entirely. Single choices are strings and multi-select values are string lists.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvancePreCheckResponseModel implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor;
     * newArray only allocates a null-filled array of the requested size.
     */
    public final static Parcelable.Creator<AdvancePreCheckResponseModel> CREATOR = new Creator<AdvancePreCheckResponseModel>() {
        @Override
        public AdvancePreCheckResponseModel createFromParcel(Parcel in) {
            return new AdvancePreCheckResponseModel(in);
        }

        @Override
        public AdvancePreCheckResponseModel[] newArray(int size) {
            return new AdvancePreCheckResponseModel[size];
        }

    };

    /**
     * Gson sets each field from the JSON key in its annotation; ages, distance, heights and the
     * photo flag stay text, so callers must parse them before any numeric comparison.
     */
    @SerializedName("u_seeking")
    @Expose
    public String uSeeking;
    @SerializedName("age_from")
    @Expose
    public String ageFrom;
    @SerializedName("age_to")
    @Expose
    public String ageTo;
    @SerializedName("u_looking_for_value")
    @Expose
    public String uLookingForValue;
    @SerializedName("u_country")
    @Expose
    public String uCountry;
    @SerializedName("u_state")
    @Expose
    public String uState;
    @SerializedName("u_city")
    @Expose
    public String uCity;
    @SerializedName("photo_only")
    @Expose
    public String photoOnly;
    @SerializedName("distance")
    @Expose
    public String distance;
    @SerializedName("u_postalcode")
    @Expose
    public String uPostalcode;
    /**
     * Boxed so a missing value can stay null; for the same reason the parcel code writes a
     * presence byte ahead of it.
     */
    @SerializedName("defaultcountryid")
    @Expose
    public Integer defaultcountryid;
    /**
     * Typed Object so Gson accepts any JSON value here; it is never written to or read from the
     * parcel, so it is null after a parcel round trip.
     */
    @SerializedName("sess_uid")
    @Expose
    public Object sessUid;
    /**
     * Each list stays null when its key is absent, and a null list travels through the parcel as
     * null rather than as an empty list.
     */
    @SerializedName("u_eye_color")
    @Expose
    public List<String> uEyeColor = null;
    @SerializedName("u_height")
    @Expose
    public String uHeight;
    @SerializedName("u_height2")
    @Expose
    public String uHeight2;
    @SerializedName("u_smoke")
    @Expose
    public List<String> uSmoke = null;
    @SerializedName("u_children_have")
    @Expose
    public List<String> uChildrenHave = null;
    @SerializedName("u_children_want")
    @Expose
    public List<String> uChildrenWant = null;
    @SerializedName("u_drink")
    @Expose
    public List<String> uDrink = null;
    @SerializedName("u_denomination_index")
    @Expose
    public List<String> uDenominationIndex = null;
    @SerializedName("u_looking_for")
    @Expose
    public List<String> uLookingFor = null;
    @SerializedName("u_body_type")
    @Expose
    public List<String> uBodyType = null;
    @SerializedName("u_edu_level")
    @Expose
    public List<String> uEduLevel = null;
    @SerializedName("u_marital")
    @Expose
    public List<String> uMarital = null;
    @SerializedName("u_ethnicity")
    @Expose
    public List<String> uEthnicity = null;
    @SerializedName("u_hair_color")
    @Expose
    public List<String> uHairColor = null;
    @SerializedName("age_restriction")
    @Expose
    public String ageRestriction;
    @SerializedName("church_attendance")
    @Expose
    public String uChurchAttendance;

    /**
     * Reads values back in the exact order writeToParcel wrote them; adding, removing or moving a
     * field on one side only shifts every later read onto the wrong value.
     */
    protected AdvancePreCheckResponseModel(Parcel in) {
        this.uSeeking= in.readString();
        this.ageFrom= in.readString();
        this.ageTo= in.readString();
        this.uLookingForValue= in.readString();
        this.uCountry= in.readString();
        this.uState= in.readString();
        this.uCity= in.readString();
        this.photoOnly= in.readString();
        this.uPostalcode= in.readString();
try {
    // A presence byte of 0 means the id was null; any other byte means an int follows. For
    // example, a stored id of 5 reads as byte 1 and then 5, while null reads as byte 0 with no
    // int. An exception here is printed and reading goes on with distance.
    if (in.readByte() == 0) {
        defaultcountryid = null;
    } else {
        defaultcountryid = in.readInt();
    }
}catch(Exception e){e.printStackTrace();}
        // Distance is read after the country id, matching writeToParcel rather than declaration
        // order.
        this.distance= in.readString();




        // createStringArrayList returns null for a list written as null, and otherwise a new
        // ArrayList.
        this.uEyeColor= in.createStringArrayList();
        this.uHeight= in.readString();
        this.uHeight2= in.readString();
        this.uSmoke= in.createStringArrayList();
        this.uChildrenHave= in.createStringArrayList();
        this.uChildrenWant= in.createStringArrayList();
        this.uDrink= in.createStringArrayList();
        this.uDenominationIndex= in.createStringArrayList();
        this.uLookingFor= in.createStringArrayList();
        this.uBodyType= in.createStringArrayList();
        this.uEduLevel= in.createStringArrayList();
        this.uMarital= in.createStringArrayList();
        this.uEthnicity= in.createStringArrayList();
        this.uHairColor= in.createStringArrayList();
        this.ageRestriction= in.readString();
        this.uChurchAttendance= in.readString();
    }

    /**
     * Returns the shared CREATOR field itself.
     */
    public static Creator<AdvancePreCheckResponseModel> getCREATOR() {
        return CREATOR;
    }

    public String getAgeFrom() {
        return ageFrom;
    }

    public String getAgeRestriction() {
        return ageRestriction;
    }

    public String getAgeTo() {
        return ageTo;
    }

    public Integer getDefaultcountryid() {
        return defaultcountryid;
    }

    public String getDistance() {
        return distance;
    }

    public String getPhotoOnly() {
        return photoOnly;
    }

    public Object getSessUid() {
        return sessUid;
    }

    /**
     * List getters return the stored list itself, not a copy, and may return null.
     */
    public List<String> getuBodyType() {
        return uBodyType;
    }

    public List<String> getuChildrenHave() {
        return uChildrenHave;
    }

    public List<String> getuChildrenWant() {
        return uChildrenWant;
    }

    public String getuChurchAttendance() {
        return uChurchAttendance;
    }

    public String getuCity() {
        return uCity;
    }

    public String getuCountry() {
        return uCountry;
    }

    public List<String> getuDenominationIndex() {
        return uDenominationIndex;
    }

    public List<String> getuDrink() {
        return uDrink;
    }

    public List<String> getuEduLevel() {
        return uEduLevel;
    }

    public List<String> getuEthnicity() {
        return uEthnicity;
    }

    public List<String> getuEyeColor() {
        return uEyeColor;
    }

    public List<String> getuHairColor() {
        return uHairColor;
    }

    public String getuHeight() {
        return uHeight;
    }

    public String getuHeight2() {
        return uHeight2;
    }

    public List<String> getuLookingFor() {
        return uLookingFor;
    }

    public String getuLookingForValue() {
        return uLookingForValue;
    }

    public List<String> getuMarital() {
        return uMarital;
    }

    public String getuPostalcode() {
        return uPostalcode;
    }

    public String getuSeeking() {
        return uSeeking;
    }

    public List<String> getuSmoke() {
        return uSmoke;
    }

    public String getuState() {
        return uState;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public void setAgeFrom(String ageFrom) {
        this.ageFrom = ageFrom;
    }

    public void setAgeRestriction(String ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public void setAgeTo(String ageTo) {
        this.ageTo = ageTo;
    }

    public void setDefaultcountryid(Integer defaultcountryid) {
        this.defaultcountryid = defaultcountryid;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPhotoOnly(String photoOnly) {
        this.photoOnly = photoOnly;
    }

    public void setSessUid(Object sessUid) {
        this.sessUid = sessUid;
    }

    /**
     * Each list setter stores the caller's list reference, so later changes to that list show
     * through this object and its getter.
     */
    public void setuBodyType(List<String> uBodyType) {
        this.uBodyType = uBodyType;
    }

    public void setuChildrenHave(List<String> uChildrenHave) {
        this.uChildrenHave = uChildrenHave;
    }

    public void setuChildrenWant(List<String> uChildrenWant) {
        this.uChildrenWant = uChildrenWant;
    }

    public void setuChurchAttendance(String uChurchAttendance) {
        this.uChurchAttendance = uChurchAttendance;
    }

    public void setuCity(String uCity) {
        this.uCity = uCity;
    }

    public void setuCountry(String uCountry) {
        this.uCountry = uCountry;
    }

    public void setuDenominationIndex(List<String> uDenominationIndex) {
        this.uDenominationIndex = uDenominationIndex;
    }

    public void setuDrink(List<String> uDrink) {
        this.uDrink = uDrink;
    }

    public void setuEduLevel(List<String> uEduLevel) {
        this.uEduLevel = uEduLevel;
    }

    public void setuEthnicity(List<String> uEthnicity) {
        this.uEthnicity = uEthnicity;
    }

    public void setuEyeColor(List<String> uEyeColor) {
        this.uEyeColor = uEyeColor;
    }

    public void setuHairColor(List<String> uHairColor) {
        this.uHairColor = uHairColor;
    }

    public void setuHeight(String uHeight) {
        this.uHeight = uHeight;
    }

    public void setuHeight2(String uHeight2) {
        this.uHeight2 = uHeight2;
    }

    public void setuLookingFor(List<String> uLookingFor) {
        this.uLookingFor = uLookingFor;
    }

    public void setuLookingForValue(String uLookingForValue) {
        this.uLookingForValue = uLookingForValue;
    }

    public void setuMarital(List<String> uMarital) {
        this.uMarital = uMarital;
    }

    public void setuPostalcode(String uPostalcode) {
        this.uPostalcode = uPostalcode;
    }

    public void setuSeeking(String uSeeking) {
        this.uSeeking = uSeeking;
    }

    public void setuSmoke(List<String> uSmoke) {
        this.uSmoke = uSmoke;
    }

    public void setuState(String uState) {
        this.uState = uState;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The nullable country id goes
     * out as a flag byte plus an optional int, because writeInt cannot take null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uSeeking);
        dest.writeString(this.ageFrom);
        dest.writeString(this.ageTo);
        dest.writeString(this.uLookingForValue);
        dest.writeString(this.uCountry);
        dest.writeString(this.uState);
        dest.writeString(this.uCity);
        dest.writeString(this.photoOnly);
        dest.writeString(this.uPostalcode);
        try {
            // Byte 0 marks null and byte 1 is followed by the value; unboxing happens only in the
            // else branch, where the id is known to be non-null.
            if (defaultcountryid == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(defaultcountryid);
            }
        }catch(Exception e){e.printStackTrace();}
        dest.writeString(this.distance);


        // writeStringList accepts a null list and records it, so the reader gets null back.
        dest.writeStringList(this.uEyeColor);
        dest.writeString(this.uHeight);
        dest.writeString(this.uHeight2);
        dest.writeStringList(this.uSmoke);
        dest.writeStringList(this.uChildrenHave);
        dest.writeStringList(this.uChildrenWant);
        dest.writeStringList(this.uDrink);
        dest.writeStringList(this.uDenominationIndex);
        dest.writeStringList(this.uLookingFor);
        dest.writeStringList(this.uBodyType);
        dest.writeStringList(this.uEduLevel);
        dest.writeStringList(this.uMarital);
        dest.writeStringList(this.uEthnicity);
        dest.writeStringList(this.uHairColor);
        dest.writeString(this.ageRestriction);
        dest.writeString(this.uChurchAttendance);
    }
}
