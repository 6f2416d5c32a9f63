/*
 * Drives ForwardActivity under Robolectric against the test backend, with one account signed in
 * and stored. In the delivery tests a second account listens on its own ChatWebSocket. Each test
 * seeds users, a conversation and often a message, through DAOs or raw SQL on a background
 * executor. It then opens the forward screen with a list of ForwardMessage items, checks a
 * conversation row in listView and taps the send button. The delivery tests read what the listener
 * received, Base64-decoding its data field; the others check stored message counts, the send
 * button across recreate(), a blank group name, and picks that survive recreation.
 */
package one.mixin.android

import android.content.Intent
import android.util.Base64
import android.widget.Button
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.forward.ForwardActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.User
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatWebSocket
import unnamed.ConversationSource
import unnamed.ForwardMessage

/** The forward screen: a stored text or image, forwarded to a picked conversation, is sent there. */
@RunWith(RobolectricTestRunner::class)
class ForwardTest : BackendPerTest() {
    @Test
    fun aStoredTextForwardedToAPickedConversationIsDeliveredThere() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000340")
        val bobSession = BackendTest.signIn("+10000000341")
        // Three fresh ids: the conversation the stored message is in, the conversation it is
        // forwarded to, and the message's own id.
        val (source, target, messageId) = List(3) { UUID.randomUUID().toString() }
        Screens.online(app)
        val db = MixinDatabase.getDatabase(app)
        // Seeds the recipient as a friend, a CONTACT conversation with them, and a text message in
        // the source conversation. It then reads the message back, so the forward is built from
        // the stored category, content and id.
        val stored = Executors.newSingleThreadExecutor().submit<Message> {
            runBlocking { db.userDao().insertUsers(User(bobSession.userId, "7041", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(target, bobSession.userId, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            db.messageDao().insert(Message(messageId, source, bobSession.userId, "PLAIN_TEXT", "pass this on",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
            runBlocking { db.messageDao().findMessageById(messageId)!! }
        }.get()
        // The listener's first received message counts the latch down, and delivered keeps that
        // message for the checks made after the send.
        val received = CountDownLatch(1)
        var delivered: BlazeMessage? = null
        // The listener authenticates with a token signed by the second session for GET /. The test
        // waits until it reports connected, so the send cannot happen before it listens.
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { delivered = it; received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }

        // show starts the forward activity through the application. The intent it started is taken
        // from Robolectric's application shadow and opened.
        ForwardActivity.show(app, arrayListOf(ForwardMessage(MessageCategory.valueOf(stored.category), stored.content!!, stored.id)))
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as ForwardActivity
        // The conversation list fills asynchronously, so the target's index is looked up only once
        // it appears. Checking that row is what marks the conversation as picked.
        Screens.waitFor { activity.conversations.any { it.conversationId == target } }
        activity.listView.setItemChecked(activity.conversations.indexOfFirst { it.conversationId == target }, true)
        activity.requireViewById<Button>(R.id.forward_send).performClick()

        // The test fails if nothing arrives within 15 seconds.
        assertTrue(received.await(15, TimeUnit.SECONDS))
        val data = delivered!!.data!!.asJsonObject
        // The delivered message must be in the target conversation, sent by the stored account
        // rather than the original author, and in the PLAIN_TEXT category. Its data field is
        // Base64 without line wraps.
        assertEquals(listOf(target, alice.userId, "PLAIN_TEXT"), listOf(data["conversation_id"].asString, data["user_id"].asString, data["category"].asString))
        assertEquals("pass this on", String(Base64.decode(data["data"].asString, Base64.NO_WRAP)))
        bob.disconnect()
    }

    @Test
    fun aStoredImageForwardedToAPickedConversationIsSentAsACopyWithItsMedia() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000342")
        val bobSession = BackendTest.signIn("+10000000343")
        val (source, target, messageId) = List(3) { UUID.randomUUID().toString() }
        Screens.online(app)
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking { db.userDao().insertUsers(User(bobSession.userId, "7042", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(target, bobSession.userId, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // Raw SQL sets the image's media columns directly, with category SIGNAL_IMAGE and the
            // attachment id held in content.
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, content, media_url, media_mime_type, media_size, media_width, media_height, thumb_image, status, created_at) VALUES (?, ?, ?, 'SIGNAL_IMAGE', 'attachment-1', 'file:///image.png', 'image/png', 2048, 40, 30, 'thumb', 'DELIVERED', '2026-01-02T00:00:00Z')",
                arrayOf(messageId, source, bobSession.userId),
            )
        }.get()
        val received = CountDownLatch(1)
        var delivered: BlazeMessage? = null
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { delivered = it; received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }

        // Only the category and the id are passed and content is empty, so the media description
        // has to come from the stored row.
        ForwardActivity.show(app, arrayListOf(ForwardMessage(MessageCategory.SIGNAL_IMAGE, "", messageId)))
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as ForwardActivity
        Screens.waitFor { activity.conversations.any { it.conversationId == target } }
        activity.listView.setItemChecked(activity.conversations.indexOfFirst { it.conversationId == target }, true)
        activity.requireViewById<Button>(R.id.forward_send).performClick()

        // Here the wait is on the latch's count reaching zero rather than on await with a timeout.
        Screens.waitFor { received.count == 0L }
        val data = delivered!!.data!!.asJsonObject
        // It names the image's attachment as an attachment message does, for bob to download.
        val payload = JsonParser.parseString(String(Base64.decode(data["data"].asString, Base64.NO_WRAP))).asJsonObject
        // A message stored as SIGNAL_IMAGE goes out as PLAIN_IMAGE. Its decoded JSON payload
        // carries the attachment id taken from the stored content, together with the mime type and
        // the width.
        assertEquals(listOf("PLAIN_IMAGE", "attachment-1", "image/png", "40"), listOf(data["category"].asString, payload["attachment_id"].asString, payload["mime_type"].asString, payload["width"].asString))
        // The sender's own copy keeps the media.
        val copy = Executors.newSingleThreadExecutor().submit<List<String>> {
            // The copy is found by the target conversation alone, which holds only the forwarded
            // message in this test. getString returns the numeric columns as text, so 2048, 40 and
            // 30 are compared as strings.
            db.openHelper.readableDatabase.query("SELECT media_url, media_mime_type, media_size, media_width, media_height, thumb_image FROM messages WHERE conversation_id = ?", arrayOf(target))
                .use { it.moveToFirst(); List(6) { i -> it.getString(i) } }
        }.get()
        assertEquals(listOf("file:///image.png", "image/png", "2048", "40", "30", "thumb"), copy)
        bob.disconnect()
    }

    /**
     * A forwarded attachment goes with the whole description the processor reads: an audio with its
     * waveform, and an image whose send stopped before its upload (no attachment yet) is uploaded first.
     */
    @Test
    fun forwardedAttachmentsAreSentWithTheirWholeDescription() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000348")
        val bobSession = BackendTest.signIn("+10000000349")
        val (source, target, audioId, imageId) = List(4) { UUID.randomUUID().toString() }
        // Five waveform bytes, which must come back unchanged after their Base64 trip inside the
        // audio payload.
        val waveform = byteArrayOf(3, 1, 4, 1, 5)
        // A real 300-byte file is placed at the image's media path, so the image has local bytes
        // to upload.
        val image = java.io.File(app.filesDir, "stopped.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        Screens.online(app)
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking { db.userDao().insertUsers(User(bobSession.userId, "7043", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(target, bobSession.userId, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // One statement serves both rows. The audio is DONE with an attachment id in content;
            // the image is CANCELED, with null content, duration and waveform.
            val insert = "INSERT INTO messages (id, conversation_id, user_id, category, content, media_url, media_mime_type, media_duration, media_waveform, media_status, status, created_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'DELIVERED', '2026-01-02T00:00:00Z')"
            db.openHelper.writableDatabase.execSQL(insert, arrayOf(audioId, source, bobSession.userId, "SIGNAL_AUDIO", "attachment-2", "file:///voice.ogg", "audio/ogg", "1200", waveform, "DONE"))
            // The image is authored by the stored account itself, while the audio is authored by
            // the second account.
            db.openHelper.writableDatabase.execSQL(insert, arrayOf(imageId, source, alice.userId, "PLAIN_IMAGE", null, image.absolutePath, "image/png", null, null, "CANCELED"))
        }.get()
        // The map is keyed by category, so each forwarded kind keeps its decoded payload. The
        // listener's callback runs off the test thread, which is why a concurrent map is used.
        val delivered = java.util.concurrent.ConcurrentHashMap<String, String>()
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { m -> m.data?.asJsonObject?.let { delivered[it["category"].asString] = String(Base64.decode(it["data"].asString, Base64.NO_WRAP)) } }
        bob.connect()
        Screens.waitFor { bob.connected }

        // Both messages go in one forward, the audio first and then the image.
        ForwardActivity.show(app, arrayListOf(ForwardMessage(MessageCategory.SIGNAL_AUDIO, "", audioId), ForwardMessage(MessageCategory.PLAIN_IMAGE, "", imageId)))
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as ForwardActivity
        Screens.waitFor { activity.conversations.any { it.conversationId == target } }
        activity.listView.setItemChecked(activity.conversations.indexOfFirst { it.conversationId == target }, true)
        activity.requireViewById<Button>(R.id.forward_send).performClick()

        // Two entries mean both an audio message and an image message have arrived.
        Screens.waitFor { delivered.size == 2 }
        val (audio, sent) = listOf("PLAIN_AUDIO", "PLAIN_IMAGE").map { JsonParser.parseString(delivered.getValue(it)).asJsonObject }
        assertEquals(listOf("attachment-2", "1200"), listOf(audio["attachment_id"].asString, audio["duration"].asString))
        // The waveform travels Base64-encoded inside the JSON payload, and decoding it must give
        // back the original bytes.
        assertEquals(waveform.toList(), audio["waveform"]?.asString?.let { Base64.decode(it, Base64.NO_WRAP).toList() })
        // The attachment_id key must be present and not JSON null, even though the stored image
        // had no attachment id. An absent key would make this line throw instead of fail.
        assertEquals(listOf(false, "image/png"), listOf(sent["attachment_id"].isJsonNull, sent["mime_type"].asString))
        bob.disconnect()
    }

    @Test
    fun aScreenRotatedWhileSendingStaysOffAndClosesOnceSent() {
        val app = RuntimeEnvironment.getApplication()
        // Seeds rows with fixed ids straight into the users and conversations tables, and no
        // account is signed in for this test.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO users (user_id, identity_number, relationship, biography, full_name) VALUES ('fu9', '7059', 'FRIEND', '', 'Ann')")
            db.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES ('fc9', 'fu9', 'CONTACT', '2026-01-01T00:00:00Z', 2)")
        }.get()
        // The intent is built by hand with the args_messages extra so that Robolectric's
        // controller owns the activity and can recreate it.
        val intent = Intent(app, ForwardActivity::class.java)
            .putParcelableArrayListExtra("args_messages", arrayListOf(ForwardMessage(MessageCategory.PLAIN_IMAGE, "", "m1")))
        val controller = Robolectric.buildActivity(ForwardActivity::class.java, intent).setup()
        Screens.waitFor { controller.get().conversations.any { it.conversationId == "fc9" } }
        controller.get().listView.setItemChecked(controller.get().conversations.indexOfFirst { it.conversationId == "fc9" }, true)
        controller.get().requireViewById<Button>(R.id.forward_send).performClick()

        // Recreation happens right after the tap. The new instance must keep send disabled and
        // must still finish once the send is done.
        controller.recreate()

        assertFalse(controller.get().requireViewById<Button>(R.id.forward_send).isEnabled)
        Screens.waitFor { controller.get().isFinishing }
    }

    /** Send tapped, then back at once: the picked chat still gets the forwarded image (the screen going took its send along). */
    @Test
    fun aForwardIsSentWhenTheScreenIsLeftRightAfterSend() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000345")
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            db.openHelper.writableDatabase.execSQL("INSERT INTO users (user_id, identity_number, relationship, biography, full_name) VALUES ('fu7', '7057', 'FRIEND', '', 'Ann')")
            db.openHelper.writableDatabase.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES ('fc7', 'fu7', 'CONTACT', '2026-01-01T00:00:00Z', 2)")
            // The image row belongs to the stored account and is already SENT with its attachment
            // id, in a source conversation other than the target.
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, content, media_url, media_mime_type, media_status, status, created_at) VALUES ('fm7', 'fs7', ?, 'PLAIN_IMAGE', 'attachment-7', 'file:///seven.png', 'image/png', 'DONE', 'SENT', '2026-01-02T00:00:00Z')",
                arrayOf(alice.userId),
            )
        }.get()
        val intent = Intent(app, ForwardActivity::class.java)
            .putParcelableArrayListExtra("args_messages", arrayListOf(ForwardMessage(MessageCategory.PLAIN_IMAGE, "attachment-7", "fm7")))
        val controller = Robolectric.buildActivity(ForwardActivity::class.java, intent).setup()
        Screens.waitFor { controller.get().conversations.any { it.conversationId == "fc7" } }
        controller.get().listView.setItemChecked(controller.get().conversations.indexOfFirst { it.conversationId == "fc7" }, true)
        controller.get().requireViewById<Button>(R.id.forward_send).performClick()

        // Back is pressed right after send, followed by the full teardown, so the count below is
        // read only after the activity is destroyed.
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()

        // Exactly one stored message in the target conversation shows the send ran once, even
        // though the screen was gone.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Long> { runBlocking { db.messageDao().countMessages("fc7") } }.get() == 1L }
    }

    @Test
    fun aSecondTapOnSendBeforeTheFirstIsDoneSendsOnce() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000344")
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            db.openHelper.writableDatabase.execSQL("INSERT INTO users (user_id, identity_number, relationship, biography, full_name) VALUES ('fu8', '7058', 'FRIEND', '', 'Ann')")
            db.openHelper.writableDatabase.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES ('fc8', 'fu8', 'CONTACT', '2026-01-01T00:00:00Z', 2)")
        }.get()
        // A text forward with no message id, so only the content is sent.
        ForwardActivity.show(app, arrayListOf(ForwardMessage(MessageCategory.PLAIN_TEXT, "once", null)))
        val activity = Screens.open(shadowOf(app).nextStartedActivity) as ForwardActivity
        Screens.waitFor { activity.conversations.any { it.conversationId == "fc8" } }
        activity.listView.setItemChecked(activity.conversations.indexOfFirst { it.conversationId == "fc8" }, true)
        val send = activity.requireViewById<Button>(R.id.forward_send)
        // performClick runs the click listener synchronously, so both taps happen on this thread
        // before work started by the first tap can run on the main looper.
        send.performClick()
        send.performClick()

        Screens.waitFor { activity.isFinishing }
        // A second send, had it started, is stored by now.
        Thread.sleep(500)
        // One stored message in the target conversation shows the second tap started no send.
        assertEquals(1L, Executors.newSingleThreadExecutor().submit<Long> { runBlocking { db.messageDao().countMessages("fc8") } }.get())
    }

    @Test
    fun aGroupWithNoNameIsListedBlank() {
        val app = RuntimeEnvironment.getApplication()
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL("INSERT INTO users (user_id, identity_number, relationship, biography, full_name) VALUES ('fu2', '7052', 'FRIEND', '', 'Ann')")
            // A GROUP conversation inserted with no name column set.
            db.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status) VALUES ('fg1', 'fu2', 'GROUP', '2026-01-01T00:00:00Z', 2)")
        }.get()
        // Built from an intent with no extras; only the conversation listing is checked.
        val activity = Robolectric.buildActivity(ForwardActivity::class.java, Intent(app, ForwardActivity::class.java)).setup().get()
        Screens.waitFor { activity.conversations.any { it.conversationId == "fg1" } }
        // Its row by adapter position: with other tests' conversations stored it can lie below the first screen.
        assertEquals("", (activity.listView.adapter.getView(activity.conversations.indexOfFirst { it.conversationId == "fg1" }, null, activity.listView) as android.widget.TextView).text.toString())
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
        // Two CONTACT conversations, fc1 and fc2, share one owner, and fc2 is the one picked.
        val controller = Robolectric.buildActivity(ForwardActivity::class.java, Intent(app, ForwardActivity::class.java)).setup()
        Screens.waitFor { controller.get().conversations.any { it.conversationId == "fc2" } }
        controller.get().listView.setItemChecked(controller.get().conversations.indexOfFirst { it.conversationId == "fc2" }, true)
        // Meanwhile a newer conversation comes first in the list.
        Executors.newSingleThreadExecutor().submit {
            // Only fc0 gets last_message_created_at. If the pick were kept by list position alone,
            // fc2's old index would now name a different conversation.
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO conversations (conversation_id, owner_id, category, created_at, status, last_message_created_at) VALUES ('fc0', 'fu1', 'CONTACT', '2026-01-01T00:00:00Z', 2, '2026-01-02T00:00:00Z')")
        }.get()

        controller.recreate()
        Screens.waitFor { controller.get().conversations.any { it.conversationId == "fc2" } }

        // selected() must return fc2 alone, whatever now sits at its former index.
        assertEquals(listOf("fc2"), controller.get().selected().map { it.conversationId })
    }
}
