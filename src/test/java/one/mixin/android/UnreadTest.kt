package one.mixin.android

import android.content.Intent
import android.util.Base64
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.websocket.BlazeMessage
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatWebSocket
import unnamed.ConversationCircleFragment
import unnamed.ConversationListFragment
import unnamed.ConversationRequest
import unnamed.Participant

/**
 * A text bob sends alice is unread on her home's list (the circles page's count of all chats) until
 * she opens its chat; bob's message then reads READ at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class UnreadTest {
    @Before
    fun startBackend() {
        BackendTest.startBackend()
    }

    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun aReceivedTextIsUnreadOnHomeUntilItsChatIsOpenedAndBobSeesItRead() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003600")
        val bobSession = BackendTest.signIn("+10000003601")
        Screens.online(app)
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val service = Robolectric.buildService(BlazeMessageService::class.java, Screens.nextMessageServiceStart(app)).create().startCommand(0, 1)
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.toggleCircles()
        val counts = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).adapter
        // Other tests' chats in the shared database may hold unread messages of their own.
        val before = Executors.newSingleThreadExecutor().submit<Int> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT ifnull(sum(unseen_message_count), 0) FROM conversations").use { it.moveToFirst(); it.getInt(0) }
        }.get()

        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        val bobApi = NetworkModule.retrofit(NetworkModule.client { bobSession })
        NetworkModule.conversationService(bobApi).create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val text = Base64.encodeToString("did you read this?".toByteArray(), Base64.NO_WRAP)
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"$text"}""",
        )))
        Screens.waitFor { counts.allUnread == before + 1 }

        // Opening the chat clears the count and starts the message service again (delivered here as the system would).
        Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId))
        Screens.waitFor { counts.allUnread == before }
        // Each start the app asks for is delivered: one asked before the READ receipts were queued sends none of them.
        Screens.waitFor {
            if (Screens.nextMessageServiceStart(app) != null) service.startCommand(0, 2)
            NetworkModule.blazeMessageApi(bobApi).getMessageStatus(0).execute().body()!!.data!!.single { it.messageId == messageId }.status == "READ"
        }
        service.destroy()
        bob.disconnect()
    }
}
