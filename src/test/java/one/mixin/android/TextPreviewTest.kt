package one.mixin.android

import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.preview.TextPreviewActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.User
import one.mixin.android.widget.linktext.AutoLinkTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppFragment
import unnamed.AutoLinkClickableSpan
import unnamed.UserBottomSheet

/** A double tap on a text row opens the text's page; a mention on it opens the user's sheet; the page marks an e-mail whole. */
@RunWith(RobolectricTestRunner::class)
class TextPreviewTest {
    @Test
    fun aDoubleTappedTextOpensItsPageWhoseMentionOpensTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, messageId, userId) = List(3) { UUID.randomUUID().toString() }
        val number = (7_100_000 + (Math.random() * 800_000).toInt()).toString()
        val text = "ask @$number about it"
        val db = MixinDatabase.getDatabase(app)
        Executors.newSingleThreadExecutor().submit {
            runBlocking { db.userDao().insertUsers(User(userId, number, "FRIEND", "", "Ann", null, null, false, null, null, null, null, null, null, null)) }
            db.messageDao().insert(Message(messageId, conversationId, userId, "PLAIN_TEXT", text,
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val list = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.recyclerView
        Screens.layOutUntilFirstRow(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val t = SystemClock.uptimeMillis()
        fun touch(down: Long, at: Long, action: Int) = row.dispatchTouchEvent(MotionEvent.obtain(down, at, action, 10f, 10f, 0))
        touch(t, t, MotionEvent.ACTION_DOWN)
        touch(t, t + 30, MotionEvent.ACTION_UP)
        touch(t + 120, t + 120, MotionEvent.ACTION_DOWN)
        touch(t + 120, t + 150, MotionEvent.ACTION_UP)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TextPreviewActivity::class.java.name, opened.component!!.className)
        val preview = Screens.open(opened) as TextPreviewActivity
        assertTrue(Screens.texts(preview).contains(text))

        val textView = preview.window.decorView.findLinkText()!!
        val mention = (textView.text as Spanned).getSpans(0, text.length, AutoLinkClickableSpan::class.java).single { it.rule.text == "@$number" }
        mention.onClick(textView)
        // The tap's own click on the text (it follows the span's) leaves the page open under the sheet.
        textView.performClick()
        assertTrue(!preview.isFinishing)
        var sheet: AppFragment? = null
        Screens.waitFor { sheet = preview.supportFragmentManager.findFragmentByTag(UserBottomSheet.TAG) as AppFragment?; sheet?.dialog != null }
        assertEquals("Ann", sheet!!.dialog!!.findViewById<TextView>(R.id.name)!!.text.toString())
    }

    /** An e-mail address is marked whole as one (not its domain as a web link); one in a web link's query stays in the link. */
    @Test
    fun anEmailIsMarkedWhole() {
        val app = RuntimeEnvironment.getApplication()
        val text = "mail ann.lee@example.com or see http://x.com/?to=b@c.com"
        val message = Message(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString(), "PLAIN_TEXT", text,
            null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        val preview = Screens.open(Intent(app, TextPreviewActivity::class.java).putExtra(TextPreviewActivity.ARGS_MESSAGE, message)) as TextPreviewActivity
        val spanned = preview.window.decorView.findLinkText()!!.text as Spanned
        assertEquals(listOf("MODE_EMAIL ann.lee@example.com", "MODE_URL http://x.com/?to=b@c.com"),
            spanned.getSpans(0, text.length, AutoLinkClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
                .map { "${it.rule.mode} ${spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it))}" })
    }

    private fun View.findLinkText(): AutoLinkTextView? {
        if (this is AutoLinkTextView) return this
        if (this is android.view.ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).findLinkText()?.let { return it }
        }
        return null
    }
}
