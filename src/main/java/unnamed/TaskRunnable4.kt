/*
 * Provides one Runnable class that carries a target, an argument and a type byte. run() uses the
 * type to pick one of many unrelated tasks: playback notifications, camera teardown, audio source
 * and routing updates, call-service intents, analytics and more. Each branch casts target and
 * argument to the types it expects. Case 13 re-posts a new instance as type 14 on another handler.
 * Any type not listed goes to the state-machine callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRouting
import android.os.Handler
import android.util.Log
import android.util.LongSparseArray
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import one.mixin.android.webrtc.CallService

/**
 * The type picks the branch in run(). target and argument must match the casts in that branch, or
 * run() throws ClassCastException.
 */
class TaskRunnable4(val target: Any, val argument: Any?, val type: Byte) : Runnable {
    /**
     * Builds a type-0 task, so run() passes event to notifier.dispatchEvent.
     */
    constructor(notifier: PlaybackNotifier, index: Int, event: PlaybackEvent) : this(notifier, event, 0)

    // Stops camera presence tracking, shuts down the camera executor and completes the release.
    private fun releaseCameraResources() {
        val runtime = target as CameraPipeRuntime
        val completer = argument as FutureCompleter
        val presence = runtime.presence
        // getAndSet lets only the first call tear down presence tracking. Later calls skip
        // straight to shutting down the executor and completing.
        if (!(presence.stopped as AtomicBoolean).getAndSet(true)) {
            val tracker = presence.availabilityTracker as CameraAvailabilityTracker
            tracker.active = false
            // The current value, status, pending flag and listeners are all reset together while
            // the tracker lock is held.
            synchronized(tracker.lock) {
                tracker.current = null
                tracker.status = PresenceState.EMPTY
                tracker.pending = false
                tracker.listeners.clear()
            }
            val collector = presence.idCollector as CameraIdFlowCollector
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.")
            // compareAndSet makes sure only one caller cancels and clears the collection job.
            if (collector.collecting.compareAndSet(true, false)) {
                collector.job?.cancel()
                collector.job = null
            }
            val graphLazy = presence.graph as Lazy<*>
            // Checking isInitialized avoids creating the graph just to close it.
            if (graphLazy.isInitialized()) {
                val graph = graphLazy.value as CameraGraphHandle
                synchronized(graph.lock) {
                    // check throws IllegalStateException if the graph is already closed, so the
                    // controller is closed at most once.
                    check(!graph.closed)
                    (graph.config.provider.get() as GraphController).close()
                    graph.closed = true
                }
            }
        }
        val thread = runtime.handlerThread
        // The executor is shut down and the thread quit only when a handler thread exists.
        if (thread != null) {
            val executor = runtime.executor
            if (executor is CameraExecutor) {
                synchronized(executor.lock) {
                    if (!executor.delegate.isShutdown) {
                        executor.delegate.shutdown()
                    }
                }
            }
            thread.quit()
        }
        // The completer is set on every path, including when presence was already stopped.
        completer.set(null)
    }

    override fun run() {
        when (type.toInt()) {
            0 -> (target as PlaybackNotifier).dispatchEvent(argument as PlaybackEvent)

            1 -> (target as PlaybackNotifier).dispatchError(argument as PlaybackError)

            2 -> applySparseUpdates(target as SparseStateHolder, argument as LongSparseArray<*>)

            3 -> {
                val result = target as TaskResult
                (argument as ResultCallback).onResult(result)
            }

            4 -> {
                val executor = target as QueuedExecutor
                val task = argument as Runnable
                // The finally block runs scheduleNext even when the task throws, so the queue
                // keeps draining. The exception still propagates.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            5 -> {
                val trace = target as AppStartTrace
                val metric = argument as TraceMetric.Builder
                trace.transportManager.log(metric.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            6 -> {
                val context = target as Context
                val signal = argument as Signal
                // The manager is stored before signal.open(), so code that goes ahead once the
                // signal opens can already read it.
                AudioManagerProvider.audioManager = context.getSystemService("audio") as AudioManager
                signal.open()
            }

            7 -> {
                val dispatcher = target as AudioEventDispatcher
                val config = argument as AudioConfig
                dispatcher.listener.player.audioCallbacks.onConfigured(config)
            }

            8 -> {
                val dispatcher = target as AudioEventDispatcher
                // empty block: only synchronizes on the counters
                synchronized(argument as DecoderCounters) {}
                val collector = dispatcher.listener.player.analyticsCollector
                collector.sendEvent(
                    collector.createEventTime(collector.periodQueue.readingPeriod as PeriodId),
                    1013,
                    AnalyticsEvent(20.toByte()),
                )
            }

            9 -> {
                val source = target as AudioInput
                val provider = argument as BufferProvider
                // State ordinals 0 and 1 attach the provider, ordinal 2 fails with "AudioSource is
                // released", and any other ordinal does nothing. For example, ordinal 3 leaves the
                // source untouched.
                val state = RuntimeHelpers.ordinal(source.state)
                if (state != 0 && state != 1) {
                    if (state == 2) {
                        Failures.fail("AudioSource is released")
                    }
                } else if (source.bufferProvider !== provider) {
                    source.attachBufferProvider(provider)
                }
            }

            10 -> {
                val source = target as AudioInput
                val completer = argument as FutureCompleter
                try {
                    val state = RuntimeHelpers.ordinal(source.state)
                    // Teardown runs only from ordinals 0 or 1. In any other state the future is
                    // simply completed.
                    if (state == 0 || state == 1) {
                        source.attachBufferProvider(null)
                        source.muteState.released.getAndSet(true)
                        val stream = source.stream
                        // getAndSet queues the stream's release task only once, however many times
                        // this runs.
                        if (!stream.released.getAndSet(true)) {
                            stream.executor.execute(StreamTask(stream, 3.toByte()))
                        }
                        source.stopSending()
                        source.updateState(3)
                    }
                    completer.set(null)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }

            11 -> {
                val source = target as AudioInput
                val callback = argument as CapturedCallback
                val amplitude = source.amplitude
                (callback.second as VideoRecorder).audioAmplitude = amplitude
            }

            12 -> {
                val callback = target as CapturedCallback
                val error = argument as Throwable
                CameraLog.error("Recorder", "Error occurred after audio source started.", error)
                // Only AudioSourceException reaches the error consumer. Other errors are only
                // logged.
                if (error is AudioSourceException) {
                    (callback.first as ErrorConsumer).accept(error)
                }
            }

            13 -> {
                val routing = target as AudioRoutingHandler
                val routedDevice = (argument as AudioRouting).routedDevice
                // The routed device is read here and handled as type 14 on the routing handler.
                // When no device is routed, nothing is posted.
                if (routedDevice != null) {
                    (routing.handler as Handler).post(TaskRunnable4(routing, routedDevice, 14))
                }
            }

            14 -> {
                val routing = target as AudioRoutingHandler
                val device = argument as AudioDeviceInfo
                // Capabilities are recomputed only when a listener and receiver exist and the
                // device differs from the one last stored.
                if (routing.listener as AudioRoutingListener? != null) {
                    val receiver = ((routing.owner as AudioSinkHolder).sink as AudioOutputSink).capabilitiesReceiver
                    if (receiver != null && device != receiver.routedDevice as AudioDeviceInfo?) {
                        receiver.routedDevice = device
                        val context = receiver.context as Context
                        val attributes = receiver.audioAttributes as AudioAttributesHolder
                        val devices = receiver.deviceList()
                        receiver.onCapabilitiesChanged(
                            OutputCapabilities.fromIntent(
                                context,
                                context.registerReceiver(null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                attributes,
                                device,
                                devices,
                            ),
                        )
                    }
                }
            }

            15 -> {
                val holder = target as StateHolder
                // The new state is stored before the notifier is built, so the holder and the
                // notification carry the same value.
                val newState = (argument as StateTransform).apply(holder.state)
                holder.state = newState
                val notifier = StateNotifier(holder, newState, 1.toByte())
                val looperHandler = holder.handler as LooperHandler
                // If the looper thread has died, the notification is dropped instead of posted.
                if (looperHandler.handler.looper.thread.isAlive) {
                    looperHandler.post(notifier)
                }
            }

            16 -> {
                val forwarder = target as ErrorForwarder
                val error = argument as Exception
                forwarder.listener.onResult(LoadResult.error(-9223372036854775807L, error))
            }

            17 -> {
                val callback = target as SessionCallback
                val event = argument as SessionEvent
                val state = callback.state
                var sink = state.sink
                // The sink is created on the first event and reused for later events.
                if (sink == null) {
                    sink = DefaultEventSink()
                    state.sink = sink
                }
                sink.handle(event)
            }

            18 -> {
                val dialog = target as BottomSheet
                val callback = argument as DismissCallback?
                try {
                    dialog.dismissInternal()
                } catch (e: Exception) {
                    // failures while dismissing are ignored
                }
                // The callback runs even when dismissInternal threw.
                callback?.invoke()
            }

            19 -> {
                val service = target as CallService
                val intent = argument as Intent
                // handleIntent gets the intent first. Actions are checked only when it returns
                // false, and unknown actions are ignored.
                if (!service.handleIntent(intent)) {
                    when (intent.action) {
                        "call_disconnect" -> service.disconnect()

                        "report" ->
                            if (!service.callState.isIdle()) {
                                val report = "${service.rtcClient.statsReport(null)}\n${service.audioSwitch.dump()}"
                                AppLogger.e(report)
                            }

                        "speakerphone" ->
                            if (!service.callState.isIdle()) {
                                val extras = intent.extras
                                if (extras != null) {
                                    val speakerOn = extras.getBoolean("speakerphone")
                                    service.callState.setSpeakerphone(speakerOn)
                                    service.audioSwitch.setSpeakerOn(speakerOn)
                                }
                            }

                        "mute_audio" ->
                            if (!service.callState.isIdle()) {
                                val extras = intent.extras
                                if (extras != null) {
                                    // The extra is inverted. "mute" true turns audio off. A
                                    // missing "mute" key reads as false, so audio turns on.
                                    val audioOn = !extras.getBoolean("mute")
                                    service.callState.setAudioOn(audioOn)
                                    service.rtcClient.enableAudio(audioOn)
                                }
                            }
                    }
                }
            }

            20 -> {
                (target as CaptureCallbackWrapper).callback.onCaptureSequenceAborted(argument as CameraCaptureSession, -1)
            }

            21 -> {
                val observer = target as CameraStateObserver
                val removed = argument as Set<*>
                val repository = observer.repository
                Threads.checkMainThread()
                synchronized(repository.lock) {
                    // Matching keys are collected first and removed afterwards, because removing
                    // while iterating keys would throw ConcurrentModificationException. Keys match
                    // by id, so every entry sharing that id is removed.
                    for (entry in removed) {
                        val key = entry as CameraKey
                        val cameras = repository.cameras as HashMap<Any?, Any?>
                        val matching = ArrayList<Any?>()
                        for (candidate in cameras.keys) {
                            if ((candidate as CameraKey).id == key.id) {
                                matching.add(candidate)
                            }
                        }
                        for (candidate in matching) {
                            (repository.cameras as HashMap<Any?, Any?>).remove(candidate)
                        }
                    }
                }
            }

            22 -> {
                val session = target as SessionHandle
                val request = argument as CaptureRequestSpec
                session.controller().graph().submit(request)
            }

            23 -> {
                val controller: CameraController = target as CameraControllerImpl
                val parameters = argument as CameraParameters
                controller.graph().updateParameters(parameters)
            }

            24 -> {
                val tracker = target as CameraCloseTracker
                val session = argument as SessionHandle
                synchronized(tracker.lock) {
                    tracker.pending.remove(session)
                    if (tracker.pending.isEmpty()) {
                        // The completer must still be set when the last pending session leaves, or
                        // the !! throws. The future completes once, and both fields are then
                        // cleared.
                        tracker.completer!!.set(null)
                        tracker.completer = null
                        tracker.future = null
                    }
                }
            }

            25 -> (target as ResultConsumer).accept(argument as AnalysisResult)

            26 -> releaseCameraResources()

            27 -> {
                val scheduler = target as WorkScheduler
                val id = (argument as UUID).toString()
                cancelWorkById(scheduler, id)
            }

            28 -> {
                val reporter = target as CameraStateReporter
                val message = argument as String
                // Messages that arrive after the reporter is closed are ignored.
                if (!reporter.closed) {
                    reporter.refresh()
                    reporter.events.publish(Pair(reporter.cameraId, message))
                }
            }

            else -> (target as StateMachineHost).onStateChanged(argument as StateChange)
        }
    }
}
