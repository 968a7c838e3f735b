/*
 * Gson target for one response that combines counters, sale and subscription values, many display
 * strings, an error object and two separate lists of UserInteractionDetail. Gson fills each field
 * from its SerializedName key and leaves it null when the key is missing, so this one class serves
 * responses that send only some of these keys. Counters are split between boxed Integers and
 * Strings, which changes how they must be read. Private fields go through getters and setters; the
 * public ones, mostly display text, have none.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInteractionResponseDetail {

    /**
     * These counts are boxed Integers; each is null when its key is absent, so unboxing one into
     * an int without a check throws NullPointerException.
     */
    @SerializedName("matches_count")
    @Expose
    private Integer matchesCount;
    @SerializedName("message_count")
    @Expose
    private Integer messageCount;
    @SerializedName("mutual_fav_count")
    @Expose
    private Integer mutualFavCount;
    @SerializedName("num_messages")
    @Expose
    private Integer numMessages;
    @SerializedName("num_view")
    @Expose
    private Integer numView;
    /**
     * A boxed Integer flag with no range enforced here; any JSON integer is accepted.
     */
    @SerializedName("user_image_flag")
    @Expose
    private Integer user_image_flag;
    /**
     * Unlike the counts above, num_winks and num_superlikes are Strings, so numeric use needs
     * Integer.parseInt, which throws on null or non-digit text.
     */
    @SerializedName("num_winks")
    @Expose
    private String numWinks;
    @SerializedName("num_superlikes")
    @Expose
    private String num_superlikes;
    /**
     * Stored as whatever text the key holds; no boolean or enum conversion happens.
     */
    @SerializedName("u_ad_free_service_subscription")
    @Expose
    private String uAdFreeServiceSubscription;
    /**
     * This key is camel case, saleStatus, unlike the snake case keys around it; the annotation
     * must match the JSON key exactly for the field to fill.
     */
    @SerializedName("saleStatus")
    @Expose
    private String saleStatus;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("saleDescription")
    @Expose
    private String saleDescription;

    /**
     * A String, not a number; a percentage needs parsing before any comparison.
     */
    @SerializedName("user_profile_percent")
    @Expose
    private String user_profile_percent;

    /**
     * Also a String; its getter and setter sit just below, ahead of the errorMsg field, and that
     * placement has no effect on parsing.
     */
    @SerializedName("show_vid_on_count")
    @Expose
    private String show_vid_on_count;

    /**
     * The super-like texts from here on are private with accessors, while the display strings from
     * basic_detail_section_text on are public fields with none.
     */
    @SerializedName("superlike_payment_heading_text")
    @Expose
    private String superlike_payment_heading_text;

    @SerializedName("superlike_payment_desc_text")
    @Expose
    private String superlike_payment_desc_text;

    @SerializedName("user_sl_header_text")
    @Expose
    private String user_sl_header_text;

    @SerializedName("user_sl_header_text1")
    @Expose
    private String user_sl_header_text1;

    @SerializedName("user_sl_header_text2")
    @Expose
    private String user_sl_header_text2;

    @SerializedName("superlike_pop1_text")
    @Expose
    private String superlike_pop1_text;

    @SerializedName("superlike_pop2_text")
    @Expose
    private String superlike_pop2_text;

    @SerializedName("basic_detail_section_text")
    @Expose
    public String basic_detail_section_text;

    @SerializedName("image_topic")
    @Expose
    public String image_topic;

    @SerializedName("image_top_text")
    @Expose
    public String image_top_text;

    @SerializedName("image_bottom_text")
    @Expose
    public String image_bottom_text;

    /**
     * Public boxed Integer; null when upload_image_limit is missing.
     */
    @SerializedName("upload_image_limit")
    @Expose
    public Integer upload_image_limit;

    @SerializedName("superlikes_text")
    @Expose
    public String superlikes_text;

    /**
     * Each section comes as a pair of keys ending in black_text and blue_text; both are plain
     * public Strings that Gson fills independently, so either may be null.
     */
    @SerializedName("user_viewed_me_black_text")
    @Expose
    public String user_viewed_me_black_text;

    @SerializedName("user_viewed_me_blue_text")
    @Expose
    public String user_viewed_me_blue_text;

    @SerializedName("user_favorites_black_text")
    @Expose
    public String user_favorites_black_text;

    @SerializedName("user_favorites_blue_text")
    @Expose
    public String user_favorites_blue_text;

    @SerializedName("user_favorited_by_black_text")
    @Expose
    public String user_favorited_by_black_text;

    @SerializedName("user_favorited_by_blue_text")
    @Expose
    public String user_favorited_by_blue_text;

    @SerializedName("user_mutual_favorites_black_text")
    @Expose
    public String user_mutual_favorites_black_text;

    @SerializedName("user_mutual_favorites_blue_text")
    @Expose
    public String user_mutual_favorites_blue_text;

    @SerializedName("user_mail_inbox_black_text")
    @Expose
    public String user_mail_inbox_black_text;

    @SerializedName("user_mail_inbox_blue_text")
    @Expose
    public String user_mail_inbox_blue_text;

    @SerializedName("user_sl_rec_black_text")
    @Expose
    public String user_sl_rec_black_text;

    @SerializedName("user_sl_rec_blue_text")
    @Expose
    public String user_sl_rec_blue_text;

    @SerializedName("user_sl_sent_black_text")
    @Expose
    public String user_sl_sent_black_text;

    @SerializedName("user_sl_sent_blue_text")
    @Expose
    public String user_sl_sent_blue_text;

    @SerializedName("user_search_black_text")
    @Expose
    public String user_search_black_text;

    @SerializedName("user_search_blue_text")
    @Expose
    public String user_search_blue_text;

    /**
     * Filled from the result key and separate from userInteractionDetails, so a response that
     * sends only one of the two keys leaves the other null. The null initializer matches what a
     * missing key yields anyway.
     */
    @SerializedName("result")
    @Expose
    private List<UserInteractionDetail> userInteractionDetailsresult = null;

    public String getShow_vid_on_count() {
        return show_vid_on_count;
    }

    public void setShow_vid_on_count(String show_vid_on_count) {
        this.show_vid_on_count = show_vid_on_count;
    }

    /**
     * Typed as ErrorMsg, unlike the String error_msg in the other models here, so Gson expects a
     * JSON object or null under this key and throws on a plain string.
     */
    @SerializedName("error_msg")
    @Expose
    private ErrorMsg errorMsg;

    /**
     * Filled from user_interaction_details; each element is built from its own JSON object into a
     * UserInteractionDetail.
     */
    @SerializedName("user_interaction_details")
    @Expose
    private List<UserInteractionDetail> userInteractionDetails = null;

    /**
     * Getters return the stored value as is, null included; none supply a default.
     */
    public Integer getUser_image_flag() {
        return user_image_flag;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getUser_profile_percent() {
        return user_profile_percent;
    }

    public void setUser_profile_percent(String user_profile_percent) {
        this.user_profile_percent = user_profile_percent;
    }

    public void setUser_image_flag(Integer user_image_flag) {
        this.user_image_flag = user_image_flag;
    }

    public ErrorMsg getErrorMsg() {
        return errorMsg;
    }

    public Integer getMatchesCount() {
        return matchesCount;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    public Integer getMutualFavCount() {
        return mutualFavCount;
    }

    public Integer getNumMessages() {
        return numMessages;
    }

    public Integer getNumView() {
        return numView;
    }

    public String getNumWinks() {
        return numWinks;
    }

    public String getSaleDescription() {
        return saleDescription;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it affect this object.
     */
    public List<UserInteractionDetail> getUserInteractionDetails() {
        return userInteractionDetails;
    }

    /**
     * Returns the list from the result key, not the one from user_interaction_details.
     */
    public List<UserInteractionDetail> getUserInteractionDetailsresult() {
        return userInteractionDetailsresult;
    }

    public String getuAdFreeServiceSubscription() {
        return uAdFreeServiceSubscription;
    }

    public void setErrorMsg(ErrorMsg errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMatchesCount(Integer matchesCount) {
        this.matchesCount = matchesCount;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    public void setMutualFavCount(Integer mutualFavCount) {
        this.mutualFavCount = mutualFavCount;
    }

    public void setNumMessages(Integer numMessages) {
        this.numMessages = numMessages;
    }

    public void setNumView(Integer numView) {
        this.numView = numView;
    }

    public void setNumWinks(String numWinks) {
        this.numWinks = numWinks;
    }

    public void setSaleDescription(String saleDescription) {
        this.saleDescription = saleDescription;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * Setters assign the given reference without copying it or checking for null.
     */
    public void setUserInteractionDetails(List<UserInteractionDetail> userInteractionDetails) {
        this.userInteractionDetails = userInteractionDetails;
    }

    public void setUserInteractionDetailsresult(List<UserInteractionDetail> userInteractionDetailsresult) {
        this.userInteractionDetailsresult = userInteractionDetailsresult;
    }

    public void setuAdFreeServiceSubscription(String uAdFreeServiceSubscription) {
        this.uAdFreeServiceSubscription = uAdFreeServiceSubscription;
    }

    /**
     * Returns the raw String, so "0", "" and null stay distinct cases.
     */
    public String getNum_superlikes() {
        return num_superlikes;
    }

    public void setNum_superlikes(String num_superlikes) {
        this.num_superlikes = num_superlikes;
    }

    public String getSuperlike_payment_heading_text() {
        return superlike_payment_heading_text;
    }

    public void setSuperlike_payment_heading_text(String superlike_payment_heading_text) {
        this.superlike_payment_heading_text = superlike_payment_heading_text;
    }

    public String getSuperlike_payment_desc_text() {
        return superlike_payment_desc_text;
    }

    public void setSuperlike_payment_desc_text(String superlike_payment_desc_text) {
        this.superlike_payment_desc_text = superlike_payment_desc_text;
    }

    public String getSuperlike_pop1_text() {
        return superlike_pop1_text;
    }

    public void setSuperlike_pop1_text(String superlike_pop1_text) {
        this.superlike_pop1_text = superlike_pop1_text;
    }

    public String getSuperlike_pop2_text() {
        return superlike_pop2_text;
    }

    public void setSuperlike_pop2_text(String superlike_pop2_text) {
        this.superlike_pop2_text = superlike_pop2_text;
    }

    public String getUser_sl_header_text() {
        return user_sl_header_text;
    }

    public void setUser_sl_header_text(String user_sl_header_text) {
        this.user_sl_header_text = user_sl_header_text;
    }

    public String getUser_sl_header_text1() {
        return user_sl_header_text1;
    }

    public void setUser_sl_header_text1(String user_sl_header_text1) {
        this.user_sl_header_text1 = user_sl_header_text1;
    }

    public String getUser_sl_header_text2() {
        return user_sl_header_text2;
    }

    public void setUser_sl_header_text2(String user_sl_header_text2) {
        this.user_sl_header_text2 = user_sl_header_text2;
    }
}
