/*
 * One class implements several listener interfaces, and its kind byte selects the behavior in
 * accept and invoke; the other overrides ignore kind. invoke handles audio track callbacks. It
 * drops events from a source that is no longer the sink's current one, and otherwise passes
 * buffer, wakeup or drain state to the owning audio renderer, mostly by posting a task to that
 * renderer's dispatcher handler. map pairs each lifecycle event with the event that closes it, and
 * applyTopInset moves a view below the top inset.
 */
package unnamed

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.content.res.Configuration
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.media.AudioDescriptor
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.io.IOException
import java.util.ConcurrentModificationException

class KindedDispatcher(val kind: Byte) :
    ErrorListener,
    Listener,
    LifecycleEventMapper,
    ViewInsetsListener,
    ConfigurationListener {

    /**
     * The flag is ignored, and kind is always set to 12.
     */
    constructor(flag: Boolean) : this(12)

    /**
     * The function argument is not stored; only kind is kept.
     */
    constructor(function: Function1<*, *>, kind: Byte) : this(kind)

    /**
     * Logs the error together with its throwable and does not rethrow it, so the caller carries on
     * after the report.
     */
    override fun onError(glException: GlExceptionFactory) {
        CommonUtils2.logErrorWithThrowable(
            "BaseGlShaderProgram",
            "Exception caught by default BaseGlShaderProgram errorListener.",
            glException
        )
    }

    /**
     * Both branches only cast the argument to Throwable. A non-Throwable value raises
     * ClassCastException, and nothing else happens.
     */
    override fun accept(throwable: Any?) {
        when (kind) {
            14.toByte() -> {
                throwable as Throwable?
            }
            else -> {
                throwable as Throwable?
            }
        }
    }

    /**
     * Returns the closing counterpart of an event. For example, ON_RESUME gives ON_PAUSE, and
     * ON_PAUSE gives ON_STOP. ON_STOP, ON_DESTROY and ON_ANY reach the else branch and throw
     * LifecycleEndedException, and an argument that is not a Lifecycle.Event fails the cast first.
     */
    override fun map(event: Any?): Any? {
        val lifecycleEvent = event as LifecycleEvent
        return when (lifecycleEvent) {
            LifecycleEvent.ON_CREATE -> LifecycleEvent.ON_DESTROY
            LifecycleEvent.ON_START -> LifecycleEvent.ON_STOP
            LifecycleEvent.ON_RESUME -> LifecycleEvent.ON_PAUSE
            LifecycleEvent.ON_PAUSE -> LifecycleEvent.ON_STOP
            else -> throw LifecycleEndedException("Lifecycle has ended! Last event was $lifecycleEvent")
        }
    }

    override fun applyTopInset(view: View, insets: WindowInsets2, spec: MarginSpec): WindowInsets2 {
        // The top margin becomes the spec's margin plus the top inset of type mask 519.
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the top margin changes, and left, right and bottom keep their values. The
            // params are assigned back so the view picks up the new margin, and the insets are
            // returned unchanged.
            setMargins(
                leftMargin,
                spec.topMargin + insets.impl.getInsets(519).top,
                rightMargin,
                bottomMargin
            )
        }.also { view.layoutParams = it }
        return insets
    }

    override fun invoke(event: Any?) {
        when (kind) {
            16.toByte() -> {
                val source = event as TrackEventSource
                val sink = source.sink
                // Nothing is reported when no listener is attached.
                if (source === sink.currentSource && sink.listener != null) {
                    val config = sink.config
                    val frameSize = config.frameSize
                    val durationUs: Long
                    if (frameSize != -1) {
                        // The frame count is the buffer size divided by the frame size. For
                        // example, 19200 bytes divided by 4 bytes per frame gives 4800 frames,
                        // which framesToDurationUs converts using the track's sample rate.
                        val frames = ((config.format as BufferFormat).bufferSize / frameSize).toLong()
                        val track = sink.track!!
                        durationUs = TimeUtils.framesToDurationUs(track.audioTrack.sampleRate, frames)
                    } else {
                        // Duration is unknown without a frame size.
                        durationUs = -9223372036854775807L
                    }
                    val elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - sink.lastFeedTimeMs
                    val listener = sink.listener!!
                    val bufferSize = (sink.config.format as BufferFormat).bufferSize
                    val durationMs = TimeUtils.usToMs(durationUs)
                    val dispatcher = (listener.owner as AudioRenderer).eventDispatcher
                    val handler = dispatcher.handler
                    // If the dispatcher has no handler, the report is skipped.
                    handler?.post(DispatchTask(dispatcher, bufferSize, durationMs, elapsedSinceLastFeedMs))
                }
            }
            17.toByte() -> {
                val listener = (event as TrackEventSource).sink.listener
                if (listener != null) {
                    val payload = EventPayload(14)
                    val dispatcher = (listener.owner as AudioRenderer).eventDispatcher
                    val handler = dispatcher.handler
                    // Posts a fixed payload with the argument 3 to the renderer's dispatcher, and
                    // posts nothing if there is no handler.
                    handler?.post(DispatchTask(dispatcher, payload, 3))
                }
            }
            18.toByte() -> {
                val source = event as TrackEventSource
                val sink = source.sink
                if (source === sink.currentSource) {
                    val listener = sink.listener
                    // The wakeup listener is called only when the sink has a wakeup pending and
                    // the renderer has a wakeup listener set.
                    if (listener != null && sink.wakeupRequested) {
                        val wakeupListener = (listener.owner as AudioRenderer).wakeupListener
                        wakeupListener?.onWakeup()
                    }
                }
            }
            19.toByte() -> {
                val source = event as TrackEventSource
                val sink = source.sink
                if (source === sink.currentSource && sink.isDraining) {
                    sink.drainComplete = true
                }
            }
            else -> {
                val listener = (event as TrackEvent).sink.listener
                if (listener != null) {
                    val renderer: BaseRenderer = listener.owner as AudioRenderer
                    // The playback target is read while holding renderer.lock.
                    val target = synchronized(renderer.lock) { renderer.playbackTarget }
                    if (target != null) {
                        // Only requires the handle to be set.
                        target.handle!!
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Thin static wrappers read platform fields and keys. The casting helpers return the
         * argument as the target type or null, and throw ClassCastException for a wrong type.
         */
        @JvmStatic
        fun getFontWeightAdjustment(configuration: Configuration): Int =
            configuration.fontWeightAdjustment

        @JvmStatic
        fun getSigningInfo(info: PackageInfo): SigningInfo? = info.signingInfo

        @JvmStatic
        fun asImageSource(source: Any?): ImageDecoder.Source? =
            source as ImageDecoder.Source?

        @JvmStatic
        fun getZoomRatioKey(): CaptureRequest.Key<Float>? = CaptureRequest.CONTROL_ZOOM_RATIO

        @JvmStatic
        fun asAudioDescriptor(descriptor: Any?): AudioDescriptor? =
            descriptor as AudioDescriptor?

        @JvmStatic
        fun throwConcurrentModification(): Nothing {
            // Each throw helper returns Nothing, so callers can use it wherever an expression of
            // any type is expected.
            throw ConcurrentModificationException()
        }

        @JvmStatic
        fun throwIndexed(index: Int, message: String): Nothing {
            // The message and index are joined directly. For example, "bad index " and 5 give "bad
            // index 5".
            throw IndexOutOfRangeException(message + index)
        }

        @JvmStatic
        fun throwAlreadyAttached(fragment: q, message: String): Nothing {
            throw IllegalStateException(message + fragment.toString() + " is already attached to a FragmentManager.")
        }

        @JvmStatic
        fun throwDivisionByZero(dividend: Any?, divisor: Any?): Nothing {
            throw ArithmeticException("Division by zero! $dividend / $divisor")
        }

        /**
         * Builds the text as message, arg2, a colon, then arg3. For example, "Bad value ", x and 3
         * give "Bad value x: 3". The cause is kept.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String, arg2: Any?, arg3: Any?, cause: Throwable?): Nothing {
            throw IllegalArgumentException("$message$arg2: $arg3", cause)
        }

        @JvmStatic
        fun throwFormatted(format: String, args: Array<Any?>): Nothing {
            // If the format and args do not match, String.format throws its own format exception
            // before the IOException is created.
            throw IOException(String.format(format, *args))
        }

        @JvmStatic
        fun getTorchStrengthMaxLevelKey(): CameraCharacteristics.Key<Int>? =
            CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL
    }
}
