/*
 * Gson target for the server's one-to-one chat reply: one object carrying a status, the message
 * and image lists, the other user's info, several counters and many flag and text fields. Every
 * field has @Expose and a @SerializedName with its JSON key, so Java names may differ from wire
 * names. Most fields are public and read directly. errorMsg is private and goes through
 * getErrorMsg and setErrorMsg. A few public fields also have accessors that touch the same
 * storage.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OneToOneChatResponseModel {

    @Expose
    @SerializedName("status")
    public String status;

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The only private field in the class; other code reads and writes it through getErrorMsg and
     * setErrorMsg.
     */
    @Expose
    @SerializedName("error_msg")
    private String errorMsg;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("vid_update_page")
    public String vid_update_page;
    @Expose
    @SerializedName("userinfo")
    public Userinfo userinfo;
    @Expose
    @SerializedName("from_user")
    public String fromUser;
    /**
     * msgs_count and the next field, msg_count, map two distinct JSON keys. Each is filled only
     * from its own key, so one can be null while the other holds a number.
     */
    @Expose
    @SerializedName("msgs_count")
    public Integer msgs_count;
    @Expose
    @SerializedName("msg_count")
    public Integer msg_count;
    @Expose
    @SerializedName("msg_conversation_count")
    public Integer msg_conversation_count;
    @Expose
    @SerializedName("count")
    public Integer count;
    @Expose
    @SerializedName("mail_sendcount")
    public Integer mailSendcount;
    /**
     * Gson leaves a field at its initial value when the JSON lacks the key, so this stays null
     * rather than empty. The same holds for msgs and imgs; callers check for null before
     * iterating.
     */
    @Expose
    @SerializedName("arr_sendmessage_error")
    public List<String> arrSendmessageError = null;
    @Expose
    @SerializedName("img_link")
    public String img_link;
    /**
     * Typed as String here, whereas SentWinkResponseModel types the same nCount_Error key as
     * Integer; a bare JSON number is kept as its text.
     */
    @Expose
    @SerializedName("nCount_Error")
    public String nCountError;
    @Expose
    @SerializedName("show_video_count")
    public Integer show_video_count;
    @Expose
    @SerializedName("message_img")
    public String message_img;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("show_vid")
    public String show_vid;
    @Expose
    @SerializedName("vid_last_rec_id")
    public Integer vid_last_rec_id;
    @Expose
    @SerializedName("no_u_photo")
    public Integer noUPhoto;
    @Expose
    @SerializedName("u_android_app_check")
    public String uAndroidAppCheck;
    @Expose
    @SerializedName("u_status")
    public String uStatus;
    @Expose
    @SerializedName("u_latest_device")
    public String uLatestDevice;
    @Expose
    @SerializedName("u_desktop_check")
    public String uDesktopCheck;
    @Expose
    @SerializedName("u_delete_status")
    public String uDeleteStatus;
    @Expose
    @SerializedName("u_ios_app_check")
    public String uIosAppCheck;
    @Expose
    @SerializedName("video_url")
    public String video_url;
    @Expose
    @SerializedName("subject")
    public String subject;
    @Expose
    @SerializedName("message_click")
    public Integer message_click;
    @Expose
    @SerializedName("video_show_text")
    public String video_show_text;
    @Expose
    @SerializedName("u_latest_http_agent")
    public String uLatestHttpAgent;
    @Expose
    @SerializedName("sess_user_blocked_rec")
    public String sessUserBlockedRec;
    @Expose
    @SerializedName("block_status")
    public String blockStatus;
    @Expose
    @SerializedName("msgs")
    public List<Msg> msgs = null;
    @Expose
    @SerializedName("elevate_video_flag")
    public String elevate_video_flag;
    @Expose
    @SerializedName("message_sent_title")
    public String message_sent_title;
    @Expose
    @SerializedName("message_sent_msg")
    public String message_sent_msg;
    @Expose
    @SerializedName("message_sent_sale_msg")
    public String message_sent_sale_msg;
    @Expose
    @SerializedName("rose_static_id")
    public String rose_static_id;
    @Expose
    @SerializedName("rose_static_text")
    public String rose_static_text;
    @Expose
    @SerializedName("imgs")
    public List<Img> imgs = null;

    /**
     * Boxed Integer fields like this stay null when the key is missing, so unboxing one into an
     * int throws NullPointerException.
     */
    @Expose
    @SerializedName("message_sent_flag")
    public Integer message_sent_flag;

    @Expose
    @SerializedName("basic_user_popup_flag")
    public String basic_user_popup_flag;

    @Expose
    @SerializedName("basic_user_popup1_title_text")
    public String basic_user_popup1_title_text;

    /**
     * img_link, rose_static_id and rose_static_text are public fields that also have getters and
     * setters. Both routes touch the same field, so they always agree.
     */
    public String getImg_link() {
        return img_link;
    }

    public String getRose_static_id() {
        return rose_static_id;
    }

    public String getRose_static_text() {
        return rose_static_text;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public void setRose_static_id(String rose_static_id) {
        this.rose_static_id = rose_static_id;
    }

    public void setRose_static_text(String rose_static_text) {
        this.rose_static_text = rose_static_text;
    }

    @Expose
    @SerializedName("elevate_user_popup_flag")
    public String elevate_user_popup_flag;

    @Expose
    @SerializedName("elevate_user_popup_text")
    public String elevate_user_popup_text;

    @Expose
    @SerializedName("last_message_flag")
    public Integer last_message_flag;

    @Expose
    @SerializedName("rating_status")
    public String rating_status;

    @Expose
    @SerializedName("basic_user_popup1_desc_text")
    public String basic_user_popup1_desc_text;

    @Expose
    @SerializedName("basic_user_toaster_flag")
    public String basic_user_toaster_flag;

    @Expose
    @SerializedName("basic_user_toaster_msg")
    public String basic_user_toaster_msg;

    @Expose
    @SerializedName("basic_user_remaining_msg_popup_flag")
    public String basic_user_remaining_msg_popup_flag;

    /**
     * Kept as a String, so Gson takes either a quoted or a bare number here, and callers parse it
     * before doing arithmetic.
     */
    @Expose
    @SerializedName("remaining_coins")
    public String remaining_coins;

    @Expose
    @SerializedName("basic_user_popup2_text_desc")
    public String basic_user_popup2_text_desc;

    @Expose
    @SerializedName("basic_user_popup2_text_title")
    public String basic_user_popup2_text_title;

    @Expose
    @SerializedName("first_msg_video")
    public String first_msg_video;

}
