package unnamed

import android.graphics.Bitmap

/**
 * One scan outcome: the frame it was read from (when the analyzer keeps it) and the decoded payload.
 */
class ScanResult(
    @JvmField val bitmap: Bitmap?,
    @JvmField val result: Any?,
)
