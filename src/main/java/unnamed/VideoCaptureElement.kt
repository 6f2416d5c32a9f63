/*
 * Holds an encoder config, a video source and a quality selector and copies them onto a q1a node.
 * It creates the node in e and updates an existing one in g.
 */
package unnamed

class VideoCaptureElement(
    val encoderConfig: r1a,
    val videoSource: fc5,
    val qualitySelector: qhd
) : abc() {
    override fun e(): uac {
        return q1a().also {
            it.v1 = encoderConfig
            it.z1 = videoSource
            it.A1 = qualitySelector
        }
    }
    override fun g(node: uac) {
        (node as q1a).also {
            it.v1 = encoderConfig
            it.z1 = videoSource
            it.A1 = qualitySelector
        }
    }

    override fun hashCode(): Int {
        var result = encoderConfig.hashCode()
        result = 31 * result + videoSource.hashCode()
        // hash of a constant false flag
        result = 31 * result + 1237
        result = 31 * result + qualitySelector.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The constant flag mixed into hashCode is left out here, so equal elements still hash
        // alike.
        return other is VideoCaptureElement &&
            encoderConfig == other.encoderConfig &&
            videoSource == other.videoSource &&
            qualitySelector == other.qualitySelector
    }
}
