/*
 * Shared Gson target for replies that may carry a status, success or error text, a message, and
 * coin and super-like totals. Only the three coin-related fields have accessors.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsResponseModel {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("success_msg")
    @Expose
    public String success_msg;
    /**
     * error_msg maps to a nested ErrorMsg object here, while purchase_error_msg below is plain
     * text.
     */
    @SerializedName("error_msg")
    @Expose
    public ErrorMsg errMsg;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * JSON keys are case-sensitive, so only the exact key Total_Coins fills this field.
     */
    @SerializedName("Total_Coins")
    @Expose
    public String total_coins;
    @SerializedName("Total_SuperLikes")
    @Expose
    public String Total_SuperLikes;

    @SerializedName("remaining_coins")
    @Expose
    public String remaining_coins;

    @SerializedName("purchase_error_msg")
    @Expose
    public String purchase_error_msg;


    public String getRemaining_coins() {
        return remaining_coins;
    }

    public String getTotal_SuperLikes() {
        return Total_SuperLikes;
    }

    public String getTotal_coins() {
        return total_coins;
    }

    public void setRemaining_coins(String remaining_coins) {
        this.remaining_coins = remaining_coins;
    }

    public void setTotal_SuperLikes(String total_SuperLikes) {
        // The parameter name differs from the field only in case, so this assignment reaches the
        // field without needing this.
        Total_SuperLikes = total_SuperLikes;
    }

    public void setTotal_coins(String total_coins) {
        this.total_coins = total_coins;
    }

}
