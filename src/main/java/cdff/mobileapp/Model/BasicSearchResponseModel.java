/*
 * Describes one member entry from a search reply, plus an error message, as Gson fills it from
 * JSON. Each key maps onto a field through its SerializedName, so renaming a Java field leaves
 * parsing intact, but changing an annotation breaks the mapping. Most fields are private with
 * plain accessors, while the three blur fields are public and have none. Nothing here validates or
 * converts values, so flags, ids and dates stay as the text the server sent.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicSearchResponseModel {
    /**
     * Mapped from error_msg; like every field here it stays null when its key is missing from the
     * JSON.
     */
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("u_sl_status")
    @Expose
    private String u_sl_status;
    /**
     * Boxed Integer, so a missing age stays null, and unboxing it into an int would throw
     * NullPointerException.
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
     * Kept as raw text; nothing in this class parses it or derives the age from it.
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
     * The id is text, so comparing it with a numeric id needs parsing or a string form of that
     * number.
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
    @SerializedName("premium")
    @Expose
    private String premium;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * An Integer, while the wink status next to it is a String; the favorite flag is compared by
     * numeric value and the wink flag by its text.
     */
    @SerializedName("u_fav_status")
    @Expose
    private Integer uFavStatus;
    @SerializedName("u_wink_status")
    @Expose
    private String uWinkStatus;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * These three blur fields are public with no getters or setters and are read and written
     * directly.
     */
    @SerializedName("u_blur_status")
    @Expose
    public String u_blur_status;
    @SerializedName("u_blur_msg")
    @Expose
    public String u_blur_msg;
    @SerializedName("u_blur_title")
    @Expose
    public String u_blur_title;


    /**
     * The accessors only return or assign their field, so they do no null checks and no defaults.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getU_sl_status() {
        return u_sl_status;
    }

    public void setU_sl_status(String u_sl_status) {
        this.u_sl_status = u_sl_status;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    /**
     * Returns null when u_fav_status was absent, so a caller comparing it with an int must check
     * for null first to avoid an unboxing NullPointerException.
     */
    public Integer getUFavStatus() {
        return uFavStatus;
    }

    public void setUFavStatus(Integer uFavStatus) {
        this.uFavStatus = uFavStatus;
    }

    public String getUWinkStatus() {
        return uWinkStatus;
    }

    public void setUWinkStatus(String uWinkStatus) {
        this.uWinkStatus = uWinkStatus;
    }

    /**
     * @return The age
     */
    public Integer getAge() {
        return age;
    }

    /**
     * @param age The age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * @param dob The dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @param gender The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @return The headline
     */
    public String getHeadline() {
        return headline;
    }

    /**
     * @param headline The headline
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The loginStatus
     */
    public String getLoginStatus() {
        return loginStatus;
    }

    /**
     * @param loginStatus The login_status
     */
    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * @return The photo
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * @param photo The photo
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
