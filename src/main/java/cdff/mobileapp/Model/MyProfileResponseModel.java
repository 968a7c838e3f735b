/*
 * Holds one profile response parsed by Gson. Each private field is bound by @SerializedName to one
 * snake_case key of the JSON body, and Gson writes the fields directly by reflection rather than
 * through the setters. Any key missing from the body leaves its field null, and that includes the
 * four Integer fields and the two lists, so every getter can return null. Apart from those Integer
 * and list fields, every value is kept as a String, whatever JSON scalar type the server sends.
 * The getters and setters only read or replace field references: nothing is validated, converted
 * or copied, and no order of calls is required.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so Gson creates instances through it and then
 * writes each field whose key it finds in the body. An instance built with new in code starts with
 * every field null and has to be filled through the setters.
 */
public class MyProfileResponseModel {
@Expose
@SerializedName("adfree_subscription_taken_status")
private String adfreeSubscriptionTakenStatus;
/**
 * Stored as raw text. No date parsing happens anywhere in this class, so a caller that needs a
 * time value must parse this string itself and must handle null when the key was absent.
 */
@Expose
@SerializedName("conversation_date_time")
private String conversationDateTime;
@Expose
@SerializedName("conversation_with")
private String conversationWith;
/**
 * Set only when the body contains error_msg; otherwise it stays null. The same body can still
 * populate any of the other fields, so a non-null message does not mean the remaining getters
 * return null.
 */
@Expose
@SerializedName("error_msg")
private String errorMsg;
/**
 * Named like a boolean but typed String. Gson's String adapter turns a JSON true into "true" and a
 * JSON 1 into "1", so a check against this value must match the exact text form the server sends.
 */
@Expose
@SerializedName("is_encrpt_password")
private String isEncrptPassword;
@Expose
@SerializedName("last_page_visited")
private String lastPageVisited;
/**
 * One of the four Integer fields. A JSON number such as 3 becomes Integer 3, and JSON null or a
 * missing key gives null. A fractional or non-numeric value such as 2.5 or "abc" makes fromJson
 * throw JsonSyntaxException for the whole response, not just for this field.
 */
@Expose
@SerializedName("no_u_photo")
private Integer noUPhoto;
@Expose
@SerializedName("sales_id")
private String salesId;
@Expose
@SerializedName("u_300_size_image")
private String u300SizeImage;
@Expose
@SerializedName("u_ad_free_service_subscription")
private String uAdFreeServiceSubscription;
@Expose
@SerializedName("u_admin")
private String uAdmin;
/**
 * Typed Integer, unlike the u_age_from, u_age_range and u_age_to values that follow, which are
 * Strings.
 */
@Expose
@SerializedName("u_age")
private Integer uAge;
/**
 * To compare an age with this range, the String must be parsed first. For example,
 * Integer.parseInt("30") gives 30, while null or non-digit text makes parseInt throw
 * NumberFormatException.
 */
@Expose
@SerializedName("u_age_from")
private String uAgeFrom;
@Expose
@SerializedName("u_age_range")
private String uAgeRange;
@Expose
@SerializedName("u_age_to")
private String uAgeTo;
@Expose
@SerializedName("u_allow_drink")
private String uAllowDrink;
@Expose
@SerializedName("u_allow_online")
private String uAllowOnline;
@Expose
@SerializedName("u_allow_smoke")
private String uAllowSmoke;
@Expose
@SerializedName("u_at_login")
private String uAtLogin;
@Expose
@SerializedName("u_authorize_payer_id")
private String uAuthorizePayerId;
@Expose
@SerializedName("u_authorize_subscription_customer_id")
private String uAuthorizeSubscriptionCustomerId;
@Expose
@SerializedName("u_badff_featured")
private String uBadffFeatured;
@Expose
@SerializedName("u_banned_message")
private String uBannedMessage;
@Expose
@SerializedName("u_bcdff_featured")
private String uBcdffFeatured;
/**
 * Each u_block_* value from here down to u_block_without_photo is an independent String copied
 * from its own key. No method in this class relates them to each other or to the matching
 * u_allow_* or profile fields.
 */
@Expose
@SerializedName("u_block_age1")
private String uBlockAge1;
@Expose
@SerializedName("u_block_age2")
private String uBlockAge2;
@Expose
@SerializedName("u_block_allow_instant")
private String uBlockAllowInstant;
@Expose
@SerializedName("u_block_allow_msg")
private String uBlockAllowMsg;
@Expose
@SerializedName("u_block_country")
private String uBlockCountry;
@Expose
@SerializedName("u_block_drink")
private String uBlockDrink;
@Expose
@SerializedName("u_block_drugs")
private String uBlockDrugs;
@Expose
@SerializedName("u_block_email_alert")
private String uBlockEmailAlert;
@Expose
@SerializedName("u_block_gender")
private String uBlockGender;
@Expose
@SerializedName("u_block_intimate")
private String uBlockIntimate;
@Expose
@SerializedName("u_block_msg_size")
private String uBlockMsgSize;
@Expose
@SerializedName("u_block_not_looking")
private String uBlockNotLooking;
@Expose
@SerializedName("u_block_notification_email")
private String uBlockNotificationEmail;
@Expose
@SerializedName("u_block_notification_email_favorite")
private String uBlockNotificationEmailFavorite;
@Expose
@SerializedName("u_block_outside_country")
private String uBlockOutsideCountry;
@Expose
@SerializedName("u_block_smoke")
private String uBlockSmoke;
@Expose
@SerializedName("u_block_status")
private String uBlockStatus;
@Expose
@SerializedName("u_block_timezone")
private String uBlockTimezone;
@Expose
@SerializedName("u_block_without_photo")
private String uBlockWithoutPhoto;
/**
 * Holds a single String, not a list. If the server sends a JSON array or object for this key, the
 * String adapter rejects it and fromJson throws JsonSyntaxException. A JSON number or boolean is
 * stored as its text.
 */
@Expose
@SerializedName("u_blocklist")
private String uBlocklist;
@Expose
@SerializedName("u_body_type")
private String uBodyType;
@Expose
@SerializedName("u_catholic_featured")
private String uCatholicFeatured;
@Expose
@SerializedName("u_cell_phone")
private String uCellPhone;
@Expose
@SerializedName("u_children_have")
private String uChildrenHave;
@Expose
@SerializedName("u_children_want")
private String uChildrenWant;
@Expose
@SerializedName("u_church_attendance")
private String uChurchAttendance;
@Expose
@SerializedName("u_church_name")
private String uChurchName;
@Expose
@SerializedName("u_church_raised_in")
private String uChurchRaisedIn;
/**
 * u_city and u_cityid are separate keys, so the name can be present while the id is null, or the
 * other way round. Nothing here looks one up from the other.
 */
@Expose
@SerializedName("u_city")
private String uCity;
@Expose
@SerializedName("u_cityid")
private String uCityid;
/**
 * Kept apart from u_true_country further down. Both are stored exactly as received, and this class
 * never prefers one over the other.
 */
@Expose
@SerializedName("u_country")
private String uCountry;
/**
 * The six u_cron_* values are stored verbatim as text. Nothing here reads them as dates, so an
 * empty string, null and a formatted date all pass through unchanged.
 */
@Expose
@SerializedName("u_cron_birthday_date")
private String uCronBirthdayDate;
@Expose
@SerializedName("u_cron_inactive_reg_follow_up")
private String uCronInactiveRegFollowUp;
@Expose
@SerializedName("u_cron_incomplete_reg")
private String uCronIncompleteReg;
@Expose
@SerializedName("u_cron_incomplete_reg_follow_up")
private String uCronIncompleteRegFollowUp;
@Expose
@SerializedName("u_cron_reminder_date")
private String uCronReminderDate;
@Expose
@SerializedName("u_cron_reminder_exclude")
private String uCronReminderExclude;
/**
 * A numeric-looking value held as text. A limit sent as the JSON number 20 is stored as "20", so
 * arithmetic needs Integer.parseInt, which throws NumberFormatException for null or non-digit
 * text.
 */
@Expose
@SerializedName("u_daily_message_limit")
private String uDailyMessageLimit;
@Expose
@SerializedName("u_date")
private String uDate;
@Expose
@SerializedName("u_deactivated_by")
private String uDeactivatedBy;
@Expose
@SerializedName("u_deactivated_by_admin")
private String uDeactivatedByAdmin;
@Expose
@SerializedName("u_delete_datetime")
private String uDeleteDatetime;
@Expose
@SerializedName("u_delete_status")
private String uDeleteStatus;
/**
 * u_denomination and u_denomination_index are two distinct Strings. An index such as "3" must be
 * parsed by the caller, and the class keeps no link between the index and the text.
 */
@Expose
@SerializedName("u_denomination")
private String uDenomination;
@Expose
@SerializedName("u_denomination_index")
private String uDenominationIndex;
@Expose
@SerializedName("u_description")
private String uDescription;
@Expose
@SerializedName("u_display_forum_post_in_profile")
private String uDisplayForumPostInProfile;
/**
 * u_dob and u_dob_day_month are separate keys, so either one can be null while the other is set.
 * Neither is derived from the other here.
 */
@Expose
@SerializedName("u_dob")
private String uDob;
@Expose
@SerializedName("u_dob_day_month")
private String uDobDayMonth;
@Expose
@SerializedName("u_drink")
private String uDrink;
@Expose
@SerializedName("u_drugs")
private String uDrugs;
@Expose
@SerializedName("u_edu_level")
private String uEduLevel;
@Expose
@SerializedName("u_elevate_program_and_billing")
private String uElevateProgramAndBilling;
@Expose
@SerializedName("u_email")
private String uEmail;
@Expose
@SerializedName("u_email_invisible")
private String uEmailInvisible;
@Expose
@SerializedName("u_ethnicity")
private String uEthnicity;
@Expose
@SerializedName("u_eye_color")
private String uEyeColor;
@Expose
@SerializedName("u_facebook_id")
private String uFacebookId;
@Expose
@SerializedName("u_facebook_user_id")
private String uFacebookUserId;
/**
 * Integer, while the favorite fields around it are Strings. Unboxing it, as in int s =
 * getUFavStatus(), throws NullPointerException when the key was absent.
 */
@Expose
@SerializedName("u_fav_status")
private Integer uFavStatus;
/**
 * u_favorite_count and the u_favoritecount field below are two distinct keys bound to two distinct
 * fields. Gson fills each one only from its own key, so a body carrying just one of them leaves
 * the other null, and the two are never reconciled here.
 */
@Expose
@SerializedName("u_favorite_count")
private String uFavoriteCount;
@Expose
@SerializedName("u_favoritecount")
private String uFavoritecount;
@Expose
@SerializedName("u_favoritelist")
private String uFavoritelist;
@Expose
@SerializedName("u_favorites_user_online")
private String uFavoritesUserOnline;
@Expose
@SerializedName("u_featured")
private String uFeatured;
@Expose
@SerializedName("u_first_date")
private String uFirstDate;
@Expose
@SerializedName("u_fname")
private String uFname;
@Expose
@SerializedName("u_forum_date")
private String uForumDate;
@Expose
@SerializedName("u_from_facebook")
private String uFromFacebook;
@Expose
@SerializedName("u_gender")
private String uGender;
@Expose
@SerializedName("u_google_user_id")
private String uGoogleUserId;
@Expose
@SerializedName("u_hair_color")
private String uHairColor;
@Expose
@SerializedName("u_headline")
private String uHeadline;
/**
 * The text and its index come from two separate keys. Setting one through its setter leaves the
 * other unchanged.
 */
@Expose
@SerializedName("u_hear_aboutus")
private String uHearAboutus;
@Expose
@SerializedName("u_hear_aboutus_index")
private String uHearAboutusIndex;
@Expose
@SerializedName("u_height")
private String uHeight;
@Expose
@SerializedName("u_hide_num_fav")
private String uHideNumFav;
@Expose
@SerializedName("u_hide_premium_badge_in_profile")
private String uHidePremiumBadgeInProfile;
@Expose
@SerializedName("u_hotlist")
private String uHotlist;
@Expose
@SerializedName("u_i_viewed")
private String uIViewed;
/**
 * An identifier kept as a String, so a numeric JSON id such as 1045 arrives as "1045". Equality
 * checks against other ids must compare strings: "1045".equals(getUId()) holds, but comparing the
 * result with the int 1045 needs a parse first.
 */
@Expose
@SerializedName("u_id")
private String uId;
@Expose
@SerializedName("u_imeem_code")
private String uImeemCode;
@Expose
@SerializedName("u_img_name")
private String uImgName;
@Expose
@SerializedName("u_interests")
private String uInterests;
@Expose
@SerializedName("u_ip")
private String uIp;
@Expose
@SerializedName("u_last_activity")
private String uLastActivity;
@Expose
@SerializedName("u_last_login")
private String uLastLogin;
@Expose
@SerializedName("u_last_login_date")
private String uLastLoginDate;
@Expose
@SerializedName("u_last_visit")
private String uLastVisit;
@Expose
@SerializedName("u_lname")
private String uLname;
@Expose
@SerializedName("u_login_status")
private String uLoginStatus;
@Expose
@SerializedName("u_looking_for")
private String uLookingFor;
@Expose
@SerializedName("u_main_image")
private String uMainImage;
@Expose
@SerializedName("u_marital")
private String uMarital;
@Expose
@SerializedName("u_matchmaking_service")
private String uMatchmakingService;
@Expose
@SerializedName("u_native_reg_page_no")
private String uNativeRegPageNo;
@Expose
@SerializedName("u_password")
private String uPassword;
@Expose
@SerializedName("u_payment_mode")
private String uPaymentMode;
@Expose
@SerializedName("u_payment_mode_device")
private String uPaymentModeDevice;
@Expose
@SerializedName("u_paypal_payer_id")
private String uPaypalPayerId;
@Expose
@SerializedName("u_paypal_subscription_customer_id")
private String uPaypalSubscriptionCustomerId;
/**
 * Held separately from u_temp_postalcode further down. Replacing one leaves the other as it was.
 */
@Expose
@SerializedName("u_postalcode")
private String uPostalcode;
/**
 * Its accessors, placed at the end of the class, are spelled getuPremiumBadgeImageUrl and
 * setuPremiumBadgeImageUrl with a lowercase u. Every other u_ field has a getU... pair, so calls
 * must use this exact spelling.
 */
@Expose
@SerializedName("u_premium_badge_image_url")
private String uPremiumBadgeImageUrl;
@Expose
@SerializedName("u_premium_badge_in_profile")
private String uPremiumBadgeInProfile;
@Expose
@SerializedName("u_profession")
private String uProfession;
@Expose
@SerializedName("u_reactivate_admin")
private String uReactivateAdmin;
@Expose
@SerializedName("u_reg_code")
private String uRegCode;
/**
 * The registration step arrives as text, so a JSON 2 is stored as "2". Ordering steps needs
 * parsing, because string comparison puts "10" before "2".
 */
@Expose
@SerializedName("u_reg_step")
private String uRegStep;
@Expose
@SerializedName("u_reg_type")
private String uRegType;
@Expose
@SerializedName("u_religion")
private String uReligion;
@Expose
@SerializedName("u_relocate")
private String uRelocate;
@Expose
@SerializedName("u_salary")
private String uSalary;
@Expose
@SerializedName("u_seeking")
private String uSeeking;
@Expose
@SerializedName("u_send_me_other_email")
private String uSendMeOtherEmail;
@Expose
@SerializedName("u_show_in_bcdff")
private String uShowInBcdff;
@Expose
@SerializedName("u_sign")
private String uSign;
@Expose
@SerializedName("u_signed_out")
private String uSignedOut;
@Expose
@SerializedName("u_smoke")
private String uSmoke;
@Expose
@SerializedName("u_state")
private String uState;
@Expose
@SerializedName("u_status")
private String uStatus;
@Expose
@SerializedName("u_suspended_message")
private String uSuspendedMessage;
@Expose
@SerializedName("u_temp_postalcode")
private String uTempPostalcode;
/**
 * The class keeps no rule tying this value to u_country. A response may carry either key, both or
 * neither.
 */
@Expose
@SerializedName("u_true_country")
private String uTrueCountry;
@Expose
@SerializedName("u_username")
private String uUsername;
@Expose
@SerializedName("u_want_to_use_chat")
private String uWantToUseChat;
@Expose
@SerializedName("u_watching")
private String uWatching;
@Expose
@SerializedName("u_website_id")
private String uWebsiteId;
@Expose
@SerializedName("u_weekly_matches_email")
private String uWeeklyMatchesEmail;
@Expose
@SerializedName("u_weekly_newsletter_email")
private String uWeeklyNewsletterEmail;
@Expose
@SerializedName("u_wink_email")
private String uWinkEmail;
@Expose
@SerializedName("u_wink_status")
private String uWinkStatus;
@Expose
@SerializedName("u_wishlist")
private String uWishlist;
/**
 * The *_img fields from here down to u_smoke_img keep snake_case Java names, so their accessors
 * follow the getU_age_img pattern. Each holds one String taken unchanged from its key, and nothing
 * pairs it with the matching profile value such as u_age.
 */
@Expose
@SerializedName("u_age_img")
private String u_age_img;
@Expose
@SerializedName("u_body_type_img")
private String u_body_type_img;
@Expose
@SerializedName("u_children_have_img")
private String u_children_have_img;
@Expose
@SerializedName("u_children_want_img")
private String u_children_want_img;
@Expose
@SerializedName("u_church_img")
private String u_church_img;
@Expose
@SerializedName("u_denomination_img")
private String u_denomination_img;
@Expose
@SerializedName("u_drink_img")
private String u_drink_img;
@Expose
@SerializedName("u_edu_level_img")
private String u_edu_level_img;
@Expose
@SerializedName("u_ethnicity_img")
private String u_ethnicity_img;
@Expose
@SerializedName("u_eye_color_img")
private String u_eye_color_img;
@Expose
@SerializedName("u_hair_color_img")
private String u_hair_color_img;
@Expose
@SerializedName("u_height_img")
private String u_height_img;
@Expose
@SerializedName("u_height_selected_img")
private String u_height_selected_img;
@Expose
@SerializedName("u_inactive_message")
private String u_inactive_message;
@Expose
@SerializedName("u_looking_for_img")
private String u_looking_for_img;
@Expose
@SerializedName("u_marital_img")
private String u_marital_img;
@Expose
@SerializedName("u_profession_img")
private String u_profession_img;
@Expose
@SerializedName("u_relocate_img")
private String u_relocate_img;
@Expose
@SerializedName("u_sl_status")
private String u_slStatus;
@Expose
@SerializedName("u_smoke_img")
private String u_smoke_img;
@Expose
@SerializedName("user_reset_password_no")
private String userResetPasswordNo;
/**
 * The fourth Integer field, with the same parsing rules as no_u_photo: a whole number is accepted,
 * null or a missing key leaves null, and a fractional or non-numeric value aborts the whole
 * fromJson call.
 */
@Expose
@SerializedName("viewed_profile_flag")
private Integer viewed_profile_flag;
@Expose
@SerializedName("viewed_profile_msg")
private String viewed_profile_msg;
@Expose
@SerializedName("viewed_profile_title")
private String viewed_profile_title;
/**
 * Declared List<Object>, so Gson takes element types from the JSON itself. A JSON object becomes a
 * map (Gson's LinkedTreeMap), a string becomes a String, a number becomes a Double (2 becomes
 * 2.0), and a nested array becomes a List. Callers must cast each element, and the null
 * initializer stays when the key is missing.
 */
@Expose
@SerializedName("u_photo")
private List<Object> uPhoto = null;
/**
 * Typed List<String>, so each array element goes through the String adapter. ["a.jpg", 7] yields
 * "a.jpg" and "7", while an object element makes fromJson throw. For the declared List type Gson
 * builds an ArrayList, and a JSON null here sets the field to null.
 */
@Expose
@SerializedName("link_u_photo")
private List<String> linkUPhoto = null;

/**
 * Every getter returns its field exactly as Gson or the last setter left it, with no default
 * substituted. Null is therefore a normal result for any key the server omitted.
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

public String getErrorMsg() {
return errorMsg;
}

public String getIsEncrptPassword() {
return isEncrptPassword;
}

public String getLastPageVisited() {
return lastPageVisited;
}

/**
 * Returns the stored list itself, not a copy. Adding or removing elements through the result
 * changes what this model holds and what a later toJson writes. The result is null, not empty,
 * when link_u_photo was absent.
 */
public List<String> getLinkUPhoto() {
return linkUPhoto;
}

/**
 * Not derived from either photo list. It is whatever no_u_photo held, and nothing here keeps it
 * equal to getLinkUPhoto().size() or getUPhoto().size().
 */
public Integer getNoUPhoto() {
return noUPhoto;
}

public String getSalesId() {
return salesId;
}

public String getU300SizeImage() {
return u300SizeImage;
}

public String getUAdFreeServiceSubscription() {
return uAdFreeServiceSubscription;
}

public String getUAdmin() {
return uAdmin;
}

/**
 * Returns the boxed Integer. Assigning it to an int, as in int age = getUAge(), unboxes it and
 * throws NullPointerException when u_age was missing or JSON null.
 */
public Integer getUAge() {
return uAge;
}

public String getUAgeFrom() {
return uAgeFrom;
}

public String getUAgeRange() {
return uAgeRange;
}

public String getUAgeTo() {
return uAgeTo;
}

public String getUAllowDrink() {
return uAllowDrink;
}

public String getUAllowOnline() {
return uAllowOnline;
}

public String getUAllowSmoke() {
return uAllowSmoke;
}

public String getUAtLogin() {
return uAtLogin;
}

public String getUAuthorizePayerId() {
return uAuthorizePayerId;
}

public String getUAuthorizeSubscriptionCustomerId() {
return uAuthorizeSubscriptionCustomerId;
}

public String getUBadffFeatured() {
return uBadffFeatured;
}

public String getUBannedMessage() {
return uBannedMessage;
}

public String getUBcdffFeatured() {
return uBcdffFeatured;
}

public String getUBlockAge1() {
return uBlockAge1;
}

public String getUBlockAge2() {
return uBlockAge2;
}

public String getUBlockAllowInstant() {
return uBlockAllowInstant;
}

public String getUBlockAllowMsg() {
return uBlockAllowMsg;
}

public String getUBlockCountry() {
return uBlockCountry;
}

public String getUBlockDrink() {
return uBlockDrink;
}

public String getUBlockDrugs() {
return uBlockDrugs;
}

public String getUBlockEmailAlert() {
return uBlockEmailAlert;
}

public String getUBlockGender() {
return uBlockGender;
}

public String getUBlockIntimate() {
return uBlockIntimate;
}

public String getUBlockMsgSize() {
return uBlockMsgSize;
}

public String getUBlockNotLooking() {
return uBlockNotLooking;
}

public String getUBlockNotificationEmail() {
return uBlockNotificationEmail;
}

public String getUBlockNotificationEmailFavorite() {
return uBlockNotificationEmailFavorite;
}

public String getUBlockOutsideCountry() {
return uBlockOutsideCountry;
}

public String getUBlockSmoke() {
return uBlockSmoke;
}

public String getUBlockStatus() {
return uBlockStatus;
}

public String getUBlockTimezone() {
return uBlockTimezone;
}

public String getUBlockWithoutPhoto() {
return uBlockWithoutPhoto;
}

public String getUBlocklist() {
return uBlocklist;
}

public String getUBodyType() {
return uBodyType;
}

public String getUCatholicFeatured() {
return uCatholicFeatured;
}

public String getUCellPhone() {
return uCellPhone;
}

public String getUChildrenHave() {
return uChildrenHave;
}

public String getUChildrenWant() {
return uChildrenWant;
}

public String getUChurchAttendance() {
return uChurchAttendance;
}

public String getUChurchName() {
return uChurchName;
}

public String getUChurchRaisedIn() {
return uChurchRaisedIn;
}

public String getUCity() {
return uCity;
}

public String getUCityid() {
return uCityid;
}

public String getUCountry() {
return uCountry;
}

public String getUCronBirthdayDate() {
return uCronBirthdayDate;
}

public String getUCronInactiveRegFollowUp() {
return uCronInactiveRegFollowUp;
}

public String getUCronIncompleteReg() {
return uCronIncompleteReg;
}

public String getUCronIncompleteRegFollowUp() {
return uCronIncompleteRegFollowUp;
}

public String getUCronReminderDate() {
return uCronReminderDate;
}

public String getUCronReminderExclude() {
return uCronReminderExclude;
}

public String getUDailyMessageLimit() {
return uDailyMessageLimit;
}

public String getUDate() {
return uDate;
}

public String getUDeactivatedBy() {
return uDeactivatedBy;
}

public String getUDeactivatedByAdmin() {
return uDeactivatedByAdmin;
}

public String getUDeleteDatetime() {
return uDeleteDatetime;
}

public String getUDeleteStatus() {
return uDeleteStatus;
}

public String getUDenomination() {
return uDenomination;
}

public String getUDenominationIndex() {
return uDenominationIndex;
}

public String getUDescription() {
return uDescription;
}

public String getUDisplayForumPostInProfile() {
return uDisplayForumPostInProfile;
}

public String getUDob() {
return uDob;
}

public String getUDobDayMonth() {
return uDobDayMonth;
}

public String getUDrink() {
return uDrink;
}

public String getUDrugs() {
return uDrugs;
}

public String getUEduLevel() {
return uEduLevel;
}

public String getUElevateProgramAndBilling() {
return uElevateProgramAndBilling;
}

public String getUEmail() {
return uEmail;
}

public String getUEmailInvisible() {
return uEmailInvisible;
}

public String getUEthnicity() {
return uEthnicity;
}

public String getUEyeColor() {
return uEyeColor;
}

public String getUFacebookId() {
return uFacebookId;
}

public String getUFacebookUserId() {
return uFacebookUserId;
}

public Integer getUFavStatus() {
return uFavStatus;
}

/**
 * This getter and getUFavoritecount below read two different fields. Calling the one that matches
 * the other key returns null whenever the server sent only that other key.
 */
public String getUFavoriteCount() {
return uFavoriteCount;
}

public String getUFavoritecount() {
return uFavoritecount;
}

public String getUFavoritelist() {
return uFavoritelist;
}

public String getUFavoritesUserOnline() {
return uFavoritesUserOnline;
}

public String getUFeatured() {
return uFeatured;
}

public String getUFirstDate() {
return uFirstDate;
}

public String getUFname() {
return uFname;
}

public String getUForumDate() {
return uForumDate;
}

public String getUFromFacebook() {
return uFromFacebook;
}

public String getUGender() {
return uGender;
}

public String getUGoogleUserId() {
return uGoogleUserId;
}

public String getUHairColor() {
return uHairColor;
}

public String getUHeadline() {
return uHeadline;
}

public String getUHearAboutus() {
return uHearAboutus;
}

public String getUHearAboutusIndex() {
return uHearAboutusIndex;
}

public String getUHeight() {
return uHeight;
}

public String getUHideNumFav() {
return uHideNumFav;
}

public String getUHidePremiumBadgeInProfile() {
return uHidePremiumBadgeInProfile;
}

public String getUHotlist() {
return uHotlist;
}

public String getUIViewed() {
return uIViewed;
}

public String getUId() {
return uId;
}

public String getUImeemCode() {
return uImeemCode;
}

public String getUImgName() {
return uImgName;
}

public String getUInterests() {
return uInterests;
}

public String getUIp() {
return uIp;
}

public String getULastActivity() {
return uLastActivity;
}

public String getULastLogin() {
return uLastLogin;
}

public String getULastLoginDate() {
return uLastLoginDate;
}

public String getULastVisit() {
return uLastVisit;
}

public String getULname() {
return uLname;
}

public String getULoginStatus() {
return uLoginStatus;
}

public String getULookingFor() {
return uLookingFor;
}

public String getUMainImage() {
return uMainImage;
}

public String getUMarital() {
return uMarital;
}

public String getUMatchmakingService() {
return uMatchmakingService;
}

public String getUNativeRegPageNo() {
return uNativeRegPageNo;
}

public String getUPassword() {
return uPassword;
}

public String getUPaymentMode() {
return uPaymentMode;
}

public String getUPaymentModeDevice() {
return uPaymentModeDevice;
}

public String getUPaypalPayerId() {
return uPaypalPayerId;
}

public String getUPaypalSubscriptionCustomerId() {
return uPaypalSubscriptionCustomerId;
}

/**
 * Elements come back as whatever Gson built for List<Object>. A caller expecting photo records
 * gets maps keyed by the JSON member names and has to cast them. Like getLinkUPhoto, this hands
 * out the live list.
 */
public List<Object> getUPhoto() {
return uPhoto;
}

public String getUPostalcode() {
return uPostalcode;
}

public String getUPremiumBadgeInProfile() {
return uPremiumBadgeInProfile;
}

public String getUProfession() {
return uProfession;
}

public String getUReactivateAdmin() {
return uReactivateAdmin;
}

public String getURegCode() {
return uRegCode;
}

public String getURegStep() {
return uRegStep;
}

public String getURegType() {
return uRegType;
}

public String getUReligion() {
return uReligion;
}

public String getURelocate() {
return uRelocate;
}

public String getUSalary() {
return uSalary;
}

public String getUSeeking() {
return uSeeking;
}

public String getUSendMeOtherEmail() {
return uSendMeOtherEmail;
}

public String getUShowInBcdff() {
return uShowInBcdff;
}

public String getUSign() {
return uSign;
}

public String getUSignedOut() {
return uSignedOut;
}

public String getUSmoke() {
return uSmoke;
}

public String getUState() {
return uState;
}

public String getUStatus() {
return uStatus;
}

public String getUSuspendedMessage() {
return uSuspendedMessage;
}

public String getUTempPostalcode() {
return uTempPostalcode;
}

public String getUTrueCountry() {
return uTrueCountry;
}

public String getUUsername() {
return uUsername;
}

public String getUWantToUseChat() {
return uWantToUseChat;
}

public String getUWatching() {
return uWatching;
}

public String getUWebsiteId() {
return uWebsiteId;
}

public String getUWeeklyMatchesEmail() {
return uWeeklyMatchesEmail;
}

public String getUWeeklyNewsletterEmail() {
return uWeeklyNewsletterEmail;
}

public String getUWinkEmail() {
return uWinkEmail;
}

public String getUWinkStatus() {
return uWinkStatus;
}

public String getUWishlist() {
return uWishlist;
}

public String getU_age_img() {
return u_age_img;
}

public String getU_body_type_img() {
return u_body_type_img;
}

public String getU_children_have_img() {
return u_children_have_img;
}

public String getU_children_want_img() {
return u_children_want_img;
}

public String getU_church_img() {
return u_church_img;
}

public String getU_denomination_img() {
return u_denomination_img;
}

public String getU_drink_img() {
return u_drink_img;
}

public String getU_edu_level_img() {
return u_edu_level_img;
}

public String getU_ethnicity_img() {
return u_ethnicity_img;
}

public String getU_eye_color_img() {
return u_eye_color_img;
}

public String getU_hair_color_img() {
return u_hair_color_img;
}

public String getU_height_img() {
return u_height_img;
}

public String getU_height_selected_img() {
return u_height_selected_img;
}

public String getU_inactive_message() {
return u_inactive_message;
}

public String getU_looking_for_img() {
return u_looking_for_img;
}

public String getU_marital_img() {
return u_marital_img;
}

public String getU_profession_img() {
return u_profession_img;
}

public String getU_relocate_img() {
return u_relocate_img;
}

public String getU_slStatus() {
return u_slStatus;
}

public String getU_smoke_img() {
return u_smoke_img;
}

public String getUserResetPasswordNo() {
return userResetPasswordNo;
}

/**
 * Boxed Integer, null when viewed_profile_flag was absent. A check written as
 * getViewed_profile_flag() == 1 unboxes and throws NullPointerException in that case, while
 * Integer.valueOf(1).equals(getViewed_profile_flag()) simply returns false.
 */
public Integer getViewed_profile_flag() {
return viewed_profile_flag;
}

public String getViewed_profile_msg() {
return viewed_profile_msg;
}

public String getViewed_profile_title() {
return viewed_profile_title;
}

/**
 * Each setter overwrites one field with no validation. Gson does not call the setters while
 * parsing, so they only matter for code that builds or edits a model. The values they store are
 * what a later toJson writes under the same keys.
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

public void setErrorMsg(String errorMsg) {
this.errorMsg = errorMsg;
}

public void setIsEncrptPassword(String isEncrptPassword) {
this.isEncrptPassword = isEncrptPassword;
}

public void setLastPageVisited(String lastPageVisited) {
this.lastPageVisited = lastPageVisited;
}

/**
 * Stores the caller's list reference as is, so later changes the caller makes to that list show
 * through getLinkUPhoto. Passing null makes the getter return null again, and Gson leaves null
 * fields out of toJson output unless serializeNulls is enabled.
 */
public void setLinkUPhoto(List<String> linkUPhoto) {
this.linkUPhoto = linkUPhoto;
}

/**
 * Independent of linkUPhoto and uPhoto. After either list is replaced, this count keeps its old
 * value until it is set separately.
 */
public void setNoUPhoto(Integer noUPhoto) {
this.noUPhoto = noUPhoto;
}

public void setSalesId(String salesId) {
this.salesId = salesId;
}

public void setU300SizeImage(String u300SizeImage) {
this.u300SizeImage = u300SizeImage;
}

public void setUAdFreeServiceSubscription(String uAdFreeServiceSubscription) {
this.uAdFreeServiceSubscription = uAdFreeServiceSubscription;
}

public void setUAdmin(String uAdmin) {
this.uAdmin = uAdmin;
}

/**
 * Takes a boxed Integer, so null is accepted and clears the age. No range check happens here, so a
 * negative or zero age is stored unchanged.
 */
public void setUAge(Integer uAge) {
this.uAge = uAge;
}

public void setUAgeFrom(String uAgeFrom) {
this.uAgeFrom = uAgeFrom;
}

public void setUAgeRange(String uAgeRange) {
this.uAgeRange = uAgeRange;
}

public void setUAgeTo(String uAgeTo) {
this.uAgeTo = uAgeTo;
}

public void setUAllowDrink(String uAllowDrink) {
this.uAllowDrink = uAllowDrink;
}

public void setUAllowOnline(String uAllowOnline) {
this.uAllowOnline = uAllowOnline;
}

public void setUAllowSmoke(String uAllowSmoke) {
this.uAllowSmoke = uAllowSmoke;
}

public void setUAtLogin(String uAtLogin) {
this.uAtLogin = uAtLogin;
}

public void setUAuthorizePayerId(String uAuthorizePayerId) {
this.uAuthorizePayerId = uAuthorizePayerId;
}

public void setUAuthorizeSubscriptionCustomerId(String uAuthorizeSubscriptionCustomerId) {
this.uAuthorizeSubscriptionCustomerId = uAuthorizeSubscriptionCustomerId;
}

public void setUBadffFeatured(String uBadffFeatured) {
this.uBadffFeatured = uBadffFeatured;
}

public void setUBannedMessage(String uBannedMessage) {
this.uBannedMessage = uBannedMessage;
}

public void setUBcdffFeatured(String uBcdffFeatured) {
this.uBcdffFeatured = uBcdffFeatured;
}

public void setUBlockAge1(String uBlockAge1) {
this.uBlockAge1 = uBlockAge1;
}

public void setUBlockAge2(String uBlockAge2) {
this.uBlockAge2 = uBlockAge2;
}

public void setUBlockAllowInstant(String uBlockAllowInstant) {
this.uBlockAllowInstant = uBlockAllowInstant;
}

public void setUBlockAllowMsg(String uBlockAllowMsg) {
this.uBlockAllowMsg = uBlockAllowMsg;
}

public void setUBlockCountry(String uBlockCountry) {
this.uBlockCountry = uBlockCountry;
}

public void setUBlockDrink(String uBlockDrink) {
this.uBlockDrink = uBlockDrink;
}

public void setUBlockDrugs(String uBlockDrugs) {
this.uBlockDrugs = uBlockDrugs;
}

public void setUBlockEmailAlert(String uBlockEmailAlert) {
this.uBlockEmailAlert = uBlockEmailAlert;
}

public void setUBlockGender(String uBlockGender) {
this.uBlockGender = uBlockGender;
}

public void setUBlockIntimate(String uBlockIntimate) {
this.uBlockIntimate = uBlockIntimate;
}

public void setUBlockMsgSize(String uBlockMsgSize) {
this.uBlockMsgSize = uBlockMsgSize;
}

public void setUBlockNotLooking(String uBlockNotLooking) {
this.uBlockNotLooking = uBlockNotLooking;
}

public void setUBlockNotificationEmail(String uBlockNotificationEmail) {
this.uBlockNotificationEmail = uBlockNotificationEmail;
}

public void setUBlockNotificationEmailFavorite(String uBlockNotificationEmailFavorite) {
this.uBlockNotificationEmailFavorite = uBlockNotificationEmailFavorite;
}

public void setUBlockOutsideCountry(String uBlockOutsideCountry) {
this.uBlockOutsideCountry = uBlockOutsideCountry;
}

public void setUBlockSmoke(String uBlockSmoke) {
this.uBlockSmoke = uBlockSmoke;
}

public void setUBlockStatus(String uBlockStatus) {
this.uBlockStatus = uBlockStatus;
}

public void setUBlockTimezone(String uBlockTimezone) {
this.uBlockTimezone = uBlockTimezone;
}

public void setUBlockWithoutPhoto(String uBlockWithoutPhoto) {
this.uBlockWithoutPhoto = uBlockWithoutPhoto;
}

public void setUBlocklist(String uBlocklist) {
this.uBlocklist = uBlocklist;
}

public void setUBodyType(String uBodyType) {
this.uBodyType = uBodyType;
}

public void setUCatholicFeatured(String uCatholicFeatured) {
this.uCatholicFeatured = uCatholicFeatured;
}

public void setUCellPhone(String uCellPhone) {
this.uCellPhone = uCellPhone;
}

public void setUChildrenHave(String uChildrenHave) {
this.uChildrenHave = uChildrenHave;
}

public void setUChildrenWant(String uChildrenWant) {
this.uChildrenWant = uChildrenWant;
}

public void setUChurchAttendance(String uChurchAttendance) {
this.uChurchAttendance = uChurchAttendance;
}

public void setUChurchName(String uChurchName) {
this.uChurchName = uChurchName;
}

public void setUChurchRaisedIn(String uChurchRaisedIn) {
this.uChurchRaisedIn = uChurchRaisedIn;
}

public void setUCity(String uCity) {
this.uCity = uCity;
}

public void setUCityid(String uCityid) {
this.uCityid = uCityid;
}

public void setUCountry(String uCountry) {
this.uCountry = uCountry;
}

public void setUCronBirthdayDate(String uCronBirthdayDate) {
this.uCronBirthdayDate = uCronBirthdayDate;
}

public void setUCronInactiveRegFollowUp(String uCronInactiveRegFollowUp) {
this.uCronInactiveRegFollowUp = uCronInactiveRegFollowUp;
}

public void setUCronIncompleteReg(String uCronIncompleteReg) {
this.uCronIncompleteReg = uCronIncompleteReg;
}

public void setUCronIncompleteRegFollowUp(String uCronIncompleteRegFollowUp) {
this.uCronIncompleteRegFollowUp = uCronIncompleteRegFollowUp;
}

public void setUCronReminderDate(String uCronReminderDate) {
this.uCronReminderDate = uCronReminderDate;
}

public void setUCronReminderExclude(String uCronReminderExclude) {
this.uCronReminderExclude = uCronReminderExclude;
}

public void setUDailyMessageLimit(String uDailyMessageLimit) {
this.uDailyMessageLimit = uDailyMessageLimit;
}

public void setUDate(String uDate) {
this.uDate = uDate;
}

public void setUDeactivatedBy(String uDeactivatedBy) {
this.uDeactivatedBy = uDeactivatedBy;
}

public void setUDeactivatedByAdmin(String uDeactivatedByAdmin) {
this.uDeactivatedByAdmin = uDeactivatedByAdmin;
}

public void setUDeleteDatetime(String uDeleteDatetime) {
this.uDeleteDatetime = uDeleteDatetime;
}

public void setUDeleteStatus(String uDeleteStatus) {
this.uDeleteStatus = uDeleteStatus;
}

public void setUDenomination(String uDenomination) {
this.uDenomination = uDenomination;
}

public void setUDenominationIndex(String uDenominationIndex) {
this.uDenominationIndex = uDenominationIndex;
}

public void setUDescription(String uDescription) {
this.uDescription = uDescription;
}

public void setUDisplayForumPostInProfile(String uDisplayForumPostInProfile) {
this.uDisplayForumPostInProfile = uDisplayForumPostInProfile;
}

public void setUDob(String uDob) {
this.uDob = uDob;
}

public void setUDobDayMonth(String uDobDayMonth) {
this.uDobDayMonth = uDobDayMonth;
}

public void setUDrink(String uDrink) {
this.uDrink = uDrink;
}

public void setUDrugs(String uDrugs) {
this.uDrugs = uDrugs;
}

public void setUEduLevel(String uEduLevel) {
this.uEduLevel = uEduLevel;
}

public void setUElevateProgramAndBilling(String uElevateProgramAndBilling) {
this.uElevateProgramAndBilling = uElevateProgramAndBilling;
}

public void setUEmail(String uEmail) {
this.uEmail = uEmail;
}

public void setUEmailInvisible(String uEmailInvisible) {
this.uEmailInvisible = uEmailInvisible;
}

public void setUEthnicity(String uEthnicity) {
this.uEthnicity = uEthnicity;
}

public void setUEyeColor(String uEyeColor) {
this.uEyeColor = uEyeColor;
}

public void setUFacebookId(String uFacebookId) {
this.uFacebookId = uFacebookId;
}

public void setUFacebookUserId(String uFacebookUserId) {
this.uFacebookUserId = uFacebookUserId;
}

public void setUFavStatus(Integer uFavStatus) {
this.uFavStatus = uFavStatus;
}

public void setUFavoriteCount(String uFavoriteCount) {
this.uFavoriteCount = uFavoriteCount;
}

public void setUFavoritecount(String uFavoritecount) {
this.uFavoritecount = uFavoritecount;
}

public void setUFavoritelist(String uFavoritelist) {
this.uFavoritelist = uFavoritelist;
}

public void setUFavoritesUserOnline(String uFavoritesUserOnline) {
this.uFavoritesUserOnline = uFavoritesUserOnline;
}

public void setUFeatured(String uFeatured) {
this.uFeatured = uFeatured;
}

public void setUFirstDate(String uFirstDate) {
this.uFirstDate = uFirstDate;
}

public void setUFname(String uFname) {
this.uFname = uFname;
}

public void setUForumDate(String uForumDate) {
this.uForumDate = uForumDate;
}

public void setUFromFacebook(String uFromFacebook) {
this.uFromFacebook = uFromFacebook;
}

public void setUGender(String uGender) {
this.uGender = uGender;
}

public void setUGoogleUserId(String uGoogleUserId) {
this.uGoogleUserId = uGoogleUserId;
}

public void setUHairColor(String uHairColor) {
this.uHairColor = uHairColor;
}

public void setUHeadline(String uHeadline) {
this.uHeadline = uHeadline;
}

public void setUHearAboutus(String uHearAboutus) {
this.uHearAboutus = uHearAboutus;
}

public void setUHearAboutusIndex(String uHearAboutusIndex) {
this.uHearAboutusIndex = uHearAboutusIndex;
}

public void setUHeight(String uHeight) {
this.uHeight = uHeight;
}

public void setUHideNumFav(String uHideNumFav) {
this.uHideNumFav = uHideNumFav;
}

public void setUHidePremiumBadgeInProfile(String uHidePremiumBadgeInProfile) {
this.uHidePremiumBadgeInProfile = uHidePremiumBadgeInProfile;
}

public void setUHotlist(String uHotlist) {
this.uHotlist = uHotlist;
}

public void setUIViewed(String uIViewed) {
this.uIViewed = uIViewed;
}

public void setUId(String uId) {
this.uId = uId;
}

public void setUImeemCode(String uImeemCode) {
this.uImeemCode = uImeemCode;
}

public void setUImgName(String uImgName) {
this.uImgName = uImgName;
}

public void setUInterests(String uInterests) {
this.uInterests = uInterests;
}

public void setUIp(String uIp) {
this.uIp = uIp;
}

public void setULastActivity(String uLastActivity) {
this.uLastActivity = uLastActivity;
}

public void setULastLogin(String uLastLogin) {
this.uLastLogin = uLastLogin;
}

public void setULastLoginDate(String uLastLoginDate) {
this.uLastLoginDate = uLastLoginDate;
}

public void setULastVisit(String uLastVisit) {
this.uLastVisit = uLastVisit;
}

public void setULname(String uLname) {
this.uLname = uLname;
}

public void setULoginStatus(String uLoginStatus) {
this.uLoginStatus = uLoginStatus;
}

public void setULookingFor(String uLookingFor) {
this.uLookingFor = uLookingFor;
}

public void setUMainImage(String uMainImage) {
this.uMainImage = uMainImage;
}

public void setUMarital(String uMarital) {
this.uMarital = uMarital;
}

public void setUMatchmakingService(String uMatchmakingService) {
this.uMatchmakingService = uMatchmakingService;
}

public void setUNativeRegPageNo(String uNativeRegPageNo) {
this.uNativeRegPageNo = uNativeRegPageNo;
}

public void setUPassword(String uPassword) {
this.uPassword = uPassword;
}

public void setUPaymentMode(String uPaymentMode) {
this.uPaymentMode = uPaymentMode;
}

public void setUPaymentModeDevice(String uPaymentModeDevice) {
this.uPaymentModeDevice = uPaymentModeDevice;
}

public void setUPaypalPayerId(String uPaypalPayerId) {
this.uPaypalPayerId = uPaypalPayerId;
}

public void setUPaypalSubscriptionCustomerId(String uPaypalSubscriptionCustomerId) {
this.uPaypalSubscriptionCustomerId = uPaypalSubscriptionCustomerId;
}

/**
 * Accepts any objects, so a list of mixed element types can be stored. On toJson, Gson serializes
 * each element by its runtime class, so a Map element is written as a JSON object and a String
 * element as a JSON string.
 */
public void setUPhoto(List<Object> uPhoto) {
this.uPhoto = uPhoto;
}

public void setUPostalcode(String uPostalcode) {
this.uPostalcode = uPostalcode;
}

public void setUPremiumBadgeInProfile(String uPremiumBadgeInProfile) {
this.uPremiumBadgeInProfile = uPremiumBadgeInProfile;
}

public void setUProfession(String uProfession) {
this.uProfession = uProfession;
}

public void setUReactivateAdmin(String uReactivateAdmin) {
this.uReactivateAdmin = uReactivateAdmin;
}

public void setURegCode(String uRegCode) {
this.uRegCode = uRegCode;
}

public void setURegStep(String uRegStep) {
this.uRegStep = uRegStep;
}

public void setURegType(String uRegType) {
this.uRegType = uRegType;
}

public void setUReligion(String uReligion) {
this.uReligion = uReligion;
}

public void setURelocate(String uRelocate) {
this.uRelocate = uRelocate;
}

public void setUSalary(String uSalary) {
this.uSalary = uSalary;
}

public void setUSeeking(String uSeeking) {
this.uSeeking = uSeeking;
}

public void setUSendMeOtherEmail(String uSendMeOtherEmail) {
this.uSendMeOtherEmail = uSendMeOtherEmail;
}

public void setUShowInBcdff(String uShowInBcdff) {
this.uShowInBcdff = uShowInBcdff;
}

public void setUSign(String uSign) {
this.uSign = uSign;
}

public void setUSignedOut(String uSignedOut) {
this.uSignedOut = uSignedOut;
}

public void setUSmoke(String uSmoke) {
this.uSmoke = uSmoke;
}

public void setUState(String uState) {
this.uState = uState;
}

public void setUStatus(String uStatus) {
this.uStatus = uStatus;
}

public void setUSuspendedMessage(String uSuspendedMessage) {
this.uSuspendedMessage = uSuspendedMessage;
}

public void setUTempPostalcode(String uTempPostalcode) {
this.uTempPostalcode = uTempPostalcode;
}

public void setUTrueCountry(String uTrueCountry) {
this.uTrueCountry = uTrueCountry;
}

public void setUUsername(String uUsername) {
this.uUsername = uUsername;
}

public void setUWantToUseChat(String uWantToUseChat) {
this.uWantToUseChat = uWantToUseChat;
}

public void setUWatching(String uWatching) {
this.uWatching = uWatching;
}

public void setUWebsiteId(String uWebsiteId) {
this.uWebsiteId = uWebsiteId;
}

public void setUWeeklyMatchesEmail(String uWeeklyMatchesEmail) {
this.uWeeklyMatchesEmail = uWeeklyMatchesEmail;
}

public void setUWeeklyNewsletterEmail(String uWeeklyNewsletterEmail) {
this.uWeeklyNewsletterEmail = uWeeklyNewsletterEmail;
}

public void setUWinkEmail(String uWinkEmail) {
this.uWinkEmail = uWinkEmail;
}

public void setUWinkStatus(String uWinkStatus) {
this.uWinkStatus = uWinkStatus;
}

public void setUWishlist(String uWishlist) {
this.uWishlist = uWishlist;
}

public void setU_age_img(String u_age_img) {
this.u_age_img = u_age_img;
}

public void setU_body_type_img(String u_body_type_img) {
this.u_body_type_img = u_body_type_img;
}

public void setU_children_have_img(String u_children_have_img) {
this.u_children_have_img = u_children_have_img;
}

public void setU_children_want_img(String u_children_want_img) {
this.u_children_want_img = u_children_want_img;
}

public void setU_church_img(String u_church_img) {
this.u_church_img = u_church_img;
}

public void setU_denomination_img(String u_denomination_img) {
this.u_denomination_img = u_denomination_img;
}

public void setU_drink_img(String u_drink_img) {
this.u_drink_img = u_drink_img;
}

public void setU_edu_level_img(String u_edu_level_img) {
this.u_edu_level_img = u_edu_level_img;
}

public void setU_ethnicity_img(String u_ethnicity_img) {
this.u_ethnicity_img = u_ethnicity_img;
}

public void setU_eye_color_img(String u_eye_color_img) {
this.u_eye_color_img = u_eye_color_img;
}

public void setU_hair_color_img(String u_hair_color_img) {
this.u_hair_color_img = u_hair_color_img;
}

public void setU_height_img(String u_height_img) {
this.u_height_img = u_height_img;
}

public void setU_height_selected_img(String u_height_selected_img) {
this.u_height_selected_img = u_height_selected_img;
}

public void setU_inactive_message(String u_inactive_message) {
this.u_inactive_message = u_inactive_message;
}

public void setU_looking_for_img(String u_looking_for_img) {
this.u_looking_for_img = u_looking_for_img;
}

public void setU_marital_img(String u_marital_img) {
this.u_marital_img = u_marital_img;
}

public void setU_profession_img(String u_profession_img) {
this.u_profession_img = u_profession_img;
}

public void setU_relocate_img(String u_relocate_img) {
this.u_relocate_img = u_relocate_img;
}

public void setU_slStatus(String u_slStatus) {
this.u_slStatus = u_slStatus;
}

public void setU_smoke_img(String u_smoke_img) {
this.u_smoke_img = u_smoke_img;
}

public void setUserResetPasswordNo(String userResetPasswordNo) {
this.userResetPasswordNo = userResetPasswordNo;
}

/**
 * Null is allowed and makes getViewed_profile_flag return null, so code that unboxes the getter
 * result throws after this is called with null.
 */
public void setViewed_profile_flag(Integer viewed_profile_flag) {
this.viewed_profile_flag = viewed_profile_flag;
}

public void setViewed_profile_msg(String viewed_profile_msg) {
this.viewed_profile_msg = viewed_profile_msg;
}

public void setViewed_profile_title(String viewed_profile_title) {
this.viewed_profile_title = viewed_profile_title;
}

/**
 * Reads the field bound to u_premium_badge_image_url. That key is different from
 * u_premium_badge_in_profile, returned by getUPremiumBadgeInProfile, and from
 * u_hide_premium_badge_in_profile.
 */
public String getuPremiumBadgeImageUrl() {
return uPremiumBadgeImageUrl;
}

/**
 * Works like the other setters: it replaces the reference, and Gson writes the new value under
 * u_premium_badge_image_url on serialization.
 */
public void setuPremiumBadgeImageUrl(String uPremiumBadgeImageUrl) {
this.uPremiumBadgeImageUrl = uPremiumBadgeImageUrl;
}

}
