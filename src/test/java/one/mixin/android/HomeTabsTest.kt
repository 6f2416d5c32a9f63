/*
 * Checks home's bottom navigation by reading the fragment manager after each tab change: a page
 * counts as shown only when its fragment is added, not hidden and its root view is visible. The
 * first test switches from the chat list to the MarketFragment and back, and checks that the same
 * chat list fragment returns. The second test fills the stub with markets, scrolls the market
 * list, recreates the activity and compares the first visible row.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubMarkets
import one.mixin.android.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConversationListFragment
import unnamed.MarketFragment

/** Home's bottom navigation: it opens on the chat list; the markets tab shows the markets page; chats shows the list again; a tab keeps its place through a recreation. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : BackendTest() {
    @Test
    fun theTabsSwitchBetweenTheChatListAndTheMarkets() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = home.supportFragmentManager
        // A tag with no fragment yields null, and null == true is false, so a missing page reads
        // as not shown.
        fun shown(tag: String) = pages.findFragmentByTag(tag)?.let { it.isAdded && !it.isHidden && it.requireView().visibility == View.VISIBLE } == true
        val list = pages.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        assertEquals(listOf(true, false), listOf(shown("ConversationListFragment"), shown(MarketFragment.TAG)))

        // Selecting id_7f0a05af must bring up the MarketFragment, which the next line casts
        // without a null check.
        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05af
        val market = pages.findFragmentByTag(MarketFragment.TAG) as MarketFragment
        assertEquals(listOf(false, true), listOf(shown("ConversationListFragment"), shown(MarketFragment.TAG)))
        // Lets the market page's refresh finish before the next switch.
        Screens.waitFor { !market.refreshing }

        home.binding.bottomNav.selectedItemId = R.id.action_chat
        assertEquals(listOf(true, false), listOf(shown("ConversationListFragment"), shown(MarketFragment.TAG)))
        // assertSame proves the chat tab brings back the existing list fragment rather than a new
        // one.
        assertSame(list, pages.findFragmentByTag("ConversationListFragment"))
        assertEquals(R.id.action_chat, home.binding.bottomNav.selectedItemId)
    }

    /** The markets tab scrolled down keeps its place when home is recreated (e.g. rotated): it opened at the top. */
    @Test
    fun theMarketsTabKeepsItsScrolledPlaceThroughARecreation() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        // Puts 100 stub markets named "Coin 0" to "Coin 99", whose last field runs from 1000 to
        // 1099.
        repeat(100) { StubMarkets.put(UUID.randomUUID().toString(), "Coin $it", "C$it", "1", "1000", "${1000 + it}") }
        // The markets table is cleared on a separate thread, and get() blocks until it is done, so
        // the page starts with no stored rows.
        Executors.newSingleThreadExecutor().submit { MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("DELETE FROM markets") }.get()
        // An ActivityController is needed here because recreate() is called on it later.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.get().binding.bottomNav.selectedItemId = R.id.id_7f0a05af
        // Looked up on each call because recreation replaces the fragment, so a held reference
        // would point at the old one.
        fun page() = home.get().supportFragmentManager.findFragmentByTag(MarketFragment.TAG) as MarketFragment
        fun first(list: RecyclerView) = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        Screens.waitFor { !page().refreshing && page().markets.size >= 100 }
        val list = page().requireView() as RecyclerView
        list.scrollToPosition(60)
        // The layout pass makes findFirstVisibleItemPosition reflect the scroll, and the check
        // that place > 0 proves the list left the top.
        Screens.layOut(list)
        val place = first(list)
        assertTrue(place > 0)

        home.recreate()
        Screens.waitFor { page().markets.size >= 100 }
        val again = page().requireView() as RecyclerView
        Screens.layOut(again)
        assertEquals(place, first(again))
    }
}
