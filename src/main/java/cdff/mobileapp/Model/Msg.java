package cdff.mobileapp.Model;

import java.util.List;

import serialization.Expose;
import serialization.SerializedKey;

/**
 * Message record with public fields. Only the fields set by the chosen constructor or by the
 * deserializer are non-null.
 */
public class Msg {

    @Expose
    @SerializedKey("user_photo")
    public String userPhoto;

    /**
     * Starts as null, not an empty list. Callers must check for null when the key was absent or
     * the field was never set.
     */
    @Expose
    @SerializedKey("user_uploaded_photos")
    public List<String> userUploadedPhotos = null;


    @Expose
    @SerializedKey("rec_id")
    public String recId;

    @Expose
    @SerializedKey("rec_message")
    public String recMessage;

    @Expose
    @SerializedKey("block_status")
    public String blockStatus;

    @Expose
    @SerializedKey("gif_img")
    public String gifImage;

    @Expose
    @SerializedKey("rec_sender_userid")
    public String recSenderUserid;

    @Expose
    @SerializedKey("rec_rec_userid")
    public String recRecUserid;

    @Expose
    @SerializedKey("rec_replied")
    public String recReplied;

    @Expose
    @SerializedKey("rec_status")
    public String recStatus;

    @Expose
    @SerializedKey("rec_subject")
    public String recSubject;

    @Expose
    @SerializedKey("sess_user_blocked_rec")
    public String sessUserBlockedRec;

    @Expose
    @SerializedKey("rec_date")
    public String recDate;

    @Expose
    @SerializedKey("rec_delete")
    public String recDelete;

    @Expose
    @SerializedKey("rec_delete_by_receiver")
    public String recDeleteByReceiver;

    @Expose
    @SerializedKey("rec_delete_by_sender")
    public String recDeleteBySender;

    @Expose
    @SerializedKey("rec_image")
    public String recImage;

    @Expose
    @SerializedKey("rec_is_email_sent")
    public String recIsEmailSent;

    @Expose
    @SerializedKey("u_from")
    public String from;

    @Expose
    @SerializedKey("u_receiverId")
    public String to;

    /**
     * Sets only the id and the text; sender and receiver stay null.
     */
    public Msg(String recId, String recMessage) {
        this.recId = recId;
        this.recMessage = recMessage;
    }

    /**
     * Parameters come as text, then sender, then receiver, which differs from the field order.
     * rec_id stays null.
     */
    public Msg(String recMessage, String from, String to)
    {
        this.from = from;
        this.to = to;
        this.recMessage = recMessage;
    }
    /**
     * Leaves every field null.
     */
    public  Msg()
    {

    }
}
