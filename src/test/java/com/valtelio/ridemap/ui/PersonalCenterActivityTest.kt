/*
 * Lays out the personal centre's row list, clicks rows 0 to 2 in turn and checks which activity
 * each one starts, then clicks the toolbar gear and checks that it starts account settings.
 */
package com.valtelio.ridemap.ui

import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The favourites, settings and offline-map rows open their screens; the gear opens account settings. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {
    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    @Test
    fun rowsAndGearOpenTheirScreens() {
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().visible().get()
        val list = activity.viewBinding.rvActivityPersonalCenterItemList
        // Laying the list out binds its rows so each position has a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        TestSupport.idle()
        // Takes the next started intent off the application's queue; the !! fails if the click
        // started nothing.
        fun next() = shadowOf(TestSupport.app).nextStartedActivity!!.component!!.className

        // List order matches row order: favourites, settings, offline map.
        listOf(FavoritesActivity::class.java, MapSettingActivity::class.java, OfflineAMapActivity::class.java)
            .forEachIndexed { row, cls ->
                list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
                assertEquals(cls.name, next())
            }
        activity.viewBinding.includeActivityPersonalCenterToolbar.ivSettings.performClick()
        assertEquals(AccountSettingActivity::class.java.name, next())
    }
}
