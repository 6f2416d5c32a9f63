/*
 * Holds up to three references and a byte selector, and when run casts those references to the
 * types the selected branch expects, then performs that branch's deferred action. The actions
 * include posting camera callbacks, completing or transforming futures, sending media-session
 * custom commands and key events, updating playback analytics, starting work and reacting when it
 * finishes, configuring a video encoder session for a surface request, adjusting views after
 * layout, and logging metric records. Instances are built with arguments in the order the branch
 * reads them; a mismatch shows up only as a ClassCastException inside run. Branches 28 and 13 work
 * together: starting a worker registers a kind-13 task that cleans up and notifies listeners once
 * the worker's future completes.
 */
package unnamed

import com.google.common.util.concurrent.Futures

import androidx.work.Logger as WorkLogger
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import com.google.firebase.perf.session.SessionManager
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.web3.details.Web3TransactionsFragment
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.widget.TitleView
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame

/**
 * The three references are untyped and checked only when run casts them, so what each one means
 * depends entirely on kind.
 */
class DispatchTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Byte,
) : Runnable {
    /**
     * Builds a kind-5 task: the controller becomes the target, the action the first argument and
     * the bundle the second; the owner parameter is not stored.
     */
    constructor(owner: ControllerOwner, controller: SessionController, action: String, args: Bundle) : this(
        controller,
        action,
        args,
        5.toByte()
    )

    // Runs the task body selected by kind.
    override fun run() {
        // Any kind outside 0 to 28 falls to the else branch, which reads the arguments as a
        // cancellation flag, a completer and a value-returning block.
        when (kind) {
            0.toByte() -> {
                val handle = target as CameraCallbackHandle
                val executor = firstArg as Executor
                val callback = secondArg as PendingCallback

                val session = handle.owner
                // The callback is posted only while the session state is not 8; in that state it
                // is silently dropped.
                if (session.state != 8) {
                    try {
                        executor.execute(CallbackRunnable(callback, 0.toByte()))
                    } catch (ex: RejectedExecutionException) {
                        CameraLog.error(
                            session.tag,
                            "Unable to post to the supplied executor.",
                            ex
                        )
                    }
                }
            }

            1.toByte() -> {
                val service = target as IntentHandlingService
                val intent = firstArg as Intent
                val completion = secondArg as CompletionSource
                // The finally block sets the completion to null even when handleIntent throws, so
                // a waiter is released; the exception still leaves run afterwards.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }

            2.toByte() -> {
                GroupCallService.dispatchCallUpdate(
                    target as GroupCallService,
                    firstArg as String,
                    secondArg as String
                )
            }

            3.toByte() -> {
                val bitmapTarget = target as BitmapTarget
                val bitmap = firstArg as Bitmap
                val deliveryContext = secondArg as DeliveryContext
                // The loaded bitmap goes to the target's delegate together with the delivery
                // context.
                bitmapTarget.delegate.onBitmapLoaded(bitmap, deliveryContext)
            }

            4.toByte() -> {
                val cancelled = target as AtomicBoolean
                val completer = firstArg as FutureCompleter<Any?>
                val action = secondArg as UnitAction
                // When the flag is already set, neither set nor setException is called, so the
                // completer is left untouched.
                if (!cancelled.get()) {
                    try {
                        action.invoke()
                        completer.set(null)
                    } catch (ex: Throwable) {
                        completer.setException(ex)
                    }
                }
            }

            5.toByte() -> {
                val controller = target as SessionController
                val action = firstArg as String
                val args = secondArg as Bundle
                var match: CustomCommand? = null
                // The thread check runs before the available commands are read and again before
                // sending.
                controller.verifyThread()
                val impl = controller.impl
                // A disconnected controller iterates an empty command set, so match stays null and
                // only the allow-list check can let the action through.
                val iterator = (
                        if (!impl.isConnected()) SessionCommandSet.EMPTY else impl.availableCommands
                        ).commands.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next() as CustomCommand
                    // Only commands whose code is 0 and whose custom action equals the requested
                    // string count; the loop stops at the first such command.
                    if (candidate.commandCode == 0 && candidate.customAction.equals(action)) {
                        match = candidate
                        break
                    }
                }
                // A command is sent when it is advertised by the session or its action is allowed
                // by CommandUtils; otherwise the request is dropped with no result.
                if (match != null || CommandUtils.isCustomActionAllowed(action)) {
                    val command = CustomCommand(action, args)
                    controller.verifyThread()
                    // When the connection has gone away in the meantime, an already-completed
                    // future holding a result with code -100 stands in for the reply.
                    val resultFuture: ObservableFuture<*> = if (impl.isConnected()) {
                        impl.sendCustomCommand(command, args)
                    } else {
                        Futures.immediateFuture(CommandResult(-100))
                    }
                    val resultLogger = CommandResultLogger(action, 4.toByte())
                    val executor = DirectExecutor.INSTANCE
                    // The listener runs on the thread that completes the future; the result is
                    // only handed to the logger, and nothing is returned to the caller.
                    resultFuture.addListener(
                        FutureCallbackRunnable(resultFuture, resultLogger, 0.toByte()),
                        executor
                    )
                }
            }

            6.toByte() -> {
                val bridge = target as PlayerListenerBridge
                val builder = firstArg as ListBuilder
                val readingPeriod = secondArg as MediaPeriodKey
                val collector = bridge.analyticsCollector

                val queue = builder.build()
                val tracker = collector.queueTracker
                val player = collector.player
                // The tracker keeps its own copy of the built queue, replacing the previous one.
                tracker.queue = ImmutableItems.copyOf(queue)
                // An empty queue leaves the playing and reading periods as they were.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as MediaPeriodKey
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is derived only when none is set yet, from the player, the
                // new queue, the playing period and the stored period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableItems,
                        tracker.playingPeriod as MediaPeriodKey?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // Timelines are refreshed on every run, whether or not the queue changed.
                tracker.updateTimelines(
                    player.currentTimeline()
                )
            }

            7.toByte() -> {
                val session = target as MediaSessionCore
                val released = firstArg as AtomicBoolean
                val latch = secondArg as CountDownLatch
                val listener = session.playerListener
                if (listener != null) {
                    session.player.removeListener(listener)
                }
                // The compare-and-set lets only the first run that sees false release the two
                // stubs, so tasks sharing this flag release them at most once.
                if (released.compareAndSet(false, true)) {
                    session.sessionStub.release()
                    session.legacyStub.release()
                }
                // The latch is counted down whether or not this run did the release, so a thread
                // waiting on it is freed in both cases.
                latch.countDown()
            }

            8.toByte() -> {
                val keyTask = target as MediaKeyTask
                val controller = firstArg as ControllerRecord
                val keyEvent = secondArg as KeyEvent
                val session = keyTask.session
                // Key events from the system UI controller are handled directly; any other
                // controller's event is queued on the session stub for that controller's user
                // info.
                if (session.isSystemUiController(controller)) {
                    session.handleMediaKeyEvent(keyEvent, false, false)
                } else {
                    val stub = session.sessionStub
                    val userInfo = controller.remoteUserInfo
                    stub.dispatchTask(1, SessionTask(stub, 0.toByte()), userInfo, true)
                }
                // Clearing the pending dispatch marks this key event as handled.
                keyTask.pendingDispatch = null
            }

            9.toByte() -> {
                val session = target as MediaSessionCore
                val command = secondArg as PendingPlayerCommand
                // Commands arriving after release are ignored; otherwise the application-thread
                // check must pass before the command is applied to the player.
                if (!session.isReleased()) {
                    session.verifyApplicationThread()
                    PlayerCommandHelper.applyCommand(session.player, command)
                }
            }

            10.toByte() -> {
                val forwarder = target as MediaEventForwarder
                val eventKey = firstArg as Pair<*, *>
                val loadInfo = secondArg as MediaLoadInfo
                (forwarder.owner.eventListener as AnalyticsCollector).onLoadDataEvent(
                    eventKey.first as Int,
                    eventKey.second as MediaPeriodKey,
                    loadInfo
                )
            }

            11.toByte() -> {
                val forwarder = target as MediaEventForwarder
                val eventKey = firstArg as Pair<*, *>
                val error = secondArg as Exception
                (forwarder.owner.eventListener as AnalyticsCollector).onDrmError(
                    eventKey.first as Int,
                    eventKey.second as MediaPeriodKey,
                    error
                )
            }

            12.toByte() -> {
                val dispatcher = target as ResultDispatcher
                val sink = firstArg as ResultSink
                val payload = secondArg as ResultPayload
                val deliveryContext = dispatcher.deliveryContext
                // The payload and the dispatcher's delivery context are wrapped together before
                // reaching the sink.
                sink.accept(DeliveredResult(payload, deliveryContext))
            }

            13.toByte() -> {
                val processor = target as WorkProcessor
                val future = firstArg as CompleterFuture<*>
                val wrapper = secondArg as WorkWrapper

                // Reschedule defaults to true, so an interrupted wait or a failed worker future is
                // reported as needing a reschedule.
                var reschedule = true
                try {
                    // The future's result, read as a Boolean, decides the reschedule flag reported
                    // to listeners.
                    reschedule = future.delegate.get() as Boolean
                } catch (ex: InterruptedException) {
                    // keeps the default: reschedule
                } catch (ex: ExecutionException) {
                    // keeps the default: reschedule
                }

                val id: WorkGenId
                val listeners: ArrayList<*>
                synchronized(processor.lock) {
                    // The id is taken from the wrapper's own work spec, so listeners receive the
                    // generation this worker ran.
                    id = WorkSpecIds.generationalId(wrapper.workSpec)
                    val workSpecId = id.workSpecId
                    // Cleanup happens only when the registered wrapper is this one, so a newer
                    // wrapper started for the same spec id is left in place.
                    if (processor.getWorkerWrapper(workSpecId) === wrapper) {
                        processor.cleanUpWorker(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Listeners are copied while holding the lock and called after releasing it,
                    // so a listener can reach back into the processor without deadlocking.
                    listeners = ArrayList(processor.outerListeners)
                }
                for (listener in listeners) {
                    (listener as ExecutionListener).onExecuted(id, reschedule)
                }
            }

            14.toByte() -> {
                val task = target as SurfaceRequestTask
                val request = firstArg as VideoSurfaceRequest
                val timebase = secondArg as InputTimebase

                // A request that is already serviced, or already held by an active session, is ignored.
                var ignoreRequest = request.surfaceFuture.delegate.isDone
                if (!ignoreRequest) {
                    val currentSession = task.recorder.encoderSession
                    // States at ordinals 0, 2 and 4 let the request go on; at 1 and 3 it is
                    // ignored only if the current session already holds this same request; any
                    // other state is reported and the branch returns.
                    when (SessionStates.ordinal(currentSession.state)) {
                        0, 2, 4 -> {}
                        1, 3 -> if (currentSession.surfaceRequest === request) {
                            ignoreRequest = true
                        }

                        else -> {
                            Errors.reportUnhandledState(SessionStateNames.nameOf(currentSession.state), " is not handled", "State ")
                            return
                        }
                    }
                }
                if (ignoreRequest) {
                    CameraLog.warn(
                        "Recorder",
                        "Ignore the SurfaceRequest $request isServiced: ${request.surfaceFuture.delegate.isDone} VideoEncoderSession: ${task.recorder.encoderSession} has been configured with a persistent in-progress recording."
                    )
                    return
                }

                val recorder = task.recorder
                // Each accepted request gets a fresh encoder session sharing the recorder's
                // encoder factory and executors.
                val newSession = EncoderSession(
                    recorder.encoderFactory, recorder.sequentialExecutor,
                    recorder.executor
                )
                val mediaSpec = VideoRecorder.getValue(task.recorder.mediaSpecSource) as MediaSpecInfo
                val dynamicRange = request.dynamicRange

                // The MIME info is resolved from the recorder's video capabilities, the request's
                // dynamic range and the current media spec.
                val mimeInfo = VideoConfigs.resolveMimeInfo(
                    task.recorder.videoCapabilities,
                    dynamicRange,
                    mediaSpec
                )
                val videoSpec = mediaSpec.videoSpec
                val resolution = request.resolution
                val frameRate = request.expectedFrameRate
                val profile = mimeInfo.compatibleProfile
                val configSupplier: ConfigSupplier
                // A compatible profile selects the profile-aware supplier; without one the default
                // supplier is built from the MIME type alone.
                if (profile != null) {
                    val mimeType = mimeInfo.mimeType
                    val profileSupplier = ProfileConfigSupplier(0)
                    configSupplier = profileSupplier
                    profileSupplier.mimeType = mimeType
                    profileSupplier.timebase = timebase
                    profileSupplier.videoSpec = videoSpec
                    profileSupplier.resolution = resolution
                    profileSupplier.profile = profile
                    profileSupplier.dynamicRange = dynamicRange
                    profileSupplier.frameRate = frameRate
                } else {
                    configSupplier = DefaultConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, dynamicRange, frameRate)
                }
                var config = configSupplier.get() as EncoderConfig

                val quirkEnabled = task.recorder.dataSpaceQuirkEnabled
                // The config is rebuilt only when its data space is unspecified, the recorder
                // enables the quirk and the device registry lists it; otherwise it is used
                // unchanged.
                if (config.dataSpace == EncoderDataSpace.UNSPECIFIED) {
                    val mediaCodecDefaultDataSpaceQuirk =
                        DeviceQuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                    if (quirkEnabled && mediaCodecDefaultDataSpaceQuirk != null) {
                        val fallback = EncoderDataSpace.QUIRK_DEFAULT
                        val builder = EncoderConfigBuilder(1.toByte())
                        builder.mimeType = config.mimeType
                        builder.profile = config.profile
                        builder.inputTimebase = config.inputTimebase
                        builder.resolution = config.resolution
                        builder.colorFormat = config.colorFormat
                        // Every field is copied from the original config first; the data space is
                        // then overwritten with the quirk default.
                        builder.dataSpace = config.dataSpace
                        builder.frameRate = config.frameRate
                        builder.captureFrameRate = config.captureFrameRate
                        builder.iFrameInterval = config.iFrameInterval
                        builder.bitrate = config.bitrate
                        builder.dataSpace = fallback
                        config = builder.build()
                    }
                }
                // The recorder keeps the final config, whether or not the quirk replaced it.
                task.recorder.encoderConfig = config

                val configureFuture: ObservableFuture<*>
                // Only a session at state ordinal 0 may be configured; any other state yields an
                // already-failed future carrying an IllegalStateException.
                if (SessionStates.ordinal(newSession.state) != 0) {
                    configureFuture =
                        FailedFuture(1.toByte(), IllegalStateException("configure() shouldn't be called in ".plus(SessionStateNames.nameOf(newSession.state))))
                } else {
                    // The state moves to 2 and the request is attached before the release futures
                    // exist, so the session never reads as fresh again.
                    newSession.state = 2
                    newSession.surfaceRequest = request
                    CameraLog.debug("VideoEncoderSession", "Create VideoEncoderSession: $newSession")
                    // The completer and its future point at each other; a failure while storing
                    // the completer on the session fails the future instead of throwing.
                    val releasedCompleter = FutureCompleter<Any?>()
                    releasedCompleter.cancellationFuture = ResolvableFutureImpl()
                    val releasedFuture = CompleterFuture(releasedCompleter)
                    releasedCompleter.future = releasedFuture
                    releasedCompleter.tag = SessionStates::class.java
                    try {
                        newSession.releasedCompleter = releasedCompleter
                        releasedCompleter.tag = "ReleasedFuture $newSession"
                    } catch (ex: Exception) {
                        releasedFuture.setException(ex)
                    }
                    newSession.releasedFuture = releasedFuture
                    val readyCompleter = FutureCompleter<Any?>()
                    readyCompleter.cancellationFuture = ResolvableFutureImpl()
                    val readyFuture = CompleterFuture(readyCompleter)
                    readyCompleter.future = readyFuture
                    readyCompleter.tag = SessionStates::class.java
                    try {
                        newSession.readyToReleaseCompleter = readyCompleter
                        readyCompleter.tag = "ReadyToReleaseFuture $newSession"
                    } catch (ex: Exception) {
                        readyFuture.setException(ex)
                    }
                    newSession.readyToReleaseFuture = readyFuture
                    // Configuration starts from the request callback; its outcome is also observed
                    // on the session's own serial executor.
                    val configuredFuture = FutureAdapter.getFuture(RequestCallback(newSession, request, config, 27.toByte()))
                    FutureHelpers.addCallback(
                        configuredFuture, SessionFutureCallback(10.toByte(), newSession),
                        newSession.sequentialExecutor as SerialExecutor
                    )
                    // The recorder gets a view of the configure future whose cancellation does not
                    // cancel the underlying configuration.
                    configureFuture = FutureHelpers.nonCancellationPropagating(configuredFuture)
                }
                val currentRecorder = task.recorder
                // The recorder adopts the new session before configuration finishes; success or
                // failure arrives at the recorder callback on its sequential executor.
                currentRecorder.encoderSession = newSession
                FutureHelpers.addCallback(
                    configureFuture, RecorderFutureCallback(
                        task,
                        newSession, false, 20.toByte()
                    ), currentRecorder.sequentialExecutor
                )
            }

            15.toByte() -> {
                SessionManager.b(
                    target as SessionManager,
                    firstArg as Context,
                    secondArg as PerfSessionInfo
                )
            }

            // The entry and its context are handed unchanged to the processor.
            16.toByte() -> {
                (target as EntryProcessor).processEntry(firstArg as EntryContext, secondArg as Map.Entry<*, *>)
            }

            17.toByte() -> {
                val preview = target as SurfaceViewPreview
                val request = firstArg as VideoSurfaceRequest
                val listener = secondArg as RequestCallback
                val callback = preview.surfaceCallback
                // Any earlier request is cancelled before this one is considered.
                callback.cancelPreviousRequest()
                // A pending release consumes this request: it is told no surface will come, its
                // release completer is set to null and the flag is cleared.
                if (callback.releasePending) {
                    callback.releasePending = false
                    request.willNotProvideSurface()
                    request.surfaceReleaseCompleter.set(null)
                    return
                }

                callback.surfaceRequest = request
                callback.onSurfaceNotInUse = listener
                val resolution = request.resolution
                callback.targetSize = resolution
                callback.surfaceProvided = false
                // When a matching surface already exists the request completes here; otherwise the
                // holder is resized to the requested resolution and completion waits for the new
                // surface.
                if (callback.tryToComplete()) {
                    return
                }
                CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                callback.owner.surfaceView.holder.setFixedSize(
                    resolution.width,
                    resolution.height
                )
            }

            18.toByte() -> {
                val fragment = target as TransactionsFragment
                val anchor = firstArg as View
                val header = secondArg as TransactionsHeaderBinding
                // The work runs only if the fragment still reports this same anchor view; a
                // replaced view makes the post stale.
                if (fragment.S() !== anchor) {
                    return
                }
                val content = header.content
                val scrollContainer = header.scrollContainer
                content.visibility = View.VISIBLE
                val view = fragment.S()
                if (view != null) {
                    fragment.requireBinding().listView.post(ViewTask(fragment, view, 7.toByte()))
                }
                header.list.setList(fragment.transactionItems)
                // Scroll position is restored only when the offset is positive: the container is
                // hidden and a restore task is posted one millisecond later.
                if (fragment.scrollOffset <= 0) {
                    return
                }
                scrollContainer.visibility = View.INVISIBLE
                scrollContainer.postDelayed(ViewTask(header, fragment, 8.toByte()), 1L)
            }

            19.toByte() -> {
                val task = target as StateUpdateTask
                val builder = firstArg as ListBuilder
                val callback = secondArg as UpdateCallback
                val holder = task.holder
                val items = builder.build()
                val labels = task.labels
                val first = labels.first as String
                val second = labels.second as String
                val owner = holder.owner as StateOwner
                val stateBuilder = owner.builder
                // The two labels and the built items fill the owner's state builder before it is
                // built.
                StateBuilders.populate(
                    stateBuilder,
                    items,
                    first,
                    second
                )
                val sink = owner.sink
                stateBuilder.callback = callback
                // The same callback is stored on the builder and passed to the sink with the built
                // state.
                sink.publish(stateBuilder.build(), callback)
            }

            20.toByte() -> {
                val transport = target as MetricTransport
                val record = firstArg as TraceRecord
                val state = secondArg as AppProcessState
                val builder = MetricMessage.newBuilder()
                // The copy is taken before writing to the builder's instance, so the trace record
                // is set on the builder's own message.
                builder.copyOnWrite()
                (builder.instance as MetricMessage).setTraceRecord(record)
                // Kinds 20 to 22 share this path and differ only in which record is placed in the
                // message.
                transport.syncLog(builder, state)
            }

            21.toByte() -> {
                val transport = target as MetricTransport
                val record = firstArg as NetworkRecord
                val state = secondArg as AppProcessState
                val builder = MetricMessage.newBuilder()
                builder.copyOnWrite()
                (builder.instance as MetricMessage).setNetworkRecord(record)
                transport.syncLog(builder, state)
            }

            22.toByte() -> {
                val transport = target as MetricTransport
                val record = firstArg as GaugeRecord
                val state = secondArg as AppProcessState
                val builder = MetricMessage.newBuilder()
                builder.copyOnWrite()
                (builder.instance as MetricMessage).setGaugeRecord(record)
                transport.syncLog(builder, state)
            }

            23.toByte() -> {
                val source = target as ObservableFuture<*>
                val output = firstArg as TransformingFuture<Any?>
                val transformer = secondArg as Transformer

                val value: Any?
                try {
                    // The source must already be done; a cancelled source cancels the output
                    // without interrupting it.
                    value = Futures.getDone(source)
                } catch (ex: CancellationException) {
                    output.cancel(false)
                    return
                } catch (ex: ExecutionException) {
                    val cause = ex.cause
                    // An execution failure passes on its cause, or the wrapper exception itself
                    // when the cause is null.
                    output.setException(cause ?: ex)
                    return
                } catch (ex: RuntimeException) {
                    output.setException(ex)
                    return
                } catch (ex: Error) {
                    output.setException(ex)
                    return
                }
                try {
                    // A transformer that throws fails the output instead of leaving it unset.
                    output.set(transformer.apply(value))
                } catch (ex: Throwable) {
                    output.setException(ex)
                }
            }

            24.toByte() -> {
                val output = target as TransformingFuture<Any?>
                val task = firstArg as DeferredTask
                val result = secondArg as CommandResult

                try {
                    // A cancelled output skips both the task and completion; otherwise the task
                    // runs first and the output then completes with the result.
                    if (output.value !is CancellationMarker) {
                        task.run()
                        output.complete(result)
                    }
                } catch (ex: Throwable) {
                    output.setException(ex)
                }
            }

            25.toByte() -> {
                val cancelled = target as AtomicBoolean
                val edge = firstArg as SurfaceEdge
                val listener = secondArg as SurfaceUpdateListener
                // The check fails unless this runs on the main thread.
                Checks.checkState("Surface update cancellation should only occur on main thread.", ThreadUtils.isMainThread())
                // The flag is set before the listener is removed from both the owner's list and
                // the edge's callbacks.
                cancelled.set(true)
                (edge.owner.listeners as ArrayList<Any?>).remove(listener)
                edge.callbacks.remove(listener)
            }

            26.toByte() -> {
                VideoFileRenderer.b(
                    target as VideoFileRenderer,
                    firstArg as VideoFrame.I420Buffer,
                    secondArg as VideoFrame
                )
            }

            27.toByte() -> {
                val binding = target as Web3HeaderBinding
                val fragment = firstArg as Web3TransactionsFragment
                val titleView = secondArg as TitleView

                val content = binding.content
                val overlay = binding.overlay
                content.visibility = View.VISIBLE
                // The list height is the real screen height minus the status bar, navigation bar,
                // title bar, tabs, header and 70 dp; for example 2400 − 80 − 120 − 150 − 100 − 300
                // − 210 (70 dp at density 3) gives 1440.
                val height =
                    (ScreenMetrics.realSize(fragment.U0()).y - ScreenMetrics.systemDimen(
                        fragment.U0(),
                        "status_bar_height"
                    ) - ScreenMetrics.systemDimen(
                        fragment.U0(),
                        "navigation_bar_height"
                    ) - binding.titleBar.height
                            - binding.tabs.height - binding.header.height) - DimensionUtils.dp(70)
                val listContainer = binding.listContainer
                val layoutParams = listContainer.layoutParams
                // Missing layout params throw here with the same message Kotlin's cast would give.
                if (layoutParams == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                layoutParams.height = height
                listContainer.layoutParams = layoutParams
                val scrollY = titleView.scrollY
                // With no scroll on the title view the layout change is all; otherwise the overlay
                // is hidden and a restore task is posted one millisecond later.
                if (scrollY <= 0) {
                    return
                }

                overlay.visibility = View.INVISIBLE
                overlay.postDelayed(ScrollRestoreTask(binding, titleView, 0.toByte()), 1L)
            }

            28.toByte() -> {
                val starter = target as WorkStartTask
                val token = firstArg as StartToken
                val processor = starter.processor as WorkProcessor
                val id = token.id
                val workSpecId = id.workSpecId
                val tags = ArrayList<Any?>()

                // The database lookup fills the tags list as a side effect and returns the work
                // spec, or null when none exists.
                val workSpec = processor.workDatabase.o(
                    SpecLookup(processor, tags, workSpecId, 1.toByte())
                ) as WorkSpecEntry?

                if (workSpec == null) {
                    WorkLogger.get().warning(
                        WorkProcessor.TAG,
                        "Didn't find WorkSpec for id $id"
                    )
                    processor.taskExecutor.mainExecutor.execute(DeferredTask(processor, id, 17.toByte()))
                } else {
                    val lock = processor.lock
                    synchronized(lock) {
                        var isRunning = false
                        // The lock is re-entered here; JVM monitors are reentrant, so this does
                        // not deadlock.
                        synchronized(processor.lock) {
                            if (processor.getWorkerWrapper(workSpecId) != null) {
                                isRunning = true
                            }
                        }
                        if (isRunning) {
                            val tokens = processor.workRuns.get(workSpecId) as MutableSet<Any?>
                            // Only the first stored token is compared: the same generation joins
                            // the running work, while a different one is handed back without
                            // starting anything.
                            if ((tokens.iterator().next() as StartToken).id.generation == id.generation) {
                                tokens.add(token)
                                WorkLogger.get().debug(
                                    WorkProcessor.TAG,
                                    "Work $id is already enqueued for processing"
                                )
                            } else {
                                processor.taskExecutor.mainExecutor.execute(DeferredTask(processor, id, 17.toByte()))
                            }
                            return
                        }
                        // A stale generation is handed back instead of being started.
                        if (workSpec.generation != id.generation) {
                            processor.taskExecutor.mainExecutor.execute(DeferredTask(processor, id, 17.toByte()))
                            return
                        }
                        val appContext = processor.appContext
                        val configuration = processor.configuration
                        val taskExecutor = processor.taskExecutor
                        val workDatabase = processor.workDatabase
                        // The wrapper is assembled from the processor's configuration, executors,
                        // database, the found spec and the collected tags.
                        val builder = WorkWrapperBuilder()
                        builder.configuration = configuration
                        builder.taskExecutor = taskExecutor
                        builder.foregroundProcessor = processor
                        builder.workDatabase = workDatabase
                        builder.workSpec = workSpec
                        builder.tags = tags
                        val applicationContext = appContext.applicationContext
                        builder.applicationContext = applicationContext
                        val wrapper = WorkWrapper(builder)
                        // The worker runs as a coroutine on the task executor's dispatcher with a
                        // fresh Job.
                        val future = CoroutineFutures.launchFuture(
                            wrapper.taskExecutor.dispatcher.plus(Job()),
                            WrapperCoroutine(wrapper, null, 1.toByte())
                        )
                        // A kind-13 task on the main executor cleans up and notifies listeners
                        // after the worker's future completes.
                        val onExecuted = DispatchTask(processor, future, wrapper, 13.toByte())
                        val mainExecutor = processor.taskExecutor.mainExecutor
                        future.delegate.addListener(onExecuted, mainExecutor)
                        // The wrapper and its token set are registered while still holding the
                        // lock, so a concurrent start for the same id sees the work as running.
                        processor.runningWorkers.put(workSpecId, wrapper)
                        val tokens = HashSet<Any?>()
                        tokens.add(token)
                        processor.workRuns.put(workSpecId, tokens)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + ": processing " + id
                    )
                }
            }

            else -> {
                val cancelled = target as AtomicBoolean
                val completer = firstArg as FutureCompleter<Any?>
                val block = secondArg as () -> Any?
                if (!cancelled.get()) {
                    try {
                        completer.set(block.invoke())
                    } catch (ex: Throwable) {
                        completer.setException(ex)
                    }
                }
            }
        }
    }
}
