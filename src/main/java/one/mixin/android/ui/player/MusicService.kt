package one.mixin.android.ui.player

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.room.util.performBlocking
import java.io.File
import java.util.concurrent.Executors
import one.mixin.android.db.MixinDatabase
import unnamed.NoisyAudioController

/**
 * Plays a conversation's audio files (file messages with an audio mime type, oldest first) with
 * Media3's ExoPlayer behind a media session. Started with the conversation's id under
 * [EXTRA_CONVERSATION_ID] and, optionally, the message to begin with under [EXTRA_MEDIA_ID].
 * The session is added to the service, so its notification shows previous, play/pause and next.
 * Playback pauses when the audio output becomes noisy (headphones unplugged) and when another player takes the audio focus.
 */
class MusicService : MediaSessionService() {
    companion object {
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val EXTRA_MEDIA_ID = "media_id"

        private val LOADER = Executors.newSingleThreadExecutor()
    }

    var player: ExoPlayer? = null
    var mediaSession: MediaSession? = null
    var noisyAudioController: NoisyAudioController? = null

    /** The conversation whose files are the playlist now. */
    var conversationId: String? = null

    override fun onCreate() {
        super.onCreate()
        // It holds the audio focus while playing: another player taking it (a video, a call, another app) pauses it.
        val exoPlayer = ExoPlayer.Builder(this)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), true)
            .build()
        player = exoPlayer
        mediaSession = MediaSession.Builder(this, exoPlayer).build().also { addSession(it) }
        noisyAudioController = NoisyAudioController(this, Handler(Looper.getMainLooper()), exoPlayer).also {
            it.setEnabled(true)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        val id = intent?.getStringExtra(EXTRA_CONVERSATION_ID) ?: return result
        val mediaId = intent.getStringExtra(EXTRA_MEDIA_ID)
        if (id == conversationId && mediaId == null) return result
        conversationId = id
        val db = MixinDatabase.getDatabase(applicationContext)
        LOADER.execute {
            val items = loadPlaylist(db, id)
            Handler(Looper.getMainLooper()).post { play(id, items, mediaId) }
        }
        return result
    }

    /** Sets the playlist on the player and plays it from mediaId's item, else from the first. */
    fun play(id: String, items: List<MediaItem>, mediaId: String?) {
        val exoPlayer = player ?: return
        if (id != conversationId || items.isEmpty()) return
        val start = items.indexOfFirst { it.mediaId == mediaId }.coerceAtLeast(0)
        exoPlayer.setMediaItems(items, start, 0L)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    private fun loadPlaylist(db: MixinDatabase, id: String): List<MediaItem> =
        performBlocking(db, true, false) { connection ->
            val result = ArrayList<MediaItem>()
            val statement = connection.prepare(
                "SELECT id, name, media_url FROM messages WHERE conversation_id = ? AND category LIKE '%_DATA' " +
                    "AND media_mime_type LIKE 'audio/%' AND media_url IS NOT NULL ORDER BY created_at ASC",
            )
            try {
                statement.bindText(1, id)
                while (statement.step()) {
                    val url = statement.getText(2)
                    val uri = Uri.parse(url).let { if (it.scheme == null) Uri.fromFile(File(url)) else it }
                    result.add(
                        MediaItem.Builder()
                            .setMediaId(statement.getText(0))
                            .setUri(uri)
                            .setMediaMetadata(
                                MediaMetadata.Builder()
                                    .setTitle(if (statement.isNull(1)) null else statement.getText(1))
                                    .build(),
                            )
                            .build(),
                    )
                }
            } finally {
                statement.close()
            }
            result
        }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        noisyAudioController?.setEnabled(false)
        mediaSession?.release()
        mediaSession = null
        player?.release()
        player = null
        super.onDestroy()
    }
}
