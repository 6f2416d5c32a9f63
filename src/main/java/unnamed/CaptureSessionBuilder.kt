/*
 * Turns a ConfigOptions bundle and a target size into a CaptureSessionBuilder, which addSurface
 * then fills with outputs and build turns into a CaptureSessionConfig. fromOptions starts from an
 * optional default CaptureSessionConfig, copying its callbacks, template type, capture callbacks
 * and repeating options. It then layers the bundle's own callbacks, template type, stabilization
 * modes, physical camera id, stream use case and all remaining options on top. Each callback list
 * is checked with contains before every add, so no callback is stored twice.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.util.Rational
import android.util.Size

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk

import java.util.ArrayList
import java.util.HashSet

public class CaptureSessionBuilder() : CaptureSessionBase() {
    public companion object {
        /**
         * Returns null when the bundle has no SESSION_OPTION_UNPACKER, after reporting through
         * StateErrors.fail. The unpacker is only tested for presence and is never called here.
         */
        @JvmStatic
        public fun fromOptions(configOptions: ConfigOptions, size: Size): CaptureSessionBuilder? {
            if ((configOptions.retrieveOption(ConfigOptions.SESSION_OPTION_UNPACKER, null) as SessionOptionUnpacker?) != null) {
                val captureSessionBuilder: CaptureSessionBuilder = CaptureSessionBuilder()
                val captureSessionConfig1: CaptureSessionConfig? =
                    (configOptions.retrieveOption(ConfigOptions.DEFAULT_SESSION_CONFIG, null) as CaptureSessionConfig?)
                var implementationOptions: OptionsContainer = OptionsContainer.EMPTY
                // This template type comes from an empty config and is used when no default config
                // is given. Either way, TEMPLATE_TYPE in the bundle can still replace it below.
                var templateType: Int = CaptureSessionConfig.defaultEmpty().repeatingCaptureConfig.templateType
                val cameraStateCallbacks = captureSessionBuilder.cameraCallbacks
                val cameraDeviceStateCallbacks = captureSessionBuilder.stateCallbacks
                val captureConfig = captureSessionBuilder.captureConfig

                if (captureSessionConfig1 != null) {
                    val repeatingCaptureConfig = captureSessionConfig1.repeatingCaptureConfig
                    templateType = repeatingCaptureConfig.templateType
                    // Skipping callbacks that are already present keeps each callback once, even
                    // if the default config lists it twice.
                    for (callback in captureSessionConfig1.stateCallbacks as List<CameraDevice.StateCallback>) {
                        if (!cameraDeviceStateCallbacks.contains(callback)) {
                            cameraDeviceStateCallbacks.add(callback)
                        }
                    }
                    for (callback in captureSessionConfig1.cameraCallbacks as List<CameraCaptureSession.StateCallback>) {
                        if (!cameraStateCallbacks.contains(callback)) {
                            cameraStateCallbacks.add(callback)
                        }
                    }
                    captureConfig.addAllCaptureCallbacks(repeatingCaptureConfig.captureCallbacks)
                    // The default config's repeating options become the base set. With no default
                    // config the base stays OptionsContainer.EMPTY.
                    implementationOptions = repeatingCaptureConfig.options
                }

                // The casts to MutableOptions for the stabilization modes further down rely on
                // options having been replaced here.
                captureConfig.options = MutableOptions.from(implementationOptions)
                if (configOptions is CaptureRequestOptions) {
                    // The tonemap override applies only when the bundle is a CaptureRequestOptions
                    // and the PreviewPixelHDRnetQuirk is registered.
                    if ((QuirkRegistry.getInstance().get(PreviewPixelHDRnetQuirk::class.java) as PreviewPixelHDRnetQuirk?) != null) {
                        // Rational reduces its terms, so a 1920x1080 size compares as 16/9; only a
                        // size whose reduced ratio equals AspectRatios.DEFAULT skips the override.
                        if (AspectRatios.DEFAULT != Rational(size.width, size.height)) {
                            // Tonemap mode 2 is requested when the size differs from the default aspect ratio.
                            val _temp = MutableOptions.create()
                            _temp.put(CaptureRequestOptionKeys.fromKey(CaptureRequest.TONEMAP_MODE), 2)
                            captureConfig.addImplementationOptions(CameraOptionKeys(OptionsContainer.from(_temp)))
                        }
                    }
                }

                // The bundle's TEMPLATE_TYPE wins; the value derived above is only its default.
                captureConfig.templateType =
                    (configOptions.retrieveOption(CameraOptionKeys.TEMPLATE_TYPE, templateType) as Number).toInt()

                val cameraDeviceStateCallback2: CameraDevice.StateCallback? =
                    (configOptions.retrieveOption(CameraOptionKeys.DEVICE_STATE_CALLBACK, null) as CameraDevice.StateCallback?)
                if (cameraDeviceStateCallback2 != null && !cameraDeviceStateCallbacks.contains(cameraDeviceStateCallback2)) {
                    cameraDeviceStateCallbacks.add(cameraDeviceStateCallback2)
                }
                val stateCallback2: CameraCaptureSession.StateCallback? =
                    (configOptions.retrieveOption(CameraOptionKeys.SESSION_STATE_CALLBACK, null) as CameraCaptureSession.StateCallback?)
                if (stateCallback2 != null && !cameraStateCallbacks.contains(stateCallback2)) {
                    cameraStateCallbacks.add(stateCallback2)
                }
                val cameraCaptureCallback: CameraCaptureSession.CaptureCallback? =
                    (configOptions.retrieveOption(CameraOptionKeys.CAPTURE_CALLBACK, null) as CameraCaptureSession.CaptureCallback?)
                if (cameraCaptureCallback != null) {
                    // The same wrapper goes to captureConfig and, when contains reports it absent,
                    // to the builder's capture callback list.
                    val _captureCallbackWrapper: CaptureCallbackWrapper = CaptureCallbackWrapper(cameraCaptureCallback)
                    captureConfig.addCaptureCallback(_captureCallbackWrapper)
                    val captureCallbackWrappers = captureSessionBuilder.captureCallbacks
                    if (!captureCallbackWrappers.contains(_captureCallbackWrapper)) {
                        captureCallbackWrappers.add(_captureCallbackWrapper)
                    }
                }

                val previewStabilizationMode = configOptions.getPreviewStabilizationMode()
                // A mode of 0 is not written, so the key stays absent instead of being set to 0.
                if (previewStabilizationMode != 0) {
                    (captureConfig.options as MutableOptions).put(ConfigOptions.PREVIEW_STABILIZATION_MODE, previewStabilizationMode)
                }
                val videoStabilizationMode = configOptions.getVideoStabilizationMode()
                if (videoStabilizationMode != 0) {
                    (captureConfig.options as MutableOptions).put(ConfigOptions.VIDEO_STABILIZATION_MODE, videoStabilizationMode)
                }

                // The physical camera id and stream use case share one extra option set, which is
                // added even when both are absent and it stays empty.
                val _temp2: MutableOptions = MutableOptions.create()
                val physicalCameraId = configOptions.retrieveOption(CameraOptionKeys.PHYSICAL_CAMERA_ID, null) as String?
                if (physicalCameraId != null) {
                    _temp2.put(CameraOptionKeys.PHYSICAL_CAMERA_ID, physicalCameraId)
                }
                val streamUseCase = configOptions.retrieveOption(CameraOptionKeys.STREAM_USE_CASE, null) as Long?
                if (streamUseCase != null) {
                    _temp2.put(CameraOptionKeys.STREAM_USE_CASE, streamUseCase)
                }
                captureConfig.addImplementationOptions(_temp2)

                // Every option of the bundle is visited into the collector, and the result is
                // added as a further implementation option set after the ones above.
                val optionsCollector = OptionsCollector(12.toByte())
                configOptions.visitOptions(OptionVisitor(optionsCollector, configOptions, 0.toByte()))
                captureConfig.addImplementationOptions(
                    CollectedOptions(OptionsContainer.from(optionsCollector.options as MutableOptions))
                )
                return captureSessionBuilder
            } else {
                // When TARGET_NAME is absent, the bundle's toString is reported instead.
                val targetName = configOptions.toString()
                StateErrors.fail(
                    configOptions.retrieveOption(TargetOptions.TARGET_NAME, targetName) as String?,
                    "Implementation is missing option unpacker for "
                )
                return null
            }
        }
    }

    /**
     * num becomes the output's surface group id, and the surface is also recorded in
     * captureConfig.surfaces. A null profile adds nothing and goes to Errors2.nullPointer instead.
     */
    public fun addSurface(deferrableSurface: DeferrableSurface, dynamicRangeProfile: DynamicRangeProfile?, num: Int) {
        val outputConfigBuilder: OutputConfigBuilder = OutputConfig.builder(deferrableSurface)
        if (dynamicRangeProfile != null) {
            outputConfigBuilder.dynamicRange = dynamicRangeProfile
            outputConfigBuilder.surfaceGroupId = num
            this.surfaces.add(outputConfigBuilder.build())
            (this.captureConfig.surfaces as HashSet<DeferrableSurface>).add(deferrableSurface)
        } else {
            Errors2.nullPointer("Null dynamicRange")
        }
    }

    /**
     * Each list is copied into a new ArrayList, so surfaces or callbacks added to this builder
     * afterwards do not appear in the returned config.
     */
    public fun build(): CaptureSessionConfig {
        return CaptureSessionConfig(ArrayList(this.surfaces),
            ArrayList(this.stateCallbacks),
            ArrayList(this.cameraCallbacks),
            ArrayList(this.captureCallbacks),
            this.captureConfig.build(),
            this.config,
            this.sessionConfig,
            this.templateType,
            this.inputConfig
            )
    }
}
