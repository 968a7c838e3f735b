package cdff.mobileapp.Model;

import serialization.Expose;
import serialization.SerializedKey;

public class Img {
    @Expose
    @SerializedKey("u_img_id")
    public String uImgId;
    @Expose
    @SerializedKey("u_img_userid")
    public String uImgUserid;
    @Expose
    @SerializedKey("u_img_type")
    public String uImgType;
    @Expose
    @SerializedKey("u_img_name")
    public String uImgName;
    @Expose
    @SerializedKey("u_img_path")
    public String uImgPath;
    @Expose
    @SerializedKey("u_img_small_path")
    public String uImgSmallPath;
    @Expose
    @SerializedKey("u_img_big_path")
    public String uImgBigPath;
    @Expose
    @SerializedKey("u_img_date")
    public String uImgDate;
    @Expose
    @SerializedKey("u_img_rate")
    public String uImgRate;
    @Expose
    @SerializedKey("u_img_reviewed")
    public String uImgReviewed;
    @Expose
    @SerializedKey("u_img_status")
    public String uImgStatus;
    @Expose
    @SerializedKey("u_img_profile")
    public String uImgProfile;
    @Expose
    @SerializedKey("u_img_main")
    public String uImgMain;

    public boolean checkbox_status;
}
