/*
 * Builds AccountSettingActivity and lays out its list. It clicks rows 0 to 3 and checks each
 * started activity's class, its bar_title extra and its web_url extra. It then clicks the switch
 * in row 4 and checks that false is stored under personalized_recommend_switch.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.os.Looper
import android.widget.Switch
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.network.ApiConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each account-settings row opens its screen; the recommendation switch is stored. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingActivityTest {

    @Before
    fun initUtils() {
        // utilcodex keeps the first test's Application; hand it this test's one.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun rowsOpenTheirScreensAndTheSwitchIsStored() {
        val activity = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().visible().get()
        val list = activity.viewBinding.rvActivityPersonalCenterItemList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Runs work posted to the main looper during setup and layout before the rows are clicked.
        shadowOf(Looper.getMainLooper()).idle()

        // Each call consumes one started intent, so every row is matched to the intent its own
        // click started.
        fun open(row: Int): Pair<String, android.content.Intent> {
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            return intent.component!!.className to intent
        }
        // Listed in row order: the two web pages get their URLs, and the other two screens get
        // none.
        val expected = listOf(
            Triple(WebActivity::class.java, R.string.activity_account_setting_service_agreement, ApiConstants.AGREEMENT_URL),
            Triple(WebActivity::class.java, R.string.activity_account_setting_privacy_policy, ApiConstants.PRIVACY_URL),
            Triple(AboutUsActivity::class.java, R.string.activity_account_setting_about_us, null),
            Triple(FeedBackActivity::class.java, R.string.activity_account_setting_feedback, null)
        )
        expected.forEachIndexed { row, (cls, title, url) ->
            val (name, intent) = open(row)
            assertEquals(cls.name, name)
            assertEquals(activity.getString(title), intent.getStringExtra("bar_title"))
            // A null expected URL means the intent must carry no web_url extra.
            assertEquals(url, intent.getStringExtra("web_url"))
        }

        // Row 4 is the only one checked for a switch; the rows before it only open screens.
        val switch = list.findViewHolderForAdapterPosition(4)!!.itemView
            .findViewById<Switch>(R.id.switch_item_personal_center_item)!!
        switch.performClick()
        // The default of true means the assertion passes only if false was actually written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
            .getBoolean("personalized_recommend_switch", true))
    }
}
