/*
 * Gson target for a config reply: a nested Settings object, a page string and a text under
 * reg_dynamic_text.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigResponseModel {
    @SerializedName("settings")
    @Expose
    public Settings settings;
    @SerializedName("page")
    @Expose
    public String page;

    @SerializedName("reg_dynamic_text")
    @Expose
    public String reg_dynamic_text;


}
