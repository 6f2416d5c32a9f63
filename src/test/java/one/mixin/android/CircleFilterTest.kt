package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.CircleCallbacks
import unnamed.CircleConversation
import unnamed.ConversationCircleFragment
import unnamed.ConversationListFragment
import unnamed.ConversationSource

/** On the circles page over home's chat list, choosing a circle lists only the circle's conversations. */
@RunWith(RobolectricTestRunner::class)
class CircleFilterTest {
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 200) {
            if (check()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun choosingACircleListsOnlyItsConversations() {
        val app = RuntimeEnvironment.getApplication()
        val (me, circleId) = List(2) { UUID.randomUUID().toString() }
        val friends = List(2) { UUID.randomUUID().toString() }
        val conversations = List(2) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            for (i in 0..1) {
                runBlocking { db.userDao().insertUsers(User(friends[i], "700$i", "FRIEND", "", "Friend $i", null, null, false, null, null, null, null, null, null, null)) }
                db.conversationDao().updateConversation(ConversationSource(conversations[i], friends[i], "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            }
            db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(circleId, "Work", "2026-01-01T00:00:00Z"))
            db.circleConversationDao().insertList(listOf(CircleConversation(conversations[0], circleId, friends[0], "2026-01-01T00:00:00Z", null)))
        }.get()

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val list = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        waitFor { list.adapter.items.map { it.conversationId }.containsAll(conversations) }
        // The chat list holds the circles page in its own fragments under "CirclesFragment", where the code looks it up.
        val circles = ConversationCircleFragment()
        list.childFragmentManager.beginTransaction().add(circles, "CirclesFragment").commitNow()
        val rows = circles.requireView() as RecyclerView
        waitFor { (rows.adapter as CircleCallbacks).circles.any { it.circleId == circleId } }
        val position = 1 + (rows.adapter as CircleCallbacks).circles.indexOfFirst { it.circleId == circleId }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(position) as CircleCallbacks.CircleHolder
        assertEquals("Work", row.nameView.text.toString())

        row.itemView.performClick()
        waitFor { list.adapter.items.map { it.conversationId } == listOf(conversations[0]) }
        assertEquals(listOf(conversations[0]), list.adapter.items.map { it.conversationId })
    }
}
