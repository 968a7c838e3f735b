/*
 * Holds one bottom-menu entry, set only through the constructor: a title, an int image value and a
 * notification count kept as text.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeBottomMenuItem {
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * Primitive int, so an absent "img" key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("img")
    public int img;

    @Expose
    @SerializedName("notification_count")
    public String notification_count;

    public HomeBottomMenuItem(String title, int img, String notification_count) {
        this.title = title;
        this.img = img;
        this.notification_count = notification_count;
    }
}
