/*
 * Holds camera 3A settings: exposure, focus and white-balance modes, flash mode, metering regions
 * and lock flags, each nullable.
 */
package unnamed

import android.hardware.camera2.params.MeteringRectangle

data class State3A(
    val aeMode: AeMode?,
    val afMode: AfMode?,
    val awbMode: AwbMode?,
    val flashMode: FlashMode?,
    val aeRegions: List<MeteringRectangle>?,
    val afRegions: List<MeteringRectangle>?,
    val awbRegions: List<MeteringRectangle>?,
    val aeLock: Boolean?,
    val afLock: Boolean?,
    val awbLock: Boolean?
)
