/*
 * Bundles many single-purpose callbacks into one class. Each instance carries two untyped operands
 * and a kind byte, and every interface method casts first and second to the types it needs before
 * delegating. Methods that serve several behaviours (accept, call(Long), execute, handle,
 * invokeOnConnection) switch on kind and send any unlisted value to an else branch; the remaining
 * methods ignore kind. No state is kept beyond the three constructor values, so whoever builds an
 * instance must pair each kind with operands of the matching types, or a ClassCastException
 * appears only when the callback fires.
 */
package unnamed

import com.google.common.util.concurrent.Futures

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Surface
import android.view.View
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong
import one.mixin.android.ui.media.pager.PlayerControlView
import org.webrtc.AudioSource
import org.webrtc.IceCandidate
import org.webrtc.NativeLifecycleLock
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.StatsObserver
import org.webrtc.VideoSource

/**
 * Needed because generic casts such as second as List<IceCandidate?> and state.value as (String)
 * -> Unit cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter4(
    private val first: Any,
    private val second: Any,
    private val kind: Byte
) : FutureCallable, RemoteCallback2, ActionCallback3, Handler2, DispatchTarget,
    NativeLifecycleLock.NativePointerCallable, NativeLifecycleLock.NativeCallable,
    NativeLifecycleLock.NativeRunnable, RTCStatsCollectorCallback,
    Observer3, InsetsListener, TaskSink, Reporter, NativeLifecycleLock.NativePointerRunnable, Notifier {
    /**
     * Pads the player's top and bottom containers by the reported bar insets plus fixed dp
     * margins, and returns the insets unchanged. For example, with bars.bottom = 48 px the bottom
     * container gets dp(24) + 48 bottom padding in either orientation.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets2): WindowInsets2 {
        val context = first as Context
        val controlView = second as PlayerControlView
        val bars = insets.impl.getInsets(647)
        val landscape = ScreenUtils.isLandscape(context)
        val binding = controlView.binding
        // The two orientations differ only in top offsets: portrait adds dp(24) above the top
        // container and gives the bottom container dp(24) top padding instead of dp(12).
        if (landscape) {
            // The top bar gets no extra offset in this layout.
            binding.topContainer.setPadding(bars.left, bars.top, bars.right, 0)
            binding.bottomContainer.setPadding(
                Dimens.dp(12) + bars.left,
                Dimens.dp(12),
                Dimens.dp(12) + bars.right,
                Dimens.dp(24) + bars.bottom
            )
            return insets
        }
        binding.topContainer.setPadding(bars.left, Dimens.dp(24) + bars.top, bars.right, 0)
        binding.bottomContainer.setPadding(
            Dimens.dp(12) + bars.left,
            Dimens.dp(24),
            Dimens.dp(12) + bars.right,
            Dimens.dp(24) + bars.bottom
        )
        return insets
    }

    /**
     * Acts only when the result's position_id equals the fragment's current position id; a missing
     * amount or another position leaves state untouched. state.value must hold a (String) -> Unit,
     * or the cast throws.
     */
    override fun onResult(requestKey: String, result: Bundle) {
        val fragment = first as LiveDataExtensions
        val state = second as ValueHolder
        if (result.getString("position_id") == fragment.position().positionId()) {
            val amount = result.getString("amount")
            if (amount != null) {
                (state.value as (String) -> Unit).invoke(amount)
            }
        }
    }

    override fun accept(event: Any?) {
        when (kind) {
            // Kind 1 re-points each override at the pipeline's current group with the same id,
            // then hands the parameters to the event target. With no overrides, the holder passes
            // through as is.
            1.toByte() -> {
                val pipeline = first as Pipeline
                var groups = second as GroupHolder
                val target = event as Event2
                val overrides = groups.overrides
                if (!overrides.isEmpty()) {
                    val builder = groups.parameters().newBuilder()
                    val iterator = overrides.values().iterator()
                    while (iterator.hasNext()) {
                        val override = iterator.next() as GroupOverride
                        val group = override.group
                        // An override is remapped only when a group with its id exists and has the
                        // same type. Otherwise the original override is added unchanged.
                        val current = pipeline.state.groupsById.get(group.id) as TrackGroupInfo?
                        if (current != null && override.group.type == current.type) {
                            builder.addOverride(GroupOverride(current, override.indices))
                            continue
                        }
                        builder.addOverride(override)
                    }
                    groups = builder.build()
                }
                target.applyGroups(groups)
            }
            // Kind 2 swaps the output surface on the event target.
            2.toByte() -> {
                val pipeline = first as Pipeline
                val surface = second as Surface?
                val target = event as Event2
                // The value is discarded: the non-null assertion makes this branch throw
                // NullPointerException if the endpoint reference is empty, before any output
                // changes.
                pipeline.endpointRef.get()!!
                // A null surface clears both the target's output and the cached wrapper. Otherwise
                // one wrapper object is both stored and set, so the two stay identical.
                if (surface == null) {
                    target.setOutput(null)
                    pipeline.surfaceOutput = null
                } else {
                    val output = SurfaceWrapper(surface)
                    pipeline.surfaceOutput = output
                    target.setOutput(output)
                }
            }
            // Kind 3 forwards the context only to a live endpoint; an empty reference or a
            // released endpoint makes this a no-op.
            3.toByte() -> {
                val pipeline = first as Pipeline
                val context = second as EventContext
                val endpoint = pipeline.endpointRef.get()
                if (endpoint != null && !endpoint.isReleased()) {
                    endpoint.handle(context, false)
                }
            }
            6.toByte() -> {
                val holder = first as Holder
                // Kind 6 passes the holder's value and payload, plus the queue key, to the
                // listener that arrives as the event.
                val key = second as QueueKey
                (event as TransferListener).onTransfer(holder.value, holder.payload as TransferItem, key)
            }
            else -> {
                // Any other kind records a timed cue. It appends the entry, advances the shared
                // latest end time and emits the entry when the threshold allows.
                val tracker = first as Tracker
                val latestEnd = second as AtomicLong
                val cue = event as TimedCue
                val entry = CueEntry(cue.startTime, CueLists.create(cue.cues, cue.duration))
                tracker.entries.add(entry)
                val endTime = cue.endTime
                // The sentinel is never written as an end time. If latestEnd still holds it,
                // endTime replaces it; otherwise the larger value wins. For example, latestEnd
                // 5000 and endTime 3000 keeps 5000.
                if (endTime != -9223372036854775807L) {
                    latestEnd.set(
                        if (latestEnd.get() == -9223372036854775807L) endTime
                        else Math.max(latestEnd.get(), endTime)
                    )
                }
                val threshold = tracker.threshold
                // A threshold equal to the sentinel emits every entry. Otherwise a cue ending
                // before it is stored but not emitted: threshold 4000 with endTime 3000 skips
                // emit.
                if (threshold == -9223372036854775807L || endTime >= threshold) {
                    tracker.emit(entry)
                }
            }
        }
    }

    /**
     * Loads up to batchLimit events. It starts with the context's own priority and tops up from
     * the other PriorityLevel values in enum order, then merges each event's metadata rows into a
     * rebuilt event.
     */
    override fun apply(param: Any?): Any? {
        val store = first as RecordSource
        val context = second as SendContext
        val database = param as SQLiteDatabase
        val config = store.config
        val events = store.loadEvents(database, context, config.batchLimit)
        for (priority in PriorityLevel.values()) {
            if (priority != context.priority) {
                // Capacity shrinks as earlier levels fill the list. With batchLimit 100 and 70
                // loaded, the next level is asked for 30, and reaching 0 stops the loop.
                val remaining = config.batchLimit - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val metadata = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds one comma-separated id filter, so all metadata arrives in a single query. For
        // example, ids 4, 7 and 9 give event_id IN (4,7,9).
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            builder.append((events[index] as StoredEvent).id)
            if (index < events.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups rows by event id. Each event's HashSet keeps an identical name/value pair
                // only once.
                var entries = metadata[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadata[eventId] = entries
                }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator replaces events in place, so the loaded order is kept; events with no
        // metadata stay as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val stored = iterator.next() as StoredEvent
            val id = stored.id
            if (metadata.containsKey(id)) {
                val eventBuilder = stored.event.toBuilder()
                for (entry in metadata[id]!!) {
                    eventBuilder.addMetadata(entry.name, entry.value)
                }
                val eventContext = stored.context
                val updated = eventBuilder.build()
                iterator.set(StoredEvent(id, eventContext, updated))
            }
        }
        return events
    }

    /**
     * Once finished, it stays finished with no further updates. Otherwise it refreshes the
     * throttle, moves the window start from the throttle's current value, and stores the negation
     * of canAdvance(target, start + length).
     */
    override fun isFinished(): Boolean {
        val throttle = first as Throttle
        val window = second as TimeWindow
        val finished = throttle.finished
        if (!finished) {
            throttle.update()
            window.start = TimeWindow.advance(throttle.current, window.start)
            val start = window.start
            throttle.finished = !throttle.canAdvance(throttle.target, start + window.length)
            return throttle.finished
        }
        return finished
    }

    /**
     * Each branch hands startId and the operands to a static PeerConnection or
     * PeerConnectionFactory helper. Kinds 10, 11, 13 and 19 pick specific helpers; any other kind
     * uses the video source helper.
     */
    override fun call(startId: Long): Any? {
        return when (kind) {
            10.toByte() -> PeerConnection.runWithCandidateList(
                (first as PeerConnection),
                startId,
                (second as List<IceCandidate?>)
            )
            11.toByte() -> PeerConnection.runWithStatsObserver(
                (first as PeerConnection),
                (second as StatsObserver),
                startId
            )
            13.toByte() -> PeerConnection.runWithTransceiverInit(
                (first as PeerConnection),
                startId,
                (second as RtpTransceiver.RtpTransceiverInit)
            )
            19.toByte() -> PeerConnectionFactory.runWithAudioSource(
                (first as AudioSource),
                (second as String),
                startId
            )
            else -> PeerConnectionFactory.runWithVideoSource(
                (first as VideoSource),
                (second as String),
                startId
            )
        }
    }

    /**
     * The primary target receives the value first. The secondary receives it only after the
     * primary returns, and not at all if the primary throws.
     */
    override fun dispatch(value: ValueProvider2) {
        val primary = first as DispatchTarget
        val secondary = second as DispatchTarget
        primary.dispatch(value)
        secondary.dispatch(value)
    }

    /**
     * Defers the request until called and returns whatever future the provider builds.
     */
    override fun call(): ResultFuture<*> {
        return (first as FutureProvider).provide(second as FutureRequest)
    }

    /**
     * Removes the key's pending entry while holding the holder's monitor, so removals for any key
     * are serialised. The task is returned unchanged for further chaining.
     */
    override fun onComplete(task: Task<*>?): Any? {
        val holder = first as MultiTypeHolder
        val key = second as String
        synchronized(holder) {
            (holder.pending as PendingMap).remove(key)
        }
        return task
    }

    /**
     * Both kinds short-circuit for a released endpoint. Otherwise they run the wrapped callback
     * and chain its future into a ResultContinuation that differs only in dispatcher type and tag
     * byte: 0 for kind 4, 1 otherwise.
     */
    override fun execute(endpoint: SessionEndpoint, context: EventContext, index: Int): Any? {
        val callback = first as ActionCallback3
        // -100 is the result for an endpoint that is already released.
        return when (kind) {
            4.toByte() -> {
                val dispatcher = second as TaskDispatcher
                if (endpoint.isReleased()) {
                    Futures.immediateFuture(CommandResult(-100))
                } else {
                    FutureChains.chain(
                        callback.execute(endpoint, context, index) as ResultFuture<*>,
                        ResultContinuation(endpoint, context, dispatcher, 0.toByte())
                    )
                }
            }
            else -> {
                val dispatcher = second as EventDispatcher2
                if (endpoint.isReleased()) {
                    Futures.immediateFuture(CommandResult(-100))
                } else {
                    FutureChains.chain(
                        callback.execute(endpoint, context, index) as ResultFuture<*>,
                        ResultContinuation(endpoint, context, dispatcher, 1.toByte())
                    )
                }
            }
        }
    }

    /**
     * The message is ignored. Kind 8 passes the holder, and any other kind the image reader, to
     * the wrapped handler.
     */
    override fun handle(message: HandlerMessage?) {
        when (kind) {
            8.toByte() -> {
                val holder = first as MultiTypeHolder
                (second as Handler2).handle(holder)
            }
            else -> {
                val reader = first as ProxyImageReader
                (second as Handler2).handle(reader)
            }
        }
    }

    /**
     * Appends one line per report and counts the latch down, so a thread awaiting the latch reads
     * the builder only after the expected reports have arrived.
     */
    override fun onStatsDelivered(rtpStatsReport: RTCStatsReport?) {
        val builder = first as StringBuilder
        val latch = second as CountDownLatch
        builder.append("{ stats: $rtpStatsReport }").append('\n')
        latch.countDown()
    }

    /**
     * Passes the receiver, the observer and the timestamp long to the static helper.
     */
    override fun run(timestampNs: Long) {
        RtpReceiver.runWithObserver(
            (first as RtpReceiver),
            (second as RtpReceiver.Observer),
            timestampNs
        )
    }

    override fun run() {
        PeerConnection.runWithSdpObserver(
            (first as PeerConnection),
            (second as SdpObserver)
        )
    }

    /**
     * Kinds 12, 14 and 15 pick the sender, configuration and candidate-array helpers. Any other
     * kind treats second as a single IceCandidate.
     */
    override fun invokeOnConnection(): Any? {
        val connection = first as PeerConnection
        return when (kind) {
            12.toByte() -> PeerConnection.runWithSender(
                connection,
                (second as RtpSender)
            )
            14.toByte() -> PeerConnection.runWithConfiguration(
                connection,
                (second as PeerConnection.RTCConfiguration)
            )
            15.toByte() -> PeerConnection.runWithCandidates(
                connection,
                (second as Array<IceCandidate>)
            )
            else -> PeerConnection.runWithCandidate(
                connection,
                (second as IceCandidate)
            )
        }
    }

}
