/*
 * Carries a user's id, name, email, birthday, gender, picture value and two token strings, filled
 * by Gson from the keys named in @SerializedName. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the eight string fields in one fixed
 * order, and CREATOR calls that constructor when unmarshalling. Any field may be null, because
 * writeValue tags nulls and readValue returns them as null.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbUserDetailModel implements Parcelable
{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * A single string, not a nested object; Gson throws if the JSON value under "picture" is an
     * object instead.
     */
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * The two token fields travel with the rest of the object through writeToParcel, and either
     * may be null when its key is omitted.
     */
    @SerializedName("u_fbtoken")
    @Expose
    private String u_fbtoken;
    @SerializedName("u_googleonetaptoken")
    @Expose
    private String u_googleonetaptoken;

    /**
     * Must stay public, static and named CREATOR, because Android finds it by reflection to
     * rebuild the object from a Parcel.
     */
    public static final Creator<FbUserDetailModel> CREATOR = new Creator<FbUserDetailModel>() {


        public FbUserDetailModel createFromParcel(Parcel in) {
            return new FbUserDetailModel(in);
        }

        public FbUserDetailModel[] newArray(int size) {
            return (new FbUserDetailModel[size]);
        }

    }
            ;

    /**
     * Reads the strings in the same order writeToParcel writes them. A field added on one side
     * only shifts every later value into the wrong field.
     */
    protected FbUserDetailModel(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.birthday = ((String) in.readValue((String.class.getClassLoader())));
        this.gender = ((String) in.readValue((String.class.getClassLoader())));
        this.picture = ((String) in.readValue((String.class.getClassLoader())));
        this.u_fbtoken = ((String) in.readValue((String.class.getClassLoader())));
        this.u_googleonetaptoken = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public FbUserDetailModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getU_fbtoken() {
        return u_fbtoken;
    }

    public void setU_fbtoken(String u_fbtoken) {
        this.u_fbtoken = u_fbtoken;
    }

    public String getU_googleonetaptoken() {
        return u_googleonetaptoken;
    }

    public void setU_googleonetaptoken(String u_googleonetaptoken) {
        this.u_googleonetaptoken = u_googleonetaptoken;
    }

    /**
     * Zero because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the parcel layout and must match the Parcel constructor; flags are
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(birthday);
        dest.writeValue(gender);
        dest.writeValue(picture);
        dest.writeValue(u_fbtoken);
        dest.writeValue(u_googleonetaptoken);
    }

}
