/*
 * Maps a feedback response: a boxed "feedback_status" flag that is null when absent, and a
 * "rating_exist" value kept as text with accessors.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackResponseModel {

    @Expose
    @SerializedName("feedback_status")
    public Boolean feedbackStatus;

    @Expose
    @SerializedName("rating_exist")
    public String rating_exist;

    public String getRating_exist() {
        return rating_exist;
    }

    public void setRating_exist(String rating_exist) {
        this.rating_exist = rating_exist;
    }
}
