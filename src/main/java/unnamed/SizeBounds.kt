/*
 * Decides whether a SizeSpec lacks a usable size, reading width and height through nullable
 * accessors.
 */
package unnamed

public object SizeBounds {
    /** True when either dimension is missing or zero. */
    @JvmStatic
    fun isUnbounded(bounds: SizeSpec): Boolean {
        if (bounds.width() != null) {
            var integer = bounds.width()
            // Example: width 100 with height 0 fails the inner check and returns true, while width
            // 100 with height 50 returns false.
            if (integer == null || integer.toInt() != 0) {
                if (bounds.height() != null) {
                    integer = bounds.height()
                    if (integer == null || integer.toInt() != 0) {
                        return false
                    }
                }
            }
        }
        return true
    }
}
