/*
 * Holds one message record that Gson fills from JSON through public fields, or that callers build
 * directly with one of three constructors. Every mapped value is a String except
 * userUploadedPhotos, which is a list of strings.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Msg {

    @Expose
    @SerializedName("user_photo")
    public String userPhoto;

    /**
     * Set to null explicitly, so a payload without this key yields null rather than an empty list;
     * callers must check before iterating.
     */
    @Expose
    @SerializedName("user_uploaded_photos")
    public List<String> userUploadedPhotos = null;


    @Expose
    @SerializedName("rec_id")
    public String recId;

    @Expose
    @SerializedName("rec_message")
    public String recMessage;

    @Expose
    @SerializedName("block_status")
    public String blockStatus;

    @Expose
    @SerializedName("gif_img")
    public String gifImage;

    @Expose
    @SerializedName("rec_sender_userid")
    public String recSenderUserid;

    @Expose
    @SerializedName("rec_rec_userid")
    public String recRecUserid;

    @Expose
    @SerializedName("rec_replied")
    public String recReplied;

    @Expose
    @SerializedName("rec_status")
    public String recStatus;

    @Expose
    @SerializedName("rec_subject")
    public String recSubject;

    @Expose
    @SerializedName("sess_user_blocked_rec")
    public String sessUserBlockedRec;

    @Expose
    @SerializedName("rec_date")
    public String recDate;

    @Expose
    @SerializedName("rec_delete")
    public String recDelete;

    @Expose
    @SerializedName("rec_delete_by_receiver")
    public String recDeleteByReceiver;

    @Expose
    @SerializedName("rec_delete_by_sender")
    public String recDeleteBySender;

    @Expose
    @SerializedName("rec_image")
    public String recImage;

    @Expose
    @SerializedName("rec_is_email_sent")
    public String recIsEmailSent;

    /**
     * from and to are the Java names for the JSON keys u_from and u_receiverId; Gson matches only
     * by the annotated key.
     */
    @Expose
    @SerializedName("u_from")
    public String from;

    @Expose
    @SerializedName("u_receiverId")
    public String to;

    /**
     * The first argument here is the id, while the three-argument form starts with the message
     * text. Both constructors leave every other field null.
     */
    public Msg(String recId, String recMessage) {
        this.recId = recId;
        this.recMessage = recMessage;
    }

    public Msg(String recMessage, String from, String to)
    {
        this.from = from;
        this.to = to;
        this.recMessage = recMessage;
    }
    /**
     * Gson uses this constructor and then sets only the fields whose keys appear in the JSON.
     */
    public  Msg()
    {

    }
}
