/*
 * Applies the server's reply to a favorite request made from the chat screen. A success fills the
 * heart icon, sets the user's favorite status to 1 and plays a heart burst over the chat
 * container. Any other reply clears the icon and the status and shows the server's message as a
 * toast.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cdff.mobileapp.Model.AddFavoriteResponseModel
import cdff.mobileapp.Model.Userinfo
import cdff.mobileapp.R
import cdff.mobileapp.utility.AppUiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatFavoriteCallback(private val favoriteIcon: ImageView, private val userInfo: Userinfo, private val chat: ChatFragment): Callback<AddFavoriteResponseModel> {

    override fun onFailure(call: Call<AddFavoriteResponseModel>, t: Throwable){
        try {
            call.cancel()
            AppUiUtils.dismissDialog()
        }catch (e: Exception){

        }

    }

    override fun onResponse(call: Call<AddFavoriteResponseModel>, response: Response<AddFavoriteResponseModel>) {
        AppUiUtils.dismissDialog()
        try {

            val responseModel: AddFavoriteResponseModel? = response.body()
            // Success is an errMsg of exactly one space. A null body compares unequal, so the else
            // branch resets the icon and the status before its !! throws, and the catch swallows
            // it.
            if (responseModel?.errMsg.equals(" ", ignoreCase = true)){

                favoriteIcon.setImageResource(R.drawable.fav_selected)

                userInfo.uFavStatus = 1

                AppUiUtils.showHeartBurst(chat.activity,chat.view!!.findViewById<View>(R.id.container) as FrameLayout,25, false)
            }else{

                favoriteIcon.setImageResource(R.drawable.fav_unselected)

                userInfo.uFavStatus = 0

                AppUiUtils.showToast(chat.activity,response.body()!!.errMsg)
            }


        } catch (e: Exception) {
        }


    }
}
