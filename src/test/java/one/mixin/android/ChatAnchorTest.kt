package one.mixin.android

import android.os.Bundle
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConversationSource

/** A chat opened at a message stays there when its list is read again for a change that adds none of its messages (a deletion too), and over a rotation; a new message of it takes the list to its end, as a rotation before its first read opens it as a new screen does. */
@RunWith(RobolectricTestRunner::class)
class ChatAnchorTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun onDb(block: suspend (MixinDatabase) -> Unit) = Executors.newSingleThreadExecutor().submit { runBlocking { block(MixinDatabase.getDatabase(app)) } }.get()

    /** A stored chat with Bob of 100 texts. */
    private fun storedChat(): List<Message> {
        val (conversationId, userId) = List(2) { UUID.randomUUID().toString() }
        val messages = List(100) {
            Message(UUID.randomUUID().toString(), conversationId, userId, "PLAIN_TEXT", "text $it",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-03T00:%02d:%02dZ".format(it / 60, it % 60),
                null, null, null, null, null, null, null, null, null, null, null, null, null)
        }
        onDb { db ->
            db.userDao().insertUsers(User(userId, "7000", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null))
            db.conversationDao().updateConversation(ConversationSource(conversationId, userId, "CONTACT", null,
                null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            messages.forEach { db.messageDao().insert(it) }
        }
        return messages
    }

    @Test
    fun aChatOpenedAtAMessageKeepsItsPlaceWhenAStatusChangesAndWhenRotated() {
        val messages = storedChat()
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId, messages[40].id)).setup()
        val chat = controller.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 100 }
        Screens.layOut(chat.binding.recyclerView)
        val place = chat.linearLayoutManager.findFirstVisibleItemPosition()
        assertTrue(place in 30..40)

        // A message's status changes (its read receipt): the list is read again, and stays at the message.
        onDb { it.messageDao().updateMessageStatus("READ", messages[0].id) }
        Screens.waitFor { chat.messageAdapter.items[0].status == "READ" }
        Screens.layOut(chat.binding.recyclerView)
        assertEquals(place, chat.linearLayoutManager.findFirstVisibleItemPosition())

        // Rotated, the list comes back at the place it showed.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { again.messageAdapter.itemCount == 100 }
        Screens.layOut(again.binding.recyclerView)
        assertEquals(place, again.linearLayoutManager.findFirstVisibleItemPosition())
    }

    @Test
    fun aChatRotatedBeforeItsFirstReadStillGoesToItsEndForANewMessage() {
        val messages = storedChat()
        // Its state saved before its list was read (created, not yet shown), the screen is made again from it.
        val intent = ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId, messages[40].id)
        val state = Bundle().also { Robolectric.buildActivity(ConversationActivity::class.java, intent).create().saveInstanceState(it) }
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup(state)
        val chat = controller.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 100 }

        onDb { it.messageDao().insert(messages[0].copy(id = UUID.randomUUID().toString(), createdAt = "2026-01-04T00:00:00Z")) }
        Screens.waitFor { chat.messageAdapter.itemCount == 101 }
        Screens.layOut(chat.binding.recyclerView)
        assertEquals(100, chat.linearLayoutManager.findLastVisibleItemPosition())
    }

    @Test
    fun aChatRotatedBeforeItsFirstReadWithNoMessageToOpenAtOpensAtItsEnd() {
        val messages = storedChat()
        val intent = ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId)
        val state = Bundle().also { Robolectric.buildActivity(ConversationActivity::class.java, intent).create().saveInstanceState(it) }
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup(state).get()
            .supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 100 }
        Screens.layOut(chat.binding.recyclerView)
        assertEquals(99, chat.linearLayoutManager.findLastVisibleItemPosition())
    }

    @Test
    fun aChatScrolledUpStaysWhenItsLastMessageIsDeleted() {
        val messages = storedChat()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId)).setup().get()
            .supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 100 }
        val list = chat.binding.recyclerView
        Screens.layOut(list)
        // The last message is picked, the list scrolled up, and the picked message deleted.
        list.findViewHolderForAdapterPosition(99)!!.itemView.performLongClick()
        chat.linearLayoutManager.scrollToPositionWithOffset(10, 0)
        Screens.layOut(list)
        chat.actionMode!!.menu.performIdentifierAction(R.id.action_delete, 0)
        Screens.waitFor { chat.messageAdapter.itemCount == 99 }
        Screens.layOut(list)
        assertEquals(10, chat.linearLayoutManager.findFirstVisibleItemPosition())
    }
    /** A chat at its end whose list gets shorter (the keyboard opening, a rotation to landscape) still shows its last message. */
    @Test
    fun aChatAtItsEndKeepsItsLastMessageInViewWhenItsListGetsShorter() {
        val messages = storedChat()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId)).setup().get()
            .supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 100 }
        val list = chat.binding.recyclerView
        Screens.layOut(list)
        assertEquals(99, chat.linearLayoutManager.findLastCompletelyVisibleItemPosition())
        // The keyboard takes the lower part of the screen: the list is laid out shorter.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(900, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 900)
        assertEquals(99, chat.linearLayoutManager.findLastCompletelyVisibleItemPosition())
    }
    /** A chat at its end stays at its end through a rotation, to a shorter list and back to a taller one. */
    @Test
    fun aChatAtItsEndStaysAtItsEndThroughARotation() {
        // A window taller than the portrait list measured below and lower than the landscape one, so its own layouts make neither list shorter (which keeps a list's end without a rotation).
        RuntimeEnvironment.setQualifiers("w1000dp-h2100dp")
        val messages = storedChat()
        val controller = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId)).setup()
        fun lastInView(width: Int, height: Int): Int {
            val chat = controller.get().supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
            Screens.waitFor { chat.messageAdapter.itemCount == 100 }
            val list = chat.binding.recyclerView
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, width, height)
            return chat.linearLayoutManager.findLastCompletelyVisibleItemPosition()
        }
        assertEquals(99, lastInView(1080, 1920))
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        assertEquals(99, lastInView(1920, 1080))
        RuntimeEnvironment.setQualifiers("+port")
        controller.recreate()
        assertEquals(99, lastInView(1080, 1920))
    }
    /** A new message taller than the list's lower three quarters (a long text) takes the list to its very end: the message's last line in view. */
    @Test
    fun aLongNewMessageTakesTheListToItsEnd() {
        val messages = storedChat()
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, messages[0].conversationId, messages[0].userId)).setup().get()
            .supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { chat.messageAdapter.itemCount == 100 }
        val list = chat.binding.recyclerView
        Screens.layOut(list)
        onDb { it.messageDao().insert(messages[0].copy(id = UUID.randomUUID().toString(), content = List(80) { "line $it" }.joinToString("\n"), createdAt = "2026-01-04T00:00:00Z")) }
        Screens.waitFor { chat.messageAdapter.itemCount == 101 }
        Screens.layOut(list)
        assertEquals(false, list.canScrollVertically(1))
    }
}
