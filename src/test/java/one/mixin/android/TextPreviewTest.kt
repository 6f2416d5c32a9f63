package one.mixin.android

import android.content.Intent
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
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
import one.mixin.android.ui.url.UrlInterpreterActivity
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
import org.robolectric.shadows.ShadowLooper
import unnamed.AppFragment
import unnamed.AutoLinkClickableSpan
import unnamed.UserBottomSheet

/** A double tap on a text row opens the text's page; a mention on it opens the user's sheet, a link the link; the page marks links over their own text. */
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
        assertEquals(listOf("MODE_EMAIL ann.lee@example.com", "MODE_URL http://x.com/?to=b@c.com"),
            marked("mail ann.lee@example.com or see http://x.com/?to=b@c.com"))
    }

    /** A link ending a sentence in brackets leaves the full stop and the bracket out. */
    @Test
    fun aLinkEndingASentenceLeavesItsFullStopOut() {
        assertEquals(listOf("MODE_URL https://example.com/a/b"), marked("(or see https://example.com/a/b.)"))
    }

    /** An amount is no phone number; a number of five digits or more is. */
    @Test
    fun anAmountIsNoPhoneNumber() {
        assertEquals(listOf("MODE_PHONE 5551234"), marked("paid 100 dollars, call 5551234"))
    }

    /** The app's own link (mixin://) is marked as a link. */
    @Test
    fun anAppLinkIsMarked() {
        assertEquals(listOf("MODE_URL mixin://users/abc"), marked("open mixin://users/abc now"))
    }

    /** A tapped link opens it, and the page stays open under it. */
    @Test
    fun aTappedLinkOpensIt() {
        val preview = preview("see https://example.com/a")
        val textView = preview.window.decorView.findLinkText()!!
        (textView.text as Spanned).getSpans(0, textView.text.length, AutoLinkClickableSpan::class.java).single().onClick(textView)
        textView.performClick()
        assertTrue(!preview.isFinishing)
        assertEquals("https://example.com/a", shadowOf(preview).nextStartedActivity.dataString)
    }

    /** A tapped phone number opens it in the dialer, a tapped e-mail address a new mail to it (both were marked as links and did nothing). */
    @Test
    fun aTappedPhoneNumberOrEmailOpensIt() {
        val preview = preview("call 5551234 or mail ann@example.com")
        val textView = preview.window.decorView.findLinkText()!!
        val spanned = textView.text as Spanned
        spanned.getSpans(0, spanned.length, AutoLinkClickableSpan::class.java).forEach { it.onClick(textView) }
        val opened = List(2) { shadowOf(preview).nextStartedActivity }
        assertEquals(setOf("android.intent.action.VIEW tel:5551234", "android.intent.action.VIEW mailto:ann@example.com"), opened.map { "${it?.action} ${it?.dataString}" }.toSet())
    }

    /** A link whose scheme starts with a capital (a keyboard writes a message's first word so: Mixin://users/<id>) opens the app's link handler. */
    @Test
    fun aTappedAppLinkWithACapitalOpensTheAppsLinkHandler() {
        val preview = preview("Mixin://users/4a1e2b6c-0f0d-4c1a-9a55-2d3c1e7b8f90")
        val textView = preview.window.decorView.findLinkText()!!
        (textView.text as Spanned).getSpans(0, textView.text.length, AutoLinkClickableSpan::class.java).single().onClick(textView)
        val opened = shadowOf(preview).nextStartedActivity
        assertEquals(UrlInterpreterActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
    }

    /** A tap on the page closes it; while text is selected (the floating action mode a selection starts), the tap ends the selection and the page stays. */
    @Test
    fun aTapEndsTheSelectionThenClosesThePage() {
        val preview = preview("hello there")
        val textView = preview.window.decorView.findLinkText()!!
        Selection.setSelection(textView.text as Spannable, 0, 5)
        textView.startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) = Selection.removeSelection(textView.text as Spannable)
        }, ActionMode.TYPE_FLOATING)
        textView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, false), listOf(preview.isFinishing, textView.hasSelection()))
        textView.performClick()
        assertTrue(preview.isFinishing)
    }

    private fun preview(text: String): TextPreviewActivity {
        val message = Message(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString(), "PLAIN_TEXT", text,
            null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null)
        return Screens.open(Intent(RuntimeEnvironment.getApplication(), TextPreviewActivity::class.java).putExtra(TextPreviewActivity.ARGS_MESSAGE, message as android.os.Parcelable)) as TextPreviewActivity
    }

    /** The links the page marks in text: each one's mode and the text under its span. */
    private fun marked(text: String): List<String> {
        val spanned = preview(text).window.decorView.findLinkText()!!.text as Spanned
        return spanned.getSpans(0, text.length, AutoLinkClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
            .map { "${it.rule.mode} ${spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it))}" }
    }

    private fun View.findLinkText(): AutoLinkTextView? {
        if (this is AutoLinkTextView) return this
        if (this is android.view.ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).findLinkText()?.let { return it }
        }
        return null
    }
}
