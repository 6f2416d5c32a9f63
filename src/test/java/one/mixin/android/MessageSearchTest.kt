package one.mixin.android

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConversationSource
import unnamed.FtsHelper
import unnamed.SearchMessageFragment

/** A stored text, indexed as the message processor indexes it, is found by a word typed into the chat's search page; a tap opens its chat at that message. */
@RunWith(RobolectricTestRunner::class)
class MessageSearchTest {
    @Test
    fun aStoredTextIsFoundByAWordAndOpensItsConversation() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        fun text(id: String, content: String, createdAt: String) = Message(id, conversationId, userId, "PLAIN_TEXT", content,
            null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", createdAt,
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        val message = text(messageId, "see you at noon", "2026-01-02T00:00:00Z")
        // More later messages than fit on one screen: the chat opens at the end unless told otherwise.
        val later = List(100) { text(UUID.randomUUID().toString(), "later $it", "2026-01-03T00:%02d:%02dZ".format(it / 60, it % 60)) }
        // Another chat's text of the same words is not this chat's to find.
        val elsewhere = text(UUID.randomUUID().toString(), "see you at noon", "2026-01-02T00:00:00Z").copy(conversationId = UUID.randomUUID().toString())
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.userDao().insertUsers(User(userId, "7000", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
                db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "CONTACT", null,
                    null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
                db.messageDao().insert(message)
                later.forEach { db.messageDao().insert(it) }
                FtsHelper.insertFts(FtsDatabase.getDatabase(app), message)
                db.messageDao().insert(elsewhere)
                FtsHelper.insertFts(FtsDatabase.getDatabase(app), elsewhere)
            }
        }.get()

        // The stored chat's title bar shows its search button; the page it opens searches the typed words.
        val host = Screens.open(ConversationActivity.createIntent(app, conversationId, userId)) as AppCompatActivity
        val searchButton = (host.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar.rightIv
        Screens.waitFor { searchButton.visibility == View.VISIBLE }
        searchButton.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = host.supportFragmentManager.findFragmentByTag("SearchMessageFragment") as SearchMessageFragment
        // A quote inside a typed word parts it, as the index parts the text ("at\"noon" found nothing).
        fragment.binding.searchEt.setText("at\"noon")
        Screens.layOutUntilFirstRow(fragment.binding.searchRv)
        assertEquals(listOf(messageId), fragment.adapter.items.map { it.id })
        fragment.binding.searchEt.setText("")
        Screens.waitFor { fragment.adapter.items.isEmpty() }
        // A typed word of no letter (the "&") is no word of the index: the others still find the text.
        fragment.binding.searchEt.setText("you & noon")
        val list = fragment.binding.searchRv
        Screens.layOutUntilFirstRow(list)
        assertEquals(listOf(messageId), fragment.adapter.items.map { it.id })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        assertEquals(conversationId, opened.getStringExtra(ConversationFragment.CONVERSATION_ID))
        assertEquals(userId, opened.getStringExtra(ConversationFragment.RECIPIENT_ID))

        // The opened chat's list starts at the found (earliest) message, not at the end.
        val chat = (Screens.open(opened) as AppCompatActivity).supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 101 }
        Screens.layOut(chat.binding.recyclerView)
        assertEquals(0, chat.linearLayoutManager.findFirstVisibleItemPosition())
    }

    /** More matching texts than one read of the search page (200): every one is listed once, newest first, down to the oldest at the list's end; a time at a whole second (stored without millis, as received) is older than one later in that second. */
    @Test
    fun aWordInMoreTextsThanOnePageListsEachOnceNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        val texts = List(201) { Message(UUID.randomUUID().toString(), conversationId, userId, "PLAIN_TEXT", "noon $it", null, null, null, null, null, null, null,
            null, null, null, null, null, "DELIVERED", "2026-01-03T00:%02d:%02d%sZ".format(it / 120, it / 2 % 60, if (it % 2 == 1) ".500" else ""), null, null, null, null, null, null, null, null, null, null, null, null, null) }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.userDao().insertUsers(User(userId, "7000", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
                db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "CONTACT", null,
                    null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
                texts.forEach { db.messageDao().insert(it); FtsHelper.insertFts(FtsDatabase.getDatabase(app), it) }
            }
        }.get()
        val host = Screens.open(ConversationActivity.createIntent(app, conversationId, userId)) as AppCompatActivity
        val searchButton = (host.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar.rightIv
        Screens.waitFor { searchButton.visibility == View.VISIBLE }
        searchButton.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = host.supportFragmentManager.findFragmentByTag("SearchMessageFragment") as SearchMessageFragment
        fragment.binding.searchEt.setText("noon")
        Screens.layOutUntilFirstRow(fragment.binding.searchRv)
        assertEquals(texts.reversed().map { it.id }, fragment.adapter.items.map { it.id })
        fragment.binding.searchRv.scrollToPosition(texts.size - 1)
        Screens.layOut(fragment.binding.searchRv)
        val last = fragment.binding.searchRv.findViewHolderForAdapterPosition(texts.size - 1)!!.itemView
        assertEquals("noon 0", last.findViewById<android.widget.TextView>(R.id.msg_tv)!!.text.toString())
    }

    /** A word inside a Chinese text (written without spaces) finds it, as a word inside a text of spaced words does. */
    @Test
    fun aWordInsideAChineseTextFindsIt() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        val message = Message(messageId, conversationId, userId, "PLAIN_TEXT", "我们明天见面吧", null, null, null, null, null, null, null,
            null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z", null, null, null, null, null, null, null, null, null, null, null, null, null)
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.userDao().insertUsers(User(userId, "7000", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
                db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "CONTACT", null,
                    null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
                db.messageDao().insert(message)
                FtsHelper.insertFts(FtsDatabase.getDatabase(app), message)
            }
        }.get()
        val host = Screens.open(ConversationActivity.createIntent(app, conversationId, userId)) as AppCompatActivity
        val searchButton = (host.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar.rightIv
        Screens.waitFor { searchButton.visibility == View.VISIBLE }
        searchButton.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = host.supportFragmentManager.findFragmentByTag("SearchMessageFragment") as SearchMessageFragment
        fragment.binding.searchEt.setText("明天见面")
        Screens.layOutUntilFirstRow(fragment.binding.searchRv)
        assertEquals(listOf(messageId), fragment.adapter.items.map { it.id })
    }

    /** A tap on the search page where the chat's call button lies beneath it calls no one: the page takes its taps (they reached the chat under it). */
    @Test
    fun aTapOnTheSearchPageReachesNotTheChatBeneath() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.userDao().insertUsers(User(userId, "7000", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
                db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "CONTACT", null,
                    null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            }
        }.get()
        val host = Screens.open(ConversationActivity.createIntent(app, conversationId, userId)) as AppCompatActivity
        val bar = (host.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar
        Screens.waitFor { bar.rightIv.visibility == View.VISIBLE }
        bar.rightIv.performClick()
        bar.rightIv.performClick() // a quick second tap opens no second search page
        ShadowLooper.idleMainLooper()
        assertEquals(1, host.supportFragmentManager.fragments.count { it is SearchMessageFragment })
        shadowOf(app).clearStartedServices()
        Screens.tapInWindow(host, bar.rightIb, bar.rightIb.width / 2f, bar.rightIb.height / 2f)
        assertTrue(bar.rightIb.width > 0)
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    /** The search page's back arrow closes it, as the wallet's search page's does (it did nothing). */
    @Test
    fun theSearchPagesBackArrowClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                val db = MixinDatabase.getDatabase(app)
                db.userDao().insertUsers(User(userId, "7000", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
                db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "CONTACT", null,
                    null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            }
        }.get()
        val host = Screens.open(ConversationActivity.createIntent(app, conversationId, userId)) as AppCompatActivity
        val bar = (host.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar
        Screens.waitFor { bar.rightIv.visibility == View.VISIBLE }
        bar.rightIv.performClick()
        ShadowLooper.idleMainLooper()
        (host.supportFragmentManager.findFragmentByTag("SearchMessageFragment") as SearchMessageFragment).binding.titleView.leftIb.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("SearchMessageFragment"))
    }
}
