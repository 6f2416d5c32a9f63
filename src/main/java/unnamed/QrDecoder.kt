/*
 * Reads the text of a QR code from a bitmap with ZXing, or returns null when none is found.
 * decodeQrCode makes the bitmap readable and, if it is large, scales it down to 2048 pixels on its
 * longest side, with a second try at 1024. decodeQrText then tries several reader and binarizer
 * passes in turn. selectBestResult picks the largest code when several are found. Bitmaps made
 * along the way are recycled, and the caller's bitmap never is.
 */
package unnamed

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.google.zxing.qrcode.QRCodeReader
import java.util.EnumMap
import java.util.EnumSet
import kotlin.math.max

/**
 * Reads the QR code in a picture (a camera frame or a chosen image) with ZXing; the text, or null
 * when none is found (a code that fails its checksum or format, which decodeQrText's single-reader
 * passes let through, counts as none).
 */
object QrDecoder {
    @JvmStatic
    fun decode(bitmap: Bitmap): String? = try {
        // Checksum and format errors from the single-reader passes in decodeQrText are not caught
        // there, so they reach this point and become null.
        decodeQrCode(bitmap)
    } catch (e: ReaderException) {
        null
    }
}

fun decodeQrCode(bitmap: Bitmap): String? {
    // A bitmap with a zero side returns null before any copy or pixel buffer is made.
    if (bitmap.width <= 0 || bitmap.height <= 0) {
        return null
    }
    var qrRef = bitmap
    // getPixels cannot read a HARDWARE bitmap, so a software ARGB_8888 copy is used and then
    // recycled in the finally block.
    if (qrRef.config == Bitmap.Config.HARDWARE) {
        qrRef = qrRef.copy(Bitmap.Config.ARGB_8888, false)!!
    }
    val size = max(qrRef.width, qrRef.height)
    var text: String? = null
    var scaledBitmap: Bitmap? = null
    try {
        // For example, a 4000x3000 picture is decoded at 2048x1536.
        scaledBitmap = if (size > 2048) {
            scaleBitmapDown(2048, qrRef)
        } else {
            qrRef
        }
        // try to decode
        text = decodeQrText(scaledBitmap)
        // This runs only after a miss and while the longest side is still above 1024; 2048x1536 is
        // retried at 1024x768.
        if (text == null && max(scaledBitmap.width, scaledBitmap.height) > 1024) {
            val alternateScaledBitmap = scaleBitmapDown(1024, scaledBitmap)
            try {
                text = decodeQrText(alternateScaledBitmap)
            } finally {
                // scaleBitmapDown can return its input unchanged, so these identity checks stop a
                // bitmap that is still in use, or the caller's own, from being recycled.
                if (alternateScaledBitmap != scaledBitmap && alternateScaledBitmap != qrRef && alternateScaledBitmap != bitmap) {
                    alternateScaledBitmap.recycle()
                }
            }
        }
    } finally {
        // Only bitmaps created in this function are recycled here.
        if (scaledBitmap != null && scaledBitmap != qrRef && scaledBitmap != bitmap) {
            scaledBitmap.recycle()
        }
        if (qrRef != bitmap) {
            qrRef.recycle()
        }
    }

    return text
}

fun decodeQrText(bitmap: Bitmap): String? {
    val width = bitmap.width
    val height = bitmap.height
    // The buffer holds one int per pixel, so 2048x1536 needs 3,145,728 entries.
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val source = RGBLuminanceSource(width, height, pixels)

    val hints: MutableMap<DecodeHintType, Any> =
        EnumMap(DecodeHintType::class.java)
    hints[DecodeHintType.TRY_HARDER] = true
    val possibleFormats = EnumSet.of(BarcodeFormat.QR_CODE)
    hints[DecodeHintType.POSSIBLE_FORMATS] = possibleFormats

    val reader = QRCodeMultiReader()
    val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

    // decodeMultiple throws NotFoundException when nothing is found, and the next binarizer is
    // tried after that.
    try {
        val result = selectBestResult(
            reader.decodeMultiple(binaryBitmap, hints)
        )
        if (result != null) {
            return result.text
        }
    } catch (e: NotFoundException) {
        // Continue, try with the next binarizer
    }

// If not found, try with the global histogram binarizer
    val histogramBinaryBitmap = BinaryBitmap(GlobalHistogramBinarizer(source))
    try {
        val result = selectBestResult(
            reader.decodeMultiple(histogramBinaryBitmap, hints)
        )
        if (result != null) {
            return result.text
        }
    } catch (e: NotFoundException) {
        // Continue, try with" pureBarcode"
    }

// As a final chance, try with "pureBarcode"
    val singleReader = QRCodeReader()
    try {
        // The hints are copied so that PURE_BARCODE stays out of the two later passes, which reuse
        // the plain hints.
        val pureHints: MutableMap<DecodeHintType, Any> = EnumMap(hints)
        pureHints[DecodeHintType.PURE_BARCODE] = true
        return singleReader.decode(histogramBinaryBitmap, pureHints).text
    } catch (e: NotFoundException) {
        try {
            return singleReader.decode(binaryBitmap, hints).text
        } catch (e: NotFoundException) {
            try {
                return singleReader.decode(histogramBinaryBitmap, hints).text
            } catch (e: NotFoundException) {
                return null
            }
        }
    }

}


/**
 * Returns null for a null or empty array. Otherwise it returns the result whose result points span
 * the largest bounding box, and maxByOrNull keeps the first result on a tie.
 */
fun selectBestResult(results: kotlin.Array<Result>?): Result? {
    if (results == null || results.isEmpty()) {
        return null
    }
    if (results.size == 1) {
        return results[0]
    }
    // Select the result with higher area on the resulting image
    return results.maxByOrNull { result ->
        var xMin = Float.MAX_VALUE
        // The start is -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float,
        // not the lowest value.
        var xMax = -Float.MAX_VALUE
        var yMin = Float.MAX_VALUE
        var yMax = -Float.MAX_VALUE
        for (p in result.resultPoints) {
            if (p != null) {
                if (p.x < xMin) {
                    xMin = p.x
                }
                if (p.x > xMax) {
                    xMax = p.x
                }
                if (p.y < yMin) {
                    yMin = p.y
                }
                if (p.y > yMax) {
                    yMax = p.y
                }
            }
        }
        // Points (10,20), (110,20) and (10,140) score 100 × 120 = 12000; no points, or a flat box,
        // scores 0.
        if (xMax > xMin && yMax > yMin) {
            (yMax - yMin) * (xMax - xMin)
        } else 0.0f
    }
}



fun scaleBitmapDown(maxDimension: Int, bitmap: Bitmap): Bitmap {
    if (maxDimension <= 0 || bitmap.width <= 0 || bitmap.height <= 0 ||
        (bitmap.width <= maxDimension && bitmap.height <= maxDimension)
    ) {
        // The same instance is returned when no scaling is needed, and decodeQrCode's recycling
        // checks depend on that.
        return bitmap
    }

    // The ratio is the longest side divided by maxDimension: 4000x3000 at 2048 gives 1.953125,
    // which yields 2048x1536.
    val ratio =
        (if (bitmap.width > bitmap.height) bitmap.width else bitmap.height).toFloat() / maxDimension
    var newWidth = (bitmap.width / ratio).toInt()
    // The width and height are truncated, and the floor of 1 keeps extreme shapes valid: 10000x1
    // at 2048 gets height 1 instead of 0.
    if (newWidth < 1) newWidth = 1
    var newHeight = (bitmap.height / ratio).toInt()
    if (newHeight < 1) newHeight = 1
    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
}
