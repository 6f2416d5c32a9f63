package one.mixin.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.CircleCallbacks
import unnamed.CircleConversation
import unnamed.ConversationCircleFragment
import unnamed.ConversationListFragment
import unnamed.ConversationSource
import unnamed.PreferenceStore

/** Home's chat list bar: a tap on the title opens the circles page; choosing a circle shows its name and lists only its conversations, a second tap closes the page, ending an edit and saving the circles' order; home opened again keeps the chosen circle. */
@RunWith(RobolectricTestRunner::class)
class HomeBarTest {
    @Test
    fun titleOpensCirclesAndChoosingOneShowsItsNameAndOnlyItsConversations() {
        val app = RuntimeEnvironment.getApplication()
        val (me, circleId) = List(2) { UUID.randomUUID().toString() }
        val name = "Circle " + circleId.take(4)
        val friends = List(2) { UUID.randomUUID().toString() }
        val conversations = List(2) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        // Two conversations, the first in the circle.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            for (i in 0..1) {
                runBlocking { db.userDao().insertUsers(User(friends[i], "700$i", "FRIEND", "", "Friend $i", null, null, false, null, null, null, null, null, null, null)) }
                db.conversationDao().updateConversation(ConversationSource(conversations[i], friends[i], "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            }
            db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(circleId, name, "2026-01-01T00:00:00Z"))
            db.circleConversationDao().insertList(listOf(CircleConversation(conversations[0], circleId, friends[0], "2026-01-01T00:00:00Z", null)))
        }.get()

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { list.adapter.items.map { it.conversationId }.containsAll(conversations) }
        val title = list.requireView().requireViewById<TextView>(R.id.title_tv)
        title.performClick()
        val circles = list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment
        val rows = circles.requireView() as RecyclerView
        Screens.waitFor { (rows.adapter as CircleCallbacks).circles.any { it.circleId == circleId } }
        val position = 1 + (rows.adapter as CircleCallbacks).circles.indexOfFirst { it.circleId == circleId }
        assertTrue(position > 0)
        Screens.layOut(rows)
        rows.scrollToPosition(position)
        rows.layout(0, 0, 1080, 1920)
        (rows.findViewHolderForAdapterPosition(position) as CircleCallbacks.CircleHolder).itemView.performClick()
        Screens.waitFor { title.text.toString() == name }
        assertEquals(name, title.text.toString())
        Screens.waitFor { list.adapter.items.map { it.conversationId } == listOf(conversations[0]) }
        assertEquals(listOf(conversations[0]), list.adapter.items.map { it.conversationId })

        // A long press starts editing (the bar shows done); closing the page ends it, so search is back.
        Screens.layOut(rows)
        (rows.findViewHolderForAdapterPosition(position) as CircleCallbacks.CircleHolder).itemView.performLongClick()
        // With the IO threads busy (as under home's start-up jobs) the circles' order is still saved once they free, the page being gone.
        val (started, busy) = CountDownLatch(maxOf(64, Runtime.getRuntime().availableProcessors())) to CountDownLatch(1)
        repeat(started.count.toInt()) { CoroutineScope(Dispatchers.IO).launch { started.countDown(); busy.await() } }
        // An IO thread an earlier test's app still holds leaves one of them waiting (it hung here): they are all busy then too.
        started.await(15, TimeUnit.SECONDS)
        try {
            title.performClick()
            assertNull(list.childFragmentManager.findFragmentByTag("CirclesFragment"))
            assertEquals(0, list.searchAction!!.displayedChild)
        } finally {
            busy.countDown() // the IO threads are shared by every later test
        }
        fun orderedAt() = Executors.newSingleThreadExecutor().submit<String?> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT ordered_at FROM circles WHERE circle_id = ?", arrayOf(circleId)).use { it.moveToFirst(); it.getString(0) }
        }.get()
        Screens.waitFor { orderedAt() != null }

        // The chosen circle is kept: home opened again shows its name and only its conversations.
        home.finish()
        val again = (Screens.open(Intent(app, MainActivity::class.java)) as MainActivity).supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { again.adapter.items.map { it.conversationId } == listOf(conversations[0]) }
        assertEquals(name, again.requireView().requireViewById<TextView>(R.id.title_tv).text.toString())
    }

    /** A circles page open when home is recreated (e.g. rotated) is shown again, and the title's next tap closes it. */
    @Test
    fun circlesOpenWhenHomeIsRecreatedAreShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun list() = controller.get().supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list().requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        controller.recreate()
        assertEquals(View.VISIBLE, list().requireView().requireViewById<View>(R.id.circles_container).visibility)
        list().requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        assertNull(list().childFragmentManager.findFragmentByTag("CirclesFragment"))
    }

    /** In night mode the circles page's rows are readable (they were white on its white page). */
    @Test
    @Config(qualifiers = "+night")
    fun theCirclesPageIsReadableInNightMode() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        val rows = list.childFragmentManager.findFragmentByTag("CirclesFragment")!!.requireView() as RecyclerView
        Screens.layOut(rows)
        assertTrue(Screens.contrast((rows.findViewHolderForAdapterPosition(0) as CircleCallbacks.CircleHolder).nameView) >= 4.5)
    }

    /** A circle's list puts first the chats pinned in the circle (circle_conversations.pin_time), not those pinned on the whole list. */
    @Test
    fun aCirclesListPutsItsPinnedChatsFirst() {
        val app = RuntimeEnvironment.getApplication()
        val (me, circleId) = List(2) { UUID.randomUUID().toString() }
        val friends = List(2) { UUID.randomUUID().toString() }
        val conversations = List(2) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        // The first chat is the older, pinned in the circle; the second pinned on the whole list only.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            for (i in 0..1) {
                runBlocking { db.userDao().insertUsers(User(friends[i], "710$i", "FRIEND", "", "Friend $i", null, null, false, null, null, null, null, null, null, null)) }
                db.conversationDao().updateConversation(ConversationSource(conversations[i], friends[i], "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
                db.conversationDao().updateLastMessage(null, "2026-01-0${i + 2}T00:00:00Z", conversations[i])
            }
            runBlocking { db.conversationDao().updatePinTime(conversations[1], "2026-01-05T00:00:00Z") }
            db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(circleId, "Pins", "2026-01-01T00:00:00Z"))
            db.circleConversationDao().insertList(conversations.mapIndexed { i, id -> CircleConversation(id, circleId, friends[i], "2026-01-01T00:00:00Z", if (i == 0) "2026-01-06T00:00:00Z" else null) })
        }.get()
        PreferenceStore.defaultSharedPreferences(app).edit().putString("circle_id", circleId).putString("circle_name", "Pins").commit()

        val list = (Screens.open(Intent(app, MainActivity::class.java)) as MainActivity).supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { list.adapter.items.size == 2 }
        assertEquals(conversations, list.adapter.items.map { it.conversationId })
    }

    /** A circle counts the chats its list shows: a group the account was removed from (QUIT), with its unread messages, too. */
    @Test
    fun aCircleCountsTheGroupTheAccountLeftAsItsListShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        val (me, owner, circleId, chat, left) = List(5) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(owner, "7200", "FRIEND", "", "Owner", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(chat, owner, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 1, 2, null, null, null, null))
            db.conversationDao().updateConversation(ConversationSource(left, owner, "GROUP", "Left", null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 2, 3, null, null, null, null))
            db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(circleId, "Mixed", "2026-01-01T00:00:00Z"))
            db.circleConversationDao().insertList(listOf(chat, left).map { CircleConversation(it, circleId, null, "2026-01-01T00:00:00Z", null) })
        }.get()
        val list = (Screens.open(Intent(app, MainActivity::class.java)) as MainActivity).supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.toggleCircles()
        val circles = (list.childFragmentManager.findFragmentByTag("CirclesFragment") as ConversationCircleFragment).adapter
        Screens.waitFor { circles.circles.any { it.circleId == circleId } }
        assertEquals(2 to 3, circles.circles.single { it.circleId == circleId }.let { it.count to it.unseenMessageCount })
    }

    /** The chosen circle's row is marked on the circles page (it looked as every other row). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChosenCircleIsMarkedOnTheCirclesPage() {
        val app = RuntimeEnvironment.getApplication()
        val (chosen, other) = List(2) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${UUID.randomUUID()}\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            for (id in listOf(chosen, other)) {
                MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(id, "Same", "2026-01-01T00:00:00Z"))
            }
        }.get()
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        list.requireView().requireViewById<TextView>(R.id.title_tv).performClick()
        val rows = list.childFragmentManager.findFragmentByTag("CirclesFragment")!!.requireView() as RecyclerView
        val adapter = rows.adapter as CircleCallbacks
        Screens.waitFor { adapter.circles.count { it.circleId == chosen || it.circleId == other } == 2 }
        fun row(id: String) = rows.findViewHolderForAdapterPosition(1 + adapter.circles.indexOfFirst { it.circleId == id })!!.itemView
        Screens.layOut(rows)
        row(chosen).performClick()
        Screens.layOut(rows)
        // Both rows read the same; the chosen one's blank middle is drawn otherwise.
        fun look(row: View) = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }.getPixel(row.width / 2, row.height / 2)
        assertNotEquals(look(row(other)), look(row(chosen)))
    }
}
