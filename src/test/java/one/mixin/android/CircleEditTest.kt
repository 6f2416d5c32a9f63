/*
 * Robolectric tests drive MainActivity's circles page against the test backend: they seed rows
 * straight into the app's Room database, act on the screen, then read circle membership and order
 * back from the database. Most tests click home's title to show the circles list, long-press a
 * circle row to start editing, and then tap, drag or press back. checkAChat is the shared path for
 * the edit-page tests. It seeds a friend, a contact chat and a circle, opens that circle's edit
 * page, checks the chat and then runs the caller's save step. A row's adapter position is always
 * taken as the circle's index in adapter.circles plus one.
 */
package one.mixin.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.CircleCallbacks
import unnamed.CircleDragCallback
import unnamed.ConversationCircleEditFragment
import unnamed.ConversationCircleFragment
import unnamed.ConversationListFragment
import unnamed.ConversationSource

/** Editing a circle from the circles page (long press, then a tap on it): a chat checked and saved (also after a rotation) joins the circle; circles dragged into a new order keep it over a count change and over a rotation (the edit goes on). */
@RunWith(RobolectricTestRunner::class)
class CircleEditTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the block on a new single-thread executor and blocks on get(), so database work stays
     * off the test's main thread, where Room rejects queries unless allowed; an exception from the
     * block comes back wrapped in an ExecutionException.
     */
    private fun <T> onDb(block: (MixinDatabase) -> T): T = Executors.newSingleThreadExecutor().submit<T> { block(MixinDatabase.getDatabase(app)) }.get()

    /** Signs in, opens the edit page of a new circle from home and checks a chat on it, then runs [save] (home's controller, the edit page, the chat); returns the circle and the chat. */
    private fun checkAChat(save: (ActivityController<MainActivity>, ConversationCircleEditFragment, String) -> Unit): Pair<String, String> {
        // Alice is signed in and stored as the app's account, while Bob is only signed in, so the
        // app knows Bob only through the user row inserted below.
        val alice = BackendTest.signInAndStore(app, "+10000000560")
        val bob = BackendTest.signIn("+10000000561")
        // Both ids are random, so this run's circle and chat cannot collide with rows left by
        // other tests in the same database.
        val (circleId, chat) = List(2) { UUID.randomUUID().toString() }
        StubStartup.putCircle(alice.userId, circleId, "Hikers")
        onDb { db ->
            runBlocking { db.userDao().insertUsers(User(bob.userId, "7561", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(chat, bob.userId, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // INSERT OR REPLACE overwrites any circle row already stored under this id instead of
            // failing on the key.
            db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(circleId, "Hikers", "2026-01-01T00:00:00Z"))
        }

        // setup() moves the activity through create, start and resume, so home's fragments exist
        // when they are looked up below.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val home = controller.get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        // Clicking the title opens the circles page, whose list lives in the conversation list's
        // child fragment manager.
        list.requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        val rows = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).requireView() as RecyclerView
        val adapter = rows.adapter as CircleCallbacks
        // The circles load asynchronously, so the position below is only computed after the new
        // circle has arrived in the adapter.
        Screens.waitFor { adapter.circles.any { it.circleId == circleId } }
        val position = 1 + adapter.circles.indexOfFirst { it.circleId == circleId }
        // RecyclerView returns null from findViewHolderForAdapterPosition for rows that are not
        // laid out, and the !! below would then throw; the same layout pass follows the long
        // press, because the long press rebinds the rows.
        Screens.layOut(rows)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        Screens.layOut(rows)
        // A second quick tap on the circle opens no second edit page.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Two clicks in a row with no pending transactions run in between; the count below must
        // still come out at exactly one edit page.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        home.supportFragmentManager.executePendingTransactions()
        assertEquals(1, home.supportFragmentManager.fragments.count { it is ConversationCircleEditFragment })

        val edit = home.supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment") as ConversationCircleEditFragment
        // The edit page fills its check boxes asynchronously, keyed by conversation, so the chat's
        // box is only looked up after it appears.
        Screens.waitFor { edit.boxes.keys.any { it.conversationId == chat } }
        edit.boxes.entries.first { it.key.conversationId == chat }.value.isChecked = true
        save(controller, edit, chat)
        return circleId to chat
    }

    /** A tap on the circles page's blank part, below its rows, opens none of the chats the page hides. */
    @Test
    fun aTapOnTheCirclesPagesBlankPartOpensNoChatUnderIt() {
        BackendTest.signInAndStore(app, "+10000000563")
        // Six chats with one random user give the home list enough rows to sit under the circles
        // page.
        val (bob, ids) = UUID.randomUUID().toString() to List(6) { UUID.randomUUID().toString() }
        onDb { db ->
            runBlocking { db.userDao().insertUsers(User(bob, "7563", "FRIEND", "", "Bob", null, null, false, null, null, null, null, null, null, null)) }
            ids.forEach { db.conversationDao().updateConversation(ConversationSource(it, bob, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null)) }
        }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        // All six chats are first seen in home's list, so a tap that leaked through the panel
        // would have a chat row to hit.
        Screens.waitFor { list.adapter.items.count { it.conversationId in ids } == 6 }
        list.requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        val panel = list.requireView().requireViewById<View>(R.id.circles_container)
        // Runs the main-thread work queued by the title click before the tap, so the panel is
        // settled first.
        ShadowLooper.idleMainLooper()

        // The tap is centred and 10 pixels above the panel's bottom edge: for a panel 800 wide and
        // 1200 high it lands at (400, 1190).
        Screens.tapInWindow(home, panel, panel.width / 2f, panel.height - 10f)

        // No activity started by the tap, so no chat was opened.
        assertNull(org.robolectric.Shadows.shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aChatCheckedOnTheCircleEditPageJoinsTheCircle() {
        val (circleId, chat) = checkAChat { controller, _, chat ->
            // Rotated before saving, the page keeps the check.
            controller.recreate()
            // recreate() replaces the activity and its fragments, so the restored edit page is
            // looked up again from the new activity.
            val again = controller.get().supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment") as ConversationCircleEditFragment
            Screens.waitFor { again.boxes.keys.any { it.conversationId == chat } }
            // The request log is cleared just before saving, so the count checked afterwards holds
            // only this save's requests.
            StubServer.requests.clear()
            again.saveButton.performClick()
            again.saveButton.performClick()
        }
        Screens.waitFor { onDb { it.circleConversationDao().findConversationIds(circleId) } == listOf(chat) }
        // The second quick tap sends the save no second time.
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST circles/$circleId/conversations" })
        // The membership is checked again after the wait, so a late second save that changed it
        // would also fail here.
        assertEquals(listOf(chat), onDb { it.circleConversationDao().findConversationIds(circleId) })
    }

    /** A chat of the circle unchecked on its edit page and saved leaves the circle. */
    @Test
    fun aChatUncheckedOnTheCircleEditPageLeavesTheCircle() {
        // lateinit lets the save lambda hand out home's controller, which checkAChat keeps to
        // itself.
        lateinit var home: ActivityController<MainActivity>
        val (circleId, chat) = checkAChat { controller, edit, _ ->
            home = controller
            edit.saveButton.performClick()
        }
        Screens.waitFor { onDb { it.circleConversationDao().findConversationIds(circleId) } == listOf(chat) }
        val activity = home.get()
        // The edit page is expected to close by itself after the save, before the circles page is
        // used again.
        Screens.waitFor { activity.supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment") == null }
        val list = activity.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        val rows = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).requireView() as RecyclerView
        // The position is recomputed from the adapter shown now.
        val position = 1 + (rows.adapter as CircleCallbacks).circles.indexOfFirst { it.circleId == circleId }
        Screens.layOut(rows)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        Screens.layOut(rows)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val edit = activity.supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment") as ConversationCircleEditFragment
        Screens.waitFor { edit.boxes.keys.any { it.conversationId == chat } }
        val box = edit.boxes.entries.first { it.key.conversationId == chat }.value
        // The reopened page shows the stored membership: the chat saved before starts out checked.
        assertEquals(true, box.isChecked)
        box.isChecked = false
        edit.saveButton.performClick()
        Screens.waitFor { onDb { it.circleConversationDao().findConversationIds(circleId) }.isEmpty() }
    }

    /** Saved as the app goes to the background: the chat joins the circle and the page goes once the app is back. */
    @Test
    fun aCircleSavedInTheBackgroundClosesItsPageWhenTheAppIsBack() {
        lateinit var home: ActivityController<MainActivity>
        val (circleId, chat) = checkAChat { controller, edit, _ ->
            home = controller
            // While this latch is set the stub server holds the save's request, so the activity
            // below is stopped with the save still in flight.
            StubServer.held = CountDownLatch(1)
            try {
                edit.saveButton.performClick()
                // saveInstanceState marks the fragment state as saved, after which a plain
                // fragment commit throws IllegalStateException; the page is only expected to close
                // after the restart below.
                controller.pause().stop().saveInstanceState(Bundle())
            } finally {
                // Released and cleared in finally, so the server is let go even when the block
                // throws.
                StubServer.held!!.countDown()
                StubServer.held = null
            }
        }
        Screens.waitFor { onDb { it.circleConversationDao().findConversationIds(circleId) } == listOf(chat) }
        // Runs the main-thread work queued by the save before home is brought back.
        ShadowLooper.idleMainLooper()
        home.restart().resume()
        // The save's last step reaches the main thread after its rows are stored: wait for it.
        Screens.waitFor { home.get().supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment") == null }
    }

    /** Left (the title's back arrow) while its save is sent: the page goes, and the chat the service put in the circle is stored in it too. */
    @Test
    fun aCircleLeftWhileItsSaveIsSentStillStoresIt() {
        val (circleId, chat) = checkAChat { controller, edit, _ ->
            StubServer.held = CountDownLatch(1)
            try {
                edit.saveButton.performClick()
                // The back arrow is tapped while the save's request is still held.
                Screens.tapBack(edit.requireView())
                ShadowLooper.idleMainLooper()
                // The page is already gone while the save is still blocked on the server.
                assertNull(controller.get().supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment"))
            } finally {
                StubServer.held!!.countDown()
                StubServer.held = null
            }
        }
        // Once released, the save still stores the membership, though its page no longer exists.
        Screens.waitFor { onDb { it.circleConversationDao().findConversationIds(circleId) } == listOf(chat) }
    }

    /** Circles dragged into a new order keep it when a count changes meanwhile (a chat of one gets unseen messages), and done stores it. */
    @Test
    fun circlesReorderedKeepTheirOrderOverACountChange() {
        val alice = BackendTest.signInAndStore(app, "+10000000562")
        val (a, b, chat) = List(3) { UUID.randomUUID().toString() }
        onDb { db ->
            db.conversationDao().updateConversation(ConversationSource(chat, alice.userId, "GROUP", "Trail", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // Each circle's ordered_at ends in its index as seconds, so a sorts before b at the
            // start.
            listOf(a, b).forEachIndexed { i, id ->
                db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at, ordered_at) VALUES (?, ?, ?, ?)", arrayOf(id, "C$i", "2026-01-01T00:00:00Z", "2026-01-01T00:00:0${i}Z"))
            }
            // The chat belongs to circle a, so the count change below touches a row that has just
            // been dragged.
            db.openHelper.writableDatabase.execSQL("INSERT INTO circle_conversations(conversation_id, circle_id, created_at) VALUES (?, ?, ?)", arrayOf(chat, a, "2026-01-01T00:00:00Z"))
        }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        val rows = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).requireView() as RecyclerView
        val adapter = rows.adapter as CircleCallbacks
        // Other tests' circles may be listed too.
        fun order() = adapter.circles.map { it.circleId }.filter { it == a || it == b }
        fun row(id: String) = rows.findViewHolderForAdapterPosition(1 + adapter.circles.indexOfFirst { it.circleId == id })!!
        Screens.waitFor { order() == listOf(a, b) }
        Screens.layOut(rows)
        row(a).itemView.performLongClick()
        Screens.layOut(rows)
        // onMove is called directly on the drag callback, moving a onto b's place without a touch
        // gesture.
        CircleDragCallback(adapter).onMove(rows, row(a), row(b))
        // The list shown after the drag is kept to spot, by identity, when the adapter gets a new
        // list.
        val shown = adapter.circles
        onDb { db ->
            db.openHelper.writableDatabase.execSQL("UPDATE conversations SET unseen_message_count = 2 WHERE conversation_id = ?", arrayOf(chat))
            db.invalidationTracker.refreshVersionsAsync()
        }
        // A new list instance shows that the count change has reached the adapter; only then is
        // the order checked.
        Screens.waitFor { adapter.circles !== shown }
        assertEquals(listOf(b, a), order())
        list.requireView().requireViewById<View>(R.id.done_tv).performClick()
        // Reads the two circles sorted by ordered_at, pulling each row's id until moveToNext
        // returns false; use closes the cursor even when reading fails.
        Screens.waitFor { onDb { db -> db.openHelper.readableDatabase.query("SELECT circle_id FROM circles WHERE circle_id IN (?, ?) ORDER BY ordered_at", arrayOf(a, b)).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } } == listOf(b, a) }
    }

    /** Circles dragged into a new order before a rotation are still being edited in that order after it, and done stores it. */
    @Test
    fun circlesReorderedBeforeARotationKeepTheirOrderAndTheEdit() {
        BackendTest.signInAndStore(app, "+10000000564")
        val (a, b) = List(2) { UUID.randomUUID().toString() }
        onDb { db ->
            listOf(a, b).forEachIndexed { i, id ->
                db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at, ordered_at) VALUES (?, ?, ?, ?)", arrayOf(id, "C$i", "2026-01-01T00:00:00Z", "2026-01-01T00:00:0${i}Z"))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // These helpers look everything up again on each call, because recreate() replaces the
        // activity, its fragments and the adapter.
        fun list() = controller.get().supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        fun rows() = (list().childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).requireView() as RecyclerView
        fun adapter() = rows().adapter as CircleCallbacks
        // Other tests' circles may be listed too.
        fun order() = adapter().circles.map { it.circleId }.filter { it == a || it == b }
        fun row(id: String) = rows().findViewHolderForAdapterPosition(1 + adapter().circles.indexOfFirst { it.circleId == id })!!
        list().requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        Screens.waitFor { order() == listOf(a, b) }
        Screens.layOut(rows())
        row(a).itemView.performLongClick()
        Screens.layOut(rows())
        // The drag is made before the rotation and never finished with done.
        CircleDragCallback(adapter()).onMove(rows(), row(a), row(b))

        controller.recreate()

        // The new adapter loads its circles again, so the order is read only once both are listed.
        Screens.waitFor { order().size == 2 }
        assertEquals(listOf(b, a), order())
        // The restored adapter is still in edit mode, not only in the new order.
        assertTrue(adapter().editing)
        // Home's bar offers done, as while editing before.
        assertEquals(1, list().searchAction!!.displayedChild)
        list().requireView().requireViewById<View>(R.id.done_tv).performClick()
        Screens.waitFor { onDb { db -> db.openHelper.readableDatabase.query("SELECT circle_id FROM circles WHERE circle_id IN (?, ?) ORDER BY ordered_at", arrayOf(a, b)).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } } == listOf(b, a) }
    }

    /** Back while the circles are edited ends the edit (the page's onBackPressed hook); home stays. */
    @Test
    fun backEndsTheCirclesEdit() {
        BackendTest.signInAndStore(app, "+10000000563")
        val id = UUID.randomUUID().toString()
        // One circle is enough to have a row to long-press.
        onDb { it.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at, ordered_at) VALUES (?, ?, ?, ?)", arrayOf(id, "C", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z")) }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        val rows = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).requireView() as RecyclerView
        val adapter = rows.adapter as CircleCallbacks
        Screens.waitFor { adapter.circles.any { it.circleId == id } }
        Screens.layOut(rows)
        // No layout pass follows the long press, because back is pressed without touching the rows
        // again.
        rows.findViewHolderForAdapterPosition(1 + adapter.circles.indexOfFirst { it.circleId == id })!!.itemView.performLongClick()
        // Back goes through the activity's OnBackPressedDispatcher, the same path as the system
        // back key.
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(adapter.editing)
        // Home is not finishing, so this back press only ended the edit.
        assertFalse(home.isFinishing)
    }
}
