/*
 * Packs many unrelated callbacks into one class that holds two untyped slots, primary and
 * secondary, plus a kind byte set by the constructor that was called. Each interface method casts
 * the slots to the types it expects, so it only works on an instance built by the matching
 * constructor, and a wrong pairing ends in a ClassCastException. Kind selects the behaviour only
 * in the byte constructor, toString and produce. The roles include an MPEG-TS program table
 * reader, a script operator registry and evaluator, trace-scoped result forwarding, retry handling
 * for trigger registration, model download logging, file-group adding and storage lookups.
 */
package unnamed

import com.google.common.util.concurrent.Futures

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.widget.ImageView
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import one.mixin.android.ui.media.pager.PlayerView

class TypedHolder : SectionConsumer, ItemCallbacks, ResultSink, ScopeFactory, CompletionCallback, FutureSupplier,
    TaskContinuation, InstanceProvider, LazyValue {
    /**
     * Read only by the byte constructor, toString and produce; the other methods ignore it.
     */
    val kind: Byte
    /**
     * What each slot holds depends on the constructor that was used.
     */
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Byte) {
        this.kind = kind
        // Only kinds 4, 7, 9 and 17 have their own setup; every other value takes the else branch.
        when (kind.toInt()) {
            4 -> {
                // Kind 4 pairs a 16-slot reference array with a ReferenceQueue.
                primary = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            7 -> {
                // This kind starts without any state.
            }

            // Kind 9 builds the operator registry. Primary maps opcode code strings to their
            // group, and secondary is the fallback group that evaluate uses for names missing from
            // the map. Groups 0 to 5 and 7 are filled and registered in this order, so if two
            // groups listed the same opcode, the later one would win.
            9 -> {
                primary = HashMap<String, FlagDefaults>()
                secondary = FlagDefaults(6)
                val bitwise = FlagDefaults(0)
                with(bitwise.commands) {
                    add(Opcode.BITWISE_AND)
                    add(Opcode.BITWISE_LEFT_SHIFT)
                    add(Opcode.BITWISE_NOT)
                    add(Opcode.BITWISE_OR)
                    add(Opcode.BITWISE_RIGHT_SHIFT)
                    add(Opcode.BITWISE_UNSIGNED_RIGHT_SHIFT)
                    add(Opcode.BITWISE_XOR)
                }
                registerOperators(bitwise)
                val comparison = FlagDefaults(1)
                with(comparison.commands) {
                    add(Opcode.EQUALS)
                    add(Opcode.GREATER_THAN)
                    add(Opcode.GREATER_THAN_EQUALS)
                    add(Opcode.IDENTITY_EQUALS)
                    add(Opcode.IDENTITY_NOT_EQUALS)
                    add(Opcode.LESS_THAN)
                    add(Opcode.LESS_THAN_EQUALS)
                    add(Opcode.NOT_EQUALS)
                }
                registerOperators(comparison)
                val control = FlagDefaults(2)
                with(control.commands) {
                    add(Opcode.APPLY)
                    add(Opcode.BLOCK)
                    add(Opcode.BREAK)
                    add(Opcode.CASE)
                    add(Opcode.DEFAULT)
                    add(Opcode.CONTINUE)
                    add(Opcode.DEFINE_FUNCTION)
                    add(Opcode.FN)
                    add(Opcode.IF)
                    add(Opcode.QUOTE)
                    add(Opcode.RETURN)
                    add(Opcode.SWITCH)
                    add(Opcode.TERNARY)
                }
                registerOperators(control)
                val logical = FlagDefaults(3)
                with(logical.commands) {
                    add(Opcode.AND)
                    add(Opcode.NOT)
                    add(Opcode.OR)
                }
                registerOperators(logical)
                val loops = FlagDefaults(4)
                with(loops.commands) {
                    add(Opcode.FOR_IN)
                    add(Opcode.FOR_IN_CONST)
                    add(Opcode.FOR_IN_LET)
                    add(Opcode.FOR_LET)
                    add(Opcode.FOR_OF)
                    add(Opcode.FOR_OF_CONST)
                    add(Opcode.FOR_OF_LET)
                    add(Opcode.WHILE)
                }
                registerOperators(loops)
                val arithmetic = FlagDefaults(5)
                with(arithmetic.commands) {
                    add(Opcode.ADD)
                    add(Opcode.DIVIDE)
                    add(Opcode.MODULUS)
                    add(Opcode.MULTIPLY)
                    add(Opcode.NEGATE)
                    add(Opcode.POST_DECREMENT)
                    add(Opcode.POST_INCREMENT)
                    add(Opcode.PRE_DECREMENT)
                    add(Opcode.PRE_INCREMENT)
                    add(Opcode.SUBTRACT)
                }
                registerOperators(arithmetic)
                val values = FlagDefaults(7)
                with(values.commands) {
                    add(Opcode.ASSIGN)
                    add(Opcode.CONST)
                    add(Opcode.CREATE_ARRAY)
                    add(Opcode.CREATE_OBJECT)
                    add(Opcode.EXPRESSION_LIST)
                    add(Opcode.GET)
                    add(Opcode.GET_INDEX)
                    add(Opcode.GET_PROPERTY)
                    add(Opcode.NULL)
                    add(Opcode.SET_PROPERTY)
                    add(Opcode.TYPEOF)
                    add(Opcode.UNDEFINED)
                    add(Opcode.VAR)
                }
                registerOperators(values)
            }

            17 -> {
                // Kind 17 keeps the same ValueBox in both slots, and toString treats it as the
                // head of a linked chain.
                val box = ValueBox(25, false)
                primary = box
                secondary = box
            }

            else -> {
                // Any other kind gets a fresh handler and a 16-sized buffer.
                primary = TaggedHandler(13)
                secondary = SizedBuffer(16)
            }
        }
    }

    constructor(primary: Any?, secondary: Any?, second: Boolean, tag: Byte) {
        kind = tag
        this.primary = secondary
        this.secondary = primary
    }

    /**
     * Used by continueWith, with the session in primary and the download in secondary.
     */
    constructor(p: Session, e: Extra, i: Download3) {
        kind = 11
        primary = p
        secondary = i
    }

    constructor(p: Context) {
        kind = 20
        // Secondary starts as an AtomicLong holding -1; primary is a telemetry client built with
        // the given context.
        secondary = AtomicLong(-1)
        val tag = Tag("mlkit:vision")
        primary = TelemetryClient(p, TelemetryClient.API, tag, ApiSettings.DEFAULT)
    }

    constructor(sdk: AppMeasurementSdk, i: StreamPredicateLimit) {
        kind = 12
        secondary = i
        // Registers this object as a measurement listener through Listener2, then keeps a set in
        // primary and the limit in secondary.
        sdk.registerOnMeasurementEventListener(Listener2(0, this))
        primary = HashSet<Any?>()
    }

    constructor(p: Bus) {
        kind = 16
        secondary = p
    }

    constructor(primary: Any?, secondary: Any?, tag: Byte) {
        kind = tag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Used by toString kind 5 to print the lower and upper bounds.
     */
    constructor(b: WindowInsetsAnimation.Bounds) {
        kind = 5
        primary = InsetsConverter.lowerBound(b)
        secondary = InsetsConverter.upperBound(b)
    }

    /**
     * Used by consume: secondary is the extractor whose readers it updates, and primary is a
     * reusable 4-byte scratch buffer for one table entry.
     */
    constructor(p: TsExtractor) {
        kind = 0
        secondary = p
        primary = ByteHolder(4, ByteArray(4))
    }

    override fun consume(p: ByteReader) {
        val source = secondary as TsExtractor
        val sectionReaders = source.readers
        val header = primary as ByteHolder
        // Goes on only when the table id byte is 0 and the next byte has its top bit, the section
        // syntax indicator, set; any other section is ignored.
        if (p.readUnsignedByte() == 0 && (p.readUnsignedByte() and 128) != 0) {
            // The 6 skipped bytes finish the section header and leave whole 4-byte entries; 8
            // bytes left gives 2 entries, and a remainder under 4 is not read.
            p.skipBytes(6)
            // Each 4-byte entry holds a 16-bit number followed by a 13-bit PID.
            for (i in 0 until p.bytesLeft() / 4) {
                p.readBytes(header.data, 0, 4)
                // Rewinds the scratch buffer so the bit reads start at the new entry.
                header.setPosition(0)
                val programNumber = header.readBits(16)
                header.skipBits(3)
                // Program number 0 carries the network PID rather than a program map, so its 13
                // bits are skipped and no reader is made.
                if (programNumber == 0) {
                    header.skipBits(13)
                    continue
                }
                val pid = header.readBits(13)
                // A new PID gets one section reader and raises remainingPmts; a PID already
                // present is left alone, so duplicates are not counted twice.
                if (sectionReaders[pid] == null) {
                    val parser = SectionReader(source, pid)
                    sectionReaders.put(pid, PayloadWrapper(parser))
                    source.remainingPmts++
                }
            }
            // Unless mode is 2, the reader for PID 0 is removed so this table is not parsed again.
            if (source.mode != 2) {
                sectionReaders.remove(0)
            }
        }
    }

    override fun initialize(adjuster: TimeAdjuster, output: ExtractorSink, trackIds: TrackIds) {
        // Nothing to set up for this reader.
    }

    override fun refreshPipState() {
        // The item counts as current when its messageId equals the controller's current play id.
        val isCurrent = SessionController.getInstance().currentPlayId == (secondary as Item).messageId
        val binding = (primary as ScopedController).binding
        // For the current item the video fills its parent, the preview is hidden and the pip view
        // is enabled at full opacity; otherwise the preview shows and the pip view is disabled at
        // half opacity.
        if (isCurrent) {
            val videoAspectRatio = (binding.playerView as PlayerView).getVideoAspectRatio()
            val layoutParams = videoAspectRatio.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            videoAspectRatio.layoutParams = layoutParams
            (binding.previewImage as ImageView).visibility = View.GONE
            (binding.playerView as PlayerView).playerControlView.pipView.isEnabled = true
            (binding.playerView as PlayerView).playerControlView.pipView.alpha = 1f
        } else {
            (binding.previewImage as ImageView).visibility = View.VISIBLE
            (binding.playerView as PlayerView).playerControlView.pipView.isEnabled = false
            (binding.playerView as PlayerView).playerControlView.pipView.alpha = 0.5f
        }
    }

    override fun onItemClicked() {
        // Hands the item in secondary and the holder's view to the holder's listener.
        val holder = primary as ScopedController
        holder.listener.onItemAction(secondary as Item, holder.itemView)
    }

    fun update(vo: MarketEntry, i: Any?) {
        // Only a value that differs by equals replaces secondary and fires the callback, so
        // setting the same value twice notifies once.
        if (secondary != i) {
            secondary = i
            (primary as ChangeCallback).invoke()
        }
    }

    override fun withValue(wzm1: ScriptValue): ViewModelProviderImpl {
        // Creates a child scope of primary, declares the name held in secondary with the given
        // value there, and returns the child.
        val scope = (primary as ViewModelProviderImpl).child()
        scope.declare(secondary as String, wzm1)
        return scope
    }

    override fun onValue(p0: Any?) {
        val source = primary as Trace2
        // Makes primary the thread's current trace while the delegate runs. The finally block puts
        // back the previous trace even when the delegate throws, and any throwable is recorded
        // before it is rethrown unchanged.
        val state = Executors3.threadState()
        val previous = Executors3.swapTrace(state, source)
        try {
            (secondary as ResultSink).onValue(p0)
        } catch (t: Throwable) {
            TraceErrors.record(t)
            throw t
        } finally {
            Executors3.swapTrace(state, previous)
        }
    }

    fun registerOperators(p: FlagDefaults) {
        // Maps each opcode's code string to this group; an opcode that is already mapped is
        // overwritten.
        for (opcode in p.commands as ArrayList<Opcode>) {
            (primary as HashMap<String, FlagDefaults>)[opcode.code.toString()] = p
        }
    }

    fun evaluate(p: ViewModelProviderImpl, q: ScriptValue): ScriptValue {
        // Only call nodes are dispatched. The name is looked up in the registry, and if it is
        // missing, the fallback group in secondary gets it with the same scope and arguments. Any
        // other value is returned as is.
        Guards.check(p)
        if (q is CallNode) {
            val u = q.name
            val f = (primary as HashMap<String, FlagDefaults>)[u]
            if (f == null) {
                val f2 = secondary as FlagDefaults
                return f2.execute(u, p, q.args)
            }
            return f.execute(u, p, q.args)
        }
        return q
    }

    override fun onError(p: Throwable) {
        // Same trace swapping as onValue, but it forwards the error.
        val source = primary as Trace2
        val state = Executors3.threadState()
        val previous = Executors3.swapTrace(state, source)
        try {
            (secondary as ResultSink).onError(p)
        } catch (t: Throwable) {
            TraceErrors.record(t)
            throw t
        } finally {
            Executors3.swapTrace(state, previous)
        }
    }

    override fun onFailure(p: Throwable) {
        // Puts the failed registration back on the pending list, then retries or gives up.
        // Starting from 1, each scheduled retry doubles the delay: 1, 2, 4 seconds and so on. Once
        // retryDelay exceeds the limit read from FlagDefaults2, the delay resets to 1, the failure
        // is logged and no retry is scheduled.
        val source = (secondary as Crashlytics5)
        source.checkOnWorker()
        val service = source.service as StatsService
        source.registering = false
        source.pendingTriggers().add(primary as Registration3)
        val limit = (FlagDefaults2.retryLimit.get(null) as Int)
        if (source.retryDelay > limit) {
            source.retryDelay = 1
            val logger = service.logger
            StatsService.checkLogger(logger)
            logger.errorLog.logWithTwo(
                Logger5.wrap(service.identity().appId()),
                Logger5.wrap(p.toString()),
                "registerTriggerAsync failed. May try later. App ID, throwable"
            )
            return
        }
        val logger = service.logger
        StatsService.checkLogger(logger)
        logger.errorLog.logWithThree(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            Logger5.wrap(service.identity().appId()),
            Logger5.wrap(source.retryDelay.toString()),
            Logger5.wrap(p.toString())
        )
        val delaySeconds = source.retryDelay
        var timeout = source.retryTask
        // The retry task is created once and reused for later failures.
        if (timeout == null) {
            timeout = Timeout(source, service, 1, false)
            source.retryTask = timeout
        }
        // The delay is kept in seconds and scheduled in milliseconds, so a delay of 4 waits 4000
        // ms.
        timeout.schedule(delaySeconds * 1000L)
        // Back off exponentially before the next attempt.
        source.retryDelay = source.retryDelay shl 1
    }

    override fun onSuccess(result: Any?) {
        val source = (secondary as Crashlytics5)
        source.checkOnWorker()
        val service = source.service as StatsService
        val prefs = service.prefs
        StatsService.checkPrefs(prefs)
        // Adds this registration's source and timestamp to the stored map, then writes the whole
        // map back as two arrays.
        val array = prefs.triggerSources()
        val registration = primary as Registration3
        array.put(registration.source, registration.timestamp)
        val storedPrefs = service.prefs
        StatsService.checkPrefs(storedPrefs)
        val sources = IntArray(array.size())
        val timestamps = LongArray(array.size())
        // Both arrays are filled by the same index, so entry i of uriSources belongs with entry i
        // of uriTimestamps.
        for (index in 0 until array.size()) {
            sources[index] = array.keyAt(index)
            timestamps[index] = array.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        storedPrefs.uriBundle.set(bundle)
        // Clears the in-progress flag and resets the backoff to 1 before starting the next
        // registration.
        source.registering = false
        source.retryDelay = 1
        val logger = service.logger
        StatsService.checkLogger(logger)
        logger.verboseLog.logWith(registration.uri, "Successfully registered trigger URI")
        source.registerNext()
    }

    override fun continueWith(p: Any?): Task<Boolean> {
        // Logs a download event for the model and returns a completed task. The task is true only
        // when the given state is non-null and its status is DOWNLOADED; a null state gives false
        // and an absent status.
        val session = primary as Session
        val download = secondary as Download3
        val state = p as ModelState?
        val modelStatus: Maybe
        if (state == null) {
            modelStatus = Absent.INSTANCE
        } else {
            modelStatus = Present(state.status())
        }
        val downloadLogger = session.logger
        // The tracker starts only when the download is enabled.
        if (download.enabled) {
            (download.tracker as DownloadTracker).start()
        }
        val builder = ModelOptions.newBuilder()
        builder.copyOnWrite()
        ModelOptions.setDefaultType(builder.instance as ModelOptions)
        builder.copyOnWrite()
        ModelOptions.setDefaultFormat(builder.instance as ModelOptions)
        if (modelStatus.isPresent()) {
            // The supported flag is looked up by status and must exist; a status missing from
            // supportFlags fails the null check.
            val supported = DownloadLogger.supportFlags[modelStatus.get()] as Boolean?
            NullChecks.requireNonNull(supported)
            builder.copyOnWrite()
            ModelOptions.setSupported(builder.instance as ModelOptions, supported!!)
        }
        val requestBuilder = DownloadRequest.newBuilder()
        requestBuilder.copyOnWrite()
        DownloadRequest.setOptions(requestBuilder.instance as DownloadRequest, builder.build() as ModelOptions)
        val eventLogger = downloadLogger.client
        val payload = Carrier(requestBuilder)
        val eventType = EventType.ON_DEVICE_ENTITY_EXTRACTION_DOWNLOAD
        val task = eventLogger.idTask
        val taskId: String
        // Uses the id task's result if it has already succeeded, otherwise looks up an id by the
        // fallback key, so logging never waits on the task.
        if (task.isSuccessful) {
            taskId = task.result as String
        } else {
            val g = eventLogger.fallbackKey
            taskId = InstallIds.shared.lookup(g)
        }
        Dispatch.execute(1, Task2(eventLogger, payload, eventType, taskId))
        return ComposeUtils2.completed(state != null && state.status() == DownloadStatus.DOWNLOADED)
    }

    override fun toString(): String {
        // Kind 17 prints the chain as RemoteModel{label=value, ...}, and kind 5 prints both
        // bounds; every other kind uses the default form.
        val toolsVar = when (kind.toInt()) {
            17 -> {
                val sb = StringBuilder(32)
                sb.append("RemoteModel{")
                val a = primary
                var s = ""
                var b = a as ValueBox
                while (true) {
                    // The walk starts after the head box, so the head's own value is never
                    // printed, and it stops at the first null next.
                    b = b.next as ValueBox? ?: break
                    val remoteModelFileTypeVar = b.value

                    sb.append(s)
                    val typeStr = b.label as String?
                    if (typeStr != null) {
                        sb.append(typeStr).append('=')
                    }
                    // An array value goes through deepToString inside a one-element wrapper, and
                    // the outer brackets are cut off: an int array of 1 and 2 gives [[1, 2]],
                    // trimmed to [1, 2].
                    if (remoteModelFileTypeVar != null && remoteModelFileTypeVar.javaClass.isArray) {
                        val string = Arrays.deepToString(arrayOf<Any?>(remoteModelFileTypeVar))
                        sb.append(string, 1, string.length - 1)
                    } else {
                        sb.append(remoteModelFileTypeVar)
                    }
                    // The separator is empty before the first entry and a comma afterwards, so the
                    // output never starts with a comma.
                    s = ", "
                }
                sb.append('}').toString()
            }

            5 -> "Bounds{lower=" + primary + " upper=" + secondary + "}"
            else -> super.toString()
        }
        return toolsVar
    }

    override fun produce(): FutureValue {
        when (kind.toInt()) {
            // Kind 13 adds a file group for download and returns a future saying whether it was
            // added. A group with no owner package is given this app's package; a group owned by
            // another package is rejected with false at once.
            13 -> {
                val downloads = primary as MobileDownloads
                var group = (secondary as AddGroupRequest).group
                Logs.verbose(
                    "%s: Adding for download group = '%s', variant = '%s', buildId = '%d' and associating it with account = '%s', variant = '%s'",
                    "MobileDataDownload", group.groupName(), group.variantId(), group.buildId(), "null", "null"
                )
                if (!group.hasOwnerPackage()) {
                    val groupBuilder = group.toBuilder() as FileGroupBuilder
                    val packageName = downloads.context.packageName
                    groupBuilder.copyOnWrite()
                    FileGroup.setOwnerPackage(groupBuilder.instance as FileGroup, packageName)
                    group = groupBuilder.build() as FileGroup
                } else if (downloads.context.packageName != group.ownerPackage()) {
                    Logs.warning(
                        "%s: Added group = '%s' with wrong owner package: '%s' v.s. '%s' ", "MobileDataDownload",
                        group.groupName(), downloads.context.packageName, group.ownerPackage()
                    )
                    return Futures.immediateFuture(false)
                }
                // The key is built after the owner check, so its owner is always this app's
                // package.
                val keyBuilder = GroupKey.newBuilder()
                keyBuilder.setGroupName(group.groupName())
                keyBuilder.setOwner(group.ownerPackage())
                try {
                    // Converts to the internal form by serializing and reparsing, then replaces
                    // the file list with files converted from the original group.
                    val bytes = group.toByteArray()
                    val parsed = FileGroupInternal.parseFrom(bytes, Registries.EMPTY)
                    val files = group.files().stream().map(FileConverter(parsed, 0)).collect(ListCollectors.TO_LIST) as FileList
                    val internalBuilder = parsed.toBuilder() as FileGroupInternalBuilder
                    internalBuilder.copyOnWrite()
                    FileGroupInternal.clearFiles(internalBuilder.instance as FileGroupInternal)
                    internalBuilder.copyOnWrite()
                    FileGroupInternal.addAllFiles(internalBuilder.instance as FileGroupInternal, files)
                    val internalGroup = internalBuilder.build() as FileGroupInternal
                    val store = downloads.groupStore
                    val key = keyBuilder.build() as GroupKey
                    val step = downloads.step
                    Logs.debug("%s addGroupForDownload %s", "MDDManager", key.describe())
                    // The add task runs on the store's executor only after the store is ready. An
                    // IOException from that chain is handled by the fallback step on the downloads
                    // executor; other failures pass through.
                    val ready = store.whenReady()
                    val addTask = AddGroupTask(store, internalGroup, key, step, 3)
                    val chained = Futures.transformAsync(
                        ready, TracedFunction(Executors3.currentTrace(), addTask, 3), store.executor as Executor
                    )
                    val clazz: Class<IOException> = IOException::class.java
                    val fallback = FutureStep(1)
                    val executor = downloads.executor
                    return Futures.catchingAsync(
                        chained, clazz, TracedFunction(Executors3.currentTrace(), fallback, 3), executor
                    )
                } catch (parseError: ProtoParseException) {
                    // A group that cannot be reparsed is logged and reported as not added.
                    Logs.failure(parseError, "%s: Unable to convert from DataFileGroup to DataFileGroupInternal.", "MobileDataDownload")
                    return Futures.immediateFuture(false)
                }
            }

            else -> {
                // Any other kind expects both futures to be finished already, since
                // Futures.getDone throws if either is still pending; the pair comes back as a
                // GroupDiff.
                val first = Futures.getDone(primary as FutureValue) as FileGroupInternal
                val second = Futures.getDone(secondary as FutureValue) as FileGroupInternal
                return Futures.immediateFuture(GroupDiff(first, second))
            }
        }
    }

    override fun obtain(): Any? {
        val context = (primary as Carrier).context()
        // Reads the variant again on each call, so the path follows its current value.
        val variant = (secondary as ConfigSource).obtain() as Maybe
        val builder = UriBuilder(context, 7)
        builder.setModule("mdd_pds_config")
        builder.setRelativePath(FileNames.join("DestFileGroups", variant))
        val uri = builder.build()
        // The built URI is validated before it is returned.
        UriChecks.validate(uri)
        return uri
    }

    override fun provide(): Any? {
        // Each call creates a new StorageFactory that pairs the app context with a backend fetched
        // again from the secondary provider.
        val context = ((primary as ContextProvider).holder as AppHolder).context
        val backend = (secondary as InstanceProvider).provide()
        return StorageFactory(context, backend as Backend)
    }
}
