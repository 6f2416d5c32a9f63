/*
 * Lets the user drag a floating player window across the screen and treats a short touch as a tap.
 * onInterceptTouchEvent records the touch point and takes over the gesture once the finger moves
 * past the touch slop, so a plain tap still reaches child views. onTouchEvent then moves the
 * window by raw screen-coordinate deltas, clamps it to bounds and pushes the new layout through
 * WindowManager. Both handlers share lastRawX and lastRawY. On release, movement under 8dp from
 * the down point opens MusicActivity for the player's conversation, and anything more closes the
 * player.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

import one.mixin.android.ui.player.FloatingPlayer
import one.mixin.android.ui.player.MusicActivity

class FloatingPlayerDragView(val player: FloatingPlayer, val screenWidth: Int, val screenHeight: Int, context: Context) :
    FrameLayout(context) {
    /**
     * The down position in screen coordinates, which ACTION_UP compares against to tell a tap from
     * a drag; it stays -1 until a down event reaches onTouchEvent.
     */
    var downRawX = -1f
    var downRawY = -1f
    /**
     * The last raw point used for move deltas; it is set on down during interception and after
     * each applied move.
     */
    var lastRawX = 0f
    var lastRawY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastRawX = rawX
            lastRawY = rawY
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Once the finger has moved a touch slop in either axis, this view claims the gesture;
            // resetting the last point here keeps the slop distance out of the first drag delta.
            if (abs(lastRawX - rawX) >= ActivityNavigator.getTouchSlop(AppContext.get()) ||
                abs(lastRawY - rawY) >= ActivityNavigator.getTouchSlop(AppContext.get())
            ) {
                lastRawX = rawX
                lastRawY = rawY
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY
        if (event.action == MotionEvent.ACTION_DOWN) {
            downRawX = event.rawX
            downRawY = event.rawY
            // Returning true on down makes the later move and up events come to this view.
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are screen-based, so moving the window under the finger does not
            // distort these deltas.
            val offsetX = rawX - lastRawX
            val offsetY = rawY - lastRawY
            player.windowLayoutParams.apply {
                x = (x + offsetX).toInt()
                y = (y + offsetY).toInt()
                // x may go up to 100dp past either edge; for example, with screenWidth 1080, width
                // 300 and a margin of 300px, x is kept within [-300, 1080].
                val margin = DimenUtils.dpToPx(100)
                if (x < -margin) {
                    x = -margin
                } else if (x > screenWidth - width + margin) {
                    x = screenWidth - width + margin
                }
                if (y < 0) {
                    y = 0
                } else if (y > screenHeight - height - (ActivityNavigator.getNavigationBarHeight(AppContext.get()) shl 1)) {
                    y = screenHeight - height - (ActivityNavigator.getNavigationBarHeight(AppContext.get()) shl 1)
                }
            }
            // The layout params change either way, but the window is only re-laid out when a
            // floating view exists.
            player.floatingView?.let { view ->
                player.windowManager.updateViewLayout(view, player.windowLayoutParams)
            }
            lastRawX = rawX
            lastRawY = rawY
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A tap means less than 8dp of travel on both axes.
            if (abs(event.rawX - downRawX) < DimenUtils.dpToPx(8) && abs(event.rawY - downRawY) < DimenUtils.dpToPx(8)) {
                player.conversationId?.let { conversationId ->
                    val appContext = AppContext.get()
                    val intent = Intent(appContext, MusicActivity::class.java)
                    // The intent starts from the application context rather than an activity, so
                    // it needs a new task; UPDATE_CURRENT puts this conversation in a pending intent made before.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("conversation_id", conversationId)
                    val activity = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    try {
                        activity.send()
                    } catch (e: PendingIntent.CanceledException) {
                        AppLogger.instance.warn(e)
                    }
                }
            } else {
                // A release after larger travel closes the player.
                player.close()
            }
        }
        return true
    }
}
