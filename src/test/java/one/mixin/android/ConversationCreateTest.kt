/*
 * A Robolectric test signs two accounts into the test backend, opens a chat for the app's account
 * with only the other user's id, and sends a text. It checks that this first message creates the
 * conversation: the recipient's socket gets the message with the expected conversation id, and the
 * local database holds the conversation and its members. listen opens the recipient's socket
 * before anything is sent and counts a latch down on the first matching message. onDb and members
 * read the database off the main thread.
 */
package one.mixin.android

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatWebSocket
import unnamed.ConversationFactory

/**
 * Conversations are created on first use: a chat opened with only a recipient (its title bar then
 * shows the search). A new group: GroupCreateTest, GroupIconTest.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationCreateTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A socket of [session]'s account that hands the first pushed message of [category] to the latch. */
    private fun listen(session: one.mixin.android.api.SessionKey, category: String, got: Array<BlazeMessage?>, latch: CountDownLatch): ChatWebSocket {
        // The authorization is the session's token for a GET of "/" with an empty body, prefixed
        // with "Bearer ".
        val socket = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + session.token("GET", "/", "") })
        // The got[0] == null check keeps only the first message of the category and counts the
        // latch down once; later messages of that category are ignored.
        socket.onReceive = { if (it.data?.asJsonObject?.get("category")?.asString == category && got[0] == null) { got[0] = it; latch.countDown() } }
        socket.connect()
        // Waits for the connection, so a message pushed before the socket listens cannot be
        // missed.
        Screens.waitFor { socket.connected }
        return socket
    }

    private fun <T> onDb(block: (MixinDatabase) -> T): T = Executors.newSingleThreadExecutor().submit<T> { block(MixinDatabase.getDatabase(app)) }.get()

    /**
     * Maps each participant's user id to their role; if a user id were listed twice, its last role
     * would be kept.
     */
    private fun members(conversationId: String) = onDb { it.participantDao().getParticipants(conversationId) }.associate { it.userId to it.role }

    @Test
    fun theFirstMessageToARecipientCreatesTheirConversation() {
        val alice = BackendTest.signInAndStore(app, "+10000000050")
        val bob = BackendTest.signIn("+10000000051")
        val got = arrayOfNulls<BlazeMessage>(1)
        val received = CountDownLatch(1)
        val bobSocket = listen(bob, "PLAIN_TEXT", got, received)

        // Bob's user row gives the chat's title bar its name before any conversation exists.
        onDb { runBlocking { it.userDao().insertUsers(User(bob.userId, "7051", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) } }
        // The intent carries no conversation id, only Bob's user id.
        val activity = Screens.open(ConversationActivity.createIntent(app, null, bob.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val searchButton = fragment.binding.actionBar.rightIv
        Screens.waitFor { fragment.binding.actionBar.titleTv.text.toString() == "Bob" }
        // With no conversation stored yet, the title bar's search button is hidden.
        assertEquals(View.GONE, searchButton.visibility)
        fragment.binding.chatControl.chatEt.setText("hi bob")
        fragment.binding.chatControl.chatSendIb.performClick()

        // await returns false after 15 seconds without the message, which fails the assertion.
        assertTrue(received.await(15, TimeUnit.SECONDS))
        // The stored conversation brings the title bar's search button.
        Screens.waitFor { searchButton.visibility == View.VISIBLE }
        // The id is derived from the two user ids, so the test computes the expected conversation
        // id on its own.
        val conversationId = ConversationFactory.generateId(alice.userId, bob.userId)
        assertEquals(conversationId, got[0]!!.data!!.asJsonObject["conversation_id"].asString)
        val stored = onDb { it.conversationDao().getConversation(conversationId) }!!
        // The stored conversation is of category CONTACT, owned by Bob, with status 2.
        assertEquals(listOf("CONTACT", bob.userId, 2), listOf(stored.category, stored.ownerId, stored.status))
        // Alice is stored as OWNER and Bob with an empty role.
        assertEquals(mapOf(alice.userId to "OWNER", bob.userId to ""), members(conversationId))
        bobSocket.disconnect()
    }
}
