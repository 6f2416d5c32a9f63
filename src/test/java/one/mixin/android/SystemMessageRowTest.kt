/*
 * Stores a group, its admin and an ADD system message about a user not yet stored, then opens the
 * group's conversation screen. The added user is stored only after the first row is laid out, and
 * the test waits until that row's text names both the admin and the added user. Each database
 * write runs on one background executor and is awaited with get(), so it is finished before the
 * next step.
 */
package one.mixin.android

import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConversationSource
import unnamed.SystemMessageViewHolder

/** A group's stored ADD system message shows as a system row naming the added participant, also one stored after it. */
@RunWith(RobolectricTestRunner::class)
class SystemMessageRowTest {
    /** The added user is fetched after the ADD is stored (RefreshUserJob): the open chat's row then names them. */
    @Test
    fun aRowNamesTheParticipantStoredAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        val (groupId, adminId, addedId) = List(3) { UUID.randomUUID().toString() }
        val db = MixinDatabase.getDatabase(app)
        fun user(id: String, name: String) = User(id, "7103", "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null)
        val io = Executors.newSingleThreadExecutor()
        io.submit {
            // The group is created with adminId as its owner; the admin's user record is stored
            // next, so the row can show the admin's name.
            db.conversationDao().updateConversation(ConversationSource(groupId, adminId, "GROUP", "Hikers",
                null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            runBlocking { db.userDao().insertUsers(user(adminId, "Bea Admin")) }
            // The message carries the action "ADD" with addedId after it, and no user record
            // exists yet for addedId.
            db.messageDao().insert(Message(UUID.randomUUID().toString(), groupId, adminId, "SYSTEM_CONVERSATION", null,
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                "ADD", addedId, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, groupId)) as AppCompatActivity
        val list = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.recyclerView
        // The row is bound once here, while the added user is still unknown.
        Screens.layOutUntilFirstRow(list)
        // Storing the added user now means the test passes only if the shown row updates after a
        // later user insert.
        io.submit { runBlocking { db.userDao().insertUsers(user(addedId, "Cy Newcomer")) } }.get()
        val expected = app.getString(R.string.chat_add_group, "Bea Admin", "Cy Newcomer")
        Screens.waitFor {
            // Each check lays the list out again, so a rebind of the row is seen before its text
            // is read.
            Screens.layOut(list)
            (list.findViewHolderForAdapterPosition(0) as SystemMessageViewHolder).binding.messageTv.text.toString() == expected
        }
    }
}
