package one.mixin.android

import android.app.NotificationManager
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.websocket.BlazeAckMessage
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BlazeMessageProcessor
import unnamed.ChatWebSocket
import unnamed.ConversationRequest
import unnamed.FtsHelper
import unnamed.Participant
import unnamed.SystemMessageViewHolder
import unnamed.TranscriptMessageDaoImpl

/**
 * Receiving: with alice signed in, the start runs the message service; a text bob sends her is
 * stored in her database (and indexed for message search), listed by her open conversation screen, and acknowledged to the backend;
 * one sent after her connection was closed, or silently died, comes on a new connection.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationReceiveTest : BackendPerTest() {
    @Test
    fun aTextBobSendsIsStoredListedAndAcknowledged() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000040")
        val bobSession = BackendTest.signIn("+10000000041")
        Screens.online(app)

        val service = Screens.openHomeAndItsMessageService(app)
        val conversationId = UUID.randomUUID().toString()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment

        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        val text = Base64.encodeToString("hi alice".toByteArray(), Base64.NO_WRAP)
        val params = JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"$text"}""",
        )
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))

        Screens.waitFor { fragment.messageAdapter.itemCount > 0 }
        val stored = fragment.messageAdapter.items.single()
        assertEquals(listOf(messageId, conversationId, bobSession.userId, "hi alice"), listOf(stored.id, stored.conversationId, stored.userId, stored.content))
        // It is indexed for message search.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<List<String>> { FtsHelper.search(FtsDatabase.getDatabase(app), "alice", conversationId, 10) }.get() == listOf(messageId) }

        // Alice's receipt reaches the backend: bob's message is delivered (or read, her chat being open).
        val bobApi = NetworkModule.blazeMessageApi(NetworkModule.retrofit(NetworkModule.client { bobSession }))
        Screens.waitFor { bobApi.getMessageStatus(0).execute().body()!!.data!!.single { it.messageId == messageId }.status in listOf("DELIVERED", "READ") }
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun aTextSentWhileAwayIsReceivedThoughTheFirstListingIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003703")
        val bobSession = BackendTest.signIn("+10000003704")
        Screens.online(app)
        // Bob writes to alice while she is away; her service's first listing of the pending messages is refused (429).
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"${UUID.randomUUID()}","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        StubServer.refuseMessage = 429
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val find = { Executors.newSingleThreadExecutor().submit<String?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId)?.content } }.get() }
        runCatching { Screens.waitFor { find() != null } }
        assertEquals(listOf(0, "hi"), listOf(StubServer.refuseMessage, find()))
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun aTextSentAfterTheBackendClosedTheSocketIsReceivedOnANewConnection() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003701")
        val bobSession = BackendTest.signIn("+10000003702")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        Screens.waitFor { service.get().webSocket.connected }

        // The backend closes alice's connection (a close frame, going away); then bob writes to her.
        StubServer.closeConnections(alice.userId)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        val params = JsonParser.parseString(
            """{"conversation_id":"${UUID.randomUUID()}","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))

        val find = { Executors.newSingleThreadExecutor().submit<List<String>?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId)?.let { listOf(it.content!!, it.status) } } }.get() }
        Screens.waitFor { find() != null }
        // Stored delivered, though pushed SENT: only the account's own messages keep the pushed status.
        assertEquals(listOf("hi", "DELIVERED"), find())
        // No chat of hers is open: the service's receipt marks it delivered.
        val bobApi = NetworkModule.blazeMessageApi(NetworkModule.retrofit(NetworkModule.client { bobSession }))
        Screens.waitFor { bobApi.getMessageStatus(0).execute().body()!!.data!!.single { it.messageId == messageId }.status == "DELIVERED" }
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun aTextSentAfterTheConnectionSilentlyDiedIsReceivedOnANewConnection() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003705")
        val bobSession = BackendTest.signIn("+10000003706")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        Screens.waitFor { service.get().webSocket.connected }

        // The network path under alice's connection goes (a mobile network's handover, a NAT's timeout) with neither end
        // told: nothing passes on it any more. Then bob writes to her.
        StubServer.loseConnections(alice.userId)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        val params = JsonParser.parseString(
            """{"conversation_id":"${UUID.randomUUID()}","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))

        // Her app finds the connection dead and lists the pending messages on a new one.
        val find = { Executors.newSingleThreadExecutor().submit<String?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId)?.content } }.get() }
        val deadline = System.currentTimeMillis() + 60_000
        while (find() == null && System.currentTimeMillis() < deadline) Thread.sleep(200)
        assertEquals("hi", find())
        service.destroy()
        bob.disconnect()
    }

    /** A text bob sent while her phone was off, received and acknowledged by her other device (another session of her account), still comes to the phone. */
    @Test
    fun aTextHerOtherDeviceAcknowledgedStillComesToThePhone() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000009120")
        val bobSession = BackendTest.signIn("+10000009121")
        val otherDevice = BackendTest.signIn("+10000009120")
        Screens.online(app)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"${UUID.randomUUID()}","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        runBlocking { NetworkModule.blazeMessageApi(NetworkModule.retrofit(NetworkModule.client { otherDevice })).acknowledgements(listOf(BlazeAckMessage(messageId, "DELIVERED"))) }

        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val find = { Executors.newSingleThreadExecutor().submit<String?> { runBlocking { MixinDatabase.getDatabase(app).messageDao().findMessageById(messageId)?.content } }.get() }
        Screens.waitFor { find() != null }
        assertEquals("hi", find())
        service.destroy()
        bob.disconnect()
    }

    /** A text her other device sends bob comes to the phone as hers, unnotified, stored as the backend has it (SENT, not DELIVERED); the phone's receipt leaves it unread by bob (SENT). */
    @Test
    fun aTextHerOtherDeviceSendsBobComesToThePhoneAsHers() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000009122")
        val bobSession = BackendTest.signIn("+10000009123")
        val otherDevice = BackendTest.signIn("+10000009122")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        Screens.waitFor { service.get().webSocket.connected }
        val conversationId = UUID.randomUUID().toString()
        val otherApi = NetworkModule.retrofit(NetworkModule.client { otherDevice })
        NetworkModule.conversationService(otherApi).create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(bobSession.userId)))).execute()
        val other = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + otherDevice.token("GET", "/", "") })
        val messageId = UUID.randomUUID().toString()
        other.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${bobSession.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )))

        val db = MixinDatabase.getDatabase(app)
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        // Handled, its receipt sent, its conversation fetched.
        Screens.waitFor {
            io { db.messageHistoryDao().findMessageHistoryById(messageId) != null && db.conversationDao().getConversation(conversationId) != null }
                && io { db.jobDao().findJobsByAction(BlazeMessageProcessor.ACKNOWLEDGE_MESSAGE_RECEIPTS, 100).none { it.blazeMessage!!.contains(messageId) } }
        }
        val stored = io { runBlocking { db.messageDao().findMessageById(messageId) } }!!
        assertEquals(listOf(alice.userId, "hi", 0, "SENT"), listOf(stored.userId, stored.content, io { db.conversationDao().getConversation(conversationId)!!.unseenMessageCount }, stored.status))
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.count { it.channelId.startsWith("channel_message") })
        assertEquals("SENT", NetworkModule.blazeMessageApi(otherApi).getMessageStatus(0).execute().body()!!.data!!.single { it.messageId == messageId }.status)
        service.destroy()
        other.disconnect()
    }

    /**
     * A group's changes made while bob was away come together with its creation: the group is fetched as it is now, without
     * the member removed meanwhile, whom bob's app has never stored; the removal's row names her all the same.
     */
    @Test
    fun aMemberRemovedWhileAwayFromANewGroupIsNamedInItsRow() {
        val app = RuntimeEnvironment.getApplication()
        val bob = BackendTest.signInAndStore(app, "+10000007011")
        val alice = BackendTest.signIn("+10000007012")
        val carol = BackendTest.signIn("+10000007013")
        Screens.online(app)
        val api = NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { alice }))
        val groupId = UUID.randomUUID().toString()
        api.create(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId), Participant(carol.userId)))).execute()
        api.participants(groupId, "REMOVE", listOf(Participant(carol.userId))).execute()

        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val db = MixinDatabase.getDatabase(app)
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Boolean> { db.participantDao().getParticipants(groupId).size == 2 && runBlocking { db.messageDao().findMessages(groupId) }.size == 2 }.get() }
        val activity = Screens.open(ConversationActivity.createIntent(app, groupId)) as AppCompatActivity
        val list = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.recyclerView
        val expected = app.getString(R.string.chat_delete_group, alice.userId, carol.userId)
        Screens.waitFor {
            Screens.layOut(list)
            (list.findViewHolderForAdapterPosition(1) as? SystemMessageViewHolder)?.binding?.messageTv?.text?.toString() == expected
        }
        service.destroy()
    }

    /** A transcript already stored delivered again (in another message): its stored rows stay as they are (a downloaded file's row was stored anew, not downloaded). */
    @Test
    fun aTranscriptDeliveredAgainKeepsItsStoredRows() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000007014")
        val bobSession = BackendTest.signIn("+10000007015")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)
        val (conversationId, transcriptId) = List(2) { UUID.randomUUID().toString() }
        val transcript = """[{"transcript_id":"$transcriptId","message_id":"i1","user_id":"${bobSession.userId}","category":"PLAIN_IMAGE","created_at":"2026-01-01T00:00:00.000Z","content":"a1"}]"""
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        fun send(messageId: String) = bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TRANSCRIPT","data":"${Base64.encodeToString(transcript.toByteArray(), Base64.NO_WRAP)}"}""",
        )))
        val db = MixinDatabase.getDatabase(app)
        val dao = db.transcriptMessageDao() as TranscriptMessageDaoImpl
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        send(transcriptId)
        Screens.waitFor { io { dao.getTranscriptMessages(transcriptId).isNotEmpty() } }
        // Its image is downloaded.
        io { dao.updateMedia("/files/Media/i1.png", 1, "DONE", transcriptId, "i1") }

        val again = UUID.randomUUID().toString()
        send(again)
        Screens.waitFor { io { runBlocking { db.messageDao().findMessageById(again) } } != null }
        assertEquals(listOf("/files/Media/i1.png" to "DONE"), io { dao.getTranscriptMessages(transcriptId).map { it.mediaUrl to it.mediaStatus } })
        service.destroy()
        bob.disconnect()
    }
}
