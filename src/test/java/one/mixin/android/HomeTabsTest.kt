package one.mixin.android

import android.content.Intent
import android.view.View
import one.mixin.android.api.BackendTest
import one.mixin.android.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConversationListFragment
import unnamed.MarketFragment

/** Home's bottom navigation: it opens on the chat list; the markets tab shows the markets page; chats shows the list again. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : BackendTest() {
    @Test
    fun theTabsSwitchBetweenTheChatListAndTheMarkets() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+1558" + (1000000..9999999).random())
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = home.supportFragmentManager
        fun shown(tag: String) = pages.findFragmentByTag(tag)?.let { it.isAdded && !it.isHidden && it.requireView().visibility == View.VISIBLE } == true
        val list = pages.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        assertEquals(listOf(true, false), listOf(shown("ConversationListFragment"), shown(MarketFragment.TAG)))

        home.binding.bottomNav.selectedItemId = R.id.id_7f0a05af
        val market = pages.findFragmentByTag(MarketFragment.TAG) as MarketFragment
        assertEquals(listOf(false, true), listOf(shown("ConversationListFragment"), shown(MarketFragment.TAG)))
        Screens.waitFor { !market.refreshing }

        home.binding.bottomNav.selectedItemId = R.id.action_chat
        assertEquals(listOf(true, false), listOf(shown("ConversationListFragment"), shown(MarketFragment.TAG)))
        assertSame(list, pages.findFragmentByTag("ConversationListFragment"))
        assertEquals(R.id.action_chat, home.binding.bottomNav.selectedItemId)
    }
}
