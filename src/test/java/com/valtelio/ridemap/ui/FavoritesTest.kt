/*
 * Seeds favorites_list with a point of type 0, then drives FavoritesActivity through the whole
 * home and company cycle. Home is set from a search tip and company from the search history; home
 * is then edited and deleted through its popup. Each step is checked on screen and in storage, and
 * a click on the remaining collected point must open route planning. pickAddress plays the
 * SetAddressActivity round trip by hand: it takes the intent the favourites screen started, builds
 * the picker from it, picks an entry, and delivers the picker's result back with receiveResult.
 * stored() decodes the stored JSON into (type, name) pairs sorted by type.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.view.View
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.fragment.SearchHistoryFragment
import com.valtelio.ridemap.fragment.SearchListFragment
import com.valtelio.ridemap.ui.SearchTest.Companion.clickItem
import com.valtelio.ridemap.ui.SearchTest.Companion.fragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home and company set through the address search, edited and deleted through the popup; common favourites. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val app get() = TestSupport.app
    private val prefs get() = app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        Utils.init(app)
    }

    @Test
    fun homeAndCompanyAreSetEditedAndDeletedAndAFavouriteOpensRoutePlanning() {
        // A point collected from a map panel, stored as the panel's collect button stores it (type 0).
        val collected = MyFavoriteLoc(30.2660, 120.1480, "宝石山下一弄", null, "宝石山观景台", 0)
        prefs.edit().putString("favorites_list", Gson().toJson(listOf(collected))).commit()
        val fav = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        // Lets the screen load the stored list before its texts are read.
        TestSupport.idle(100)
        assertEquals(app.getString(R.string.empty_no_setting_home), fav.viewBinding.tvHomeContent.text.toString())
        // The edit button stays hidden while no home is set.
        assertEquals(View.GONE, fav.viewBinding.tvHomeEdit.visibility)

        fav.viewBinding.tvHomeContent.performClick()
        pickAddress(fav, "西子")
        fav.viewBinding.tvCompanyContent.performClick()
        pickAddress(fav, null) // the address just picked, from the search history
        // Both show the same name, because the company was picked from the history entry the home
        // pick left.
        assertEquals("西子湖畔大酒店", fav.viewBinding.tvHomeContent.text.toString())
        assertEquals("西子湖畔大酒店", fav.viewBinding.tvCompanyContent.text.toString())
        assertEquals(View.VISIBLE, fav.viewBinding.tvHomeEdit.visibility)

        fav.viewBinding.tvHomeEdit.performClick()
        popupItem(R.id.tvEdit)
        pickAddress(fav, "湖滨中心")
        assertEquals("湖滨中心医院", fav.viewBinding.tvHomeContent.text.toString())
        // The entries are told apart by type: 0 is the collected point, 1 is home and 2 is
        // company. Editing home replaced its entry rather than adding one.
        assertEquals(listOf(0 to "宝石山观景台", 1 to "湖滨中心医院", 2 to "西子湖畔大酒店"), stored())

        TestSupport.idle(1100) // past the edit button's click debouncing
        fav.viewBinding.tvHomeEdit.performClick()
        popupItem(R.id.tvDelete)
        assertEquals(app.getString(R.string.empty_no_setting_home), fav.viewBinding.tvHomeContent.text.toString())
        assertEquals(View.GONE, fav.viewBinding.tvHomeEdit.visibility)
        // Deleting home removes only the type 1 entry and leaves the others stored.
        assertEquals(listOf(0 to "宝石山观景台", 2 to "西子湖畔大酒店"), stored())

        // The collected list holds only the type 0 point, which sits at position 0.
        fav.viewBinding.ryCollect.clickItem(0)
        val route = shadowOf(app).nextStartedActivity
        assertEquals(RoutePlanActivity::class.java.name, route.component!!.className)
        assertEquals("宝石山观景台", route.getStringExtra("intent_name"))
        // LatLng equality compares the coordinates exactly.
        assertEquals(LatLng(30.2660, 120.1480), route.getParcelableExtra<LatLng>("intent_latlng"))
    }

    /** Follows the opened SetAddressActivity: types [keyword] and picks the first tip, or picks the first history entry. */
    private fun pickAddress(fav: FavoritesActivity, keyword: String?) {
        // Consumes the intent the click started, so a later pickAddress reads its own request.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(SetAddressActivity::class.java.name, request.component!!.className)
        val set = Robolectric.buildActivity(SetAddressActivity::class.java, request).setup().get()
        TestSupport.idle(100)
        if (keyword == null) {
            set.fragment<SearchHistoryFragment>().viewBinding.ryHistoryList.clickItem(0)
        } else {
            // Typing triggers the tip search; the idle lets its list fill before the first tip is
            // clicked.
            set.viewBinding.tvSearch.setText(keyword)
            TestSupport.idle(100)
            set.fragment<SearchListFragment>().viewBinding.ryPoiList.clickItem(0)
        }
        // receiveResult matches the result to the original request intent, so the favourites
        // screen gets it as the answer to that request.
        shadowOf(fav).receiveResult(request, shadowOf(set).resultCode, shadowOf(set).resultIntent)
        TestSupport.idle(100)
    }

    private fun popupItem(id: Int) {
        // Takes the most recent popup, i.e. the one the edit button just opened.
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(id)!!.performClick()
        // Lets the popup's action and the storage update finish before the test checks them.
        TestSupport.idle()
    }

    private fun stored(): List<Pair<Int?, String?>> =
        Gson().fromJson<List<MyFavoriteLoc>>(prefs.getString("favorites_list", ""), object : TypeToken<List<MyFavoriteLoc>>() {}.type)
            .map { it.type to it.name }.sortedBy { it.first }
}
