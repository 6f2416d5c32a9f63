/*
 * Packs many unrelated deferred actions into one Runnable: the byte kind picks a branch in run(),
 * and four untyped slots carry the objects that branch casts back to their real types. Kinds 0 to
 * 16 have their own branches and any other value takes the default branch. The branches forward
 * camera capture outcomes, schedule transport events, register observers, handle media session
 * commands, connections and the legacy queue, run traced operations, set up a video encoder
 * session, reschedule work, release a texture surface and write per-session metadata. Callers must
 * pair each kind with slot objects of exactly the types its branch casts to, or run() throws
 * ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.work.impl.WorkDatabase
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger
import kotlin.jvm.functions.Function0

public class DispatchRunnable : Runnable{
    /**
     * Selects the branch of run(); any value outside 0 to 16 falls to the metadata-writing default
     * branch.
     */
    val kind: Byte
    /**
     * Together with the three slots below, holds whatever the chosen kind needs, in the position
     * its branch reads it; the slot names say little about their role in a given branch.
     */
    val target: Any?
    val arg: Any?
    val callback: Any?
    val result: Any?

    constructor(target: SessionStub, controller: ControllerRecord, arg: String, callback: Bundle, result: ControllerCallbackHandle){
        kind = 4
        this.target = target
        this.arg = arg
        this.callback = callback
        this.result = result
    }

    /**
     * Builds a kind 13 runnable: the target slot holds the trace label and arg the block to run,
     * while the status and completer receive the outcome.
     */
    constructor(tracer: OperationTracer, target: String, arg: Function0<*>, callback: StatusLiveData, result: FutureCompleter){
        kind = 13
        this.target = target
        this.arg = arg
        this.callback = callback
        this.result = result
    }

    /**
     * General form for the other kinds; the caller chooses kind and must supply slot objects that
     * match that branch's casts.
     */
    constructor(target: Any?, arg: Any?, callback: Any?, result: Any?, kind: Byte){
        this.kind = kind
        this.target = target
        this.arg = arg
        this.callback = callback
        this.result = result
    }

    override fun run() {
        when(kind.toInt()){
            // Kinds 0 and 1 relay a camera capture outcome to the wrapped callback, completion for
            // 0 and failure for 1.
            0->{
                val relay=target as CaptureCallbackRelay
                val session= arg as CameraCaptureSession
                val request=callback as CaptureRequest
                val captureResult=result as TotalCaptureResult
                relay.callback.onCaptureCompleted(session, request, captureResult)
            }
            1->{
                val relay=target as CaptureCallbackRelay
                val session= arg as CameraCaptureSession
                val request=callback as CaptureRequest
                val failure=result as CaptureFailure
                relay.callback.onCaptureFailed(session, request, failure)
            }
            2->{
                // Kind 2 looks up the event's transport backend by name, decorates the record and
                // stores it inside the scheduler's guarded critical section. On each path the
                // schedule callback is told the outcome once: null on success, the exception
                // otherwise.
                val logger: Logger = EventScheduler.LOG
                val scheduler = target as EventScheduler
                val context = arg as EventContext
                val backendName = context.backendName
                val session = callback as ScheduleCallback
                val message = result as EventRecord
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // An unknown backend name is reported to the callback as
                    // IllegalArgumentException rather than thrown, so the caller still hears back.
                    if (backend == null) {
                        val text = "Transport backend '$backendName' is not registered"
                        logger.warning(text)
                        session.onSchedule(IllegalArgumentException(text))
                        return
                    }
                    // A backend that is not a DecoratingBackend makes this cast throw, and the
                    // catch below turns that into a failed schedule.
                    val decorating = backend as DecoratingBackend
                    val payload = decorating.decorate(message)
                    // SwitchTask kind 3 carries the scheduler, context and decorated payload into
                    // the guard; onSchedule(null) runs only if that call returns without throwing.
                    scheduler.guard.runCriticalSection(SwitchTask(scheduler, context, payload, 3))
                    session.onSchedule(null)
                    return
                } catch (e1: Exception) {
                    logger.warning("Error scheduling event " + e1.message)
                    session.onSchedule(e1)
                    return
                }
            }
            3->{
                // Kind 3 registers the observer on the registry together with its executor and
                // wrapper.
                val registry=target as ObserverRegistry
                val observer= arg as StateObserver
                val executor= callback as Executor
                val wrapper= result as ObserverWrapper
                registry.addObserver(observer, executor, wrapper)
            }
            4->{
                // Kind 4 hops onto the session stub's own executor, so the command is handled
                // there and not on the thread running this runnable.
                val stub = target as SessionStub
                val command = arg as String
                val extras = callback as Bundle
                val controllerCallback = result as ControllerCallbackHandle
                stub.executor.execute(SessionCommandTask(stub, controllerCallback, command, extras))
            }
            5->{
                // Kind 5 completes a controller connection from the callback future. The zero
                // timeout means get does not wait, so a future still pending throws
                // TimeoutException.
                val stub = target as SessionStub
                val future = arg as CallbackFuture
                val connection = callback as ConnectionState
                val controller = result as ControllerRecord
                try {
                    val handle = future.get(0, TimeUnit.MILLISECONDS) as ControllerCallbackHandle
                    // When shouldNotify holds for this controller, the connection's pending flag
                    // is cleared before onConnected runs.
                    if(stub.shouldNotify(controller)){
                        connection.registry.setPending(connection.token, false)
                    }
                    handle.onConnected(connection)
                } catch (e1: CancellationException) {
                    stub.controllerManager.removeController(controller)
                } catch (e1: ExecutionException) {
                    stub.controllerManager.removeController(controller)
                } catch (e1: InterruptedException) {
                    stub.controllerManager.removeController(controller)
                } catch (e1: TimeoutException) {
                    stub.controllerManager.removeController(controller)
                }
            }
            6->{
                // Kind 6 runs the session command and settles the result future with its value. A
                // RuntimeException becomes the future's failure; other throwables are not caught
                // here.
                val session=target as SessionImpl
                val resultFuture= arg as SettableResult
                val controller=callback as ControllerEntry
                val commandArgs=result as SessionCommandArgs
                try{
                    resultFuture.set(session.dispatch(controller, commandArgs))
                }
                catch (e:java.lang.RuntimeException){
                    resultFuture.setException(e)
                }
            }
            7->{
                // Kind 7 is one of several callbacks sharing counter; only the call whose
                // increment reaches entries.size builds and publishes the queue. For example, with
                // three entries, the third completion does the work.
                val task=target as LegacyQueueTask
                val counter= arg as AtomicInteger
                val entries=callback as ArrayList<QueueEntry>
                val bitmapFutures=result as ArrayList<ObservableFuture?>
                if(counter.incrementAndGet()==entries.size){
                    val items = ArrayList<QueueItemCompat?>()
                    // entries[index] is read for each bitmap future index, so entries must be at
                    // least as long as bitmapFutures.
                    for(index in 0..<bitmapFutures.size){
                        val future=bitmapFutures[index]
                        var bitmap: Bitmap? = null
                        // A null future, or a cancelled or failed one, leaves the bitmap null. The
                        // failure is only logged, and the item is still built without artwork.
                        if(future!=null){
                            try{
                                bitmap= FutureResults.getDone(future) as Bitmap?
                            }catch (e1:CancellationException){
                                MediaLog.warn("MediaSessionLegacyStub", "Failed to get bitmap", e1)
                            }catch (e1:ExecutionException){
                                MediaLog.warn("MediaSessionLegacyStub", "Failed to get bitmap", e1)
                            }
                        }
                        val queueEntry=entries[index]
                        val sdkLevel = MediaCompat.sdkLevel
                        val entry=queueEntry
                        var mediaId = entry.mediaId
                        // An empty media id is treated the same as no id.
                        if(mediaId==""){
                            mediaId=null
                        }
                        val metadata = entry.metadata
                        var extras2 = metadata.extras
                        val title = metadata.title
                        var subtitle = metadata.subtitle
                        var description = metadata.description
                        var displayTitle = metadata.displayTitle
                        val customActionIds = metadata.customActionIds
                        val mediaTypeCompat = metadata.mediaType
                        val folderType = metadata.folderType
                        // The metadata extras are copied with the Bundle copy constructor before
                        // keys are added, so the metadata's own Bundle is not modified.
                        if (extras2 != null) {
                            extras2 = Bundle(extras2)
                        }
                        // A folder type of -1 counts as absent, the same as null.
                        val hasFolderType = folderType != null && folderType != -1
                        val hasMediaTypeCompat = mediaTypeCompat != null
                        // A Bundle is created only when a key has to be written, so extras stay
                        // null when there is nothing to carry.
                        if (hasFolderType || hasMediaTypeCompat){
                            if (extras2 == null) {
                                extras2 = Bundle()
                            }
                            if (hasFolderType) {
                                // The folder type is converted with toFolderTypeExtra before it is
                                // stored, while the media type is stored as its raw value widened
                                // to Long.
                                extras2.putLong("android.media.extra.BT_FOLDER_TYPE", MediaCompat.toFolderTypeExtra(folderType!!))
                            }
                            if (hasMediaTypeCompat) {
                                extras2.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaTypeCompat!!.toLong())
                            }
                        }
                        // Custom action ids are stored as a fresh ArrayList under the
                        // browser-action key.
                        if (customActionIds.isNotEmpty()) {
                            if (extras2 == null) {
                                extras2 = Bundle()
                            }
                            extras2.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", 
                                ArrayList(customActionIds)
                            )
                        }
                        // Without a display title, subtitle and description are overwritten as
                        // well, even with null. For example, if the visited keys yield empty, "A",
                        // empty, "B", the result is displayTitle "A", subtitle "B" and description
                        // null.
                        if (displayTitle == null) {
                            // Fill up to three description lines from the first non-empty metadata texts
                            val textArray = arrayOfNulls<CharSequence>(3)
                            var textIndex = 0
                            for (key in MetadataOrder.DESCRIPTION_KEYS) {
                                if (textIndex >= 3) {
                                    break
                                }
                                // Keys other than the eight handled here yield null and are
                                // skipped like empty texts.
                                val values: CharSequence? =
                                    when (key) {
                                        "android.media.metadata.ALBUM" -> {
                                            metadata.album
                                        }

                                        "android.media.metadata.ALBUM_ARTIST" -> {
                                            metadata.albumArtist
                                        }

                                        "android.media.metadata.ARTIST" -> {
                                            metadata.artist
                                        }

                                        "android.media.metadata.WRITER" -> {
                                            metadata.writer
                                        }

                                        "android.media.metadata.COMPOSER" -> {
                                            metadata.composer
                                        }

                                        "android.media.metadata.DISPLAY_DESCRIPTION" -> {
                                            description
                                        }
                                        "android.media.metadata.DISPLAY_SUBTITLE" -> {
                                            subtitle
                                        }
                                        "android.media.metadata.TITLE" -> {
                                            title
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                // TextUtils.isEmpty treats null and zero-length text alike, so
                                // neither one uses up a slot.
                                if (TextUtils.isEmpty(values)) {
                                    continue
                                }
                                textArray[textIndex++] = values
                            }
                            displayTitle = textArray[0]
                            subtitle = textArray[1]
                            description = textArray[2]
                        } else {
                            // With an explicit display title, the plain title is still carried in
                            // extras under its own key, because the description's title slot holds
                            // displayTitle.
                            if (extras2 == null) {
                                extras2 = Bundle()
                            }
                            extras2.putCharSequence("androidx.media3.mediadescriptioncompat.title", title)
                        }

                        // The artwork URI and the request's media URI are passed through
                        // unchanged, alongside the computed texts and bitmap.
                        val mediaDescriptionCompat = DescriptionCompat(mediaId, displayTitle, subtitle, description, bitmap, metadata.artworkUri, extras2, entry.requestInfo.mediaUri)
                        // Each queue item's id is its position in bitmapFutures, starting at 0.
                        items.add(QueueItemCompat(null, mediaDescriptionCompat, if(index==-1){-1L}else{index.toLong()}))
                    }
                    // The whole list replaces the legacy session's queue in a single setQueue
                    // call.
                    val stub=task.sessionStub as LegacySessionStub
                    stub.sessionCompat.setQueue(items)
                }
            }
            8->{
                // Kind 8 starts a connection on the session. When its future completes,
                // ResultForwarder kind 21, run through DirectRunner.INSTANCE, hands the outcome to
                // resultRef and sink.
                val binder=target as SessionBinder
                val controller= arg as ControllerEntry
                val resultRef=callback as AtomicReference<*>
                val sink=result as ResultSink
                val future=binder.session.connect(controller)
                future.addListener(
                    FutureListener(
                        future,
                        ResultForwarder(resultRef, sink, 21),
                        0
                    ),
                    DirectRunner.INSTANCE
                )
            }
            9->{
                // Kind 9 forwards a command code and payload to the dispatcher; once the session
                // is released the command is dropped without notice.
                val binder=target as SessionBinder
                val commandTarget= arg as CommandTarget
                val controller=callback as ControllerEntry
                val commandArgs=result as CommandArgs
                if(!binder.session.isReleased()){
                    binder.dispatcher.notifyCommand(commandTarget,controller, commandArgs.code, commandArgs.payload)
                }
            }
            10->{
                // Kind 10 makes sure the session is ready before handing its current player info,
                // the controller and the command list to the listener; a released session is
                // skipped.
                val session=target as SessionImpl
                val listener= arg as SessionListener
                val controller=callback as ControllerEntry
                val commands=result as List<*>
                if (!session.isReleased()) {
                    session.ensureReady()
                    listener.onEvent(session.playerInfo, controller, commands)
                }
            }
            11->{
                // Kind 11 handles a service-side connect. A released session drops the controller
                // from the service and releases the request; otherwise ConnectTask handles the
                // connect result on a ServiceExecutor.
                val service=target as SessionService
                val session= arg as SessionImpl
                val controller=callback as ControllerEntry
                val request=result as ConnectionRequest
                if(session.isReleased()){
                    service.controllers.remove(controller)
                    Closer.release(request)
                }else{
                    val future=session.connect(controller)
                    future.addListener(
                        FutureListener(
                            future,
                            ConnectTask(service, controller, session, request, false),
                            0
                        ),
                        ServiceExecutor(4, service)
                    )
                }
            }
            12->{
                // Kind 12 applies the consumer to the future and completes pending with null, and
                // any throwable from the consumer fails pending instead. When the session is
                // already released, the consumer is skipped but pending still completes.
                val session=target as SessionImpl
                val pending= arg as PendingResult
                val consumer=callback as FutureConsumer
                val future=result as ObservableFuture
                if(!session.isReleased()){
                    try{
                        consumer.accept(future)
                        pending.complete(null)
                    }catch (e:Throwable){
                        pending.setException(e)
                    }
                }
                else{
                    pending.complete(null)
                }
            }
            13->{
                // Kind 13 runs the block, then posts SUCCESS or a FailedStatus to the live status
                // and settles the completer the same way.
                val label=target as String
                val block=arg as Function0<*>
                val state=callback as StatusLiveData
                val completer=result as FutureCompleter
                // Tracing is checked once, so beginSection and endSection stay paired even if the
                // setting changes while the block runs.
                val tracing = TraceSupport.isTracingEnabled()
                try {
                    if (tracing) {
                        // Trace section names are capped at 127 characters; a 200-character label,
                        // for example, is cut to its first 127.
                        val min = java.lang.Math.min(127, label.length)
                        Trace.beginSection(label.substring(0, min))
                    }
                    try {
                        block.invoke()
                        val success = OperationStatuses.SUCCESS
                        state.postStatus(success)
                        completer.set(success)
                    } catch (e: Throwable) {
                        state.postStatus(FailedStatus(e))
                        completer.setException(e)
                    }
                } finally {
                    // The section is closed in finally, so it ends even when the status updates in
                    // the catch throw.
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }
            14->{
                // Kind 14 sets up a new video encoder session for the pending surface. It does
                // nothing if the surface future is already done, or if the current session already
                // serves this same request and the recording need not be retained; both cases fall
                // to the warning at the end.
                val task = target as RecorderTask
                val request = arg as PendingSurface
                val setup = callback as EncoderSetup
                val clock = result as ClockSource
                if (!request.deferredSurface.surfaceFuture.isDone) {
                    val current = task.recorder.encoderSession
                    var alreadyConfigured = false
                    // Ordinals 0, 2 and 4 always get a new session. Ordinals 1 and 3 keep the
                    // current one only for the identical request. Any other ordinal is reported
                    // through ErrorSupport.fail and nothing is configured.
                    when (EnumInts.ordinal(current.state)) {
                        0, 2, 4 -> {
                        }
                        1, 3 -> {
                            if (current.surfaceRequest === request && !task.recorder.shouldRetainRecording()) {
                                alreadyConfigured = true
                            }
                        }
                        else ->{
                            ErrorSupport.fail(StateNames.encoderState(current.state), " is not handled", "State ")
                            return
                        }
                    }
                    if (!alreadyConfigured) {
                        val recorder = task.recorder
                        val session = EncoderSession(recorder.encoderFactory, recorder.sequentialExecutor, recorder.executor)
                        // The current media settings come from the recorder's observed media spec
                        // source.
                        val mediaSettings = VideoRecorder.observedValue(task.recorder.mediaSpecSource) as MediaSettings
                        val dynamicRange = request.dynamicRange
                        val mimeInfo = setup.mimeInfo
                        val videoSpec = mediaSettings.videoSpec
                        val resolution = request.resolution
                        val frameRange = request.frameRange
                        val configTable = VideoConfigDefaults.configTable
                        val profile = mimeInfo.profile
                        // A mime profile selects the profile-based config supplier; without one,
                        // the default supplier gets the same inputs.
                        val supplier: ConfigSupplier = if (profile != null) {
                            val mimeType = mimeInfo.mimeType
                            val profileSupplier = ProfileConfigSupplier(0)
                            profileSupplier.mimeType = mimeType
                            profileSupplier.timebase = clock
                            profileSupplier.videoSpec = videoSpec
                            profileSupplier.resolution = resolution
                            profileSupplier.profile = profile
                            profileSupplier.dynamicRange = dynamicRange
                            profileSupplier.frameRate = frameRange
                            profileSupplier
                        } else {
                            DefaultConfigSupplier(mimeInfo.mimeType, clock, videoSpec, resolution, dynamicRange, frameRange)
                        }
                        var config = supplier.get() as EncoderConfig
                        val quirkEnabled = task.recorder.applyDataSpaceQuirk as Boolean
                        // The config is rebuilt with the fallback data space only when its data
                        // space is unspecified, the quirk flag is on and the device quirk is
                        // present. Every other field is copied over unchanged.
                        if (config.dataSpace == EncoderDataSpace.UNSPECIFIED) {
                            val quirk = QuirkLookup.videoQuirks.get(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                            if (quirkEnabled && quirk != null) {
                                val fallback = EncoderDataSpace.FALLBACK
                                val builder = EncoderConfigBuilder(1)
                                builder.mimeType = config.mimeType
                                builder.profile = config.profile
                                builder.inputTimebase = config.inputTimebase
                                builder.resolution = config.resolution
                                builder.colorFormat = config.colorFormat
                                builder.dataSpace = config.dataSpace
                                builder.frameRate = config.frameRate
                                builder.captureFrameRate = config.captureFrameRate
                                builder.iFrameInterval = config.iFrameInterval
                                builder.bitrate = config.bitrate
                                builder.dataSpace = fallback
                                config = builder.build()
                            }
                        }
                        // The chosen config is stored on the recorder before the session is
                        // configured.
                        task.recorder.videoEncoderConfig = config
                        val configured: ObservableFuture
                        // A fresh session is expected at ordinal 0; any other state yields an
                        // already-failed future holding an IllegalStateException instead of
                        // configuring.
                        if (EnumInts.ordinal(session.state) != 0) {
                            val message = "configure() shouldn't be called in ".plus(StateNames.encoderState(session.state))
                            configured = ImmediateFuture(1, IllegalStateException(message))
                        } else {
                            // Moves the session to state 2 and records the request before the
                            // futures are built.
                            session.state = 2
                            session.surfaceRequest = request
                            CameraLog.debug("VideoEncoderSession", "Create VideoEncoderSession: $session")
                            // The released and ready-to-release pairs are wired the same way: each
                            // completer points to its future, the session keeps the completer, and
                            // an exception while storing it fails that future.
                            val releasedCompleter = FutureCompleter().apply {
                                cancellationFuture = SettableResult()
                            }
                            val releasedFuture = CompleterFuture(releasedCompleter).also {
                                releasedCompleter.future = it
                            }
                            releasedCompleter.tag = EnumInts::class.java
                            try{
                                session.releasedCompleter = releasedCompleter
                                releasedCompleter.tag = "ReleasedFuture $session"
                            }
                            catch (e2: Exception){
                                releasedFuture.setException(e2)
                            }
                            session.releasedFuture = releasedFuture
                            val readyCompleter = FutureCompleter().apply {
                                cancellationFuture = SettableResult()
                            }
                            val readyFuture = CompleterFuture(readyCompleter).also {
                                readyCompleter.future = it
                            }
                            readyCompleter.tag = EnumInts::class.java
                            try{
                                session.readyToReleaseCompleter = readyCompleter
                                readyCompleter.tag = "ReadyToReleaseFuture $session"
                            }
                            catch (e2: Exception){
                                readyFuture.setException(e2)
                            }
                            session.readyToReleaseFuture = readyFuture
                            // SwitchTask kind 27 performs the configure with the request and
                            // config. SessionCallback kind 16 observes the result on the session's
                            // sequential executor, and configured is a wrapper through which
                            // cancellation does not pass back to resolved.
                            val resolved = FutureBridge.getFuture(SwitchTask(session, request, config, 27))
                            FutureCallbacks.addCallback(resolved, SessionCallback(16, session), session.sequentialExecutor as SequentialRunner)
                            configured = FutureCallbacks.nonCancellationPropagating(resolved)
                        }
                        val recorder1 = task.recorder
                        // The new session becomes the recorder's current one before configuration
                        // finishes. ConfigureCallback kind 11 handles the outcome on the
                        // recorder's sequential executor.
                        recorder1.encoderSession = session
                        FutureCallbacks.addCallback(configured, ConfigureCallback(task, session, false, setup, 11), recorder1.sequentialExecutor)
                        return
                    }
                }
                // Reached only when the surface request is already serviced, or the current
                // session already holds it; the request is then ignored.
                CameraLog.warn("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.deferredSurface.surfaceFuture.isDone + " VideoEncoderSession: " + task.recorder.encoderSession + " is already configured and the active recording does not need to be retained.")
            }
            15->{
                // Kind 15 runs a blocking SpecQuery kind 20 for the work id. When that returns
                // false, every scheduler cancels the work and scheduling is rerun over the
                // database with the configuration.
                val database=target as WorkDatabase
                val workId= arg as WorkId
                val schedulers=callback as List<WorkScheduler>
                val configuration=result as WorkConfiguration
                val dao=database.x()
                val specId=workId.workSpecId
                var ok=DbQueries.performBlocking(dao.database, true, false, SpecQuery(specId, 20)) as Boolean
                if(!ok){
                    for(scheduler in schedulers){
                        scheduler.cancel(workId.workSpecId)
                    }
                    WorkSchedulers.schedule(configuration, database, schedulers)
                }
            }
            16->{
                // Kind 16 runs once the surface can be released: a pending release task runs first
                // and is cleared, then the surface is released.
                val host=target as TextureViewHost
                val surface=arg as Surface
                val releaseFuture=callback as CompleterFuture
                val request=result as PendingSurface
                CameraLog.debug("TextureViewImpl", "Safe to release surface.")
                val releaseTask=host.releaseTask
                if(releaseTask!=null){
                    releaseTask.execute()
                    host.releaseTask=null
                }
                surface.release()
                // The host's fields are cleared only if they still point at this release's future
                // and request, so a newer surface set up in the meantime is left alone.
                if(host.surfaceReleaseFuture===releaseFuture){
                    host.surfaceReleaseFuture=null
                }
                if(host.surfaceRequest===request){
                    host.surfaceRequest=null
                }
            }
            else ->{
                // Any other kind writes the task's user id, keys and rollouts for the session;
                // each write is skipped when its value is null or empty.
                val task = this@DispatchRunnable.target as UserMetadataTask
                val sessionId = this@DispatchRunnable.arg as String
                val keys = this@DispatchRunnable.callback as Map<String, String>
                val rollouts = this@DispatchRunnable.result as List<String>
                val store = task.store as MetadataStore
                val userIdRef = task.userIdRef as AtomicMarkableReference<String>
                if (userIdRef.getReference() != null) {
                    store.writeUserId(sessionId, userIdRef.getReference())
                }
                if (keys.isNotEmpty()) {
                    store.writeKeys(sessionId, keys, false)
                }
                if (rollouts.isNotEmpty()) {
                    store.writeRollouts(sessionId, rollouts)
                }
            }
        }
    }
}
