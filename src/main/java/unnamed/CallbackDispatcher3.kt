/*
 * A single class stands in for many callback interfaces. Each instance captures a target, a
 * payload and a kind byte, and its interface methods cast target and payload to the types they
 * need. Where several behaviours share one method, the method branches on kind. A caller must pair
 * each instance with the kind and object types of the method that will later run, because a wrong
 * pairing fails at the cast with ClassCastException. No state exists beyond the three constructor
 * fields, so one instance can be invoked repeatedly; the methods only forward to or change the
 * captured objects.
 */
package unnamed

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.media.MediaCodecInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
import one.mixin.android.widget.imageeditor.model.EditorModel
import org.webrtc.DataChannel
import org.webrtc.NativeLifecycleLock

/**
 * Shared callback implementation; [kind] selects which behaviour a callback method runs
 * on the captured [target] and [payload].
 */
class CallbackDispatcher3(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Byte
) : ItemPredicate, Converter, TaskFactory, MenuActionHandler, NativeLifecycleLock.NativeRunnable,
    NativeLifecycleLock.NativeCallable, ValueConsumer, LifecycleEventMapper, CodecRanker, ExtractorFactory,
    Listener4, NodeVisitor, NodeHitTester, OnCompleteListener<Void>, ConsumerBinder, Supplier2,
    ThrowingRunnable, SessionTask, Callback {

    /**
     * Pushes one change from the captured controller to a remote callback, tagged with the
     * caller's sequence number. Kinds 22, 23, 24 and 26 pick queue, state, rate and token
     * messages, and any other kind is treated as a surface change. A RemoteException from the
     * callback propagates to the caller.
     */
    @Throws(RemoteException::class)
    override fun writeToParcel(callback: PlayerCallbackInterface, sequence: Int) {
        val value = payload
        val controller = target as SessionController
        when (kind.toInt()) {
            22 -> {
                val timeline = value as EmptyTimeline
                // The timeline is bundled for the controller's interfaceVersion, so the payload
                // matches what that controller's side expects.
                callback.onQueueUpdated(
                    controller.controllerStub,
                    sequence,
                    timeline.toBundle(
                        controller.interfaceVersion()
                    )
                )
                return
            }
            23 -> {
                val snapshot = value as StateSnapshot
                callback.onStateChanged(controller.controllerStub, sequence, snapshot.toBundle())
                return
            }
            24 -> {
                val rate = value as PlaybackRate
                val stub = controller.controllerStub
                // The rate travels as two float entries under the PlaybackRate keys, one for speed
                // and one for pitch.
                val bundle = Bundle()
                bundle.putFloat(PlaybackRate.KEY_SPEED, rate.speed)
                bundle.putFloat(PlaybackRate.KEY_PITCH, rate.pitch)
                callback.onInfoReceived(
                    stub,
                    sequence,
                    bundle
                )
                return
            }
            26 -> {
                val list = value as List<*>
                val stub = controller.controllerStub
                // Each MediaSourceSpec is bundled on its own, in list order, with the controller's
                // interface version and a true flag. An empty list still produces an empty bundle
                // list and a notification.
                val builder = CollectionBuilderSource.builder()
                var index = 0
                while (index < list.size) {
                    builder.add(
                        (list.get(index) as MediaSourceSpec).toBundle(
                            controller.interfaceVersion(),
                            true
                        )
                    )
                    index += 1
                }
                val items = builder.build()
                callback.onTokenChanged(stub, sequence, BundleListBinder(items), true)
                return
            }
            else -> {
                // A null payload is passed through as a null surface.
                val surface = value as Surface?
                callback.onSurfaceChanged(controller.controllerStub, sequence, surface)
                return
            }
        }
    }

    /**
     * Kind 28 hands the captured request and options to the controller. Every other kind
     * reconciles a new policy and requested state against the controller's current ones and
     * notifies only about what actually changed.
     */
    override fun onEvent(controller: SessionController) {
        val second = payload
        val first = target
        when (kind.toInt()) {
            28 -> {
                controller.applyUpdate(first as UpdateRequest, second as UpdateOptions)
                return
            }
            else -> {
                val policy = first as PolicyConfig
                val state = second as PendingState
                val host = controller.host
                // Nothing is recorded while the controller is disconnected, so the update is
                // dropped rather than deferred.
                if (controller.isConnected()) {
                    val sameState = Objects.equals(controller.requestedState, state)
                    val samePolicy = Objects.equals(controller.policy, policy)
                    // When both the policy and the requested state equal the stored ones, the
                    // method does nothing at all.
                    if (!sameState || !samePolicy) {
                        controller.policy = policy
                        var mergedChanged = false
                        // The merged state is recomputed only when the requested state changed. It
                        // is rebuilt from the new state and the current player state, and
                        // mergedChanged records whether the result really differs.
                        if (!sameState) {
                            controller.requestedState = state
                            val oldMerged = controller.mergedState
                            controller.mergedState = controller.mergeStates(state, controller.playerState)
                            mergedChanged = controller.mergedState != oldMerged
                        }
                        val layoutChanged: Boolean
                        val buttonsChanged: Boolean
                        // The layout and buttons are rebuilt only if the policy changed or the
                        // merged state really moved. Example: the same policy with a new requested
                        // state that merges to the old merged state rebuilds nothing.
                        if (samePolicy && !mergedChanged) {
                            layoutChanged = false
                            buttonsChanged = false
                        } else {
                            val oldLayout = controller.layout
                            val oldButtons = controller.buttons
                            // The layout is built before the buttons because buildButtons reads
                            // the freshly assigned controller.layout.
                            controller.layout = SessionController.buildLayout(
                                controller.layoutSource,
                                controller.customCommands,
                                policy,
                                controller.mergedState,
                                controller.buttonPreferences
                            )
                            controller.buttons = SessionController.buildButtons(
                                controller.layout,
                                controller.customCommands,
                                controller.buttonPreferences,
                                policy,
                                controller.mergedState,
                                controller.interfaceVersion()
                            )
                            layoutChanged = controller.layout != oldLayout
                            buttonsChanged = controller.buttons != oldButtons
                        }
                        if (mergedChanged) {
                            // A listener event is queued only when the merged state differs, not
                            // merely when the requested state changed.
                            controller.listeners.queueEvent(13, ControllerEvent(controller, 11.toByte()))
                        }
                        if (!samePolicy) {
                            // Host callbacks are only touched after asserting that the current
                            // thread runs the host handler's looper.
                            Checks.checkState(
                                Looper.myLooper() === host.handler.looper
                            )
                            val callbacks = host.callbacks
                            callbacks.delegate.onChanged(callbacks.sessionToken, false)
                        }
                        if (buttonsChanged) {
                            Checks.checkState(
                                Looper.myLooper() === host.handler.looper
                            )
                        }
                        if (layoutChanged) {
                            Checks.checkState(
                                Looper.myLooper() === host.handler.looper
                            )
                            host.callbacks.notifyChanged()
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Forwards the captured channel and a possibly null buffer to DataChannel.e and returns its
     * result.
     */
    override fun call_2(): Any? {
        return DataChannel.e(
            target as DataChannel,
            payload as DataChannel.Buffer?
        )
    }

    /**
     * Returns 0 for a codec that matches the captured name and format and Int.MAX_VALUE otherwise.
     * Lower ranks therefore mean a match, and all non-matches tie.
     */
    override fun rank(info: MediaCodecInfo): Int {
        val codecName = target as String
        val format = payload as SpacingFactory
        return if (CodecMatcher.matches(info, codecName, format)) 0 else Int.MAX_VALUE
    }

    override fun resolveValue(container: DependencyContainer): Any? {
        val value = payload
        val sectionName = target as String
        when (kind.toInt()) {
            // Kind 3 wraps the delegated factory call in a trace section named by the target
            // string. The finally block ends the section even when the factory throws, which keeps
            // begin and end calls balanced.
            3 -> {
                val registration = value as ComponentRegistration
                try {
                    Trace.beginSection(sectionName)
                    return registration.factory.resolveValue(container)
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                // Other kinds look up the Context in the container, extract a version from it and
                // pair that version with the target string as its name.
                val version = (value as VersionExtractor).extract(
                    container.get(Context::class.java) as Context?
                )
                return NamedVersion(
                    sectionName,
                    version
                )
            }
        }
    }

    override fun onFetchComplete(task: Task<*>): Any? {
        when (kind.toInt()) {
            // Kind 5 records the fetch outcome in preferences. Success writes status -1 with the
            // fetch time, a ThrottleException writes 2, and any other exception writes 1. A failed
            // task with no exception writes nothing. The task itself is returned so the chain
            // continues with it.
            5 -> {
                val channel = target as Channel2
                val fetchTime = payload as Date
                if (task.isSuccessful) {
                    val metadata = channel.fetchMetadata as FetchMetadata
                    // Each preference write holds metadata.lock, so it cannot interleave with
                    // other code synchronized on that lock.
                    synchronized(metadata.lock) {
                        metadata.prefs.edit()
                            .putInt("last_fetch_status", -1).putLong(
                                "last_fetch_time_in_millis",
                                fetchTime.getTime()
                            ).apply()
                    }
                } else {
                    val exception = task.getException()
                    if (exception != null) {
                        val throttled = exception is ThrottleException
                        val metadata = channel.fetchMetadata as FetchMetadata
                        val lock = metadata.lock
                        if (throttled) {
                            synchronized(lock) {
                                metadata.prefs.edit()
                                    .putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(lock) {
                                metadata.prefs.edit()
                                    .putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
            // Kind 6 starts a fetch on the captured channel with 0L and the payload map, which may
            // be null.
            6 -> return (target as Channel2).fetch(
                task,
                0L,
                payload as HashMap<*, *>?
            )
            else -> {
                // Other kinds handle a real-time connection attempt. The attempt opens the streams
                // and, on HTTP 200, resets retries and backoff and starts listening. Cleanup and
                // the choice to retry, reconnect or abort run on both the normal and the failing
                // path.
                val checker = target as UpdateChecker
                val connectionTask = payload as Task<*>
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var statusCode: Int? = null
                try {
                    try {
                        // A failed connection task becomes an IOException, so it is handled by the
                        // same catch as stream errors.
                        if (!connectionTask.isSuccessful()) {
                            throw IOException(connectionTask.getException())
                        }
                        checker.connection = connectionTask.getResult() as HttpURLConnection?
                        inputStream = checker.connection.getInputStream()
                        errorStream = checker.connection.getErrorStream()
                        val responseCode = checker.connection.getResponseCode()
                        statusCode = responseCode
                        // Only a 200 response resets retriesRemaining to 8, clears the backoff and
                        // hands the connection to a new stream handler.
                        if (responseCode == 200) {
                            synchronized(checker) {
                                checker.retriesRemaining = 8
                            }
                            checker.metadata.updateBackoff(0, FetchMetadata.NO_BACKOFF_TIME)
                            val handler = checker.createHandler(checker.connection)
                            checker.streamHandler = handler
                            handler.listen()
                        }
                    } catch (failure: IOException) {
                        // In the background an IOException only resets the retry count. In the
                        // foreground it is logged, and control then reaches the common cleanup
                        // below.
                        if (checker.inBackground) {
                            synchronized(checker) {
                                checker.retriesRemaining = 8
                            }
                        } else {
                            Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                failure
                            )
                        }
                    }
                } catch (failure: Throwable) {
                    // Any other Throwable gets the same cleanup and reconnection decision as the
                    // normal path and is then rethrown.
                    checker.closeStreams(inputStream, errorStream)
                    synchronized(checker) {
                        checker.connecting = false
                    }
                    // In the foreground, a missing status or a retryable status schedules a retry
                    // from now and reconnects. Example: an IOException raised before any response
                    // leaves statusCode null, so a retry is scheduled. Otherwise a non-200 status
                    // aborts and a 200 reconnects.
                    if (!checker.inBackground && (statusCode == null || UpdateChecker.isRetryableStatus(statusCode))) {
                        checker.scheduleRetry(Date(System.currentTimeMillis()))
                        checker.reconnect()
                    } else if (statusCode!! != 200) {
                        val format = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            statusCode
                        )
                        // the error is built but not delivered
                        ServerException(
                            statusCode,
                            if (statusCode == 403) UpdateChecker.readErrorMessage(checker.connection.getErrorStream()) else format,
                            0
                        )
                        checker.abort()
                    } else {
                        checker.reconnect()
                    }
                    throw failure
                }
                // The normal path closes both streams and clears connecting under the checker's
                // lock before choosing what to do next.
                checker.closeStreams(inputStream, errorStream)
                synchronized(checker) {
                    checker.connecting = false
                }
                if (!checker.inBackground && (statusCode == null || UpdateChecker.isRetryableStatus(statusCode))) {
                    checker.scheduleRetry(Date(System.currentTimeMillis()))
                    checker.reconnect()
                } else if (statusCode!! != 200) {
                    val format = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        statusCode
                    )
                    // the error is built but not delivered
                    ServerException(
                        statusCode,
                        if (statusCode == 403) UpdateChecker.readErrorMessage(checker.connection.getErrorStream()) else format,
                        0
                    )
                    checker.abort()
                } else {
                    checker.reconnect()
                }
                // The connection and stream handler are cleared after every attempt, and the
                // method returns a completed task holding null.
                checker.connection = null
                checker.streamHandler = null
                return TaskResults.forResult(null)
            }
        }
    }

    /**
     * Removes the captured child from this parent, comparing by identity. Every removed occurrence
     * is also added to removedChildren and given a fade from 1 to 0 that drives the model's
     * invalidator. Removal goes through the iterator while it walks the children.
     */
    override fun visit(parent: SceneNode) {
        val model = target as EditorModel
        val child = payload as SceneNode
        val invalidator = model.invalidator
        val iterator = parent.children.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() === child) {
                iterator.remove()
                parent.removedChildren.add(child)
                child.fadeAnimation = AnimatedRunnableHolder.fade(1.0f, 0.0f, invalidator)
            }
        }
    }

    /**
     * Always returns exactly one extractor. It is parser-based when the factory supports the
     * format, and a fallback extractor for that format otherwise.
     */
    override fun createTransforms(): Array<StreamExtractor> {
        val sourceFactory = target as ContextDataSourceFactory
        val format = payload as BitmapSize
        return arrayOf<StreamExtractor>(
            if (sourceFactory.parserFactory.supportsFormat(format)) ParserExtractor(
                sourceFactory.parserFactory.create(format)
            ) else FallbackExtractor(format)
        )
    }

    /**
     * YUV is chosen only when the config enables it and the frame actually carries YUV output. The
     * renderer must be initialized and called on its GL thread, and it is reconfigured only when
     * the chosen format differs from the current one.
     */
    override fun onResult(frame: CameraFrame) {
        val pipeline = target as PreviewPipeline
        val format: OutputFormat =
            if ((payload as EventPayload).config.isYuvEnabled() && frame.hasYuvOutput) OutputFormat.YUV else OutputFormat.DEFAULT
        val renderer = pipeline.renderer
        RenderChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        RenderChecks.checkThread(renderer.glThread as Thread)
        if (renderer.outputFormat as OutputFormat != format) {
            renderer.outputFormat = format
            renderer.configure(renderer.outputTarget)
        }
    }

    /**
     * Wraps the events with the reporter's event times and delivers them, together with the
     * captured controller, to the consumer as a stats collector.
     */
    override fun bindConsumer(consumer: Any?, events: EventSet) {
        val reporter = target as MediaEventReporter
        val controller = payload as MapController
        val holder = Holder2(events, reporter.eventTimes)
        (consumer as SessionStatsCollector).onEvents(controller, holder)
    }

    override fun invoke(o: Any?) {
        val value = payload
        val source = target
        when (kind.toInt()) {
            // Kind 11 stores the selected format on the collector, keyed to a session for the
            // request's timeline and period. A request without a period stores nothing.
            11 -> {
                val request = source as QueueRequest
                val selection = value as yfb
                val collector = o as SessionStatsCollector
                val periodId = request.periodId
                if (periodId != null) {
                    val format = selection.format
                    val reason = selection.selectionReason
                    val tracker = collector.sessionTracker
                    val timeline = request.timeline
                    val sessionId = tracker.sessionIdFor(timeline, periodId)
                    val selected = SelectedFormat(format, reason, sessionId, 18.toByte())
                    val trackType = selection.trackType
                    // Track types map as follows: 1 goes to audio, 3 to text, and both 0 and 2
                    // fall through to video. Any other type is ignored. Example: type 0 skips the
                    // inner checks and sets pendingVideoFormat.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            collector.pendingAudioFormat = selected
                            return
                        }
                        if (trackType != 2) {
                            if (trackType == 3) {
                                collector.pendingTextFormat = selected
                            }
                            return
                        }
                    }
                    collector.pendingVideoFormat = selected
                }
                return
            }
            else -> {
                // Other kinds report an item change to the listener with the captured spec and a
                // possibly null index.
                val spec = source as MediaSourceSpec
                val index = value as Int?
                (o as PlayerEventListener).onItemChanged(spec, index)
                return
            }
        }
    }

    /**
     * Maps the source point through the matrix into the target array, overwriting it on every call
     * that has a hit region. The result is true only if the node has a hit region, its flags
     * include 4, and the first mapped point lies inside that region.
     */
    override fun hitTest(node: SceneNode, matrix: Matrix): Boolean {
        val mapped = target as FloatArray
        val source = payload as FloatArray
        val region = node.hitRegion
        if (region != null) {
            matrix.mapPoints(mapped, source)
            if (node.flags.has(4) && region.contains(mapped[0], mapped[1])) {
                return true
            }
        }
        return false
    }

    /**
     * Finishes with the captured intent, which may be null, whether or not the task succeeded.
     */
    override fun onComplete(task: Task<Void>) {
        (target as IntentCompletion).finish(payload as Intent?)
    }

    override fun onMenuItemClick(item: MenuItem) {
        val value = payload
        val source = target
        when (kind.toInt()) {
            // Kind 1 handles the chat history menu: one item copies the message text, and two
            // items launch work on the IO dispatcher in the scope of the activity's lifecycle
            // owner. Unmatched ids do nothing.
            1 -> {
                val activity = source as ChatHistoryActivity
                val message = value as TranscriptMessage2
                val itemId = item.itemId
                if (itemId == 2131362370) {
                    try {
                        ActivityUtils.clipboardManager(activity).setPrimaryClip(
                            ClipData.newPlainText(
                                null,
                                message.copyText()
                            )
                        )
                        val duration = ToastDuration.Long
                        val context: Context = ApplicationState.appContext
                        val text = StringResolver.getString(AppContext.get(), 2132018807)
                        // On API 30 and above the toast is shown as built. Below that, the toast's
                        // default view is available, so the gravity of its message TextView is set
                        // before showing.
                        if (Build.VERSION.SDK_INT >= 30) {
                            Toast.makeText(AppContext.get(), text, duration.value).show()
                        } else {
                            val toast = Toast.makeText(AppContext.get(), text, duration.value)
                            val view: View = toast.view
                            view.findViewById<TextView>(android.R.id.message).gravity = 17
                            toast.show()
                        }
                    } catch (ignored: ArrayIndexOutOfBoundsException) {
                        // copying is skipped when the clip cannot be built
                    }
                } else if (itemId == 2131362734) {
                    LifecycleScopes.scopeOf(activity.lifecycleOwner()).launch(
                        Dispatchers.IO,
                        block = ChatHistoryLoadCoroutine(message, null, activity) as suspend CoroutineScope.() -> Unit
                    )
                } else if (itemId == 2131364055) {
                    LifecycleScopes.scopeOf(activity.lifecycleOwner()).launch(
                        Dispatchers.IO,
                        block = ChatHistoryActionCoroutine(message, null, activity) as suspend CoroutineScope.() -> Unit
                    )
                }
                return
            }
            else -> {
                // Other kinds handle the circle menu: rename, select, delete after confirmation,
                // or close.
                val fragment = source as ConversationCircleFragment
                val circle = value as CircleItem
                val itemId = item.itemId
                if (itemId == 2131363540) {
                    // The rename dialog is prefilled with the circle's name, limited to 64
                    // characters and 6 lines, and rejects empty input. Confirmation runs a
                    // DialogCallback bound to this fragment and circle.
                    val dialogFragment = InputDialogFragment()
                    dialogFragment.subtitle = fragment.stringOf(2132017489)

                    dialogFragment.text = circle.displayName()

                    dialogFragment.maxLength = 64

                    dialogFragment.maxLines = 6

                    dialogFragment.allowEmpty = false

                    dialogFragment.positiveLabelRes = android.R.string.ok

                    dialogFragment.onConfirm = DialogCallback(
                        fragment,
                        circle,
                        26.toByte()
                    )

                    dialogFragment.showDialog(fragment.fragmentManager(), "EditDialog")

                    // The soft input mode is applied only if the dialog already exists right after
                    // showing; when currentDialog returns null it is skipped.
                    val dialog: Dialog? = dialogFragment.currentDialog()
                    if (dialog != null) {
                        val window: Window? = dialog.window
                        window?.setSoftInputMode(5)
                    }
                } else if (itemId == 2131362551) {
                    fragment.onCircleSelected(circle)
                } else if (itemId == 2131362419) {
                    // Asks for confirmation with a message that includes the circle's name. Only
                    // the positive button acts on the fragment and circle.
                    val builder = DialogBuilders.alertBuilder(fragment)
                    val text = fragment.formatString(2132018718, circle.displayName())
                    builder.params.message = text
                    builder.setNegativeButton(
                        2132017295,
                        ButtonClickListener2(9.toByte())
                    )
                        .setPositiveButton(
                            2132017375,
                            DialogClickListener2(fragment, circle, 1.toByte())
                        ).display()
                } else if (itemId == 2131363728) {
                    val viewModel = fragment.viewModel()

                    // The closing flag ensures reset and onClosed run once, even if the item is
                    // chosen again.
                    if (!viewModel.closing) {
                        viewModel.closing = true

                        viewModel.reset()

                        viewModel.onClosed.invoke()
                    }
                }
                return
            }
        }
    }

    /**
     * Ignores the incoming result. It caches a completed task holding the snapshot under the
     * cache's lock and returns a separate completed task with the same snapshot.
     */
    override fun onSuccessTask(result: Any?): Task<*> {
        val cache = target as ConfigCache
        val snapshot = payload as ConfigSnapshot?
        synchronized(cache) {
            cache.cachedTask = TaskResults.forResult(
                snapshot
            )
        }
        return TaskResults.forResult(
            snapshot
        )
    }

    /**
     * The flag is shared by the completer's listener and the dispatched task. The listener is
     * registered before the work is submitted to the executor, and the method returns a fixed
     * string.
     */
    override fun attach(completer: FutureCompleter): Any {
        val executor = target as Executor
        val work = payload as ContextualFlowRow2
        val flag = AtomicBoolean(false)
        completer.addListener(FlagRunnable(flag, 1.toByte()), DirectExecutor.INSTANCE)
        executor.execute(DispatchTask(flag, completer, work, 4.toByte()))
        return "setForegroundAsync"
    }

    override fun run() {
        val value = payload
        val source = target
        when (kind.toInt()) {
            // Kind 8 passes the captured channel and a possibly null observer to DataChannel.f.
            8 -> {
                DataChannel.f(source as DataChannel, value as DataChannel.Observer?)
                return
            }
            else -> {
                // Other kinds compute a new state from the update and the current state and store
                // it in pendingState.
                val player = source as MediaPlayerCore
                val update = value as PlaybackUpdate
                player.pendingState.set(player.computeState(update, player.currentState, 0))
                return
            }
        }
    }

    /**
     * Accepts o when the comparator places it at or above the payload. Example: a compare result
     * of 0 for equal values returns true.
     */
    override fun test(o: Any?): Boolean {
        return (target as ValueComparator).compare(
            o,
            payload
        ) >= 0
    }
}
