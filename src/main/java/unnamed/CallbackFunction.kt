/*
 * Bundles four unrelated one-argument callbacks into one class: the kind byte picks which body
 * invoke runs, and first, second and amount carry that body's inputs. Kind 0 draws content and
 * then an outline shifted sideways by amount. Kind 1 applies one animation step as a clamped
 * scroll delta, and kind 2 shows and sizes a player preview bitmap. Any other kind advances a
 * float animation by one frame. Each branch casts first, second and the argument to the types it
 * expects, so a kind paired with the wrong objects fails with a ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import one.mixin.android.ui.media.pager.PlayerControlView
import kotlin.math.min

/**
 * amount changes role by kind: a horizontal offset in kind 0, a clamp bound in kind 1, a value
 * passed to the preview position update in kind 2, and a divisor of elapsed time otherwise.
 */
class CallbackFunction(val amount: Float, val first: Any, val second: Any, val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0.toByte() -> {
                first as ShapeOutline
                second as PaintBrush
                p1 as OutlineDrawScope
                // The content is drawn before the canvas is saved, so only the outline below gets
                // the offset.
                p1.drawContent()
                // The draw state and its size are captured before saving so the finally block can
                // hand both back to DrawStates.restore.
                val e = p1.canvasScope.drawState
                val c = e.size()
                e.canvas().save()
                try {
                    val d2 = e.transform as CanvasTransform
                    d2.translate(amount, 0f)
                    val w = (d2.drawState as CanvasState).canvas()
                    w.translate(0f, 0f)
                    w.applyTransform()
                    w.translate(-0f, -0f)
                    OutlineDrawing.drawOutline(p1, first, second)
                } finally {
                    // Runs in finally so an exception while drawing the outline does not leave the
                    // canvas translated for later drawing.
                    DrawStates.restore(e, c)
                }
            }
            1.toByte() -> {
                first as MutableFloat
                second as ScrollConsumer
                p1 as AnimationStep
                // Clamps the animated value on the side where amount lies: amount 100 with an
                // animated value of 120 gives 100, and amount -50 with -80 gives -50; amount 0
                // always gives 0.
                val newRawValue = when {
                    amount > 0f -> minOf((p1.valueState.value as Number).toFloat(), amount)
                    amount < 0f -> maxOf((p1.valueState.value as Number).toFloat(), amount)
                    else -> 0f
                }
                // delta is measured against first.value, the total applied so far, so each step
                // sends only the increment.
                val delta = newRawValue - first.value
                val dd = second.consume(delta)
                // The animation stops when the consumer took less than it was offered, for example
                // 10 of a delta of 30, or when the clamp cut the animated value.
                if (dd != delta || newRawValue != (p1.valueState.value as Number).toFloat()) {
                    p1.cancel()
                }
                // first.value advances by the full delta even when the animation is cancelled, so
                // it tracks the clamped target rather than what was consumed.
                first.value += delta
            }
            2.toByte() -> {
                first as PlayerControlView
                second as LinearLayout
                p1 as Bitmap?
                if (first.previewEnabled) {
                    val logo = first.binding.previewImage as ImageView
                    logo.setImageBitmap(p1)
                    // A null bitmap hides the preview and skips the sizing below.
                    logo.setVisibility(if (p1 != null) View.VISIBLE else View.GONE)
                    if (p1 != null) {
                        val maxWidth = DimenUtils.dp(136)
                        val maxHeight = DimenUtils.dp(110)
                        val width = p1.getWidth()
                        val height = p1.getHeight()
                        // Fits the bitmap inside the box and keeps its aspect ratio: with a 272 by
                        // 220 box, a 544 by 220 bitmap gives scale min(0.5, 1.0) = 0.5 and a 272
                        // by 110 view; small bitmaps are scaled up the same way.
                        val scale = min(
                            maxWidth / width.toFloat(),
                            maxHeight / height.toFloat()
                        )
                        val layoutParams = logo.layoutParams
                        val scaledWidth = (width * scale).toInt()
                        // Truncating a very thin bitmap's scaled side can give 0, so each side is
                        // kept at least 1 pixel.
                        layoutParams.width = if (scaledWidth < 1) 1 else scaledWidth
                        val scaledHeight = (height * scale).toInt()
                        layoutParams.height = if (scaledHeight < 1) 1 else scaledHeight
                        logo.setLayoutParams(layoutParams)
                    }
                    PlayerControlView.updatePreviewPosition(
                        amount,
                        second, first
                    )
                }
            }
            else -> {
                val state = first as FloatAnimationState
                val drawPhase = second as FloatCallback
                val renderTime = p1 as Long
                // Long.MIN_VALUE marks the first frame, which records its own time as the start,
                // so its elapsed time is 0.
                val startTime = if (state.lastFrameNanos == Long.MIN_VALUE) {
                    state.lastFrameNanos =
                        renderTime; renderTime
                } else {
                    state.lastFrameNanos
                }
                val current = state.value
                val entry = Entry(current)
                val freqScale =
                    FloatAnimationState.TARGET
                // Without a time scale the whole animation is applied at once
                val dp: Long =
                    if (amount == 0f) state.spec.durationNanos(
                        Entry(current),
                        freqScale,
                        state.velocity
                    ) else {
                        // Nanoseconds since the last frame are divided by amount and rounded:
                        // 16,000,000 ns with amount 2 becomes 8,000,000 ns of play time.
                        MathUtils.roundToLong((renderTime - startTime) / amount)
                    }
                // The spec is evaluated from the current value and velocity each frame, so every
                // frame is a fresh step starting where the previous one ended.
                val newValue =
                    (state.spec.valueAt(dp, entry, freqScale, state.velocity) as Entry).value
                state.velocity = state.spec.velocityAt(dp, entry, freqScale, state.velocity) as Entry
                state.lastFrameNanos = renderTime
                // frameDelta is the old value minus the new one, so a move from 10 to 7 reports 3
                // to the callback.
                val frameDelta = state.value - newValue
                state.value = newValue
                drawPhase.invoke(frameDelta)
            }
        }
    }

    /**
     * Takes the layout before the view, although the stored order is view first; kind is fixed at
     * 2.
     */
    constructor(
        amount: Float,
        second: LinearLayout,
        first: PlayerControlView
    ) : this(amount, first, second, 2)

    /**
     * Kind is fixed at 3, which has no branch of its own and runs the else branch.
     */
    constructor(
        first: FloatAnimationState,
        amount: Float,
        second: FloatCallback
    ) : this(amount, first, second, 3)
}
