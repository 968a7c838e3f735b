/*
 * Maps one FAQ entry: an id, a boxed Integer number (Gson also accepts a quoted digit string), a
 * question and an answer.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpFqResponseModel {

    @Expose
    @SerializedName("faq_id")
    public String faq_id;
    @Expose
    @SerializedName("faq_number")
    public Integer faq_number;
    @Expose
    @SerializedName("faq_question")
    public String faq_question;
    @Expose
    @SerializedName("faq_answer")
    public String faq_answer;

}
