/*
 * Reads the user's id, type and gender from the launching intent's "userbundle" and a stored
 * token, then fetches a list from the API while a progress dialog is shown. The returned items
 * become swipeable pages in a dialog that cannot be cancelled. The Next button steps through the
 * pages. On the last page it closes the dialog and starts HomeContainer with the same user values.
 * currentPage is shared by the swipe listener and the button, so both work from the same page
 * index.
 */
package cdff.mobileapp.container

import app.adapters.TextPagerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import app.api.ApiService
import cdff.mobileapp.R
import cdff.mobileapp.utility.AppUiUtils
import cdff.mobileapp.utility.PrefsUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class SensitiveInfoPopup : Activity() {
    private lateinit var mViewPagerAdapter: TextPagerAdapter
    private lateinit var firebase_token: String
    lateinit var usertype: String
    internal lateinit var usergender: String
    lateinit var userid: String
    lateinit var apiInterface: ApiService
    private lateinit var viewPager: ViewPager
    private var currentPage: Int = 0
    private var userBundle: Bundle? = null


    /**
     * Keeps currentPage equal to the visible page after a swipe, so Next continues from the page
     * the user swiped to.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sensitive_info_popup_view)
        apiInterface = ApiClient.get(this).create(ApiService::class.java)
        firebase_token = PrefsUtils.get(this, "firebase_token", "")
        try {
            userBundle = intent.getBundleExtra("userbundle")
            // getString with a default returns an empty string when the key is absent, so each
            // field is set even if one key is missing.
            userid = userBundle!!.getString("user_id", "")
            usertype = userBundle!!.getString("user_type", "")
            usergender = userBundle!!.getString("user_gender", "")
        } catch (ex: Exception) {

        }
        // Called only after the fields are assigned, because the request sends userid and
        // firebase_token.
        fetchSensitiveInfo()
    }

    private fun fetchSensitiveInfo() {
        // The progress dialog is dismissed in both callbacks, whether the request succeeds or
        // fails.
        AppUiUtils.showProgressDialog(this)
        val call = apiInterface.fetchBlockedUsers(
                "TRUE",
                "30.4",
                "1",
                userid,
                "10",
                "28",
                "zz_pg_date_safe.php",
                "",
                "",
                "",
                firebase_token
        )
        // Retrofit delivers these callbacks on the Android main thread, so showPopup can build and
        // show the dialog directly.
        call.enqueue(object : Callback<List<Any>> {
            override fun onFailure(call: Call<List<Any>>, t: Throwable) {
                call.cancel()
                AppUiUtils.dismissDialog()
            }

            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                AppUiUtils.dismissDialog()
                try {
                    Log.e("URL in on Respone", call.request().url.toString())
                    Log.e("SensitiveInfo===", Gson().toJson(response.body()))
                    // Retrofit returns a null body for unsuccessful responses, so in that case no
                    // popup appears and only this activity's layout remains.
                    if (response.body() != null) {
                        showPopup(response.body() as List<Any>)
                    }
                } catch (e: Exception) {

                }
            }
        })

    }

    /**
     * Builds the same "userbundle" keys that onCreate reads, so HomeContainer receives the user
     * values; finish() removes this activity from the back stack.
     */
    private fun openHome() {
        val intent = Intent(this@SensitiveInfoPopup, HomeContainer::class.java)
        val userInfoBundle = Bundle()
        userInfoBundle.putString("user_id", userid)
        userInfoBundle.putString("user_type", usertype)
        userInfoBundle.putString("user_gender", usergender)
        intent.putExtra("userbundle", userInfoBundle)
        startActivity(intent)
        finish()

    }

    private fun showPopup(it: List<Any>) {
        val dialog = Dialog(this@SensitiveInfoPopup)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog; the only way out is Next on the
        // final page.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.activity_primary_photo_popup)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        var items = ArrayList(it)

        viewPager = dialog.findViewById(R.id.view_pager_text)
        mViewPagerAdapter = TextPagerAdapter(this@SensitiveInfoPopup, items)
        viewPager.setPageMargin(15)
        // Side padding with clipToPadding off lets neighbouring pages show at the edges; the
        // pageMargin of 25 set below replaces the 15 set above.
        viewPager.setPadding(50, 0, 50, 0)
        viewPager.clipToPadding = false
        viewPager.pageMargin = 25
        viewPager.adapter = mViewPagerAdapter

        viewPager.addOnPageChangeListener(pageChangeListener)

        // Find the ScrollingPagerIndicator and attach it to the ViewPager
        val scrollingPagerIndicator = dialog.findViewById<ScrollingPagerIndicator>(R.id.indicator_text)
        scrollingPagerIndicator.attachToPager(viewPager)

        dialog.show()

        val nextButton = dialog.findViewById<TextView>(R.id.next_btn)
        nextButton.setOnClickListener {
            // With 3 items, presses move currentPage from 0 to 1 and then to 2, and a press at 2
            // takes the else branch. With an empty list, size - 1 is -1, so the first press closes
            // the dialog and opens home.
            if (currentPage < items.size - 1) {
                currentPage++
                viewPager.setCurrentItem(currentPage, true)
            } else {
                if (currentPage >= items.size - 1) {
                    dialog.dismiss()
                    openHome()

                }
            }
        }
    }

}
