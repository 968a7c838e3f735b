package cdff.mobileapp.Model;

import serialization.Expose;
import serialization.SerializedKey;

public class HomeBottomMenuItem {
    @Expose
    @SerializedKey("title")
    public String title;

    @Expose
    @SerializedKey("img")
    public int img;

    /**
     * The count is kept as text, so callers parse it before any numeric comparison.
     */
    @Expose
    @SerializedKey("notification_count")
    public String notification_count;

    public HomeBottomMenuItem(String title, int img, String notification_count) {
        this.title = title;
        this.img = img;
        this.notification_count = notification_count;
    }
}
