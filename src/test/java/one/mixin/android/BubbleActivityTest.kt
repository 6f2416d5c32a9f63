/*
 * Two Robolectric tests open BubbleActivity through Screens.open and look for the
 * ConversationFragment it adds under the tag "ConversationFragment". The first stores the
 * recipient and waits for the chat's title. The second passes an unstored recipient, traps the
 * main thread's uncaught exceptions, and expects no fragment.
 */
package one.mixin.android

import android.content.Intent
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.BubbleActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bubble's conversation screen: it finds the recipient named in its intent and shows the chat with them. */
@RunWith(RobolectricTestRunner::class)
class BubbleActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aBubbleShowsTheChatWithItsRecipient() {
        val (friend, conversationId) = List(2) { UUID.randomUUID().toString() }
        // Stored on another thread and awaited, so the recipient exists before the activity opens.
        Executors.newSingleThreadExecutor().submit {
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7003", "FRIEND", "", "Bea", null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        val intent = Intent(app, BubbleActivity::class.java)
            .putExtra(ConversationFragment.CONVERSATION_ID, conversationId)
            .putExtra(ConversationFragment.RECIPIENT_ID, friend)
        val activity = Screens.open(intent) as BubbleActivity
        var fragment: ConversationFragment? = null
        // The fragment is looked up again on each poll, since it may be added later, and its
        // binding is read only once its view exists.
        Screens.waitFor { fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment?; fragment?.takeIf { it.view != null }?.binding?.actionBar?.titleTv?.text?.toString() == "Bea" }
        assertEquals("Bea", fragment!!.binding.actionBar.titleTv.text.toString())
        assertEquals(friend, (fragment!!.requireArguments().getParcelable<User>(ConversationFragment.RECIPIENT))?.userId)
    }

    /** A bubble whose recipient is not stored shows no chat, and the app goes on: the missing recipient was thrown (a crash), not logged. */
    @Test
    fun aBubbleWhoseRecipientIsNotStoredShowsNoChat() {
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Throwables reaching the main thread are collected instead of ending the test; the
        // finally restores the old handler for later tests.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val intent = Intent(app, BubbleActivity::class.java).putExtra(ConversationFragment.RECIPIENT_ID, UUID.randomUUID().toString())
            val activity = Screens.open(intent) as BubbleActivity
            // True once every coroutine launched in the activity's lifecycleScope has finished, so
            // the lookup below sees the final outcome.
            Screens.waitFor { activity.lifecycleScope.coroutineContext[Job]!!.children.none() }
            assertNull(activity.supportFragmentManager.findFragmentByTag("ConversationFragment"))
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // Checked after the handler is restored; any trapped crash fails here.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
