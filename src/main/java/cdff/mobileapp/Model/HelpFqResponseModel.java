package cdff.mobileapp.Model;

import serialization.Expose;
import serialization.SerializedKey;

public class HelpFqResponseModel {

    @Expose
    @SerializedKey("faq_id")
    public String faq_id;
    /**
     * Integer, unlike the other String fields; null until set, so check before unboxing.
     */
    @Expose
    @SerializedKey("faq_number")
    public Integer faq_number;
    @Expose
    @SerializedKey("faq_question")
    public String faq_question;
    @Expose
    @SerializedKey("faq_answer")
    public String faq_answer;

}
