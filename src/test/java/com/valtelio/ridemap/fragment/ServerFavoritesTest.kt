/*
 * Robolectric tests that check the home and company shortcuts on the two search screens against
 * favourites fetched from the test server for the stored session token. Each test follows the same
 * order: write a token with login, build SearchMapActivity and/or SearchLocationActivity, wait
 * with awaitFavorites, click tvHome or tvCompany in the screen's fragment, then inspect the
 * started activity or the screen's result. That order matters, because a click before the
 * favourites answer arrives would act on no favourites. The last test switches to another token
 * and pauses and resumes both screens, so the favourites are loaded again before the clicks.
 */
package com.valtelio.ridemap.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.ui.FavoritesActivity
import com.valtelio.ridemap.ui.RoutePlanActivity
import com.valtelio.ridemap.ui.SearchLocationActivity
import com.valtelio.ridemap.ui.SearchMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home and company shortcuts use the account's favourites from the server, or open Favorites. */
@RunWith(RobolectricTestRunner::class)
class ServerFavoritesTest {
    @get:Rule
    val server = TestSupport.ServerRule()

    /**
     * Runs before every test so the utilcode helpers used by the screens have the Robolectric
     * Application.
     */
    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    /**
     * Uses commit rather than apply, so the token is written before the next activity is built and
     * its request is sent.
     */
    private fun login(token: String) =
        TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE).edit().putString("session_token", token).commit()

    /** Waits for the favourites request that each shortcut screen sends on resume, then for its answer. */
    private fun awaitFavorites() {
        // Uses the same OkHttp client OkGo sends through, so its dispatcher sees the favourites
        // calls.
        val dispatcher = OkGo.getOkHttpClient().dispatcher()
        // Polls until no call is running or queued. With several screens built, this waits for all
        // of their requests, not just the first one to finish.
        TestSupport.idleUntil { dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 }
        // The HTTP callback delivers its result to the main looper. Without this final idle, the
        // fragments could still be without favourites when the test clicks.
        TestSupport.idle()
    }

    /** What RoutePlanActivity passes when the end is being edited. */
    private fun editEnd() = Intent(TestSupport.app, SearchLocationActivity::class.java)
        .putExtra("intent_location", false)
        .putExtra("intent_start_tip", Tip().apply { name = "我的位置"; setPostion(LatLonPoint(TestSupport.LAT, TestSupport.LNG)) })
        .putExtra("intent_end_tip", Tip().apply { name = "西湖" })

    @Test
    fun shortcutsUseTheAccountsFavorites() {
        // The test server has both a home and a company for this token.
        login("demo-token-001")
        val search = Robolectric.buildActivity(SearchMapActivity::class.java).setup().get()
        awaitFavorites()
        // single() also checks that the screen holds exactly one SearchHistoryFragment.
        search.supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().single().viewBinding.tvHome.performClick()
        val route = shadowOf(search).nextStartedActivity
        assertEquals(RoutePlanActivity::class.java.name, route.component!!.className)
        assertEquals("家", route.getStringExtra("intent_name"))
        val home = route.getParcelableExtra<LatLng>("intent_latlng")!!
        // Pair equality compares the doubles exactly, so the coordinates must reach the intent
        // unchanged, e.g. 30.2880 and 120.1410.
        assertEquals(30.2880 to 120.1410, home.latitude to home.longitude)

        // Built with editEnd, so picking a shortcut replaces the end tip. The screen answers
        // through its result rather than by starting another activity.
        val editing = Robolectric.buildActivity(SearchLocationActivity::class.java, editEnd()).setup().get()
        awaitFavorites()
        // The company shortcut returns at once: the result is RESULT_OK, the end tip is named 公司
        // at the server's coordinates, and the screen finishes.
        editing.supportFragmentManager.fragments.filterIsInstance<SearchLocationFragment>().single().viewBinding.tvCompany.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editing).resultCode)
        val end = shadowOf(editing).resultIntent.getParcelableExtra<Tip>("intent_end_tip")!!
        assertEquals("公司", end.name)
        assertEquals(30.2950 to 120.1500, end.point.latitude to end.point.longitude)
        assertTrue(editing.isFinishing)
    }

    @Test
    fun withoutFavoritesShortcutsOpenFavorites() {
        // The test server knows no favourites for this token, so neither shortcut has a place to
        // go to.
        login("unknown-token")
        val search = Robolectric.buildActivity(SearchMapActivity::class.java).setup().get()
        // Both screens are built before one shared wait, because awaitFavorites drains every
        // pending call.
        val editing = Robolectric.buildActivity(SearchLocationActivity::class.java, editEnd()).setup().get()
        awaitFavorites()
        search.supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().single().viewBinding.tvCompany.performClick()
        assertEquals(FavoritesActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        editing.supportFragmentManager.fragments.filterIsInstance<SearchLocationFragment>().single().viewBinding.tvHome.performClick()
        assertEquals(FavoritesActivity::class.java.name, shadowOf(editing).nextStartedActivity.component!!.className)
    }

    /** Home and company gone from the account (its favourites reloaded on return) are no longer offered. */
    @Test
    fun homeAndCompanyGoneFromTheAccountOpenFavoritesOnReturn() {
        login("demo-token-001")
        val searchScreen = Robolectric.buildActivity(SearchMapActivity::class.java).setup()
        val editingScreen = Robolectric.buildActivity(SearchLocationActivity::class.java, editEnd()).setup()
        awaitFavorites()
        // Writing the new token changes nothing on screen by itself. Only the reload triggered by
        // the resume below fetches this account's empty favourites.
        login("demo-token-002") // an account with neither
        // Driving the lifecycle through pause and resume makes each screen send its favourites
        // request again.
        searchScreen.pause().resume()
        editingScreen.pause().resume()
        awaitFavorites()
        val search = searchScreen.get()
        search.supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().single().viewBinding.tvHome.performClick()
        assertEquals(FavoritesActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        val editing = editingScreen.get()
        editing.supportFragmentManager.fragments.filterIsInstance<SearchLocationFragment>().single().viewBinding.tvCompany.performClick()
        assertEquals(FavoritesActivity::class.java.name, shadowOf(editing).nextStartedActivity.component!!.className)
    }
}
