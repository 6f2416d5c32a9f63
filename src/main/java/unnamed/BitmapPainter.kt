/*
 * Paints a bitmap-backed image into the draw area, using a source size that packs width in the
 * high 32 bits and height in the low 32 bits. The constructor checks that this size fits inside
 * the bitmap. Alpha and color filter set through the overrides are stored and read on each onDraw.
 * onDraw rounds the draw size to integers and passes it to ComposeOwner.drawImage along with
 * srcSize, alpha, filter and filterEnabled as 1 or 0. Equality, hashing and the string form all
 * use image, srcSize and filterEnabled.
 */
package unnamed

class BitmapPainter(
    val image: TransactionScope2,
    val srcSize: Long,
) : Painter() {

    var filterEnabled = true

    init {
        // Unpacks srcSize; for example, (100L shl 32) or 50L gives width 100 and height 50.
        val width = (srcSize shr 32).toInt()
        val height = (srcSize and 4294967295L).toInt()
        // Both dimensions must be non-negative and no larger than the bitmap's own width and
        // height, or construction fails.
        if (!(width >= 0 && height >= 0 && width <= image.bitmap.width && height <= image.bitmap.height)) {
            Logger3.failRequirement("Failed requirement.")
            throw NullPointerException()
        }
    }

    val size = srcSize
    var alpha: Float = 1.0f
    var colorFilter: FrameListener? = null

    /**
     * The intrinsic size comes from the packed source size, not from the full bitmap.
     */
    override fun getIntrinsicSize(): Long = KeyDerivation.toSize(size)

    /**
     * Keeps alpha for the next onDraw and returns true, so the value is applied here rather than
     * by the caller.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: FrameListener?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun onDraw(drawScope: ComposeOwner) {
        // Round the draw area to a packed integer size: width in the high 32 bits, height in the low 32 bits
        val intSize =
            (Math.round(Float.fromBits((drawScope.size() shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((drawScope.size() and 4294967295L).toInt())).toLong() and 4294967295L)
        ComposeOwner.drawImage(
            drawScope,
            image,
            srcSize,
            intSize,
            alpha,
            colorFilter,
            if (filterEnabled) 1 else 0,
            328,
        )
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            if (other is BitmapPainter) {
                val hu = other
                image == hu.image &&
                    PackedIntPair.areEqual(0L, 0L) &&
                    PackedSize.sameValue(srcSize, hu.srcSize) &&
                    filterEnabled == hu.filterEnabled
            } else {
                false
            }
        }

    override fun hashCode(): Int {
        // The hash folds in image and srcSize, then adds the hash of filterEnabled as 1 or 0, the
        // same fields that equals compares.
        var g = HashUtils.foldLong(image.hashCode() * 961, 31, srcSize)
        g = java.lang.Integer.hashCode(if (filterEnabled) 1 else 0) + g
        return g
    }

    override fun toString(): String {
        val srcOffset = PackedIntPair.format(0L)
        val srcSize = PackedSize.formatSize(this.srcSize)
        val filterQuality = if (filterEnabled) 1 else 0
        // filterQuality comes from filterEnabled, so this gives "Low" when filtering is on and
        // "None" when it is off.
        val filterQualityString =
            when (filterQuality) {
                0 -> "None"
                1 -> "Low"
                2 -> "Medium"
                3 -> "High"
                else -> "Unknown"
            }
        return Helpers.concat(
            srcSize,
            ", filterQuality=",
            filterQualityString,
            ")",
            StringBuilder("BitmapPainter(image=").append(image).append(", srcOffset=").append(srcOffset).append(", srcSize="),
        )
    }
}
