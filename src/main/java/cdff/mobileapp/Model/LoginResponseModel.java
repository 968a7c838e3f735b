/*
 * Holds a large flat record that Gson builds from a JSON object, with each field bound to one JSON
 * key through @SerializedName and filled by reflection during parsing. Gson matches keys exactly,
 * skips keys that have no field, and leaves a field null when its key is absent, because no field
 * has an initializer. The same bindings decide the key names when an instance is serialized back
 * to JSON. Callers read and change values through getter and setter pairs that only return or
 * assign the field, with no checks or conversion. A few fields are also public, so code can touch
 * them directly with the same effect.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit public no-argument constructor and then writes
 * fields directly by reflection, not through the setters, so any logic later added to a setter
 * would not run while a response is parsed.
 */
public class LoginResponseModel {

    @SerializedName("u_id")
    @Expose
    private String uId;
    @SerializedName("u_username")
    @Expose
    private String uUsername;
    @SerializedName("u_fname")
    @Expose
    private String uFname;
    @SerializedName("u_lname")
    @Expose
    private String uLname;
    @SerializedName("u_status")
    @Expose
    private String uStatus;
    @SerializedName("u_description")
    @Expose
    private Object uDescription;
    @SerializedName("u_cityid")
    @Expose
    private String uCityid;
    @SerializedName("u_featured")
    @Expose
    private String uFeatured;
    @SerializedName("u_delete_status")
    @Expose
    private String uDeleteStatus;
    @SerializedName("u_deactivated_by")
    @Expose
    private String uDeactivatedBy;
    @SerializedName("u_reactivate_admin")
    @Expose
    private Object uReactivateAdmin;
    @SerializedName("u_deactivated_by_admin")
    @Expose
    private String uDeactivatedByAdmin;
    @SerializedName("u_from_facebook")
    @Expose
    private String uFromFacebook;
    @SerializedName("u_authorize_payer_id")
    @Expose
    private String uAuthorizePayerId;
    @SerializedName("u_authorize_subscription_customer_id")
    @Expose
    private String uAuthorizeSubscriptionCustomerId;
    @SerializedName("u_delete_datetime")
    @Expose
    private Object uDeleteDatetime;
    @SerializedName("u_city")
    @Expose
    private String uCity;
    /**
     * Public and also reachable through getUState and setUState, so direct reads and writes and
     * the accessor pair all act on this one field.
     */
    @SerializedName("u_state")
    @Expose
    public String uState;
    /**
     * Parsed only from u_country; countryName and uTrueCountry are filled from their own keys, and
     * nothing in this class copies one value into another, so each can be null while the others
     * are set.
     */
    @SerializedName("u_country")
    @Expose
    public String uCountry;
    @SerializedName("u_true_country")
    @Expose
    private String uTrueCountry;
    @SerializedName("u_postalcode")
    @Expose
    private String uPostalcode;
    @SerializedName("u_temp_postalcode")
    @Expose
    private String uTempPostalcode;
    /**
     * Public and typed Object, so a caller reading it directly gets whatever runtime type Gson
     * chose for the JSON token, the same value getUProfession returns.
     */
    @SerializedName("u_profession")
    @Expose
    public Object uProfession;
    @SerializedName("u_looking_for")
    @Expose
    public String uLookingFor;
    @SerializedName("u_gender")
    @Expose
    public String uGender;
    /**
     * The key has no u_ prefix, unlike most keys here; the binding depends only on the annotation,
     * so the prefix makes no difference to Gson.
     */
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("u_religion")
    @Expose
    private String uReligion;
    @SerializedName("u_denomination_index")
    @Expose
    public String uDenominationIndex;
    @SerializedName("u_body_type")
    @Expose
    public String uBodyType;
    @SerializedName("u_ethnicity")
    @Expose
    public String uEthnicity;
    @SerializedName("u_smoke")
    @Expose
    public String uSmoke;
    @SerializedName("u_drink")
    @Expose
    public String uDrink;
    @SerializedName("u_drugs")
    @Expose
    private String uDrugs;
    @SerializedName("u_hair_color")
    @Expose
    public String uHairColor;
    @SerializedName("u_eye_color")
    @Expose
    public String uEyeColor;
    /**
     * Kept as text; a JSON number such as 170 arrives as "170" through Gson's String adapter, so
     * any numeric use needs an explicit parse by the caller.
     */
    @SerializedName("u_height")
    @Expose
    public String uHeight;
    /**
     * No date type or parsing is involved: the value is held exactly as the JSON text, and its
     * format is whatever the sender used.
     */
    @SerializedName("u_dob")
    @Expose
    public String uDob;
    @SerializedName("u_edu_level")
    @Expose
    public String uEduLevel;
    @SerializedName("u_email")
    @Expose
    private String uEmail;
    @SerializedName("u_password")
    @Expose
    private String uPassword;
    @SerializedName("u_date")
    @Expose
    private String uDate;
    @SerializedName("u_ip")
    @Expose
    private String uIp;
    @SerializedName("u_reg_code")
    @Expose
    private String uRegCode;
    @SerializedName("u_reg_type")
    @Expose
    private String uRegType;
    @SerializedName("u_marital")
    @Expose
    public String uMarital;
    @SerializedName("u_children_have")
    @Expose
    public String uChildrenHave;
    @SerializedName("u_children_want")
    @Expose
    public String uChildrenWant;
    @SerializedName("u_church_attendance")
    @Expose
    public String uChurchAttendance;
    @SerializedName("u_denomination_other")
    @Expose
    public String uOtherReligion;

    /**
     * A method declared between fields changes nothing for Gson, which finds fields by reflection
     * regardless of where they sit in the source.
     */
    public String getuOtherReligion() {
        return uOtherReligion;
    }

    public void setuOtherReligion(String uOtherReligion) {
        this.uOtherReligion = uOtherReligion;
    }

    /**
     * Fields declared after methods are still ordinary instance fields; Java allows members in any
     * order and Gson binds them by annotation, not by position.
     */
    @SerializedName("u_last_activity")
    @Expose
    private String uLastActivity;
    @SerializedName("u_last_login")
    @Expose
    private String uLastLogin;
    @SerializedName("u_last_visit")
    @Expose
    private String uLastVisit;
    @SerializedName("u_sign")
    @Expose
    private String uSign;
    @SerializedName("u_facebook_id")
    @Expose
    private String uFacebookId;
    @SerializedName("u_relocate")
    @Expose
    public String uRelocate;
    @SerializedName("u_headline")
    @Expose
    private String uHeadline;
    @SerializedName("u_church_name")
    @Expose
    public Object uChurchName;
    @SerializedName("u_denomination")
    @Expose
    private String uDenomination;
    @SerializedName("u_church_raised_in")
    @Expose
    private String uChurchRaisedIn;
    @SerializedName("u_google_user_id")
    @Expose
    private Object uGoogleUserId;
    @SerializedName("u_facebook_user_id")
    @Expose
    private Object uFacebookUserId;
    @SerializedName("u_want_to_use_chat")
    @Expose
    private String uWantToUseChat;
    /**
     * A String, so limits compare as text unless parsed first: "10".compareTo("9") is negative
     * because '1' sorts before '9', while Integer.parseInt gives 10 greater than 9.
     */
    @SerializedName("u_daily_message_limit")
    @Expose
    private String uDailyMessageLimit;
    @SerializedName("u_hear_aboutus")
    @Expose
    private String uHearAboutus;
    @SerializedName("u_hear_aboutus_index")
    @Expose
    private String uHearAboutusIndex;
    @SerializedName("u_wishlist")
    @Expose
    private Object uWishlist;
    @SerializedName("u_favoritelist")
    @Expose
    private Object uFavoritelist;
    @SerializedName("u_blocklist")
    @Expose
    private Object uBlocklist;
    @SerializedName("u_i_viewed")
    @Expose
    private String uIViewed;
    @SerializedName("u_watching")
    @Expose
    private String uWatching;
    @SerializedName("u_hotlist")
    @Expose
    private Object uHotlist;
    @SerializedName("u_favoritecount")
    @Expose
    private String uFavoritecount;
    @SerializedName("u_hide_num_fav")
    @Expose
    private String uHideNumFav;
    @SerializedName("u_interests")
    @Expose
    private Object uInterests;
    @SerializedName("u_salary")
    @Expose
    private Object uSalary;
    @SerializedName("u_seeking")
    @Expose
    private String uSeeking;
    @SerializedName("u_dob_day_month")
    @Expose
    private String uDobDayMonth;
    @SerializedName("u_cell_phone")
    @Expose
    private Object uCellPhone;
    /**
     * Stored exactly as received; this class does not check or build the value, it only carries
     * it.
     */
    @SerializedName("u_main_image")
    @Expose
    private String uMainImage;
    @SerializedName("u_first_date")
    @Expose
    private Object uFirstDate;
    @SerializedName("u_website_id")
    @Expose
    private String uWebsiteId;
    @SerializedName("u_signed_out")
    @Expose
    private String uSignedOut;
    @SerializedName("u_allow_online")
    @Expose
    private String uAllowOnline;
    @SerializedName("u_email_invisible")
    @Expose
    private String uEmailInvisible;
    @SerializedName("u_age_from")
    @Expose
    private String uAgeFrom;
    @SerializedName("u_age_to")
    @Expose
    private String uAgeTo;
    @SerializedName("u_forum_date")
    @Expose
    private String uForumDate;
    @SerializedName("u_block_email_alert")
    @Expose
    private String uBlockEmailAlert;
    @SerializedName("u_cron_reminder_exclude")
    @Expose
    private String uCronReminderExclude;
    @SerializedName("u_imeem_code")
    @Expose
    private String uImeemCode;
    @SerializedName("u_send_me_other_email")
    @Expose
    private String uSendMeOtherEmail;
    @SerializedName("u_matchmaking_service")
    @Expose
    private String uMatchmakingService;
    @SerializedName("u_cron_incomplete_reg")
    @Expose
    private String uCronIncompleteReg;
    @SerializedName("u_cron_incomplete_reg_follow_up")
    @Expose
    private String uCronIncompleteRegFollowUp;
    @SerializedName("u_cron_inactive_reg_follow_up")
    @Expose
    private String uCronInactiveRegFollowUp;
    @SerializedName("u_cron_birthday_date")
    @Expose
    private String uCronBirthdayDate;
    @SerializedName("u_cron_reminder_date")
    @Expose
    private String uCronReminderDate;
    @SerializedName("u_reg_step")
    @Expose
    private String uRegStep;
    @SerializedName("u_display_forum_post_in_profile")
    @Expose
    private String uDisplayForumPostInProfile;
    @SerializedName("u_hide_premium_badge_in_profile")
    @Expose
    private String uHidePremiumBadgeInProfile;
    @SerializedName("u_premium_badge_in_profile")
    @Expose
    private String uPremiumBadgeInProfile;
    @SerializedName("u_img_name")
    @Expose
    private String uImgName;
    /**
     * Snake-case Java name, so its accessors are getU_edit_type and setU_edit_type, which sit far
     * below the other accessor pairs.
     */
    @SerializedName("u_edit_type")
    @Expose
    private String u_edit_type;
    @SerializedName("u_catholic_featured")
    @Expose
    private String uCatholicFeatured;
    @SerializedName("u_badff_featured")
    @Expose
    private String uBadffFeatured;
    @SerializedName("u_bcdff_featured")
    @Expose
    private String uBcdffFeatured;
    @SerializedName("u_show_in_bcdff")
    @Expose
    private String uShowInBcdff;
    @SerializedName("u_admin")
    @Expose
    private String uAdmin;
    @SerializedName("u_elevate_program_and_billing")
    @Expose
    private String uElevateProgramAndBilling;
    @SerializedName("u_at_login")
    @Expose
    private String uAtLogin;
    @SerializedName("u_payment_mode")
    @Expose
    private String uPaymentMode;
    @SerializedName("u_paypal_payer_id")
    @Expose
    private String uPaypalPayerId;
    @SerializedName("u_paypal_subscription_customer_id")
    @Expose
    private String uPaypalSubscriptionCustomerId;
    @SerializedName("u_block_status")
    @Expose
    private String uBlockStatus;
    @SerializedName("u_block_country")
    @Expose
    private String uBlockCountry;
    @SerializedName("u_block_outside_country")
    @Expose
    private String uBlockOutsideCountry;
    @SerializedName("u_block_not_looking")
    @Expose
    private String uBlockNotLooking;
    @SerializedName("u_block_allow_instant")
    @Expose
    private Object uBlockAllowInstant;
    @SerializedName("u_block_msg_size")
    @Expose
    private Object uBlockMsgSize;
    @SerializedName("u_block_allow_msg")
    @Expose
    private String uBlockAllowMsg;
    @SerializedName("u_block_gender")
    @Expose
    private Object uBlockGender;
    @SerializedName("u_block_notification_email")
    @Expose
    private String uBlockNotificationEmail;
    @SerializedName("u_block_notification_email_favorite")
    @Expose
    private String uBlockNotificationEmailFavorite;
    @SerializedName("u_block_without_photo")
    @Expose
    private String uBlockWithoutPhoto;
    @SerializedName("u_block_smoke")
    @Expose
    private String uBlockSmoke;
    @SerializedName("u_block_drink")
    @Expose
    private String uBlockDrink;
    @SerializedName("u_block_drugs")
    @Expose
    private Object uBlockDrugs;
    @SerializedName("u_block_age1")
    @Expose
    private String uBlockAge1;
    @SerializedName("u_block_age2")
    @Expose
    private String uBlockAge2;
    @SerializedName("u_block_timezone")
    @Expose
    private String uBlockTimezone;
    @SerializedName("u_favorites_user_online")
    @Expose
    private String uFavoritesUserOnline;
    @SerializedName("u_block_intimate")
    @Expose
    private Object uBlockIntimate;
    @SerializedName("u_ad_free_service_subscription")
    @Expose
    private String uAdFreeServiceSubscription;
    @SerializedName("u_payment_mode_device")
    @Expose
    private String uPaymentModeDevice;
    @SerializedName("u_weekly_newsletter_email")
    @Expose
    private String uWeeklyNewsletterEmail;
    @SerializedName("u_weekly_matches_email")
    @Expose
    private String uWeeklyMatchesEmail;
    @SerializedName("u_wink_email")
    @Expose
    private String uWinkEmail;
    /**
     * Held as text, so computing with it needs a parse, for example Integer.parseInt("34") gives
     * 34, while a missing key leaves null and Integer.parseInt(null) throws NumberFormatException.
     */
    @SerializedName("user_age")
    @Expose
    private String user_age;
    @SerializedName("conversation_date_time")
    @Expose
    private String conversationDateTime;
    @SerializedName("conversation_with")
    @Expose
    private String conversationWith;
    /**
     * Parsed from u_token like any other string field; the class only stores it and adds no
     * formatting or expiry handling.
     */
    @SerializedName("u_token")
    @Expose
    private String u_token;
    /**
     * Gson builds this nested value from the JSON object under error_msg using ErrorMsg's own
     * bindings; when the key is absent or null the field stays null, so getErrorMsg callers must
     * check for null before reading it.
     */
    @SerializedName("error_msg")
    @Expose
    private ErrorMsg errorMsg;

    /**
     * A boxed Integer, so an absent key leaves null and auto-unboxing to int throws
     * NullPointerException; Gson accepts 1, 1.0 or "1" here, but 1.5 or "yes" fails the whole
     * parse with JsonSyntaxException.
     */
    @SerializedName("show_ads")
    @Expose
    private Integer showAds;
    /**
     * Public and typed String, so a JSON true arrives as the text "true" and 1 arrives as "1"; any
     * check has to match the textual form that is actually sent.
     */
    @SerializedName("show_sensitive_popup")
    @Expose
    public String show_sensitive_popup;
    @SerializedName("ads_show_status")
    @Expose
    private String ads_show_status;
    @SerializedName("adfree_subscription_taken_status")
    @Expose
    private String adfreeSubscriptionTakenStatus;
    /**
     * A Java identifier cannot begin with a digit, so the Java name starts with u while the key
     * u_300_size_image keeps the digits.
     */
    @SerializedName("u_300_size_image")
    @Expose
    private String u300SizeImage;
    /**
     * Boxed like showAds, so null means the key was missing or null; the number is stored as given
     * with no unit conversion, and a fractional value such as 2.5 fails the parse.
     */
    @SerializedName("interstitial_ads_time")
    @Expose
    private Integer interstitial_ads_time;

    /**
     * A snake-case Java name that matches its key; getCode_id and setCode_id return and assign it
     * directly.
     */
    @SerializedName("code_id")
    @Expose
    private String code_id;
    @SerializedName("user_reset_password_no")
    @Expose
    private String userResetPasswordNo;

    public String getUserResetPasswordNo() {
        return userResetPasswordNo;
    }

    public void setUserResetPasswordNo(String userResetPasswordNo) {
        this.userResetPasswordNo = userResetPasswordNo;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public Integer getShowAds() {
        // Returns the boxed value as stored, null when the key was absent, so comparing it with ==
        // against an int unboxes and throws on null.
        return showAds;
    }

    public void setShowAds(Integer showAds) {
        this.showAds = showAds;
    }

    public String getAds_show_status() {
        return ads_show_status;
    }

    public void setAds_show_status(String ads_show_status) {
        this.ads_show_status = ads_show_status;
    }

    public String getShow_sensitive_popup() {
        return show_sensitive_popup;
    }

    public void setShow_sensitive_popup(String show_sensitive_popup) {
        this.show_sensitive_popup = show_sensitive_popup;
    }

    public String getAdfreeSubscriptionTakenStatus() {
        return adfreeSubscriptionTakenStatus;
    }

    public void setAdfreeSubscriptionTakenStatus(String adfreeSubscriptionTakenStatus) {
        this.adfreeSubscriptionTakenStatus = adfreeSubscriptionTakenStatus;
    }

    public String getU300SizeImage() {
        return u300SizeImage;
    }

    public void setU300SizeImage(String u300SizeImage) {
        this.u300SizeImage = u300SizeImage;
    }

    public Integer getInterstitial_ads_time() {
        // Callers that assign this to an int unbox it, which throws NullPointerException when the
        // payload lacked interstitial_ads_time.
        return interstitial_ads_time;
    }

    public void setInterstitial_ads_time(Integer interstitial_ads_time) {
        this.interstitial_ads_time = interstitial_ads_time;
    }

    public String getRewarded_ads_show_status() {
        return rewarded_ads_show_status;
    }

    public void setRewarded_ads_show_status(String rewarded_ads_show_status) {
        this.rewarded_ads_show_status = rewarded_ads_show_status;
    }

    /**
     * Declared after its accessors at the lines above; Java resolves the field by name regardless
     * of declaration order, and Gson binds it from rewarded_ads_show_status as usual.
     */
    @SerializedName("rewarded_ads_show_status")
    @Expose
    private String rewarded_ads_show_status;

    @SerializedName("show_payment_button")
    @Expose
    private String showPaymentButton;

    public String getShowPaymentButton() {
        return showPaymentButton;
    }

    public void setShowPaymentButton(String showPaymentButton) {
        this.showPaymentButton = showPaymentButton;
    }

    public String getU_token() {
        // Returns the stored reference as is; null means the response carried no u_token key or
        // carried JSON null.
        return u_token;
    }

    public void setU_token(String u_token) {
        this.u_token = u_token;
    }

    /**
     * @return The uId
     */
    public String getUId() {
        // Returns null when the payload had no u_id key, since the field is never initialised and
        // nothing fills it besides Gson and setUId.
        return uId;
    }

    /**
     * @param uId The u_id
     */
    public void setUId(String uId) {
        // Only assigns the field; the new value is what Gson writes under u_id if this instance is
        // serialized again.
        this.uId = uId;
    }

    /**
     * @return The uUsername
     */
    public String getUUsername() {
        return uUsername;
    }

    /**
     * @param uUsername The u_username
     */
    public void setUUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    /**
     * @return The uFname
     */
    public String getUFname() {
        return uFname;
    }

    /**
     * @param uFname The u_fname
     */
    public void setUFname(String uFname) {
        this.uFname = uFname;
    }

    /**
     * @return The uLname
     */
    public String getULname() {
        return uLname;
    }

    /**
     * @param uLname The u_lname
     */
    public void setULname(String uLname) {
        this.uLname = uLname;
    }

    /**
     * @return The uStatus
     */
    public String getUStatus() {
        return uStatus;
    }

    /**
     * @param uStatus The u_status
     */
    public void setUStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    /**
     * @return The uDescription
     */
    public Object getUDescription() {
        // Returns the raw Object Gson stored, which may be a String, Double, Boolean, ArrayList or
        // LinkedTreeMap, so the caller decides the type before casting.
        return uDescription;
    }

    /**
     * @param uDescription The u_description
     */
    public void setUDescription(Object uDescription) {
        // Accepts any object; when serializing, Gson writes it by its runtime type, so a Map
        // becomes a JSON object and a List becomes a JSON array under u_description.
        this.uDescription = uDescription;
    }

    /**
     * @return The uCityid
     */
    public String getUCityid() {
        return uCityid;
    }

    /**
     * @param uCityid The u_cityid
     */
    public void setUCityid(String uCityid) {
        this.uCityid = uCityid;
    }

    /**
     * @return The uFeatured
     */
    public String getUFeatured() {
        return uFeatured;
    }

    /**
     * @param uFeatured The u_featured
     */
    public void setUFeatured(String uFeatured) {
        this.uFeatured = uFeatured;
    }

    /**
     * @return The uDeleteStatus
     */
    public String getUDeleteStatus() {
        return uDeleteStatus;
    }

    /**
     * @param uDeleteStatus The u_delete_status
     */
    public void setUDeleteStatus(String uDeleteStatus) {
        this.uDeleteStatus = uDeleteStatus;
    }

    /**
     * @return The uDeactivatedBy
     */
    public String getUDeactivatedBy() {
        return uDeactivatedBy;
    }

    /**
     * @param uDeactivatedBy The u_deactivated_by
     */
    public void setUDeactivatedBy(String uDeactivatedBy) {
        this.uDeactivatedBy = uDeactivatedBy;
    }

    /**
     * @return The uReactivateAdmin
     */
    public Object getUReactivateAdmin() {
        // Typed Object, so the returned value's class depends on the JSON token, for example
        // Double for a number and String for text.
        return uReactivateAdmin;
    }

    /**
     * @param uReactivateAdmin The u_reactivate_admin
     */
    public void setUReactivateAdmin(Object uReactivateAdmin) {
        this.uReactivateAdmin = uReactivateAdmin;
    }

    /**
     * @return The uDeactivatedByAdmin
     */
    public String getUDeactivatedByAdmin() {
        return uDeactivatedByAdmin;
    }

    /**
     * @param uDeactivatedByAdmin The u_deactivated_by_admin
     */
    public void setUDeactivatedByAdmin(String uDeactivatedByAdmin) {
        this.uDeactivatedByAdmin = uDeactivatedByAdmin;
    }

    /**
     * @return The uFromFacebook
     */
    public String getUFromFacebook() {
        return uFromFacebook;
    }

    /**
     * @param uFromFacebook The u_from_facebook
     */
    public void setUFromFacebook(String uFromFacebook) {
        this.uFromFacebook = uFromFacebook;
    }

    /**
     * @return The uAuthorizePayerId
     */
    public String getUAuthorizePayerId() {
        return uAuthorizePayerId;
    }

    /**
     * @param uAuthorizePayerId The u_authorize_payer_id
     */
    public void setUAuthorizePayerId(String uAuthorizePayerId) {
        this.uAuthorizePayerId = uAuthorizePayerId;
    }

    /**
     * @return The uAuthorizeSubscriptionCustomerId
     */
    public String getUAuthorizeSubscriptionCustomerId() {
        return uAuthorizeSubscriptionCustomerId;
    }

    /**
     * @param uAuthorizeSubscriptionCustomerId The u_authorize_subscription_customer_id
     */
    public void setUAuthorizeSubscriptionCustomerId(String uAuthorizeSubscriptionCustomerId) {
        this.uAuthorizeSubscriptionCustomerId = uAuthorizeSubscriptionCustomerId;
    }

    /**
     * @return The uDeleteDatetime
     */
    public Object getUDeleteDatetime() {
        // Despite the name, this is not a date type: Gson gives a String for quoted text and a
        // Double for a bare number, and no conversion happens here.
        return uDeleteDatetime;
    }

    /**
     * @param uDeleteDatetime The u_delete_datetime
     */
    public void setUDeleteDatetime(Object uDeleteDatetime) {
        this.uDeleteDatetime = uDeleteDatetime;
    }

    /**
     * @return The uCity
     */
    public String getUCity() {
        // Returns only the value parsed from u_city; uCityid is filled from its own key, and
        // neither is derived from the other.
        return uCity;
    }

    /**
     * @param uCity The u_city
     */
    public void setUCity(String uCity) {
        this.uCity = uCity;
    }

    /**
     * @return The uTrueCountry
     */
    public String getUTrueCountry() {
        return uTrueCountry;
    }

    /**
     * @param uTrueCountry The u_true_country
     */
    public void setUTrueCountry(String uTrueCountry) {
        this.uTrueCountry = uTrueCountry;
    }

    /**
     * @return The uPostalcode
     */
    public String getUPostalcode() {
        // Separate from uTempPostalcode; each getter returns only the value from its own key.
        return uPostalcode;
    }

    /**
     * @param uPostalcode The u_postalcode
     */
    public void setUPostalcode(String uPostalcode) {
        this.uPostalcode = uPostalcode;
    }

    /**
     * @return The uTempPostalcode
     */
    public String getUTempPostalcode() {
        return uTempPostalcode;
    }

    /**
     * @param uTempPostalcode The u_temp_postalcode
     */
    public void setUTempPostalcode(String uTempPostalcode) {
        this.uTempPostalcode = uTempPostalcode;
    }

    /**
     * @return The uProfession
     */
    public Object getUProfession() {
        // Returns the same public field that callers can also read directly, so both paths always
        // agree.
        return uProfession;
    }

    /**
     * @param uProfession The u_profession
     */
    public void setUProfession(Object uProfession) {
        this.uProfession = uProfession;
    }

    /**
     * @return The uLookingFor
     */
    public String getULookingFor() {
        return uLookingFor;
    }

    /**
     * @param uLookingFor The u_looking_for
     */
    public void setULookingFor(String uLookingFor) {
        this.uLookingFor = uLookingFor;
    }

    /**
     * @return The uGender
     */
    public String getUGender() {
        return uGender;
    }

    /**
     * @param uGender The u_gender
     */
    public void setUGender(String uGender) {
        this.uGender = uGender;
    }

    /**
     * @return The countryName
     */
    public String getCountryName() {
        // Returns the value from the country_name key, independent of uCountry and uTrueCountry.
        return countryName;
    }

    /**
     * @param countryName The country_name
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * @return The uReligion
     */
    public String getUReligion() {
        return uReligion;
    }

    /**
     * @param uReligion The u_religion
     */
    public void setUReligion(String uReligion) {
        this.uReligion = uReligion;
    }

    /**
     * @return The uDenomination
     */
    public String getUDenomination() {
        return uDenomination;
    }

    /**
     * @param uDenomination The u_denomination
     */
    public void setUDenomination(String uDenomination) {
        this.uDenomination = uDenomination;
    }

    /**
     * @return The uEthnicity
     */
    public String getUEthnicity() {
        return uEthnicity;
    }

    /**
     * @param uEthnicity The u_ethnicity
     */
    public void setUEthnicity(String uEthnicity) {
        this.uEthnicity = uEthnicity;
    }

    /**
     * @return The uEmail
     */
    public String getUEmail() {
        return uEmail;
    }

    /**
     * @param uEmail The u_email
     */
    public void setUEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    /**
     * @return The uPassword
     */
    public String getUPassword() {
        return uPassword;
    }

    /**
     * @param uPassword The u_password
     */
    public void setUPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    /**
     * @return The uDate
     */
    public String getUDate() {
        return uDate;
    }

    /**
     * @param uDate The u_date
     */
    public void setUDate(String uDate) {
        this.uDate = uDate;
    }

    /**
     * @return The uIp
     */
    public String getUIp() {
        return uIp;
    }

    /**
     * @param uIp The u_ip
     */
    public void setUIp(String uIp) {
        this.uIp = uIp;
    }

    /**
     * @return The uRegCode
     */
    public String getURegCode() {
        return uRegCode;
    }

    /**
     * @param uRegCode The u_reg_code
     */
    public void setURegCode(String uRegCode) {
        this.uRegCode = uRegCode;
    }

    /**
     * @return The uRegType
     */
    public String getURegType() {
        return uRegType;
    }

    /**
     * @param uRegType The u_reg_type
     */
    public void setURegType(String uRegType) {
        this.uRegType = uRegType;
    }

    /**
     * @return The uLastActivity
     */
    public String getULastActivity() {
        return uLastActivity;
    }

    /**
     * @param uLastActivity The u_last_activity
     */
    public void setULastActivity(String uLastActivity) {
        this.uLastActivity = uLastActivity;
    }

    /**
     * @return The uLastLogin
     */
    public String getULastLogin() {
        return uLastLogin;
    }

    /**
     * @param uLastLogin The u_last_login
     */
    public void setULastLogin(String uLastLogin) {
        this.uLastLogin = uLastLogin;
    }

    /**
     * @return The uLastVisit
     */
    public String getULastVisit() {
        return uLastVisit;
    }

    /**
     * @param uLastVisit The u_last_visit
     */
    public void setULastVisit(String uLastVisit) {
        this.uLastVisit = uLastVisit;
    }

    /**
     * @return The uSign
     */
    public String getUSign() {
        return uSign;
    }

    /**
     * @param uSign The u_sign
     */
    public void setUSign(String uSign) {
        this.uSign = uSign;
    }

    /**
     * @return The uFacebookId
     */
    public String getUFacebookId() {
        return uFacebookId;
    }

    /**
     * @param uFacebookId The u_facebook_id
     */
    public void setUFacebookId(String uFacebookId) {
        this.uFacebookId = uFacebookId;
    }

    /**
     * @return The uHeadline
     */
    public String getUHeadline() {
        return uHeadline;
    }

    /**
     * @param uHeadline The u_headline
     */
    public void setUHeadline(String uHeadline) {
        this.uHeadline = uHeadline;
    }

    /**
     * @return The uChurchRaisedIn
     */
    public String getUChurchRaisedIn() {
        return uChurchRaisedIn;
    }

    /**
     * @param uChurchRaisedIn The u_church_raised_in
     */
    public void setUChurchRaisedIn(String uChurchRaisedIn) {
        this.uChurchRaisedIn = uChurchRaisedIn;
    }

    /**
     * @return The uGoogleUserId
     */
    public Object getUGoogleUserId() {
        return uGoogleUserId;
    }

    /**
     * @param uGoogleUserId The u_google_user_id
     */
    public void setUGoogleUserId(Object uGoogleUserId) {
        this.uGoogleUserId = uGoogleUserId;
    }

    /**
     * @return The uFacebookUserId
     */
    public Object getUFacebookUserId() {
        return uFacebookUserId;
    }

    /**
     * @param uFacebookUserId The u_facebook_user_id
     */
    public void setUFacebookUserId(Object uFacebookUserId) {
        this.uFacebookUserId = uFacebookUserId;
    }

    /**
     * @return The uWantToUseChat
     */
    public String getUWantToUseChat() {
        return uWantToUseChat;
    }

    /**
     * @param uWantToUseChat The u_want_to_use_chat
     */
    public void setUWantToUseChat(String uWantToUseChat) {
        this.uWantToUseChat = uWantToUseChat;
    }

    /**
     * @return The uDailyMessageLimit
     */
    public String getUDailyMessageLimit() {
        // Returns the raw text, so a daily limit of 20 comes back as "20" and must be parsed
        // before any comparison with a count.
        return uDailyMessageLimit;
    }

    /**
     * @param uDailyMessageLimit The u_daily_message_limit
     */
    public void setUDailyMessageLimit(String uDailyMessageLimit) {
        this.uDailyMessageLimit = uDailyMessageLimit;
    }

    /**
     * @return The uHearAboutus
     */
    public String getUHearAboutus() {
        return uHearAboutus;
    }

    /**
     * @param uHearAboutus The u_hear_aboutus
     */
    public void setUHearAboutus(String uHearAboutus) {
        this.uHearAboutus = uHearAboutus;
    }

    /**
     * @return The uHearAboutusIndex
     */
    public String getUHearAboutusIndex() {
        return uHearAboutusIndex;
    }

    /**
     * @param uHearAboutusIndex The u_hear_aboutus_index
     */
    public void setUHearAboutusIndex(String uHearAboutusIndex) {
        this.uHearAboutusIndex = uHearAboutusIndex;
    }

    /**
     * @return The uWishlist
     */
    public Object getUWishlist() {
        // Returns the stored reference, so when Gson built a List or Map here, changes made to the
        // returned object alter this instance's state as well.
        return uWishlist;
    }

    /**
     * @param uWishlist The u_wishlist
     */
    public void setUWishlist(Object uWishlist) {
        this.uWishlist = uWishlist;
    }

    /**
     * @return The uFavoritelist
     */
    public Object getUFavoritelist() {
        return uFavoritelist;
    }

    /**
     * @param uFavoritelist The u_favoritelist
     */
    public void setUFavoritelist(Object uFavoritelist) {
        this.uFavoritelist = uFavoritelist;
    }

    /**
     * @return The uBlocklist
     */
    public Object getUBlocklist() {
        return uBlocklist;
    }

    /**
     * @param uBlocklist The u_blocklist
     */
    public void setUBlocklist(Object uBlocklist) {
        this.uBlocklist = uBlocklist;
    }

    /**
     * @return The uIViewed
     */
    public String getUIViewed() {
        return uIViewed;
    }

    /**
     * @param uIViewed The u_i_viewed
     */
    public void setUIViewed(String uIViewed) {
        this.uIViewed = uIViewed;
    }

    /**
     * @return The uWatching
     */
    public String getUWatching() {
        return uWatching;
    }

    /**
     * @param uWatching The u_watching
     */
    public void setUWatching(String uWatching) {
        this.uWatching = uWatching;
    }

    /**
     * @return The uHotlist
     */
    public Object getUHotlist() {
        return uHotlist;
    }

    /**
     * @param uHotlist The u_hotlist
     */
    public void setUHotlist(Object uHotlist) {
        this.uHotlist = uHotlist;
    }

    /**
     * @return The uFavoritecount
     */
    public String getUFavoritecount() {
        // Returns text such as "7", not a number; null when the key was missing.
        return uFavoritecount;
    }

    /**
     * @param uFavoritecount The u_favoritecount
     */
    public void setUFavoritecount(String uFavoritecount) {
        this.uFavoritecount = uFavoritecount;
    }

    /**
     * @return The uHideNumFav
     */
    public String getUHideNumFav() {
        return uHideNumFav;
    }

    /**
     * @param uHideNumFav The u_hide_num_fav
     */
    public void setUHideNumFav(String uHideNumFav) {
        this.uHideNumFav = uHideNumFav;
    }

    /**
     * @return The uInterests
     */
    public Object getUInterests() {
        return uInterests;
    }

    /**
     * @param uInterests The u_interests
     */
    public void setUInterests(Object uInterests) {
        this.uInterests = uInterests;
    }

    /**
     * @return The uSalary
     */
    public Object getUSalary() {
        // Returns whatever Gson chose for the token: a JSON number such as 50000 comes back as
        // Double 50000.0.
        return uSalary;
    }

    /**
     * @param uSalary The u_salary
     */
    public void setUSalary(Object uSalary) {
        this.uSalary = uSalary;
    }

    public String getUSeeking() {
        // Returns the value from u_seeking, distinct from uLookingFor, which has its own key and
        // accessors.
        return uSeeking;
    }

    public void setUSeeking(String uSeeking) {
        this.uSeeking = uSeeking;
    }

    public String getUDobDayMonth() {
        // Parsed from its own key u_dob_day_month; it is not computed from uDob, so the two can
        // disagree.
        return uDobDayMonth;
    }

    public void setUDobDayMonth(String uDobDayMonth) {
        this.uDobDayMonth = uDobDayMonth;
    }

    public String getUMainImage() {
        return uMainImage;
    }

    public void setUMainImage(String uMainImage) {
        this.uMainImage = uMainImage;
    }

    public Object getUFirstDate() {
        // Typed Object, so callers must inspect the runtime class; a JSON null gives null.
        return uFirstDate;
    }

    public void setUFirstDate(Object uFirstDate) {
        this.uFirstDate = uFirstDate;
    }

    public String getUWebsiteId() {
        return uWebsiteId;
    }

    public void setUWebsiteId(String uWebsiteId) {
        this.uWebsiteId = uWebsiteId;
    }

    public String getUSignedOut() {
        return uSignedOut;
    }

    public void setUSignedOut(String uSignedOut) {
        this.uSignedOut = uSignedOut;
    }

    public String getUState() {
        // Reads the public uState field, the same value direct field access gives.
        return uState;
    }

    public void setUState(String uState) {
        this.uState = uState;
    }

    public String getUCountry() {
        return uCountry;
    }

    public void setUCountry(String uCountry) {
        this.uCountry = uCountry;
    }

    public String getUDenominationIndex() {
        return uDenominationIndex;
    }

    public void setUDenominationIndex(String uDenominationIndex) {
        this.uDenominationIndex = uDenominationIndex;
    }

    public String getUBodyType() {
        return uBodyType;
    }

    public void setUBodyType(String uBodyType) {
        this.uBodyType = uBodyType;
    }

    public String getUSmoke() {
        return uSmoke;
    }

    public void setUSmoke(String uSmoke) {
        this.uSmoke = uSmoke;
    }

    public String getUDrink() {
        return uDrink;
    }

    public void setUDrink(String uDrink) {
        this.uDrink = uDrink;
    }

    public String getUDrugs() {
        return uDrugs;
    }

    public void setUDrugs(String uDrugs) {
        this.uDrugs = uDrugs;
    }

    public String getUHairColor() {
        return uHairColor;
    }

    public void setUHairColor(String uHairColor) {
        this.uHairColor = uHairColor;
    }

    public String getUEyeColor() {
        return uEyeColor;
    }

    public void setUEyeColor(String uEyeColor) {
        this.uEyeColor = uEyeColor;
    }

    public String getUHeight() {
        // Returns the text form; a JSON number 5.9 arrives as "5.9", and parsing it needs
        // Double.parseDouble rather than Integer.parseInt.
        return uHeight;
    }

    public void setUHeight(String uHeight) {
        this.uHeight = uHeight;
    }

    public String getUDob() {
        return uDob;
    }

    public void setUDob(String uDob) {
        this.uDob = uDob;
    }

    public String getUEduLevel() {
        return uEduLevel;
    }

    public void setUEduLevel(String uEduLevel) {
        this.uEduLevel = uEduLevel;
    }

    public String getUMarital() {
        return uMarital;
    }

    public void setUMarital(String uMarital) {
        this.uMarital = uMarital;
    }

    public String getUChildrenHave() {
        return uChildrenHave;
    }

    public void setUChildrenHave(String uChildrenHave) {
        this.uChildrenHave = uChildrenHave;
    }

    public String getUChildrenWant() {
        return uChildrenWant;
    }

    public void setUChildrenWant(String uChildrenWant) {
        this.uChildrenWant = uChildrenWant;
    }

    public String getUChurchAttendance() {
        return uChurchAttendance;
    }

    public void setUChurchAttendance(String uChurchAttendance) {
        this.uChurchAttendance = uChurchAttendance;
    }

    public Object getUChurchName() {
        // Reads the public Object field, so the result may be any of Gson's default types for the
        // JSON token.
        return uChurchName;
    }

    public void setUChurchName(Object uChurchName) {
        this.uChurchName = uChurchName;
    }

    public String getURelocate() {
        return uRelocate;
    }

    public void setURelocate(String uRelocate) {
        this.uRelocate = uRelocate;
    }

    public String getUMatchmakingService() {
        return uMatchmakingService;
    }

    public void setUMatchmakingService(String uMatchmakingService) {
        this.uMatchmakingService = uMatchmakingService;
    }

    public String getUBcdffFeatured() {
        return uBcdffFeatured;
    }

    public void setUBcdffFeatured(String uBcdffFeatured) {
        this.uBcdffFeatured = uBcdffFeatured;
    }

    public String getUAtLogin() {
        return uAtLogin;
    }

    public void setUAtLogin(String uAtLogin) {
        this.uAtLogin = uAtLogin;
    }

    public String getUFavoritesUserOnline() {
        return uFavoritesUserOnline;
    }

    public void setUFavoritesUserOnline(String uFavoritesUserOnline) {
        this.uFavoritesUserOnline = uFavoritesUserOnline;
    }

    public String getUAdFreeServiceSubscription() {
        return uAdFreeServiceSubscription;
    }

    public void setUAdFreeServiceSubscription(String uAdFreeServiceSubscription) {
        this.uAdFreeServiceSubscription = uAdFreeServiceSubscription;
    }

    public String getUPaymentModeDevice() {
        return uPaymentModeDevice;
    }

    public void setUPaymentModeDevice(String uPaymentModeDevice) {
        this.uPaymentModeDevice = uPaymentModeDevice;
    }

    public String getUWeeklyNewsletterEmail() {
        return uWeeklyNewsletterEmail;
    }

    public void setUWeeklyNewsletterEmail(String uWeeklyNewsletterEmail) {
        this.uWeeklyNewsletterEmail = uWeeklyNewsletterEmail;
    }

    public String getUWeeklyMatchesEmail() {
        return uWeeklyMatchesEmail;
    }

    public void setUWeeklyMatchesEmail(String uWeeklyMatchesEmail) {
        this.uWeeklyMatchesEmail = uWeeklyMatchesEmail;
    }

    public String getUWinkEmail() {
        return uWinkEmail;
    }

    public void setUWinkEmail(String uWinkEmail) {
        this.uWinkEmail = uWinkEmail;
    }

    public Object getUCellPhone() {
        // Typed Object, so a phone value sent as a bare JSON number becomes a Double, and
        // Double.toString(5551234567.0) gives "5.551234567E9" rather than the digits sent.
        return uCellPhone;
    }

    public void setUCellPhone(Object uCellPhone) {
        this.uCellPhone = uCellPhone;
    }

    public String getUAllowOnline() {
        return uAllowOnline;
    }

    public void setUAllowOnline(String uAllowOnline) {
        this.uAllowOnline = uAllowOnline;
    }

    public String getUEmailInvisible() {
        return uEmailInvisible;
    }

    public void setUEmailInvisible(String uEmailInvisible) {
        this.uEmailInvisible = uEmailInvisible;
    }

    public String getUPremiumBadgeInProfile() {
        return uPremiumBadgeInProfile;
    }

    public void setUPremiumBadgeInProfile(String uPremiumBadgeInProfile) {
        this.uPremiumBadgeInProfile = uPremiumBadgeInProfile;
    }

    public String getUAgeFrom() {
        // Returns the lower bound as text; turning "25" into a number is left to the caller.
        return uAgeFrom;
    }

    public void setUAgeFrom(String uAgeFrom) {
        this.uAgeFrom = uAgeFrom;
    }

    public String getUAgeTo() {
        // Returns the upper bound as text; nothing here ensures it is at least getUAgeFrom.
        return uAgeTo;
    }

    public void setUAgeTo(String uAgeTo) {
        this.uAgeTo = uAgeTo;
    }

    public String getUForumDate() {
        return uForumDate;
    }

    public void setUForumDate(String uForumDate) {
        this.uForumDate = uForumDate;
    }

    public String getUImeemCode() {
        return uImeemCode;
    }

    public void setUImeemCode(String uImeemCode) {
        this.uImeemCode = uImeemCode;
    }

    public String getUSendMeOtherEmail() {
        return uSendMeOtherEmail;
    }

    public void setUSendMeOtherEmail(String uSendMeOtherEmail) {
        this.uSendMeOtherEmail = uSendMeOtherEmail;
    }

    public String getUCronIncompleteReg() {
        return uCronIncompleteReg;
    }

    public void setUCronIncompleteReg(String uCronIncompleteReg) {
        this.uCronIncompleteReg = uCronIncompleteReg;
    }

    public String getUCronIncompleteRegFollowUp() {
        return uCronIncompleteRegFollowUp;
    }

    public void setUCronIncompleteRegFollowUp(String uCronIncompleteRegFollowUp) {
        this.uCronIncompleteRegFollowUp = uCronIncompleteRegFollowUp;
    }

    public String getUCronInactiveRegFollowUp() {
        return uCronInactiveRegFollowUp;
    }

    public void setUCronInactiveRegFollowUp(String uCronInactiveRegFollowUp) {
        this.uCronInactiveRegFollowUp = uCronInactiveRegFollowUp;
    }

    public String getUCronBirthdayDate() {
        return uCronBirthdayDate;
    }

    public void setUCronBirthdayDate(String uCronBirthdayDate) {
        this.uCronBirthdayDate = uCronBirthdayDate;
    }

    public String getUCronReminderDate() {
        return uCronReminderDate;
    }

    public void setUCronReminderDate(String uCronReminderDate) {
        this.uCronReminderDate = uCronReminderDate;
    }

    public String getURegStep() {
        // Returns a string step marker; comparing steps numerically needs a parse, since "10"
        // sorts before "9" as text.
        return uRegStep;
    }

    public void setURegStep(String uRegStep) {
        this.uRegStep = uRegStep;
    }

    public String getUDisplayForumPostInProfile() {
        return uDisplayForumPostInProfile;
    }

    public void setUDisplayForumPostInProfile(String uDisplayForumPostInProfile) {
        this.uDisplayForumPostInProfile = uDisplayForumPostInProfile;
    }

    public String getUHidePremiumBadgeInProfile() {
        return uHidePremiumBadgeInProfile;
    }

    public void setUHidePremiumBadgeInProfile(String uHidePremiumBadgeInProfile) {
        this.uHidePremiumBadgeInProfile = uHidePremiumBadgeInProfile;
    }

    public String getUImgName() {
        return uImgName;
    }

    public void setUImgName(String uImgName) {
        this.uImgName = uImgName;
    }

    public String getUCronReminderExclude() {
        return uCronReminderExclude;
    }

    public void setUCronReminderExclude(String uCronReminderExclude) {
        this.uCronReminderExclude = uCronReminderExclude;
    }

    public String getUBadffFeatured() {
        return uBadffFeatured;
    }

    public void setUBadffFeatured(String uBadffFeatured) {
        this.uBadffFeatured = uBadffFeatured;
    }

    public String getUCatholicFeatured() {
        return uCatholicFeatured;
    }

    public void setUCatholicFeatured(String uCatholicFeatured) {
        this.uCatholicFeatured = uCatholicFeatured;
    }

    public String getUShowInBcdff() {
        return uShowInBcdff;
    }

    public void setUShowInBcdff(String uShowInBcdff) {
        this.uShowInBcdff = uShowInBcdff;
    }

    public String getUAdmin() {
        return uAdmin;
    }

    public void setUAdmin(String uAdmin) {
        this.uAdmin = uAdmin;
    }

    public String getUElevateProgramAndBilling() {
        return uElevateProgramAndBilling;
    }

    public void setUElevateProgramAndBilling(String uElevateProgramAndBilling) {
        this.uElevateProgramAndBilling = uElevateProgramAndBilling;
    }

    public String getUPaymentMode() {
        return uPaymentMode;
    }

    public void setUPaymentMode(String uPaymentMode) {
        this.uPaymentMode = uPaymentMode;
    }

    public String getUPaypalPayerId() {
        return uPaypalPayerId;
    }

    public void setUPaypalPayerId(String uPaypalPayerId) {
        this.uPaypalPayerId = uPaypalPayerId;
    }

    public String getUPaypalSubscriptionCustomerId() {
        return uPaypalSubscriptionCustomerId;
    }

    public void setUPaypalSubscriptionCustomerId(String uPaypalSubscriptionCustomerId) {
        this.uPaypalSubscriptionCustomerId = uPaypalSubscriptionCustomerId;
    }

    public String getUBlockStatus() {
        return uBlockStatus;
    }

    public void setUBlockStatus(String uBlockStatus) {
        this.uBlockStatus = uBlockStatus;
    }

    public String getUBlockCountry() {
        return uBlockCountry;
    }

    public void setUBlockCountry(String uBlockCountry) {
        this.uBlockCountry = uBlockCountry;
    }

    public String getUBlockOutsideCountry() {
        return uBlockOutsideCountry;
    }

    public void setUBlockOutsideCountry(String uBlockOutsideCountry) {
        this.uBlockOutsideCountry = uBlockOutsideCountry;
    }

    public String getUBlockNotLooking() {
        return uBlockNotLooking;
    }

    public void setUBlockNotLooking(String uBlockNotLooking) {
        this.uBlockNotLooking = uBlockNotLooking;
    }

    public Object getUBlockAllowInstant() {
        // Typed Object, so a JSON true arrives as Boolean.TRUE and a quoted "1" as String "1";
        // callers must handle both forms if the sender mixes them.
        return uBlockAllowInstant;
    }

    public void setUBlockAllowInstant(Object uBlockAllowInstant) {
        this.uBlockAllowInstant = uBlockAllowInstant;
    }

    public Object getUBlockMsgSize() {
        return uBlockMsgSize;
    }

    public void setUBlockMsgSize(Object uBlockMsgSize) {
        this.uBlockMsgSize = uBlockMsgSize;
    }

    public String getUBlockAllowMsg() {
        return uBlockAllowMsg;
    }

    public void setUBlockAllowMsg(String uBlockAllowMsg) {
        this.uBlockAllowMsg = uBlockAllowMsg;
    }

    public Object getUBlockGender() {
        return uBlockGender;
    }

    public void setUBlockGender(Object uBlockGender) {
        this.uBlockGender = uBlockGender;
    }

    public String getUBlockNotificationEmail() {
        return uBlockNotificationEmail;
    }

    public void setUBlockNotificationEmail(String uBlockNotificationEmail) {
        this.uBlockNotificationEmail = uBlockNotificationEmail;
    }

    public String getUBlockNotificationEmailFavorite() {
        return uBlockNotificationEmailFavorite;
    }

    public void setUBlockNotificationEmailFavorite(String uBlockNotificationEmailFavorite) {
        this.uBlockNotificationEmailFavorite = uBlockNotificationEmailFavorite;
    }

    public String getUBlockWithoutPhoto() {
        return uBlockWithoutPhoto;
    }

    public void setUBlockWithoutPhoto(String uBlockWithoutPhoto) {
        this.uBlockWithoutPhoto = uBlockWithoutPhoto;
    }

    public String getUBlockSmoke() {
        return uBlockSmoke;
    }

    public void setUBlockSmoke(String uBlockSmoke) {
        this.uBlockSmoke = uBlockSmoke;
    }

    public String getUBlockDrink() {
        return uBlockDrink;
    }

    public void setUBlockDrink(String uBlockDrink) {
        this.uBlockDrink = uBlockDrink;
    }

    public Object getUBlockDrugs() {
        return uBlockDrugs;
    }

    public void setUBlockDrugs(Object uBlockDrugs) {
        this.uBlockDrugs = uBlockDrugs;
    }

    public String getUBlockAge1() {
        // Returns the text from u_block_age1 as sent.
        return uBlockAge1;
    }

    public void setUBlockAge1(String uBlockAge1) {
        this.uBlockAge1 = uBlockAge1;
    }

    public String getUBlockAge2() {
        // Returns the text from u_block_age2; its relation to uBlockAge1 is not checked here.
        return uBlockAge2;
    }

    public void setUBlockAge2(String uBlockAge2) {
        this.uBlockAge2 = uBlockAge2;
    }

    public String getUBlockTimezone() {
        return uBlockTimezone;
    }

    public void setUBlockTimezone(String uBlockTimezone) {
        this.uBlockTimezone = uBlockTimezone;
    }

    public Object getUBlockIntimate() {
        return uBlockIntimate;
    }

    public void setUBlockIntimate(Object uBlockIntimate) {
        this.uBlockIntimate = uBlockIntimate;
    }

    public String getUBlockEmailAlert() {
        return uBlockEmailAlert;
    }

    public void setUBlockEmailAlert(String uBlockEmailAlert) {
        this.uBlockEmailAlert = uBlockEmailAlert;
    }

    public String getUser_age() {
        // Returns the age as text, for example "34", null when user_age was missing.
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getSaleStatus() {
        // Reads a field declared further down; the accessor compiles regardless of that order.
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getSaleDescription() {
        return saleDescription;
    }

    public void setSaleDescription(String saleDescription) {
        this.saleDescription = saleDescription;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    /**
     * The key is camelCase, unlike most keys in this class, and Gson matching is case-sensitive,
     * so a payload key sale_status or SaleStatus would not fill this field.
     */
    @SerializedName("saleStatus")
    @Expose
    private String saleStatus;

    @SerializedName("saleDescription")
    @Expose
    private String saleDescription;


    /**
     * Bound to sales_id; the Java name follows the key, not the spelling of saleStatus and
     * saleDescription.
     */
    @SerializedName("sales_id")
    @Expose
    private String salesId;


    /**
     * @param u_edit_type The u_edit_type
     */
    public void setU_edit_type(String u_edit_type) {
        // Assigns the snake-case field; its getter getU_edit_type appears further down.
        this.u_edit_type = u_edit_type;
    }

    public ErrorMsg getErrorMsg() {
        // Returns null when the payload had no error_msg object, so callers must check before
        // calling into the result.
        return errorMsg;
    }

    /**
     * @param errorMsg The error_msg
     */
    public void setErrorMsg(ErrorMsg errorMsg) {
        // Replacing the value here changes what Gson writes under error_msg if the object is
        // serialized again.
        this.errorMsg = errorMsg;
    }

    public String getU_edit_type() {
        // Pairs with setU_edit_type above; both act on the same private field.
        return u_edit_type;
    }

    public String getConversationDateTime() {
        // Held as plain text; no date parsing or time-zone handling happens in this class.
        return conversationDateTime;
    }

    public void setConversationDateTime(String conversationDateTime) {
        this.conversationDateTime = conversationDateTime;
    }

    public String getConversationWith() {
        return conversationWith;
    }

    public void setConversationWith(String conversationWith) {
        this.conversationWith = conversationWith;
    }

    public String getOnlineTodayGender() {
        // Reads a field declared just below; Java permits the forward reference inside a method
        // body.
        return onlineTodayGender;
    }

    public void setOnlineTodayGender(String onlineTodayGender) {
        this.onlineTodayGender = onlineTodayGender;
    }

    @Expose
    @SerializedName("online_today_gender")
    private String onlineTodayGender;

    public String getLastPageVisited() {
        return lastPageVisited;
    }

    public void setLastPageVisited(String lastPageVisited) {
        this.lastPageVisited = lastPageVisited;
    }

    /**
     * Parsed from last_page_visited as text and otherwise untouched by this class.
     */
    @Expose
    @SerializedName("last_page_visited")
    private String lastPageVisited;

    public String getIsEncrptPassword() {
        // Returns the flag as text, so a caller testing it has to compare strings, for example
        // "1".equals(value), which also returns false without throwing when the value is null.
        return isEncrptPassword;
    }

    public void setIsEncrptPassword(String isEncrptPassword) {
        this.isEncrptPassword = isEncrptPassword;
    }

    /**
     * A String, not a boolean, so JSON true arrives as "true" and 1 as "1"; checks must match
     * whichever text form the sender uses.
     */
    @Expose
    @SerializedName("is_encrpt_password")
    private String isEncrptPassword;
}
