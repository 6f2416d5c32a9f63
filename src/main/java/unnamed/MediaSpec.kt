/*
 * Value holder pairing a video spec with an audio spec, with equality based on both specs and hash
 * and string forms that also carry a constant output format of -1.
 */
package unnamed

import androidx.camera.video.AudioSpec
import androidx.camera.video.VideoSpec
import java.util.Objects

class MediaSpec(val videoSpec: VideoSpec, val audioSpec: AudioSpec) {

    /**
     * Equal only to another MediaSpec whose two specs both compare equal; the constant format
     * cannot tell two instances apart.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o is MediaSpec) {
            val that: MediaSpec = o
            if (this.videoSpec == that.videoSpec && this.audioSpec == that.audioSpec) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // the output format is fixed at -1
        return Objects.hash(videoSpec, audioSpec, -1)
    }

    override fun toString(): String {
        return "MediaSpec{videoSpec=" + videoSpec + ", audioSpec=" + audioSpec + ", outputFormat=-1}"
    }
}
