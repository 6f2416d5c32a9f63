/*
 * Holds one camera configuration as an immutable value, so two settings with the same mode, flags,
 * stabilization and frame-rate range compare equal and hash alike.
 */
package unnamed

import android.util.Range
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature.StabilizationMode

data class FeatureSettings(
    val cameraMode: Int,
    val requiredMaxBitDepth: Byte,
    val hasVideoCapture: Boolean,
    val videoStabilization: StabilizationMode,
    val isUltraHdrOn: Boolean,
    val isHighSpeedOn: Boolean,
    val isFeatureComboInvocation: Boolean,
    val requiresFeatureComboQuery: Boolean,
    val targetFpsRange: Range<Int>,
    val isStrictFpsRequired: Boolean
)
