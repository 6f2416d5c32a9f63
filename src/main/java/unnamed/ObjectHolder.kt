/*
 * Bundles unrelated behaviours into one class that keeps a kind byte and three untyped slots,
 * primary, secondary and tertiary. Each constructor fills the slots for one kind, and each
 * interface method casts them to the types it expects, so a method works only on a holder built by
 * the matching constructor. For example, buildCues, findFrameIndex, getTimestamp and size read the
 * cue arrays from the list constructor, and incrementCounter reads the lock and map from kind 14.
 * The slots are public mutable fields shared by every caller. The companion lazily builds a single
 * kind-7 holder that loads the system CA store and listens for trust-store changes.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.gms.maps.MapView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock

import one.mixin.android.ui.media.pager.PlayerView

import org.chromium.net.UrlResponseInfo
import org.chromium.net.X509Util

public class ObjectHolder : CueTimeline, BinderCall, OnCompleteListener<Any?>, TaskContinuation, CallbackTask,
    InstanceFactory, PipStateListener, UploadCallback, Cloneable {

    /**
     * Fixed at construction; it selects the branch taken by the kind constructor, clone,
     * dispatchCallback and toString.
     */
    @JvmField
    public val kind: Byte

    /**
     * Its meaning depends on kind: for example, an unmodifiable cue list for kind 2, a read-write
     * lock for kind 14, or the certificate factory for kind 7.
     */
    @JvmField
    public var primary: Any? = null

    /**
     * For kind 2 it holds interleaved start and end times in entry order, for kind 14 the per-key
     * counter map, and for kind 23 the telemetry client.
     */
    @JvmField
    public var secondary: Any? = null

    /**
     * For kind 2 it holds the sorted copy of all times, for kind 14 the dropped-value count, and
     * for kind 23 a timestamp that starts at -1, meaning none recorded.
     */
    @JvmField
    public var tertiary: Any? = null

    public companion object {
        /**
         * Volatile so that the double-checked locking in getTrustStore publishes a fully
         * constructed holder to other threads.
         */
        @JvmField
        @Volatile
        public var trustStoreInstance: ObjectHolder? = null

        @JvmField
        public var sharedInstance: ObjectHolder? = null

        /**
         * Builds the kind-7 holder under X509Util.sLock at most once through this path, so the
         * broadcast receiver it registers is not registered again on later calls.
         */
        @JvmStatic
        public fun getTrustStore(): ObjectHolder {
            // Fast path without taking the lock once the holder exists.
            if (trustStoreInstance == null) {
                synchronized(X509Util.sLock) {
                    // Checked again inside the lock because another thread may have created the
                    // holder between the first check and acquiring the lock.
                    if (trustStoreInstance == null) {
                        trustStoreInstance = ObjectHolder(7.toByte())
                    }
                }
            }
            // Re-reads the volatile field, which is set on every path that reaches here.
            return trustStoreInstance!!
        }
    }

    /**
     * Fills the slots by kind; every kind other than 5, 7 and 14 gets three 10-element int arrays.
     */
    public constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            // Gives kind 5 an empty primary and secondary entry and an empty list, which is the
            // same shape the TimedEntry constructor produces.
            5 -> {
                this.primary = TimedEntry("", 0L, null)
                this.secondary = TimedEntry("", 0L, null)
                this.tertiary = ArrayList<TimedEntry>()
            }
            7 -> {
                // A failure here is not caught, so it propagates out of the constructor.
                this.primary = CertificateFactory.getInstance("X.509")
                try {
                    // If this throws, the catch leaves secondary and tertiary null and execution
                    // continues to the receiver registration.
                    val keyStore = KeyStore.getInstance("AndroidCAStore")
                    this.secondary = keyStore
                    try {
                        // Loading with a null stream initializes the store without reading any
                        // input.
                        keyStore.load(null)
                    } catch (e: IOException) {
                        // the store stays unloaded
                    }
                    // Points at the system certificate directory under the ANDROID_ROOT
                    // environment variable.
                    this.tertiary = File((System.getenv("ANDROID_ROOT") + "/etc/security/cacerts"))
                } catch (e: KeyStoreException) {
                    // no system CA store and no certificate directory
                }
                // Registers on the application context, so ContextHolder.applicationContext must
                // already be set before the first kind-7 holder is built. A null permission and
                // null handler mean no sender permission is required and delivery goes to the main
                // thread.
                val trustStoreChangeReceiver = TrustStoreChangeReceiver(1)
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.security.action.KEYCHAIN_CHANGED")
                intentFilter.addAction("android.security.action.KEY_ACCESS_CHANGED")
                intentFilter.addAction("android.security.action.TRUST_STORE_CHANGED")
                ContextHolder.applicationContext.registerReceiver(trustStoreChangeReceiver, intentFilter, null, null, 0)
            }
            14 -> {
                // A non-fair lock guards the map; the AtomicInteger counts values that
                // incrementCounter could not record.
                this.primary = ReentrantReadWriteLock(false)
                this.secondary = HashMap<String, RateCounter>()
                this.tertiary = AtomicInteger()
            }
            else -> {
                this.primary = IntArray(10)
                this.secondary = IntArray(10)
                this.tertiary = IntArray(10)
            }
        }
    }

    /**
     * Stores the slots as given, so the caller must supply the types that the methods for this
     * kind cast to, such as dispatchCallback, accept, onComplete, onStart and toString.
     */
    public constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * The executor is not kept; onDownloadComplete reads the manager, options and timer from the
     * slots.
     */
    public constructor(manager: EntityModelManager, executor: BackgroundExecutor, options: DownloadOptions, timer: ElapsedTimer) {
        this.kind = 17
        this.primary = manager
        this.secondary = options
        this.tertiary = timer
    }

    /**
     * tertiary starts at -1 so that reportThrottledEvent sends its first event without throttling.
     */
    public constructor(context: Context, host: MeasurementHost) {
        this.kind = 23
        this.primary = host
        val telemetryOptions = TelemetryOptions("measurement:api")
        this.secondary = TelemetryClient(context, TelemetryClient.API, telemetryOptions, ClientSettings.DEFAULT)
        this.tertiary = AtomicLong(-1L)
    }

    public constructor(mapView: MapView, delegate: MapViewDelegate) {
        this.kind = 8
        this.secondary = delegate
        Checks.checkNotNull(mapView)
        this.primary = mapView
    }

    /**
     * getModelFile reads the config-derived directory from secondary and the name from tertiary
     * through SettingSupplier.
     */
    public constructor(config: ServiceConfig, name: String) {
        this.kind = 28
        this.primary = LoadState.INITIAL
        this.secondary = LazyValues.lazyOf(ValueSupplier(this, config, 1))
        this.tertiary = LazyValues.lazyOf(ValueSupplier(this, name, 0))
    }

    /**
     * Both slots point at one empty head node; toString starts printing from the node after the
     * head. Kind 15 uses ValueNode chains, and every other kind uses chains of holders linked
     * through tertiary.
     */
    public constructor(name: String, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            15 -> {
                this.primary = name
                this.tertiary = ValueNode(3, false)
                this.secondary = this.tertiary
            }
            else -> {
                this.primary = name
                this.tertiary = ObjectHolder(9.toByte(), false)
                this.secondary = this.tertiary
            }
        }
    }

    /**
     * secondary is a clone of the entry, so later changes to primary do not reach it.
     */
    public constructor(entry: TimedEntry) {
        this.kind = 5
        this.primary = entry
        this.secondary = entry.clone()
        this.tertiary = ArrayList<TimedEntry>()
    }

    /**
     * Leaves all slots null; kind 9 holders serve as the empty head of a kind-10 chain.
     */
    public constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Entry i puts its start at index 2i and its end at 2i+1. For example, entries (0,5) and (3,8)
     * give secondary [0,5,3,8] and tertiary [0,3,5,8]; duplicate times are kept. primary is a
     * copy, so later changes to the caller's list do not affect it.
     */
    public constructor(entries: ArrayList<CueEntry>) {
        this.kind = 2
        this.primary = Collections.unmodifiableList(ArrayList(entries))
        var i = 0
        this.secondary = LongArray(entries.size shl 1)
        while (i < entries.size) {
            val entry = entries[i]
            val index = i shl 1
            (this.secondary as LongArray)[index] = entry.startTimeUs
            (this.secondary as LongArray)[index + 1] = entry.endTimeUs
            i++
        }
        // The sort works on a clone so that secondary keeps entry order, which buildCues indexes
        // by entry.
        this.tertiary = (this.secondary as LongArray).clone()
        Arrays.sort(this.tertiary as LongArray)
    }

    public constructor(owner: StoreOwner) {
        this.kind = 1
        PairCollections.create()
        this.primary = owner
        this.secondary = "androidx.navigation.NavControllerViewModel"
        // tertiary is built lazily from a DeferredValue that refers back to this holder.
        this.tertiary = LazyInit.of(DeferredValue(11, this))
    }

    /**
     * Kind 5 gets a deep copy: the new holder's secondary is a clone of the cloned primary, and
     * each list entry is cloned. All other kinds get a shallow field copy that shares the slot
     * objects.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (this.kind.toInt()) {
            5 -> {
                val copy = ObjectHolder((this.primary as TimedEntry).clone())
                for (entry in this.tertiary as ArrayList<TimedEntry>) {
                    (copy.tertiary as ArrayList<TimedEntry>).add(entry.clone())
                }
                return copy
            }
        }
        return super.clone()
    }

    /**
     * Builds the data store from primary first and then the scheduler from secondary, and takes
     * the context from the module held in tertiary.
     */
    public override fun createRequestHandler(): Any {
        val store = (this.primary as InstanceFactory).createRequestHandler()
        val scheduler = (this.secondary as InstanceFactory).createRequestHandler() as EventScheduler
        val context = ((this.tertiary as ContextModule).contextRef as ContextRef).context
        return ServiceBundle(store as DataStore, scheduler, context)
    }

    public override fun dispatchCallback() {
        when (this.kind.toInt()) {
            20 -> {
                val invoker = this.primary as RequestCallbackInvoker
                val request = invoker.request
                // The callback fires only when this call moves the request from state 5 to 4, so a
                // request in any other state gets no read callback.
                if (request.state.compareAndSet(5, 4)) {
                    invoker.callback.onReadCompleted(
                        request, this.secondary as UrlResponseInfo, this.tertiary as ByteBuffer
                    )
                }
            }
            else -> {
                // Every kind other than 20 is treated as a redirect, with secondary holding the
                // info and tertiary holding the new location.
                val invoker = this.primary as RequestCallbackInvoker
                val request = invoker.request
                val info = this.secondary as RedirectInfo
                val location = this.tertiary as String
                invoker.callback.onRedirectReceived(request, info, location)
            }
        }
    }

    /**
     * Searches the sorted times; an index equal to the array length means no time at or after
     * timeUs and is reported as -1.
     */
    public override fun findFrameIndex(timeUs: Long): Int {
        val sortedTimes = this.tertiary as LongArray
        val index = ArraySearch.binarySearchCeil(sortedTimes, timeUs, false)
        return if (index < sortedTimes.size) index else -1
    }

    /**
     * The completion argument is not read; the transaction carries the name string first and then
     * the callback binder, under code 28.
     */
    public override fun accept(client: Any?, completion: Any?) {
        val proxy: BinderProxyBase = (client as RemoteClient).getService() as ServiceProxy
        val callback = CallbackBinder(this.primary as StatusListener, this.tertiary as CompletionSource)
        val name = this.secondary as String?
        val parcel = proxy.obtainParcel()
        parcel.writeString(name)
        ParcelCodec.writeBinder(parcel, callback)
        proxy.transact(parcel, 28)
    }

    /**
     * Must run on the component's worker thread. It logs the outcome, sends the status record to
     * the service, and then wakes any thread waiting on the status reference.
     */
    public override fun onUploadResult(
        url: String?,
        responseCode: Int,
        error: IOException?,
        body: ByteArray?,
        headers: MutableMap<String, List<String>>?
    ) {
        val component = this.primary as MeasurementComponent
        component.checkOnWorkerThread()
        val row = this.tertiary as UploadRow
        val status: UploadStatus
        // Success requires both an accepted code (200, 204 or 304) and no exception, so a 200 with
        // an exception counts as a failure.
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
            val logger = (component.host as MeasurementHost).logger
            MeasurementHost.checkInitialized(logger)
            logger.verboseLog.logWithOneArg(row.rowId, "[sgtm] Upload succeeded for row_id")
            status = UploadStatus.SUCCESS
        } else {
            val logger = (component.host as MeasurementHost).logger
            MeasurementHost.checkInitialized(logger)
            logger.errorLog.logWithThreeArgs("[sgtm] Upload failed for row_id. response, exception", row.rowId, responseCode, error)

            // The flag is split on commas and compared as exact strings. For example, with
            // "429,503" a code of 503 gives BACKOFF and 500 gives FAILURE; spaces around commas
            // prevent a match.
            status = if (Arrays.asList(*(MeasurementFlags.uploadBackoffCodes.get(null) as String).split(",").toTypedArray())
                    .contains(responseCode.toString())
            ) UploadStatus.BACKOFF else UploadStatus.FAILURE
        }
        val statusRef = this.secondary as AtomicReference<Any?>
        val serviceClient = (component.host as MeasurementHost).getServiceClient()
        val rowId = row.rowId
        val code = status.code
        val timestamp = row.timestamp
        val record = UploadStatusRecord(code, rowId, timestamp)
        serviceClient.checkOnWorkerThread()
        serviceClient.checkActive()
        val appInfo = serviceClient.getAppInfo(true)
        serviceClient.runOnService(ServiceTask(serviceClient, appInfo, record, 3))
        val logger = (component.host as MeasurementHost).logger
        MeasurementHost.checkInitialized(logger)
        logger.verboseLog.logWithTwoArgs(rowId, status, "[sgtm] Updated status for row_id")
        // notifyAll requires holding the monitor of statusRef, and setting the value inside the
        // same block lets waiters see it as soon as they wake.
        synchronized(statusRef) {
            statusRef.set(status)
            (statusRef as java.lang.Object).notifyAll()
        }
    }

    /**
     * A cue is active when start <= timeUs < end, so the end time is exclusive. Cues that have a
     * line position are added first, in entry order. Unpositioned cues follow, sorted and rebuilt
     * with lines -1, -2, and so on, in sorted order.
     */
    public override fun buildCues(timeUs: Long): List<SubtitleCue> {
        val entries = this.primary as List<CueEntry>
        val cues = ArrayList<SubtitleCue>()
        val unpositioned = ArrayList<CueEntry>()
        for (index in 0 until entries.size) {
            // Indexes the unsorted secondary array, whose pairs follow entry order.
            val start = index shl 1
            if ((this.secondary as LongArray)[start] <= timeUs && timeUs < (this.secondary as LongArray)[start + 1]) {
                val entry = entries[index]
                val cue = entry.cue
                // -3.4028235E38f marks a cue without a line position
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(entry)
                } else {
                    cues.add(cue)
                }
            }
        }
        // After sorting, position i in this list determines the line value (-1 - i); for example,
        // the first cue gets -1 and the third gets -3.
        Collections.sort(unpositioned, SortComparator(8))
        for (i in 0 until unpositioned.size) {
            val cue = unpositioned[i].cue
            val text = cue.text
            val bitmap = cue.bitmap
            val textAlignment = cue.textAlignment
            val multiRowAlignment = cue.multiRowAlignment
            val lineAnchor = cue.lineAnchor
            val position = cue.position
            val positionAnchor = cue.positionAnchor
            val textSizeType = cue.textSizeType
            val textSize = cue.textSize
            val size = cue.size
            val bitmapHeight = cue.bitmapHeight
            val windowColorSet = cue.windowColorSet
            val windowColor = cue.windowColor
            val verticalType = cue.verticalType
            val shearDegrees = cue.shearDegrees
            val zIndex = cue.zIndex
            cues.add(
                SubtitleCue(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    (-1 - i).toFloat(),
                    1,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees,
                    zIndex
                )
            )
        }
        return cues
    }

    /**
     * Extracts error codes from the failure, logs a download event for both success and failure,
     * and only then decides the outcome. A status with ordinal 0, 2 or 3 raises an illegal-state
     * failure, a task exception is rethrown, and any other case yields a completed task.
     */
    public override fun onDownloadComplete(task: Task<*>): Any? {
        val manager = this.primary as EntityModelManager
        val options = this.secondary as DownloadOptions
        val timer = this.tertiary as ElapsedTimer
        Log.i("MddModelManager", "download: complete")
        val result: DownloadResult?
        val failure: Throwable?
        if (task.isSuccessful) {
            result = task.result as DownloadResult?
            failure = null
        } else {
            failure = task.exception
            result = null
        }
        val errorCodes = ArrayList<Int>()
        var cause: Throwable? = failure
        // Stops at the first DownloadException or AggregateException in the cause chain. For
        // example, a wrapper whose cause is an aggregate of one DownloadException and one
        // IOException yields one code.
        while (cause != null && cause !is DownloadException && cause !is AggregateException) {
            cause = cause.cause
        }
        if (cause is DownloadException) {
            errorCodes.add(cause.resultCode.code)
        } else if (cause is AggregateException) {
            val causes = cause.causes
            val count = causes.count
            var index = 0
            while (index < count) {
                val nested = causes.get(index) as Throwable
                if (nested is DownloadException) {
                    errorCodes.add(nested.resultCode.code)
                }
                index++
            }
        }
        val eventLogger = manager.eventLogger
        val status: OptionalValue = if (result == null) AbsentValue.INSTANCE else PresentValue(result.getStatus())
        var elapsedMs = 0L
        if (timer.isRunning) {
            // Converts nanoseconds to milliseconds; for example, a start tick of 1_000_000_000 and
            // a reading of 1_250_000_000 give 250. The result stays 0 when the timer is not
            // running.
            elapsedMs = ((timer.ticker as NanoClock).readNanos() - timer.startTick) / 1_000_000L
        }
        // The english entry must be registered, because the null check precedes the first
        // dereference.
        val modelInfo = EntityModelInfo.registry.get("english") as EntityModelInfo?
        Checks.checkNotNull(modelInfo)
        val eventBuilder = DownloadLogEvent.newBuilder()
        // Every setter is preceded by copyOnWrite, so the builder mutates its own instance and not
        // a shared one.
        eventBuilder.copyOnWrite()
        DownloadLogEvent.setElapsedMs(eventBuilder.instance as DownloadLogEvent, elapsedMs)
        val optionsBuilder = ModelOptions.newBuilder()
        val infoBuilder = ModelInfo.newBuilder()
        val modelName = modelInfo!!.modelName
        infoBuilder.copyOnWrite()
        ModelInfo.setName(infoBuilder.instance as ModelInfo, modelName)
        infoBuilder.copyOnWrite()
        ModelInfo.setModelType(infoBuilder.instance as ModelInfo)
        infoBuilder.copyOnWrite()
        ModelInfo.setSource(infoBuilder.instance as ModelInfo)
        val modelSize = modelInfo.modelSize
        infoBuilder.copyOnWrite()
        ModelInfo.setSize(infoBuilder.instance as ModelInfo, modelSize)
        val modelHash = modelInfo.getModelHash()
        infoBuilder.copyOnWrite()
        ModelInfo.setHash(infoBuilder.instance as ModelInfo, modelHash)
        infoBuilder.copyOnWrite()
        ModelInfo.setFormat(infoBuilder.instance as ModelInfo)
        optionsBuilder.copyOnWrite()
        ModelOptions.setModelInfo(optionsBuilder.instance as ModelOptions, infoBuilder.build() as ModelInfo)
        val conditionsBuilder = ConditionsInfo.newBuilder()
        conditionsBuilder.copyOnWrite()
        ConditionsInfo.setDefaults(conditionsBuilder.instance as ConditionsInfo)
        val wifiRequired = options.wifiRequired
        conditionsBuilder.copyOnWrite()
        ConditionsInfo.setWifiRequired(conditionsBuilder.instance as ConditionsInfo, wifiRequired)
        optionsBuilder.copyOnWrite()
        ModelOptions.setConditions(optionsBuilder.instance as ModelOptions, conditionsBuilder.build() as ConditionsInfo)
        eventBuilder.copyOnWrite()
        DownloadLogEvent.setOptions(eventBuilder.instance as DownloadLogEvent, optionsBuilder.build() as ModelOptions)
        if (status.isPresent()) {
            // Every present status must map to a status code, or the following null check fails.
            val statusCode = DownloadEventLogger.statusCodes.get(status.get()) as StatusCode?
            Checks.checkNotNull(statusCode)
            eventBuilder.copyOnWrite()
            DownloadLogEvent.setStatus(eventBuilder.instance as DownloadLogEvent, statusCode)
        }
        if (errorCodes.isNotEmpty()) {
            eventBuilder.copyOnWrite()
            DownloadLogEvent.addErrorCodes(eventBuilder.instance as DownloadLogEvent, errorCodes)
        }
        val logEventBuilder = LogEvent.newBuilder()
        logEventBuilder.copyOnWrite()
        LogEvent.setDownloadEvent(logEventBuilder.instance as LogEvent, eventBuilder.build() as DownloadLogEvent)
        val transport = eventLogger.transport
        val supplier = LogEventSupplier(logEventBuilder)
        val eventType = EventType.ON_DEVICE_ENTITY_EXTRACTION_DOWNLOAD
        val versionTask = transport.versionTask
        // Uses the transport's version task result when that task succeeded, and otherwise looks
        // up the version by library name.
        val version = if (versionTask.isSuccessful) versionTask.result as String? else {
            val libraryName = transport.libraryName
            VersionLookup.shared.getVersion(libraryName)
        }
        WorkerExecutor.execute(1, LogEventTask(transport, supplier, eventType, version))

        if (result != null) {
            Log.i("MddModelManager", "download: returned with status " + result.getStatus())
            val ordinal = result.getStatus().ordinal
            // This check runs before the exception check, but result is null whenever the task
            // failed, so only one of the two branches applies.
            if (ordinal == 0 || ordinal == 2 || ordinal == 3) {
                Failures.illegalState(MessageFormatter.withCode(result.getStatus().code, "Download failed with status: "))
                return null
            }
        }
        if (failure != null) {
            Log.i("MddModelManager", "download: failed with exception: " + failure.localizedMessage)
            throw failure
        }
        return ImmediateTasks.completed(null)
    }

    /**
     * Index i is the i-th smallest of all start and end times, so it must lie in 0 until size().
     */
    public override fun getTimestamp(index: Int): Long {
        val sortedTimes = this.tertiary as LongArray
        ArgumentChecks.checkArgument(index >= 0)
        ArgumentChecks.checkArgument(index < sortedTimes.size)
        return sortedTimes[index]
    }

    /**
     * Equals twice the number of entries, because each entry contributes a start time and an end
     * time.
     */
    public override fun size(): Int {
        return (this.tertiary as LongArray).size
    }

    /**
     * Wraps the listener in a binder sent with transaction code 9; a RemoteException is passed to
     * RemoteErrors.rethrow.
     */
    public fun registerCallback(listener: MapReadyListener) {
        try {
            val delegate: BinderProxyBase = this.secondary as MapViewDelegate
            val callback = ReadyCallbackBinder(this, listener)
            val parcel = delegate.obtainParcel()
            ParcelWriter.writeBinder(parcel, callback)
            delegate.transact(parcel, 9)
        } catch (e: RemoteException) {
            RemoteErrors.rethrow(e)
        }
    }

    /**
     * Builds directory + "/" + name + ".pb"; a null value becomes "null". For example, "models"
     * and "en" give "models/en.pb" with capacity 6 + 1 + 2 + 3 = 12.
     */
    public fun getModelFile(): File {
        val directory = (this.secondary as SettingSupplier).get() as String?
        val name = (this.tertiary as SettingSupplier).get() as String?
        val length = directory.toString().length + 1 + name.toString().length + 3
        val path = StringAppender.appendAll(directory, "/", name, ".pb", StringBuilder(length))
        return File(path)
    }

    /**
     * Synchronized, so the check on the stored time and the send happen together. The listener
     * receives this attempt's time.
     */
    @Synchronized
    public fun reportThrottledEvent(statusCode: Int, latencyMillis: Int, startTimeMillis: Long, endTimeMillis: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastFailure = this.tertiary as AtomicLong
        // skipped while the recorded time lies within the last 30 minutes
        if (lastFailure.get() != -1L && elapsedRealtime - lastFailure.get() <= 1800000L) {
            return
        }
        (this.secondary as TelemetryClient).log(
            TelemetryRecord(
                0,
                Arrays.asList(MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis))
            )
        ).addListener(FailureTimestampListener(this, elapsedRealtime, 9))
    }

    public override fun onStart() {
        // The view counts as current only when the active player's media id equals this message's
        // media id.
        val isCurrent = PlayerRegistry.instance.player().mediaId == (this.secondary as MediaMessage).mediaId
        val binding = (this.primary as MediaViewHolder).binding
        if (isCurrent) {
            val videoAspectRatio = binding.playerView.videoAspectRatio
            val layoutParams = videoAspectRatio.layoutParams as ViewGroup.LayoutParams
            // -1 is MATCH_PARENT, so the video fills its parent in both directions.
            layoutParams.width = -1
            layoutParams.height = -1
            videoAspectRatio.layoutParams = layoutParams

            binding.pipOverlay.isVisible = false
            binding.playerView.playerControlView.pipView.isEnabled = true
            binding.playerView.playerControlView.pipView.alpha = 1f

            (this.tertiary as PlayerView).playerControlView.onVideoStateChanged?.invoke()
        } else {
            // For other media the overlay is shown and the picture-in-picture button is disabled
            // and dimmed to half alpha.
            binding.pipOverlay.isVisible = true
            binding.playerView.playerControlView.pipView.isEnabled = false
            binding.playerView.playerControlView.pipView.alpha = 0.5f
        }
    }

    /**
     * Runs on success and failure alike. It removes the key under the pending map's own lock and
     * then cancels the timeout without interrupting it.
     */
    public override fun onComplete(task: Task<Any?>) {
        val tracker = this.primary as RequestTracker
        val key = this.secondary as String
        val timeout = this.tertiary as ScheduledFuture<*>
        val pending = tracker.pending
        synchronized(pending) {
            pending.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * Existing keys are handled under the shared read lock so that concurrent callers do not block
     * each other. A missing key needs the write lock, which a read-lock holder cannot acquire, so
     * the read lock is released first.
     */
    public fun incrementCounter(value: Int, key: String) {
        val dropped = this.tertiary as AtomicInteger
        val lock = this.primary as ReentrantReadWriteLock
        var handled = false
        lock.readLock().lock()
        try {
            val counters = this.secondary as HashMap<String, RateCounter>
            val counter = counters[key]
            if (counter != null) {
                handled = true
                if (!counter.tryAdd(value)) {
                    dropped.incrementAndGet()
                }
            }
        } finally {
            lock.readLock().unlock()
        }
        if (handled) {
            return
        }
        lock.writeLock().lock()
        try {
            // Checked again because another thread may have inserted the key between releasing the
            // read lock and acquiring the write lock.
            var counter = (this.secondary as HashMap<String, RateCounter>)[key]
            if (counter == null) {
                // no more than 256 keys are tracked
                if ((this.secondary as HashMap<String, RateCounter>).size >= 256) {
                    // A refused new key counts as dropped, the same as a value that tryAdd
                    // rejects.
                    dropped.incrementAndGet()
                    return
                }
                counter = RateCounter()
                (this.secondary as HashMap<String, RateCounter>)[key] = counter
            }
            if (!counter.tryAdd(value)) {
                dropped.incrementAndGet()
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Fills in a default message only when none is set; for example, a code named X gives
     * "Download result code: X". The holder itself is passed to the exception.
     */
    public fun getDownloadException(): DownloadException {
        val resultCode = this.primary as DownloadResultCode
        val message = this.secondary
        if (message == null) {
            this.secondary = "Download result code: " + resultCode.name
        }
        return DownloadException(this)
    }

    public override fun onStop() {
        val holder = this.primary as MediaViewHolder
        val listener = holder.listener
        val message = this.secondary as MediaMessage
        val itemView = holder.itemView
        // Hands the message and the row's view to the holder's listener.
        listener.onPipAction(message, itemView)
    }

    /**
     * Kind 10 prints holder chains as name=value pairs and kind 15 prints ValueNode chains without
     * names; for example, Name{a=1, b=[1, 2]}. All other kinds use the default toString.
     */
    public override fun toString(): String {
        var separator = ""
        when (this.kind.toInt()) {
            10 -> {
                val sb = StringBuilder(32)
                sb.append(this.primary as String)
                sb.append('{')
                // The head holder's tertiary is the first real entry; each entry holds an optional
                // name in primary, the value in secondary and the next entry in tertiary.
                val firstEntry = (this.secondary as ObjectHolder).tertiary as ObjectHolder?
                var isFirst = true
                var entry = firstEntry
                while (entry != null) {
                    val value = entry.secondary
                    sb.append(separator)
                    val name = entry.primary as String?
                    if (name != null) {
                        sb.append(name)
                        sb.append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in a one-element array lets deepToString handle
                        // primitive arrays too; stripping the outer brackets turns "[[1, 2]]" into
                        // "[1, 2]".
                        val deepToString = Arrays.deepToString(arrayOf(value))
                        sb.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        sb.append(value)
                    }
                    entry = entry.tertiary as ObjectHolder?
                    if (isFirst) {
                        // The separator stays empty for the first entry and becomes ", " for all
                        // later ones.
                        separator = ", "
                        isFirst = false
                    }
                }
                sb.append('}')
                return sb.toString()
            }
            15 -> {
                val sb2 = StringBuilder(32)
                sb2.append(this.primary as String)
                sb2.append('{')
                var isFirst = true
                var node = this.secondary as ValueNode
                while (true) {
                    // The walk ends at the first node with no next, so an empty chain prints just
                    // the name and "{}".
                    val next = node.next as ValueNode?
                    if (next == null) {
                        sb2.append('}')
                        return sb2.toString()
                    }
                    val value = next.value
                    sb2.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val deepToString2 = Arrays.deepToString(arrayOf(value))
                        sb2.append(deepToString2, 1, deepToString2.length - 1)
                    } else {
                        sb2.append(value)
                    }
                    if (isFirst) {
                        separator = ", "
                        isFirst = false
                    }
                    node = next
                }
            }
        }
        return super.toString()
    }
}
