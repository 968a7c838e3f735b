/*
 * Maps one user image record from "u_img_" keys, keeping every value as a String, rates and flags
 * included.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Img {
    @Expose
    @SerializedName("u_img_id")
    public String uImgId;
    @Expose
    @SerializedName("u_img_userid")
    public String uImgUserid;
    @Expose
    @SerializedName("u_img_type")
    public String uImgType;
    @Expose
    @SerializedName("u_img_name")
    public String uImgName;
    @Expose
    @SerializedName("u_img_path")
    public String uImgPath;
    @Expose
    @SerializedName("u_img_small_path")
    public String uImgSmallPath;
    @Expose
    @SerializedName("u_img_big_path")
    public String uImgBigPath;
    @Expose
    @SerializedName("u_img_date")
    public String uImgDate;
    @Expose
    @SerializedName("u_img_rate")
    public String uImgRate;
    @Expose
    @SerializedName("u_img_reviewed")
    public String uImgReviewed;
    @Expose
    @SerializedName("u_img_status")
    public String uImgStatus;
    @Expose
    @SerializedName("u_img_profile")
    public String uImgProfile;
    @Expose
    @SerializedName("u_img_main")
    public String uImgMain;

    public boolean checkbox_status;
}
