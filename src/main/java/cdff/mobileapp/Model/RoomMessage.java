/*
 * Gson target for one chat-room message: the poster's username, gender, colour, main image and id,
 * plus the message text and its crm_id, all held as strings.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomMessage {
    @Expose
    @SerializedName("u_username")
    public String uUsername;
    @Expose
    @SerializedName("u_gender")
    public String uGender;
    @Expose
    @SerializedName("cru_color")
    public String cruColor;
    @Expose
    @SerializedName("crm_message")
    public String crmMessage;
    @Expose
    @SerializedName("u_main_image")
    public String uMainImage;
    @Expose
    @SerializedName("crm_id")
    public String crmId;
    @Expose
    @SerializedName("u_id")
    public String uId;
    @Expose
    @SerializedName("0")
    public String _0;
    @Expose
    @SerializedName("1")
    public String _1;
    @Expose
    @SerializedName("2")
    public String _2;
    @Expose
    @SerializedName("3")
    public String _3;
    @Expose
    @SerializedName("4")
    public String _4;
    @Expose
    @SerializedName("5")
    public String _5;
}
