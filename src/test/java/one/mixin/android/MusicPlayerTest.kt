/*
 * Robolectric tests of music playback and its entry points. conversationWithSongs writes audio
 * messages straight into the messages table, and withStartedService starts MusicService for that
 * conversation and polls until its player holds a playlist. The check that follows covers the
 * playlist, the media notification, a pause on noisy audio, and the audio focus passing to a video
 * opened in the media pager. The last test needs no service or database rows: it taps floating
 * player views and checks which screen and service they start.
 */
package one.mixin.android

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.MotionEvent
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.player.FloatingPlayer
import one.mixin.android.ui.player.MusicActivity
import one.mixin.android.ui.player.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FloatingPlayerDragView

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    /**
     * One application instance serves every helper and test, so files and database rows written by
     * the helpers are visible to the service started here.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Stores two audio file messages of a new conversation, the older one last; returns its id. */
    private fun conversationWithSongs(): Pair<String, String> {
        val conversationId = UUID.randomUUID().toString()
        val first = UUID.randomUUID().toString()
        // The write runs on a worker thread, and get() blocks until it finishes, so both rows
        // exist before any service is started.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app).openHelper.writableDatabase
            // The newer message is inserted first and the older, returned one second, so the
            // assertion that it plays first does not rest on insertion order.
            for ((id, at) in listOf(UUID.randomUUID().toString() to "2026-12-16T00:00:02Z", first to "2026-12-16T00:00:01Z")) {
                // Each message points at a real file in the cache directory holding the silent WAV
                // bytes, under the message's own name.
                val file = File(app.cacheDir, "$id.mp3").apply { writeBytes(silentWav()) }
                // Only the listed columns are given, and every other column takes the table's
                // default.
                db.execSQL(
                    "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, name, media_mime_type, media_url) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf(id, conversationId, "u1", "SIGNAL_DATA", "READ", at, "$id.mp3", "audio/mpeg", file.path),
                )
            }
        }.get()
        return conversationId to first
    }

    /** One second of silence as an 8 kHz 8-bit mono WAV file's bytes. */
    private fun silentWav(): ByteArray = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN).apply {
        // The total is 44 header bytes plus 8000 data bytes. The RIFF size is that total less 8,
        // which is 36 + 8000. The fmt chunk is 16 bytes long, with format 1 (PCM) and 1 channel.
        put("RIFF".toByteArray()); putInt(36 + 8000); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
        // 8000 samples a second at 1 byte each gives a byte rate of 8000 and a block align of 1,
        // with 8 bits per sample and a data chunk of 8000 bytes.
        putInt(8000); putInt(8000); putShort(1); putShort(8); put("data".toByteArray()); putInt(8000)
        // Unsigned 8-bit PCM centres on 0x80, so every sample is silence.
        repeat(8000) { put(0x80.toByte()) }
    }.array()

    /** Starts the service with the conversation, waits for its playlist, runs check, and stops it. */
    private fun withStartedService(conversationId: String, check: (MusicService) -> Unit) {
        val controller = Robolectric.buildService(
            MusicService::class.java,
            Intent(app, MusicService::class.java).putExtra(MusicService.EXTRA_CONVERSATION_ID, conversationId),
        ).create().startCommand(0, 1)
        try {
            // The loop waits at most 500 rounds of 20 ms: the sleep gives the background loading
            // time to run, and idleFor runs the main looper's queued work. If nothing loads, check
            // still runs and its assertions fail.
            for (i in 0 until 500) {
                if (controller.get().player!!.mediaItemCount > 0) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            check(controller.get())
        } finally {
            // Destroying the service in finally keeps a failed check from leaving it running into
            // the next test.
            controller.destroy()
        }
    }

    @Test
    fun startingTheMusicServiceWithAConversationPlaysItsFirstSongAndNotifiesItsControls() {
        val (conversationId, first) = conversationWithSongs()
        withStartedService(conversationId) { service ->
            val player = service.player!!
            // There is one playlist item for each of the two stored audio messages.
            assertEquals(2, player.mediaItemCount)
            assertEquals(first, player.currentMediaItem!!.mediaId)
            assertTrue(player.playWhenReady)
            // Its media notification offers previous, play/pause and next.
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            Screens.waitFor { notifications.allNotifications.isNotEmpty() }
            assertEquals(3, notifications.allNotifications.last().actions.size)
        }
    }

    @Test
    fun audioBecomingNoisyPausesTheMusic() {
        val (conversationId, _) = conversationWithSongs()
        withStartedService(conversationId) { service ->
            val player = service.player!!
            assertTrue(player.playWhenReady)
            app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            // Idling the main looper delivers the broadcast before playWhenReady is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(player.playWhenReady)
        }
    }

    /**
     * A video played in the media pager asks for the audio focus, and the music, which holds it, pauses when the
     * system hands it over (as it does for another app's playback), so the two do not play at once.
     */
    @Test
    fun aVideoPlayedInThePagerPausesTheMusic() {
        val (conversationId, _) = conversationWithSongs()
        withStartedService(conversationId) { service ->
            val audio = shadowOf(app.getSystemService(AudioManager::class.java))
            // The music's focus request is captured before the video exists, so it can be compared
            // with the video's request later.
            val music = audio.lastAudioFocusRequest
            assertNotNull("the music asks for the audio focus", music)
            val video = File(app.cacheDir, "focus.mp4").apply { writeBytes(ByteArray(64)) }
            Executors.newSingleThreadExecutor().submit {
                MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                    "INSERT INTO messages (id, conversation_id, user_id, category, status, created_at, media_url) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    arrayOf("$conversationId-v", conversationId, "u1", "SIGNAL_VIDEO", "READ", "2026-12-16T00:00:03Z", video.path),
                )
            }.get()
            val pager = Screens.open(
                Intent(app, MediaPagerActivity::class.java)
                    .putExtra(MediaPagerActivity.CONVERSATION_ID, conversationId)
                    .putExtra(MediaPagerActivity.MESSAGE_ID, "$conversationId-v"),
            ) as MediaPagerActivity
            Screens.waitFor { pager.player != null }
            // A different last request shows the video asked for the focus after the music did.
            assertNotSame("the video asks for the audio focus", music, audio.lastAudioFocusRequest)

            // The shadow audio manager does not hand the focus over by itself, so the test
            // delivers the loss through the music request's own listener.
            music!!.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(service.player!!.playWhenReady)
        }
    }

    @Test
    fun aTapOnTheFloatingPlayerOpensTheMusicScreenWhichStartsTheService() {
        val conversationId = UUID.randomUUID().toString()
        val floating = FloatingPlayer(false).apply { this.conversationId = conversationId }
        val view = FloatingPlayerDragView(floating, 1080, 1920, app)
        // A down and an up 50 ms apart, 1 px from each other, make a tap rather than a drag.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 101f, 101f, 0))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MusicActivity::class.java.name, opened.component!!.className)
        Screens.open(opened) as MusicActivity
        // Services started by the activity are drained until MusicService appears; if none does,
        // first throws NoSuchElementException.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == MusicService::class.java.name }
        assertEquals(conversationId, started.getStringExtra(MusicService.EXTRA_CONVERSATION_ID))

        // A later floating player, of another conversation, opens that one's music.
        val other = FloatingPlayerDragView(FloatingPlayer(false).apply { this.conversationId = "c-other" }, 1080, 1920, app)
        other.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        other.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        // The second view's tap carries its own conversation id, not the id from the first tap.
        assertEquals("c-other", shadowOf(app).nextStartedActivity.getStringExtra(MusicActivity.CONVERSATION_ID))
    }
}
