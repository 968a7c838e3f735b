/*
 * Gson target for one picture entry: ids, name, date, main and profile markers, status, rate,
 * review state, owner id, two image paths and an error message. Every field is a String, so
 * numeric or flag values arrive as text and must be compared as text or parsed first. Missing keys
 * leave fields null.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPictureModel {

    @SerializedName("u_img_id")
    @Expose
    private String uImgId;
    @SerializedName("u_img_name")
    @Expose
    private String uImgName;
    @SerializedName("u_img_date")
    @Expose
    private String uImgDate;
    /**
     * A flag kept as text; compare it with equals, since == on Strings compares references.
     */
    @SerializedName("u_img_main")
    @Expose
    private String uImgMain;
    @SerializedName("u_img_type")
    @Expose
    private String uImgType;
    @SerializedName("u_img_status")
    @Expose
    private String uImgStatus;
    /**
     * The rate is a String too; numeric use needs parsing, which throws on null or non-numeric
     * text.
     */
    @SerializedName("u_img_rate")
    @Expose
    private String uImgRate;
    @SerializedName("u_img_reviewed")
    @Expose
    private String uImgReviewed;
    @SerializedName("u_img_profile")
    @Expose
    private String uImgProfile;
    /**
     * Owner id as text, so matching it against another id is a String comparison.
     */
    @SerializedName("u_img_userid")
    @Expose
    private String uImgUserid;
    /**
     * Big and small paths are separate keys, so each may be null independently when its key is
     * absent.
     */
    @SerializedName("u_img_big_path")
    @Expose
    private String uImgBigPath;
    @SerializedName("u_img_small_path")
    @Expose
    private String uImgSmallPath;

    /**
     * UserImageListModel also has an error_msg; this one is read from each picture's own JSON
     * object, not from the list response.
     */
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    /**
     * Getters and setters here only read or assign the field; Gson bypasses them and sets fields
     * directly.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUImgBigPath() {
        return uImgBigPath;
    }

    public String getUImgDate() {
        return uImgDate;
    }

    public String getUImgId() {
        return uImgId;
    }

    public String getUImgMain() {
        return uImgMain;
    }

    public String getUImgName() {
        return uImgName;
    }

    public String getUImgProfile() {
        return uImgProfile;
    }

    public String getUImgRate() {
        return uImgRate;
    }

    public String getUImgReviewed() {
        return uImgReviewed;
    }

    public String getUImgSmallPath() {
        return uImgSmallPath;
    }

    public String getUImgStatus() {
        return uImgStatus;
    }

    public String getUImgType() {
        return uImgType;
    }

    public String getUImgUserid() {
        return uImgUserid;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setUImgBigPath(String uImgBigPath) {
        this.uImgBigPath = uImgBigPath;
    }

    public void setUImgDate(String uImgDate) {
        this.uImgDate = uImgDate;
    }

    public void setUImgId(String uImgId) {
        this.uImgId = uImgId;
    }

    public void setUImgMain(String uImgMain) {
        this.uImgMain = uImgMain;
    }

    public void setUImgName(String uImgName) {
        this.uImgName = uImgName;
    }

    public void setUImgProfile(String uImgProfile) {
        this.uImgProfile = uImgProfile;
    }

    public void setUImgRate(String uImgRate) {
        this.uImgRate = uImgRate;
    }

    public void setUImgReviewed(String uImgReviewed) {
        this.uImgReviewed = uImgReviewed;
    }

    public void setUImgSmallPath(String uImgSmallPath) {
        this.uImgSmallPath = uImgSmallPath;
    }

    public void setUImgStatus(String uImgStatus) {
        this.uImgStatus = uImgStatus;
    }

    public void setUImgType(String uImgType) {
        this.uImgType = uImgType;
    }

    public void setUImgUserid(String uImgUserid) {
        this.uImgUserid = uImgUserid;
    }

}
