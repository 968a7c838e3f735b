/*
 * Checks the user's coin balance from the server before a gift is sent from the chat screen. If
 * the balance covers the gift's price, the gift sheet closes, the gift is sent and the fragment's
 * coin count is updated. Otherwise the sheet closes and a coin-plan sheet opens, with the fragment
 * as its listener. A failed call is only cancelled.
 */
package app.profile

import android.util.Log
import cdff.mobileapp.Model.GiftItemModal
import cdff.mobileapp.Model.SuperLikeCountResponseModel
import cdff.mobileapp.container.OneToOneConversationContainer
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftCoinsCallback(private val giftItemModel: GiftItemModal, private val chatFragment: ChatFragment): Callback<SuperLikeCountResponseModel> {
    override fun onFailure(call: Call<SuperLikeCountResponseModel>, t: Throwable) {
        call.cancel()
    }

    override fun onResponse(call: Call<SuperLikeCountResponseModel>, response: Response<SuperLikeCountResponseModel>) {
        Log.e("coinscountresponse===", Gson().toJson(response.body()))
        // An empty body, as on an error status, ends the callback without action.
        val responseModel: SuperLikeCountResponseModel = response.body() ?: return
        val giftCoins = responseModel.giftcoins_count.toInt()
        val uGiftCoins = giftItemModel.ccg_coins.toInt()
        // Equal amounts are enough: a balance of 50 pays for a 50-coin gift.
        if (giftCoins >= uGiftCoins) {
            chatFragment.bottomSheet.dismiss()

            chatFragment.sendGiftCoins(giftItemModel)

            chatFragment.updateGiftCoins(giftItemModel)

        } else {

            chatFragment.bottomSheet.dismiss()
            // A new sheet is built for each shortfall from the fragment's current plans and
            // remaining coins. The casts require the host activity to be a
            // OneToOneConversationContainer.
            chatFragment.coinsPlanSheet = CoinsPlanSheet(chatFragment.activity,(chatFragment.activity as OneToOneConversationContainer).supportFragmentManager,chatFragment.coinsPlans,chatFragment.remainingCoins)
            chatFragment.coinsPlanSheet.show((chatFragment.activity as OneToOneConversationContainer).supportFragmentManager, "ModalBottomSheet")
            chatFragment.coinsPlanSheet.setListener(chatFragment)

        }
    }
}
