/*
 * Holds one user record as read from or written to JSON with Gson, which matches each JSON key to
 * the field whose @SerializedName carries that key and fills the field by reflection rather than
 * through the setters. Every field is public and also has a plain getter and setter. No accessor
 * validates, converts or copies anything. Nearly all values, including dates, counts, flags and
 * IDs, stay as the text the JSON held, so callers parse them where needed. A few fields typed
 * Integer or Object get Gson's numeric or generic handling instead, and those typing choices
 * decide what a parse accepts.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use Java's implicit no-arg constructor. Every
 * field starts null, and any key missing from the JSON leaves its field null after parsing.
 */
public class Userinfo {
    /**
     * The ID is kept as a String, so compare two IDs with equals, not ==. If the JSON sends a
     * number such as 42, Gson's String handling stores the text "42" rather than failing.
     */
    @Expose
    @SerializedName("u_id")
    public String uId;
    @Expose
    @SerializedName("u_username")
    public String uUsername;
    /**
     * Typed Integer, unlike most fields here. Gson accepts a JSON number or a numeric string such
     * as "34" and stores 34. A value like "abc" or 34.5 makes the whole parse fail with a
     * JsonSyntaxException. JSON null gives null, which throws NullPointerException if unboxed into
     * an int.
     */
    @Expose
    @SerializedName("u_age")
    public Integer uAge;
    @Expose
    @SerializedName("u_gender")
    public String uGender;
    @Expose
    @SerializedName("u_city")
    public String uCity;
    @Expose
    @SerializedName("u_state")
    public String uState;
    @Expose
    @SerializedName("u_country")
    public String uCountry;
    /**
     * Kept as text even though it holds an identifier. A JSON number like 1203 arrives as the
     * String "1203", and a JSON object or array here would make the parse fail.
     */
    @Expose
    @SerializedName("u_cityid")
    public String uCityid;
    /**
     * As a String, a code such as "02134" keeps its leading zero, which an int would drop to 2134.
     * Codes with letters and spaces are stored unchanged.
     */
    @Expose
    @SerializedName("u_postalcode")
    public String uPostalcode;
    /**
     * Sits beside uPostalcode as a separate value. Nothing in this class keeps the two in step, so
     * writing one never changes the other.
     */
    @Expose
    @SerializedName("u_temp_postalcode")
    public String uTempPostalcode;
    @Expose
    @SerializedName("u_true_country")
    public String uTrueCountry;
    /**
     * The birth date is plain text with no parsing here. Any format check or age calculation is up
     * to the caller, and a malformed value is stored without complaint.
     */
    @Expose
    @SerializedName("u_dob")
    public String uDob;
    /**
     * Stored on its own and not derived from uDob inside this class. Setting uDob leaves this
     * field as it was, so a caller that changes one must update the other.
     */
    @Expose
    @SerializedName("u_dob_day_month")
    public String uDobDayMonth;
    /**
     * The age bounds are Strings while uAge is an Integer. A range test needs parsing first, and
     * Integer.parseInt on an empty or null value throws.
     */
    @Expose
    @SerializedName("u_age_from")
    public String uAgeFrom;
    @Expose
    @SerializedName("u_age_to")
    public String uAgeTo;
    @Expose
    @SerializedName("u_looking_for")
    public String uLookingFor;
    @Expose
    @SerializedName("u_sign")
    public String uSign;
    @Expose
    @SerializedName("u_relocate")
    public String uRelocate;
    @Expose
    @SerializedName("u_headline")
    public String uHeadline;
    @Expose
    @SerializedName("u_description")
    public String uDescription;
    @Expose
    @SerializedName("u_email")
    public String uEmail;
    @Expose
    @SerializedName("u_email_invisible")
    public String uEmailInvisible;
    @Expose
    @SerializedName("u_marital")
    public String uMarital;
    @Expose
    @SerializedName("u_religion")
    public String uReligion;
    @Expose
    @SerializedName("u_denomination_index")
    public String uDenominationIndex;
    @Expose
    @SerializedName("u_denomination")
    public String uDenomination;
    @Expose
    @SerializedName("u_body_type")
    public String uBodyType;
    @Expose
    @SerializedName("u_height")
    public String uHeight;
    @Expose
    @SerializedName("u_smoke")
    public String uSmoke;
    @Expose
    @SerializedName("u_drink")
    public String uDrink;
    @Expose
    @SerializedName("u_edu_level")
    public String uEduLevel;
    @Expose
    @SerializedName("u_salary")
    public String uSalary;
    @Expose
    @SerializedName("u_profession")
    public String uProfession;
    @Expose
    @SerializedName("u_interests")
    public String uInterests;
    @Expose
    @SerializedName("u_children_have")
    public String uChildrenHave;
    @Expose
    @SerializedName("u_children_want")
    public String uChildrenWant;
    @Expose
    @SerializedName("u_ethnicity")
    public String uEthnicity;
    /**
     * Date and time values in this class are stored as the raw text received. Comparing two of
     * them as Strings only orders them correctly if both share one fixed-width format.
     */
    @Expose
    @SerializedName("u_date")
    public String uDate;
    @Expose
    @SerializedName("u_ip")
    public String uIp;
    @Expose
    @SerializedName("u_status")
    public String uStatus;
    @Expose
    @SerializedName("u_admin")
    public String uAdmin;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value. An object becomes a
     * Map, an array an ArrayList, a string a String, true or false a Boolean, and any number a
     * Double. For example, 500 reads back as 500.0.
     */
    @Expose
    @SerializedName("u_block_msg_size")
    public Object uBlockMsgSize;
    @Expose
    @SerializedName("u_main_image")
    public String uMainImage;
    @Expose
    @SerializedName("u_imeem_code")
    public String uImeemCode;
    @Expose
    @SerializedName("u_reg_code")
    public String uRegCode;
    @Expose
    @SerializedName("u_website_id")
    public String uWebsiteId;
    /**
     * One of only two Integer fields, so a non-numeric value under this key makes the whole parse
     * fail rather than being stored as text. A missing or null value leaves null, so check before
     * unboxing.
     */
    @Expose
    @SerializedName("u_fav_status")
    public Integer uFavStatus;
    /**
     * Stored and returned exactly as received. This class never reads the value itself.
     */
    @Expose
    @SerializedName("u_token")
    public String uToken;
    @Expose
    @SerializedName("u_hear_aboutus")
    public String uHearAboutus;
    @Expose
    @SerializedName("u_hear_aboutus_index")
    public String uHearAboutusIndex;
    @Expose
    @SerializedName("u_facebook_id")
    public String uFacebookId;
    @Expose
    @SerializedName("u_facebook_user_id")
    public String uFacebookUserId;
    @Expose
    @SerializedName("u_from_facebook")
    public String uFromFacebook;
    /**
     * Object-typed like uBlockMsgSize. A numeric ID becomes a Double, so 123456 prints as
     * "123456.0". Integers above 2^53 can also lose digits on the way in.
     */
    @Expose
    @SerializedName("u_google_user_id")
    public Object uGoogleUserId;
    @Expose
    @SerializedName("u_hide_num_fav")
    public String uHideNumFav;
    @Expose
    @SerializedName("u_favorites_user_online")
    public String uFavoritesUserOnline;
    @Expose
    @SerializedName("u_matchmaking_service")
    public String uMatchmakingService;
    @Expose
    @SerializedName("u_block_intimate")
    public Object uBlockIntimate;
    @Expose
    @SerializedName("u_seeking")
    public String uSeeking;
    @Expose
    @SerializedName("u_allow_online")
    public String uAllowOnline;
    @Expose
    @SerializedName("u_send_me_other_email")
    public String uSendMeOtherEmail;
    @Expose
    @SerializedName("u_weekly_matches_email")
    public String uWeeklyMatchesEmail;
    /**
     * An Object field that is commonly a JSON array, which Gson turns into an ArrayList. A JSON
     * object becomes a Map instead, so test the runtime type before casting.
     */
    @Expose
    @SerializedName("u_hotlist")
    public Object uHotlist;
    @Expose
    @SerializedName("u_blocklist")
    public Object uBlocklist;
    @Expose
    @SerializedName("u_wishlist")
    public Object uWishlist;
    /**
     * Holds whatever text the JSON or a setter supplies. This class neither transforms nor checks
     * the value.
     */
    @Expose
    @SerializedName("u_password")
    public String uPassword;
    /**
     * Name parts are typed Object, so a JSON string arrives as a String but a null or other value
     * arrives as something else. Check instanceof String before casting to avoid a
     * ClassCastException.
     */
    @Expose
    @SerializedName("u_fname")
    public Object uFname;
    @Expose
    @SerializedName("u_lname")
    public Object uLname;
    @Expose
    @SerializedName("u_block_gender")
    public Object uBlockGender;
    /**
     * Filter-style settings such as this are Strings, so any meaning, for example a flag value, is
     * read by the caller. This class compares and enforces nothing.
     */
    @Expose
    @SerializedName("u_block_country")
    public String uBlockCountry;
    @Expose
    @SerializedName("u_block_outside_country")
    public String uBlockOutsideCountry;
    /**
     * The two age bounds are separate Strings with no ordering kept between them. Nothing stops
     * uBlockAge1 from exceeding uBlockAge2.
     */
    @Expose
    @SerializedName("u_block_age1")
    public String uBlockAge1;
    @Expose
    @SerializedName("u_block_age2")
    public String uBlockAge2;
    @Expose
    @SerializedName("u_block_status")
    public String uBlockStatus;
    /**
     * Unlike its neighbours uBlockDrink and uBlockSmoke, this setting is typed Object. A numeric
     * value here arrives as a Double, whereas those String fields would hold its text.
     */
    @Expose
    @SerializedName("u_block_drugs")
    public Object uBlockDrugs;
    @Expose
    @SerializedName("u_block_drink")
    public String uBlockDrink;
    @Expose
    @SerializedName("u_block_smoke")
    public String uBlockSmoke;
    @Expose
    @SerializedName("u_block_timezone")
    public String uBlockTimezone;
    @Expose
    @SerializedName("u_favoritelist")
    public Object uFavoritelist;
    /**
     * This field and the three after it are separate timestamps stored as text. None is updated
     * from another inside this class.
     */
    @Expose
    @SerializedName("u_signed_out")
    public String uSignedOut;
    @Expose
    @SerializedName("u_last_visit")
    public String uLastVisit;
    @Expose
    @SerializedName("u_last_activity")
    public String uLastActivity;
    @Expose
    @SerializedName("u_last_login")
    public String uLastLogin;
    @Expose
    @SerializedName("u_featured")
    public String uFeatured;
    @Expose
    @SerializedName("u_i_viewed")
    public String uIViewed;
    @Expose
    @SerializedName("u_watching")
    public String uWatching;
    @Expose
    @SerializedName("u_payment_mode")
    public String uPaymentMode;
    @Expose
    @SerializedName("u_payment_mode_device")
    public String uPaymentModeDevice;
    @Expose
    @SerializedName("u_show_in_bcdff")
    public String uShowInBcdff;
    @Expose
    @SerializedName("u_cron_incomplete_reg")
    public String uCronIncompleteReg;
    @Expose
    @SerializedName("u_cron_incomplete_reg_follow_up")
    public String uCronIncompleteRegFollowUp;
    @Expose
    @SerializedName("u_catholic_featured")
    public String uCatholicFeatured;
    @Expose
    @SerializedName("u_cron_inactive_reg_follow_up")
    public String uCronInactiveRegFollowUp;
    @Expose
    @SerializedName("u_cron_reminder_exclude")
    public String uCronReminderExclude;
    @Expose
    @SerializedName("sales_id")
    public String salesId;
    @Expose
    @SerializedName("user_profile_photo")
    public String userProfilePhoto;
    @Expose
    @SerializedName("user_reset_password_no")
    public String userResetPasswordNo;
    /**
     * The count is a String, so "12" must be parsed before doing arithmetic. Gson turns a JSON
     * number 12 into "12" here rather than rejecting it.
     */
    @Expose
    @SerializedName("u_favoritecount")
    public String uFavoritecount;
    @Expose
    @SerializedName("u_eye_color")
    public String uEyeColor;
    @Expose
    @SerializedName("u_hair_color")
    public String uHairColor;
    @Expose
    @SerializedName("u_ad_free_service_subscription")
    public String uAdFreeServiceSubscription;
    @Expose
    @SerializedName("u_drugs")
    public String uDrugs;
    /**
     * The limit is text, so callers must parse it. An empty string or null makes Integer.parseInt
     * throw, so guard before converting.
     */
    @Expose
    @SerializedName("u_daily_message_limit")
    public String uDailyMessageLimit;

    @Expose
    @SerializedName("u_block_email_alert")
    public String uBlockEmailAlert;
    @Expose
    @SerializedName("u_weekly_newsletter_email")
    public String uWeeklyNewsletterEmail;
    @Expose
    @SerializedName("u_block_notification_email")
    public String uBlockNotificationEmail;
    @Expose
    @SerializedName("u_block_notification_email_favorite")
    public String uBlockNotificationEmailFavorite;
    @Expose
    @SerializedName("u_cron_reminder_date")
    public String uCronReminderDate;
    @Expose
    @SerializedName("u_cron_birthday_date")
    public String uCronBirthdayDate;
    @Expose
    @SerializedName("u_block_allow_msg")
    public String uBlockAllowMsg;
    @Expose
    @SerializedName("u_block_without_photo")
    public String uBlockWithoutPhoto;
    @Expose
    @SerializedName("u_block_not_looking")
    public String uBlockNotLooking;
    /**
     * Object-typed, so a true or false here becomes a Boolean, a number a Double, and a string a
     * String. Code reading it must handle each possible runtime type.
     */
    @Expose
    @SerializedName("u_block_allow_instant")
    public Object uBlockAllowInstant;
    @Expose
    @SerializedName("u_bcdff_featured")
    public String uBcdffFeatured;
    @Expose
    @SerializedName("u_badff_featured")
    public String uBadffFeatured;
    @Expose
    @SerializedName("last_page_visited")
    public String lastPageVisited;
    @Expose
    @SerializedName("u_forum_date")
    public String uForumDate;
    @Expose
    @SerializedName("conversation_with")
    public String conversationWith;
    @Expose
    @SerializedName("conversation_date_time")
    public String conversationDateTime;
    @Expose
    @SerializedName("u_at_login")
    public String uAtLogin;
    @Expose
    @SerializedName("u_first_date")
    public String uFirstDate;
    @Expose
    @SerializedName("u_300_size_image")
    public String u300SizeImage;
    @Expose
    @SerializedName("u_native_reg_page_no")
    public String uNativeRegPageNo;
    @Expose
    @SerializedName("u_hide_premium_badge_in_profile")
    public String uHidePremiumBadgeInProfile;
    @Expose
    @SerializedName("u_premium_badge_in_profile")
    public String uPremiumBadgeInProfile;
    @Expose
    @SerializedName("u_display_forum_post_in_profile")
    public String uDisplayForumPostInProfile;
    /**
     * The status and the date-time that follows are independent Strings. Setting one leaves the
     * other untouched.
     */
    @Expose
    @SerializedName("u_delete_status")
    public String uDeleteStatus;
    @Expose
    @SerializedName("u_delete_datetime")
    public String uDeleteDatetime;
    @Expose
    @SerializedName("u_deactivated_by")
    public String uDeactivatedBy;
    @Expose
    @SerializedName("u_deactivated_by_admin")
    public String uDeactivatedByAdmin;
    @Expose
    @SerializedName("u_wink_status")
    public String uWinkStatus;
    @Expose
    @SerializedName("u_wink_email")
    public String uWinkEmail;
    @Expose
    @SerializedName("u_want_to_use_chat")
    public String uWantToUseChat;
    /**
     * The payment-related IDs here and in the next fields are Object-typed. A numeric ID arrives
     * as a Double with a trailing ".0", while a string ID stays a String.
     */
    @Expose
    @SerializedName("u_paypal_subscription_customer_id")
    public Object uPaypalSubscriptionCustomerId;
    @Expose
    @SerializedName("u_authorize_subscription_customer_id")
    public Object uAuthorizeSubscriptionCustomerId;
    @Expose
    @SerializedName("adfree_subscription_taken_status")
    public String adfreeSubscriptionTakenStatus;
    @Expose
    @SerializedName("u_paypal_payer_id")
    public Object uPaypalPayerId;
    @Expose
    @SerializedName("u_authorize_payer_id")
    public Object uAuthorizePayerId;
    @Expose
    @SerializedName("u_reactivate_admin")
    public Object uReactivateAdmin;
    /**
     * A String rather than a boolean. The flag holds whatever text the JSON sent, and a JSON true
     * becomes the text "true".
     */
    @Expose
    @SerializedName("is_encrpt_password")
    public String isEncrptPassword;
    @Expose
    @SerializedName("u_elevate_program_and_billing")
    public String uElevateProgramAndBilling;
    /**
     * Registration type and step are plain text, so the step is not a number this class can
     * increment or range-check.
     */
    @Expose
    @SerializedName("u_reg_type")
    public String uRegType;
    @Expose
    @SerializedName("u_reg_step")
    public String uRegStep;
    /**
     * Object-typed, so a phone number sent as a JSON number becomes a Double. For example, 5551234
     * reads back as 5551234.0, while a quoted number stays the exact String.
     */
    @Expose
    @SerializedName("u_cell_phone")
    public Object uCellPhone;


    /**
     * Each getter returns its field unchanged. Because the fields are public, field access and
     * getter calls see the same value.
     */
    public String getAdfreeSubscriptionTakenStatus() {
        return adfreeSubscriptionTakenStatus;
    }

    public String getConversationDateTime() {
        return conversationDateTime;
    }

    public String getConversationWith() {
        return conversationWith;
    }

    public String getIsEncrptPassword() {
        return isEncrptPassword;
    }

    public String getLastPageVisited() {
        return lastPageVisited;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getU300SizeImage() {
        return u300SizeImage;
    }

    public String getUserProfilePhoto() {
        return userProfilePhoto;
    }

    public String getUserResetPasswordNo() {
        return userResetPasswordNo;
    }

    public String getuAdFreeServiceSubscription() {
        return uAdFreeServiceSubscription;
    }

    public String getuAdmin() {
        return uAdmin;
    }

    /**
     * Returns the boxed Integer, which is null when the key was absent or null. Assigning the
     * result to an int then throws NullPointerException.
     */
    public Integer getuAge() {
        return uAge;
    }

    /**
     * Returns the raw text of the lower bound. Compare it with getuAge only after parsing, since
     * "9" sorts after "30" as text.
     */
    public String getuAgeFrom() {
        return uAgeFrom;
    }

    public String getuAgeTo() {
        return uAgeTo;
    }

    public String getuAllowOnline() {
        return uAllowOnline;
    }


    public String getuAtLogin() {
        return uAtLogin;
    }

    /**
     * Returns the stored reference, whose runtime type follows Gson's mapping for the JSON value.
     * It may be a String, a Double, a Map, a List, a Boolean or null.
     */
    public Object getuAuthorizePayerId() {
        return uAuthorizePayerId;
    }

    public Object getuAuthorizeSubscriptionCustomerId() {
        return uAuthorizeSubscriptionCustomerId;
    }

    public String getuBadffFeatured() {
        return uBadffFeatured;
    }

    public String getuBcdffFeatured() {
        return uBcdffFeatured;
    }

    public String getuBlockAge1() {
        return uBlockAge1;
    }

    public String getuBlockAge2() {
        return uBlockAge2;
    }

    public Object getuBlockAllowInstant() {
        return uBlockAllowInstant;
    }

    public String getuBlockAllowMsg() {
        return uBlockAllowMsg;
    }

    public String getuBlockCountry() {
        return uBlockCountry;
    }

    public String getuBlockDrink() {
        return uBlockDrink;
    }

    public Object getuBlockDrugs() {
        return uBlockDrugs;
    }

    public String getuBlockEmailAlert() {
        return uBlockEmailAlert;
    }

    public Object getuBlockGender() {
        return uBlockGender;
    }

    public Object getuBlockIntimate() {
        return uBlockIntimate;
    }

    /**
     * Returns whatever object Gson built. If that is a Map or a List, changes made through the
     * returned reference show up in this record.
     */
    public Object getuBlockMsgSize() {
        return uBlockMsgSize;
    }

    public String getuBlockNotLooking() {
        return uBlockNotLooking;
    }

    public String getuBlockNotificationEmail() {
        return uBlockNotificationEmail;
    }

    public String getuBlockNotificationEmailFavorite() {
        return uBlockNotificationEmailFavorite;
    }

    public String getuBlockOutsideCountry() {
        return uBlockOutsideCountry;
    }

    public String getuBlockSmoke() {
        return uBlockSmoke;
    }

    public String getuBlockStatus() {
        return uBlockStatus;
    }

    public String getuBlockTimezone() {
        return uBlockTimezone;
    }

    public String getuBlockWithoutPhoto() {
        return uBlockWithoutPhoto;
    }

    /**
     * Returns the live object held in the field, not a copy. Adding to a returned ArrayList
     * changes what this instance serializes next.
     */
    public Object getuBlocklist() {
        return uBlocklist;
    }

    public String getuBodyType() {
        return uBodyType;
    }

    public String getuCatholicFeatured() {
        return uCatholicFeatured;
    }

    public Object getuCellPhone() {
        return uCellPhone;
    }

    public String getuChildrenHave() {
        return uChildrenHave;
    }

    public String getuChildrenWant() {
        return uChildrenWant;
    }

    public String getuCity() {
        return uCity;
    }

    public String getuCityid() {
        return uCityid;
    }

    public String getuCountry() {
        return uCountry;
    }

    public String getuCronBirthdayDate() {
        return uCronBirthdayDate;
    }

    public String getuCronInactiveRegFollowUp() {
        return uCronInactiveRegFollowUp;
    }

    public String getuCronIncompleteReg() {
        return uCronIncompleteReg;
    }

    public String getuCronIncompleteRegFollowUp() {
        return uCronIncompleteRegFollowUp;
    }

    public String getuCronReminderDate() {
        return uCronReminderDate;
    }

    public String getuCronReminderExclude() {
        return uCronReminderExclude;
    }

    public String getuDailyMessageLimit() {
        return uDailyMessageLimit;
    }

    public String getuDate() {
        return uDate;
    }

    public String getuDeactivatedBy() {
        return uDeactivatedBy;
    }

    public String getuDeactivatedByAdmin() {
        return uDeactivatedByAdmin;
    }

    public String getuDeleteDatetime() {
        return uDeleteDatetime;
    }

    public String getuDeleteStatus() {
        return uDeleteStatus;
    }

    public String getuDenomination() {
        return uDenomination;
    }

    public String getuDenominationIndex() {
        return uDenominationIndex;
    }

    public String getuDescription() {
        return uDescription;
    }

    public String getuDisplayForumPostInProfile() {
        return uDisplayForumPostInProfile;
    }

    /**
     * Returns the birth date text as stored. No check ties it to getuAge, so the two can disagree.
     */
    public String getuDob() {
        return uDob;
    }

    public String getuDobDayMonth() {
        return uDobDayMonth;
    }

    public String getuDrink() {
        return uDrink;
    }

    public String getuDrugs() {
        return uDrugs;
    }

    public String getuEduLevel() {
        return uEduLevel;
    }

    public String getuElevateProgramAndBilling() {
        return uElevateProgramAndBilling;
    }

    public String getuEmail() {
        return uEmail;
    }

    public String getuEmailInvisible() {
        return uEmailInvisible;
    }

    public String getuEthnicity() {
        return uEthnicity;
    }

    public String getuEyeColor() {
        return uEyeColor;
    }

    public String getuFacebookId() {
        return uFacebookId;
    }

    public String getuFacebookUserId() {
        return uFacebookUserId;
    }

    /**
     * Returns null when the key was missing, so test it before unboxing or comparing with ==.
     */
    public Integer getuFavStatus() {
        return uFavStatus;
    }

    public String getuFavoritecount() {
        return uFavoritecount;
    }

    public Object getuFavoritelist() {
        return uFavoritelist;
    }

    public String getuFavoritesUserOnline() {
        return uFavoritesUserOnline;
    }

    public String getuFeatured() {
        return uFeatured;
    }

    public String getuFirstDate() {
        return uFirstDate;
    }

    /**
     * The value is Object, so callers that want text should check instanceof String. Calling
     * toString on a Double gives "1.0" style output.
     */
    public Object getuFname() {
        return uFname;
    }

    public String getuForumDate() {
        return uForumDate;
    }

    public String getuFromFacebook() {
        return uFromFacebook;
    }

    public String getuGender() {
        return uGender;
    }

    public Object getuGoogleUserId() {
        return uGoogleUserId;
    }

    public String getuHairColor() {
        return uHairColor;
    }

    public String getuHeadline() {
        return uHeadline;
    }

    public String getuHearAboutus() {
        return uHearAboutus;
    }

    public String getuHearAboutusIndex() {
        return uHearAboutusIndex;
    }

    public String getuHeight() {
        return uHeight;
    }

    public String getuHideNumFav() {
        return uHideNumFav;
    }

    public String getuHidePremiumBadgeInProfile() {
        return uHidePremiumBadgeInProfile;
    }

    public Object getuHotlist() {
        return uHotlist;
    }

    public String getuIViewed() {
        return uIViewed;
    }

    /**
     * Returns the ID text. Two equal IDs can be distinct String objects, so use equals.
     */
    public String getuId() {
        return uId;
    }

    public String getuImeemCode() {
        return uImeemCode;
    }

    public String getuInterests() {
        return uInterests;
    }

    public String getuIp() {
        return uIp;
    }

    public String getuLastActivity() {
        return uLastActivity;
    }

    public String getuLastLogin() {
        return uLastLogin;
    }

    public String getuLastVisit() {
        return uLastVisit;
    }

    public Object getuLname() {
        return uLname;
    }

    public String getuLookingFor() {
        return uLookingFor;
    }

    public String getuMainImage() {
        return uMainImage;
    }

    public String getuMarital() {
        return uMarital;
    }

    public String getuMatchmakingService() {
        return uMatchmakingService;
    }

    public String getuNativeRegPageNo() {
        return uNativeRegPageNo;
    }

    /**
     * Returns exactly what was parsed or last set, with no transformation.
     */
    public String getuPassword() {
        return uPassword;
    }

    public String getuPaymentMode() {
        return uPaymentMode;
    }

    public String getuPaymentModeDevice() {
        return uPaymentModeDevice;
    }

    public Object getuPaypalPayerId() {
        return uPaypalPayerId;
    }

    public Object getuPaypalSubscriptionCustomerId() {
        return uPaypalSubscriptionCustomerId;
    }

    public String getuPostalcode() {
        return uPostalcode;
    }

    public String getuPremiumBadgeInProfile() {
        return uPremiumBadgeInProfile;
    }

    public String getuProfession() {
        return uProfession;
    }

    public Object getuReactivateAdmin() {
        return uReactivateAdmin;
    }

    public String getuRegCode() {
        return uRegCode;
    }

    public String getuRegStep() {
        return uRegStep;
    }

    public String getuRegType() {
        return uRegType;
    }

    public String getuReligion() {
        return uReligion;
    }

    public String getuRelocate() {
        return uRelocate;
    }

    public String getuSalary() {
        return uSalary;
    }

    public String getuSeeking() {
        return uSeeking;
    }

    public String getuSendMeOtherEmail() {
        return uSendMeOtherEmail;
    }

    public String getuShowInBcdff() {
        return uShowInBcdff;
    }

    public String getuSign() {
        return uSign;
    }

    public String getuSignedOut() {
        return uSignedOut;
    }

    public String getuSmoke() {
        return uSmoke;
    }

    public String getuState() {
        return uState;
    }

    public String getuStatus() {
        return uStatus;
    }

    public String getuTempPostalcode() {
        return uTempPostalcode;
    }

    public String getuToken() {
        return uToken;
    }

    public String getuTrueCountry() {
        return uTrueCountry;
    }

    public String getuUsername() {
        return uUsername;
    }

    public String getuWantToUseChat() {
        return uWantToUseChat;
    }

    public String getuWatching() {
        return uWatching;
    }

    public String getuWebsiteId() {
        return uWebsiteId;
    }

    public String getuWeeklyMatchesEmail() {
        return uWeeklyMatchesEmail;
    }

    public String getuWeeklyNewsletterEmail() {
        return uWeeklyNewsletterEmail;
    }

    public String getuWinkEmail() {
        return uWinkEmail;
    }

    public String getuWinkStatus() {
        return uWinkStatus;
    }

    public Object getuWishlist() {
        return uWishlist;
    }

    /**
     * Each setter assigns its argument directly, with no null check or validation. Assigning the
     * public field gives the same result.
     */
    public void setAdfreeSubscriptionTakenStatus(String adfreeSubscriptionTakenStatus) {
        this.adfreeSubscriptionTakenStatus = adfreeSubscriptionTakenStatus;
    }

    public void setConversationDateTime(String conversationDateTime) {
        this.conversationDateTime = conversationDateTime;
    }

    public void setConversationWith(String conversationWith) {
        this.conversationWith = conversationWith;
    }

    public void setIsEncrptPassword(String isEncrptPassword) {
        this.isEncrptPassword = isEncrptPassword;
    }

    public void setLastPageVisited(String lastPageVisited) {
        this.lastPageVisited = lastPageVisited;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setU300SizeImage(String u300SizeImage) {
        this.u300SizeImage = u300SizeImage;
    }

    public void setUserProfilePhoto(String userProfilePhoto) {
        this.userProfilePhoto = userProfilePhoto;
    }

    public void setUserResetPasswordNo(String userResetPasswordNo) {
        this.userResetPasswordNo = userResetPasswordNo;
    }

    public void setuAdFreeServiceSubscription(String uAdFreeServiceSubscription) {
        this.uAdFreeServiceSubscription = uAdFreeServiceSubscription;
    }

    public void setuAdmin(String uAdmin) {
        this.uAdmin = uAdmin;
    }

    /**
     * Accepts null. Gson by default leaves out null fields when serializing, so a null age drops
     * the "u_age" key from the output.
     */
    public void setuAge(Integer uAge) {
        this.uAge = uAge;
    }

    /**
     * Any text is accepted, including values that are not numbers. Parsing failures surface only
     * where the value is later converted.
     */
    public void setuAgeFrom(String uAgeFrom) {
        this.uAgeFrom = uAgeFrom;
    }

    public void setuAgeTo(String uAgeTo) {
        this.uAgeTo = uAgeTo;
    }

    public void setuAllowOnline(String uAllowOnline) {
        this.uAllowOnline = uAllowOnline;
    }

    public void setuAtLogin(String uAtLogin) {
        this.uAtLogin = uAtLogin;
    }

    /**
     * Any object can be stored here. When serializing, Gson writes it by its runtime type, so a
     * String, a Map or a number each produce a different JSON shape under the same key.
     */
    public void setuAuthorizePayerId(Object uAuthorizePayerId) {
        this.uAuthorizePayerId = uAuthorizePayerId;
    }

    public void setuAuthorizeSubscriptionCustomerId(Object uAuthorizeSubscriptionCustomerId) {
        this.uAuthorizeSubscriptionCustomerId = uAuthorizeSubscriptionCustomerId;
    }

    public void setuBadffFeatured(String uBadffFeatured) {
        this.uBadffFeatured = uBadffFeatured;
    }

    public void setuBcdffFeatured(String uBcdffFeatured) {
        this.uBcdffFeatured = uBcdffFeatured;
    }

    public void setuBlockAge1(String uBlockAge1) {
        this.uBlockAge1 = uBlockAge1;
    }

    public void setuBlockAge2(String uBlockAge2) {
        this.uBlockAge2 = uBlockAge2;
    }

    public void setuBlockAllowInstant(Object uBlockAllowInstant) {
        this.uBlockAllowInstant = uBlockAllowInstant;
    }

    public void setuBlockAllowMsg(String uBlockAllowMsg) {
        this.uBlockAllowMsg = uBlockAllowMsg;
    }

    public void setuBlockCountry(String uBlockCountry) {
        this.uBlockCountry = uBlockCountry;
    }

    public void setuBlockDrink(String uBlockDrink) {
        this.uBlockDrink = uBlockDrink;
    }

    public void setuBlockDrugs(Object uBlockDrugs) {
        this.uBlockDrugs = uBlockDrugs;
    }

    public void setuBlockEmailAlert(String uBlockEmailAlert) {
        this.uBlockEmailAlert = uBlockEmailAlert;
    }

    public void setuBlockGender(Object uBlockGender) {
        this.uBlockGender = uBlockGender;
    }

    public void setuBlockIntimate(Object uBlockIntimate) {
        this.uBlockIntimate = uBlockIntimate;
    }

    /**
     * Replaces the stored object by reference. A Map passed in is kept as is, so later changes to
     * it by the caller show up in this record.
     */
    public void setuBlockMsgSize(Object uBlockMsgSize) {
        this.uBlockMsgSize = uBlockMsgSize;
    }

    public void setuBlockNotLooking(String uBlockNotLooking) {
        this.uBlockNotLooking = uBlockNotLooking;
    }

    public void setuBlockNotificationEmail(String uBlockNotificationEmail) {
        this.uBlockNotificationEmail = uBlockNotificationEmail;
    }

    public void setuBlockNotificationEmailFavorite(String uBlockNotificationEmailFavorite) {
        this.uBlockNotificationEmailFavorite = uBlockNotificationEmailFavorite;
    }

    public void setuBlockOutsideCountry(String uBlockOutsideCountry) {
        this.uBlockOutsideCountry = uBlockOutsideCountry;
    }

    public void setuBlockSmoke(String uBlockSmoke) {
        this.uBlockSmoke = uBlockSmoke;
    }

    public void setuBlockStatus(String uBlockStatus) {
        this.uBlockStatus = uBlockStatus;
    }

    public void setuBlockTimezone(String uBlockTimezone) {
        this.uBlockTimezone = uBlockTimezone;
    }

    public void setuBlockWithoutPhoto(String uBlockWithoutPhoto) {
        this.uBlockWithoutPhoto = uBlockWithoutPhoto;
    }

    /**
     * Stores the given reference without copying. A List set here and later changed elsewhere
     * changes what this record serializes.
     */
    public void setuBlocklist(Object uBlocklist) {
        this.uBlocklist = uBlocklist;
    }

    public void setuBodyType(String uBodyType) {
        this.uBodyType = uBodyType;
    }

    public void setuCatholicFeatured(String uCatholicFeatured) {
        this.uCatholicFeatured = uCatholicFeatured;
    }

    public void setuCellPhone(Object uCellPhone) {
        this.uCellPhone = uCellPhone;
    }

    public void setuChildrenHave(String uChildrenHave) {
        this.uChildrenHave = uChildrenHave;
    }

    public void setuChildrenWant(String uChildrenWant) {
        this.uChildrenWant = uChildrenWant;
    }

    public void setuCity(String uCity) {
        this.uCity = uCity;
    }

    public void setuCityid(String uCityid) {
        this.uCityid = uCityid;
    }

    public void setuCountry(String uCountry) {
        this.uCountry = uCountry;
    }

    public void setuCronBirthdayDate(String uCronBirthdayDate) {
        this.uCronBirthdayDate = uCronBirthdayDate;
    }

    public void setuCronInactiveRegFollowUp(String uCronInactiveRegFollowUp) {
        this.uCronInactiveRegFollowUp = uCronInactiveRegFollowUp;
    }

    public void setuCronIncompleteReg(String uCronIncompleteReg) {
        this.uCronIncompleteReg = uCronIncompleteReg;
    }

    public void setuCronIncompleteRegFollowUp(String uCronIncompleteRegFollowUp) {
        this.uCronIncompleteRegFollowUp = uCronIncompleteRegFollowUp;
    }

    public void setuCronReminderDate(String uCronReminderDate) {
        this.uCronReminderDate = uCronReminderDate;
    }

    public void setuCronReminderExclude(String uCronReminderExclude) {
        this.uCronReminderExclude = uCronReminderExclude;
    }

    public void setuDailyMessageLimit(String uDailyMessageLimit) {
        this.uDailyMessageLimit = uDailyMessageLimit;
    }

    public void setuDate(String uDate) {
        this.uDate = uDate;
    }

    public void setuDeactivatedBy(String uDeactivatedBy) {
        this.uDeactivatedBy = uDeactivatedBy;
    }

    public void setuDeactivatedByAdmin(String uDeactivatedByAdmin) {
        this.uDeactivatedByAdmin = uDeactivatedByAdmin;
    }

    public void setuDeleteDatetime(String uDeleteDatetime) {
        this.uDeleteDatetime = uDeleteDatetime;
    }

    public void setuDeleteStatus(String uDeleteStatus) {
        this.uDeleteStatus = uDeleteStatus;
    }

    public void setuDenomination(String uDenomination) {
        this.uDenomination = uDenomination;
    }

    public void setuDenominationIndex(String uDenominationIndex) {
        this.uDenominationIndex = uDenominationIndex;
    }

    public void setuDescription(String uDescription) {
        this.uDescription = uDescription;
    }

    public void setuDisplayForumPostInProfile(String uDisplayForumPostInProfile) {
        this.uDisplayForumPostInProfile = uDisplayForumPostInProfile;
    }

    /**
     * Updates only uDob. uDobDayMonth and uAge keep their old values until set separately.
     */
    public void setuDob(String uDob) {
        this.uDob = uDob;
    }

    public void setuDobDayMonth(String uDobDayMonth) {
        this.uDobDayMonth = uDobDayMonth;
    }

    public void setuDrink(String uDrink) {
        this.uDrink = uDrink;
    }

    public void setuDrugs(String uDrugs) {
        this.uDrugs = uDrugs;
    }

    public void setuEduLevel(String uEduLevel) {
        this.uEduLevel = uEduLevel;
    }

    public void setuElevateProgramAndBilling(String uElevateProgramAndBilling) {
        this.uElevateProgramAndBilling = uElevateProgramAndBilling;
    }

    public void setuEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public void setuEmailInvisible(String uEmailInvisible) {
        this.uEmailInvisible = uEmailInvisible;
    }

    public void setuEthnicity(String uEthnicity) {
        this.uEthnicity = uEthnicity;
    }

    public void setuEyeColor(String uEyeColor) {
        this.uEyeColor = uEyeColor;
    }

    public void setuFacebookId(String uFacebookId) {
        this.uFacebookId = uFacebookId;
    }

    public void setuFacebookUserId(String uFacebookUserId) {
        this.uFacebookUserId = uFacebookUserId;
    }

    /**
     * Passing null clears the value. Gson's default serialization then omits the key, instead of
     * writing null.
     */
    public void setuFavStatus(Integer uFavStatus) {
        this.uFavStatus = uFavStatus;
    }

    public void setuFavoritecount(String uFavoritecount) {
        this.uFavoritecount = uFavoritecount;
    }

    public void setuFavoritelist(Object uFavoritelist) {
        this.uFavoritelist = uFavoritelist;
    }

    public void setuFavoritesUserOnline(String uFavoritesUserOnline) {
        this.uFavoritesUserOnline = uFavoritesUserOnline;
    }

    public void setuFeatured(String uFeatured) {
        this.uFeatured = uFeatured;
    }

    public void setuFirstDate(String uFirstDate) {
        this.uFirstDate = uFirstDate;
    }

    /**
     * Accepts any type, so a caller may store a non-String here. Code that later casts the value
     * to String must allow for that.
     */
    public void setuFname(Object uFname) {
        this.uFname = uFname;
    }

    public void setuForumDate(String uForumDate) {
        this.uForumDate = uForumDate;
    }

    public void setuFromFacebook(String uFromFacebook) {
        this.uFromFacebook = uFromFacebook;
    }

    public void setuGender(String uGender) {
        this.uGender = uGender;
    }

    public void setuGoogleUserId(Object uGoogleUserId) {
        this.uGoogleUserId = uGoogleUserId;
    }

    public void setuHairColor(String uHairColor) {
        this.uHairColor = uHairColor;
    }

    public void setuHeadline(String uHeadline) {
        this.uHeadline = uHeadline;
    }

    public void setuHearAboutus(String uHearAboutus) {
        this.uHearAboutus = uHearAboutus;
    }

    public void setuHearAboutusIndex(String uHearAboutusIndex) {
        this.uHearAboutusIndex = uHearAboutusIndex;
    }

    public void setuHeight(String uHeight) {
        this.uHeight = uHeight;
    }

    public void setuHideNumFav(String uHideNumFav) {
        this.uHideNumFav = uHideNumFav;
    }

    public void setuHidePremiumBadgeInProfile(String uHidePremiumBadgeInProfile) {
        this.uHidePremiumBadgeInProfile = uHidePremiumBadgeInProfile;
    }

    public void setuHotlist(Object uHotlist) {
        this.uHotlist = uHotlist;
    }

    public void setuIViewed(String uIViewed) {
        this.uIViewed = uIViewed;
    }

    /**
     * Changing the ID changes the "u_id" key in the next serialization. Nothing here prevents an
     * empty or duplicate value.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setuImeemCode(String uImeemCode) {
        this.uImeemCode = uImeemCode;
    }

    public void setuInterests(String uInterests) {
        this.uInterests = uInterests;
    }

    public void setuIp(String uIp) {
        this.uIp = uIp;
    }

    public void setuLastActivity(String uLastActivity) {
        this.uLastActivity = uLastActivity;
    }

    public void setuLastLogin(String uLastLogin) {
        this.uLastLogin = uLastLogin;
    }

    public void setuLastVisit(String uLastVisit) {
        this.uLastVisit = uLastVisit;
    }

    public void setuLname(Object uLname) {
        this.uLname = uLname;
    }

    public void setuLookingFor(String uLookingFor) {
        this.uLookingFor = uLookingFor;
    }

    public void setuMainImage(String uMainImage) {
        this.uMainImage = uMainImage;
    }

    public void setuMarital(String uMarital) {
        this.uMarital = uMarital;
    }

    public void setuMatchmakingService(String uMatchmakingService) {
        this.uMatchmakingService = uMatchmakingService;
    }

    public void setuNativeRegPageNo(String uNativeRegPageNo) {
        this.uNativeRegPageNo = uNativeRegPageNo;
    }

    /**
     * Stores the text unchanged. This class does not change isEncrptPassword when this value
     * changes.
     */
    public void setuPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public void setuPaymentMode(String uPaymentMode) {
        this.uPaymentMode = uPaymentMode;
    }

    public void setuPaymentModeDevice(String uPaymentModeDevice) {
        this.uPaymentModeDevice = uPaymentModeDevice;
    }

    public void setuPaypalPayerId(Object uPaypalPayerId) {
        this.uPaypalPayerId = uPaypalPayerId;
    }

    public void setuPaypalSubscriptionCustomerId(Object uPaypalSubscriptionCustomerId) {
        this.uPaypalSubscriptionCustomerId = uPaypalSubscriptionCustomerId;
    }

    public void setuPostalcode(String uPostalcode) {
        this.uPostalcode = uPostalcode;
    }

    public void setuPremiumBadgeInProfile(String uPremiumBadgeInProfile) {
        this.uPremiumBadgeInProfile = uPremiumBadgeInProfile;
    }

    public void setuProfession(String uProfession) {
        this.uProfession = uProfession;
    }

    public void setuReactivateAdmin(Object uReactivateAdmin) {
        this.uReactivateAdmin = uReactivateAdmin;
    }

    public void setuRegCode(String uRegCode) {
        this.uRegCode = uRegCode;
    }

    /**
     * Stores the step as text. Nothing checks that it moves forward or lies in a range.
     */
    public void setuRegStep(String uRegStep) {
        this.uRegStep = uRegStep;
    }

    public void setuRegType(String uRegType) {
        this.uRegType = uRegType;
    }

    public void setuReligion(String uReligion) {
        this.uReligion = uReligion;
    }

    public void setuRelocate(String uRelocate) {
        this.uRelocate = uRelocate;
    }

    public void setuSalary(String uSalary) {
        this.uSalary = uSalary;
    }

    public void setuSeeking(String uSeeking) {
        this.uSeeking = uSeeking;
    }

    public void setuSendMeOtherEmail(String uSendMeOtherEmail) {
        this.uSendMeOtherEmail = uSendMeOtherEmail;
    }

    public void setuShowInBcdff(String uShowInBcdff) {
        this.uShowInBcdff = uShowInBcdff;
    }

    public void setuSign(String uSign) {
        this.uSign = uSign;
    }

    public void setuSignedOut(String uSignedOut) {
        this.uSignedOut = uSignedOut;
    }

    public void setuSmoke(String uSmoke) {
        this.uSmoke = uSmoke;
    }

    public void setuState(String uState) {
        this.uState = uState;
    }

    /**
     * The status is free text. No set of allowed values is enforced here.
     */
    public void setuStatus(String uStatus) {
        this.uStatus = uStatus;
    }

    public void setuTempPostalcode(String uTempPostalcode) {
        this.uTempPostalcode = uTempPostalcode;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public void setuTrueCountry(String uTrueCountry) {
        this.uTrueCountry = uTrueCountry;
    }

    public void setuUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    public void setuWantToUseChat(String uWantToUseChat) {
        this.uWantToUseChat = uWantToUseChat;
    }

    public void setuWatching(String uWatching) {
        this.uWatching = uWatching;
    }

    public void setuWebsiteId(String uWebsiteId) {
        this.uWebsiteId = uWebsiteId;
    }

    public void setuWeeklyMatchesEmail(String uWeeklyMatchesEmail) {
        this.uWeeklyMatchesEmail = uWeeklyMatchesEmail;
    }

    public void setuWeeklyNewsletterEmail(String uWeeklyNewsletterEmail) {
        this.uWeeklyNewsletterEmail = uWeeklyNewsletterEmail;
    }

    public void setuWinkEmail(String uWinkEmail) {
        this.uWinkEmail = uWinkEmail;
    }

    public void setuWinkStatus(String uWinkStatus) {
        this.uWinkStatus = uWinkStatus;
    }

    /**
     * Accepts any object, including null. Gson's default settings then leave "u_wishlist" out of
     * serialized output.
     */
    public void setuWishlist(Object uWishlist) {
        this.uWishlist = uWishlist;
    }
}
