/*
 * Exercises SearchMapActivity's history and keyword handling through its two fragments and the
 * search_history key of the rideMap_ preferences. Picking a tip stores it in the history and
 * finishes the screen. The history keeps each place once with the newest first, and reopening the
 * screen shows it; clearing it removes the key and hides the clean button. A keyword with no match
 * empties SearchListFragment's tips, and an empty keyword shows SearchHistoryFragment instead.
 */
package com.valtelio.ridemap.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.ui.SearchMapActivity
import com.valtelio.ridemap.ui.SearchTest.Companion.clickItem
import com.valtelio.ridemap.ui.SearchTest.Companion.fragment
import com.valtelio.ridemap.ui.SearchTest.Companion.tips
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The history and keyword rules search, start/end editing and favourites rest on. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryRulesTest {
    private val prefs get() = TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        Utils.init(TestSupport.app)
    }

    @Test
    fun historyKeepsOnePlaceOnceNewestFirstUntilCleared() {
        pickTyped("望湖")
        pickTyped("宝石山")
        pickTyped("望湖")
        // Picking 望湖 again moves HZ0001 to the front rather than adding it twice.
        assertEquals(listOf("HZ0001", "HZ0005"), storedHistoryIds(prefs))

        var history = open().fragment<SearchHistoryFragment>()
        assertEquals(View.VISIBLE, history.viewBinding.btnClean.visibility)
        assertEquals(listOf("望湖小笼馆", "宝石山观景台"), history.viewBinding.ryHistoryList.tips().map { it.name })
        // Picking a history row moves it to the front; row 1 was HZ0005.
        history.viewBinding.ryHistoryList.clickItem(1)
        assertEquals(listOf("HZ0005", "HZ0001"), storedHistoryIds(prefs))

        history = open().fragment<SearchHistoryFragment>()
        history.viewBinding.btnClean.performClick()
        assertTrue(history.viewBinding.ryHistoryList.tips().isEmpty())
        assertEquals(View.GONE, history.viewBinding.btnClean.visibility)
        assertFalse(prefs.contains("search_history"))
        // A fresh screen reads the removed key as no history.
        history = open().fragment<SearchHistoryFragment>()
        assertTrue(history.viewBinding.ryHistoryList.tips().isEmpty())
        assertEquals(View.GONE, history.viewBinding.btnClean.visibility)
    }

    @Test
    fun aKeywordNothingMatchesEmptiesTheTipsAndAnEmptyOneBringsBackHistory() {
        val search = open()
        val list = search.fragment<SearchListFragment>()
        search.viewBinding.tvSearch.setText("湖")
        // Tips arrive only after the main looper has run, so each keyword is followed by an idle.
        TestSupport.idle(100)
        assertTrue(list.viewBinding.ryPoiList.tips().isNotEmpty())
        search.viewBinding.tvSearch.setText("无此地点")
        TestSupport.idle(100)
        assertTrue(list.viewBinding.ryPoiList.tips().isEmpty())

        search.viewBinding.tvSearch.setText("")
        TestSupport.idle(100)
        assertTrue(search.fragment<SearchHistoryFragment>().isVisible)
        assertFalse(list.isVisible)
    }

    /**
     * Each call builds a new activity, so the history is read afresh from the preferences.
     */
    private fun open(): SearchMapActivity =
        Robolectric.buildActivity(SearchMapActivity::class.java).setup().get().also { TestSupport.idle(100) }

    /** Types [keyword] in the search screen and picks its first tip. */
    private fun pickTyped(keyword: String) {
        val search = open()
        search.viewBinding.tvSearch.setText(keyword)
        TestSupport.idle(100)
        search.fragment<SearchListFragment>().viewBinding.ryPoiList.clickItem(0)
        // Picking a tip closes the search screen.
        assertTrue(search.isFinishing)
    }

    companion object {
        /**
         * Parses search_history as a JSON list of Tip and keeps each poiID in stored order.
         */
        fun storedHistoryIds(prefs: SharedPreferences): List<String> =
            Gson().fromJson<List<Tip>>(prefs.getString("search_history", ""), object : TypeToken<List<Tip>>() {}.type).map { it.poiID }
    }
}
