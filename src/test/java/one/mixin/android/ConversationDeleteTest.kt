package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ConversationListFragment
import unnamed.ConversationSource
import unnamed.FtsHelper

/** Home's long press deletes a conversation: its row, its messages and their search index entries go. */
@RunWith(RobolectricTestRunner::class)
class ConversationDeleteTest {
    @Before
    fun startBackend() {
        StubServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun deletingAConversationFromHomeRemovesItAndItsMessages() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.storeSession(app, BackendTest.signIn("+1555" + (1000000..9999999).random()))
        val (friend, conversationId, messageId) = List(3) { UUID.randomUUID().toString() }
        val word = "w" + UUID.randomUUID().toString().replace("-", "")
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = MixinDatabase.getDatabase(app)
        val fts = FtsDatabase.getDatabase(app)
        io {
            runBlocking { db.userDao().insertUsers(User(friend, "7002", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(conversationId, friend, "GROUP", "Lunch", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            val message = Message(messageId, conversationId, friend, "PLAIN_TEXT", "$word at noon",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null)
            db.messageDao().insert(message)
            runBlocking { FtsHelper.insertFts(fts, message) }
            db.conversationDao().updateLastMessage(messageId, "2026-01-02T00:00:00Z", conversationId)
        }
        assertEquals(listOf(messageId), io { FtsHelper.search(fts, word, conversationId, 10) })

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        for (i in 0 until 200) {
            if (fragment.adapter.items.any { it.conversationId == conversationId }) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == conversationId }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, 0, 0)

        for (i in 0 until 250) {
            if (io { db.messageDao().let { runBlocking { it.findMessages(conversationId) } } }.isEmpty() &&
                fragment.adapter.items.none { it.conversationId == conversationId }) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertNull(io { db.conversationDao().getConversation(conversationId) })
        assertEquals(0, io { runBlocking { db.messageDao().findMessages(conversationId) } }.size)
        assertEquals(emptyList<String>(), io { FtsHelper.search(fts, word, conversationId, 10) })
        assertEquals(-1, fragment.adapter.items.indexOfFirst { it.conversationId == conversationId })
    }
}
