/*
 * Holds one record that Gson maps from JSON through each field's @SerializedName key, with getters
 * and setters to read and change the values afterwards. The same object can be passed between
 * Android components as a Parcelable: writeToParcel flattens all 29 fields, and the Parcel
 * constructor, reached through CREATOR, rebuilds them. Those two methods share one fixed field
 * order, which differs from the declaration order, so they must always be edited together. Most
 * values, including age, counts and dates, stay as raw Strings; only isFavorite and uFavStatus are
 * typed, and both are boxed.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, Boolean or Integer object, so any key missing from the JSON leaves that
 * field null rather than a default; callers that unbox a value or call methods on it should check
 * for null first.
 */
public class WinkReceivedResponseModel implements Parcelable {

    /**
     * Parcelled last, after u_blur_msg, even though it is declared first; the parcel order comes
     * from writeToParcel, not from where a field sits here.
     */
    @SerializedName("size_300_photo")
    @Expose
    private String size_300_photo;
    @SerializedName("no_of_viewed")
    @Expose
    private String no_of_viewed;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    /**
     * Boxed Boolean: it stays null when is_favorite is absent, so unboxing getIsFavorite() into a
     * boolean throws NullPointerException in that case.
     */
    @SerializedName("is_favorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("message_sent_date")
    @Expose
    private String messageSentDate;
    @SerializedName("message_status")
    @Expose
    private String messageStatus;
    @SerializedName("wink_sent_date")
    @Expose
    private String winkSentDate;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("login_status")
    @Expose
    private String loginStatus;
    @SerializedName("wink_received_date")
    @Expose
    private String winkReceivedDate;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("u_wink_status")
    @Expose
    private String uWinkStatus;
    /**
     * Integer rather than String, unlike the other status fields, so a non-numeric value under
     * u_fav_status makes Gson throw JsonSyntaxException while parsing, and the field stays null
     * when the key is absent.
     */
    @SerializedName("u_fav_status")
    @Expose
    private Integer uFavStatus;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("success_msg")
    @Expose
    private String successMsg;
    @SerializedName("u_status")
    @Expose
    private String uStatus;
    /**
     * The three blur fields are public and have no getters or setters, so other code reads and
     * writes them directly; they are still parcelled, in the three slots just before
     * size_300_photo.
     */
    @SerializedName("u_blur_status")
    @Expose
    public String u_blur_status;
    @SerializedName("u_blur_title")
    @Expose
    public String u_blur_title;
    @SerializedName("u_blur_msg")
    @Expose
    public String u_blur_msg;
    @SerializedName("usl_message")
    @Expose
    private String usl_message;
    @SerializedName("usl_datetime")
    @Expose
    private String usl_datetime;
    @SerializedName("u_sl_status")
    @Expose
    private String u_sl_status;

    public String getAge() {
        return age;
    }

    public String getWinkReceivedDate() {
        return winkReceivedDate;
    }

    public String getNo_of_viewed() {
        return no_of_viewed;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getMessageSentDate() {
        return messageSentDate;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSize_300_photo() {
        return size_300_photo;
    }

    public String getState() {
        return state;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getWinkSentDate() {
        return winkSentDate;
    }

    public String getuStatus() {
        return uStatus;
    }

    public Integer getUFavStatus() {
        return uFavStatus;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public String getUWinkStatus() {
        return uWinkStatus;
    }

    public String getUsl_datetime() {
        return usl_datetime;
    }

    public String getUsl_message() {
        return usl_message;
    }

    public String getU_sl_status() {
        return u_sl_status;
    }

    /**
     * Setters only replace the value in this object; a copy already written to a parcel keeps the
     * old value until writeToParcel runs again.
     */
    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSize_300_photo(String size_300_photo) {
        this.size_300_photo = size_300_photo;
    }

    public void setUWinkStatus(String uWinkStatus) {
        this.uWinkStatus = uWinkStatus;
    }

    public void setUFavStatus(Integer uFavStatus) {
        this.uFavStatus = uFavStatus;
    }

    public void setWinkSentDate(String winkSentDate) {
        this.winkSentDate = winkSentDate;
    }

    public void setWinkReceivedDate(String winkReceivedDate) {
        this.winkReceivedDate = winkReceivedDate;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMessageSentDate(String messageSentDate) {
        this.messageSentDate = messageSentDate;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setNo_of_viewed(String no_of_viewed) {
        this.no_of_viewed = no_of_viewed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setuStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public void setUsl_datetime(String usl_datetime) {
        this.usl_datetime = usl_datetime;
    }

    public void setUsl_message(String usl_message) {
        this.usl_message = usl_message;
    }

    public void setU_sl_status(String u_sl_status) {
        this.u_sl_status = u_sl_status;
    }


    /**
     * Rebuilds an object by reading values strictly in the order writeToParcel wrote them. Each
     * readValue takes the next tagged value, so one read out of place shifts every later field.
     * For example, reading isFavorite fifth instead of sixth would get lastLogin's String, and the
     * Boolean cast would throw ClassCastException.
     */
    protected WinkReceivedResponseModel(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        userId = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        no_of_viewed = (String) in.readValue(String.class.getClassLoader());
        lastLogin = (String) in.readValue(String.class.getClassLoader());
        // Sixth slot; a null written here comes back as null, so the field stays null rather than
        // false.
        isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        messageSentDate = (String) in.readValue(String.class.getClassLoader());
        messageStatus = (String) in.readValue(String.class.getClassLoader());
        winkSentDate = (String) in.readValue(String.class.getClassLoader());
        age = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        loginStatus = (String) in.readValue(String.class.getClassLoader());
        winkReceivedDate = (String) in.readValue(String.class.getClassLoader());
        gender = (String) in.readValue(String.class.getClassLoader());
        photo = (String) in.readValue(String.class.getClassLoader());
        uWinkStatus = (String) in.readValue(String.class.getClassLoader());
        // Nineteenth slot, between uWinkStatus and errorMsg, and the only Integer in the layout.
        uFavStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        errorMsg = (String) in.readValue(String.class.getClassLoader());
        successMsg = (String) in.readValue(String.class.getClassLoader());
        uStatus = (String) in.readValue(String.class.getClassLoader());
        usl_message = (String) in.readValue(String.class.getClassLoader());
        usl_datetime = (String) in.readValue(String.class.getClassLoader());
        u_sl_status = (String) in.readValue(String.class.getClassLoader());
        u_blur_status = (String) in.readValue(String.class.getClassLoader());
        u_blur_title = (String) in.readValue(String.class.getClassLoader());
        u_blur_msg = (String) in.readValue(String.class.getClassLoader());
        // Last slot, matching the last writeValue; a field added to either method must be added to
        // the other at the same position.
        size_300_photo = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null. Gson can create instances through it before filling the fields, and
     * code that builds a model by hand starts here.
     */
    public WinkReceivedResponseModel() {
    }

    /**
     * Zero because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue records each value's type ahead of the value, which lets null fields round-trip
     * and lets the constructor's casts succeed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeValue(id);
        dest.writeValue(userId);
        dest.writeValue(username);
        dest.writeValue(no_of_viewed);
        dest.writeValue(lastLogin);
        // Sixth slot, a Boolean; it must stay sixth to match the constructor.
        dest.writeValue(isFavorite);
        dest.writeValue(messageSentDate);
        dest.writeValue(messageStatus);
        dest.writeValue(winkSentDate);
        dest.writeValue(age);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(city);
        dest.writeValue(loginStatus);
        dest.writeValue(winkReceivedDate);
        dest.writeValue(gender);
        dest.writeValue(photo);
        dest.writeValue(uWinkStatus);
        dest.writeValue(uFavStatus);
        dest.writeValue(errorMsg);
        dest.writeValue(successMsg);
        dest.writeValue(uStatus);
        dest.writeValue(usl_message);
        dest.writeValue(usl_datetime);
        dest.writeValue(u_sl_status);
        dest.writeValue(u_blur_status);
        dest.writeValue(u_blur_title);
        dest.writeValue(u_blur_msg);
        // Written last, matching the constructor's final read.
        dest.writeValue(size_300_photo);
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, for example from a
     * Bundle or Intent extra, so it must stay public, static and under that name.
     */
    public static final Parcelable.Creator<WinkReceivedResponseModel> CREATOR = new Parcelable.Creator<WinkReceivedResponseModel>() {
        @Override
        public WinkReceivedResponseModel createFromParcel(Parcel in) {
            return new WinkReceivedResponseModel(in);
        }

        // Used when a typed array of these models is unparcelled; the new array holds only nulls
        // until the platform fills it.
        @Override
        public WinkReceivedResponseModel[] newArray(int size) {
            return new WinkReceivedResponseModel[size];
        }

    };
}
