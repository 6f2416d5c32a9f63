/*
 * Looks up the high-speed video frame-rate ranges the camera reports for an output size, and
 * intersects lists of such ranges. getHighSpeedRanges checks the requested sizes and then calls
 * getFpsRangesForSize, which reads the stream configuration map through the lazily built
 * stream-config value. When two sizes are given, the result keeps only fixed ranges.
 */
package unnamed

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size

class HighSpeedFpsRanges(val cameraSpecs: CameraSpecs) {
    val configLazy: Lazy<Any?> = lazy(HighSpeedFpsInit(this, 0))

    val rangesLazy: Lazy<Any?> = lazy(HighSpeedFpsInit(this, 1))

    val streamConfigsLazy: Lazy<Any?> = lazy(HighSpeedFpsInit(this, 2))

    val streamMapLazy: Lazy<Any?> = lazy(HighSpeedFpsInit(this, 3))

    fun getHighSpeedRanges(sizes: List<Size>): Array<Range<Int>>? {
        // Only one size, or two equal sizes, are supported.
        if (sizes.size !in 1..2 || sizes.distinct().size != 1) {
            return null
        }

        // Return null if we don't have any supported ranges for this size.
        val supportedRanges =
            getFpsRangesForSize(sizes[0]).ifEmpty {
                null
            } ?: return null

        return if (sizes.size == 2) {
            // With two sizes only the fixed ranges are returned.
            supportedRanges.filter { range ->
                range.lower == range.upper
            }.toTypedArray()
        } else {
            supportedRanges.toTypedArray()
        }
    }

    fun getFpsRangesForSize(outputSize: Size): List<Range<Int>> {
        val ranges = runCatching {
            // Any failure becomes null and so an empty list. That includes a failed cast of the
            // lazy value or the map rejecting the size.
            val streamConfigs = streamConfigsLazy.value as StreamConfigs
            (streamConfigs.holder.map as StreamConfigurationMap?)?.getHighSpeedVideoFpsRangesFor(outputSize)
        }.getOrNull()
        return ranges?.distinct() ?: emptyList()
    }

    companion object {

        @JvmField
        val HIGH_SPEED_FPS_RANGE = Range<Int>(
            120,
        120,
        )

        @JvmStatic
        fun intersectRanges(ranges: List<List<Range<Int>>>): List<Range<Int>> {
            if (ranges.isEmpty()) return emptyList()

            // Starts from a copy so retainAll never changes the caller's first list, and the
            // result keeps that list's order. Example: [60-120, 120-120] and [120-120] give
            // [120-120].
            val intersection = ranges[0].toMutableList()
            ranges.drop(1).forEach { range ->
                intersection.retainAll(range)
            }
            return intersection
        }
    }
}
