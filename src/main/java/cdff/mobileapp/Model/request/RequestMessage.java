/*
 * Gson request body with the same JSON keys as Msg, each public field bound to its snake_case name
 * by @SerializedName. Callers build it through one of two constructors and leave every other field
 * null.
 */
package cdff.mobileapp.Model.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMessage {

    @SerializedName("rec_is_email_sent")
    @Expose
    public String recIsEmailSent;
    @SerializedName("rec_status")
    @Expose
    public String recStatus;
    @SerializedName("rec_delete_by_sender")
    @Expose
    public String recDeleteBySender;
    @SerializedName("rec_date")
    @Expose
    public String recDate;
    @SerializedName("rec_replied")
    @Expose
    public String recReplied;
    @SerializedName("block_status")
    @Expose
    public String blockStatus;
    @SerializedName("sess_user_blocked_rec")
    @Expose
    public String sessUserBlockedRec;
    @SerializedName("rec_subject")
    @Expose
    public String recSubject;
    @SerializedName("user_photo")
    @Expose
    public String userPhoto;
    /**
     * Null by default, so a body built through either constructor sends no photo list.
     */
    @SerializedName("user_uploaded_photos")
    @Expose
    public List<String> userUploadedPhotos = null;
    @SerializedName("rec_sender_userid")
    @Expose
    public String recSenderUserid;
    @SerializedName("rec_image")
    @Expose
    public String recImage;
    @SerializedName("rec_delete")
    @Expose
    public String recDelete;
    @SerializedName("rec_delete_by_receiver")
    @Expose
    public String recDeleteByReceiver;
    @SerializedName("rec_rec_userid")
    @Expose
    public String recRecUserid;
    @SerializedName("rec_id")
    @Expose
    public String recId;
    @SerializedName("rec_message")
    @Expose
    public String recMessage;
    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("to")
    @Expose
    public String to;

    /**
     * Fills just rec_id and rec_message. A body from this constructor has no sender or receiver
     * set.
     */
    public RequestMessage(String recId, String msg) {
        this.recId = recId;
        this.recMessage= msg;
    }

    /**
     * The message text comes first here, unlike the two-argument constructor. Swapped string
     * arguments still compile.
     */
    public RequestMessage(String msg, String from, String to) {
        this.from = from;
        this.to = to;
        this.recMessage = msg;
    }
}
