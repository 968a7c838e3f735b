package cdff.mobileapp.Model;

import java.util.List;

import q6.a_2;
import q6.c_2;

/**
 * Response holder for one-to-one chat calls. Every count field is a boxed Integer and may be null,
 * so unboxing one without a check throws a NullPointerException.
 */
public class OneToOneChatResponseModel {

    @a_2
    @c_2("status")
    public String status;

    /**
     * errorMsg is the only private field with a getter and setter; every other field is read
     * directly.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    @a_2
    @c_2("error_msg")
    private String errorMsg;
    @a_2
    @c_2("url")
    public String url;
    @a_2
    @c_2("vid_update_page")
    public String vid_update_page;
    @a_2
    @c_2("userinfo")
    public Userinfo userinfo;
    @a_2
    @c_2("from_user")
    public String fromUser;
    /**
     * msgs_count and msg_count take different keys and are kept apart, so one cannot stand in for
     * the other.
     */
    @a_2
    @c_2("msgs_count")
    public Integer msgs_count;
    @a_2
    @c_2("msg_count")
    public Integer msg_count;
    @a_2
    @c_2("msg_conversation_count")
    public Integer msg_conversation_count;
    @a_2
    @c_2("count")
    public Integer count;
    @a_2
    @c_2("mail_sendcount")
    public Integer mailSendcount;
    /**
     * Send errors arrive as a list of strings here but as a single String in errorMsg; the two are
     * kept apart.
     */
    @a_2
    @c_2("arr_sendmessage_error")
    public List<String> arrSendmessageError = null;
    @a_2
    @c_2("img_link")
    public String img_link;
    /**
     * nCountError is a String in this model, while SentWinkResponseModel keeps the same key as an
     * Integer.
     */
    @a_2
    @c_2("nCount_Error")
    public String nCountError;
    @a_2
    @c_2("show_video_count")
    public Integer show_video_count;
    @a_2
    @c_2("message_img")
    public String message_img;
    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("show_vid")
    public String show_vid;
    @a_2
    @c_2("vid_last_rec_id")
    public Integer vid_last_rec_id;
    @a_2
    @c_2("no_u_photo")
    public Integer noUPhoto;
    @a_2
    @c_2("u_android_app_check")
    public String uAndroidAppCheck;
    @a_2
    @c_2("u_status")
    public String uStatus;
    @a_2
    @c_2("u_latest_device")
    public String uLatestDevice;
    @a_2
    @c_2("u_desktop_check")
    public String uDesktopCheck;
    @a_2
    @c_2("u_delete_status")
    public String uDeleteStatus;
    @a_2
    @c_2("u_ios_app_check")
    public String uIosAppCheck;
    @a_2
    @c_2("video_url")
    public String video_url;
    @a_2
    @c_2("subject")
    public String subject;
    @a_2
    @c_2("message_click")
    public Integer message_click;
    @a_2
    @c_2("video_show_text")
    public String video_show_text;
    @a_2
    @c_2("u_latest_http_agent")
    public String uLatestHttpAgent;
    @a_2
    @c_2("sess_user_blocked_rec")
    public String sessUserBlockedRec;
    @a_2
    @c_2("block_status")
    public String blockStatus;
    /**
     * The msgs, imgs and arrSendmessageError lists start as null, not empty, so callers must check
     * before iterating.
     */
    @a_2
    @c_2("msgs")
    public List<Msg> msgs = null;
    @a_2
    @c_2("elevate_video_flag")
    public String elevate_video_flag;
    @a_2
    @c_2("message_sent_title")
    public String message_sent_title;
    @a_2
    @c_2("message_sent_msg")
    public String message_sent_msg;
    @a_2
    @c_2("message_sent_sale_msg")
    public String message_sent_sale_msg;
    @a_2
    @c_2("rose_static_id")
    public String rose_static_id;
    @a_2
    @c_2("rose_static_text")
    public String rose_static_text;
    @a_2
    @c_2("imgs")
    public List<Img> imgs = null;

    /**
     * message_sent_flag and last_message_flag are Integers, while most other flag fields are
     * Strings, so each must be compared by its own type.
     */
    @a_2
    @c_2("message_sent_flag")
    public Integer message_sent_flag;

    @a_2
    @c_2("basic_user_popup_flag")
    public String basic_user_popup_flag;

    @a_2
    @c_2("basic_user_popup1_title_text")
    public String basic_user_popup1_title_text;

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

    @a_2
    @c_2("elevate_user_popup_flag")
    public String elevate_user_popup_flag;

    @a_2
    @c_2("elevate_user_popup_text")
    public String elevate_user_popup_text;

    @a_2
    @c_2("last_message_flag")
    public Integer last_message_flag;

    @a_2
    @c_2("rating_status")
    public String rating_status;

    @a_2
    @c_2("basic_user_popup1_desc_text")
    public String basic_user_popup1_desc_text;

    @a_2
    @c_2("basic_user_toaster_flag")
    public String basic_user_toaster_flag;

    @a_2
    @c_2("basic_user_toaster_msg")
    public String basic_user_toaster_msg;

    @a_2
    @c_2("basic_user_remaining_msg_popup_flag")
    public String basic_user_remaining_msg_popup_flag;

    /**
     * remaining_coins is kept as text; callers must parse it before doing any arithmetic.
     */
    @a_2
    @c_2("remaining_coins")
    public String remaining_coins;

    @a_2
    @c_2("basic_user_popup2_text_desc")
    public String basic_user_popup2_text_desc;

    @a_2
    @c_2("basic_user_popup2_text_title")
    public String basic_user_popup2_text_title;

    @a_2
    @c_2("first_msg_video")
    public String first_msg_video;

}
