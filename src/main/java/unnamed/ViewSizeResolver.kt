/*
 * Supplies an image size taken from a view for coil. The size comes from the view's layout params
 * or its laid-out size, minus padding. If the size is known now it is returned at once. Otherwise
 * the coroutine suspends on a pre-draw listener until a size is available, and the listener is
 * removed if the coroutine is cancelled.
 */
package unnamed

import android.view.View
import coil3.size.Dimension as DimensionSpec
import coil3.size.Dimension.Undefined as UndefinedDimension
import coil3.size.Size as ResolvedSize
import coil3.size.SizeResolver as SizeProvider

import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver(
    val view: View
) : SizeProvider {
    companion object {
        @JvmStatic
        fun resolveDimensionSpec(
            dimension: Int,
            orientationPx: Int,
            paddingPx: Int
        ): DimensionSpec? {
            // WRAP_CONTENT (-2) gives an undefined dimension, not pixels.
            if (dimension == -2) return UndefinedDimension

            // A fixed layout size wins when it is larger than the padding; for example, 200 with
            // padding 20 gives 180. MATCH_PARENT (-1) always falls through to the measured size.
            val inset = dimension - paddingPx
            if (inset > 0) {
                Pixels.requirePositive(inset)
                return Pixels(inset)
            }

            val orientationPx = orientationPx - paddingPx
            if (orientationPx > 0) {
                Pixels.requirePositive(orientationPx)
                return Pixels(orientationPx)
            }

            // Null means this axis is not known yet, which sends size() down the suspending path.
            return null
        }
    }

    override suspend fun size(): ResolvedSize {
        measureSize()?.let { return it }

        // Slow case - suspend until the view is attached, laid out, and has a non-empty size.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The listener receives the resolver, the observer and the continuation it resumes.
            val preDrawListener = PreDrawSizeListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation { viewTreeObserver.removeOnPreDrawListener(preDrawListener) }
        }
    }

    fun measureSize(): ResolvedSize? {
        // A view without layout params is treated as -1 on both axes, so only its measured size
        // counts.
        val widthSpec = resolveDimensionSpec(view.layoutParams?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
        val heightSpec = resolveDimensionSpec(view.layoutParams?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null
        return ResolvedSize(widthSpec, heightSpec)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver && view == other.view
    }

    override fun hashCode(): Int {
        // The constant true term keeps the hash tied to the subtractPadding=true shown in
        // toString.
        return 31 * view.hashCode() + true.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=true)"
    }
}
