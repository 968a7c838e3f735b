/*
 * Gson target for one user in a chat room, with the same user fields as RoomMessage plus a thumb
 * string, all held as strings.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomUser {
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
    @SerializedName("u_main_image")
    public String uMainImage;
    @Expose
    @SerializedName("u_id")
    public String uId;
    @Expose
    @SerializedName("thumb")
    public String thumb;
    /**
     * _0 to _4 receive the JSON keys "0" to "4", which are not valid Java field names.
     */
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
}
