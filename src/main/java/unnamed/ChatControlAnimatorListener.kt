/*
 * Sets the chat control's record circle once an animation finishes or is cancelled. Mode 0 makes
 * the circle visible; any other mode hides it and unlocks it. Cancel and end run the same code, so
 * an interrupted animation leaves the circle in the same state as a completed one.
 */
package unnamed

import android.animation.Animator
import android.view.View
import one.mixin.android.widget.ChatControlView

class ChatControlAnimatorListener(
    @JvmField val chatControl: ChatControlView,
    @JvmField val mode: Byte
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0.toByte() -> {
                chatControl.recordCircle.visibility = View.VISIBLE
            }
            else -> {
                chatControl.recordCircle.visibility = View.GONE
                // The unlock is paired with hiding. A circle hidden here is therefore not still
                // locked when a later mode 0 animation shows it again.
                chatControl.recordCircle.setLocked(false)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0.toByte() -> {
                chatControl.recordCircle.visibility = View.VISIBLE
            }
            else -> {
                chatControl.recordCircle.visibility = View.GONE
                chatControl.recordCircle.setLocked(false)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
