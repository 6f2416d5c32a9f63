/*
 * Robolectric tests of the media pager playing a video message. Each test writes a message row
 * straight into the app database on a worker thread and blocks on the result, opens
 * MediaPagerActivity on that conversation and message, and waits for the activity's player to
 * appear. It then checks the player's media, position or play state. The recreate tests keep an
 * ActivityController so they can rebuild the same activity from its saved state, and they re-read
 * controller.get() after each rebuild. playerViewIn finds the page's PlayerView by walking the
 * window's view tree.
 */
package one.mixin.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.media.pager.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerViewTest {
    @Test
    fun theVideoPageOpenedIsPlayedInThePlayerView() {
        val app = RuntimeEnvironment.getApplication()
        // 64 zero bytes are enough here, because the test checks only which file the player was
        // given and that it was asked to play, not that the file decodes.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        // The insert runs off the main thread, and get() blocks until it finishes, so the row
        // exists before the pager queries it.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            db.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf("v1", "c2", "u1", "SIGNAL_VIDEO", "READ", "2026-12-16T00:00:00Z", video.path),
            )
        }.get()

        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java)
                .putExtra(MediaPagerActivity.CONVERSATION_ID, "c2")
                .putExtra(MediaPagerActivity.MESSAGE_ID, "v1"),
        ) as MediaPagerActivity
        // The loop polls at most 500 times, which is about 10 s. Thread.sleep gives background
        // loading real time to run, and idleFor advances the paused main looper so posted UI work
        // runs.
        for (i in 0 until 500) {
            if (pager.player != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }

        // The !! turns a page with no PlayerView into a test failure.
        val page = playerViewIn(pager.window.decorView)!!
        // The page's view and its control bar must both hold the pager's own player instance, not
        // a second one.
        assertSame(pager.player, page.player)
        assertSame(pager.player, page.playerControlView.player)
        // The media item's URI must be the file URI of the message's media_url.
        assertEquals(Uri.fromFile(video), pager.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(pager.player!!.playWhenReady)
    }

    /**
     * A video page being watched when the pager is recreated (e.g. rotated) goes on where it was, not from its start;
     * shown again after another page, it starts over, as it does without a rotation.
     */
    @Test
    fun aRotatedVideoPageGoesOnWhereItWasOnce() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "clip2.mp4").apply { writeBytes(ByteArray(64)) }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf("v2", "c3", "u1", "SIGNAL_VIDEO", "READ", "2026-12-16T00:00:00Z", video.path),
            )
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("i2", "c3", "u1", "SIGNAL_IMAGE", "READ", "2026-12-16T00:00:01Z"),
            )
        }.get()
        // setup() drives the activity through create, start and resume. The controller is kept so
        // recreate() can rebuild this activity later.
        val controller = Robolectric.buildActivity(
            MediaPagerActivity::class.java,
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, "c3").putExtra(MediaPagerActivity.MESSAGE_ID, "v2"),
        ).setup()
        Screens.waitFor { controller.get().player != null }
        // The position is in milliseconds: 1500 is 1.5 s into the clip.
        controller.get().player!!.seekTo(1500)

        // recreate() destroys the activity and builds a new one from its saved instance state, as
        // a rotation does. controller.get() then returns the new instance, so the player is looked
        // up again.
        controller.recreate()
        Screens.waitFor { controller.get().player != null }

        // The check is >= rather than == because the restored player may already have moved past
        // 1500.
        assertTrue(controller.get().player!!.currentPosition >= 1500)

        // The image page, then the video again: it starts over (it went back to 1500 before).
        val pager = controller.get().binding.viewPager
        // Page 1 is the image message i2 and page 0 is the video. Passing false jumps without a
        // smooth scroll, and idle() runs the page change before the next step.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly 0 shows that the saved position is used only for the first showing after the
        // rebuild.
        assertEquals(0L, controller.get().player!!.currentPosition)
    }

    /** A video the user paused stays paused when the pager is recreated (e.g. rotated), at its place. */
    @Test
    fun aVideoPausedBeforeARotationStaysPaused() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "clip3.mp4").apply { writeBytes(ByteArray(64)) }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf("v3", "c4", "u1", "SIGNAL_VIDEO", "READ", "2026-12-16T00:00:00Z", video.path),
            )
        }.get()
        val controller = Robolectric.buildActivity(
            MediaPagerActivity::class.java,
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, "c4").putExtra(MediaPagerActivity.MESSAGE_ID, "v3"),
        ).setup()
        Screens.waitFor { controller.get().player != null }
        controller.get().player!!.seekTo(1500)
        // pause() sets playWhenReady to false, which is the state the rebuilt player must keep.
        controller.get().player!!.pause()

        controller.recreate()
        Screens.waitFor { controller.get().player != null }

        assertFalse(controller.get().player!!.playWhenReady)
        assertTrue(controller.get().player!!.currentPosition >= 1500)
    }

    /** Dragging the video's seek bar to its middle and letting go seeks the video there. */
    @Test
    fun draggingTheSeekBarSeeksTheVideo() {
        val app = RuntimeEnvironment.getApplication()
        // A 2 s clip the player can read a duration from (16-bit mono PCM at 8 kHz in a WAV file).
        val pcm = 2 * 8000 * 2
        // This is the standard 44-byte WAV header, written little-endian. The RIFF size is 36 +
        // data size, and the fmt chunk holds 16 bytes: PCM format 1, 1 channel, 8000 Hz, a byte
        // rate of 16000 (8000 × 2), a block align of 2 and 16 bits.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm).array()
        val video = File(app.cacheDir, "clip4.wav").apply { writeBytes(header + ByteArray(pcm)) }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf("v4", "c5", "u1", "SIGNAL_VIDEO", "READ", "2026-12-16T00:00:00Z", video.path),
            )
        }.get()
        val pager = Screens.open(
            Intent(app, MediaPagerActivity::class.java).putExtra(MediaPagerActivity.CONVERSATION_ID, "c5").putExtra(MediaPagerActivity.MESSAGE_ID, "v4"),
        ) as MediaPagerActivity
        // The test waits until a positive duration is known; a null player counts as 0. Without a
        // duration the seek bar cannot map a touch to a time.
        Screens.waitFor { (pager.player?.duration ?: 0L) > 0L }
        // Pausing keeps the position from drifting while the drag is measured.
        pager.player!!.pause()
        val bar = playerViewIn(pager.window.decorView)!!.playerControlView.timeBar
        // A width of 0 means the bar is not laid out yet, and its coordinates would be
        // meaningless.
        Screens.waitFor { bar.width > 0 }
        // Window coordinates match the decor view the events are sent to, so the touches land on
        // the bar through normal hit testing.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // The drag starts 1 px inside the bar's left edge and ends at its horizontal middle, at
        // half its height.
        val (left, middle, y) = Triple(at[0] + 1f, at[0] + bar.width / 2f, at[1] + bar.height / 2f)
        val start = SystemClock.uptimeMillis()
        // The down, move and up events share one downTime and are spaced 50 ms apart, like a
        // single real drag.
        listOf(MotionEvent.ACTION_DOWN to left, MotionEvent.ACTION_MOVE to middle, MotionEvent.ACTION_UP to middle).forEachIndexed { i, (action, x) ->
            pager.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The middle of a 2000 ms clip is about 1000 ms. The 600..1400 range leaves room for the
        // bar's padding and scrubber insets.
        assertTrue(pager.player!!.currentPosition in 600L..1400L)
    }

    /**
     * This is a depth-first, pre-order search that returns the first PlayerView found, or null
     * when the tree has none.
     */
    private fun playerViewIn(view: View): PlayerView? {
        if (view is PlayerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) playerViewIn(view.getChildAt(i))?.let { return it }
        return null
    }
}
