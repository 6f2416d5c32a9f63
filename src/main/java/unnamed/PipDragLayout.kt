/*
 * A FrameLayout lets the user drag a floating picture-in-picture window and settles it when the
 * finger lifts. Touches pass to children until movement reaches the touch slop; after that,
 * onTouchEvent moves the window's layout params by each raw finger delta. It clamps the position,
 * fades the content near the side edges and pushes the params through the window manager. On
 * release the window snaps to a side, slides off a side while fading, or stays where it is. Side
 * codes and fractional positions go to preferences, and any animations run as one 150 ms
 * AnimatorSet. lastRawX and lastRawY are shared by both handlers, so the intercept must see
 * ACTION_DOWN before drag deltas are meaningful.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import one.mixin.android.ui.PipVideoView

class PipDragLayout(
    private val pipView: PipVideoView,
    private val screenWidth: Int,
    private val screenHeight: Int,
    context: Context,
) : FrameLayout(context) {
    /**
     * Last raw screen point seen; set on the press and after every accepted move, so each drag
     * delta is measured from the previous event rather than from the original press.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val rawX = ev.rawX
        val rawY = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = rawX
                lastRawY = rawY
            }
            // Takes over the gesture once either axis moves at least the touch slop; resetting the
            // stored point here keeps the first drag step from jumping by the slop distance.
            MotionEvent.ACTION_MOVE -> if (abs(lastRawX - rawX) >= ActivityNavigator.getTouchSlop(ImageUtils2.getContext()) || abs(lastRawY - rawY) >= ActivityNavigator.getTouchSlop(ImageUtils2.getContext())) {
                lastRawX = rawX
                lastRawY = rawY
                return true
            }
        }
        // Below the slop, children still receive the events.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = rawX - lastRawX
                val deltaY = rawY - lastRawY
                val layoutParams = pipView.windowLayoutParams
                layoutParams.x = (layoutParams.x + deltaX).toInt()
                layoutParams.y = (layoutParams.y + deltaY).toInt()
                // Lets the window hang up to two thirds of its width past either side: a 300 px
                // view gives overflow 600 / 3 = 200, so x stays between -200 and screenWidth -
                // width + 200.
                val overflow = (pipView.width.shl(1)) / 3
                if (layoutParams.x < -overflow) {
                    layoutParams.x = -overflow
                } else if (layoutParams.x > screenWidth - layoutParams.width + overflow) {
                    layoutParams.x = screenWidth - layoutParams.width + overflow
                }
                // Fade the window out while it is dragged past a screen edge
                val alpha = if (layoutParams.x < 0) {
                    // Alpha falls linearly from 1 at the edge to 0.5 at full overflow; with
                    // overflow 200 and x = -100 it is 1 + (-100 / 200) * 0.5 = 0.75, and the right
                    // branch mirrors this on the distance past screenWidth - width.
                    1.0f + layoutParams.x.toFloat() / overflow * 0.5f
                } else if (layoutParams.x > screenWidth - layoutParams.width) {
                    1.0f - (layoutParams.x - screenWidth + layoutParams.width).toFloat() / overflow * 0.5f
                } else {
                    1.0f
                }
                // Writes alpha only when it differs from the current value.
                if (pipView.contentView?.alpha != alpha) {
                    pipView.contentView?.alpha = alpha
                }
                // Vertically the window stays fully on screen, keeping a bottom gap of twice the
                // navigation bar height.
                if (layoutParams.y < 0) {
                    layoutParams.y = 0
                } else if (layoutParams.y > screenHeight - layoutParams.height - (ActivityNavigator.getNavigationBarHeight(ImageUtils2.getContext()) shl 1)) {
                    layoutParams.y = screenHeight - layoutParams.height - (ActivityNavigator.getNavigationBarHeight(ImageUtils2.getContext()) shl 1)
                }
                // Sends the edited params to the window manager; nothing is sent when there is no
                // content view.
                pipView.contentView?.let {
                    pipView.windowManager().updateViewLayout(it, pipView.windowLayoutParams)
                }
                lastRawX = rawX
                lastRawY = rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                // In landscape the display size axes are swapped before computing targets.
                val displaySize = ActivityNavigator.getDisplaySize(ImageUtils2.getContext())
                val screenX: Int
                val screenY: Int
                if (ActivityNavigator.isLandscape(ImageUtils2.getContext())) {
                    screenX = displaySize.y
                    screenY = displaySize.x
                } else {
                    screenX = displaySize.x
                    screenY = displaySize.y
                }
                // Side 0 and side 1 targets for each axis, all from the same helper with the view
                // size and oriented screen size.
                val leftTargetX = ImageUtils2.computeAxisPosition(true, 0, 0.0f, pipView.width, screenX, screenY)
                val rightTargetX = ImageUtils2.computeAxisPosition(true, 1, 0.0f, pipView.width, screenX, screenY)
                val topTargetY = ImageUtils2.computeAxisPosition(false, 0, 0.0f, pipView.height, screenX, screenY)
                val topRightTargetY = ImageUtils2.computeAxisPosition(false, 1, 0.0f, pipView.height, screenX, screenY)
                val preferences = PreferenceStore.getPreferences(ImageUtils2.getContext())
                val editor = preferences.edit()
                var animators: ArrayList<Animator>? = null
                var shouldCloseSame = false
                // Being within 20 dp of a target counts as close enough to snap.
                val threshold = DimenUtils.dpToPx(20.0f)
                val layoutParams = pipView.windowLayoutParams
                // Snap to the nearest side, or slide the window out when it was left faded
                if (abs(leftTargetX - layoutParams.x) <= threshold || layoutParams.x < 0 && layoutParams.x > (-pipView.width shl 1) / 5) {
                    animators = ArrayList()
                    // The left snap also catches a window pulled less than two fifths of its width
                    // off the left edge; for width 300 that is x between -120 and 0.
                    editor.putInt("sidex", 0)
                    if (pipView.contentView?.alpha != 1.0f) {
                        animators.add(ObjectAnimator.ofFloat(pipView.contentView!!, "alpha", 1.0f))
                    }
                    // With a single value the animator starts from the view's current x.
                    animators.add(ObjectAnimator.ofInt(pipView, "x", leftTargetX))
                } else if (abs(rightTargetX - layoutParams.x) <= threshold || layoutParams.x > screenX - pipView.width && layoutParams.x < screenX - pipView.width * 3 / 5) {
                    animators = ArrayList()
                    // Mirrors the left rule: with width 300 and screenX 1080, x between 780 and
                    // 900 also snaps right.
                    editor.putInt("sidex", 1)
                    if (pipView.contentView?.alpha != 1.0f) {
                        animators.add(ObjectAnimator.ofFloat(pipView.contentView!!, "alpha", 1.0f))
                    }
                    animators.add(ObjectAnimator.ofInt(pipView, "x", layoutParams.x, rightTargetX))
                } else if (pipView.contentView?.alpha != 1.0f) {
                    // A window still faded after missing both snaps slides fully off its nearer
                    // side, to -width or screenX, and the flag skips every position save.
                    animators = ArrayList()
                    if (layoutParams.x < 0) {
                        animators.add(ObjectAnimator.ofInt(pipView, "x", layoutParams.x, -pipView.width))
                    } else {
                        animators.add(ObjectAnimator.ofInt(pipView, "x", layoutParams.x, screenX))
                    }
                    shouldCloseSame = true
                } else {
                    // Free placement is stored as a fraction between the two targets: left 20,
                    // right 700 and x 360 give (360 - 20) / 680 = 0.5.
                    val px = layoutParams.x
                    val p = (px - leftTargetX).toFloat() / (rightTargetX - leftTargetX)
                    editor.putFloat("px", p)
                    editor.putInt("sidex", 2)
                }
                // Vertical snapping and the preferences write happen only when the window is not
                // sliding off.
                if (!shouldCloseSame) {
                    if (abs(topTargetY - layoutParams.y) <= threshold) {
                        if (animators == null) {
                            animators = ArrayList()
                        }
                        editor.putInt("sidey", 0)
                        animators.add(ObjectAnimator.ofInt(pipView, "y", topTargetY))
                    } else if (abs(topRightTargetY - layoutParams.y) <= threshold) {
                        if (animators == null) {
                            animators = ArrayList()
                        }
                        editor.putInt("sidey", 1)
                        animators.add(ObjectAnimator.ofInt(pipView, "y", topRightTargetY))
                    } else {
                        val py = layoutParams.y
                        // Same fraction scheme as x, between the two vertical targets.
                        val p = (py - topTargetY).toFloat() / (topRightTargetY - topTargetY)
                        editor.putFloat("py", p)
                        editor.putInt("sidey", 2)
                    }
                    editor.apply()
                }
                animators?.let {
                    // The interpolator is created once and reused on later releases.
                    if (pipView.interpolator == null) {
                        pipView.interpolator = DecelerateInterpolator()
                    }
                    val animatorSet = AnimatorSet()
                    animatorSet.interpolator = pipView.interpolator
                    animatorSet.duration = 150L
                    if (shouldCloseSame) {
                        // The slide-off also fades the content to zero, with AnimatorListener(12,
                        // pipView) attached to the set.
                        val alphaAnimator = ObjectAnimator.ofFloat(pipView.contentView!!, "alpha", 0.0f)
                        it.add(alphaAnimator)
                        animatorSet.addListener(AnimatorListener(12, pipView))
                    }
                    animatorSet.playTogether(it)
                    animatorSet.start()
                }
                return true
            }
        }
        // Every other action is consumed so the layout keeps receiving the rest of the gesture.
        return true
    }
}
