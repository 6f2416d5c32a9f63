/*
 * Robolectric tests that check message notifications from start to finish. Each test signs in a
 * receiver through the app and a separate sender session, brings the app online and opens home
 * with its message service. The sender then posts a CREATE_MESSAGE blaze message over its own
 * ChatWebSocket, authorized with the sender's token. The test polls the shadow NotificationManager
 * for notifications on channels whose id starts with "channel_message" and checks their text,
 * title and the extras of the intent a tap would send. A passing test ends by destroying the
 * service controller and disconnecting the sender's socket.
 */
package one.mixin.android

import android.app.NotificationManager
import android.content.Intent
import android.util.Base64
import androidx.core.app.NotificationCompat
import com.google.gson.JsonParser
import java.util.UUID
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.websocket.BlazeMessage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatWebSocket
import unnamed.ConversationFactory
import unnamed.ConversationRequest
import unnamed.ConversationSource
import unnamed.Participant

/**
 * A text bob sends alice while her home screen (not the conversation) is open is notified by her
 * message processor: the notification shows the text and its tap opens that conversation. Muted
 * (a one-to-one chat on its user, a group on itself) or open chats are not notified.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationTest : BackendPerTest() {
    @Test
    fun aReceivedTextIsNotifiedAndItsTapOpensTheConversation() {
        val app = RuntimeEnvironment.getApplication()
        // Only the receiver's sign-in is given the app; the sender's session is used only for its
        // user id and request tokens.
        val alice = BackendTest.signInAndStore(app, "+10000000140")
        val bobSession = BackendTest.signIn("+10000000141")
        Screens.online(app)

        // Home is opened, not the conversation, so the incoming chat is not the open one; the
        // returned controller is kept to reach the service's socket and to destroy it at the end.
        val service = Screens.openHomeAndItsMessageService(app)

        val conversationId = UUID.randomUUID().toString()
        // The header is a lambda, so a token is signed (GET on "/" with an empty body) whenever
        // the socket asks for it, not once here.
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // The data field is the Base64 of the text's UTF-8 bytes; NO_WRAP keeps it free of line
        // breaks so it can sit inside the JSON string literal.
        val text = Base64.encodeToString("hi alice, are you there?".toByteArray(), Base64.NO_WRAP)
        val params = JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"${UUID.randomUUID()}","category":"PLAIN_TEXT","data":"$text"}""",
        )
        // The blaze message id is a fresh UUID, separate from the message_id carried inside the
        // params.
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Only notifications on message channels are counted; notifications on any other channel
        // are ignored.
        fun messageNotifications() = notifications.allNotifications.filter { it.channelId.startsWith("channel_message") }
        // The message reaches the app asynchronously through the service, so the test polls until
        // a notification appears instead of checking once.
        Screens.waitFor { messageNotifications().isNotEmpty() }
        // single() fails if the one message produced more than one message notification.
        val notification = messageNotifications().single()
        assertEquals("hi alice, are you there?", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent was built from, so its target and extras can
        // be read without sending it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ConversationActivity::class.java.name, tap.component?.className)
        assertEquals(conversationId, tap.getStringExtra(ConversationFragment.CONVERSATION_ID))
        // The tap opens the chat on home, the screens over home cleared: the chat left open in the background stayed under a second one.
        while (shadowOf(app).nextStartedActivity != null) Unit
        notification.contentIntent.send()
        // nextStartedActivity hands back the most recent start first, so the drained list is
        // reversed into start order: home, then the conversation.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(MainActivity::class.java.name, ConversationActivity::class.java.name), started.map { it.component?.className })
        // Masking compares only CLEAR_TOP and SINGLE_TOP, so other flags on home's intent don't
        // matter; for example NEW_TASK|CLEAR_TOP|SINGLE_TOP masks down to CLEAR_TOP|SINGLE_TOP and
        // passes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, started.first().flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        // The opened conversation's notification goes.
        Screens.open(tap)
        assertEquals(0, messageNotifications().size)
        // The service controller is destroyed and the sender's socket closed, so neither keeps
        // receiving after the assertions.
        service.destroy()
        bob.disconnect()
    }

    /** An image bob sends is notified as a text is, by its kind's name (only texts were: an image, file, audio or transcript came in silently). */
    @Test
    fun aReceivedImageIsNotifiedByItsKind() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000146")
        val bobSession = BackendTest.signIn("+10000000147")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)

        val conversationId = UUID.randomUUID().toString()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // For an image the whole attachment JSON (id, mime type, size, width, height) is
        // Base64-encoded as the data and sent under PLAIN_IMAGE.
        val payload = Base64.encodeToString("""{"attachment_id":"${UUID.randomUUID()}","mime_type":"image/png","size":10,"width":40,"height":30}""".toByteArray(), Base64.NO_WRAP)
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${alice.userId}","message_id":"${UUID.randomUUID()}","category":"PLAIN_IMAGE","data":"$payload"}""",
        )))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Screens.waitFor { notifications.allNotifications.any { it.channelId.startsWith("channel_message") } }
        val notification = notifications.allNotifications.single { it.channelId.startsWith("channel_message") }
        // The expected text is the app's string resource read through the app itself, not the
        // payload, so the check follows whatever that resource resolves to.
        assertEquals(app.getText(R.string.string_7f1404fc).toString(), notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(conversationId, shadowOf(notification.contentIntent).savedIntent.getStringExtra(ConversationFragment.CONVERSATION_ID))
        service.destroy()
        bob.disconnect()
    }

    @Test
    fun aTextInAMutedOrTheOpenChatIsStoredButNotNotifiedOneInAGroupUnderItsName() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000142")
        val bobSession = BackendTest.signIn("+10000000143")
        Screens.online(app)
        // Two conversation ids: one stored as a one-to-one chat, one as a group.
        val muted = UUID.randomUUID().toString()
        val group = UUID.randomUUID().toString()
        val db = MixinDatabase.getDatabase(app)
        // A one-to-one chat is muted on its other user (the backend's user carries mute_until), a group on its conversation.
        Executors.newSingleThreadExecutor().submit {
            for ((id, category) in listOf(muted to "CONTACT", group to "GROUP")) {
                // Both rows have bob as owner; only the group gets the name "Trip", and the
                // one-to-one row's name is null.
                db.conversationDao().updateConversation(ConversationSource(id, bobSession.userId, category, "Trip".takeIf { id == group }, null, null, null, null,
                    "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            }
            // insertUsers is called in runBlocking; bob is stored as a FRIEND whose mute value
            // lies far ahead, which mutes the one-to-one chat he is the other user of.
            runBlocking { db.userDao().insertUsers(User(bobSession.userId, "7143", "FRIEND", "", "Bob", null, null, false, null, "2099-01-01T00:00:00Z", null, null, null, null, null)) }
        }.get()
        val service = Screens.openHomeAndItsMessageService(app)
        val open = UUID.randomUUID().toString()
        // A third, fresh conversation is opened on screen with bob as recipient, making it the
        // open chat.
        Screens.open(ConversationActivity.createIntent(app, open, bobSession.userId))
        // Connected first: a text sent before alice's socket opens comes with her pending list, maybe after a later one pushed live.
        Screens.waitFor { service.get().webSocket.connected }

        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val mutedMessage = UUID.randomUUID().toString()
        // Each entry nests pairs as (conversation id to message id) to text, because infix to
        // groups from the left; only the muted message's id is kept, for the database lookup
        // later.
        for ((ids, text) in listOf(muted to mutedMessage to "in the muted chat", open to UUID.randomUUID().toString() to "in the open chat",
                group to UUID.randomUUID().toString() to "in bob's group")) {
            val data = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
            bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
                """{"conversation_id":"${ids.first}","recipient_id":"${alice.userId}","message_id":"${ids.second}","category":"PLAIN_TEXT","data":"$data"}""",
            )))
        }

        // Messages are processed in order: once the last is notified, the others were processed, and stored.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Screens.waitFor { notifications.allNotifications.any { it.channelId.startsWith("channel_message") } }
        // Bob's group (not muted) is notified under its name; its tap names no recipient.
        val notification = notifications.allNotifications.single { it.channelId.startsWith("channel_message") }
        // Text and title are read together: the group's notification shows its text under the
        // stored name "Trip".
        assertEquals(listOf("in bob's group", "Trip"), listOf(NotificationCompat.EXTRA_TEXT, NotificationCompat.EXTRA_TITLE).map { notification.extras.getCharSequence(it).toString() })
        // A group tap carries the conversation id and no RECIPIENT_ID, so the chat opens on the
        // group and not on a user.
        assertEquals(listOf(group, null), shadowOf(notification.contentIntent).savedIntent.run { listOf(getStringExtra(ConversationFragment.CONVERSATION_ID), getStringExtra(ConversationFragment.RECIPIENT_ID)) })
        // The muted message was still stored even though it was not notified; the Room query runs
        // on the IO dispatcher.
        assertEquals("in the muted chat", runBlocking(Dispatchers.IO) { db.messageDao().findMessageById(mutedMessage)?.content })
        service.destroy()
        bob.disconnect()
    }

    /** A text in a group the app has not fetched yet (the backend slow) names no recipient: a reply from its chat goes to the group, not to bob alone. */
    @Test
    fun aTextInAGroupNotStoredYetIsNotifiedNamingNoRecipient() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000144")
        val bobSession = BackendTest.signIn("+10000000145")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)
        // Waiting for the connection makes the message arrive live rather than with a pending list
        // fetched later.
        Screens.waitFor { service.get().webSocket.connected }
        val group = UUID.randomUUID().toString()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A one-count latch is set on StubServer.held before the group is created and released
        // only after the notification shows; this keeps the group's creation unfinished while the
        // message is handled.
        StubServer.held = CountDownLatch(1)
        // The create call runs on its own thread because execute() blocks until the stub lets the
        // request finish.
        val created = Executors.newSingleThreadExecutor().submit {
            NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bobSession }))
                .create(ConversationRequest(group, "GROUP", "Trip", participants = listOf(Participant(alice.userId)))).execute()
        }
        try {
            // No recipient_id is sent, only the group's conversation id; the data is a fixed
            // Base64 payload.
            bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
                """{"conversation_id":"$group","message_id":"${UUID.randomUUID()}","category":"PLAIN_TEXT","data":"aGk="}""",
            )))
            Screens.waitFor { notifications.allNotifications.any { it.channelId.startsWith("channel_message") } }
        } finally {
            // The finally block releases the latch even if waiting fails, so the creating thread
            // can finish; resetting to null clears the shared static for later tests.
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        // get() waits for the create request to finish and rethrows its failure, if any.
        created.get()
        assertEquals(null, shadowOf(notifications.allNotifications.single { it.channelId.startsWith("channel_message") }.contentIntent).savedIntent.getStringExtra(ConversationFragment.RECIPIENT_ID))
        service.destroy()
        bob.disconnect()
    }

    /** A stranger's (a user not stored) first text is notified under the stranger's name, fetched; its tap opens the chat naming them as the recipient. */
    @Test
    fun aStrangersFirstTextIsNotifiedUnderTheirNameAndItsTapNamesThem() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000148")
        val bobSession = BackendTest.signIn("+10000000149")
        Screens.online(app)
        val service = Screens.openHomeAndItsMessageService(app)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // generateId derives the one-to-one conversation id from the two user ids; bob is never
        // stored on the receiver's side, so the app sees a stranger.
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString(
            """{"conversation_id":"${ConversationFactory.generateId(alice.userId, bobSession.userId)}","recipient_id":"${alice.userId}","message_id":"${UUID.randomUUID()}","category":"PLAIN_TEXT","data":"aGk="}""",
        )))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Screens.waitFor { notifications.allNotifications.any { it.channelId.startsWith("channel_message") } }
        val notification = notifications.allNotifications.single { it.channelId.startsWith("channel_message") }
        // The expected title is the full name the backend returns for bob when fetched as alice,
        // not a hard-coded string; the !! calls fail the test on an empty response.
        val name = runBlocking(Dispatchers.IO) { NetworkModule.userApi(NetworkModule.retrofit(NetworkModule.client { alice })).fetchUser(bobSession.userId).execute().body()!!.data!!.fullName }
        assertEquals(name, notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString())
        // A one-to-one tap names the sender as the recipient.
        assertEquals(bobSession.userId, shadowOf(notification.contentIntent).savedIntent.getStringExtra(ConversationFragment.RECIPIENT_ID))
        service.destroy()
        bob.disconnect()
    }
}
