package cdff.mobileapp.Model;

import q6.a_2;
import q6.c_2;

public class ContactUsResponseModel {

    @c_2("status")
    @a_2
    public String status;
    @c_2("success_msg")
    @a_2
    public String success_msg;
    /**
     * This field is typed ErrorMsg, unlike success_msg and purchase_error_msg, which are plain
     * strings.
     */
    @c_2("error_msg")
    @a_2
    public ErrorMsg errMsg;
    @c_2("message")
    @a_2
    public String message;
    /**
     * The coin and super-like totals are strings, so parse them before doing arithmetic.
     */
    @c_2("Total_Coins")
    @a_2
    public String total_coins;
    @c_2("Total_SuperLikes")
    @a_2
    public String Total_SuperLikes;

    @c_2("remaining_coins")
    @a_2
    public String remaining_coins;

    @c_2("purchase_error_msg")
    @a_2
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

    /**
     * The parameter differs from the field only by the case of its first letter, so the assignment
     * needs no this qualifier.
     */
    public void setTotal_SuperLikes(String total_SuperLikes) {
        Total_SuperLikes = total_SuperLikes;
    }

    public void setTotal_coins(String total_coins) {
        this.total_coins = total_coins;
    }

}
