/*
 * Builds a bottom bar of play/pause, position text, seek bar, duration text and PiP button, and
 * keeps it in step with whichever Player is assigned. Assigning player moves the one listener from
 * the old player to the new one and calls update, which redraws every control from the player's
 * state. While the player plays, update reposts itself every 200 ms so the position advances, and
 * any player event also redraws. The scrub callbacks set scrubbing so that update leaves the
 * position alone until the drag ends, then seek and redraw.
 */
package one.mixin.android.ui.media.pager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import java.util.Formatter
import java.util.Locale

/**
 * The controls under a video page: play/pause, the position, a seek bar and the duration, and the
 * picture-in-picture button (off until the video's size is known). They follow the player given
 * to [player]; dragging the seek bar seeks when it is let go.
 */
class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val playPauseView: ImageView = ImageView(context)
    val positionView: TextView = TextView(context)
    val durationView: TextView = TextView(context)
    val timeBar: DefaultTimeBar = DefaultTimeBar(context)
    val pipView: ImageView = ImageView(context)

    /** True while the seek bar is being dragged. */
    var scrubbing: Boolean = false
        private set

    /** Called when the player starts or stops playing. */
    var onVideoStateChanged: (() -> Unit)? = null

    /**
     * One buffer and formatter, reused by every time text this view writes.
     */
    private val builder = StringBuilder()
    private val formatter = Formatter(builder, Locale.getDefault())
    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // onVideoStateChanged fires only for an is-playing change, but every batch of events
            // redraws, which also starts the 200 ms loop when playback begins.
            if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) onVideoStateChanged?.invoke()
            update()
        }
    }
    private val progress = Runnable { update() }

    var player: Player? = null
        set(value) {
            // The same instance is skipped, so the listener is never added twice.
            if (field === value) return
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
            update()
        }

    init {
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        playPauseView.setImageResource(android.R.drawable.ic_media_play)
        playPauseView.setOnClickListener {
            val p = player ?: return@setOnClickListener
            // The action comes from the same test update uses for the icon, so a tap does what the
            // shown icon offers.
            if (Util.shouldShowPlayButton(p)) Util.handlePlayButtonAction(p) else Util.handlePauseButtonAction(p)
        }
        positionView.setTextColor(Color.WHITE)
        durationView.setTextColor(Color.WHITE)
        pipView.setImageResource(android.R.drawable.ic_menu_crop)
        // Stays off and dimmed until PlayerView sees a non-zero video size.
        pipView.isEnabled = false
        pipView.alpha = 0.5f
        timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                scrubbing = true
                positionView.text = Util.getStringForTime(builder, formatter, position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                positionView.text = Util.getStringForTime(builder, formatter, position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                scrubbing = false
                // A cancelled drag seeks nowhere; update then puts the bar and text back at the
                // player's real position.
                if (!canceled) player?.seekTo(position)
                update()
            }
        })
        bar.addView(playPauseView)
        bar.addView(positionView)
        // Zero width with weight 1 lets the seek bar take all the space the other four views
        // leave.
        bar.addView(timeBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(durationView)
        bar.addView(pipView)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** Shows the player's state: the play or pause button, position, buffered part and duration. */
    fun update() {
        // Dropping any pending refresh first keeps a single 200 ms loop however often update is
        // called.
        removeCallbacks(progress)
        val p = player
        playPauseView.setImageResource(
            if (p == null || Util.shouldShowPlayButton(p)) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause,
        )
        // An unknown duration (C.TIME_UNSET) is shown as zero and gives a zero-length bar.
        val duration = p?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
        val position = p?.currentPosition ?: 0L
        durationView.text = Util.getStringForTime(builder, formatter, duration)
        timeBar.setDuration(duration)
        timeBar.setBufferedPosition(p?.bufferedPosition ?: 0L)
        // While dragging, the drag owns the position text and bar; the duration and buffered part
        // still update.
        if (!scrubbing) {
            positionView.text = Util.getStringForTime(builder, formatter, position)
            timeBar.setPosition(position)
        }
        // Only a playing player keeps the loop going; paused or ended, the view waits for the next
        // player event.
        if (p != null && p.isPlaying) postDelayed(progress, 200L)
    }

    override fun onDetachedFromWindow() {
        // Stops the refresh loop; the listener stays on the player until player is reassigned.
        removeCallbacks(progress)
        super.onDetachedFromWindow()
    }

    /** Shows or hides the controls. */
    fun toggle() {
        // INVISIBLE also counts as hidden here and becomes VISIBLE.
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
