/*
 * Runs one of three suspend jobs picked by kind: 0 hands a capture task to the controller's
 * current camera or parks it in pendingTasks, 1 submits every parked task to the ready current
 * camera, and any other kind streams the animator duration scale setting. Kinds 0 and 1 share
 * pendingTasks, touched only under controller.mutex, so tasks parked by a kind 0 run wait for a
 * later kind 1 run.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class CaptureControlCoroutine(
    private val kind: Int,
    private val controller: CaptureController? = null,
    private val camera: Camera? = null,
    private val captureTask: CaptureTask? = null,
    private val resolver: ContentResolver? = null,
    private val uri: Uri? = null,
    private val observer: SettingsObserver? = null,
    private val channel: Channel<*>? = null,
    private val context: Context? = null
) {
    /**
     * collector is read only for kinds other than 0 and 1, and must then be non-null.
     */
    suspend operator fun invoke(collector: FlowCollector<Float> ? = null) {
        when (kind) {
            0 -> submitCaptureTask()
            1 -> drainCaptureTasks()
            else -> observeAnimatorScale(collector!!)
        }
    }

    private suspend fun submitCaptureTask() {
        val controller = controller!!
        val captureTask = captureTask!!

        val needResets = BooleanRef().apply { element = true }
        val current = controller.currentCamera
        // A direct submit happens only when a current camera exists and differs from the camera
        // field; otherwise, including when there is no current camera, the task is queued.
        if (current != null && camera != current) {
            val cancellationFuture = controller.submit(captureTask, current)
            cancellationFuture.invokeOnCompletion(MultiCaseLambda(controller, cancellationFuture, captureTask, current, 22.toByte()))
            needResets.element = false
        }

        if (!needResets.element) {
            return
        }

        // Adding under the mutex keeps this from overlapping with drainCaptureTasks while it polls
        // the queue.
        controller.mutex.lock()
        try {
            controller.pendingTasks.add(captureTask)
        } finally {
            controller.mutex.unlock()
        }

        if (LogFilter.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "StillCaptureRequestControl: failed to submit $captureTask, will be retried with a future UseCaseCamera")
        }
    }

    private suspend fun drainCaptureTasks() {
        val controller = controller!!
        val camera = controller.currentCamera ?: return

        // If the camera reports not ready, the queued tasks stay for a later run.
        if (!camera.awaitReady()) {
            return
        }

        controller.mutex.lock()
        try {
            // Loops until the queue is empty, and each task gets the same completion handler as a
            // direct submit.
            while (controller.pendingTasks.isNotEmpty()) {
                controller.pendingTasks.poll()?.let {
                    val cancellationFuture = controller.submit(it, camera)
                    cancellationFuture.invokeOnCompletion(MultiCaseLambda(controller, cancellationFuture, it, camera, 22.toByte()))
                }
            }
        } finally {
            controller.mutex.unlock()
        }
    }

    private suspend fun observeAnimatorScale(collector: FlowCollector<Float>) {
        val resolver = resolver!!
        val observer = observer!!

        resolver.registerContentObserver(uri!!, false, observer)
        try {
            // Each received value triggers a fresh read that defaults to 1.0f when the setting is
            // unset. The loop ends only when the channel closes or the coroutine is cancelled.
            for (signal in channel!!) {
                collector.emit(Settings.Global.getFloat(context!!.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f))
            }
        } finally {
            // Runs in finally so the observer is removed on channel close, on cancellation or when
            // emit throws.
            resolver.unregisterContentObserver(observer)
        }
    }
}
