package unnamed

import android.os.Handler
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.util.Util
import java.math.RoundingMode

/*
 * media3's Util helpers as the media code's compiled callers name them: binary searches over
 * sorted keys, time unit conversion, scaling, language codes. Reading NAME/TAG only makes sure
 * the media library is initialized first.
 */
object BinarySearch {
    @JvmField val NAME: String = MediaLibraryInfo.TAG

    @JvmField val TAG: String = MediaLibraryInfo.TAG

    @JvmField val EMPTY_BYTE_ARRAY: ByteArray = Util.EMPTY_BYTE_ARRAY

    @JvmStatic fun normalizeLanguage(language: String?): String? =
        if (language == null) null else Util.normalizeLanguageCode(language)

    /** The index of the last element <= value (or < value unless inclusive), see Util.binarySearchFloor. */
    @JvmStatic fun search(array: IntArray, value: Int, inclusive: Boolean, stayInBounds: Boolean): Int =
        Util.binarySearchFloor(array, value, inclusive, stayInBounds)

    /** The floor index of value in the sorted array, kept within its bounds. */
    @JvmStatic fun floorIndex(array: LongArray, value: Long, inclusive: Boolean): Int =
        Util.binarySearchFloor(array, value, inclusive, true)

    /** A sparse array's key lookup among its first [size] sorted keys: the index, or ~insertion point. */
    @JvmStatic fun search(size: Int, value: Int, keys: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = keys[mid]
            if (midVal < value) lo = mid + 1 else if (midVal > value) hi = mid - 1 else return mid
        }
        return lo.inv()
    }

    @JvmStatic fun ceilDivide(numerator: Int, denominator: Int): Int = Util.ceilDivide(numerator, denominator)

    @JvmStatic fun scaleLargeValue(value: Long, multiplier: Long, divisor: Long, roundingMode: RoundingMode): Long =
        Util.scaleLargeValue(value, multiplier, divisor, roundingMode)

    @JvmStatic fun usToMs(timeUs: Long): Long = Util.usToMs(timeUs)

    @JvmStatic fun msToUs(timeMs: Long): Long = Util.msToUs(timeMs)

    @JvmStatic fun clamp(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)

    @JvmStatic fun post(handler: Handler, runnable: Runnable): Boolean = Util.postOrRun(handler, runnable)
}
