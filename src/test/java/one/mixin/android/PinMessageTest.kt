/*
 * Covers pinning in the conversation screen under Robolectric. Each test seeds users, messages and
 * sometimes pin rows into MixinDatabase on a separate single-thread executor, waits for the
 * writes, and then opens ConversationActivity. Pins, unpins and deletions go through a long press
 * on a list row and the action mode's menu items. Results are read from the pin bar's views, from
 * the pin table, and in the first test from a second account's chat websocket, which counts the
 * pin messages it receives.
 */
package one.mixin.android

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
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
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatWebSocket
import unnamed.PinMessageEntity

/** Pinning: a long-pressed message pinned from the message actions is stored, shown in the pin bar and sent to the chat's other user; unpinning it hides the bar. */
@RunWith(RobolectricTestRunner::class)
class PinMessageTest : BackendPerTest() {
    @Test
    fun aPinnedMessageShowsInThePinBarAndReachesTheOtherUser() {
        val app = RuntimeEnvironment.getApplication()
        // This account is stored in the app as the signed-in user. The second account is only
        // signed in on the backend, so it can listen on its own socket.
        val alice = BackendTest.signInAndStore(app, "+10000000090")
        val bobSession = BackendTest.signIn("+10000000091")
        val (conversationId, messageId) = List(2) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        // Database writes run on this executor and are awaited with get(), so every seeded row
        // exists before the screen opens.
        val io = Executors.newSingleThreadExecutor()
        io.submit {
            runBlocking {
                db.userDao().insertUsers(User(alice.userId, "7090", "ME", "", "Alice", null, null, false, null, null, null, null, null, null, null))
                db.userDao().insertUsers(User(bobSession.userId, "7091", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
            }
            // The message to pin comes from the other account, so the pin bar's text names that
            // account as its sender.
            db.messageDao().insert(Message(messageId, conversationId, bobSession.userId, "PLAIN_TEXT", "meet at noon",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        // The app is put online before the chat opens, so the pin can be sent to the backend.
        Screens.online(app)
        val received = CountDownLatch(1)
        var delivered: BlazeMessage? = null
        // Opens a socket as the other account, authorized with a token signed for GET /, so it
        // receives what the app sends to that user.
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val pins = java.util.concurrent.atomic.AtomicInteger()
        // Only MESSAGE_PIN messages are counted and kept. The counter lets the test check later
        // that exactly one pin arrived, even though the action is tapped twice.
        bob.onReceive = { if (it.data?.asJsonObject?.get("category")?.asString == "MESSAGE_PIN") { pins.incrementAndGet(); delivered = it; received.countDown() } }
        bob.connect()
        // Waits for the socket to connect before anything is pinned, so the delivered pin cannot
        // arrive before the listener is up.
        Screens.waitFor { bob.connected }

        // Opens the chat with the other account's user id, which makes that user the recipient of
        // the pin.
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        val pinBar = fragment.binding.pinMessageLayout
        // Lays out until a first row exists and long-presses it to start action mode. It then
        // waits until the pin item's title matches the expected action, which also waits for the
        // message's pin state to load before the item is chosen.
        fun longPressAndChoose(title: Int) {
            Screens.layOutUntilFirstRow(list)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            Screens.waitFor { fragment.actionMode!!.menu.findItem(R.id.action_pin).title == app.getString(title) }
            val menu = fragment.actionMode!!.menu
            menu.performIdentifierAction(R.id.action_pin, 0)
            menu.performIdentifierAction(R.id.action_pin, 0) // a quick second tap, the selection cleared, sends nothing
        }
        // Nothing is pinned yet, so the bar starts hidden.
        assertEquals(false, pinBar.isShown)

        longPressAndChoose(R.string.action_pin)
        Screens.waitFor { pinBar.isShown && pinBar.contentView.text.isNotEmpty() }
        // The bar text is a formatted resource filled with the sender's name and the message
        // content in quotes.
        assertEquals(app.getString(0x7f140615, "Bob", " \"meet at noon\""), pinBar.contentView.text.toString())
        assertTrue(received.await(15, TimeUnit.SECONDS))
        // The extra two seconds give any duplicate pin from the second tap time to arrive before
        // the count is checked.
        Thread.sleep(2000)
        assertEquals(1, pins.get())
        // The pin's payload is Base64-encoded JSON inside the message's data field. Its action and
        // first message id show what was pinned.
        val data = JsonParser.parseString(String(Base64.decode(delivered!!.data!!.asJsonObject["data"].asString, Base64.NO_WRAP))).asJsonObject
        assertEquals("PIN" to messageId, data["action"].asString to data["messages"].asJsonArray[0].asJsonObject["message_id"].asString)

        // Pinned now, the same action unpins it: its row goes and the bar hides.
        longPressAndChoose(R.string.action_unpin)
        Screens.waitFor { !pinBar.isShown }
        // The pin row is read on an executor thread. A null result means the unpin removed the row
        // as well as hiding the bar.
        assertEquals(null, io.submit<Any?> { runBlocking { db.pinMessageDao().findPinMessage(messageId) } }.get())
        bob.disconnect()
    }

    /**
     * The pin bar's close leaves its pin button, which brings the pinned message (the chat's first of
     * many) back on screen; the pinned message deleted from the message actions leaves the bar (its pin goes with it).
     */
    @Test
    fun thePinButtonScrollsToThePinnedMessageAndItsDeletionLeavesTheBar() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        // Sixty messages with increasing seconds give the chat enough rows that the pinned one, at
        // adapter position 0, starts off screen.
        val messages = List(60) {
            Message(UUID.randomUUID().toString(), conversationId, userId, "PLAIN_TEXT", "text $it",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:%02dZ".format(it),
                null, null, null, null, null, null, null, null, null, null, null, null, null)
        }
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking { db.userDao().insertUsers(User(userId, "7092", "FRIEND", "", "Carol", null, null, false, null, null, null, null, null, null, null)) }
            messages.forEach { db.messageDao().insert(it) }
            // Only the first and oldest message is pinned.
            db.pinMessageDao().insert(arrayOf(PinMessageEntity(messages[0].id, conversationId, "2026-01-02T00:01:00Z")))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val list = fragment.binding.recyclerView
        val pinBar = fragment.binding.pinMessageLayout
        // Waits for all 60 rows so that the scroll checks run against the full list.
        Screens.waitFor { pinBar.isShown && fragment.messageAdapter.itemCount == 60 }
        Screens.layOut(list)
        // The list opens away from position 0, so a return to 0 later can only come from the pin
        // button.
        assertTrue(fragment.linearLayoutManager.findFirstVisibleItemPosition() > 0)

        // Closing hides the bar's content but keeps its pin button, which is clicked next.
        pinBar.closeView.performClick()
        assertEquals(false, pinBar.binding.pinContent.isShown)
        pinBar.pinView.performClick()
        Screens.layOut(list)
        assertEquals(0, fragment.linearLayoutManager.findFirstVisibleItemPosition())

        // Position 0 is now the pinned message, so deleting it is expected to take the whole bar
        // away.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        Screens.waitFor { !pinBar.isShown }
    }

    /** A message pinned as the chat is left at once (back) is pinned: the pin was cancelled with the chat while the database was busy. */
    @Test
    fun aMessagePinnedAsTheChatIsLeftIsPinned() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000095")
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking { db.userDao().insertUsers(User(alice.userId, "7095", "ME", "", "Alice", null, null, false, null, null, null, null, null, null, null)) }
            db.messageDao().insert(Message(messageId, conversationId, userId, "PLAIN_TEXT", "pin me", null, null, null, null, null, null, null, null, null, null, null, null,
                "DELIVERED", "2026-01-02T00:00:00Z", null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        // Built with an activity controller, so the test can destroy the chat itself right after
        // pinning.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, conversationId, userId)).setup()
        val fragment = chat.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.layOutUntilFirstRow(fragment.binding.recyclerView)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        Screens.waitFor { fragment.actionMode!!.menu.findItem(R.id.action_pin).title == app.getString(R.string.action_pin) }
        // Room's query threads busy: the pin's read of the account's user waits.
        val busy = CountDownLatch(1)
        // Four tasks each take an IO thread and block on busy. The held latch reaches zero only
        // once all four are running.
        val held = CountDownLatch(4)
        repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { held.countDown(); busy.await() } }
        held.await()
        // The pin is chosen while the threads are held, and the activity is destroyed before they
        // are released. The pin's pending database read therefore outlives the chat.
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_pin, 0)
        chat.pause().stop().destroy()
        busy.countDown()

        // Polls the pin table on a fresh executor until the row shows up.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<PinMessageEntity?> { runBlocking { db.pinMessageDao().findPinMessage(messageId) } }.get() != null }
    }

    /** The bar's close collapses it to the pin button until another pin comes: its text shows again. */
    @Test
    fun anotherPinShowsTheClosedBarsTextAgain() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000093")
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        // Two messages a second apart: the first is pinned while seeding and the second through
        // the screen.
        val messages = listOf("first", "second").mapIndexed { i, text ->
            Message(UUID.randomUUID().toString(), conversationId, userId, "PLAIN_TEXT", text,
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:0${i}Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null)
        }
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                db.userDao().insertUsers(User(alice.userId, "7093", "ME", "", "Alice", null, null, false, null, null, null, null, null, null, null))
                db.userDao().insertUsers(User(userId, "7094", "FRIEND", "", "Dave", null, null, false, null, null, null, null, null, null, null))
            }
            messages.forEach { db.messageDao().insert(it) }
            db.pinMessageDao().insert(arrayOf(PinMessageEntity(messages[0].id, conversationId, "2026-01-02T00:01:00Z")))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val pinBar = fragment.binding.pinMessageLayout
        Screens.waitFor { pinBar.contentView.text.contains("first") }
        // Collapsing the bar before the second pin is what the later content check depends on.
        pinBar.closeView.performClick()

        val list = fragment.binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        // Finds the second message's adapter position by its id rather than assuming a position.
        list.findViewHolderForAdapterPosition(fragment.messageAdapter.items.indexOfFirst { it.id == messages[1].id })!!.itemView.performLongClick()
        fragment.actionMode!!.menu.performIdentifierAction(R.id.action_pin, 0)
        Screens.waitFor { pinBar.contentView.text.contains("second") }
        // The content being visible again shows that the new pin reopened the collapsed bar.
        assertTrue(pinBar.binding.pinContent.isShown)
    }

    /** A pinned photo shows in the bar by its kind (the photo's label), not by its content. */
    @Test
    fun aPinnedPhotoShowsByItsKind() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, userId, messageId) = List(3) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking { db.userDao().insertUsers(User(userId, "7095", "FRIEND", "", "Carol", null, null, false, null, null, null, null, null, null, null)) }
            // An image message with null content, so the bar can only show a label for its kind.
            db.messageDao().insert(Message(messageId, conversationId, userId, "PLAIN_IMAGE", null,
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
            db.pinMessageDao().insert(arrayOf(PinMessageEntity(messageId, conversationId, "2026-01-02T00:01:00Z")))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val pinBar = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.pinMessageLayout
        Screens.waitFor { pinBar.isShown && pinBar.contentView.text.isNotEmpty() }
        // Uses the same formatted resource as a text pin, but its content argument is a string
        // resource instead of the message text.
        assertEquals(app.getString(0x7f140615, "Carol", app.getText(0x7f1404fc)), pinBar.contentView.text.toString())
    }
}
