/*
 * Holds server-sent display switches and logging values as a plain Gson data object. Gson builds
 * it through the implicit no-argument constructor and fills each public field from the JSON key
 * named in its SerializedName annotation. A field stays null when its key is missing or its value
 * is JSON null. Almost every field is a boxed Boolean. A block of upper-case keys in the middle
 * holds Integer, String and one Boolean value. The class has no logic, so every reader must expect
 * any field to be null.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is public and non-final, so any holder of an instance can change a value after
 * parsing, and nothing checks that related flags agree. No equals, hashCode or toString is
 * overridden, so equals compares references and two instances parsed from identical JSON are never
 * equal.
 */
public class Settings {
    /**
     * Gson reads a Boolean from JSON true or false, and from a quoted string through
     * Boolean.parseBoolean. So "true" gives TRUE, while a quoted "yes" or "1" gives FALSE. An
     * unquoted number makes the whole parse fail with a JsonSyntaxException.
     */
    @SerializedName("show_message_txtbox")
    @Expose
    public Boolean showMessageTxtbox;
    /**
     * A missing key leaves this field null, not false. Writing if (settings.showUsernameTxtbox)
     * unboxes it and throws NullPointerException when the key was absent.
     * Boolean.TRUE.equals(settings.showUsernameTxtbox) treats absent as off instead.
     */
    @SerializedName("show_username_txtbox")
    @Expose
    public Boolean showUsernameTxtbox;
    @SerializedName("show_confirm_registration_chkbox")
    @Expose
    public Boolean showConfirmRegistrationChkbox;
    /**
     * Gson matches the string inside SerializedName, not the Java field name, so the field can be
     * renamed without effect on parsing. Changing the annotation string disconnects the field
     * instead: Gson ignores unknown JSON keys, so the field quietly stays null.
     */
    @SerializedName("show_user_name_note_span")
    @Expose
    public Boolean showUserNameNoteSpan;
    /**
     * Every SerializedName value in the class must be unique. If two fields declared the same key,
     * Gson would reject the class with an IllegalArgumentException when it first builds the
     * adapter, before any JSON is read.
     */
    @SerializedName("show_email_note_span")
    @Expose
    public Boolean showEmailNoteSpan;
    /**
     * Example: parsing {"show_user_status_image": false, "show_paging": true} sets
     * showUserStatusImage to Boolean.FALSE and showPaging to Boolean.TRUE. Every other field,
     * including the Integer and String ones, stays null.
     */
    @SerializedName("show_user_status_image")
    @Expose
    public Boolean showUserStatusImage;
    @SerializedName("show_first_name_txtbox")
    @Expose
    public Boolean showFirstNameTxtbox;
    @SerializedName("show_last_name_txtbox")
    @Expose
    public Boolean showLastNameTxtbox;
    /**
     * Keys are matched case-sensitively and character for character. A response sending
     * "Show_Email_Txtbox" or "show-email-txtbox" leaves this field null rather than failing.
     */
    @SerializedName("show_email_txtbox")
    @Expose
    public Boolean showEmailTxtbox;
    @SerializedName("show_reenter_email_txtbox")
    @Expose
    public Boolean showReenterEmailTxtbox;
    @SerializedName("show_security_code_span")
    @Expose
    public Boolean showSecurityCodeSpan;
    @SerializedName("show_captcha_txtbox")
    @Expose
    public Boolean showCaptchaTxtbox;
    @SerializedName("show_user_password_txtbox")
    @Expose
    public Boolean showUserPasswordTxtbox;
    @SerializedName("show_reenter_password_txtbox")
    @Expose
    public Boolean showReenterPasswordTxtbox;
    /**
     * If one JSON object repeats a key, the reflective reader assigns the field each time, so the
     * later value wins. For example, {"show_age_block": true, "show_age_block": false} ends with
     * FALSE.
     */
    @SerializedName("show_age_block")
    @Expose
    public Boolean showAgeBlock;
    @SerializedName("show_gender_span")
    @Expose
    public Boolean showGenderSpan;
    /**
     * The gender radio, dropdown and span flags are independent keys. A response may set any
     * combination, including all true or all null, and the class does not choose between them.
     */
    @SerializedName("show_gender_rdo")
    @Expose
    public Boolean showGenderRdo;
    @SerializedName("show_gender_dropdown")
    @Expose
    public Boolean showGenderDropdown;
    @SerializedName("show_age_span")
    @Expose
    public Boolean showAgeSpan;
    @SerializedName("show_dob_span")
    @Expose
    public Boolean showDobSpan;
    @SerializedName("show_date_block")
    @Expose
    public Boolean showDateBlock;
    @SerializedName("show_code_span")
    @Expose
    public Boolean showCodeSpan;
    @SerializedName("show_code_txtbox")
    @Expose
    public Boolean showCodeTxtbox;
    @SerializedName("show_zipcode_txtbox")
    @Expose
    public Boolean showZipcodeTxtbox;
    @SerializedName("show_image_link")
    @Expose
    public Boolean showImageLink;
    @SerializedName("show_main_image_block")
    @Expose
    public Boolean showMainImageBlock;
    @SerializedName("show_photos_block")
    @Expose
    public Boolean showPhotosBlock;
    @SerializedName("show_attached_image_span")
    @Expose
    public Boolean showAttachedImageSpan;
    @SerializedName("show_send_images_chkbox")
    @Expose
    public Boolean showSendImagesChkbox;
    @SerializedName("show_headline_txtbox")
    @Expose
    public Boolean showHeadlineTxtbox;
    /**
     * The key text is matched exactly as written in the annotation. The Java name mirrors it, so
     * searching for the JSON key is the reliable way to find the field.
     */
    @SerializedName("show_block_bad_habbit_span")
    @Expose
    public Boolean showBlockBadHabbitSpan;
    @SerializedName("show_language_dropdown")
    @Expose
    public Boolean showLanguageDropdown;
    @SerializedName("show_country_dropdown")
    @Expose
    public Boolean showCountryDropdown;
    @SerializedName("show_regarding_dropdown")
    @Expose
    public Boolean showRegardingDropdown;
    @SerializedName("show_state_dropdown")
    @Expose
    public Boolean showStateDropdown;
    @SerializedName("show_city_txtbox")
    @Expose
    public Boolean showCityTxtbox;
    @SerializedName("show_name_txtbox")
    @Expose
    public Boolean showNameTxtbox;
    @SerializedName("show_email_and_name_note_span")
    @Expose
    public Boolean showEmailAndNameNoteSpan;
    /**
     * Like the other flags, this holds only the parsed Boolean. Reading it runs no script, and a
     * null here means the key was absent rather than false.
     */
    @SerializedName("show_clear_request_site_script_js_code")
    @Expose
    public Boolean showClearRequestSiteScriptJsCode;
    /**
     * The co-registration radio flags here and the option-block flags further down use different
     * keys. The later _mobileapp variants are separate keys as well, so each of these fields is
     * filled only from its own key.
     */
    @SerializedName("show_eharmony_co_registration_rdo")
    @Expose
    public Boolean showEharmonyCoRegistrationRdo;
    @SerializedName("show_christian_mingle_co_registration_rdo")
    @Expose
    public Boolean showChristianMingleCoRegistrationRdo;
    @SerializedName("show_christian_cafe_co_registration_rdo")
    @Expose
    public Boolean showChristianCafeCoRegistrationRdo;
    @SerializedName("show_about_site_block")
    @Expose
    public Boolean showAboutSiteBlock;
    @SerializedName("show_email_notification_rdo")
    @Expose
    public Boolean showEmailNotificationRdo;
    @SerializedName("show_favorite_notification_rdo")
    @Expose
    public Boolean showFavoriteNotificationRdo;
    @SerializedName("show_profile_viewed_rdo")
    @Expose
    public Boolean showProfileViewedRdo;
    @SerializedName("show_instant_chat_viewed_rdo")
    @Expose
    public Boolean showInstantChatViewedRdo;
    @SerializedName("show_forum_post_viewed_rdo")
    @Expose
    public Boolean showForumPostViewedRdo;
    @SerializedName("show_wink_notification_rdo")
    @Expose
    public Boolean showWinkNotificationRdo;
    @SerializedName("show_age_restriction_block")
    @Expose
    public Boolean showAgeRestrictionBlock;
    @SerializedName("show_age_restriction_note_span")
    @Expose
    public Boolean showAgeRestrictionNoteSpan;
    /**
     * The digits in these three keys are part of the exact key string and are carried into the
     * field names. Changing any digit in the annotation detaches the field from the server value.
     */
    @SerializedName("show_adsense_300x600_adunit_script_block")
    @Expose
    public Boolean showAdsense300x600AdunitScriptBlock;
    @SerializedName("show_adsense_336x280_adunit_script_block")
    @Expose
    public Boolean showAdsense336x280AdunitScriptBlock;
    @SerializedName("show_adsense_728x290_adunit_script_block")
    @Expose
    public Boolean showAdsense728x290AdunitScriptBlock;
    @SerializedName("show_user_name_block")
    @Expose
    public Boolean showUserNameBlock;
    @SerializedName("show_heading_span")
    @Expose
    public Boolean showHeadingSpan;
    @SerializedName("show_header_span")
    @Expose
    public Boolean showHeaderSpan;
    @SerializedName("show_message_span")
    @Expose
    public Boolean showMessageSpan;
    @SerializedName("show_age_for_contact_me_span")
    @Expose
    public Boolean showAgeForContactMeSpan;
    @SerializedName("show_city_span")
    @Expose
    public Boolean showCitySpan;
    @SerializedName("show_country_span")
    @Expose
    public Boolean showCountrySpan;
    @SerializedName("show_info_span")
    @Expose
    public Boolean showInfoSpan;
    @SerializedName("show_mail_about_me_span")
    @Expose
    public Boolean showMailAboutMeSpan;
    @SerializedName("show_mail_interests_span")
    @Expose
    public Boolean showMailInterestsSpan;
    @SerializedName("show_headline_block")
    @Expose
    public Boolean showHeadlineBlock;
    @SerializedName("show_images_span")
    @Expose
    public Boolean showImagesSpan;
    @SerializedName("show_private_messages_span")
    @Expose
    public Boolean showPrivateMessagesSpan;
    @SerializedName("show_smile_images_block")
    @Expose
    public Boolean showSmileImagesBlock;
    @SerializedName("show_send_message_button")
    @Expose
    public Boolean showSendMessageButton;
    @SerializedName("show_reply_button")
    @Expose
    public Boolean showReplyButton;
    @SerializedName("show_from_span")
    @Expose
    public Boolean showFromSpan;
    @SerializedName("show_subject_span")
    @Expose
    public Boolean showSubjectSpan;
    @SerializedName("show_replying_to_span")
    @Expose
    public Boolean showReplyingToSpan;
    @SerializedName("show_explanation_txtbox")
    @Expose
    public Boolean showExplanationTxtbox;
    /**
     * This block flag and show_add_block_user_button further down are separate keys. Setting one
     * never implies the other, so code that needs both must read both.
     */
    @SerializedName("show_add_block_user_block")
    @Expose
    public Boolean showAddBlockUserBlock;
    @SerializedName("show_to_user_image_block")
    @Expose
    public Boolean showToUserImageBlock;
    @SerializedName("show_detail_info_span")
    @Expose
    public Boolean showDetailInfoSpan;
    @SerializedName("show_headline_span")
    @Expose
    public Boolean showHeadlineSpan;
    @SerializedName("show_description_span")
    @Expose
    public Boolean showDescriptionSpan;
    @SerializedName("show_smiles_block")
    @Expose
    public Boolean showSmilesBlock;
    @SerializedName("show_subject_txtbox")
    @Expose
    public Boolean showSubjectTxtbox;
    @SerializedName("show_submit_button")
    @Expose
    public Boolean showSubmitButton;
    /**
     * Gson's default writer omits null fields. Serializing an instance back to JSON therefore
     * drops every flag whose key was absent on input, instead of writing false.
     */
    @SerializedName("show_message_for_review_span")
    @Expose
    public Boolean showMessageForReviewSpan;
    @SerializedName("show_delete_profile_message_span")
    @Expose
    public Boolean showDeleteProfileMessageSpan;
    @SerializedName("show_cities_by_letters_link")
    @Expose
    public Boolean showCitiesByLettersLink;
    @SerializedName("show_featured_cities_link")
    @Expose
    public Boolean showFeaturedCitiesLink;
    @SerializedName("show_other_site_city_link")
    @Expose
    public Boolean showOtherSiteCityLink;
    @SerializedName("show_middle_box_top_image")
    @Expose
    public Boolean showMiddleBoxTopImage;
    @SerializedName("show_basic_search_link")
    @Expose
    public Boolean showBasicSearchLink;
    @SerializedName("show_advance_search_link")
    @Expose
    public Boolean showAdvanceSearchLink;
    @SerializedName("show_block_user_list_block")
    @Expose
    public Boolean showBlockUserListBlock;
    @SerializedName("show_submit_image_link")
    @Expose
    public Boolean showSubmitImageLink;
    @SerializedName("show_advertise_image_link")
    @Expose
    public Boolean showAdvertiseImageLink;
    @SerializedName("show_scammer_link")
    @Expose
    public Boolean showScammerLink;
    @SerializedName("show_back_image_link")
    @Expose
    public Boolean showBackImageLink;
    @SerializedName("show_registration_image_block")
    @Expose
    public Boolean showRegistrationImageBlock;
    @SerializedName("show_almost_finish_image")
    @Expose
    public Boolean showAlmostFinishImage;
    @SerializedName("show_analytic_info_block")
    @Expose
    public Boolean showAnalyticInfoBlock;
    @SerializedName("show_new_users_search_link")
    @Expose
    public Boolean showNewUsersSearchLink;
    @SerializedName("show_abuse_report_link")
    @Expose
    public Boolean showAbuseReportLink;
    @SerializedName("show_online_today_link")
    @Expose
    public Boolean showOnlineTodayLink;
    @SerializedName("show_online_now_link")
    @Expose
    public Boolean showOnlineNowLink;
    @SerializedName("show_registerbtn_image_link")
    @Expose
    public Boolean showRegisterbtnImageLink;
    @SerializedName("show_user_search_link")
    @Expose
    public Boolean showUserSearchLink;
    @SerializedName("show_ad_free_cdff_badge_image_link")
    @Expose
    public Boolean showAdFreeCdffBadgeImageLink;
    @SerializedName("show_ad_free_service_subscription_badge_display_chkbox")
    @Expose
    public Boolean showAdFreeServiceSubscriptionBadgeDisplayChkbox;
    @SerializedName("show_report_abuse_header_span")
    @Expose
    public Boolean showReportAbuseHeaderSpan;
    @SerializedName("show_report_abuse_by_span")
    @Expose
    public Boolean showReportAbuseBySpan;
    @SerializedName("show_report_abuse_description_span")
    @Expose
    public Boolean showReportAbuseDescriptionSpan;
    /**
     * This key differs from show_comment_txtbox further down by one letter. The two are distinct
     * fields filled from distinct keys, and a response may carry either, both or neither.
     */
    @SerializedName("show_comments_txtbox")
    @Expose
    public Boolean showCommentsTxtbox;
    @SerializedName("show_report_button")
    @Expose
    public Boolean showReportButton;
    @SerializedName("show_add_block_user_button")
    @Expose
    public Boolean showAddBlockUserButton;
    @SerializedName("show_blocking_reason_txtbox")
    @Expose
    public Boolean showBlockingReasonTxtbox;
    /**
     * This key and show_username_txtbox near the top are different strings, so they map to two
     * separate fields. Reading the wrong one yields null when only the other key was sent.
     */
    @SerializedName("show_user_name_txtbox")
    @Expose
    public Boolean showUserNameTxtbox;
    @SerializedName("show_paging")
    @Expose
    public Boolean showPaging;
    @SerializedName("show_age_dropdown")
    @Expose
    public Boolean showAgeDropdown;
    @SerializedName("show_continue_button")
    @Expose
    public Boolean showContinueButton;
    @SerializedName("show_form_submit_button")
    @Expose
    public Boolean showFormSubmitButton;
    @SerializedName("show_interets_txtbox")
    @Expose
    public Boolean showInteretsTxtbox;
    @SerializedName("show_user_attached_image_block")
    @Expose
    public Boolean showUserAttachedImageBlock;
    @SerializedName("show_first_date_description_txtbox")
    @Expose
    public Boolean showFirstDateDescriptionTxtbox;
    @SerializedName("show_to_span")
    @Expose
    public Boolean showToSpan;
    @SerializedName("show_polite_button")
    @Expose
    public Boolean showPoliteButton;
    @SerializedName("show_stop_ad_link")
    @Expose
    public Boolean showStopAdLink;
    @SerializedName("show_text_link_ad_block")
    @Expose
    public Boolean showTextLinkAdBlock;
    @SerializedName("show_user_txtbox")
    @Expose
    public Boolean showUserTxtbox;
    @SerializedName("show_profile_deleted_span")
    @Expose
    public Boolean showProfileDeletedSpan;
    @SerializedName("show_not_active_message_span")
    @Expose
    public Boolean showNotActiveMessageSpan;
    @SerializedName("show_not_activated_message_span")
    @Expose
    public Boolean showNotActivatedMessageSpan;
    @SerializedName("show_suspended_message_span")
    @Expose
    public Boolean showSuspendedMessageSpan;
    @SerializedName("show_profile_banned_message_span")
    @Expose
    public Boolean showProfileBannedMessageSpan;
    @SerializedName("show_send_wink_link")
    @Expose
    public Boolean showSendWinkLink;
    @SerializedName("show_send_private_message_link")
    @Expose
    public Boolean showSendPrivateMessageLink;
    @SerializedName("show_favorite_count_span")
    @Expose
    public Boolean showFavoriteCountSpan;
    @SerializedName("show_favorite_user_count_span")
    @Expose
    public Boolean showFavoriteUserCountSpan;
    @SerializedName("show_favorite_add_image_link")
    @Expose
    public Boolean showFavoriteAddImageLink;
    @SerializedName("show_age_to_dropdown")
    @Expose
    public Boolean showAgeToDropdown;
    @SerializedName("show_update_setting_button")
    @Expose
    public Boolean showUpdateSettingButton;
    @SerializedName("show_cache_paging_top_image_link")
    @Expose
    public Boolean showCachePagingTopImageLink;
    @SerializedName("show_cache_paging_bottom_image_link")
    @Expose
    public Boolean showCachePagingBottomImageLink;
    @SerializedName("show_smoker_span")
    @Expose
    public Boolean showSmokerSpan;
    /**
     * The key is spelled here exactly as the server sends it. Correcting its spelling in the
     * annotation would stop the match and leave the field null.
     */
    @SerializedName("show_have_childern_span")
    @Expose
    public Boolean showHaveChildernSpan;
    @SerializedName("show_want_childern_span")
    @Expose
    public Boolean showWantChildernSpan;
    @SerializedName("show_block_user_button")
    @Expose
    public Boolean showBlockUserButton;
    @SerializedName("show_unblocked_user_button")
    @Expose
    public Boolean showUnblockedUserButton;
    @SerializedName("show_block_user_details_block")
    @Expose
    public Boolean showBlockUserDetailsBlock;
    @SerializedName("show_keyword_txtbox")
    @Expose
    public Boolean showKeywordTxtbox;
    @SerializedName("show_gender_rdo_note_span")
    @Expose
    public Boolean showGenderRdoNoteSpan;
    @SerializedName("show_smoke_chkbox")
    @Expose
    public Boolean showSmokeChkbox;
    @SerializedName("show_block_outside_country_span")
    @Expose
    public Boolean showBlockOutsideCountrySpan;
    @SerializedName("show_eharmony_co_registration_option_block")
    @Expose
    public Boolean showEharmonyCoRegistrationOptionBlock;
    /**
     * This key is spelled differently from the show_christian_mingle_co_registration_rdo key. Each
     * annotation must match the server's exact text, so the two spellings are not interchangeable.
     */
    @SerializedName("show_christain_mingle_co_registration_option_block")
    @Expose
    public Boolean showChristainMingleCoRegistrationOptionBlock;
    @SerializedName("show_christain_cafe_co_registration_option_block")
    @Expose
    public Boolean showChristainCafeCoRegistrationOptionBlock;
    @SerializedName("show_eye_color_dropdown")
    @Expose
    public Boolean showEyeColorDropdown;
    @SerializedName("show_hair_color_dropdown")
    @Expose
    public Boolean showHairColorDropdown;
    @SerializedName("show_ethnicity_dropdown")
    @Expose
    public Boolean showEthnicityDropdown;
    @SerializedName("show_height_dropdown")
    @Expose
    public Boolean showHeightDropdown;
    @SerializedName("show_salary_dropdown")
    @Expose
    public Boolean showSalaryDropdown;
    @SerializedName("show_profession_span")
    @Expose
    public Boolean showProfessionSpan;
    @SerializedName("show_drinks_span")
    @Expose
    public Boolean showDrinksSpan;
    @SerializedName("show_smoke_dropdown")
    @Expose
    public Boolean showSmokeDropdown;
    @SerializedName("show_drink_dropdown")
    @Expose
    public Boolean showDrinkDropdown;
    @SerializedName("show_hear_about_us_dropdown")
    @Expose
    public Boolean showHearAboutUsDropdown;
    @SerializedName("show_looking_for_dropdown")
    @Expose
    public Boolean showLookingForDropdown;
    @SerializedName("show_church_attendance_dropdown")
    @Expose
    public Boolean showChurchAttendanceDropdown;
    @SerializedName("show_height2_dropdown")
    @Expose
    public Boolean showHeight2Dropdown;
    @SerializedName("show_church_raised_in_dropdown")
    @Expose
    public Boolean showChurchRaisedInDropdown;
    @SerializedName("show_relocate_dropdown")
    @Expose
    public Boolean showRelocateDropdown;
    @SerializedName("show_marital_status_dropdown")
    @Expose
    public Boolean showMaritalStatusDropdown;
    @SerializedName("show_have_children_dropdown")
    @Expose
    public Boolean showHaveChildrenDropdown;
    @SerializedName("show_eye_colors_chkbox")
    @Expose
    public Boolean showEyeColorsChkbox;
    @SerializedName("show_hair_color_chkbox")
    @Expose
    public Boolean showHairColorChkbox;
    @SerializedName("show_body_chkbox")
    @Expose
    public Boolean showBodyChkbox;
    @SerializedName("show_looking_for_chkbox")
    @Expose
    public Boolean showLookingForChkbox;
    @SerializedName("show_marital_chkbox")
    @Expose
    public Boolean showMaritalChkbox;
    @SerializedName("show_children_have_chkbox")
    @Expose
    public Boolean showChildrenHaveChkbox;
    @SerializedName("show_children_want_chkbox")
    @Expose
    public Boolean showChildrenWantChkbox;
    @SerializedName("show_ethnicity_chkbox")
    @Expose
    public Boolean showEthnicityChkbox;
    @SerializedName("show_edu_level_chkbox")
    @Expose
    public Boolean showEduLevelChkbox;
    @SerializedName("show_drink_chkbox")
    @Expose
    public Boolean showDrinkChkbox;
    @SerializedName("show_remember_search_chkbox")
    @Expose
    public Boolean showRememberSearchChkbox;
    @SerializedName("show_body_type_span")
    @Expose
    public Boolean showBodyTypeSpan;
    @SerializedName("show_denomination_span")
    @Expose
    public Boolean showDenominationSpan;
    @SerializedName("show_denomination_chkbox")
    @Expose
    public Boolean showDenominationChkbox;
    @SerializedName("show_hair_color_span")
    @Expose
    public Boolean showHairColorSpan;
    @SerializedName("show_ethnicity_span")
    @Expose
    public Boolean showEthnicitySpan;
    @SerializedName("show_eye_color_span")
    @Expose
    public Boolean showEyeColorSpan;
    @SerializedName("show_looking_for_span")
    @Expose
    public Boolean showLookingForSpan;
    @SerializedName("show_relocate_span")
    @Expose
    public Boolean showRelocateSpan;
    @SerializedName("show_education_level_span")
    @Expose
    public Boolean showEducationLevelSpan;
    @SerializedName("show_denomination_dropdown")
    @Expose
    public Boolean showDenominationDropdown;
    @SerializedName("show_height_span")
    @Expose
    public Boolean showHeightSpan;
    @SerializedName("show_marital_status_span")
    @Expose
    public Boolean showMaritalStatusSpan;
    /**
     * This key and show_interests_span further down are distinct. A response setting only one of
     * them leaves the other field null.
     */
    @SerializedName("show_interest_span")
    @Expose
    public Boolean showInterestSpan;
    @SerializedName("show_first_date_span")
    @Expose
    public Boolean showFirstDateSpan;
    /**
     * The _mobileapp flags come from their own keys and are not derived from the matching flags
     * without the suffix. A response can set the two differently, and neither overrides the other
     * here.
     */
    @SerializedName("show_eharmony_co_registration_option_block_mobileapp")
    @Expose
    public Boolean showEharmonyCoRegistrationOptionBlockMobileapp;
    @SerializedName("show_christian_mingle_co_registration_option_block_mobileapp")
    @Expose
    public Boolean showChristianMingleCoRegistrationOptionBlockMobileapp;
    /**
     * String fields take JSON strings unchanged. Gson also turns a JSON number or boolean here
     * into its text, so 5 becomes "5". An empty string stays empty rather than null, so callers
     * must handle both.
     */
    @SerializedName("MESSAGE_SEPARATOR")
    @Expose
    public String mESSAGESEPARATOR;
    /**
     * Upper-case keys map to fields whose names keep the key's letters without underscores and
     * with only the first letter lowered. That is why they read oddly in Java, and searching by
     * JSON key finds them.
     */
    @SerializedName("LOG_FILE_PATH")
    @Expose
    public String lOGFILEPATH;
    @SerializedName("show_eharmony_co_registration_rdo_mobileapp")
    @Expose
    public Boolean showEharmonyCoRegistrationRdoMobileapp;
    @SerializedName("show_christian_mingle_co_registration_rdo_mobileapp")
    @Expose
    public Boolean showChristianMingleCoRegistrationRdoMobileapp;
    /**
     * Integer fields accept a JSON number that fits in an int, or a quoted numeric string such as
     * "3". A value of 2.0 is accepted as 2. A value of 2.5, or one above 2147483647, fails the
     * whole parse with JsonSyntaxException rather than being truncated.
     */
    @SerializedName("NATIVE_APP_MOBILE_LOG")
    @Expose
    public Integer nATIVEAPPMOBILELOG;
    @SerializedName("APPLICATION_LOG")
    @Expose
    public Integer aPPLICATIONLOG;
    @SerializedName("DB_LOG")
    @Expose
    public Integer dBLOG;
    @SerializedName("SERVICE_LOG")
    @Expose
    public Integer sERVICELOG;
    @SerializedName("LIBRARY_LOG")
    @Expose
    public Integer lIBRARYLOG;
    @SerializedName("NATIVE_APP_WEBSERVICE_LOG")
    @Expose
    public Integer nATIVEAPPWEBSERVICELOG;
    @SerializedName("LOG_FILE_NAME")
    @Expose
    public String lOGFILENAME;
    /**
     * This and the other Integer values are not bounded here, so zero, negative numbers and null
     * all arrive unchanged. Any code that uses them as counts decides what those cases mean.
     */
    @SerializedName("MOBILE_DEVICE_MAX_LOG_COUNT")
    @Expose
    public Integer mOBILEDEVICEMAXLOGCOUNT;
    @SerializedName("LOG_LEVEL")
    @Expose
    public Integer lOGLEVEL;
    @SerializedName("LOG_TIME_ZONE")
    @Expose
    public String lOGTIMEZONE;
    /**
     * This is the only Boolean among the upper-case keys and follows the same rules as the show
     * flags. It is null when absent, so unboxing it directly can throw.
     */
    @SerializedName("LOG_FILE_NAME_ROLLING")
    @Expose
    public Boolean lOGFILENAMEROLLING;
    /**
     * Like the other logging integers, this is stored without checking its relation to
     * MOBILE_DEVICE_MAX_LOG_COUNT. Nothing here enforces any relation between the two values.
     */
    @SerializedName("FIFO_LOG_DELETE_COUNT")
    @Expose
    public Integer fIFOLOGDELETECOUNT;
    /**
     * The Boolean flags resume after the upper-case block. Field order has no effect on parsing
     * because Gson matches by key, so a new field can be added at any position.
     */
    @SerializedName("show_about_profile_description_span")
    @Expose
    public Boolean showAboutProfileDescriptionSpan;
    @SerializedName("show_about_site_header_span")
    @Expose
    public Boolean showAboutSiteHeaderSpan;
    @SerializedName("show_about_site_feature_span")
    @Expose
    public Boolean showAboutSiteFeatureSpan;
    @SerializedName("show_about_site_feature_image")
    @Expose
    public Boolean showAboutSiteFeatureImage;
    @SerializedName("show_about_me_span")
    @Expose
    public Boolean showAboutMeSpan;
    @SerializedName("show_body_type_dropdown")
    @Expose
    public Boolean showBodyTypeDropdown;
    @SerializedName("show_about_site_testimonial_span")
    @Expose
    public Boolean showAboutSiteTestimonialSpan;
    @SerializedName("show_birthday_dropdown")
    @Expose
    public Boolean showBirthdayDropdown;
    @SerializedName("show_age_from_dropdown")
    @Expose
    public Boolean showAgeFromDropdown;
    @SerializedName("show_allow_chat_image_link")
    @Expose
    public Boolean showAllowChatImageLink;
    @SerializedName("show_church_name_txtbox")
    @Expose
    public Boolean showChurchNameTxtbox;
    @SerializedName("show_comment_txtbox")
    @Expose
    public Boolean showCommentTxtbox;
    @SerializedName("show_descriptive_profile_txtbox")
    @Expose
    public Boolean showDescriptiveProfileTxtbox;
    @SerializedName("show_distance_dropdown")
    @Expose
    public Boolean showDistanceDropdown;
    @SerializedName("show_education_level_dropdown")
    @Expose
    public Boolean showEducationLevelDropdown;
    @SerializedName("show_fix_broken_image_block")
    @Expose
    public Boolean showFixBrokenImageBlock;
    @SerializedName("show_fix_broken_image_span")
    @Expose
    public Boolean showFixBrokenImageSpan;
    @SerializedName("show_forum_post_span")
    @Expose
    public Boolean showForumPostSpan;
    /**
     * Each header-menu link flag is read from its own key. Leaving all of them absent gives ten
     * null fields, which a caller unboxing them directly would hit as NullPointerException.
     */
    @SerializedName("show_header_menu_account_settings_link")
    @Expose
    public Boolean showHeaderMenuAccountSettingsLink;
    @SerializedName("show_header_menu_edit_profile_link")
    @Expose
    public Boolean showHeaderMenuEditProfileLink;
    @SerializedName("show_header_menu_favorites_link")
    @Expose
    public Boolean showHeaderMenuFavoritesLink;
    @SerializedName("show_header_menu_inbox_link")
    @Expose
    public Boolean showHeaderMenuInboxLink;
    @SerializedName("show_header_menu_my_matches_link")
    @Expose
    public Boolean showHeaderMenuMyMatchesLink;
    @SerializedName("show_header_menu_my_photos_link")
    @Expose
    public Boolean showHeaderMenuMyPhotosLink;
    @SerializedName("show_header_menu_my_profile_link")
    @Expose
    public Boolean showHeaderMenuMyProfileLink;
    @SerializedName("show_header_menu_sent_msg_link")
    @Expose
    public Boolean showHeaderMenuSentMsgLink;
    @SerializedName("show_header_menu_viewed_me_link")
    @Expose
    public Boolean showHeaderMenuViewedMeLink;
    @SerializedName("show_header_menu_winks_link")
    @Expose
    public Boolean showHeaderMenuWinksLink;
    /**
     * Short keys such as show_htag_block and show_ptag_block must still match exactly. There is no
     * prefix or fuzzy matching, so a key that merely starts with the same text leaves this field
     * null.
     */
    @SerializedName("show_htag_block")
    @Expose
    public Boolean showHtagBlock;
    @SerializedName("show_info_2_span")
    @Expose
    public Boolean showInfo2Span;
    @SerializedName("show_interests_span")
    @Expose
    public Boolean showInterestsSpan;
    @SerializedName("show_mail_setting_age_condition_span")
    @Expose
    public Boolean showMailSettingAgeConditionSpan;
    @SerializedName("show_mail_setting_message_span")
    @Expose
    public Boolean showMailSettingMessageSpan;
    @SerializedName("show_message_submit_image_link")
    @Expose
    public Boolean showMessageSubmitImageLink;
    @SerializedName("show_note_about_age_range_span")
    @Expose
    public Boolean showNoteAboutAgeRangeSpan;
    @SerializedName("show_postal_code_txtbox")
    @Expose
    public Boolean showPostalCodeTxtbox;
    @SerializedName("show_profession_txtbox")
    @Expose
    public Boolean showProfessionTxtbox;
    @SerializedName("show_ptag_block")
    @Expose
    public Boolean showPtagBlock;
    @SerializedName("show_regard_dropdown")
    @Expose
    public Boolean showRegardDropdown;
    @SerializedName("show_security_code_txtbox")
    @Expose
    public Boolean showSecurityCodeTxtbox;
    @SerializedName("show_state_span")
    @Expose
    public Boolean showStateSpan;
    @SerializedName("show_testimonial_image_link")
    @Expose
    public Boolean showTestimonialImageLink;
    @SerializedName("show_update_mail_settings_button")
    @Expose
    public Boolean showUpdateMailSettingsButton;
    /**
     * This key and show_want_childern_span are separate fields, filled independently from their
     * own keys. A new flag added after this line needs both annotations and a key not already used
     * in the class.
     */
    @SerializedName("show_want_childern_dropdown")
    @Expose
    public Boolean showWantChildernDropdown;
}
