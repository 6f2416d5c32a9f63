/*
 * Routes each frame of a ValueAnimator to one of many targets, chosen by a kind byte fixed at
 * construction. On every frame, onAnimationUpdate casts target to the type that kind expects and
 * pushes the animator's current value into it as a progress fraction, stroke width, scale, alpha,
 * colour or height. It then triggers a redraw or layout where the target needs one. Kind and
 * target must agree, or the cast throws ClassCastException on the first frame. Any kind outside 0
 * to 17 takes the default branch, which treats target as a View and animates its height.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.DefaultTimeBar
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.widget.BlinkRingView
import one.mixin.android.widget.CameraOpView
import one.mixin.android.widget.ExpandableTextView

/**
 * Kind selects the branch and target is the object that branch casts to; both stay fixed for the
 * listener's lifetime, so one instance drives one kind of target.
 */
class AnimatorUpdateDispatcher(
    val kind: Byte,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0.toByte() -> {
                val holder = target as AnimatedRunnableHolder
                // The value is stored before the runnable runs so the runnable sees this frame's
                // value rather than the previous one.
                holder.value = animation.animatedValue as Float
                holder.runnable.run()
            }
            1.toByte() -> {
                val matrixAnimator = target as MatrixAnimator
                matrixAnimator.progress = animation.animatedValue as Float
                matrixAnimator.endAction.run()
            }
            2.toByte() -> {
                val listView = target as DrawableListView
                val progress = animation.animatedValue as Float
                for (drawable in listView.drawables) {
                    drawable.scaleX = progress
                    drawable.scaleY = progress
                    // Scale follows the raw progress, while eased is progress passed through
                    // cubicBezier with the fixed control points 0, 1, 0.19, 1.
                    drawable.eased =
                        EasingInterpolator.cubicBezier(
                            0.0f,
                            1.0f,
                            0.19f,
                            1.0f,
                            progress
                        )
                    drawable.invalidateSelf()
                }
                // A single postInvalidateOnAnimation after the loop schedules one redraw of the
                // list per frame, not one per drawable.
                listView.postInvalidateOnAnimation()
            }
            3.toByte() -> {
                val viewHolder = target as BaseViewHolder
                // The Float fraction blends from 0, which as ARGB is fully transparent, towards
                // the fixed end colour, so the background fades in as the animation runs.
                val color =
                    (viewHolder.colorEvaluator.value as ArgbEvaluator).evaluate(
                        animation.animatedValue as Float,
                        0,
                        1712166140
                    ) as Int
                viewHolder.itemView.setBackgroundColor(color)
            }
            // The same colour blend as kind 3, applied to a different holder type.
            4.toByte() -> {
                val viewHolder = target as BaseBubbleViewHolder
                val color =
                    (viewHolder.colorEvaluator.value as ArgbEvaluator).evaluate(
                        animation.animatedValue as Float,
                        0,
                        1712166140
                    ) as Int
                viewHolder.itemView.setBackgroundColor(color)
            }
            5.toByte() -> {
                val blinkRingView = target as BlinkRingView
                val value = animation.animatedValue as Float
                blinkRingView.paint.strokeWidth = value
                blinkRingView.invalidate()
            }
            6.toByte() -> {
                val cameraOpView = target as CameraOpView
                // Scale is a fraction of maxScale; for example, a value of 0.5 with maxScale 2.0
                // gives scale 1.0.
                cameraOpView.scale =
                    cameraOpView.maxScale * (animation.animatedValue as Float)
                cameraOpView.invalidate()
            }
            7.toByte() -> {
                val curvedTabDrawable = target as CurvedTabDrawable
                // The animated value is ignored here; only updateCurve is called each frame.
                curvedTabDrawable.updateCurve()
            }
            8.toByte() -> {
                val defaultTimeBar = target as DefaultTimeBar
                defaultTimeBar.R1 = animation.animatedValue as Float
                defaultTimeBar.invalidate(defaultTimeBar.d)
            }
            9.toByte() -> {
                val holder = target as InterpolatedAnimationHolder
                // This kind reads the fraction from holder.animator rather than from the animation
                // passed in, and maps it through holder.interpolator.
                holder.state.fraction =
                    holder.interpolator.getInterpolation(holder.animator.animatedFraction)
            }
            10.toByte() -> {
                val holder = target as AlphaAnimationHolder
                val alpha = animation.animatedValue as Float
                holder.view.alpha = alpha
            }
            11.toByte() -> {
                val expandableTextView = target as ExpandableTextView
                val layoutParams = expandableTextView.layoutParams
                // This animator must yield Int values; reassigning layoutParams after changing
                // height is what makes the view pick up the new height.
                layoutParams.height = animation.animatedValue as Int
                expandableTextView.layoutParams = layoutParams
            }
            12.toByte() -> {
                val holder = target as BottomSheetHolder
                // When behavior is null the frame does nothing.
                holder.behavior?.O(animation.animatedValue as Int)
            }
            13.toByte() -> {
                val stateDrawable = target as StateDrawable
                val state = stateDrawable.state
                // a state of 0 counts as 1
                val useExpanded = (if (state == 0) 1 else state) == 2
                if (useExpanded) {
                    stateDrawable.invalidateSelf()
                } else {
                    // When listener is null nothing happens on this frame.
                    stateDrawable.listener?.onStateChanged(stateDrawable.holder.current())
                }
            }
            14.toByte() -> {
                val mainActivity = target as MainActivity
                mainActivity.updateProgress(animation.animatedValue as Float)
            }
            15.toByte() -> {
                val textSticker = target as TextSticker
                textSticker.alphaFactor = animation.animatedValue as Float
                textSticker.updateAlpha()
            }
            16.toByte() -> {
                val screenFlashView = target as ScreenFlashView
                // The value is logged and then applied as the view's alpha.
                LogFilter.log(
                    "ScreenFlashView",
                    "animateToFullOpacity: value = ${animation.animatedValue as Float}"
                )
                screenFlashView.alpha = animation.animatedValue as Float
            }
            17.toByte() -> {
                val appFragment = target as AppFragment
                appFragment.behavior?.O(animation.animatedValue as Int)
            }
            else -> {
                // Kinds 18 and above, and all negative bytes, land here and animate a plain View's
                // height in pixels.
                val view = target as View
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                view.layoutParams = layoutParams
            }
        }
    }
}
