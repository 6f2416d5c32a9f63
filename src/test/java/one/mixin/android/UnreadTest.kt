package one.mixin.android

import android.app.NotificationManager
import android.content.Intent
import android.util.Base64
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.job.MixinJobManager
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.Message
import one.mixin.android.websocket.BlazeAckMessage
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseJobInjector
import unnamed.BlazeMessageProcessor
import unnamed.ChatWebSocket
import unnamed.ConversationCircleFragment
import unnamed.ConversationListFragment
import unnamed.ConversationRequest
import unnamed.Participant

/**
 * A text bob sends alice is unread on her home's list (the circles page's count of all chats) until
 * she opens its chat; bob's message then reads READ at the backend (read while the backend was unreachable: once the
 * connection is back). A chat or a message deleted unread leaves no count behind (a chat, no notification); one deleted before its receipt
 * reached the backend does not come back when the connection does.
 */
@RunWith(RobolectricTestRunner::class)
class UnreadTest : BackendPerTest() {
    @Test
    fun aReceivedTextIsUnreadOnHomeUntilItsChatIsOpenedAndBobSeesItRead() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003600")
        val bobSession = BackendTest.signIn("+10000003601")
        Screens.online(app)
        val left = unseenLeft(app)
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val service = Robolectric.buildService(BlazeMessageService::class.java, Screens.nextMessageServiceStart(app)).create().startCommand(0, 1)
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.toggleCircles()
        val counts = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).adapter

        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        val bobApi = NetworkModule.retrofit(NetworkModule.client { bobSession })
        NetworkModule.conversationService(bobApi).create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val text = Base64.encodeToString("did you read this?".toByteArray(), Base64.NO_WRAP)
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"$text"}""",
        )))
        Screens.waitFor { counts.allUnread == left + 1 }

        // Opening the chat clears the count and starts the message service again (each start delivered here as the system would).
        Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId))
        Screens.waitFor { counts.allUnread == left }
        var startId = 2
        Screens.waitFor {
            while (Screens.nextMessageServiceStart(app) != null) service.startCommand(0, startId++)
            NetworkModule.blazeMessageApi(bobApi).getMessageStatus(0).execute().body()!!.data!!.single { it.messageId == messageId }.status == "READ"
        }
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun aChatReadWhileTheBackendWasUnreachableIsToldReadOnceTheConnectionIsBack() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003604")
        val bobSession = BackendTest.signIn("+10000003605")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        val bobApi = NetworkModule.retrofit(NetworkModule.client { bobSession })
        NetworkModule.conversationService(bobApi).create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        fun status() = NetworkModule.blazeMessageApi(bobApi).getMessageStatus(0).execute().body()!!.data!!.single { it.messageId == messageId }.status
        Screens.waitFor { status() == "DELIVERED" }

        // Alice reads the chat while the backend is unreachable: the READ receipt is not sent and stays queued.
        val jobDao = MixinDatabase.getDatabase(app).jobDao()
        fun queued() = Executors.newSingleThreadExecutor().submit<Int> { runBlocking { jobDao.findJobsByAction("ACKNOWLEDGE_MESSAGE_RECEIPTS", 1000).count { messageId in it.blazeMessage!! } } }.get()
        StubServer.down = true
        try {
            Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId))
            Screens.waitFor { Screens.nextMessageServiceStart(app)?.also { service.startCommand(0, 2) } != null }
            Screens.waitFor { queued() == 1 }
            Thread.sleep(1000)
        } finally {
            StubServer.down = false
        }
        // The connection drops and comes back (no new message for her): the queued receipt goes then.
        StubServer.closeConnections(alice.userId)
        Screens.waitFor { status() == "READ" }
        service.destroy()
        bob.disconnect()
    }

    /** A READ receipt queued before its message's DELIVERED (the chat read while the message was still processed) goes last. */
    @Test
    fun aReadQueuedBeforeItsDeliveredReceiptStillEndsRead() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003606")
        val bobSession = BackendTest.signIn("+10000003607")
        Screens.online(app)
        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        val bobApi = NetworkModule.retrofit(NetworkModule.client { bobSession })
        NetworkModule.conversationService(bobApi).create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        fun status() = NetworkModule.blazeMessageApi(bobApi).getMessageStatus(0).execute().body()!!.data!!.singleOrNull { it.messageId == messageId }?.status
        Screens.waitFor { status() != null }
        // alice's device has the message already (its DELIVERED sent), so the backend pushes it no more
        runBlocking { NetworkModule.blazeMessageApi(NetworkModule.retrofit(NetworkModule.client { alice })).acknowledgements(listOf(BlazeAckMessage(messageId, "DELIVERED"))) }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).jobDao().insertList(listOf(
                BlazeMessageProcessor.receiptJob(messageId, "READ").copy(createdAt = "2026-01-01T00:00:00.000Z"),
                BlazeMessageProcessor.receiptJob(messageId, "DELIVERED").copy(createdAt = "2026-01-01T00:00:01.000Z"),
            ))
        }.get()
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        Screens.waitFor { status() == "READ" }
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun anUnreadMessageOfADeletedChatIsNotCountedWhenItsSenderWritesAgain() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003602")
        val bobSession = BackendTest.signIn("+10000003603")
        Screens.online(app)
        val left = unseenLeft(app)
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val service = Robolectric.buildService(BlazeMessageService::class.java, Screens.nextMessageServiceStart(app)).create().startCommand(0, 1)
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.toggleCircles()
        val counts = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).adapter
        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bobSession }))
            .create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        fun send(id: String) = bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$id","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notified() = notifications.allNotifications.any { it.channelId.startsWith("channel_message") }
        send(messageId)
        Screens.waitFor { counts.allUnread == left + 1 && list.adapter.items.any { it.conversationId == conversationId } && notified() }

        // Deleted from home unread, its message and its notification go; bob's next text recreates the chat with one unread message.
        list.confirmDelete(list.adapter.items.single { it.conversationId == conversationId }).listView.performItemClick(null, 0, 0)
        val db = MixinDatabase.getDatabase(app)
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Message?> { runBlocking { db.messageDao().findMessageById(messageId) } }.get() == null }
        assertEquals(false, notified())
        send(UUID.randomUUID().toString())
        Screens.waitFor { counts.allUnread != left }
        assertEquals(left + 1, counts.allUnread)
        service.destroy()
        bob.disconnect()
    }

    /** Removed from a group, alice's home still lists it (its history stays), and her count of all chats counts its unread messages no more. */
    @Test
    fun aGroupTheAccountIsRemovedFromStaysListedWithNoCountBehind() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003612")
        val bobSession = BackendTest.signIn("+10000003613")
        Screens.online(app)
        val left = unseenLeft(app)
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val service = Robolectric.buildService(BlazeMessageService::class.java, Screens.nextMessageServiceStart(app)).create().startCommand(0, 1)
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.toggleCircles()
        val counts = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).adapter
        val groupId = UUID.randomUUID().toString()
        val bobConversations = NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bobSession }))
        bobConversations.create(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(alice.userId)))).execute()
        Screens.waitFor { counts.allUnread == left + 1 && list.adapter.items.any { it.conversationId == groupId } }

        bobConversations.participants(groupId, "REMOVE", listOf(Participant(alice.userId))).execute()
        Screens.waitFor { counts.allUnread == left }
        // Home opened again (the removal stored) lists it still.
        val again = (Screens.open(Intent(app, MainActivity::class.java)) as MainActivity).supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { again.adapter.items.any { it.conversationId == groupId } }
        service.destroy()
    }

    @Test
    fun anUnreadMessageDeletedInItsChatIsCountedNoMore() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003606")
        val bobSession = BackendTest.signIn("+10000003607")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val conversationId = UUID.randomUUID().toString()
        NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bobSession }))
            .create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        fun send(id: String) = bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$id","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        val db = MixinDatabase.getDatabase(app)
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        fun unseen() = io { db.conversationDao().getConversation(conversationId)?.unseenMessageCount }
        send(UUID.randomUUID().toString())
        Screens.waitFor { unseen() == 1 }

        // Opened, the chat is read; left in the background, bob's next text is unread, and deleted there it is counted no more.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId, bobSession.userId)).setup()
        Screens.waitFor { unseen() == 0 }
        chat.pause().stop()
        val messageId = UUID.randomUUID().toString()
        send(messageId)
        fun stored() = io { runBlocking { db.messageDao().findMessageById(messageId) } }
        // The processor counts the message unseen just before it stores it.
        Screens.waitFor { unseen() == 1 && stored() != null }
        val message = stored()!!
        (chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).chatViewModel.deleteMessages(listOf(message))
        Screens.waitFor { unseen() == 0 }
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun aMessageDeletedBeforeItsReceiptWentDoesNotComeBackWithTheConnection() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003608")
        val bobSession = BackendTest.signIn("+10000003609")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val conversationId = UUID.randomUUID().toString()
        NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bobSession }))
            .create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        fun send(id: String) = bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$id","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        val db = MixinDatabase.getDatabase(app)
        fun stored(id: String) = Executors.newSingleThreadExecutor().submit<Message?> { runBlocking { db.messageDao().findMessageById(id) } }.get()
        val (first, deleted, later) = List(3) { UUID.randomUUID().toString() }
        send(first)
        Screens.waitFor { stored(first) != null }
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId, bobSession.userId)).setup()

        // Received in the open chat while the backend's API is unreachable, its receipts stay queued; alice deletes it.
        fun acks() = StubServer.requests.count { it == "POST acknowledgements" }
        StubServer.down = true
        try {
            val tried = acks()
            send(deleted)
            Screens.waitFor { stored(deleted) != null && acks() > tried }
            (chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).chatViewModel.deleteMessages(listOf(stored(deleted)!!))
            Screens.waitFor { stored(deleted) == null }
        } finally {
            StubServer.down = false
        }
        // The connection drops and comes back: the receipt goes, and the deleted message is not stored again.
        StubServer.closeConnections(alice.userId)
        send(later)
        Screens.waitFor { stored(later) != null }
        assertEquals(null, stored(deleted))
        service.destroy()
        bob.disconnect()
    }

    /** A message read on another of alice's devices is unread here no more once the message service starts (its status is caught up), nor notified. */
    @Test
    fun aMessageReadOnAnotherDeviceIsCountedNoMore() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000003610")
        val bobSession = BackendTest.signIn("+10000003611")
        Screens.online(app)
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val conversationId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bobSession }))
            .create(ConversationRequest(conversationId, "CONTACT", participants = listOf(Participant(alice.userId)))).execute()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )))
        val db = MixinDatabase.getDatabase(app)
        fun unseen() = Executors.newSingleThreadExecutor().submit<Int?> { db.conversationDao().getConversation(conversationId)?.unseenMessageCount }.get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notified() = notifications.allNotifications.any { it.channelId.startsWith("channel_message") }
        Screens.waitFor { unseen() == 1 && notified() }
        service.destroy()

        // Read on her other device (another session of her account); the service's next start catches up.
        val otherDevice = BackendTest.signIn("+10000003610")
        runBlocking { NetworkModule.blazeMessageApi(NetworkModule.retrofit(NetworkModule.client { otherDevice })).acknowledgements(listOf(BlazeAckMessage(messageId, "READ"))) }
        // An earlier test's status job left in back-off (its backend was down) would take the place of the one the start queues.
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        Executors.newSingleThreadExecutor().submit { jobs.clear() }.get()
        val again = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 2)
        Screens.waitFor { unseen() == 0 }
        // Its chat has nothing unread left: its notification goes, as an opened chat's does.
        Screens.waitFor { !notified() }
        again.destroy()
        bob.disconnect()
    }

    /** Unseen messages of chats earlier test classes left in the shared database: the count of all chats holds them too. */
    private fun unseenLeft(app: android.content.Context) = Executors.newSingleThreadExecutor().submit<Int> {
        MixinDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT ifnull(sum(unseen_message_count), 0) FROM conversations").use { it.moveToFirst(); it.getInt(0) }
    }.get()
}
