package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import q6.a_2;
import q6.c_2;

/**
 * These are search criteria. writeToParcel fixes the Parcel layout, and the constructor reads the
 * fields back in exactly that order, so adding, removing or moving a field means changing both
 * places together.
 */
public class AdvancePreCheckResponseModel implements Parcelable {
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

    @c_2("u_seeking")
    @a_2
    public String uSeeking;
    @c_2("age_from")
    @a_2
    public String ageFrom;
    @c_2("age_to")
    @a_2
    public String ageTo;
    @c_2("u_looking_for_value")
    @a_2
    public String uLookingForValue;
    @c_2("u_country")
    @a_2
    public String uCountry;
    @c_2("u_state")
    @a_2
    public String uState;
    @c_2("u_city")
    @a_2
    public String uCity;
    @c_2("photo_only")
    @a_2
    public String photoOnly;
    @c_2("distance")
    @a_2
    public String distance;
    @c_2("u_postalcode")
    @a_2
    public String uPostalcode;
    @c_2("defaultcountryid")
    @a_2
    public Integer defaultcountryid;
    /**
     * sessUid is never written to the Parcel, so a copy rebuilt from a Parcel always has sessUid
     * null.
     */
    @c_2("sess_uid")
    @a_2
    public Object sessUid;
    @c_2("u_eye_color")
    @a_2
    public List<String> uEyeColor = null;
    @c_2("u_height")
    @a_2
    public String uHeight;
    @c_2("u_height2")
    @a_2
    public String uHeight2;
    @c_2("u_smoke")
    @a_2
    public List<String> uSmoke = null;
    @c_2("u_children_have")
    @a_2
    public List<String> uChildrenHave = null;
    @c_2("u_children_want")
    @a_2
    public List<String> uChildrenWant = null;
    @c_2("u_drink")
    @a_2
    public List<String> uDrink = null;
    @c_2("u_denomination_index")
    @a_2
    public List<String> uDenominationIndex = null;
    @c_2("u_looking_for")
    @a_2
    public List<String> uLookingFor = null;
    @c_2("u_body_type")
    @a_2
    public List<String> uBodyType = null;
    @c_2("u_edu_level")
    @a_2
    public List<String> uEduLevel = null;
    @c_2("u_marital")
    @a_2
    public List<String> uMarital = null;
    @c_2("u_ethnicity")
    @a_2
    public List<String> uEthnicity = null;
    @c_2("u_hair_color")
    @a_2
    public List<String> uHairColor = null;
    @c_2("age_restriction")
    @a_2
    public String ageRestriction;
    @c_2("church_attendance")
    @a_2
    public String uChurchAttendance;

    /**
     * Reads follow writeToParcel order, not declaration order. Here distance comes after
     * uPostalcode and defaultcountryid, although it is declared before them.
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
    // A leading byte marks whether a value is present. A 0 means null and no int follows; a 1
    // means an int follows. For example, 34 is stored as byte 1 and then int 34.
    if (in.readByte() == 0) {
        defaultcountryid = null;
    } else {
        defaultcountryid = in.readInt();
    }
}catch(Exception e){e.printStackTrace();}
        this.distance= in.readString();




        // createStringArrayList returns null for a list that was written as null, so an unset list
        // stays null instead of becoming empty.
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
     * This must mirror the Parcel constructor field for field. One mismatch shifts every later
     * read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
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
            // A null Integer cannot be unboxed for writeInt, so a flag byte goes ahead of the int.
            if (defaultcountryid == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(defaultcountryid);
            }
        }catch(Exception e){e.printStackTrace();}
        // distance is written here, after the country id, so that it matches the read position in
        // the constructor.
        dest.writeString(this.distance);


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
