/*
 * Gson target for an image list response: counter and header texts, a mandatory limit, error and
 * success messages, and a list of UserPictureModel entries built one per JSON object. Each field
 * is null when its key is missing.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserImageListModel {

    /**
     * Kept as a String, not a number, so any arithmetic needs parsing first.
     */
    @SerializedName("user_image_counter")
    @Expose
    private String uImageCounter;
    @SerializedName("image_topic")
    @Expose
    private String imageTopic;
    @SerializedName("image_top_text")
    @Expose
    private String imageTopText;
    @SerializedName("image_bottom_text")
    @Expose
    private String imageBottomText;
    /**
     * Boxed Integer; a missing key gives null, and a non-numeric value makes Gson parsing fail.
     */
    @SerializedName("image_mandatory_limit")
    @Expose
    private Integer imgMandatoryLimit;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Unlike the other fields this one is public, so it can be read directly as well as through
     * getSuccessMsg.
     */
    @SerializedName("success_msg")
    @Expose
    public String successMsg;

    /**
     * Null, not empty, when the imagelist key is absent, so loops over getuImageList need a null
     * check.
     */
    @SerializedName("imagelist")
    @Expose
    private List<UserPictureModel> uImageList;


    public String getErrorMsg() {
        return errorMsg;
    }

    public String getImageBottomText() {
        return imageBottomText;
    }

    public String getImageTopText() {
        return imageTopText;
    }

    public String getImageTopic() {
        return imageTopic;
    }

    public Integer getImgMandatoryLimit() {
        return imgMandatoryLimit;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getuImageCounter() {
        return uImageCounter;
    }

    public List<UserPictureModel> getuImageList() {
        return uImageList;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setImageBottomText(String imageBottomText) {
        this.imageBottomText = imageBottomText;
    }

    public void setImageTopText(String imageTopText) {
        this.imageTopText = imageTopText;
    }

    public void setImageTopic(String imageTopic) {
        this.imageTopic = imageTopic;
    }

    public void setImgMandatoryLimit(Integer imgMandatoryLimit) {
        this.imgMandatoryLimit = imgMandatoryLimit;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public void setuImageCounter(String uImageCounter) {
        this.uImageCounter = uImageCounter;
    }

    /**
     * Stores the given list itself, so later changes to that list show here.
     */
    public void setuImageList(List<UserPictureModel> uImageList) {
        this.uImageList = uImageList;
    }
}
