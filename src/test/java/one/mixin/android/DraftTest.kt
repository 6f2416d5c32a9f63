/*
 * Signs one account in and stores it, signs a second in only for its user id, and opens a chat
 * with it under a fresh conversation id. The first activity sends a message so that the
 * conversation is stored. It then leaves new text in the field and is torn down, and the stored
 * draft must then equal that text. A second activity built from the same intent must show the
 * draft in its field. After a send and a pause, the stored draft must be empty.
 */
package one.mixin.android

import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A text left typed in a chat's input bar is kept as the conversation's draft and is there again when the chat is opened next. */
@RunWith(RobolectricTestRunner::class)
class DraftTest : BackendPerTest() {
    @Test
    fun aTextLeftInTheInputBarIsThereWhenTheChatIsOpenedAgain() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000960")
        val bobSession = BackendTest.signIn("+10000000961")
        Screens.online(app)
        val conversationId = UUID.randomUUID().toString()
        val intent = ConversationActivity.createIntent(app, conversationId, bobSession.userId)
        val dao = MixinDatabase.getDatabase(app).conversationDao()
        // Reads the stored draft for the conversation. Each call submits the suspend DAO call to a
        // new single-thread executor and blocks on get(), so the database read runs off the test's
        // main looper thread.
        val draft = { Executors.newSingleThreadExecutor().submit<String?> { runBlocking { dao.getDraft(conversationId) } }.get() }

        val first = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        val chat = (first.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.chatControl
        chat.chatEt.setText("hello bob")
        chat.chatSendIb.performClick()
        // The conversation row exists only once the first send has stored it. Waiting for it means
        // the draft typed next belongs to a stored conversation.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Boolean> { dao.getConversation(conversationId) != null }.get() }
        chat.chatEt.setText("see you at")
        // Pausing, stopping and destroying the activity is what leaves the chat, and the draft is
        // read only after this teardown.
        first.pause().stop().destroy()
        Screens.waitFor { draft() == "see you at" }

        val second = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        // Runs the queued main-looper work so the fragment has been added before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper()
        val fragment = second.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.binding.chatControl.chatEt.text.toString() == "see you at" }
        // Sent, the field is empty, and so is the draft once the chat is left.
        fragment.binding.chatControl.chatSendIb.performClick()
        second.pause()
        // Only pause is driven on the second activity, so the empty draft has to be written by the
        // time the chat is paused, not on destroy.
        Screens.waitFor { draft() == "" }
        assertEquals("", fragment.binding.chatControl.chatEt.text.toString())
    }
}
