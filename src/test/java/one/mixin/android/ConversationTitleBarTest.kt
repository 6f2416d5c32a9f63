/*
 * Opens ConversationActivity for a 1:1 chat with a user stored directly in MixinDatabase, waits
 * for the action bar title to show that user's name, and then acts on the bar. openChat is the
 * shared first step: it opens the screen, finds the fragment by its tag and returns both once the
 * title matches. Database writes run on a single-thread executor and are awaited with get(), so
 * each one is done before the screen opens or the title is checked.
 */
package one.mixin.android

import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User
import one.mixin.android.webrtc.VoiceCallService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversation screen's title bar: a 1:1's call button dials the user, its title follows the user (a group's title opening its members page: GroupMembersTest). */
@RunWith(RobolectricTestRunner::class)
class ConversationTitleBarTest {
    /**
     * A getter, so each read asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The title is filled in after the screen opens, so the helper waits for it before asserting
     * it; recipientId is passed to createIntent as given.
     */
    private fun openChat(conversationId: String, recipientId: String?, title: String): Pair<AppCompatActivity, ConversationFragment> {
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, recipientId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.binding.actionBar.titleTv.text.toString() == title }
        assertEquals(title, fragment.binding.actionBar.titleTv.text.toString())
        return activity to fragment
    }

    @Test
    fun aOneToOneChatsCallButtonDialsTheUser() {
        // Two random ids, destructured into the friend's user id and the conversation id.
        val (friend, conversationId) = List(2) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            // Stored with full name "Ann", the title the chat must show once it opens.
            runBlocking { MixinDatabase.getDatabase(app).userDao().insertUsers(User(friend, "7002", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
        }.get()
        val (_, fragment) = openChat(conversationId, friend, "Ann")

        // Clears services started so far, so the search below only sees what the click starts.
        shadowOf(app).clearStartedServices()
        fragment.binding.actionBar.rightIb.performClick()
        // Takes started services in order until one targets VoiceCallService, skipping others; if
        // none is found, first() throws and the test fails.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == VoiceCallService::class.java.name }
        assertEquals(VoiceCallService.ACTION_OUTGOING_CALL, started.action)
        assertEquals(conversationId, started.getStringExtra(VoiceCallService.EXTRA_CONVERSATION_ID))
        assertEquals(friend, started.getStringExtra(VoiceCallService.EXTRA_USER_ID))
    }

    /** A name a refresh stores for the user while the 1:1 chat is open shows in its title (the title kept the name read on opening). */
    @Test
    fun aOneToOneChatsTitleFollowsTheUsersStoredName() {
        val (friend, conversationId) = List(2) { UUID.randomUUID().toString() }
        val ann = User(friend, "7003", "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)
        val dao = MixinDatabase.getDatabase(app).userDao()
        Executors.newSingleThreadExecutor().submit { runBlocking { dao.insertUsers(ann) } }.get()
        val (_, fragment) = openChat(conversationId, friend, "Ann")

        // Stored as the user and contacts refreshes store a fetched user.
        Executors.newSingleThreadExecutor().submit { dao.saveUser(ann.copy(fullName = "Ann Lee")) }.get()

        // The title has to pick up the new name while the chat stays open; otherwise waitFor times
        // out.
        Screens.waitFor { fragment.binding.actionBar.titleTv.text.toString() == "Ann Lee" }
    }
}
