/*
 * Runs many unrelated callbacks from one class: the three untyped fields hold captured arguments,
 * and the byte kind picks a body inside interface methods that serve several roles. Each method
 * casts its fields to the types it needs when it is called, so a dispatcher built with the wrong
 * field types for a kind fails with ClassCastException. The bodies cover an SQLite event store
 * (inserting events, reading them back, building client metrics), forwarding to WebRTC
 * PeerConnection helpers, Remote Config task continuations, camera preview and video-encoder
 * setup, a participants menu, AppsFlyer startup and saving a Firebase Messaging token. The store
 * paths chain together: storeEvent builds a kind-23 dispatcher and hands it to the store's
 * inTransaction, and kind 23 selects the insertion branch of apply.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaCodec
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import androidx.camera.view.PreviewView
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.job.DecryptMessage
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.websocket.BlazeMessageData
import org.webrtc.AddIceObserver
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStreamTrack
import org.webrtc.NativeLifecycleLock
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.StatsObserver

/**
 * Shared callback object: [kind] selects which body runs for the interfaces
 * that are used in several roles.
 */
class TaggedDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) : ByteArrayCallback,
Consumer3,
Supplier2,
Listener4,
SuccessCallback,
LifecycleEventMapper,
FutureResolver,
TaskContinuation,
OnCompleteListener<Any?>,
NativeLifecycleLock.NativeRunnable,
NativeLifecycleLock.NativeCallable,
TransformationInfoListener,
MenuItemClickListener,
TaskSuccessHandler,
ListenerEvent {

    // Used as the completion listener that starts AppsFlyer (kind 10).
    constructor(second: CompletableTask<*>, third: CompletableTask<*>, first: String?) : this(first, second, third, 10)

    /**
     * Passes the three captured fields and the received bytes straight to
     * DecryptMessage.handleDecryptedBytes. The fields must be a BlazeMessageData, a DecryptMessage
     * and a String, in that order.
     */
    override fun onBytes(data: ByteArray) {
        DecryptMessage.handleDecryptedBytes(
            first as BlazeMessageData,
            second as DecryptMessage,
            third as String,
            data,
        )
    }

    /**
     * Sends one load event to the listener passed in as o. The window index comes from the
     * dispatcher held in first, and second and third are forwarded unchanged.
     */
    override fun accept(o: Any?) {
        val dispatcher = first as LoadEventDispatcher
        val loadInfo = second as LoadInfo
        val mediaData = third as LoadMediaData
        (o as LoadEventListener).onLoadEvent(dispatcher.windowIndex, loadInfo, mediaData)
    }

    /**
     * Three bodies share this method. Kind 23 inserts one event and returns its row id, or -1.
     * Kind 24 reads event rows from the cursor in o into a list and returns null. Every other kind
     * reads dropped-event counts from the cursor and returns a ClientMetrics.
     */
    override fun apply(o: Any?): Any? =
        when (kind.toInt()) {
            // Kind 23 expects o to be the open database for the current transaction, first the
            // store, second the event and third its destination.
            23 -> {
                val store = first as LocalEventStore
                val event = second as StoredEvent
                val payload = event.payload
                val transportName = event.transportName
                val destination = third as TransportDestination
                val database = o as SQLiteDatabase
                // This zero serves as next_request_ms, as the Base64 flags value (Base64.DEFAULT),
                // as num_attempts and as the length of the empty payload array.
                val zero = 0
                val pageCount =
                    store.getDatabase()
                        .compileStatement("PRAGMA page_count")
                        .simpleQueryForLong()
                val usedBytes =
                    store.getDatabase()
                        .compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount
                val config = store.config
                // The test is >=, so a store that is exactly at its limit also rejects the event.
                // One drop is recorded under CACHE_FULL for this transport name, and -1 is
                // returned instead of a row id.
                if (usedBytes >= config.maxStorageBytes) {
                    store.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName)
                    -1L
                } else {
                    // An existing transport_contexts row for the destination is reused. Otherwise
                    // a new row is inserted, and the row id returned by insert becomes the context
                    // id.
                    val existingId = LocalEventStore.findTransportContextId(database, destination)
                    val contextId: Long =
                        if (existingId != null) {
                            existingId
                        } else {
                            val values = ContentValues()
                            values.put("backend_name", destination.backendName)
                            values.put("priority", PriorityMapping.toValue(destination.priority))
                            values.put("next_request_ms", zero)
                            val extras = destination.extras
                            // The extras column is only written when the destination has extras,
                            // stored as Base64 text.
                            extras?.let {
                                values.put("extras", Base64.encodeToString(it, zero))
                            }
                            database.insert("transport_contexts", null, values)
                        }
                    val maxBlobBytes = config.maxBlobBytes
                    val bytes = payload.bytes
                    // A payload is stored inline when its size is at most maxBlobBytes. With a
                    // limit of 100, a 100-byte payload is inline and a 101-byte payload is not.
                    val inline = bytes.size <= maxBlobBytes
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.eventMillis)
                    values.put("uptime_ms", event.uptimeMillis)
                    values.put("payload_encoding", payload.encoding.name)
                    values.put("code", event.code)
                    values.put("num_attempts", zero)
                    values.put("inline", inline)
                    // Rows that are not inline get an empty array in the payload column, and the
                    // real bytes go to event_payloads.
                    values.put("payload", if (inline) bytes else ByteArray(zero))
                    values.put("product_id", event.productId)
                    values.put("pseudonymous_id", event.pseudonymousId)
                    values.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    // The new row id links the chunk rows and metadata rows below to this event,
                    // and it is the value apply returns.
                    val eventId = database.insert("events", null, values)
                    if (!inline) {
                        // Payloads above the inline limit are stored as numbered chunks.
                        val chunkCount =
                            Math.ceil(bytes.size.toDouble() / maxBlobBytes).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk =
                                Arrays.copyOfRange(
                                    bytes,
                                    (sequence - 1) * maxBlobBytes,
                                    Math.min(sequence * maxBlobBytes, bytes.size),
                                )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row, with key and value
                    // cast to String.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    eventId
                }
            }
            // Kind 24 reads cursor columns by fixed position: 0 id, 1 transport_name, 2 timestamp,
            // 3 uptime, 4 encoding, 5 payload, 6 code, 7 inline, 8 product_id, 9 pseudonymous_id,
            // 10 clear blob and 11 encrypted blob. Each row is added to the list in second, paired
            // with the destination from third.
            24 -> {
                val store = first as LocalEventStore
                val records = second as ArrayList<PersistedEventRecord>
                val destination = third as TransportDestination
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Any non-zero value in the inline column is treated as inline.
                    val inline = if (cursor.getInt(7) != 0) 1 else 0
                    val builder = StoredEventBuilder(0.toByte()).apply {
                        metadata = HashMap()
                    }
                    val transportName = cursor.getString(1)
                    // A row with a null transport name is reported as a missing value, and the
                    // loop stops. Records added before it stay in the list, and later rows are
                    // never read.
                    if (transportName == null) {
                        Failures.missingValue("Null transportName")
                        break
                    }
                    builder.transportName = transportName
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (inline != 0) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to LocalEventStore.DEFAULT_ENCODING, the
                        // same as in the non-inline branch below.
                        val encoding = if (encodingName == null) {
                            LocalEventStore.DEFAULT_ENCODING
                        } else {
                            PayloadEncoding(encodingName)
                        }
                        val blob = cursor.getBlob(5)
                        builder.payload = PayloadData(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) {
                            LocalEventStore.DEFAULT_ENCODING
                        } else {
                            PayloadEncoding(encodingName)
                        }
                        // Chunks are queried by the event's id and ordered by sequence_num, so
                        // joining them in cursor order restores the bytes as they were split on
                        // insert.
                        val chunkCursor =
                            store.getDatabase()
                                .query(
                                    "event_payloads",
                                    arrayOf("bytes"),
                                    "event_id = ?",
                                    arrayOf(id.toString()),
                                    null,
                                    null,
                                    "sequence_num",
                                )
                        val joined: ByteArray
                        try {
                            // The chunks are joined in two passes: first collect them and add up
                            // their sizes, then copy each one at a running offset. For chunks of
                            // 100, 100 and 50 bytes, this gives a 250-byte array with copies at
                            // offsets 0, 100 and 200.
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (chunkCursor.moveToNext()) {
                                val blob = chunkCursor.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            joined = ByteArray(totalSize)
                            var index = 0
                            var offset = 0
                            while (index < chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                                index++
                            }
                        } finally {
                            // The chunk cursor is closed even when reading or copying throws.
                            chunkCursor.close()
                        }
                        builder.payload = PayloadData(encoding, joined)
                    }
                    // Optional columns are set only when they are not NULL, so the builder keeps
                    // its own defaults for missing values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    val event = builder.build()
                    records.add(PersistedEventRecord(id, destination, event))
                }
                null
            }
            else -> {
                // The default kind reads rows of (source, reason code, count), groups them by
                // source in the map from second, and then adds one SourceMetrics per source to the
                // builder's list.
                val store = first as LocalEventStore
                val droppedBySource = second as HashMap<String, ArrayList<DroppedEvent>>
                val metricsBuilder = third as MetricsBuilder
                val sourceMetrics = metricsBuilder.sourceMetrics as ArrayList<SourceMetrics>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val source = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = DropReason.REASON_UNKNOWN
                    // Codes 1 to 6 map to named reasons. Code 0 stays REASON_UNKNOWN without
                    // logging, and any other code is logged at debug level and also treated as
                    // REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        reason = when (reasonCode) {
                            1 -> DropReason.MESSAGE_TOO_OLD
                            2 -> DropReason.CACHE_FULL
                            3 -> DropReason.PAYLOAD_TOO_BIG
                            4 -> DropReason.MAX_RETRIES_REACHED
                            5 -> DropReason.INVALID_PAYLOD
                            6 -> DropReason.SERVER_ERROR
                            else -> {
                                TransportLog.debug(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode,
                                )
                                reason
                            }
                        }
                    }
                    val count = cursor.getLong(2)
                    // A list is created the first time a source is seen. Repeated rows for the
                    // same source add separate DroppedEvent entries rather than merging counts.
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource[source] = ArrayList()
                    }
                    droppedBySource[source]!!.add(DroppedEvent(count, reason))
                }
                // The map is a HashMap, so sources are added in no defined order.
                for (entry in droppedBySource.entries) {
                    val key = entry.key
                    val dropped = Collections.unmodifiableList(entry.value)
                    sourceMetrics.add(SourceMetrics(key, dropped))
                }
                // The time window runs from the stored last_metrics_upload_ms to the clock's
                // current time. It is read inside its own transaction, using only the first row
                // (LIMIT 1).
                val now = store.clock.getTime()
                val database = store.getDatabase()
                database.beginTransaction()
                val timeWindow: TimeWindow
                try {
                    val stateCursor =
                        database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf(),
                        )
                    try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        timeWindow = TimeWindow(lastUpload, now)
                    } finally {
                        stateCursor.close()
                    }
                    // The transaction is marked successful after the read, and endTransaction runs
                    // in the finally block on every path.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.timeWindow = timeWindow
                val pageCount =
                    store.getDatabase()
                        .compileStatement("PRAGMA page_count")
                        .simpleQueryForLong()
                val usedBytes =
                    store.getDatabase()
                        .compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount
                // The maximum reported here comes from StoreConfig.DEFAULT, while kind 23 checks
                // against store.config.
                val maxBytes = StoreConfig.DEFAULT.maxStorageBytes
                val storageStats = StorageStats(usedBytes, maxBytes)
                metricsBuilder.storageMetrics = StorageMetrics(storageStats)
                // The app namespace comes from the store's name supplier and may be null, which
                // ClientMetrics receives as is.
                metricsBuilder.appNamespace = store.nameSupplier.get() as String?
                ClientMetrics(
                    metricsBuilder.timeWindow as TimeWindow,
                    Collections.unmodifiableList(sourceMetrics),
                    metricsBuilder.storageMetrics as StorageMetrics,
                    metricsBuilder.appNamespace as String?,
                )
            }
        }

    /**
     * Builds one TrackInfo per track in the group, pairing track i with iArr[i]. iArr must have at
     * least trackGroup.length entries, and an empty group yields an empty frozen list.
     */
    override fun createBatch(groupIndex: Int, trackGroup: TrackGroupHolder, iArr: IntArray): FrozenArrayList {
        val params = first as TrackSelectionParams
        val firstLabel = second as String?
        val secondLabel = third as String?
        val builder = FrozenList.builder()
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(
                TrackInfo(
                    groupIndex,
                    trackGroup,
                    trackIndex,
                    params,
                    iArr[trackIndex],
                    firstLabel,
                    secondLabel,
                ),
            )
        }
        return builder.build()
    }

    /**
     * Logs at DEBUG level (3) only when that tag is loggable, then inserts the event through a
     * kind-23 dispatcher and schedules work for the destination. It always returns null.
     */
    override fun storeEvent(): Any? {
        val scheduler = first as EventScheduler
        val destination = second as TransportDestination
        val event = third as StoredEvent
        val store = scheduler.store
        val priority = destination.priority
        val transportName = event.transportName
        val backendName = destination.backendName
        if (Log.isLoggable("TRuntime.SQLiteEventStore", 3)) {
            Log.d(
                "TRuntime.SQLiteEventStore",
                "Storing event with priority=$priority, name=$transportName for destination $backendName",
            )
        }
        // The fields are ordered as kind 23 expects them: store, event, destination. The insertion
        // request comes before the schedule call.
        store.inTransaction(TaggedDispatcher(store, event, destination, 23))
        scheduler.workScheduler.schedule(destination, 1, false)
        return null
    }

    /**
     * Each kind forwards the three fields to a different static PeerConnection helper and returns
     * its result. Any kind other than 13, 14, 16, 17 or 18 (kind 15 included) takes the else
     * branch, which needs a String and a DataChannel.Init.
     */
    override fun call_2(): Any? =
        when (kind.toInt()) {
            13 -> PeerConnection.C(
                first as PeerConnection,
                second as MediaStreamTrack,
                third as RtpTransceiver.RtpTransceiverInit,
            )
            14 -> PeerConnection.E(
                first as PeerConnection,
                second as MediaStreamTrack,
                third as StatsObserver,
            )
            16 -> PeerConnection.m(
                first as PeerConnection,
                second as MediaStreamTrack,
                third as List<*>,
            )
            17 -> PeerConnection.V(
                first as PeerConnection,
                second as MediaStreamTrack.MediaType,
                third as RtpTransceiver.RtpTransceiverInit,
            )
            18 -> PeerConnection.z(
                first as PeerConnection,
                second as String,
                third as String,
            )
            else -> {
                PeerConnection.I(
                    first as PeerConnection,
                    second as String,
                    third as DataChannel.Init,
                )
            }
        }

    /**
     * Detaches this observer. The shared reference is cleared only if it still holds the observer,
     * its pending future is cancelled, and the observer is removed from the camera state.
     */
    fun releaseCurrentRequest() {
        val holder = first as PreviewViewHolder
        val observer = second as StreamStateObserver
        val camera = third as CameraHandle
        val reference = (holder.previewView as PreviewView).x
        // If the compare-and-set fails while the reference still holds the observer, the loop
        // retries. If another value has replaced it, the loop exits without setting IDLE. On
        // success, IDLE is set once and the loop breaks.
        do {
            if (!reference.compareAndSet(observer, null)) {
                continue
            } else {
                observer.updateState(StreamState.IDLE)
                break
            }
        } while (reference.get() === observer)
        // cancel(false) does not interrupt work already running. Clearing the field keeps a later
        // call from cancelling the same future again.
        observer.pendingFuture?.let {
            it.cancel(false)
            observer.pendingFuture = null
        }
        camera.getCameraState().removeObserver(observer)
    }

    /**
     * Kind 0 opens the realtime config connection, kind 1 copies a task's outcome into a
     * ResultSource, and every other kind decides whether a fetched config should be activated.
     */
    override fun processTask(task: Task<*>?): Any? =
        when (kind.toInt()) {
            0 ->
                with(first as ConfigRealtimeClient) {
                    val tokenTask = second as CompletableTask<*>
                    val idTask = third as CompletableTask<*>
                    // The auth token task is checked before the installation ID task, so when both
                    // fail, only the token failure is reported, wrapping that task's exception.
                    when {
                        !tokenTask.isSuccessful -> {
                            TaskUtil.failed(
                                ConfigClientException(
                                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                                    tokenTask.exception,
                                ),
                            )
                        }
                        !idTask.isSuccessful -> {
                            TaskUtil.failed(
                                ConfigClientException(
                                    "Firebase Installations failed to get installation ID for config update listener connection.",
                                    idTask.exception,
                                ),
                            )
                        }
                        else -> {
                            var url: URL? = null
                            val connection: HttpURLConnection
                            try {
                                try {
                                    // A malformed URL is caught and logged here rather than
                                    // returned as a failed task.
                                    url = URL(buildUrl(namespace))
                                } catch (e: MalformedURLException) {
                                    Log.e(
                                        "FirebaseRemoteConfig",
                                        "URL is malformed",
                                    )
                                }
                                connection = url!!.openConnection() as HttpURLConnection
                                val token = (tokenTask.result as InstallationToken).token
                                // The connection is configured with the installation ID and auth
                                // token. An IOException from opening or configuring it becomes a
                                // failed task instead of propagating.
                                configureConnection(
                                    connection,
                                    idTask.result as String?,
                                    token,
                                )
                            } catch (e: IOException) {
                                return TaskUtil.failed(
                                    ConfigClientException(
                                        "Failed to open HTTP stream connection",
                                        e,
                                    ),
                                )
                            }
                            TaskUtil.completed(connection)
                        }
                    }
                }
            // A successful task sets its result, and a failed one sets its exception. Otherwise
            // the getAndSet makes the first such call only raise the flag, and a later call finds
            // it already true and cancels the handle. The method always returns a completed null
            // task.
            1 -> {
                with(first as ResultSource) {
                    val atomicBoolean = second as AtomicBoolean
                    val cancellation = third as CancellationHandle
                    when {
                        task!!.isSuccessful -> {
                            setResult(task.result)
                        }
                        task.exception != null -> {
                            setException(task.exception)
                        }
                        atomicBoolean.getAndSet(true) -> {
                            cancellation.cancel()
                        }
                    }
                    TaskUtil.completed(null)
                }
            }
            else -> {
                // The fetched config counts as not activated (FALSE) when the fetch failed or
                // produced null. It also counts as not activated when an active config exists with
                // equal content. Otherwise the fetched snapshot is written on the storage
                // executor, then chained through k with a kind-4 continuation and through e with
                // ActivationContinuation on the activator's executor.
                val activator =
                    first as ConfigActivator
                val fetchedTask = second as Task<*>
                val activeTask = third as Task<*>
                if (!fetchedTask.isSuccessful ||
                    fetchedTask.result == null
                ) {
                    TaskUtil.completed(java.lang.Boolean.FALSE)
                } else {
                    val fetched = fetchedTask.result as ConfigSnapshot
                    // If the active task failed, the content comparison is skipped and activation
                    // goes ahead.
                    if (activeTask.isSuccessful) {
                        val active = activeTask.result as ConfigSnapshot?
                        if (active != null &&
                            fetched.content.equals(active.content)
                        ) {
                            return TaskUtil.completed(java.lang.Boolean.FALSE)
                        }
                    }
                    val storage = activator.storage
                    val executor = storage.executor
                    TaskUtil.callAsync(
                        executor,
                        StorageTask(
                            storage,
                            fetched,
                            0.toByte(),
                        ),
                    ).k(executor, TaggedContinuation(storage, fetched, 4.toByte()))
                        .e(
                            activator.executor,
                            ActivationContinuation(activator),
                        )
                }
            }
        }

    /**
     * Copies the new transformation info, the request's resolution and the lens direction into the
     * view's transform, then sets v and calls a(). A lens facing value of 0 is treated as the
     * front camera.
     */
    override fun onResult(info: TransformInfo) {
        val holder = first as PreviewViewHolder
        val camera = second as CameraHandle
        val request = third as PendingSurfaceRequest
        val view = holder.previewView as PreviewView
        CameraLog.debug("PreviewView", "Preview transformation info updated. $info")
        val frontCamera = camera.getCameraInfo().getLensFacing() == 0
        val transform = view.s
        val resolution = request.resolution
        CameraLog.debug("PreviewTransform", "Transformation info set: $info $resolution $frontCamera")
        transform.cropRect = info.cropRect
        transform.rotationDegrees = info.rotationDegrees
        val targetRotation = info.targetRotation
        transform.targetRotation = targetRotation
        transform.resolution = resolution
        transform.frontCamera = frontCamera
        transform.mirroring = info.mirroring
        transform.sensorTransform = info.sensorTransform
        // When targetRotation is -1, v becomes true. Otherwise v is true only when the backend e
        // is a SurfaceViewPreview, and false when e is null or of another type.
        if (targetRotation != -1) {
            val backend = view.e
            view.v = !(backend == null || backend !is SurfaceViewPreview)
        } else {
            view.v = true
        }
        view.a()
    }

    /**
     * Passes the composition of the tracker's exporter, together with the captured outcome and
     * failure, to the listener given as o.
     */
    override fun invoke(o: Any?) {
        val tracker = first as ExportTracker
        val outcome = second as ExportOutcome
        val failure = third as ExportFailure
        val listener = o as ExportListener
        val composition = (tracker.exporter as VideoExporter).composition
        listener.onExportEvent(composition, outcome, failure)
    }

    /**
     * The task argument is not read. The instance ID is added only when its task succeeded, and
     * the session ID only when its task succeeded with a non-null result, so either key may be
     * missing from the map.
     */
    override fun onComplete(task: Task<Any?>) {
        val instanceIdTask = second as CompletableTask<*>
        val sessionIdTask = third as CompletableTask<*>
        val userId = first as String?
        val map = LinkedHashMap<String, Any?>()
        if (instanceIdTask.isSuccessful) {
            map["app_instance_id"] = instanceIdTask.result
        }
        if (sessionIdTask.isSuccessful &&
            sessionIdTask.result != null
        ) {
            map["ga_session_id"] = sessionIdTask.result
        }
        // A customer user ID is set only when userId is non-null, and it is the hex-encoded
        // SHA-256 digest of the UTF-8 bytes, never the raw value. Both setters run before start.
        AppsFlyerLib.getInstance().apply {
            userId?.let { id ->
                setCustomerUserId(
                    HexCodec.encode(
                        MessageDigest.getInstance("SHA256").digest(
                            id.toByteArray(Charsets.UTF_8),
                        ),
                    ),
                )
            }
            setAdditionalData(map)
            start(LogTag(4.toByte()))
        }
    }

    /**
     * Branches on the menu item id. The four handled ids run a user action in a coroutine tied to
     * the fragment's view lifecycle, confirm an action with a message built from the full name and
     * the chat title, open a conversation for the user (only when the fragment has a context), or
     * show the user bottom sheet. Any other id does nothing.
     */
    override fun onMenuItemClick(item: MenuItem) {
        val fragment = first as ParticipantsFragment
        val participant = second as ParticipantItem
        val argument = third as String
        when (item.itemId) {
            2131361937 -> {
                val user = participant.getUser()
                LifecycleScope.of(fragment.viewLifecycleOwner).launch {
                    fragment.performUserAction(argument, user)
                }
            }
            2131363538 -> {
                val fullName = participant.getFullName()
                val chat = fragment.chatInfo
                fragment.confirmAction(
                    fragment.getString(
                        2132019176,
                        fullName,
                        chat?.getTitle(),
                    ),
                    participant.getUser(),
                )
            }
            2131363138 -> {
                with(participant.getUser()) {
                    fragment.context?.let {
                        ConversationActivity.show(
                            it,
                            null,
                            userId,
                        )
                    }
                }
            }
            else -> {
                if (item.itemId == 2131364098) {
                    UserBottomSheet.show(fragment.parentFragmentManager, participant.getUser(), fragment.getConversationId())
                }
            }
        }
    }

    /**
     * The argument o is not read, and the snapshot comes from the captured task instead. A null
     * snapshot publishes nothing. Otherwise the rollouts state is built and handed to the
     * subscriber on the binding's executor.
     */
    override fun onSuccess(o: Any?) {
        val binding = first as RolloutsBinding
        val task = second as Task<*>
        val subscriber = third as RolloutsSubscriber
        try {
            val result = task.result as ConfigSnapshot?
            result?.let {
                val rollouts = (binding.mapper as RolloutsMapper).toRolloutsState(it)
                (binding.executor as Executor).execute(
                    TaggedJob(subscriber, rollouts, 1.toByte()),
                )
            }
        } catch (failure: ConfigException) {
            // A ConfigException is logged as a warning and swallowed, so the listener keeps
            // receiving later changes.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                failure,
            )
        }
    }

    /**
     * Kind 8 launches the captured suspend block and completes the completer with its result,
     * returning the launched Job. Every other kind sets up a video encoder and returns a
     * descriptive label.
     */
    override fun launchAndConfigure(completer: FutureCompleter): Any? {
        when (kind.toInt()) {
            8 -> {
                val context = first as CoroutineContext
                val start = second as CoroutineStart
                val block = third as suspend CoroutineScope.() -> Any?
                val job = context[Job]
                // The cancellation listener is registered before the launch and captures the
                // context's Job, which is null when the context has none.
                completer.addCancellationListener(
                    TaggedAction(
                        15.toByte(),
                        job,
                    ),
                    DirectExecutor,
                )
                return CoroutineScope(context).launch(start = start) {
                    completer.set(block())
                }
            }
            else -> {
                // Encoder setup ends the run block early with the completer failed when the
                // encoder cannot be created. It fails the completer with an AssertionError when
                // the input is not a surface input. The label string is returned on every path.
                val session = first as EncoderSession
                val request = second as PendingSurfaceRequest
                val config = third as EncoderConfig
                run {
                    val encoder: VideoEncoder
                    try {
                        val executor = session.executor as Executor
                        val format = request.inputFormat
                        encoder =
                            VideoEncoder(
                                executor,
                                config,
                                format,
                            ).also {
                                // The encoder is stored on the session as soon as it is built,
                                // before the input type is checked.
                                session.encoder = it
                            }
                    } catch (failure: EncoderInitException) {
                        CameraLog.error(
                            "VideoEncoderSession",
                            "Unable to initialize video encoder.",
                            failure,
                        )
                        completer.setException(failure)
                        return@run
                    }
                    val input = encoder.input
                    if (input !is SurfaceEncoderInput) {
                        completer.setException(
                            AssertionError(
                                "The EncoderInput of video isn't a SurfaceInput.",
                            ),
                        )
                    } else {
                        val surface: Surface =
                            synchronized(input.lock) {
                                var current: Surface? = input.surface
                                if (current == null) {
                                    current = MediaCodec.createPersistentInputSurface()
                                    input.surface = current
                                }
                                current
                            }
                        session.surface = surface
                        CameraLog.debug(
                            "VideoEncoderSession",
                            "provide surface: $surface",
                        )
                        // The surface goes to the request with a kind-8 callback bound to the
                        // session. Only after that is the state set to 4 and the completer
                        // completed with the session's encoder.
                        request.provideSurface(
                            surface,
                            session.callbackExecutor as CallbackExecutor,
                            TaggedCallback(8.toByte(), session),
                        )
                        session.state = 4
                        completer.set(session.encoder as VideoEncoder?)
                    }
                }
                return "ConfigureVideoEncoderFuture $session"
            }
        }
    }

    /**
     * Kinds 11 and 12 forward stats requests for a receiver or a sender. Every other kind forwards
     * an ICE candidate with its observer to n.
     */
    override fun run() {
        when (kind.toInt()) {
            11 -> PeerConnection.y(
                first as PeerConnection,
                second as RtpReceiver,
                third as RTCStatsCollectorCallback,
            )
            12 -> PeerConnection.N(
                first as PeerConnection,
                second as RtpSender,
                third as RTCStatsCollectorCallback,
            )
            else -> {
                PeerConnection.n(
                    first as PeerConnection,
                    second as IceCandidate,
                    third as AddIceObserver,
                )
            }
        }
    }

    /**
     * Saves the new token under a key built from the app subtype and scope, then may broadcast it.
     * The returned task is always completed with the token, whether or not a broadcast happened.
     */
    override fun saveAndBroadcastToken(o: Any?): Task<*> {
        val messaging = first as FirebaseMessaging
        val scope = second as String?
        val cached = third as TokenEntry?
        val token = o as String
        val store =
            FirebaseMessaging.c(
                messaging.b,
            )
        val app = messaging.a
        app.checkActive()
        // The default app gets an empty subtype. For a non-default app with persistence key K and
        // scope S, the key becomes K|T|S|*; for the default app it is |T|S|*.
        val subtype = if ("[DEFAULT]" == app.name) "" else app.getPersistenceKey()
        val appVersion = messaging.i.getAppVersionCode()
        // Encoding and writing happen while holding the store's lock. A null encoding writes
        // nothing.
        synchronized(store) {
            val encoded =
                TokenEntry.encode(
                    System.currentTimeMillis(),
                    token,
                    appVersion,
                )
            if (encoded != null) {
                val editor = (store.preferences as SharedPreferences).edit()
                editor.putString(
                    StringBuilder(subtype)
                        .append("|T|")
                        .append(scope)
                        .append("|*")
                        .toString(),
                    encoded,
                )
                // commit writes synchronously before the broadcast decision, unlike apply.
                editor.commit()
            }
        }
        // A broadcast is considered when auto-init is enabled, when there was no cached entry, or
        // when the token differs from the cached one.
        if (messaging.d.isAutoInitEnabled() ||
            cached == null ||
            (token != cached.token)
        ) {
            val defaultApp = messaging.a
            defaultApp.checkActive()
            val name = defaultApp.name
            // Only the app named [DEFAULT] gets the intent, and other apps never broadcast here.
            if ("[DEFAULT]" == name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkActive()
                    Log.d(
                        "FirebaseMessaging",
                        "Invoking onNewToken for app: $name",
                    )
                }
                val registered = messaging.d.isAutoInitEnabled()
                val intent = Intent()
                intent.putExtra(
                    "token",
                    token,
                )
                // The action depends on auto-init: enabled gives FCM_REGISTERED, disabled gives
                // NEW_TOKEN.
                if (registered) {
                    intent.action = "com.google.firebase.messaging.FCM_REGISTERED"
                } else {
                    intent.action = "com.google.firebase.messaging.NEW_TOKEN"
                }
                IntentDispatcher(messaging.b, 1.toByte()).dispatch(intent)
            }
        }
        return TaskUtil.completed(token)
    }
}
