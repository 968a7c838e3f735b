/*
 * Receives one flat set of message strings that Gson fills from whichever of its many keys a
 * response carries, such as old_password, u_email or u_captcha_status. Most fields are private and
 * reached through get and set accessors; a few are public and can also be read directly. Each
 * accessor only reads or replaces its own field, so no call order matters and no field is derived
 * from another. A getter returning null means the parsed JSON had no such key, or held an explicit
 * null for it.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Messages keyed by the request field they refer to. SerializedName sets each JSON key, so a Java
 * name such as uEthinicity or uUsename can differ from its key without changing what is read.
 * Every field is a String and stays null until set.
 */
public class ErrorMsg {

    /**
     * The three password fields and error_msg are public, so callers can read them directly as
     * well as through their getters.
     */
    @Expose
    @SerializedName("old_password")
    public String old_password;

    @Expose
    @SerializedName("new_password")
    public String new_password;

    @Expose
    @SerializedName("confirm_password")
    public String confirm_password;

    /**
     * Bound alongside the per-field keys, so a single response may fill error_msg together with
     * any of the others.
     */
    @Expose
    @SerializedName("error_msg")
    public String error_msg;

    /**
     * Gson sets private fields by reflection, so these u_ fields are filled from their keys even
     * though no setter is called during parsing.
     */
    @Expose
    @SerializedName("u_name")
    private String uName;
    @Expose
    @SerializedName("u_gender")
    private String uGender;
    @Expose
    @SerializedName("u_dob")
    private String uDob;
    @Expose
    @SerializedName("u_email")
    private String uEmail;
    @Expose
    @SerializedName("u_password")
    private String uPassword;
    @Expose
    @SerializedName("u_terms")
    private String uTerms;

    @Expose
    @SerializedName("u_denomination")
    private String uDenomination;
    @Expose
    @SerializedName("u_church_name")
    private String uChurchName;
    @Expose
    @SerializedName("u_country")
    private String uCountry;
    @Expose
    @SerializedName("u_state")
    private String uState;
    @Expose
    @SerializedName("u_city")
    private String uCity;
    @Expose
    @SerializedName("images_mandatory_limit_error")
    private String images_mandatory_limit_error;

    @Expose
    @SerializedName("u_church_attendance")
    private String uChurchAttendance;
    @Expose
    @SerializedName("u_id")
    private String uId;
    @Expose
    @SerializedName("u_marital")
    private String uMarital;
    @Expose
    @SerializedName("u_headline")
    private String uHeadline;
    @Expose
    @SerializedName("u_description")
    private String uDescription;

    @Expose
    @SerializedName("u_height")
    private String uHeight;
    @Expose
    @SerializedName("u_body_type")
    private String uBodyType;
    @Expose
    @SerializedName("u_hair_color")
    private String uHairColor;
    @Expose
    @SerializedName("u_eye_color")
    private String uEyeColor;
    @Expose
    @SerializedName("u_ethnicity")
    private String uEthinicity;

    @Expose
    @SerializedName("u_profession")
    private String uProfession;
    @Expose
    @SerializedName("u_edu_level")
    private String uEduLevel;
    @Expose
    @SerializedName("u_language")
    private String uLanguage;
    @Expose
    @SerializedName("u_relocate")
    private String uRelocate;

    @Expose
    @SerializedName("u_interests")
    private String uInterests;
    @Expose
    @SerializedName("u_children_have")
    private String uChildrenHave;
    @Expose
    @SerializedName("u_children_want")
    private String uChildrenWant;
    @Expose
    @SerializedName("u_drink")
    private String uDrink;
    @Expose
    @SerializedName("u_smoke")
    private String uSmoke;

    @Expose
    @SerializedName("u_username")
    private String uUsename;
    @Expose
    @SerializedName("u_postalcode")
    private String uPostalcode;
    @Expose
    @SerializedName("u_looking_for")
    private String uLookingFor;
    @Expose
    @SerializedName("u_first_date")
    private String uFirstDate;
    @Expose
    @SerializedName("code_id")
    private String code_id;
    @Expose
    @SerializedName("comments")
    private String comments;

    /**
     * Bound separately from u_country, so a message under one of the two keys leaves the other
     * field null.
     */
    @Expose
    @SerializedName("u_country_name")
    private String uCountryName;

    /**
     * invalid_user, backto_captcha and u_captcha_status are public, so code may read them without
     * going through their getters.
     */
    @Expose
    @SerializedName("invalid_user")
    public String invalid_user;

    @Expose
    @SerializedName("backto_captcha")
    public String backto_captcha;

    @Expose
    @SerializedName("u_captcha_status")
    public String u_captcha_status;
    @Expose
    @SerializedName("regard")
    private String regard;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Public, and read and written by getuStep and setuStep, so direct access and the accessors
     * see the same value.
     */
    @Expose
    @SerializedName("u_step")
    public String uStep;

    @Expose
    @SerializedName("u_photo_upload")
    private String u_photo_upload;

    /**
     * These three accessors sit apart from the rest but work the same way: each reads or replaces
     * one field.
     */
    public String getuChurchAttendance() {
        return uChurchAttendance;
    }

    public String getuId() {
        return uId;
    }

    public String getuMarital() {
        return uMarital;
    }

    public void setuChurchAttendance(String uChurchAttendance) {
        this.uChurchAttendance = uChurchAttendance;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setuMarital(String uMarital) {
        this.uMarital = uMarital;
    }

    /**
     * Declared among the accessors but bound like every other field; Gson reads field declarations
     * regardless of their position in the class.
     */
    @Expose
    @SerializedName("u_denomination_text")
    private String u_denomination_text;

    /**
     * Every getter returns the stored reference as is, so a key absent from the parsed JSON yields
     * null rather than an empty string.
     */
    public String getBackto_captcha() {
        return backto_captcha;
    }

    public String getCode_id() {
        return code_id;
    }

    public String getComments() {
        return comments;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public String getEmail() {
        return email;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getImages_mandatory_limit_error() {
        return images_mandatory_limit_error;
    }

    public String getInvalid_user() {
        return invalid_user;
    }

    public String getNew_password() {
        return new_password;
    }

    public String getOld_password() {
        return old_password;
    }

    public String getRegard() {
        return regard;
    }

    /**
     * Accessors for the first u_ fields use a capital U, as in getUCity, while the others use a
     * lower-case u, as in getuChurchName; Java names are case-sensitive, so the exact spelling
     * must be used when calling them.
     */
    public String getUCity() {
        return uCity;
    }

    public String getUCountry() {
        return uCountry;
    }

    public String getUDob() {
        return uDob;
    }

    public String getUEmail() {
        return uEmail;
    }

    public String getUGender() {
        return uGender;
    }

    public String getUName() {
        return uName;
    }

    public String getUState() {
        return uState;
    }

    public String getUTerms() {
        return uTerms;
    }

    public String getU_captcha_status() {
        return u_captcha_status;
    }

    public String getU_denomination_text() {
        return u_denomination_text;
    }

    public String getU_photo_upload() {
        return u_photo_upload;
    }

    public String getuBodyType() {
        return uBodyType;
    }

    public String getuChildrenHave() {
        return uChildrenHave;
    }

    public String getuChildrenWant() {
        return uChildrenWant;
    }

    public String getuChurchName() {
        return uChurchName;
    }

    public String getuDenomination() {
        return uDenomination;
    }

    public String getuDescription() {
        return uDescription;
    }

    public String getuDrink() {
        return uDrink;
    }

    public String getuEduLevel() {
        return uEduLevel;
    }

    public String getuEthinicity() {
        return uEthinicity;
    }

    public String getuEyeColor() {
        return uEyeColor;
    }

    public String getuFirstDate() {
        return uFirstDate;
    }

    public String getuHairColor() {
        return uHairColor;
    }

    public String getuHeadline() {
        return uHeadline;
    }

    public String getuHeight() {
        return uHeight;
    }

    public String getuInterests() {
        return uInterests;
    }

    public String getuLanguage() {
        return uLanguage;
    }

    public String getuLookingFor() {
        return uLookingFor;
    }

    public String getuPostalcode() {
        return uPostalcode;
    }

    public String getuProfession() {
        return uProfession;
    }

    public String getuRelocate() {
        return uRelocate;
    }

    public String getuSmoke() {
        return uSmoke;
    }

    public String getuStep() {
        return uStep;
    }

    public String getuUsename() {
        return uUsename;
    }

    /**
     * Each setter overwrites one field and leaves the rest untouched, so a caller can build or
     * amend a message set one field at a time.
     */
    public void setBackto_captcha(String backto_captcha) {
        this.backto_captcha = backto_captcha;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setImages_mandatory_limit_error(String images_mandatory_limit_error) {
        this.images_mandatory_limit_error = images_mandatory_limit_error;
    }

    public void setInvalid_user(String invalid_user) {
        this.invalid_user = invalid_user;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setRegard(String regard) {
        this.regard = regard;
    }

    public void setUCity(String uCity) {
        this.uCity = uCity;
    }

    public void setUCountry(String uCountry) {
        this.uCountry = uCountry;
    }

    public void setUDob(String uDob) {
        this.uDob = uDob;
    }

    public void setUEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    /**
     * Returns whatever string Gson stored under u_password, or null if that key was absent.
     */
    public String getUPassword() {
        return uPassword;
    }

    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public void setUState(String uState) {
        this.uState = uState;
    }

    public void setUTerms(String uTerms) {
        this.uTerms = uTerms;
    }

    public void setU_captcha_status(String u_captcha_status) {
        this.u_captcha_status = u_captcha_status;
    }

    public void setU_denomination_text(String u_denomination_text) {
        this.u_denomination_text = u_denomination_text;
    }

    public void setU_photo_upload(String u_photo_upload) {
        this.u_photo_upload = u_photo_upload;
    }

    public void setuBodyType(String uBodyType) {
        this.uBodyType = uBodyType;
    }

    public void setuChildrenHave(String uChildrenHave) {
        this.uChildrenHave = uChildrenHave;
    }

    public void setuChildrenWant(String uChildrenWant) {
        this.uChildrenWant = uChildrenWant;
    }

    public void setuChurchName(String uChurchName) {
        this.uChurchName = uChurchName;
    }

    public void setuDenomination(String uDenomination) {
        this.uDenomination = uDenomination;
    }

    public void setuDescription(String uDescription) {
        this.uDescription = uDescription;
    }

    public void setuDrink(String uDrink) {
        this.uDrink = uDrink;
    }

    public void setuEduLevel(String uEduLevel) {
        this.uEduLevel = uEduLevel;
    }

    public void setuEthinicity(String uEthinicity) {
        this.uEthinicity = uEthinicity;
    }

    public void setuEyeColor(String uEyeColor) {
        this.uEyeColor = uEyeColor;
    }

    public void setuFirstDate(String uFirstDate) {
        this.uFirstDate = uFirstDate;
    }

    public void setuHairColor(String uHairColor) {
        this.uHairColor = uHairColor;
    }

    public void setuHeadline(String uHeadline) {
        this.uHeadline = uHeadline;
    }

    public void setuHeight(String uHeight) {
        this.uHeight = uHeight;
    }

    public void setuInterests(String uInterests) {
        this.uInterests = uInterests;
    }

    public void setuLanguage(String uLanguage) {
        this.uLanguage = uLanguage;
    }

    public void setuLookingFor(String uLookingFor) {
        this.uLookingFor = uLookingFor;
    }

    public void setuPostalcode(String uPostalcode) {
        this.uPostalcode = uPostalcode;
    }

    public void setuProfession(String uProfession) {
        this.uProfession = uProfession;
    }

    public void setuRelocate(String uRelocate) {
        this.uRelocate = uRelocate;
    }

    public void setuSmoke(String uSmoke) {
        this.uSmoke = uSmoke;
    }

    public void setuStep(String uStep) {
        this.uStep = uStep;
    }

    public void setuUsename(String uUsename) {
        this.uUsename = uUsename;
    }

    /**
     * twilioFlag is declared below its accessors; Java lets methods refer to a field declared
     * later in the class, so this order has no effect.
     */
    public String getTwilioFlag() {
        return twilioFlag;
    }

    public void setTwilioFlag(String twilioFlag) {
        this.twilioFlag = twilioFlag;
    }

    /**
     * Public and bound to twilio_flag, so it can be read directly or through getTwilioFlag.
     */
    @Expose
    @SerializedName("twilio_flag")
    public String twilioFlag;

}
