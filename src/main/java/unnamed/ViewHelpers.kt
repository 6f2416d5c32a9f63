/*
 * Standalone helpers for views and byte data. Two range helpers pack a start and an end into one
 * Long and clamp them to a length. Two functions work out an uncovered area from an overlay's
 * anchor bounds. parseRecords splits a buffer into typed frames, using readVarint for lengths.
 * launchPaddedTransition saves a view's padding, starts a lifecycle job and attaches a handler for
 * when that job ends.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ViewHelpers {
    // Start goes into the upper 32 bits, end into the lower 32 bits.
    fun packRange(start: Int, end: Int): Long {
        // Negative values are reported through ErrorReporter; whether packing continues depends on
        // that call returning.
        if (start < 0 || end < 0) {
            ErrorReporter.illegalArgument("start and end cannot be negative. [start: $start, end: $end]")
        }
        // end is masked so a negative value cannot sign-extend into the start half; e.g.
        // packRange(3, 7) gives 0x0000000300000007.
        return start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL)
    }

    fun launchPaddedTransition(source: FragmentActivity, target: FragmentActivity, view: View, isBound: Boolean): Job {
        val padding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

        // 160 density-independent pixels converted with target's density; e.g. density 2.0 gives
        // 320 pixels.
        val threshold = (160.0f * target.resources.displayMetrics.density).toInt()
        val job = launchInScope(source, target, view, PaddingAdjustment(threshold, view, padding, isBound))
        // The handler holds the padding saved before launch and runs however the job ends,
        // including cancellation and failure.
        job.invokeOnCompletion(PaddingReset(view, padding, 1))
        return job
    }

    val primaryHash = KeyedLambda(86036697, false, SharedLambdas(7))
    val secondaryHash = KeyedLambda(1588582907, false, SharedLambdas(8))
    val tertiaryHash = KeyedLambda(-598838358, false, SharedLambdas(9))
    val quaternaryHash = KeyedLambda(2106349638, false, ExtraLambdas(3))

    /**
     * Limits each half to 0..maxLength separately; e.g. maxLength 5 with start 2 and end 9 yields
     * the packing of 2 and 5. Start is not checked against end.
     */
    fun clampRange(maxLength: Int, packedRange: Long): Long {
        val unpackedStart = (packedRange shr 32).toInt()
        var safeStart = unpackedStart
        if (unpackedStart < 0) safeStart = 0
        var clampedStart = safeStart
        if (safeStart > maxLength) clampedStart = maxLength

        val unpackedEnd = (packedRange and 0xFFFFFFFFL).toInt()
        var safeEnd = unpackedEnd
        if (unpackedEnd < 0) safeEnd = 0
        val clampedEnd = if (safeEnd > maxLength) maxLength else safeEnd

        if (clampedStart == unpackedStart && clampedEnd == unpackedEnd) {
            return packedRange
        }
        return packRange(clampedStart, clampedEnd)
    }

    fun loadDrawable(context: Context, drawableId: Int): Drawable? {
        return ResourceManager.get().getDrawable(context, drawableId)
    }

    fun isHorizontalSplit(layer: OverlayInfo): Boolean {
        return layer.direction() == KeyHandle.HORIZONTAL && (layer.kind == OverlayKind.BLOCKING || layer.isCovering())
    }

    fun launchInScope(owner: LifecycleOwner, activity: FragmentActivity, view: View, block: Function2<*, *, *>): Job {
        return owner.lifecycleScope.launch(block = LayoutInfoCollector(owner, view, activity, block))
    }

    /**
     * The returned fields hold distances from the edges of bounds, not screen coordinates, and at
     * most one field is set. With no matching layer, the result is an empty Rect.
     */
    fun getUncoveredRect(layer: OverlayInfo?, bounds: Rect): Rect {
        val uncoveredRect = Rect()
        if (layer != null && (isHorizontalSplit(layer) || layer.isCovering() || layer.transitionType() == TransitionType.PARTIAL)) {
            val anchorBounds = layer.anchor.bounds()
            if (layer.direction() == KeyHandle.VERTICAL) {
                if (anchorBounds.top <= bounds.top && anchorBounds.bottom >= bounds.bottom && anchorBounds.left > bounds.left && anchorBounds.right < bounds.right) {
                    val widthLeft = anchorBounds.left - bounds.left
                    val widthRight = bounds.right - anchorBounds.right
                    // Keeps the wider side: bounds 0-1000 with anchor 400-450 give widthLeft 400
                    // and widthRight 550, so left becomes 450 - 0 = 450.
                    if (widthLeft >= widthRight) {
                        uncoveredRect.right = bounds.right - anchorBounds.left
                    } else {
                        uncoveredRect.left = anchorBounds.right - bounds.left
                    }
                    return uncoveredRect
                }
            }

            if (layer.direction() == KeyHandle.HORIZONTAL && isHorizontalSplit(layer) &&
                anchorBounds.left <= bounds.left &&
                anchorBounds.right >= bounds.right &&
                anchorBounds.top > bounds.top &&
                anchorBounds.bottom < bounds.bottom
            ) {
                uncoveredRect.bottom = bounds.bottom - anchorBounds.top
            }
        }
        return uncoveredRect
    }

    // Header byte: bits 3-6 type id, bit 2 an extra byte follows, bit 1 a varint length follows.
    fun parseRecords(buffer: ByteBuffer): ArrayList<EncodedFrame> {
        // A read-only view with its own position, so advancing it does not move the caller's
        // buffer.
        val readOnlyBuffer = buffer.asReadOnlyBuffer()
        val records = ArrayList<EncodedFrame>()

        while (readOnlyBuffer.hasRemaining()) {
            val headerBuffer = readOnlyBuffer.duplicate()
            var payloadLength: Int
            var dataTypeId: Int

            try {
                val headerByte = readOnlyBuffer.get()
                // e.g. header 0x2A gives type 5, no extra byte, and a varint length.
                dataTypeId = (headerByte.toInt() shr 3) and 0x0F

                val hasTimestamp = ((headerByte.toInt() shr 2) and 0x01) == 1
                if (hasTimestamp) {
                    readOnlyBuffer.get()
                }

                val hasLength = ((headerByte.toInt() shr 1) and 0x01) == 1
                payloadLength = if (hasLength) {
                    readVarint(readOnlyBuffer)
                } else {
                    // Without a length, the payload takes every remaining byte, so such a record
                    // is always the last one.
                    readOnlyBuffer.remaining()
                }
            } catch (e: BufferUnderflowException) {
                break
            }

            // A length that runs past the limit stops parsing instead of yielding a truncated
            // frame.
            if (readOnlyBuffer.position() + payloadLength > readOnlyBuffer.limit()) {
                break
            }

            headerBuffer.limit(readOnlyBuffer.position())
            val payloadBuffer = readOnlyBuffer.duplicate()
            payloadBuffer.limit(readOnlyBuffer.position() + payloadLength)
            records.add(EncodedFrame(dataTypeId, payloadBuffer))
            readOnlyBuffer.position(readOnlyBuffer.position() + payloadLength)
        }
        return records
    }

    // Little-endian base-128 varint, reading at most 8 bytes.
    fun readVarint(buffer: ByteBuffer): Int {
        var result = 0
        for (index in 0 until 8) {
            val b = buffer.get()
            // Each byte adds its low 7 bits, earliest byte lowest; e.g. 0x96 then 0x01 gives 22 +
            // (1 shl 7) = 150.
            result = result or ((b.toInt() and 0x7F) shl (index * 7))
            if ((b.toInt() and 0x80) == 0) {
                return result
            }
        }
        // Reached only when all eight bytes had the continuation bit set; the value built so far
        // is returned.
        return result
    }
}
