/*
 * Robolectric tests of the search opened from home's chat list bar. Each test writes a random
 * account id, stores users, tokens, groups or texts off the main thread, then builds
 * `MainActivity`. It taps `search_ib`, types into `searchView`'s edit text, and waits on
 * `SearchFragment.tokenAdapter.source`. Results are checked in that source and in the `secondary`
 * list's rows and section headers. The pages they open are checked too: started intents, the
 * `SearchMessageFragment` and `SearchSingleFragment` fragments, and back handling. Search words
 * end in part of a random id, so rows from earlier tests cannot match them.
 */
package one.mixin.android

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ConversationListFragment
import unnamed.ConversationSource
import unnamed.FtsHelper
import unnamed.LayoutBinding
import unnamed.ListQueryFragment
import unnamed.SearchFragment
import unnamed.SearchMessageFragment
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokenSearchAdapter
import unnamed.TokensExtra

/** Home's search: typing a friend's name in the chat list's search bar lists them; a tap opens the chat with them. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    /**
     * Runs the shared scenario without a recreate. The next test runs it with one.
     */
    @Test
    fun typingAFriendsNameListsThemAndATapOpensTheChat() = search(rotated = false)

    /** A search open when home is recreated (e.g. rotated) is shown again, with its results. */
    @Test
    fun theSearchStaysShownAfterARotation() = search(rotated = true)

    /** With nothing typed, a tap on the search's empty page closes it, its bar too (the results list over the page took the tap). */
    @Test
    fun aTapOnTheEmptyPageClosesTheSearch() {
        // The account id is random, and nothing is typed, so the search page stays empty.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<View>(R.id.search_ib).performClick()
        // Runs the posted work that adds `SearchFragment`, so its view exists and has been
        // measured.
        ShadowLooper.idleMainLooper()
        val page = list.childFragmentManager.findFragmentByTag("SearchFragment")!!.requireView()
        // The tap below is only meaningful if the page is shown and has a height. A zero height
        // would put the tap's centre at its top edge.
        assertTrue(page.isShown && page.height > 0)
        // The tap is sent through the window at the page's centre, so the topmost view there, the
        // results list, gets it first.
        Screens.tapInWindow(home, page, page.width / 2f, page.height / 2f)
        // The tap must remove `SearchFragment` and must also hide the search bar.
        assertEquals(null, list.childFragmentManager.findFragmentByTag("SearchFragment"))
        assertEquals(View.GONE, list.searchView!!.visibility)
    }

    /** The search bar's clear button empties the typed text, and the search page lists nothing again; the search stays open. */
    @Test
    fun theClearButtonEmptiesTheTextAndTheResults() {
        val app = RuntimeEnvironment.getApplication()
        val friend = UUID.randomUUID().toString()
        // The random suffix makes the name unique in a database shared with other tests.
        val name = "Wren " + friend.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7011", "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<View>(R.id.search_ib).performClick()
        // Typing the name into the search bar's edit text is what starts the search the next wait
        // depends on.
        list.searchView!!.binding.editText.setText(name)
        val search = list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        // The friend must be listed before the clear, or the emptiness checked afterwards would
        // prove nothing.
        Screens.waitFor { search.tokenAdapter.source.users.any { it.userId == friend } }

        // `search_action` is the bar's clear button.
        list.searchView!!.requireViewById<View>(R.id.search_action).performClick()
        assertEquals("", list.searchView!!.binding.editText.text.toString())
        // The results are read again after the clear, and the source's user list must become
        // empty.
        Screens.waitFor { search.tokenAdapter.source.users.isEmpty() }
        // Clearing must leave the search open, and the same `SearchFragment` must remain attached.
        assertTrue(list.searchView!!.isSearchOpen)
        assertEquals(search, list.childFragmentManager.findFragmentByTag("SearchFragment"))
    }

    /** A word lists the token named by it, the group named by it and the group holding it in a text; the token opens its page, the group its chat, the texts' row the group's found texts. */
    @Test
    fun aWordListsTheTokenTheGroupAndTheGroupsTexts() {
        val app = RuntimeEnvironment.getApplication()
        val (me, owner, group, asset, messageId) = List(5) { UUID.randomUUID().toString() }
        // The word appears in the token's name, the group's name and the message text, so one
        // query finds all three.
        val word = "fern" + group.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                // Besides the token row, a `TokensExtra` row is stored under the same asset id.
                // `tokensExtraDao()` is cast to `TokenExtraDao` to reach `insertAll`.
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "FRN", "$word coin", "", "0", "1", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "2", "2026-01-01T00:00:00Z")))
                // The owner is stored as a stranger, so the group is found through its own name
                // rather than through a friend.
                db.userDao().insertUsers(User(owner, "7003", "STRANGER", "", "Owner", null, null, false, null, null, null, null, null, null, null))
                db.conversationDao().updateConversation(ConversationSource(group, owner, "GROUP", "$word club", null, null, null, null,
                    "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
                val message = Message(messageId, group, owner, "PLAIN_TEXT", "the $word grows", null, null, null, null, null, null, null, null, null,
                    null, null, null, "DELIVERED", "2026-01-02T00:00:00Z", null, null, null, null, null, null, null, null, null, null, null, null, null)
                db.messageDao().insert(message)
                // The message is also written to the full-text database, which is where the texts
                // section's results come from.
                FtsHelper.insertFts(FtsDatabase.getDatabase(app), message)
            }
        }.get()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<View>(R.id.search_ib).performClick()
        list.searchView!!.binding.editText.setText(word)
        val search = list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        val found = search.tokenAdapter.source
        // The texts section is the condition waited on. The assertion below also expects the token
        // and group sections to be filled by then.
        Screens.waitFor { found.messages.isNotEmpty() }
        // Expected sections: the one token, the one group, and that group with a count of 1 found
        // text.
        assertEquals(listOf(listOf(asset), listOf(group), listOf(group to 1)),
            listOf(found.items.map { it.assetId }, found.chats.map { it.conversationId }, found.messages.map { it.conversationId to it.messageCount }))

        // Rows 0, 1 and 2 of the secondary list are the token, the group and the group's texts, in
        // that order.
        Screens.layOut(search.binding.secondary)
        // The token's row opens its page.
        search.binding.secondary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = shadowOf(home).nextStartedActivity
        // `getParcelableExtra(String, Class)` is the typed form added in API 33. Safe calls turn a
        // missing intent or extra into a failed equality instead of a crash.
        assertEquals(listOf(WalletActivity::class.java.name, asset),
            listOf(page?.component?.className, page?.getParcelableExtra(WalletActivity.ARGS_TOKEN, TokenItem::class.java)?.assetId))
        // The group's row opens its chat; its texts' row opens them over home.
        search.binding.secondary.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The group's row starts the chat activity for the group's conversation id.
        assertEquals(group, shadowOf(home).nextStartedActivity.getStringExtra("conversation_id"))
        search.binding.secondary.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        search.binding.secondary.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // a quick second tap opens no second page
        ShadowLooper.idleMainLooper()
        // The double tap must leave exactly one `SearchMessageFragment` on home's fragment
        // manager.
        assertEquals(1, home.supportFragmentManager.fragments.count { it is SearchMessageFragment })
        val texts = home.supportFragmentManager.findFragmentByTag("SearchMessageFragment") as SearchMessageFragment
        // The found texts load separately from the page, so the wait comes before the ids are
        // compared.
        Screens.waitFor { texts.adapter.items.isNotEmpty() }
        assertEquals(listOf(messageId), texts.adapter.items.map { it.id })
        // Back leaves the texts for the search's results, then the search for home (the app closed).
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(null, search), listOf(home.supportFragmentManager.findFragmentByTag("SearchMessageFragment"), list.childFragmentManager.findFragmentByTag("SearchFragment")))
        // The second back press must close the search, and home must not be finishing.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(null, false), listOf(list.childFragmentManager.findFragmentByTag("SearchFragment"), home.isFinishing))
    }

    /** A word in more texts than the search lists chats (999): each chat holding it is listed with its whole count (the older chat was left out, the other counted 999). */
    @Test
    fun aWordInManyTextsListsEachChatWithItsWholeCount() {
        // The busy group holds 1000 matching texts and the quiet group 1, so together they give
        // 1001 hits, above the 999 the doc comment names.
        val app = RuntimeEnvironment.getApplication()
        val (me, owner, busy, quiet) = List(4) { UUID.randomUUID().toString() }
        val word = "moss" + busy.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.userDao().insertUsers(User(owner, "7004", "STRANGER", "", "Owner", null, null, false, null, null, null, null, null, null, null))
                // Each triple holds a group id, its number of texts and the day those texts are
                // dated. The busy group's texts are dated a later day than the quiet group's.
                for ((group, count, day) in listOf(Triple(busy, 1000, 2), Triple(quiet, 1, 1))) {
                    db.conversationDao().updateConversation(ConversationSource(group, owner, "GROUP", "club", null, null, null, null,
                        "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
                    repeat(count) {
                        val message = Message(UUID.randomUUID().toString(), group, owner, "PLAIN_TEXT", "the $word $it", null, null, null, null, null, null, null, null, null,
                            null, null, null, "DELIVERED", "2026-01-0${day}T00:00:00Z", null, null, null, null, null, null, null, null, null, null, null, null, null)
                        db.messageDao().insert(message)
                        // Every text goes into the full-text database as well, since that database
                        // is what the texts section searches.
                        FtsHelper.insertFts(FtsDatabase.getDatabase(app), message)
                    }
                }
            }
        }.get()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<View>(R.id.search_ib).performClick()
        list.searchView!!.binding.editText.setText(word)
        val found = (list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment).tokenAdapter.source
        Screens.waitFor { found.messages.isNotEmpty() }
        // The busy group must come first with its full 1000, and the quiet group must still be
        // listed with 1.
        assertEquals(listOf(busy to 1000, quiet to 1), found.messages.map { it.conversationId to it.messageCount })
    }

    /** A section shows its first three rows; its header's more (not its name) opens all of them, and a tap there opens that chat. */
    @Test
    fun aSectionsMoreListsAllItsRows() {
        val app = RuntimeEnvironment.getApplication()
        val me = UUID.randomUUID().toString()
        // Four friends match the word, one more than a section shows.
        val friends = List(4) { UUID.randomUUID().toString() }
        val word = "Wren" + me.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                MixinDatabase.getDatabase(app).userDao().insertUsers(*friends.mapIndexed { i, id ->
                    User(id, "71$i", "FRIEND", "", "$word $i", null, null, false, null, null, null, null, null, null, null)
                }.toTypedArray())
            }
        }.get()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<View>(R.id.search_ib).performClick()
        list.searchView!!.binding.editText.setText(word)
        val search = list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        // The source must hold all four friends, while the adapter shows only three rows.
        Screens.waitFor { search.tokenAdapter.source.users.size == 4 }
        assertEquals(3, search.tokenAdapter.itemCount)

        val rows = search.binding.secondary
        Screens.layOut(rows)
        val time = SystemClock.uptimeMillis()
        // The more tap falls 1 px right of the left edge of the first header's title view.
        val more = LayoutBinding.bind(search.itemDecoration.headerViews.getItemView(rows, 0)).title.x + 1
        // Each tap's events are timed x milliseconds after `time`, so the two taps have different
        // times.
        for (x in listOf(60f, more)) { // the name, then the more; a second apart, so no double tap
            // The check comes before each tap, so the tap on the name must not have opened the
            // more page.
            assertNull(home.supportFragmentManager.findFragmentByTag("SearchSingleFragment"))
            // Each tap is a down and an up at (x, 10), near the top of the list where the first
            // section's header is drawn.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) rows.dispatchTouchEvent(MotionEvent.obtain(time + x.toLong(), time + x.toLong(), action, x, 10f, 0))
            ShadowLooper.idleMainLooper()
        }
        val single = home.supportFragmentManager.findFragmentByTag("SearchSingleFragment") as ListQueryFragment
        // The friends are compared as sets, so the order of the more page does not matter.
        assertEquals(friends.toSet(), single.adapter.source.users.map { it.userId }.toSet())
        val all = single.requireView() as androidx.recyclerview.widget.RecyclerView
        Screens.layOut(all)
        // Position 3 is the fourth friend, the one the section itself did not show.
        val last = all.findViewHolderForAdapterPosition(3)!!.itemView
        last.performClick()
        // The tap must start a chat whose recipient is the user at that position in the page's
        // source.
        assertEquals(single.adapter.source.users[3].userId, shadowOf(home).nextStartedActivity.getStringExtra("recipient_id"))
    }

    /** In night mode the search's rows, its section headers and a section's more page are readable (they were white on their white pages and bars). */
    @Test
    @Config(qualifiers = "+night")
    fun theSearchPagesAreReadableInNightMode() {
        // Each text checked below must reach a contrast ratio of at least 4.5 against what lies
        // behind it, the usual minimum for body text.
        val app = RuntimeEnvironment.getApplication()
        val me = UUID.randomUUID().toString()
        val word = "Lark" + me.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                // Four users are stored, so the section has a more page to open.
                MixinDatabase.getDatabase(app).userDao().insertUsers(*List(4) {
                    User(UUID.randomUUID().toString(), "72$it", "FRIEND", "", "$word $it", null, null, false, null, null, null, null, null, null, null)
                }.toTypedArray())
            }
        }.get()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<View>(R.id.search_ib).performClick()
        list.searchView!!.binding.editText.setText(word)
        val search = list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        Screens.waitFor { search.tokenAdapter.source.users.size == 4 }
        val rows = search.binding.secondary
        Screens.layOut(rows)
        assertTrue(Screens.contrast((rows.findViewHolderForAdapterPosition(0) as TokenSearchAdapter.Holder).nameView) >= 4.5)
        // Both the row's name and the first section header's subtitle are checked.
        val header = LayoutBinding.bind(search.itemDecoration.headerViews.getItemView(rows, 0))
        assertTrue(Screens.contrast(header.subtitle) >= 4.5)
        val time = SystemClock.uptimeMillis()
        // The tap at the title's left edge plus 1 px opens the more page. Its first row is then
        // checked the same way.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) rows.dispatchTouchEvent(MotionEvent.obtain(time, time, action, header.title.x + 1, 10f, 0))
        ShadowLooper.idleMainLooper()
        val all = (home.supportFragmentManager.findFragmentByTag("SearchSingleFragment") as ListQueryFragment).requireView() as androidx.recyclerview.widget.RecyclerView
        Screens.layOut(all)
        assertTrue(Screens.contrast((all.findViewHolderForAdapterPosition(0) as TokenSearchAdapter.Holder).nameView) >= 4.5)
    }

    /**
     * Shared by the two search tests. A friend and a stranger share one name, and only the friend
     * may be listed. The row must show the name, and a tap on it must start `ConversationActivity`
     * with the friend as recipient.
     */
    private fun search(rotated: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val (me, friend, stranger) = List(3) { UUID.randomUUID().toString() }
        val name = "Quill " + friend.take(6)
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        // A stranger of the same name is no friend to list.
        Executors.newSingleThreadExecutor().submit {
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7002", "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null),
                User(stranger, "7006", "STRANGER", "", name, null, null, false, null, null, null, null, null, null, null)) }
        }.get()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun list() = controller.get().supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list().requireView().requireViewById<View>(R.id.search_ib).performClick()
        list().searchView!!.binding.editText.setText(name)
        // The recreate comes after typing, so the open search and its text must survive the
        // rebuild.
        if (rotated) controller.recreate()
        // The activity and list fragment are read after the optional recreate, so they are the
        // live ones.
        val home = controller.get()
        val list = list()
        assertEquals(View.VISIBLE, list.requireView().requireViewById<View>(R.id.container_search).visibility)
        val search = list.childFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        Screens.waitFor { search.tokenAdapter.source.users.any { it.userId == friend } }
        // The stranger has the same name but must not be listed, so the friend is the only result.
        assertEquals(listOf(friend), search.tokenAdapter.source.users.map { it.userId })

        val rows = search.binding.secondary
        Screens.layOut(rows)
        val row = rows.findViewHolderForAdapterPosition(0) as TokenSearchAdapter.Holder
        assertEquals(name, row.nameView.text.toString())
        row.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        assertEquals(friend, opened.getStringExtra("recipient_id"))

        // Closing the search must detach `SearchFragment` from the list's child fragment manager.
        home.closeSearch()
        assertEquals(null, list.childFragmentManager.findFragmentByTag("SearchFragment"))
    }
}
