/*
 * Holds one user record decoded from a JSON response and lets it travel between Android components
 * as a Parcelable. Gson fills the private fields by reflection, matching each JSON key to the name
 * in its @SerializedName annotation. Callers then read or replace values through plain getters and
 * setters that do no checking. To pass the object on, writeToParcel writes the fields with
 * Parcel.writeValue in one fixed order, and the CREATOR hands the parcel to the protected
 * constructor, which reads the values back in that same order. The fields are the only state, and
 * the JSON path, the accessors and the parcel path all share them.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here enforces required values. A key that is missing from the JSON, or sent as null,
 * leaves its field null. That null survives a parcel round trip, because writeValue records a null
 * tag and readValue returns null for it.
 */
public class FirstStepSerializeResponseModel implements Parcelable {

	/**
	 * Typed String, so Gson keeps a JSON string as is and turns a JSON number or boolean into its
	 * text form; for example, 42 becomes "42". A JSON object or array under this key makes Gson
	 * throw a JsonSyntaxException, and the whole response fails to parse.
	 */
	@SerializedName("u_id")
	@Expose
	private String uId;
	@SerializedName("u_username")
	@Expose
	private String uUsername;
	@SerializedName("u_password")
	@Expose
	private String uPassword;
	@SerializedName("u_email")
	@Expose
	private String uEmail;
	/**
	 * Kept as raw text. Nothing here parses it or checks it against u_dob_day_month, so the two
	 * can disagree if the response sends them that way.
	 */
	@SerializedName("u_dob")
	@Expose
	private String uDob;
	@SerializedName("u_dob_day_month")
	@Expose
	private String uDobDayMonth;
	@SerializedName("u_gender")
	@Expose
	private String uGender;
	/**
	 * Declared Object, so Gson picks the Java type from the JSON value: null stays null, a string
	 * becomes String, a number becomes Double, true or false becomes Boolean, an array becomes a
	 * List and an object becomes a Map. For example, a JSON 5 arrives as the Double 5.0, not as
	 * "5".
	 */
	@SerializedName("u_fname")
	@Expose
	private Object uFname;
	@SerializedName("u_lname")
	@Expose
	private Object uLname;
	@SerializedName("u_headline")
	@Expose
	private Object uHeadline;
	@SerializedName("u_postalcode")
	@Expose
	private String uPostalcode;
	/**
	 * Stored apart from u_hear_aboutus below. No code here keeps an index and its text in step, so
	 * setting one leaves the other unchanged.
	 */
	@SerializedName("u_hear_aboutus_index")
	@Expose
	private String uHearAboutusIndex;
	@SerializedName("u_hear_aboutus")
	@Expose
	private String uHearAboutus;
	/**
	 * Like the hear-about-us pair above, this index and the u_denomination text are independent
	 * fields with no consistency check between them.
	 */
	@SerializedName("u_denomination_index")
	@Expose
	private String uDenominationIndex;
	@SerializedName("u_denomination")
	@Expose
	private String uDenomination;
	@SerializedName("u_seeking")
	@Expose
	private Object uSeeking;
	/**
	 * Text rather than a number, as is u_age_to below. Any range comparison needs parsing first,
	 * and either end can be null when its key is absent.
	 */
	@SerializedName("u_age_from")
	@Expose
	private String uAgeFrom;
	@SerializedName("u_age_to")
	@Expose
	private String uAgeTo;
	@SerializedName("u_height")
	@Expose
	private Object uHeight;
	@SerializedName("u_body_type")
	@Expose
	private Object uBodyType;
	@SerializedName("u_hair_color")
	@Expose
	private Object uHairColor;
	@SerializedName("u_sign")
	@Expose
	private Object uSign;
	@SerializedName("u_interests")
	@Expose
	private Object uInterests;
	@SerializedName("u_profession")
	@Expose
	private Object uProfession;
	@SerializedName("u_ethnicity")
	@Expose
	private String uEthnicity;
	@SerializedName("u_looking_for")
	@Expose
	private Object uLookingFor;
	@SerializedName("u_city")
	@Expose
	private String uCity;
	@SerializedName("u_cityid")
	@Expose
	private String uCityid;
	@SerializedName("u_marital")
	@Expose
	private Object uMarital;
	@SerializedName("u_children_have")
	@Expose
	private Object uChildrenHave;
	@SerializedName("u_children_want")
	@Expose
	private Object uChildrenWant;
	@SerializedName("u_smoke")
	@Expose
	private Object uSmoke;
	@SerializedName("u_relocate")
	@Expose
	private Object uRelocate;
	@SerializedName("u_drugs")
	@Expose
	private Object uDrugs;
	@SerializedName("u_drink")
	@Expose
	private Object uDrink;
	@SerializedName("u_state")
	@Expose
	private String uState;
	@SerializedName("u_religion")
	@Expose
	private Object uReligion;
	@SerializedName("u_country")
	@Expose
	private String uCountry;
	@SerializedName("u_true_country")
	@Expose
	private String uTrueCountry;
	@SerializedName("u_description")
	@Expose
	private Object uDescription;
	@SerializedName("u_first_date")
	@Expose
	private Object uFirstDate;
	@SerializedName("u_block_intimate")
	@Expose
	private Object uBlockIntimate;
	@SerializedName("u_block_gender")
	@Expose
	private Object uBlockGender;
	/**
	 * Object-typed like the other block settings around it, so u_block_age1 and u_block_age2 may
	 * arrive as Double, String or null depending on the JSON. The pair is never ordered or
	 * compared here.
	 */
	@SerializedName("u_block_age1")
	@Expose
	private Object uBlockAge1;
	@SerializedName("u_block_age2")
	@Expose
	private Object uBlockAge2;
	@SerializedName("u_block_allow_msg")
	@Expose
	private Object uBlockAllowMsg;
	@SerializedName("u_block_allow_instant")
	@Expose
	private Object uBlockAllowInstant;
	@SerializedName("u_block_msg_size")
	@Expose
	private Object uBlockMsgSize;
	@SerializedName("u_block_not_looking")
	@Expose
	private Object uBlockNotLooking;
	@SerializedName("u_block_drugs")
	@Expose
	private Object uBlockDrugs;
	@SerializedName("u_block_smoke")
	@Expose
	private Object uBlockSmoke;
	/**
	 * Unlike the neighbouring block settings, this one is String, so a JSON object under this key
	 * fails parsing, while the Object-typed ones above accept any shape.
	 */
	@SerializedName("u_block_drink")
	@Expose
	private String uBlockDrink;
	@SerializedName("u_block_notification_email_favorite")
	@Expose
	private String uBlockNotificationEmailFavorite;
	@SerializedName("u_block_notification_email")
	@Expose
	private String uBlockNotificationEmail;
	@SerializedName("u_block_timezone")
	@Expose
	private Object uBlockTimezone;
	@SerializedName("u_block_email_alert")
	@Expose
	private Object uBlockEmailAlert;
	@SerializedName("u_block_country")
	@Expose
	private Object uBlockCountry;
	@SerializedName("u_block_without_photo")
	@Expose
	private Object uBlockWithoutPhoto;
	/**
	 * If the response carries an empty JSON array here, Gson stores an empty List, not null. A
	 * caller that checks only for null will therefore see an empty collection.
	 */
	@SerializedName("u_hotlist")
	@Expose
	private Object uHotlist;
	@SerializedName("u_wishlist")
	@Expose
	private Object uWishlist;
	@SerializedName("u_blocklist")
	@Expose
	private Object uBlocklist;
	@SerializedName("u_favoritelist")
	@Expose
	private Object uFavoritelist;
	/**
	 * A count carried as text. A JSON number such as 3 is read into the String "3", so arithmetic
	 * needs Integer.parseInt and a guard for null.
	 */
	@SerializedName("u_favoritecount")
	@Expose
	private String uFavoritecount;
	@SerializedName("u_featured")
	@Expose
	private String uFeatured;
	@SerializedName("u_status")
	@Expose
	private String uStatus;
	@SerializedName("u_block_status")
	@Expose
	private String uBlockStatus;
	@SerializedName("u_watching")
	@Expose
	private String uWatching;
	@SerializedName("u_delete_status")
	@Expose
	private String uDeleteStatus;
	/**
	 * Filled only from u_ip. The separate ip key further down goes into its own field, and nothing
	 * copies one into the other.
	 */
	@SerializedName("u_ip")
	@Expose
	private String uIp;
	@SerializedName("u_date")
	@Expose
	private String uDate;
	@SerializedName("u_last_login")
	@Expose
	private Object uLastLogin;
	@SerializedName("u_last_visit")
	@Expose
	private Object uLastVisit;
	@SerializedName("u_signed_out")
	@Expose
	private Object uSignedOut;
	@SerializedName("u_cron_reminder_date")
	@Expose
	private String uCronReminderDate;
	@SerializedName("u_admin")
	@Expose
	private String uAdmin;
	@SerializedName("u_forum_date")
	@Expose
	private Object uForumDate;
	@SerializedName("u_cron_birthday_date")
	@Expose
	private String uCronBirthdayDate;
	@SerializedName("u_delete_datetime")
	@Expose
	private Object uDeleteDatetime;
	@SerializedName("u_daily_message_limit")
	@Expose
	private String uDailyMessageLimit;
	@SerializedName("u_wink_email")
	@Expose
	private Object uWinkEmail;
	@SerializedName("u_deactivated_by")
	@Expose
	private String uDeactivatedBy;
	@SerializedName("u_deactivated_by_admin")
	@Expose
	private String uDeactivatedByAdmin;
	@SerializedName("u_reg_code")
	@Expose
	private String uRegCode;
	@SerializedName("u_cron_incomplete_reg")
	@Expose
	private String uCronIncompleteReg;
	@SerializedName("u_cron_incomplete_reg_follow_up")
	@Expose
	private String uCronIncompleteRegFollowUp;
	@SerializedName("u_cron_inactive_reg_follow_up")
	@Expose
	private String uCronInactiveRegFollowUp;
	@SerializedName("u_cron_reminder_exclude")
	@Expose
	private String uCronReminderExclude;
	@SerializedName("u_facebook_id")
	@Expose
	private String uFacebookId;
	@SerializedName("u_from_facebook")
	@Expose
	private String uFromFacebook;
	@SerializedName("u_website_id")
	@Expose
	private String uWebsiteId;
	@SerializedName("u_email_invisible")
	@Expose
	private String uEmailInvisible;
	@SerializedName("u_catholic_featured")
	@Expose
	private String uCatholicFeatured;
	@SerializedName("u_i_viewed")
	@Expose
	private String uIViewed;
	@SerializedName("u_edu_level")
	@Expose
	private String uEduLevel;
	@SerializedName("u_at_login")
	@Expose
	private String uAtLogin;
	@SerializedName("u_want_to_use_chat")
	@Expose
	private String uWantToUseChat;
	@SerializedName("u_block_outside_country")
	@Expose
	private String uBlockOutsideCountry;
	@SerializedName("u_hide_num_fav")
	@Expose
	private String uHideNumFav;
	@SerializedName("u_eye_color")
	@Expose
	private String uEyeColor;
	@SerializedName("u_imeem_code")
	@Expose
	private String uImeemCode;
	@SerializedName("u_show_in_bcdff")
	@Expose
	private String uShowInBcdff;
	@SerializedName("u_bcdff_featured")
	@Expose
	private String uBcdffFeatured;
	@SerializedName("u_reg_type")
	@Expose
	private String uRegType;
	@SerializedName("u_reg_step")
	@Expose
	private String uRegStep;
	@SerializedName("u_display_forum_post_in_profile")
	@Expose
	private String uDisplayForumPostInProfile;
	@SerializedName("u_ad_free_service_subscription")
	@Expose
	private String uAdFreeServiceSubscription;
	@SerializedName("u_payment_mode_device")
	@Expose
	private String uPaymentModeDevice;
	/**
	 * Object-typed, so the same key can yield a String in one response and a Double or null in
	 * another. The parcel carries whichever type it currently holds.
	 */
	@SerializedName("u_payment_mode")
	@Expose
	private Object uPaymentMode;
	@SerializedName("u_authorize_payer_id")
	@Expose
	private Object uAuthorizePayerId;
	@SerializedName("u_authorize_subscription_customer_id")
	@Expose
	private Object uAuthorizeSubscriptionCustomerId;
	@SerializedName("u_paypal_payer_id")
	@Expose
	private Object uPaypalPayerId;
	@SerializedName("u_paypal_subscription_customer_id")
	@Expose
	private Object uPaypalSubscriptionCustomerId;
	@SerializedName("u_hide_premium_badge_in_profile")
	@Expose
	private String uHidePremiumBadgeInProfile;
	@SerializedName("u_premium_badge_in_profile")
	@Expose
	private String uPremiumBadgeInProfile;
	@SerializedName("u_badff_featured")
	@Expose
	private String uBadffFeatured;
	@SerializedName("u_salary")
	@Expose
	private String uSalary;
	@SerializedName("u_matchmaking_service")
	@Expose
	private String uMatchmakingService;
	@SerializedName("u_cell_phone")
	@Expose
	private Object uCellPhone;
	@SerializedName("u_facebook_user_id")
	@Expose
	private Object uFacebookUserId;
	@SerializedName("u_allow_online")
	@Expose
	private String uAllowOnline;
	@SerializedName("u_reactivate_admin")
	@Expose
	private Object uReactivateAdmin;
	@SerializedName("u_weekly_matches_email")
	@Expose
	private String uWeeklyMatchesEmail;
	/**
	 * This JSON key lacks the u_ prefix that most other keys carry. Renaming the Java field does
	 * not change the mapping; only the annotation value decides which key fills it.
	 */
	@SerializedName("user_reset_password_no")
	@Expose
	private String userResetPasswordNo;
	@SerializedName("u_last_activity")
	@Expose
	private String uLastActivity;
	/**
	 * Gson matches the key exactly as written in the annotation. Changing the spelling here would
	 * stop Gson filling the field and leave it null.
	 */
	@SerializedName("is_encrpt_password")
	@Expose
	private String isEncrptPassword;
	@SerializedName("u_weekly_newsletter_email")
	@Expose
	private String uWeeklyNewsletterEmail;
	@SerializedName("u_google_user_id")
	@Expose
	private Object uGoogleUserId;
	@SerializedName("u_elevate_program_and_billing")
	@Expose
	private String uElevateProgramAndBilling;
	@SerializedName("u_send_me_other_email")
	@Expose
	private String uSendMeOtherEmail;
	@SerializedName("adfree_subscription_taken_status")
	@Expose
	private String adfreeSubscriptionTakenStatus;
	@SerializedName("sales_id")
	@Expose
	private String salesId;
	/**
	 * Object-typed, so a JSON empty string arrives as an empty String rather than null, and the
	 * two cases must be told apart by the caller.
	 */
	@SerializedName("last_page_visited")
	@Expose
	private Object lastPageVisited;
	@SerializedName("conversation_date_time")
	@Expose
	private Object conversationDateTime;
	@SerializedName("conversation_with")
	@Expose
	private Object conversationWith;
	@SerializedName("u_favorites_user_online")
	@Expose
	private String uFavoritesUserOnline;
	@SerializedName("u_temp_postalcode")
	@Expose
	private String uTempPostalcode;
	@SerializedName("u_main_image")
	@Expose
	private String uMainImage;
	/**
	 * Gson sets fields directly, so the getter name getU300SizeImage has no effect on JSON
	 * mapping; only this annotation does.
	 */
	@SerializedName("u_300_size_image")
	@Expose
	private String u300SizeImage;
	/**
	 * Distinct from u_ip above. Both are plain strings, and either may be null on its own.
	 */
	@SerializedName("ip")
	@Expose
	private String ip;
	/**
	 * The only field typed as a model class. Gson builds an ErrorMsg from the nested error_msg
	 * object and leaves this null when the key is absent or null.
	 */
	@SerializedName("error_msg")
	@Expose
	private ErrorMsg errorMsg;

	/**
	 * Getters return the stored reference with no copying or defaulting, so each one can return
	 * null when its key was missing from the JSON.
	 */
	public String getAdfreeSubscriptionTakenStatus() {
		return adfreeSubscriptionTakenStatus;
	}

	public Object getConversationDateTime() {
		return conversationDateTime;
	}

	public Object getConversationWith() {
		return conversationWith;
	}

	/**
	 * Returns null for a response without error_msg, and the same null comes back after a parcel
	 * round trip.
	 */
	public ErrorMsg getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Reads the value of the ip key, not u_ip; getUIp returns that one.
	 */
	public String getIp() {
		return ip;
	}

	public String getIsEncrptPassword() {
		return isEncrptPassword;
	}

	public Object getLastPageVisited() {
		return lastPageVisited;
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

	public String getUAgeFrom() {
		return uAgeFrom;
	}

	public String getUAgeTo() {
		return uAgeTo;
	}

	public String getUAllowOnline() {
		return uAllowOnline;
	}

	public String getUAtLogin() {
		return uAtLogin;
	}

	public Object getUAuthorizePayerId() {
		return uAuthorizePayerId;
	}

	public Object getUAuthorizeSubscriptionCustomerId() {
		return uAuthorizeSubscriptionCustomerId;
	}

	public String getUBadffFeatured() {
		return uBadffFeatured;
	}

	public String getUBcdffFeatured() {
		return uBcdffFeatured;
	}

	/**
	 * Returns whatever Gson or setUBlockAge1 stored. A caller expecting a number should check for
	 * Double or String before casting.
	 */
	public Object getUBlockAge1() {
		return uBlockAge1;
	}

	public Object getUBlockAge2() {
		return uBlockAge2;
	}

	public Object getUBlockAllowInstant() {
		return uBlockAllowInstant;
	}

	public Object getUBlockAllowMsg() {
		return uBlockAllowMsg;
	}

	public Object getUBlockCountry() {
		return uBlockCountry;
	}

	public String getUBlockDrink() {
		return uBlockDrink;
	}

	public Object getUBlockDrugs() {
		return uBlockDrugs;
	}

	public Object getUBlockEmailAlert() {
		return uBlockEmailAlert;
	}

	public Object getUBlockGender() {
		return uBlockGender;
	}

	public Object getUBlockIntimate() {
		return uBlockIntimate;
	}

	public Object getUBlockMsgSize() {
		return uBlockMsgSize;
	}

	public Object getUBlockNotLooking() {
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

	public Object getUBlockSmoke() {
		return uBlockSmoke;
	}

	public String getUBlockStatus() {
		return uBlockStatus;
	}

	public Object getUBlockTimezone() {
		return uBlockTimezone;
	}

	public Object getUBlockWithoutPhoto() {
		return uBlockWithoutPhoto;
	}

	/**
	 * Returns the raw Gson result. Casting it to List without an instanceof check throws
	 * ClassCastException when the response holds a string here instead of an array.
	 */
	public Object getUBlocklist() {
		return uBlocklist;
	}

	public Object getUBodyType() {
		return uBodyType;
	}

	public String getUCatholicFeatured() {
		return uCatholicFeatured;
	}

	public Object getUCellPhone() {
		return uCellPhone;
	}

	public Object getUChildrenHave() {
		return uChildrenHave;
	}

	public Object getUChildrenWant() {
		return uChildrenWant;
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

	public Object getUDeleteDatetime() {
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

	public Object getUDescription() {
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

	public Object getUDrink() {
		return uDrink;
	}

	public Object getUDrugs() {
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

	public Object getUFacebookUserId() {
		return uFacebookUserId;
	}

	/**
	 * Returns the count as text, for example "3". Parse it before comparing, because as strings
	 * "10" sorts before "9".
	 */
	public String getUFavoritecount() {
		return uFavoritecount;
	}

	public Object getUFavoritelist() {
		return uFavoritelist;
	}

	public String getUFavoritesUserOnline() {
		return uFavoritesUserOnline;
	}

	public String getUFeatured() {
		return uFeatured;
	}

	public Object getUFirstDate() {
		return uFirstDate;
	}

	/**
	 * May return a String, Double, Boolean, Map, List or null. Calling toString() directly throws
	 * NullPointerException for null, while String.valueOf gives "null".
	 */
	public Object getUFname() {
		return uFname;
	}

	public Object getUForumDate() {
		return uForumDate;
	}

	public String getUFromFacebook() {
		return uFromFacebook;
	}

	public String getUGender() {
		return uGender;
	}

	public Object getUGoogleUserId() {
		return uGoogleUserId;
	}

	public Object getUHairColor() {
		return uHairColor;
	}

	public Object getUHeadline() {
		return uHeadline;
	}

	public String getUHearAboutus() {
		return uHearAboutus;
	}

	public String getUHearAboutusIndex() {
		return uHearAboutusIndex;
	}

	public Object getUHeight() {
		return uHeight;
	}

	public String getUHideNumFav() {
		return uHideNumFav;
	}

	public String getUHidePremiumBadgeInProfile() {
		return uHidePremiumBadgeInProfile;
	}

	public Object getUHotlist() {
		return uHotlist;
	}

	public String getUIViewed() {
		return uIViewed;
	}

	/**
	 * Returns the id as text exactly as Gson read it, so a numeric JSON id such as 42 comes back
	 * as "42".
	 */
	public String getUId() {
		return uId;
	}

	public String getUImeemCode() {
		return uImeemCode;
	}

	public Object getUInterests() {
		return uInterests;
	}

	public String getUIp() {
		return uIp;
	}

	public String getULastActivity() {
		return uLastActivity;
	}

	public Object getULastLogin() {
		return uLastLogin;
	}

	public Object getULastVisit() {
		return uLastVisit;
	}

	public Object getULname() {
		return uLname;
	}

	public Object getULookingFor() {
		return uLookingFor;
	}

	public String getUMainImage() {
		return uMainImage;
	}

	public Object getUMarital() {
		return uMarital;
	}

	public String getUMatchmakingService() {
		return uMatchmakingService;
	}

	public String getUPassword() {
		return uPassword;
	}

	public Object getUPaymentMode() {
		return uPaymentMode;
	}

	public String getUPaymentModeDevice() {
		return uPaymentModeDevice;
	}

	public Object getUPaypalPayerId() {
		return uPaypalPayerId;
	}

	public Object getUPaypalSubscriptionCustomerId() {
		return uPaypalSubscriptionCustomerId;
	}

	public String getUPostalcode() {
		return uPostalcode;
	}

	public String getUPremiumBadgeInProfile() {
		return uPremiumBadgeInProfile;
	}

	public Object getUProfession() {
		return uProfession;
	}

	public Object getUReactivateAdmin() {
		return uReactivateAdmin;
	}

	public String getURegCode() {
		return uRegCode;
	}

	/**
	 * Text, not a number. An equals check against a digit string works only for the exact form
	 * sent; for example, "2" matches a JSON 2, but "2.0" does not.
	 */
	public String getURegStep() {
		return uRegStep;
	}

	public String getURegType() {
		return uRegType;
	}

	public Object getUReligion() {
		return uReligion;
	}

	public Object getURelocate() {
		return uRelocate;
	}

	public String getUSalary() {
		return uSalary;
	}

	public Object getUSeeking() {
		return uSeeking;
	}

	public String getUSendMeOtherEmail() {
		return uSendMeOtherEmail;
	}

	public String getUShowInBcdff() {
		return uShowInBcdff;
	}

	public Object getUSign() {
		return uSign;
	}

	public Object getUSignedOut() {
		return uSignedOut;
	}

	public Object getUSmoke() {
		return uSmoke;
	}

	public String getUState() {
		return uState;
	}

	public String getUStatus() {
		return uStatus;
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

	public Object getUWinkEmail() {
		return uWinkEmail;
	}

	public Object getUWishlist() {
		return uWishlist;
	}

	public String getUserResetPasswordNo() {
		return userResetPasswordNo;
	}

	/**
	 * Setters store the argument as given, null included, with no validation. The change lives
	 * only in this object and shows up in later getter calls and in the next writeToParcel.
	 */
	public void setAdfreeSubscriptionTakenStatus(String adfreeSubscriptionTakenStatus) {
		this.adfreeSubscriptionTakenStatus = adfreeSubscriptionTakenStatus;
	}

	public void setConversationDateTime(Object conversationDateTime) {
		this.conversationDateTime = conversationDateTime;
	}

	public void setConversationWith(Object conversationWith) {
		this.conversationWith = conversationWith;
	}

	/**
	 * This ErrorMsg is later passed to Parcel.writeValue, which accepts it only if its runtime
	 * type is one Parcel can write, such as Parcelable or Serializable. Otherwise writeToParcel
	 * throws a RuntimeException.
	 */
	public void setErrorMsg(ErrorMsg errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Updates only the ip field; u_ip keeps its own value.
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setIsEncrptPassword(String isEncrptPassword) {
		this.isEncrptPassword = isEncrptPassword;
	}

	public void setLastPageVisited(Object lastPageVisited) {
		this.lastPageVisited = lastPageVisited;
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

	public void setUAgeFrom(String uAgeFrom) {
		this.uAgeFrom = uAgeFrom;
	}

	public void setUAgeTo(String uAgeTo) {
		this.uAgeTo = uAgeTo;
	}

	public void setUAllowOnline(String uAllowOnline) {
		this.uAllowOnline = uAllowOnline;
	}

	public void setUAtLogin(String uAtLogin) {
		this.uAtLogin = uAtLogin;
	}

	public void setUAuthorizePayerId(Object uAuthorizePayerId) {
		this.uAuthorizePayerId = uAuthorizePayerId;
	}

	public void setUAuthorizeSubscriptionCustomerId(Object uAuthorizeSubscriptionCustomerId) {
		this.uAuthorizeSubscriptionCustomerId = uAuthorizeSubscriptionCustomerId;
	}

	public void setUBadffFeatured(String uBadffFeatured) {
		this.uBadffFeatured = uBadffFeatured;
	}

	public void setUBcdffFeatured(String uBcdffFeatured) {
		this.uBcdffFeatured = uBcdffFeatured;
	}

	/**
	 * Accepts any Object, but the value must be null or a type Parcel.writeValue supports, such as
	 * String, Integer, Double, Map or List. An unsupported type fails later in writeToParcel, not
	 * here.
	 */
	public void setUBlockAge1(Object uBlockAge1) {
		this.uBlockAge1 = uBlockAge1;
	}

	public void setUBlockAge2(Object uBlockAge2) {
		this.uBlockAge2 = uBlockAge2;
	}

	public void setUBlockAllowInstant(Object uBlockAllowInstant) {
		this.uBlockAllowInstant = uBlockAllowInstant;
	}

	public void setUBlockAllowMsg(Object uBlockAllowMsg) {
		this.uBlockAllowMsg = uBlockAllowMsg;
	}

	public void setUBlockCountry(Object uBlockCountry) {
		this.uBlockCountry = uBlockCountry;
	}

	public void setUBlockDrink(String uBlockDrink) {
		this.uBlockDrink = uBlockDrink;
	}

	public void setUBlockDrugs(Object uBlockDrugs) {
		this.uBlockDrugs = uBlockDrugs;
	}

	public void setUBlockEmailAlert(Object uBlockEmailAlert) {
		this.uBlockEmailAlert = uBlockEmailAlert;
	}

	public void setUBlockGender(Object uBlockGender) {
		this.uBlockGender = uBlockGender;
	}

	public void setUBlockIntimate(Object uBlockIntimate) {
		this.uBlockIntimate = uBlockIntimate;
	}

	public void setUBlockMsgSize(Object uBlockMsgSize) {
		this.uBlockMsgSize = uBlockMsgSize;
	}

	public void setUBlockNotLooking(Object uBlockNotLooking) {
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

	public void setUBlockSmoke(Object uBlockSmoke) {
		this.uBlockSmoke = uBlockSmoke;
	}

	public void setUBlockStatus(String uBlockStatus) {
		this.uBlockStatus = uBlockStatus;
	}

	public void setUBlockTimezone(Object uBlockTimezone) {
		this.uBlockTimezone = uBlockTimezone;
	}

	public void setUBlockWithoutPhoto(Object uBlockWithoutPhoto) {
		this.uBlockWithoutPhoto = uBlockWithoutPhoto;
	}

	/**
	 * A List passed here is stored by reference, so later changes the caller makes to that list
	 * show through getUBlocklist and in the next parcel.
	 */
	public void setUBlocklist(Object uBlocklist) {
		this.uBlocklist = uBlocklist;
	}

	public void setUBodyType(Object uBodyType) {
		this.uBodyType = uBodyType;
	}

	public void setUCatholicFeatured(String uCatholicFeatured) {
		this.uCatholicFeatured = uCatholicFeatured;
	}

	public void setUCellPhone(Object uCellPhone) {
		this.uCellPhone = uCellPhone;
	}

	public void setUChildrenHave(Object uChildrenHave) {
		this.uChildrenHave = uChildrenHave;
	}

	public void setUChildrenWant(Object uChildrenWant) {
		this.uChildrenWant = uChildrenWant;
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

	public void setUDeleteDatetime(Object uDeleteDatetime) {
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

	public void setUDescription(Object uDescription) {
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

	public void setUDrink(Object uDrink) {
		this.uDrink = uDrink;
	}

	public void setUDrugs(Object uDrugs) {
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

	public void setUFacebookUserId(Object uFacebookUserId) {
		this.uFacebookUserId = uFacebookUserId;
	}

	public void setUFavoritecount(String uFavoritecount) {
		this.uFavoritecount = uFavoritecount;
	}

	public void setUFavoritelist(Object uFavoritelist) {
		this.uFavoritelist = uFavoritelist;
	}

	public void setUFavoritesUserOnline(String uFavoritesUserOnline) {
		this.uFavoritesUserOnline = uFavoritesUserOnline;
	}

	public void setUFeatured(String uFeatured) {
		this.uFeatured = uFeatured;
	}

	public void setUFirstDate(Object uFirstDate) {
		this.uFirstDate = uFirstDate;
	}

	/**
	 * Because the field is Object, storing a String here and reading it back gives a String, while
	 * a value Gson set might be a Double. Callers should not assume one type.
	 */
	public void setUFname(Object uFname) {
		this.uFname = uFname;
	}

	public void setUForumDate(Object uForumDate) {
		this.uForumDate = uForumDate;
	}

	public void setUFromFacebook(String uFromFacebook) {
		this.uFromFacebook = uFromFacebook;
	}

	public void setUGender(String uGender) {
		this.uGender = uGender;
	}

	public void setUGoogleUserId(Object uGoogleUserId) {
		this.uGoogleUserId = uGoogleUserId;
	}

	public void setUHairColor(Object uHairColor) {
		this.uHairColor = uHairColor;
	}

	public void setUHeadline(Object uHeadline) {
		this.uHeadline = uHeadline;
	}

	public void setUHearAboutus(String uHearAboutus) {
		this.uHearAboutus = uHearAboutus;
	}

	public void setUHearAboutusIndex(String uHearAboutusIndex) {
		this.uHearAboutusIndex = uHearAboutusIndex;
	}

	public void setUHeight(Object uHeight) {
		this.uHeight = uHeight;
	}

	public void setUHideNumFav(String uHideNumFav) {
		this.uHideNumFav = uHideNumFav;
	}

	public void setUHidePremiumBadgeInProfile(String uHidePremiumBadgeInProfile) {
		this.uHidePremiumBadgeInProfile = uHidePremiumBadgeInProfile;
	}

	public void setUHotlist(Object uHotlist) {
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

	public void setUInterests(Object uInterests) {
		this.uInterests = uInterests;
	}

	public void setUIp(String uIp) {
		this.uIp = uIp;
	}

	public void setULastActivity(String uLastActivity) {
		this.uLastActivity = uLastActivity;
	}

	public void setULastLogin(Object uLastLogin) {
		this.uLastLogin = uLastLogin;
	}

	public void setULastVisit(Object uLastVisit) {
		this.uLastVisit = uLastVisit;
	}

	public void setULname(Object uLname) {
		this.uLname = uLname;
	}

	public void setULookingFor(Object uLookingFor) {
		this.uLookingFor = uLookingFor;
	}

	public void setUMainImage(String uMainImage) {
		this.uMainImage = uMainImage;
	}

	public void setUMarital(Object uMarital) {
		this.uMarital = uMarital;
	}

	public void setUMatchmakingService(String uMatchmakingService) {
		this.uMatchmakingService = uMatchmakingService;
	}

	public void setUPassword(String uPassword) {
		this.uPassword = uPassword;
	}

	public void setUPaymentMode(Object uPaymentMode) {
		this.uPaymentMode = uPaymentMode;
	}

	public void setUPaymentModeDevice(String uPaymentModeDevice) {
		this.uPaymentModeDevice = uPaymentModeDevice;
	}

	public void setUPaypalPayerId(Object uPaypalPayerId) {
		this.uPaypalPayerId = uPaypalPayerId;
	}

	public void setUPaypalSubscriptionCustomerId(Object uPaypalSubscriptionCustomerId) {
		this.uPaypalSubscriptionCustomerId = uPaypalSubscriptionCustomerId;
	}

	public void setUPostalcode(String uPostalcode) {
		this.uPostalcode = uPostalcode;
	}

	public void setUPremiumBadgeInProfile(String uPremiumBadgeInProfile) {
		this.uPremiumBadgeInProfile = uPremiumBadgeInProfile;
	}

	public void setUProfession(Object uProfession) {
		this.uProfession = uProfession;
	}

	public void setUReactivateAdmin(Object uReactivateAdmin) {
		this.uReactivateAdmin = uReactivateAdmin;
	}

	public void setURegCode(String uRegCode) {
		this.uRegCode = uRegCode;
	}

	/**
	 * Takes text. For example, passing "3" stores "3", which is written to the parcel as a String,
	 * so the reading side gets the same text back.
	 */
	public void setURegStep(String uRegStep) {
		this.uRegStep = uRegStep;
	}

	public void setURegType(String uRegType) {
		this.uRegType = uRegType;
	}

	public void setUReligion(Object uReligion) {
		this.uReligion = uReligion;
	}

	public void setURelocate(Object uRelocate) {
		this.uRelocate = uRelocate;
	}

	public void setUSalary(String uSalary) {
		this.uSalary = uSalary;
	}

	public void setUSeeking(Object uSeeking) {
		this.uSeeking = uSeeking;
	}

	public void setUSendMeOtherEmail(String uSendMeOtherEmail) {
		this.uSendMeOtherEmail = uSendMeOtherEmail;
	}

	public void setUShowInBcdff(String uShowInBcdff) {
		this.uShowInBcdff = uShowInBcdff;
	}

	public void setUSign(Object uSign) {
		this.uSign = uSign;
	}

	public void setUSignedOut(Object uSignedOut) {
		this.uSignedOut = uSignedOut;
	}

	public void setUSmoke(Object uSmoke) {
		this.uSmoke = uSmoke;
	}

	public void setUState(String uState) {
		this.uState = uState;
	}

	public void setUStatus(String uStatus) {
		this.uStatus = uStatus;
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

	public void setUWinkEmail(Object uWinkEmail) {
		this.uWinkEmail = uWinkEmail;
	}

	public void setUWishlist(Object uWishlist) {
		this.uWishlist = uWishlist;
	}

	public void setUserResetPasswordNo(String userResetPasswordNo) {
		this.userResetPasswordNo = userResetPasswordNo;
	}

	/**
	 * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one.
	 * Inserting, removing or reordering a line here without the same change there shifts every
	 * later value: a String cast then meets the wrong type and throws ClassCastException, or
	 * values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag before each value. That is why a null field writes without
		// error and reads back as null, and why String and Object fields can share the same call.
		dest.writeValue(uId);
		dest.writeValue(uUsername);
		dest.writeValue(uPassword);
		dest.writeValue(uEmail);
		dest.writeValue(uDob);
		dest.writeValue(uDobDayMonth);
		dest.writeValue(uGender);
		// For Object fields the tag follows the runtime type, so a Gson Map is written as a map
		// and a Double as a double. readValue later rebuilds a plain HashMap, so the concrete map
		// class Gson produced is not kept across the parcel.
		dest.writeValue(uFname);
		dest.writeValue(uLname);
		dest.writeValue(uHeadline);
		dest.writeValue(uPostalcode);
		dest.writeValue(uHearAboutusIndex);
		dest.writeValue(uHearAboutus);
		dest.writeValue(uDenominationIndex);
		dest.writeValue(uDenomination);
		dest.writeValue(uSeeking);
		dest.writeValue(uAgeFrom);
		dest.writeValue(uAgeTo);
		dest.writeValue(uHeight);
		dest.writeValue(uBodyType);
		dest.writeValue(uHairColor);
		dest.writeValue(uSign);
		dest.writeValue(uInterests);
		dest.writeValue(uProfession);
		dest.writeValue(uEthnicity);
		dest.writeValue(uLookingFor);
		dest.writeValue(uCity);
		dest.writeValue(uCityid);
		dest.writeValue(uMarital);
		dest.writeValue(uChildrenHave);
		dest.writeValue(uChildrenWant);
		dest.writeValue(uSmoke);
		dest.writeValue(uRelocate);
		dest.writeValue(uDrugs);
		dest.writeValue(uDrink);
		dest.writeValue(uState);
		dest.writeValue(uReligion);
		dest.writeValue(uCountry);
		dest.writeValue(uTrueCountry);
		dest.writeValue(uDescription);
		dest.writeValue(uFirstDate);
		dest.writeValue(uBlockIntimate);
		dest.writeValue(uBlockGender);
		dest.writeValue(uBlockAge1);
		dest.writeValue(uBlockAge2);
		dest.writeValue(uBlockAllowMsg);
		dest.writeValue(uBlockAllowInstant);
		dest.writeValue(uBlockMsgSize);
		dest.writeValue(uBlockNotLooking);
		dest.writeValue(uBlockDrugs);
		dest.writeValue(uBlockSmoke);
		// This String sits among Object fields. Only the position, not the declared type, has to
		// match the read of uBlockDrink in the constructor.
		dest.writeValue(uBlockDrink);
		dest.writeValue(uBlockNotificationEmailFavorite);
		dest.writeValue(uBlockNotificationEmail);
		dest.writeValue(uBlockTimezone);
		dest.writeValue(uBlockEmailAlert);
		dest.writeValue(uBlockCountry);
		dest.writeValue(uBlockWithoutPhoto);
		dest.writeValue(uHotlist);
		dest.writeValue(uWishlist);
		dest.writeValue(uBlocklist);
		dest.writeValue(uFavoritelist);
		dest.writeValue(uFavoritecount);
		dest.writeValue(uFeatured);
		dest.writeValue(uStatus);
		dest.writeValue(uBlockStatus);
		dest.writeValue(uWatching);
		dest.writeValue(uDeleteStatus);
		dest.writeValue(uIp);
		dest.writeValue(uDate);
		dest.writeValue(uLastLogin);
		dest.writeValue(uLastVisit);
		dest.writeValue(uSignedOut);
		dest.writeValue(uCronReminderDate);
		dest.writeValue(uAdmin);
		dest.writeValue(uForumDate);
		dest.writeValue(uCronBirthdayDate);
		dest.writeValue(uDeleteDatetime);
		dest.writeValue(uDailyMessageLimit);
		dest.writeValue(uWinkEmail);
		dest.writeValue(uDeactivatedBy);
		dest.writeValue(uDeactivatedByAdmin);
		dest.writeValue(uRegCode);
		dest.writeValue(uCronIncompleteReg);
		dest.writeValue(uCronIncompleteRegFollowUp);
		dest.writeValue(uCronInactiveRegFollowUp);
		dest.writeValue(uCronReminderExclude);
		dest.writeValue(uFacebookId);
		dest.writeValue(uFromFacebook);
		dest.writeValue(uWebsiteId);
		dest.writeValue(uEmailInvisible);
		dest.writeValue(uCatholicFeatured);
		dest.writeValue(uIViewed);
		dest.writeValue(uEduLevel);
		dest.writeValue(uAtLogin);
		dest.writeValue(uWantToUseChat);
		dest.writeValue(uBlockOutsideCountry);
		dest.writeValue(uHideNumFav);
		dest.writeValue(uEyeColor);
		dest.writeValue(uImeemCode);
		dest.writeValue(uShowInBcdff);
		dest.writeValue(uBcdffFeatured);
		dest.writeValue(uRegType);
		dest.writeValue(uRegStep);
		dest.writeValue(uDisplayForumPostInProfile);
		dest.writeValue(uAdFreeServiceSubscription);
		dest.writeValue(uPaymentModeDevice);
		dest.writeValue(uPaymentMode);
		dest.writeValue(uAuthorizePayerId);
		dest.writeValue(uAuthorizeSubscriptionCustomerId);
		dest.writeValue(uPaypalPayerId);
		dest.writeValue(uPaypalSubscriptionCustomerId);
		dest.writeValue(uHidePremiumBadgeInProfile);
		dest.writeValue(uPremiumBadgeInProfile);
		dest.writeValue(uBadffFeatured);
		dest.writeValue(uSalary);
		dest.writeValue(uMatchmakingService);
		dest.writeValue(uCellPhone);
		dest.writeValue(uFacebookUserId);
		dest.writeValue(uAllowOnline);
		dest.writeValue(uReactivateAdmin);
		dest.writeValue(uWeeklyMatchesEmail);
		// userResetPasswordNo keeps its declaration slot here. The read side expects it between
		// uWeeklyMatchesEmail and uLastActivity.
		dest.writeValue(userResetPasswordNo);
		dest.writeValue(uLastActivity);
		dest.writeValue(isEncrptPassword);
		dest.writeValue(uWeeklyNewsletterEmail);
		dest.writeValue(uGoogleUserId);
		dest.writeValue(uElevateProgramAndBilling);
		dest.writeValue(uSendMeOtherEmail);
		dest.writeValue(adfreeSubscriptionTakenStatus);
		dest.writeValue(salesId);
		dest.writeValue(lastPageVisited);
		dest.writeValue(conversationDateTime);
		dest.writeValue(conversationWith);
		dest.writeValue(uFavoritesUserOnline);
		dest.writeValue(uTempPostalcode);
		dest.writeValue(uMainImage);
		dest.writeValue(u300SizeImage);
		dest.writeValue(ip);
		// Written last, so the constructor reads it last. writeValue picks the Parcelable or
		// Serializable path from the object's runtime type and throws for any other type.
		dest.writeValue(errorMsg);
	}

	/**
	 * Returns 0, reporting that the flattened data holds no file descriptors; none of the written
	 * fields is a descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static field by name when it unparcels the class, for example
	 * from an Intent extra or a Bundle. Without it, reading the object back fails.
	 */
	public static final Creator<FirstStepSerializeResponseModel> CREATOR = new Creator<FirstStepSerializeResponseModel>() {

		// Delegates to the protected constructor, which reads the parcel from its current position
		// in write order.
		public FirstStepSerializeResponseModel createFromParcel(Parcel in) {
			return new FirstStepSerializeResponseModel(in);
		}

		// Supplies a typed array of the requested size, with every slot null, for Parcel methods
		// that read arrays of this type.
		public FirstStepSerializeResponseModel[] newArray(int size) {
			return (new FirstStepSerializeResponseModel[size]);
		}

	}
	;

	/**
	 * Reads the values in exactly the order writeToParcel wrote them and assigns each to its
	 * field, so the two methods must be edited together.
	 */
	protected FirstStepSerializeResponseModel(Parcel in) {
		// Each String field is read with readValue and then cast. The cast succeeds on null and on
		// a String, and throws ClassCastException only when the stream position holds some other
		// type, which shows the two orders have drifted apart.
		this.uId = ((String) in.readValue((String.class.getClassLoader())));
		this.uUsername = ((String) in.readValue((String.class.getClassLoader())));
		this.uPassword = ((String) in.readValue((String.class.getClassLoader())));
		this.uEmail = ((String) in.readValue((String.class.getClassLoader())));
		this.uDob = ((String) in.readValue((String.class.getClassLoader())));
		this.uDobDayMonth = ((String) in.readValue((String.class.getClassLoader())));
		this.uGender = ((String) in.readValue((String.class.getClassLoader())));
		// Object fields take readValue's result without a cast, so whatever type was written, or
		// null, comes back, with maps rebuilt as HashMap and lists as ArrayList.
		this.uFname = in.readValue((Object.class.getClassLoader()));
		this.uLname = in.readValue((Object.class.getClassLoader()));
		this.uHeadline = in.readValue((Object.class.getClassLoader()));
		this.uPostalcode = ((String) in.readValue((String.class.getClassLoader())));
		this.uHearAboutusIndex = ((String) in.readValue((String.class.getClassLoader())));
		this.uHearAboutus = ((String) in.readValue((String.class.getClassLoader())));
		this.uDenominationIndex = ((String) in.readValue((String.class.getClassLoader())));
		this.uDenomination = ((String) in.readValue((String.class.getClassLoader())));
		this.uSeeking = in.readValue((Object.class.getClassLoader()));
		this.uAgeFrom = ((String) in.readValue((String.class.getClassLoader())));
		this.uAgeTo = ((String) in.readValue((String.class.getClassLoader())));
		this.uHeight = in.readValue((Object.class.getClassLoader()));
		this.uBodyType = in.readValue((Object.class.getClassLoader()));
		this.uHairColor = in.readValue((Object.class.getClassLoader()));
		this.uSign = in.readValue((Object.class.getClassLoader()));
		this.uInterests = in.readValue((Object.class.getClassLoader()));
		this.uProfession = in.readValue((Object.class.getClassLoader()));
		this.uEthnicity = ((String) in.readValue((String.class.getClassLoader())));
		this.uLookingFor = in.readValue((Object.class.getClassLoader()));
		this.uCity = ((String) in.readValue((String.class.getClassLoader())));
		this.uCityid = ((String) in.readValue((String.class.getClassLoader())));
		this.uMarital = in.readValue((Object.class.getClassLoader()));
		this.uChildrenHave = in.readValue((Object.class.getClassLoader()));
		this.uChildrenWant = in.readValue((Object.class.getClassLoader()));
		this.uSmoke = in.readValue((Object.class.getClassLoader()));
		this.uRelocate = in.readValue((Object.class.getClassLoader()));
		this.uDrugs = in.readValue((Object.class.getClassLoader()));
		this.uDrink = in.readValue((Object.class.getClassLoader()));
		this.uState = ((String) in.readValue((String.class.getClassLoader())));
		this.uReligion = in.readValue((Object.class.getClassLoader()));
		this.uCountry = ((String) in.readValue((String.class.getClassLoader())));
		this.uTrueCountry = ((String) in.readValue((String.class.getClassLoader())));
		this.uDescription = in.readValue((Object.class.getClassLoader()));
		this.uFirstDate = in.readValue((Object.class.getClassLoader()));
		this.uBlockIntimate = in.readValue((Object.class.getClassLoader()));
		this.uBlockGender = in.readValue((Object.class.getClassLoader()));
		this.uBlockAge1 = in.readValue((Object.class.getClassLoader()));
		this.uBlockAge2 = in.readValue((Object.class.getClassLoader()));
		this.uBlockAllowMsg = in.readValue((Object.class.getClassLoader()));
		this.uBlockAllowInstant = in.readValue((Object.class.getClassLoader()));
		this.uBlockMsgSize = in.readValue((Object.class.getClassLoader()));
		this.uBlockNotLooking = in.readValue((Object.class.getClassLoader()));
		this.uBlockDrugs = in.readValue((Object.class.getClassLoader()));
		this.uBlockSmoke = in.readValue((Object.class.getClassLoader()));
		// Returns to a String cast for uBlockDrink, matching its String write among the
		// Object-typed block settings.
		this.uBlockDrink = ((String) in.readValue((String.class.getClassLoader())));
		this.uBlockNotificationEmailFavorite = ((String) in.readValue((String.class.getClassLoader())));
		this.uBlockNotificationEmail = ((String) in.readValue((String.class.getClassLoader())));
		this.uBlockTimezone = in.readValue((Object.class.getClassLoader()));
		this.uBlockEmailAlert = in.readValue((Object.class.getClassLoader()));
		this.uBlockCountry = in.readValue((Object.class.getClassLoader()));
		this.uBlockWithoutPhoto = in.readValue((Object.class.getClassLoader()));
		this.uHotlist = in.readValue((Object.class.getClassLoader()));
		this.uWishlist = in.readValue((Object.class.getClassLoader()));
		this.uBlocklist = in.readValue((Object.class.getClassLoader()));
		this.uFavoritelist = in.readValue((Object.class.getClassLoader()));
		this.uFavoritecount = ((String) in.readValue((String.class.getClassLoader())));
		this.uFeatured = ((String) in.readValue((String.class.getClassLoader())));
		this.uStatus = ((String) in.readValue((String.class.getClassLoader())));
		this.uBlockStatus = ((String) in.readValue((String.class.getClassLoader())));
		this.uWatching = ((String) in.readValue((String.class.getClassLoader())));
		this.uDeleteStatus = ((String) in.readValue((String.class.getClassLoader())));
		this.uIp = ((String) in.readValue((String.class.getClassLoader())));
		this.uDate = ((String) in.readValue((String.class.getClassLoader())));
		this.uLastLogin = in.readValue((Object.class.getClassLoader()));
		this.uLastVisit = in.readValue((Object.class.getClassLoader()));
		this.uSignedOut = in.readValue((Object.class.getClassLoader()));
		this.uCronReminderDate = ((String) in.readValue((String.class.getClassLoader())));
		this.uAdmin = ((String) in.readValue((String.class.getClassLoader())));
		this.uForumDate = in.readValue((Object.class.getClassLoader()));
		this.uCronBirthdayDate = ((String) in.readValue((String.class.getClassLoader())));
		this.uDeleteDatetime = in.readValue((Object.class.getClassLoader()));
		this.uDailyMessageLimit = ((String) in.readValue((String.class.getClassLoader())));
		this.uWinkEmail = in.readValue((Object.class.getClassLoader()));
		this.uDeactivatedBy = ((String) in.readValue((String.class.getClassLoader())));
		this.uDeactivatedByAdmin = ((String) in.readValue((String.class.getClassLoader())));
		this.uRegCode = ((String) in.readValue((String.class.getClassLoader())));
		this.uCronIncompleteReg = ((String) in.readValue((String.class.getClassLoader())));
		this.uCronIncompleteRegFollowUp = ((String) in.readValue((String.class.getClassLoader())));
		this.uCronInactiveRegFollowUp = ((String) in.readValue((String.class.getClassLoader())));
		this.uCronReminderExclude = ((String) in.readValue((String.class.getClassLoader())));
		this.uFacebookId = ((String) in.readValue((String.class.getClassLoader())));
		this.uFromFacebook = ((String) in.readValue((String.class.getClassLoader())));
		this.uWebsiteId = ((String) in.readValue((String.class.getClassLoader())));
		this.uEmailInvisible = ((String) in.readValue((String.class.getClassLoader())));
		this.uCatholicFeatured = ((String) in.readValue((String.class.getClassLoader())));
		this.uIViewed = ((String) in.readValue((String.class.getClassLoader())));
		this.uEduLevel = ((String) in.readValue((String.class.getClassLoader())));
		this.uAtLogin = ((String) in.readValue((String.class.getClassLoader())));
		this.uWantToUseChat = ((String) in.readValue((String.class.getClassLoader())));
		this.uBlockOutsideCountry = ((String) in.readValue((String.class.getClassLoader())));
		this.uHideNumFav = ((String) in.readValue((String.class.getClassLoader())));
		this.uEyeColor = ((String) in.readValue((String.class.getClassLoader())));
		this.uImeemCode = ((String) in.readValue((String.class.getClassLoader())));
		this.uShowInBcdff = ((String) in.readValue((String.class.getClassLoader())));
		this.uBcdffFeatured = ((String) in.readValue((String.class.getClassLoader())));
		this.uRegType = ((String) in.readValue((String.class.getClassLoader())));
		this.uRegStep = ((String) in.readValue((String.class.getClassLoader())));
		this.uDisplayForumPostInProfile = ((String) in.readValue((String.class.getClassLoader())));
		this.uAdFreeServiceSubscription = ((String) in.readValue((String.class.getClassLoader())));
		this.uPaymentModeDevice = ((String) in.readValue((String.class.getClassLoader())));
		this.uPaymentMode = in.readValue((Object.class.getClassLoader()));
		this.uAuthorizePayerId = in.readValue((Object.class.getClassLoader()));
		this.uAuthorizeSubscriptionCustomerId = in.readValue((Object.class.getClassLoader()));
		this.uPaypalPayerId = in.readValue((Object.class.getClassLoader()));
		this.uPaypalSubscriptionCustomerId = in.readValue((Object.class.getClassLoader()));
		this.uHidePremiumBadgeInProfile = ((String) in.readValue((String.class.getClassLoader())));
		this.uPremiumBadgeInProfile = ((String) in.readValue((String.class.getClassLoader())));
		this.uBadffFeatured = ((String) in.readValue((String.class.getClassLoader())));
		this.uSalary = ((String) in.readValue((String.class.getClassLoader())));
		this.uMatchmakingService = ((String) in.readValue((String.class.getClassLoader())));
		this.uCellPhone = in.readValue((Object.class.getClassLoader()));
		this.uFacebookUserId = in.readValue((Object.class.getClassLoader()));
		this.uAllowOnline = ((String) in.readValue((String.class.getClassLoader())));
		this.uReactivateAdmin = in.readValue((Object.class.getClassLoader()));
		this.uWeeklyMatchesEmail = ((String) in.readValue((String.class.getClassLoader())));
		this.userResetPasswordNo = ((String) in.readValue((String.class.getClassLoader())));
		this.uLastActivity = ((String) in.readValue((String.class.getClassLoader())));
		this.isEncrptPassword = ((String) in.readValue((String.class.getClassLoader())));
		this.uWeeklyNewsletterEmail = ((String) in.readValue((String.class.getClassLoader())));
		this.uGoogleUserId = in.readValue((Object.class.getClassLoader()));
		this.uElevateProgramAndBilling = ((String) in.readValue((String.class.getClassLoader())));
		this.uSendMeOtherEmail = ((String) in.readValue((String.class.getClassLoader())));
		this.adfreeSubscriptionTakenStatus = ((String) in.readValue((String.class.getClassLoader())));
		this.salesId = ((String) in.readValue((String.class.getClassLoader())));
		this.lastPageVisited = in.readValue((Object.class.getClassLoader()));
		this.conversationDateTime = in.readValue((Object.class.getClassLoader()));
		this.conversationWith = in.readValue((Object.class.getClassLoader()));
		this.uFavoritesUserOnline = ((String) in.readValue((String.class.getClassLoader())));
		this.uTempPostalcode = ((String) in.readValue((String.class.getClassLoader())));
		this.uMainImage = ((String) in.readValue((String.class.getClassLoader())));
		this.u300SizeImage = ((String) in.readValue((String.class.getClassLoader())));
		this.ip = ((String) in.readValue((String.class.getClassLoader())));
		// ErrorMsg's own class loader is passed so that readValue can load that app class when
		// rebuilding it. The cast succeeds only if an ErrorMsg, or null, was written at this last
		// position.
		this.errorMsg = ((ErrorMsg) in.readValue((ErrorMsg.class.getClassLoader())));
	}

	/**
	 * Gson needs an instance before it can set fields. With this no-argument constructor it
	 * creates one and fills only the keys present in the JSON, leaving all other fields null. It
	 * also lets code build an empty instance and fill it through the setters.
	 */
	public FirstStepSerializeResponseModel() {
	}

}
