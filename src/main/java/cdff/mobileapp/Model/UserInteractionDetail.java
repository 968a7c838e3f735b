/*
 * Gson target for one user's entry: profile fields, two photo paths and several status values,
 * filled key by key from one JSON object. Most fields are private with paired getters and setters;
 * the three blur fields are public and have none. Missing keys leave fields null.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInteractionDetail {

    /**
     * Boxed Integer; a JSON number or numeric string parses, other text makes Gson throw, and
     * unboxing a null age into an int throws NullPointerException.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as the raw string the JSON sends; no date parsing happens here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("headline")
    @Expose
    private String headline;
    /**
     * Stored as a String, so equality checks compare text, not numeric value.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("login_status")
    @Expose
    private String loginStatus;
    @SerializedName("looking_for")
    @Expose
    private String lookingFor;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * A second photo path, separate from photo; each is null on its own when its key is missing.
     */
    @SerializedName("size_300_photo")
    @Expose
    private String size_300_photo;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Unlike the wink and super-like statuses, which are Strings, this status is a boxed Integer,
     * so compare it with equals or unbox it only after a null check.
     */
    @SerializedName("u_fav_status")
    @Expose
    private Integer uFavStatus;
    @SerializedName("u_wink_status")
    @Expose
    private String uWinkStatus;
    /**
     * Kept as a String like uWinkStatus; whatever text the JSON holds is stored unchanged.
     */
    @SerializedName("u_sl_status")
    @Expose
    private String u_sl_status;

    /**
     * Public with no accessors; the three u_blur fields are read and written directly.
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

    @SerializedName("username")
    @Expose
    private String username;


    public Integer getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadline() {
        return headline;
    }

    public String getId() {
        return id;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getLookingFor() {
        return lookingFor;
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

    public String getStatus() {
        return status;
    }

    /**
     * Gson sets fields directly, so accessor names such as getUFavStatus have no effect on
     * parsing; only the SerializedName keys matter.
     */
    public Integer getUFavStatus() {
        return uFavStatus;
    }

    public String getUWinkStatus() {
        return uWinkStatus;
    }

    public String getU_sl_status() {
        return u_sl_status;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters here only assign; they do not check for null or range.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSize_300_photo(String size_300_photo) {
        this.size_300_photo = size_300_photo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUFavStatus(Integer uFavStatus) {
        this.uFavStatus = uFavStatus;
    }

    public void setUWinkStatus(String uWinkStatus) {
        this.uWinkStatus = uWinkStatus;
    }

    public void setU_sl_status(String u_sl_status) {
        this.u_sl_status = u_sl_status;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
