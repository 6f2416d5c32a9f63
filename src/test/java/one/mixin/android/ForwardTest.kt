package one.mixin.android

import android.content.Intent
import android.util.Base64
import android.widget.Button
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.forward.ForwardActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.User
import one.mixin.android.websocket.BlazeMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatWebSocket
import unnamed.ConversationSource
import unnamed.ForwardMessage

/** The forward screen: a stored text, forwarded to a picked conversation, is sent there. */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {
    @Before
    fun startBackend() {
        BackendTest.startBackend()
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun aStoredTextForwardedToAPickedConversationIsDeliveredThere() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000340")
        val bobSession = BackendTest.signIn("+10000000341")
        val (source, target, messageId) = List(3) { UUID.randomUUID().toString() }
        Screens.online(app)
        val db = MixinDatabase.getDatabase(app)
        val stored = Executors.newSingleThreadExecutor().submit<Message> {
            runBlocking { db.userDao().insertUsers(User(bobSession.userId, "7041", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(target, bobSession.userId, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            db.messageDao().insert(Message(messageId, source, bobSession.userId, "PLAIN_TEXT", "pass this on",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
            runBlocking { db.messageDao().findMessageById(messageId)!! }
        }.get()
        val received = CountDownLatch(1)
        var delivered: BlazeMessage? = null
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { delivered = it; received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }

        ForwardActivity.show(app, arrayListOf(ForwardMessage(MessageCategory.valueOf(stored.category), stored.content!!, stored.id)))
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as ForwardActivity
        Screens.waitFor { activity.conversations.any { it.conversationId == target } }
        activity.listView.setItemChecked(activity.conversations.indexOfFirst { it.conversationId == target }, true)
        activity.requireViewById<Button>(R.id.forward_send).performClick()

        assertTrue(received.await(10, TimeUnit.SECONDS))
        val data = delivered!!.data!!.asJsonObject
        assertEquals(listOf(target, alice.userId, "PLAIN_TEXT"), listOf(data["conversation_id"].asString, data["user_id"].asString, data["category"].asString))
        assertEquals("pass this on", String(Base64.decode(data["data"].asString, Base64.NO_WRAP)))
        bob.disconnect()
    }

    @Test
    fun thePickedConversationsStayPickedWhenTheScreenIsRotated() {
        val app = RuntimeEnvironment.getApplication()
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO users (user_id, identity_number, relationship, biography, full_name) VALUES ('fu1', '7051', 'FRIEND', '', 'Ann')")
            listOf("fc1", "fc2").forEach {
                db.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES (?, 'fu1', 'CONTACT', '2026-01-01T00:00:00Z', 2)", arrayOf(it))
            }
        }.get()
        val controller = Robolectric.buildActivity(ForwardActivity::class.java, Intent(app, ForwardActivity::class.java)).setup()
        Screens.waitFor { controller.get().conversations.any { it.conversationId == "fc2" } }
        controller.get().listView.setItemChecked(controller.get().conversations.indexOfFirst { it.conversationId == "fc2" }, true)

        controller.recreate()
        Screens.waitFor { controller.get().conversations.any { it.conversationId == "fc2" } }

        assertEquals(listOf("fc2"), controller.get().selected().map { it.conversationId })
    }
}
