/*
 * Serves as a value key for a camera setup, built from camera id, config, recording type and
 * encoder finder, with equals, hashCode and toString kept in step.
 */
package unnamed

import androidx.camera.core.impl.CameraConfig
import androidx.camera.video.internal.encoder.VideoEncoderInfo

class CameraCacheKey(
    val cameraId: String,
    val cameraConfig: CameraConfig,
    videoRecordingType: Int,
    val videoEncoderInfoFinder: VideoEncoderInfo.Finder
) {
    /**
     * Stored as a byte, so comparison uses the truncated value: 257 and 1 both become 1 and give
     * equal keys.
     */
    val videoRecordingType = videoRecordingType.toByte()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraCacheKey) return false
        // These are exactly the fields mixed into hashCode below, so equal keys always share a
        // hash.
        return cameraId == other.cameraId &&
            cameraConfig == other.cameraConfig &&
            videoRecordingType == other.videoRecordingType &&
            videoEncoderInfoFinder == other.videoEncoderInfoFinder
    }

    override fun hashCode(): Int {
        var result = cameraId.hashCode()
        result = 31 * result + cameraConfig.hashCode()
        result = 31 * result + videoRecordingType.hashCode()
        // videoCapabilitiesSource is always 0
        result = 31 * result
        result = 31 * result + videoEncoderInfoFinder.hashCode()
        return result
    }

    override fun toString(): String {
        return (
            "CacheKey(cameraId=" + cameraId +
                ", cameraConfig=" + cameraConfig +
                ", videoRecordingType=" + videoRecordingType +
                ", videoCapabilitiesSource=0" +
                ", videoEncoderInfoFinder=" + videoEncoderInfoFinder +
                ")"
        )
    }
}
