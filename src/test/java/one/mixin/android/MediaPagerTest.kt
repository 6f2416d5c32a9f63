/*
 * Drives the media pager screens under Robolectric against rows written straight into the app
 * database. The tests check which messages become pages, which page opens first, the "n / total"
 * label, and how drags, pinches and double taps act on a page. Each test writes its rows on a
 * single-thread executor and blocks on get(), so every row exists before any activity queries. A
 * non-negative initialIndex on the pager is the signal that its pages have loaded, and only then
 * are items, viewPager.currentItem and the label read. Fresh random ids per test keep each test's
 * conversation apart from rows other tests leave in the shared database.
 */
package one.mixin.android

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.vo.Message
import one.mixin.android.vo.TranscriptMessage
import one.mixin.android.widget.PhotoView.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.CrashLog
import unnamed.TranscriptMessageDaoImpl

/**
 * Runs under Robolectric, so activities, views, loopers and the Room database all work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPagerTest : BackendPerTest() {
    @Test
    fun aRotatedPagerStaysOnThePageTheUserSwipedTo() {
        val app = RuntimeEnvironment.getApplication()
        // The conversation id and the id of the message the pager is opened at.
        val (conversationId, first) = List(2) { java.util.UUID.randomUUID().toString() }
        // The rows are written off the main thread, and get() waits until all three are committed,
        // so the pager's first load sees them.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            // created_at seconds 0, 1 and 2 order the pages as first, first-2, first-3, so the
            // page at index 2 is "$first-3".
            listOf(first, "$first-2", "$first-3").forEachIndexed { i, id ->
                db.execSQL(
                    "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at) VALUES (?, ?, ?, ?, ?, ?)",
                    arrayOf(id, conversationId, "u1", "SIGNAL_IMAGE", "READ", "2026-12-16T00:00:0${i}Z"),
                )
            }
        }.get()
        // The controller is kept so that recreate() can run on this same activity later.
        val controller = Robolectric.buildActivity(
            MediaPagerActivity::class.java,
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId).putExtra(MediaPagerActivity.MESSAGE_ID, first),
        ).setup()
        // A non-negative initialIndex means the load finished and the opened message was found
        // among the pages.
        Screens.waitFor { controller.get().initialIndex >= 0 }
        // The user swipes to the third page. false skips the scroll animation, so currentItem
        // changes at once.
        controller.get().binding.viewPager.setCurrentItem(2, false)

        // recreate() destroys the activity and builds a new instance from the same intent, which
        // still names `first`. If the swipe were lost, the pager would reopen at initialIndex 0
        // and the label would read "1 / 3".
        controller.recreate()
        // controller.get() now returns the new instance. Its pages reload before the label is
        // read.
        Screens.waitFor { controller.get().items.size == 3 }

        // The label is one-based: index 2 of 3 pages reads "3 / 3".
        assertEquals("3 / 3", (controller.get().binding.label as TextView).text.toString())
    }

    @Test
    fun aMessageNotAmongThePagesIsLoggedWithTheConversationsMediaCount() {
        val app = RuntimeEnvironment.getApplication()
        // The random seven-digit suffix gives each run its own phone number.
        one.mixin.android.api.BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val conversationId = java.util.UUID.randomUUID().toString()
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            // One of the three rows is a text, so the conversation has two media messages.
            listOf("SIGNAL_IMAGE", "SIGNAL_TEXT", "SIGNAL_VIDEO").forEachIndexed { i, category ->
                db.execSQL(
                    "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at) VALUES (?, ?, ?, ?, ?, ?)",
                    arrayOf(java.util.UUID.randomUUID().toString(), conversationId, "u1", category, "READ", "2026-12-16T00:00:0${i}Z"),
                )
            }
        }.get()

        // "gone" matches no stored message, so the pager cannot find an initial index.
        Screens.open(
            Intent(app, MediaPagerActivity::class.java)
                .putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId)
                .putExtra(MediaPagerActivity.MESSAGE_ID, "gone"),
        )
        // The log line is picked out by this test's conversation id, so lines from other tests do
        // not match.
        var line: String? = null
        // The newest matching line is taken. The wait ends only once such a line has been written.
        Screens.waitFor { line = CrashLog.getInstance().lines().lastOrNull { conversationId in it }; line != null }

        // The whole line must match exactly. This includes the two full-width commas and the later
        // ASCII ", " separators. total counts only the image and the video, giving 2.
        assertEquals(
            "Initial index not found，conversationId: $conversationId，messageId: gone, initialIndex: -1, total: 2",
            line,
        )
    }

    @Test
    fun aTappedImageInTheChatOpensThePagerAtIt() {
        val app = RuntimeEnvironment.getApplication()
        // The conversation screen is opened for a signed-in account.
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        // The conversation id, the sender's user id, and the id of the image that is tapped.
        val (conversationId, bob, image) = List(3) { java.util.UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            // The pages are the chat's images and videos, a text left out.
            listOf("$image-0" to "SIGNAL_VIDEO", image to "SIGNAL_IMAGE", "$image-2" to "SIGNAL_TEXT", "$image-3" to "PLAIN_IMAGE").forEachIndexed { i, (id, category) ->
                db.execSQL(
                    "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at) VALUES (?, ?, ?, ?, ?, ?)",
                    arrayOf(id, conversationId, bob, category, "READ", "2026-12-16T00:00:0${i}Z"),
                )
            }
        }.get()
        // The chat is opened with the sender's id as its user.
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bob)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // All four rows, the text included, must be in the chat's adapter before the list is laid
        // out.
        Screens.waitFor { fragment.messageAdapter.itemCount == 4 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Laying out the list creates the row views, so view holders can be found by adapter
        // position.
        Screens.layOutUntilFirstRow(list)

        // The row at adapter position 1 must be the image, as the assertions below require.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The click is expected to have started the pager. Its intent is taken from the chat's
        // shadow and opened as a real activity.
        val pager = Screens.open(shadowOf(chat).nextStartedActivity) as MediaPagerActivity
        Screens.waitFor { pager.initialIndex >= 0 }
        // Only the image and video categories become pages, whether SIGNAL_ or PLAIN_, and they
        // stay in the chat's order.
        assertEquals(listOf("$image-0", image, "$image-3"), pager.items.map { it.messageId })
        assertEquals(image, pager.items[pager.binding.viewPager.currentItem].messageId)
        // The tapped image is page 2 of 3.
        assertEquals("2 / 3", (pager.binding.label as TextView).text.toString())
    }

    @Test
    fun aTappedVideoInAChatHistoryOpensTheTranscriptsPagerAtIt() {
        val app = RuntimeEnvironment.getApplication()
        val transcriptId = java.util.UUID.randomUUID().toString()
        // Builds a transcript row from an id, a category and a created_at second. Every other
        // field is null.
        fun item(id: String, category: String, at: Int) = TranscriptMessage(transcriptId, id, null, "Bob", category, "2026-01-01T00:00:0${at}Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        // The rows are stored through the DAO's insertList, in one call, before the history screen
        // opens.
        Executors.newSingleThreadExecutor().submit {
            (MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl)
                .insertList(item("t1", "PLAIN_IMAGE", 0), item("t2", "PLAIN_TEXT", 1), item("t3", "SIGNAL_VIDEO", 2), item("t4", "PLAIN_IMAGE", 3))
        }.get()
        // The history screen is opened for this transcript only.
        val history = Screens.open(Intent(app, ChatHistoryActivity::class.java).putExtra(ChatHistoryActivity.TRANSCRIPT_ID, transcriptId)) as ChatHistoryActivity
        Screens.waitFor { history.adapter.itemCount == 4 }
        // The message list is taken as the first child of the activity's content view.
        val list = history.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as RecyclerView
        Screens.layOutUntilFirstRow(list)

        // Position 2 is t3, the video.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val pager = Screens.open(shadowOf(history).nextStartedActivity) as TranscriptMediaPagerActivity
        Screens.waitFor { pager.initialIndex >= 0 }
        // The text t2 is left out. The video keeps its place between the two images, so it is page
        // 2.
        assertEquals(listOf("t1", "t3", "t4"), pager.items.map { it.messageId })
        assertEquals("2 / 3", (pager.binding.label as TextView).text.toString())
    }

    @Test
    fun aTranscriptsPagesFollowItsChatHistorysOrderForMediaOfTheSameTime() {
        val app = RuntimeEnvironment.getApplication()
        val transcriptId = java.util.UUID.randomUUID().toString()
        // Two images sent at the same moment, stored in the order the chat history lists them ("b" first).
        fun item(id: String) = TranscriptMessage(transcriptId, id, null, "Bob", "PLAIN_IMAGE", "2026-01-01T00:00:00Z",
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        // "b" is stored before "a", and both share one created_at.
        Executors.newSingleThreadExecutor().submit {
            (MixinDatabase.getDatabase(app).transcriptMessageDao() as TranscriptMessageDaoImpl).insertList(item("b"), item("a"))
        }.get()
        val history = Screens.open(Intent(app, ChatHistoryActivity::class.java).putExtra(ChatHistoryActivity.TRANSCRIPT_ID, transcriptId)) as ChatHistoryActivity
        // Both rows must be in the history's adapter before its order is compared.
        Screens.waitFor { history.adapter.itemCount == 2 }
        val list = history.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as RecyclerView
        Screens.layOutUntilFirstRow(list)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val pager = Screens.open(shadowOf(history).nextStartedActivity) as TranscriptMediaPagerActivity
        Screens.waitFor { pager.initialIndex >= 0 }
        // The pages match the history's own order, not an ordering of the ids, which would put "a"
        // first.
        assertEquals(history.adapter.items.map { it.messageId }, pager.items.map { it.messageId })
        // Position 0, the first row the history lists, opens as page 1 of 2.
        assertEquals("1 / 2", (pager.binding.label as TextView).text.toString())
    }

    @Test
    fun aPageDraggedDownClosesThePagerAndAShortDragDoesNot() {
        val app = RuntimeEnvironment.getApplication()
        // The conversation id and the id of its only image.
        val (conversationId, image) = List(2) { java.util.UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf(image, conversationId, "u1", "SIGNAL_IMAGE", "READ", "2026-12-16T00:00:00Z"),
            )
        }.get()
        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId).putExtra(MediaPagerActivity.MESSAGE_ID, image),
        ) as MediaPagerActivity
        Screens.waitFor { pager.initialIndex >= 0 }
        // The pager's first child is cast to RecyclerView so its page views can be reached by
        // position.
        val list = pager.binding.viewPager.getChildAt(0) as RecyclerView
        var page: android.view.View? = null
        // The page view exists only after the pager has bound position 0.
        Screens.waitFor { page = list.findViewHolderForAdapterPosition(0)?.itemView; page != null }
        // The drag distances below are fractions of this height.
        val height = page!!.height
        // Each drag is a down at y 50, a move to 90, a move to `to`, and an up at `to`, all at x
        // 40. Each event time is 500 ms after its down time.
        fun drag(to: Float) {
            var time = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN to 50f, android.view.MotionEvent.ACTION_MOVE to 90f, android.view.MotionEvent.ACTION_MOVE to to, android.view.MotionEvent.ACTION_UP to to)
                .forEach { (action, y) -> page!!.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time++ + 500, action, 40f, y, 0)) }
        }

        // The drag goes 5% of the page height past the first move. For a 1000 px page, it ends at
        // y 140.
        drag(90f + height * 0.05f)
        // Idling the main looper for a second lets any settle-back animation finish before the
        // checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The short drag leaves the pager open.
        assertEquals(false, pager.isFinishing)
        // The page's content is back at its resting position, with no vertical offset left over.
        assertEquals(0f, page!!.let { (it as android.view.ViewGroup).getChildAt(0).translationY })

        // A drag of 30% of the height, y 390 on a 1000 px page, finishes the activity.
        drag(90f + height * 0.3f)
        assertEquals(true, pager.isFinishing)
    }

    /** Two fingers spreading sideways from close together on an image page zoom it: the pager takes no page swipe from them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPinchSpreadingSidewaysZoomsTheImage() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, image) = List(2) { java.util.UUID.randomUUID().toString() }
        // A 4×4 PNG is written under filesDir, and its path is stored as the message's media_url.
        val file = java.io.File(app.filesDir, "$image.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf(image, conversationId, "u1", "SIGNAL_IMAGE", "READ", "2026-12-16T00:00:00Z", file.path))
        }.get()
        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId).putExtra(MediaPagerActivity.MESSAGE_ID, image),
        ) as MediaPagerActivity
        var page: PhotoView? = null
        // The page's PhotoView is looked up again on each check. The wait ends once it holds the
        // decoded image.
        Screens.waitFor { page = ((pager.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as ViewGroup?)?.getChildAt(0) as PhotoView?; page?.drawable != null }
        // Window coordinates are used because the events go to the decor view, not to the page.
        val at = IntArray(2).also { page!!.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        // Pointer i sits at x = centre + span × (i − 0.5), so two fingers are `span` apart around
        // the centre, at the same y. With span 40, they sit at centre − 20 and centre + 20.
        // Sending the events through the decor view lets the pager see them before the page does.
        fun pinch(action: Int, span: Int, fingers: Int = 2) = pager.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers,
            Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(fingers) { MotionEvent.PointerCoords().apply { x = at[0] + page!!.width / 2f + span * (it - 0.5f); y = at[1] + page!!.height / 2f } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // With one finger, only pointer 0 is placed, at centre − 20.
        pinch(MotionEvent.ACTION_DOWN, 40, 1)
        // The second finger goes down as pointer index 1, at centre + 20.
        pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40)
        // Eleven moves widen the span from 56 to 216 in steps of 16, all horizontal. A pager could
        // read this as a sideways swipe.
        for (span in 56..216 step 16) pinch(MotionEvent.ACTION_MOVE, span)

        // Any zoom above 1 shows the gesture went to the image, not to the pager.
        assertTrue(page!!.scale > 1f)
    }

    /** A double tap on an image page zooms it to the middle step; a second double tap to the largest. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDoubleTapZoomsTheImage() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, image) = List(2) { java.util.UUID.randomUUID().toString() }
        val file = java.io.File(app.filesDir, "$image.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf(image, conversationId, "u1", "SIGNAL_IMAGE", "READ", "2026-12-16T00:00:00Z", file.path))
        }.get()
        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId).putExtra(MediaPagerActivity.MESSAGE_ID, image),
        ) as MediaPagerActivity
        var page: PhotoView? = null
        Screens.waitFor { page = ((pager.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as ViewGroup?)?.getChildAt(0) as PhotoView?; page?.drawable != null }
        val at = IntArray(2).also { page!!.getLocationInWindow(it) }
        // Both taps land on the centre of the page in window coordinates.
        val (x, y) = at[0] + page!!.width / 2f to at[1] + page!!.height / 2f
        fun doubleTap() {
            // The offsets below are added to this one start time, so the spacing between the taps
            // is exact.
            val start = SystemClock.uptimeMillis()
            // Two taps 100 ms apart (event times), the second down within the double-tap window.
            for ((action, down, time) in listOf(Triple(MotionEvent.ACTION_DOWN, 0L, 0L), Triple(MotionEvent.ACTION_UP, 0L, 50L), Triple(MotionEvent.ACTION_DOWN, 150L, 150L), Triple(MotionEvent.ACTION_UP, 150L, 200L))) {
                // Each event uses its own tap's down time. The second tap's down time is 150 ms
                // after the first.
                pager.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start + down, start + time, action, x, y, 0))
            }
            // Idling lets the zoom animation reach its target before the scale is read.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        }

        doubleTap()
        // The scale checks allow a 0.01 tolerance.
        assertEquals(1.75f, page!!.scale, 0.01f)
        doubleTap()
        assertEquals(3f, page!!.scale, 0.01f)
    }

    /** The pages follow the table: an image downloading when the pager opened shows once its download ends, and media received meanwhile are appended (both were read once). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePagesFollowADownloadEndingAndMediaReceivedWhileOpen() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, image) = List(2) { java.util.UUID.randomUUID().toString() }
        // Each insert goes through the DAO, so the pager's observed query is notified of the
        // change.
        val dao = MixinDatabase.getDatabase(app).messageDao()
        // Builds a received image row with no media_url, at the given created_at second.
        fun received(id: String, at: Int) = Message(id, conversationId, "u1", "SIGNAL_IMAGE", null, null, null, null, null, null, null, null,
            null, null, null, null, null, "READ", "2026-12-16T00:00:0${at}Z", null, null, null, null, null, null, null, null, null, null, null, null, null)
        // When the pager opens, its only page is an image with no file yet.
        Executors.newSingleThreadExecutor().submit { dao.insert(received(image, 0)) }.get()
        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId).putExtra(MediaPagerActivity.MESSAGE_ID, image),
        ) as MediaPagerActivity
        Screens.waitFor { pager.initialIndex >= 0 }

        // The download ends (as AttachmentDownloadJob stores its file) and another image is received.
        val file = java.io.File(app.filesDir, "$image.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The media update and the second insert run in one task. The pager must pick up both.
        Executors.newSingleThreadExecutor().submit { dao.updateMedia(file.absolutePath, file.length(), "DONE", image); dao.insert(received("$image-2", 1)) }.get()

        val list = pager.binding.viewPager.getChildAt(0) as RecyclerView
        // The first page shows a drawable only after it is bound again with the stored file path.
        Screens.waitFor { ((list.findViewHolderForAdapterPosition(0)?.itemView as ViewGroup?)?.getChildAt(0) as ImageView?)?.drawable != null }
        // The appended image adds a page, while the pager stays on page 1.
        assertEquals("1 / 2", (pager.binding.label as TextView).text.toString())
    }

    /** A video being watched goes on, on the same page, when an image is received while the pager is open (the whole pager was rebound: it started over). */
    @Test
    fun aPlayingVideoGoesOnWhenAnImageIsReceived() {
        val app = RuntimeEnvironment.getApplication()
        val (conversationId, video) = List(2) { java.util.UUID.randomUUID().toString() }
        // A 64-byte file under cacheDir serves as the video's media_url.
        val path = java.io.File(app.cacheDir, "$video.mp4").apply { writeBytes(ByteArray(64)) }.path
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf(video, conversationId, "u1", "SIGNAL_VIDEO", "READ", "2026-12-16T00:00:00Z", path))
        }.get()
        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId).putExtra(MediaPagerActivity.MESSAGE_ID, video),
        ) as MediaPagerActivity
        // The player exists once the video page is set up.
        Screens.waitFor { pager.player != null }
        // The page is looked up again on each call, so the two lookups can be compared.
        fun page() = ((pager.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0)
        // This is the view for page 0 before the insert.
        val page = page()
        // The later check needs a position the player would not return to by itself.
        pager.player!!.seekTo(1500)

        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).messageDao().insert(Message("$video-2", conversationId, "u1", "SIGNAL_IMAGE", null, null, null, null, null, null, null, null,
                null, null, null, null, null, "READ", "2026-12-16T00:00:01Z", null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()
        // The label changes to "1 / 2" only after the new image has reached the pager.
        Screens.waitFor { (pager.binding.label as TextView).text.toString() == "1 / 2" }

        // The playback position is unchanged, so the player was not restarted.
        assertEquals(1500L, pager.player!!.currentPosition)
        // The same view instance is still at position 0.
        assertSame(page, page())
    }
}
