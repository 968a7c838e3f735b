/*
 * Holds one entry of a favorites list as Gson fills it from JSON, with each field bound to the
 * snake_case key named in its @SerializedName. The same entry can also travel between Android
 * components as a Parcelable. Gson sets the fields by reflection, and the getters and setters give
 * plain access. writeToParcel and the Parcel constructor copy all eighteen fields out and back in
 * one fixed order. Any field missing from the JSON stays null. Nulls survive a parcel round trip
 * because writeValue and readValue carry a type tag for each value, null included.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoritesResponseModel implements Parcelable
{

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
     * Boxed Boolean rather than boolean, so a missing or null "is_favorite" stays null; unboxing a
     * null from getIsFavorite() into a boolean throws NullPointerException.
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
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("login_status")
    @Expose
    private String loginStatus;
    @SerializedName("favorite_date")
    @Expose
    private String favoriteDate;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * Unlike u_fav_status below, which is a boxed Integer, this status is kept as text exactly as
     * it arrives.
     */
    @SerializedName("u_wink_status")
    @Expose
    private String uWinkStatus;
    /**
     * Boxed Integer, so an absent key leaves null; Gson accepts both 1 and "1" here but throws a
     * JsonSyntaxException on non-numeric text, failing the whole parse.
     */
    @SerializedName("u_fav_status")
    @Expose
    private Integer uFavStatus;

    /**
     * Android looks up this public static field named CREATOR by reflection when unmarshalling, so
     * renaming or removing it breaks reading the object back from a Parcel, Intent or Bundle.
     */
    public static final Creator<FavoritesResponseModel> CREATOR = new Creator<FavoritesResponseModel>() {


        // Delegates to the Parcel constructor, which consumes values in write order.
        public FavoritesResponseModel createFromParcel(Parcel in) {
            return new FavoritesResponseModel(in);
        }

        // Returns an array of the requested length whose slots are all null.
        public FavoritesResponseModel[] newArray(int size) {
            return (new FavoritesResponseModel[size]);
        }

    }
            ;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each cast assumes the value
     * at that position has the expected type. Adding, removing or reordering a field on one side
     * only shifts every later value, which ends in a ClassCastException or in values landing in
     * the wrong fields.
     */
    protected FavoritesResponseModel(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.userId = ((String) in.readValue((String.class.getClassLoader())));
        this.username = ((String) in.readValue((String.class.getClassLoader())));
        this.lastLogin = ((String) in.readValue((String.class.getClassLoader())));
        // readValue restores the boxed Boolean from its tag, so this cast holds only while
        // position five is isFavorite on both sides; a null written there comes back as null.
        this.isFavorite = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.messageSentDate = ((String) in.readValue((String.class.getClassLoader())));
        this.messageStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.winkSentDate = ((String) in.readValue((String.class.getClassLoader())));
        this.age = ((String) in.readValue((String.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.state = ((String) in.readValue((String.class.getClassLoader())));
        this.country = ((String) in.readValue((String.class.getClassLoader())));
        this.loginStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.favoriteDate = ((String) in.readValue((String.class.getClassLoader())));
        this.gender = ((String) in.readValue((String.class.getClassLoader())));
        this.photo = ((String) in.readValue((String.class.getClassLoader())));
        this.uWinkStatus = ((String) in.readValue((String.class.getClassLoader())));
        // Last value read, matching the last writeValue call; an Integer written as null reads
        // back as null.
        this.uFavStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public FavoritesResponseModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    /**
     * May return null when "is_favorite" was absent or the setter was never called.
     */
    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getMessageSentDate() {
        return messageSentDate;
    }

    public void setMessageSentDate(String messageSentDate) {
        this.messageSentDate = messageSentDate;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getWinkSentDate() {
        return winkSentDate;
    }

    public void setWinkSentDate(String winkSentDate) {
        this.winkSentDate = winkSentDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getFavoriteDate() {
        return favoriteDate;
    }

    public void setFavoriteDate(String favoriteDate) {
        this.favoriteDate = favoriteDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUWinkStatus() {
        return uWinkStatus;
    }

    public void setUWinkStatus(String uWinkStatus) {
        this.uWinkStatus = uWinkStatus;
    }

    /**
     * May return null; compare with equals or check for null before unboxing.
     */
    public Integer getUFavStatus() {
        return uFavStatus;
    }

    public void setUFavStatus(Integer uFavStatus) {
        this.uFavStatus = uFavStatus;
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format and must match the Parcel constructor field for field.
     * writeValue writes a type tag before each value, which is what lets the reader return the
     * right boxed type or null. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(userId);
        dest.writeValue(username);
        dest.writeValue(lastLogin);
        dest.writeValue(isFavorite);
        dest.writeValue(messageSentDate);
        dest.writeValue(messageStatus);
        dest.writeValue(winkSentDate);
        dest.writeValue(age);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(loginStatus);
        dest.writeValue(favoriteDate);
        dest.writeValue(gender);
        dest.writeValue(photo);
        dest.writeValue(uWinkStatus);
        dest.writeValue(uFavStatus);
    }

}
