/*
 * Handles seek bar events for a message item. Progress changes go to one of two empty handlers
 * chosen by mode, and touch starts do nothing. On release, both mode branches run the same check
 * and move the audio player to the bar's progress. As a result, mode has no visible effect.
 */
package unnamed

import android.widget.SeekBar

class PriceSeekBarListener(
    private val host: Item,
    private val mode: Byte
) : SeekBar.OnSeekBarChangeListener {

    private fun onSeekDone(p1: SeekBar?, progress: Int, p3: Boolean) {
    }

    private fun onSeekIdle(p1: SeekBar?, progress: Int, p3: Boolean) {
    }

    override fun onProgressChanged(p1: SeekBar?, progress: Int, p3: Boolean) {
        when (mode.toInt()) {
            0 -> onSeekDone(p1, progress, p3)
            else -> onSeekIdle(p1, progress, p3)
        }

    }

    override fun onStartTrackingTouch(p1: SeekBar) {
        when (mode.toInt()) {
            0 -> {
            }
            else -> {

            }
        }
    }

    // Seeks the audio player only when it is currently playing this item's message.
    override fun onStopTrackingTouch(p1: SeekBar) {
        when (mode.toInt()) {
            0 -> {
                if (MessageCategories.isAudio(host.category)) {
                    // Throws if an audio item has no message id.
                    val messageId = host.messageId!!
                    val player = AudioPlayer.instance
                    // Playback is left untouched when the player is null, its state is anything
                    // but 4, or it holds another message.
                    if (player != null && player.state == 4 && player.currentMessageId() == messageId) {
                        val progress = p1.progress
                        // Re-reads AudioPlayer.instance, so if it has become null since the check
                        // the seek is skipped.
                        AudioPlayer.instance?.seekTo(progress)
                    }
                }
            }
            else -> {
                if (MessageCategories.isAudio(host.category)) {
                    val messageId = host.messageId!!
                    val player = AudioPlayer.instance
                    if (player != null && player.state == 4 && player.currentMessageId() == messageId) {
                        val progress = p1.progress
                        AudioPlayer.instance?.seekTo(progress)
                    }
                }
            }
        }
    }

}
