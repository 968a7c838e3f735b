/*
 * Represents one message-list entry as Gson reads it from JSON, with a getter and setter for every
 * field and Parcelable support. Fields typed Object take whatever JSON value Gson finds: a map for
 * an object, a list for an array, a Double for a number. Callers therefore have to check the
 * runtime type. The parcel path is narrower than the JSON path: writeToParcel writes fifteen
 * strings, then showProfileLink as a three-state byte, then subject, and the Parcel constructor
 * reads them back in that order. Fields outside that sequence are not written, so an instance
 * rebuilt from a parcel has them null.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageListResponseModel implements Parcelable {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("delete_status")
    private String deleteStatus;

    /**
     * Read as plain text. If the payload held a JSON object under error_msg, it would not fit this
     * String field and Gson would fail the whole parse with a syntax exception.
     */
    @Expose
    @SerializedName("error_msg")
    private String errorMsg;

    @Expose
    @SerializedName("from_user_id")
    private String fromUserId;

    /**
     * Typed Object, so a caller expecting text should test for String, or use toString, and must
     * handle null.
     */
    @Expose
    @SerializedName("from_user_name")
    private Object fromUserName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("is_deleted")
    private String isDeleted;

    @Expose
    @SerializedName("is_sent_recived")
    private String isSentRecived;

    @Expose
    @SerializedName("login_status")
    private Object loginStatus;

    @Expose
    @SerializedName("mail_id")
    private String mailId;

    /**
     * Uses underscore naming, so its accessors are getMsg_count and setMsg_count; it is the second
     * value in the parcel sequence.
     */
    @Expose
    @SerializedName("msg_count")
    private String msg_count;

    @Expose
    @SerializedName("msg_date_formatted")
    private String msgDateFormatted;

    @Expose
    @SerializedName("msg_status")
    private String msgStatus;

    @Expose
    @SerializedName("msg_subject")
    private String msgSubject;

    @Expose
    @SerializedName("read_status")
    private String readStatus;

    @Expose
    @SerializedName("replied")
    private Object replied;

    /**
     * A boxed Boolean rather than a primitive, so an absent or null JSON value stays null instead
     * of becoming false; the parcel code keeps that third state.
     */
    @Expose
    @SerializedName("show_profile_link")
    private Boolean showProfileLink;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("u_status")
    private Object uStatus;

    @Expose
    @SerializedName("user_id")
    private Object userId;

    @Expose
    @SerializedName("user_photo_latest")
    private Object userPhotoLatest;

    @Expose
    @SerializedName("user_receive_id")
    private String userReceiveId;

    @Expose
    @SerializedName("user_sender_id")
    private String userSenderId;

    @Expose
    @SerializedName("user_status")
    private Object userStatus;

    @Expose
    @SerializedName("user_photo_latest_large")
    private Object user_photo_latest_large;

    /**
     * Gson maps this key, but writeToParcel does not write it, so it is null in an instance
     * rebuilt from a parcel.
     */
    @Expose
    @SerializedName("u_sl_status")
    private  String  u_sl_status;

    public String getDate() {
        return date;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public Object getFromUserName() {
        return fromUserName;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsSentRecived() {
        return isSentRecived;
    }

    public Object getLoginStatus() {
        return loginStatus;
    }

    public String getMailId() {
        return mailId;
    }

    public String getMsgDateFormatted() {
        return msgDateFormatted;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getMsgSubject() {
        return msgSubject;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public Object getReplied() {
        return replied;
    }

    public Boolean getShowProfileLink() {
        return showProfileLink;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public Object getUStatus() {
        return uStatus;
    }

    public String getU_sl_status() {
        return u_sl_status;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUserPhotoLatest() {
        return userPhotoLatest;
    }

    public String getUserReceiveId() {
        return userReceiveId;
    }

    public String getUserSenderId() {
        return userSenderId;
    }

    public Object getUserStatus() {
        return userStatus;
    }

    public Object getUser_photo_latest_large() {
        return user_photo_latest_large;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(Object fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsSentRecived(String isSentRecived) {
        this.isSentRecived = isSentRecived;
    }

    public void setLoginStatus(Object loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setMsgDateFormatted(String msgDateFormatted) {
        this.msgDateFormatted = msgDateFormatted;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgSubject(String msgSubject) {
        this.msgSubject = msgSubject;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setReplied(Object replied) {
        this.replied = replied;
    }

    public void setShowProfileLink(Boolean showProfileLink) {
        this.showProfileLink = showProfileLink;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUStatus(Object uStatus) {
        this.uStatus = uStatus;
    }

    public void setU_sl_status(String u_sl_status) {
        this.u_sl_status = u_sl_status;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setUserPhotoLatest(Object userPhotoLatest) {
        this.userPhotoLatest = userPhotoLatest;
    }

    public void setUserReceiveId(String userReceiveId) {
        this.userReceiveId = userReceiveId;
    }

    public void setUserSenderId(String userSenderId) {
        this.userSenderId = userSenderId;
    }

    public void setUserStatus(Object userStatus) {
        this.userStatus = userStatus;
    }

    public void setUser_photo_latest_large(Object user_photo_latest_large) {
        this.user_photo_latest_large = user_photo_latest_large;
    }

    /**
     * Zero means no file descriptors are included in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores no field names, so the constructor must read exactly this sequence. The
     * Object-typed fields, errorMsg and u_sl_status are not part of it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.msg_count);
        dest.writeString(this.mailId);
        dest.writeString(this.fromUserId);
        dest.writeString(this.userReceiveId);
        dest.writeString(this.userSenderId);
        dest.writeString(this.id);
        dest.writeString(this.msgSubject);
        dest.writeString(this.msgDateFormatted);
        dest.writeString(this.msgStatus);
        dest.writeString(this.isSentRecived);
        dest.writeString(this.isDeleted);
        dest.writeString(this.deleteStatus);
        dest.writeString(this.readStatus);
        dest.writeString(this.date);
        // Parcel has no nullable boolean, so the flag is encoded as one byte: null writes 0, true
        // writes 1, false writes 2.
        dest.writeByte((byte) (this.showProfileLink == null ? 0 : this.showProfileLink ? 1 : 2));
        dest.writeString(this.subject);
    }

    /**
     * Gson uses a no-argument constructor when one exists; every field starts null until it is
     * filled.
     */
    public MessageListResponseModel() {
    }

    /**
     * Must mirror writeToParcel step for step; any field not read here keeps its default null.
     */
    protected MessageListResponseModel(Parcel in) {
        this.type = in.readString();
        this.msg_count = in.readString();
        this.mailId = in.readString();
        this.fromUserId = in.readString();
        this.userReceiveId = in.readString();
        this.userSenderId = in.readString();
        this.id = in.readString();
        this.msgSubject = in.readString();
        this.msgDateFormatted = in.readString();
        this.msgStatus = in.readString();
        this.isSentRecived = in.readString();
        this.isDeleted = in.readString();
        this.deleteStatus = in.readString();
        this.readStatus = in.readString();
        this.date = in.readString();
        // Decodes the byte written above: 0 gives null, 1 gives true, and any other value gives
        // false. For example, false is written as 2; 2 == 1 is false, so the field becomes
        // Boolean.FALSE.
        byte tmpShowProfileLink = in.readByte();
        this.showProfileLink = tmpShowProfileLink == 0 ? null : tmpShowProfileLink == 1;
        this.subject = in.readString();
    }

    /**
     * Android looks up this field by name when unparcelling; newArray returns a null-filled array
     * of the given size.
     */
    public static final Creator<MessageListResponseModel> CREATOR = new Creator<MessageListResponseModel>() {
        @Override
        public MessageListResponseModel createFromParcel(Parcel source) {
            return new MessageListResponseModel(source);
        }

        @Override
        public MessageListResponseModel[] newArray(int size) {
            return new MessageListResponseModel[size];
        }
    };
}
