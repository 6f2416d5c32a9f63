/*
 * Runs one of many unrelated jobs picked by a one-byte task id, reading each job's inputs from
 * three untyped slots and casting them to the types that job expects. The constructors only copy
 * their parameters into the id and the slots: some fix the id (10, 12, 24) and the rest take it
 * from the caller, so callers must pair each id with arguments of the right types or the casts in
 * run throw. Several branches build further runnables and post them to a view, a handler or an
 * executor, so one piece of work hops threads through a chain of tasks. Only branch 24 writes back
 * into a slot, and toString reads a slot for id 16.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.Handler
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.ContinuationInterceptor

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import one.mixin.android.ui.common.AvatarActivity
import one.mixin.android.ui.common.ReceiveQrActivity
import one.mixin.android.ui.media.pager.overlay.MediaTransitionView
import one.mixin.android.vo.User

import org.chromium.net.CronetException
import org.chromium.net.InlineExecutionProhibitedException
import org.chromium.net.UrlResponseInfo

/**
 * The primary constructor is private, so every instance gets its id and slot contents through one
 * of the secondary constructors below; the slots stay mutable so a caller can fill or read them
 * around run.
 */
class SwitchRunnable private constructor(
    val taskId: Byte,
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?
) : Runnable {

    /**
     * Fixes the id at 10 and stores the activity, account and callback in the first, second and
     * third slots, which is the layout branch 10 casts.
     */
    constructor(view: ImageView, activity: ReceiveQrActivity, account: Account2, callback: ReceiveQrCallback) : this(10.toByte(), activity, account, callback)

    /**
     * Fixes the id at 12 with all slots empty; branch 12 casts the first three slots to a
     * callable, a callback and a Handler, so these must be assigned before run or the casts fail
     * on null.
     */
    constructor() : this(12.toByte(), null, null, null)

    /**
     * Keeps the slot order of its parameters and takes the id last.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Byte) : this(type, first, second, third)

    /**
     * Takes the third slot first and stores first and second in their own slots; the Boolean is
     * not stored anywhere.
     */
    constructor(third: Any?, first: Any?, flag: Boolean, second: Any?, type: Byte) : this(type, first, second, third)

    /**
     * Fixes the id at 24: the runnable goes in the first slot and the thread in the second; the
     * third slot is left null for branch 24 to fill.
     */
    constructor(runnable: Runnable, thread: Thread) : this(24.toByte(), runnable, thread, null)

    /**
     * Each call casts the slots again, so reassigning them between runs changes what the next run
     * does; any id not listed, including negative ones and those above 28, falls to the final else
     * branch.
     */
    override fun run() {
        when (taskId) {
            0.toByte() -> {
                val arg = secondArg as ContinuationArg
                val url = arg.source
                // Builds the bitmap from the argument's source on the calling thread before the
                // transition is created around it.
                val bitmap = ImageUtil.toBitmap(url)
                val thumb = AvatarTransition(bitmap)
                val view = thirdArg as AvatarActivity
                thumb.addTarget(view.binding.photo)
                // The shared element transition has to be set before the postponed enter
                // transition is released on the next line; otherwise the activity would enter
                // without it.
                view.window.setSharedElementEnterTransition(thumb)
                view.startPostponedEnterTransition()
            }
            1.toByte() -> {
                val view = firstArg as View
                val fromView = secondArg as AnimationRunnable
                // Removing the pending animation callback first keeps it from firing after the
                // state has been finished.
                view.removeCallbacks(fromView)
                val state = thirdArg as AnimationState
                state.finish()
            }
            2.toByte() -> {
                val state = secondArg as AnimationState
                val target = (state.binding.transitionView) as MediaTransitionView
                val location = thirdArg as MediaThumbLocation
                // Posting to the transition view defers the follow-up task to that view's message
                // queue instead of running it inline.
                target.post(TaskRunnable(state, location, 3.toByte()))
            }
            3.toByte() -> {
                val handler = thirdArg as ResultHandler
                val event = firstArg as EventPayload
                val payload = secondArg as ReportEvent
                val logger = handler.logger
                // The delivery result is matched by ordinal: 0 only logs success, 1 keeps the
                // event by saving the payload to disk for a later send, and 2 only warns, so that
                // event is not kept; any other ordinal does nothing.
                when (handler.delivery.deliver(event).ordinal) {
                    0 -> logger.info("Sent 1 new event to Bugsnag")
                    1 -> {
                        logger.warn("Could not send event(s) to Bugsnag, saving to disk to send later")
                        handler.saveEvent(payload, false)
                    }
                    2 -> logger.warn("Problem sending event to Bugsnag")
                }
            }
            4.toByte() -> {
                val view = firstArg as View
                val task = secondArg as ViewerRunnable
                // Same order as branch 1: cancel the queued viewer task on the view, then finish
                // the viewer, so the task cannot run against a finished viewer.
                view.removeCallbacks(task)
                val viewer = thirdArg as MediaViewer
                viewer.finish()
            }
            5.toByte() -> {
                val viewer = firstArg as MediaViewer
                // A released viewer is left untouched; binding, loading and the transition all
                // happen only while it is still live.
                if (!viewer.released) {
                    val url = secondArg as String
                    val thumb = thirdArg as MediaThumbLocation
                    viewer.bind(url, thumb)
                    if (viewer.autoLoad) {
                        // Loading starts in the viewer's own coroutine scope, so it does not block
                        // this thread and ends with that scope.
                        viewer.scope.launch(block = ViewerLoadBlock(viewer, null) as suspend CoroutineScope.() -> Unit)
                    }
                    val transitionView = viewer.binding.transitionView as MediaTransitionView
                    val onCancel = CallbackDispatcher2(11.toByte(), viewer)
                    // The transition gets one dispatcher for its main action and a second one
                    // handed in as the cancel path, both bound to the same viewer.
                    transitionView.runTransition(ActionDispatcher(19.toByte(), viewer), onCancel)
                }
            }
            6.toByte() -> {
                val fragment = thirdArg as BaseSheetFragment
                val view = secondArg as View
                val viewParent = view.parent
                // Each step of this chain yields null when the parent is not a View, its layout
                // params are not BehaviorLayoutParams or the attached behavior is not a
                // BottomSheetBehavior, so the fragment's behavior may end up null.
                val parent = if (viewParent is View) viewParent else null
                val layoutParams = parent?.layoutParams
                val coordinatorParams = if (layoutParams is BehaviorLayoutParams) layoutParams else null
                val attached = coordinatorParams?.behavior
                val sheetBehavior = if (attached is BottomSheetBehavior<*>) attached else null
                fragment.sheetBehavior = sheetBehavior
                // On tablets only, a resource dimension is written to the behavior's l field; a
                // null behavior skips this.
                if (TabletUtil.isTablet(fragment.requireContext())) {
                    val tabletSheet = fragment.sheetBehavior
                    if (tabletSheet != null) {
                        val dimension = fragment.getResources().getDimensionPixelSize(2131165267)
                        tabletSheet.l = dimension
                    }
                }
                val sheet = fragment.sheetBehavior
                if (sheet != null) {
                    val context = fragment.requireContext()
                    // The fragment's own peek height for the view is passed through SheetUtil with
                    // true as the last argument, and the result goes to O.
                    val height = fragment.peekHeight(view)
                    val peek = SheetUtil.peekHeight(context, view, height, true)
                    sheet.O(peek)
                }
                val sheet2 = fragment.sheetBehavior
                // Every later block re-reads the fragment's behavior and checks for null, so a
                // sheet without a bottom sheet behavior still reaches the dialog refresh below.
                if (sheet2 != null) {
                    val callback = fragment.sheetCallback
                    sheet2.o = true
                    sheet2.L = false
                    // Sets the o and L fields and then hands the fragment's sheet callback to w.
                    sheet2.w(callback)
                }
                val dialog = fragment.getDialog()
                val sheetDialog = if (dialog is SheetDialog) dialog else null
                // The refresh runs only when the fragment's dialog is a SheetDialog; any other
                // dialog, or none, is skipped.
                sheetDialog?.refresh()
            }
            7.toByte() -> {
                val sheet = thirdArg as BottomSheetBehavior<*>
                val fragment = secondArg as MeasuredSheetFragment
                // Skipped when the fragment is no longer added, since requireView and
                // requireContext would throw for a detached fragment.
                if (fragment.isAdded()) {
                    val root = fragment.requireView()
                    val stateCollapsed = fragment.peekHeight(root, sheet)
                    // A nonzero height from the fragment is used as is; zero makes the code
                    // measure the header and bottom bar itself and add their heights, for example
                    // 120 + 56 = 176.
                    val contentHeight = if (stateCollapsed != 0) stateCollapsed else {
                        val window = fragment.requireView()
                        val header = window.findViewById<View>(2131363630)
                        val bottomBar = window.findViewById<View>(2131363946)
                        val measuredWidth = window.measuredWidth
                        // The exact width comes from measuredWidth when it is positive, else from
                        // the view's current width, so both children are measured against the same
                        // width.
                        val width = if (measuredWidth > 0) measuredWidth else null
                        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width ?: window.width, 1073741824)
                        header.measure(makeMeasureSpec, 0)
                        bottomBar.measure(makeMeasureSpec, 0)
                        header.measuredHeight + bottomBar.measuredHeight
                    }
                    // A zero or negative content height leaves the sheet unchanged.
                    if (contentHeight > 0) {
                        val context = fragment.requireContext()
                        val contentView = fragment.requireView()
                        val peek = SheetUtil.peekHeight(context, contentView, contentHeight, fragment.fullHeight())
                        val rootView = fragment.requireView()
                        val insets = InsetsHelper.rootInsets(rootView)
                        // The bottom inset counts as zero when the root has no insets or the inset
                        // query returns null; only a positive inset adds the fragment's extra
                        // bottom height.
                        val bottomInset = if (insets != null) insets.impl.getInsets(2)?.bottom ?: 0 else 0
                        val extra = if (bottomInset > 0) fragment.extraBottomHeight() else 0
                        val stateCollapsed2 = peek + extra
                        val maxHeight = LandscapeUtil.maxHeight(fragment.requireContext())
                        // The peek plus extra is capped at the landscape maximum, for example 800
                        // + 48 = 848 with a maximum of 700 gives 700.
                        val capped = if (stateCollapsed2 <= maxHeight) stateCollapsed2 else maxHeight
                        val current = sheet.F()
                        // O is only called when the capped height differs from what F returns,
                        // which avoids resetting an unchanged peek; o is set either way.
                        val newPeek = if (current != capped) Integer.valueOf(capped) else null
                        if (newPeek != null) {
                            sheet.O(newPeek.toInt())
                        }
                        sheet.o = true
                    }
                }
            }
            8.toByte() -> {
                val dialog = secondArg as UserSheetFragment
                val user = thirdArg as User

                val callback = CallbackHolder(dialog, user, 1.toByte())

                val completable = ActionCompletable(1.toByte(), callback)

                // The action runs on the io scheduler and its result is observed on the main
                // thread.
                val scheduled = completable.subscribeOn(SchedulerHolder.io).observeOn(MainScheduler.get())
                // Scoping to the dialog's view ties the subscription to that view, so completion
                // is not delivered after the view goes away.
                val scopeHolder = ScopeProviders.fromView(dialog.requireView())
                val onComplete = CallbackDispatcher2(13.toByte(), dialog)
                val completeConsumer = ConsumerAdapter(onComplete)
                // Errors go to a fixed ignore consumer, so a failed action only skips the
                // completion callback.
                val errorConsumer = ConsumerAdapter(LocalFactoryB.IGNORE_ERROR_10)

                ScopedCompletable(scheduled, (scopeHolder.scope) as ScopeHandle, 0.toByte()).subscribe(CallbackObserver(completeConsumer, errorConsumer))
            }
            9.toByte() -> {

                val callback = secondArg as SqlCipherLoadCallback

                try {

                    (thirdArg as NativeLoader).load(firstArg as Context)

                    callback.success()

                } catch (e: UnsatisfiedLinkError) {
                    callback.failure(e)
                } catch (e: LibraryLoadException) {
                    callback.failure(e)
                }
            }
            10.toByte() -> {
                val account = secondArg as Account2
                val callback = thirdArg as ReceiveQrCallback
                val task = ActionTask(account, callback, 5.toByte())

                val completable = ActionCompletable(1.toByte(), task)

                // Same pipeline as branch 8, with the action built from the account and callback.
                val scheduled = completable.subscribeOn(SchedulerHolder.io).observeOn(MainScheduler.get())
                // The subscription is bound to the activity's lifecycle at the default event
                // instead of to a view.
                val scopeHolder = ScopeProviders.fromLifecycle(LifecycleScope((firstArg as ReceiveQrActivity).scopeLifecycle(), LifecycleScope.defaultEvent))
                val onComplete = CallbackDispatcher2(14.toByte(), callback)
                val completeConsumer = ConsumerDispatcher(28.toByte(), onComplete)
                val errorConsumer = ConsumerDispatcher(28.toByte(), LocalFactoryB.IGNORE_ERROR_QR)

                ScopedCompletable(scheduled, (scopeHolder.scope) as ScopeHandle, 0.toByte()).subscribe(CallbackObserver(completeConsumer, errorConsumer))
            }
            11.toByte() -> {
                val queue = thirdArg as ReportQueue
                val report = firstArg as CrashReport
                // The report is sent before the delay is computed, so the sleep below paces the
                // next send rather than this one.
                queue.send(report, secondArg as ReportTask)
                (queue.counters.dropped as AtomicInteger).set(0)
                val delayInMillis = 60000.0 / queue.ratePerMinute

                // The delay is 60000 divided by the per-minute rate, times base to the power of
                // the retry count; for a rate of 10, a base of 2 and 3 retries it is 6000 × 8 =
                // 48000 ms.
                val exponentialDelay = Math.pow(queue.base, queue.retryCount().toDouble()) * delayInMillis

                // Cap the delay at one hour
                val delay = Math.min(3.6E06, exponentialDelay)
                // Logged in seconds with two decimals, so 48000 ms prints as 48.00 s.
                val message = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) + " s for report: " + report.reportId
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }

                try {
                    // Sleeps on whatever thread runs this task, so that thread stays blocked for
                    // up to the capped delay.
                    Thread.sleep(delay.toLong())
                } catch (e: InterruptedException) {
                    // Catch interrupted exceptions when the thread is interrupted while sleeping
                }
            }
            12.toByte() -> {
                var result: Any?
                try {
                    val callable = firstArg as ResultCallable
                    // The callable runs on the current thread; any Exception is turned into a null
                    // result, while an Error propagates and nothing is posted.
                    result = callable.call()
                } catch (e: Exception) {
                    result = null
                }
                val callback = secondArg as ResultCallback
                val handler = thirdArg as Handler
                // Posting to the handler delivers the result on the handler's thread, wrapped in a
                // task with id 13.
                handler.post(TaskRunnable(callback, result, 13.toByte()))
            }
            13.toByte() -> {
                val scheduler = thirdArg as RequestScheduler
                val requestId = firstArg as String
                // The request id is removed from the pending registry before the future is
                // inspected, so it is gone even when get throws.
                scheduler.registry.pending.remove(requestId)
                val callback = secondArg as RequestFuture
                // A future still holding the marker value is not read; otherwise get is called
                // only to pass any failure to the error sink, and its value is dropped.
                if (callback.value !is FutureMarker) {
                    try {
                        callback.get()
                    } catch (e: Exception) {
                        scheduler.errorSink.onError(e)
                    }
                }
            }
            14.toByte() -> {
                val block = firstArg as CancellableContinuation<*>
                try {
                    // Dropping the interceptor key keeps the continuation's context elements but
                    // makes runBlocking run its block on an event loop on this thread instead of
                    // the continuation's dispatcher.
                    val coroutineContext = block.context.minusKey(ContinuationInterceptor.Key)
                    val coroutineScope = secondArg as ScopeTask
                    val fn = thirdArg as TaskCallback
                    runBlocking(coroutineContext, SuspendBlock(coroutineScope, block, fn, null, 10.toByte()) as suspend CoroutineScope.() -> Any?)
                } catch (e: Throwable) {
                    // Any throwable from the blocking run cancels the continuation with that
                    // cause, so the suspended caller sees the failure.
                    block.cancel(e)
                }
            }
            15.toByte() -> {
                val pool = firstArg as ContinuationTask
                val request = secondArg as ResultTask
                val type = thirdArg as TaskListener
                val result: Any?
                try {
                    // If reading the result throws, the listener is given the original request and
                    // returns early, so the pool's result task is left unset.
                    result = TaskUtil.resultOf(request)
                } catch (error: Throwable) {
                    type.onComplete(request)
                    return
                }
                val clientCall = pool.resultTask as ResultTask
                // On success the value is copied into the pool's result task, and the listener
                // gets that task rather than the request.
                clientCall.setResult(result)
                type.onComplete(clientCall)
            }
            16.toByte() -> {
                val state = firstArg as SuspendState
                // The block runs only while no other state is active; otherwise a conflict is
                // reported and the block is not run at all.
                if (state.active == null) {
                    val context = secondArg as ContextSnapshot
                    val block = thirdArg as Runnable
                    val continuation = ContextStore.current()
                    // Swapping in the snapshot returns the previous context, which the finally
                    // block puts back even when the block throws.
                    val oldState = ContextStore.swap(continuation, context)
                    try {
                        block.run()
                    } catch (e: Throwable) {
                        ErrorCapture.record(e)
                        // The error is recorded and then rethrown, so capturing it does not
                        // swallow it.
                        throw e
                    } finally {
                        ContextStore.swap(continuation, oldState)
                    }
                } else {
                    ErrorReporter.reportConflict()
                }
            }
            17.toByte() -> {
                val connections = firstArg as DownloadClient
                val reqFile = secondArg as File
                val uniqueId = thirdArg as String
                val candidate = connections.downloader
                // All cancellation work happens under the downloader's lock, so the lookup, cancel
                // and disconnect cannot interleave with other queue changes.
                synchronized(candidate) {
                    val connCandidate = candidate.requests
                    // The request key is derived from the file and the unique id, and it indexes
                    // both the request map and the connection map.
                    val connectReq = Downloader.requestKey(reqFile, uniqueId)
                    val unresp = connCandidate[connectReq] as DownloadRequest?
                    if (unresp != null) {
                        // The cancel flag is set under the request's own lock as well.
                        synchronized(unresp) { unresp.canceled = true }
                    } else {
                        Log.v("vsp", "Attempted to setCanceled unknown request: $connectReq")
                    }
                    // The connection stored under the key is disconnected whether or not a request
                    // was found.
                    Downloader.disconnect(candidate.connections[connectReq] as HttpURLConnection?)
                    if (unresp != null) {
                        // The queue is processed again only when a known request was canceled.
                        candidate.processQueue()
                    }
                }
            }
            18.toByte() -> {
                ClientDispatcher.dispatchCallback(firstArg as ClientDispatcher, secondArg as ConsumerDispatcher, thirdArg as CallbackArgs)
            }
            19.toByte() -> {
                // A trace section is opened first, so both exit paths below must end it.
                TraceUtil.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + (secondArg as String) + " running callback")
                val uploadController = firstArg as UploadSink
                val dataProvider = thirdArg as UploadCallback

                try {
                    val upload = uploadController as RequestUploadSink
                    val callDestination = upload.request
                    try {
                        // An exception from the data provider is wrapped and passed to the
                        // request's fail method instead of being thrown, so the normal path still
                        // ends the section.
                        dataProvider.execute()
                    } catch (error: Throwable) {
                        callDestination.fail(CallbackError("Exception received from UploadDataProvider", error))
                    }
                } catch (e: Throwable) {
                    // Keep the original failure if closing the trace section fails too
                    try {
                        Trace.endSection()
                    } catch (suppressed: Throwable) {
                        e.addSuppressed(suppressed)
                    }
                    // Reaching here means the cast or fail itself threw; the section is ended
                    // before the error is rethrown.
                    throw e
                }
                Trace.endSection()
            }
            20.toByte() -> {
                ClientDispatcher.dispatchResult(firstArg as ClientDispatcher, secondArg as ResultSource, thirdArg as ResultSink)
            }
            21.toByte() -> {
                val request = firstArg as HttpRequestTask
                val location = secondArg as String
                val callback = thirdArg as RedirectResponse
                val redirectUrl = URI.create(request.currentUrl).resolve(location).toString()
                request.redirectUrl = redirectUrl
                // The resolved URL is appended to the chain, so the chain lists every hop in
                // order.
                request.urlChain.add(redirectUrl)
                // The follow-up is handed to changeState as a task with id 24 that wraps the
                // request and the redirect callback.
                request.changeState(2, 3, TaskRunnable(request, callback, 24.toByte()))
            }
            22.toByte() -> {
                val listener = firstArg as RequestCallbackWrapper
                val info = secondArg as UrlResponseInfo
                val exception = thirdArg as CronetException
                try {
                    // An exception from the user's onFailed is routed to the request's exception
                    // handler, so the cleanup below still runs.
                    listener.callback.onFailed(listener.request, info, exception)
                } catch (e: Exception) {
                    HttpRequestTask.onCallbackException(listener.request, "onFailed", e)
                }
                // The metrics task and the decrement of the engine's active count run after the
                // callback whether it threw or not.
                listener.request.runTask(TaggedRunnable(6.toByte(), listener), "maybeReportMetrics")
                listener.request.engine.activeRequests.decrementAndGet()
            }
            23.toByte() -> {
                val envelope = secondArg as MessageEnvelope
                val intent = envelope.intent
                var messageId = intent.getStringExtra("google.message_id")
                val result: PendingTask
                // The id is read from google.message_id, falling back to message_id.
                if (messageId == null) {
                    messageId = intent.getStringExtra("message_id")
                }
                // A null or empty id skips the send and uses an already completed task with a null
                // bundle.
                if (TextUtils.isEmpty(messageId)) {
                    result = TaskFactory.completed(null as Bundle?)
                } else {
                    val bundle = Bundle()
                    val intent2 = envelope.intent
                    val queryOrDefault = intent2.getStringExtra("google.message_id")
                    // The same fallback is read again, and whichever value is found is stored
                    // under google.message_id.
                    if (queryOrDefault == null) {
                        val queryOrDefault2 = intent2.getStringExtra("message_id")
                        bundle.putString("google.message_id", queryOrDefault2)
                    } else {
                        bundle.putString("google.message_id", queryOrDefault)
                    }
                    val intent3 = envelope.intent
                    var iArg: Int? = null
                    // The product id is copied only when the extra exists, so the default of 0 is
                    // never written for a missing extra.
                    if (intent3.hasExtra("google.product_id")) {
                        iArg = intent3.getIntExtra("google.product_id", 0)
                    }
                    if (iArg != null) {
                        bundle.putInt("google.product_id", iArg)
                    }
                    val context = firstArg as Context
                    bundle.putBoolean("supports_message_handled", true)
                    val client = MessengerClient.getInstance(context)
                    val requestId: Int
                    // The request id is taken and incremented under the client's lock, so
                    // concurrent sends get distinct ids.
                    synchronized(client) {
                        requestId = client.nextRequestId++
                    }
                    result = client.send(MessageRequest(requestId, 2, bundle, 0.toByte()))
                }
                // Both paths attach the latch listener on the inline executor, so the latch is
                // released whether the message was sent or skipped.
                result.addOnCompleteListener(InlineExecutor.instance, ListenerDispatcher(27.toByte(), thirdArg as CountDownLatch))
            }
            24.toByte() -> {
                // The stored runnable runs only when the current thread is not the stored thread;
                // otherwise it is not run at all.
                if (Thread.currentThread() == secondArg as Thread) {
                    // Record the violation instead of running on the caller's thread
                    thirdArg = InlineExecutionProhibitedException()
                } else {
                    val runnable = firstArg as Runnable
                    runnable.run()
                }
            }
            25.toByte() -> {
                val service = (thirdArg as ServiceBinder).manager
                service.ensureReady()
                val job = firstArg as ConditionalProperty
                val value = job.property.currentValue()
                val appInfo = secondArg as AppInfo
                // A null current value clears the conditional property; any other value sets it.
                if (value == null) {
                    service.clearConditionalProperty(job, appInfo)
                } else {
                    service.setConditionalProperty(job, appInfo)
                }
            }
            26.toByte() -> {
                var event = firstArg as EventParcel
                val appInfo = secondArg as AppInfo
                val service = (thirdArg as ServiceBinder).manager
                // Only _cmp events with non-empty params whose _cis is one of the two referrer
                // values are rewritten as _cmpx, keeping the same params, origin and timestamps.
                if ("_cmp" == event.name) {
                    val params = event.params
                    if (params != null) {
                        val bundle = params.bundle
                        if (bundle.size() != 0) {
                            val referrer = bundle.getString("_cis")
                            if ("referrer broadcast" == referrer || "referrer API" == referrer) {
                                service.logger().debug.logOne(event.toString(), "Event has been filtered ")
                                val origin = event.origin
                                val timestamp = event.timestamp
                                val creationTimestamp = event.creationTimestamp
                                event = EventParcel("_cmpx", params, origin, timestamp, creationTimestamp)
                            }
                        }
                    }
                }
                // The name is read after any rewrite, so a filtered event goes on as _cmpx.
                val eventName = event.name
                val configStore = service.configStore
                val converter = service.converter
                MeasurementManager.ensureComponent(configStore)
                val appId = appInfo.appId
                // An empty app id skips the lookup, so the event goes straight to the not-loaded
                // path.
                val runtime = if (TextUtils.isEmpty(appId)) {
                    null
                } else {
                    configStore.eesRuntimes.lookup(appId) as EesRuntime?
                }

                if (runtime != null) {
                    val state = runtime.state
                    var applied = false
                    try {
                        MeasurementManager.ensureComponent(converter)
                        // The params are copied before conversion, so the runtime works on its own
                        // map, and the event name is replaced by its mapped name when the mapper
                        // returns one.
                        val params = EventConverter.toMap(event.params.copy(), true)
                        val mapped = NameMapper.map(eventName, EventNames.sourceNames, EventNames.targetNames)
                        val name = if (mapped == null) eventName else mapped
                        applied = runtime.process(EesEvent(name, event.timestamp, params))
                    } catch (e: EesException) {
                        // A runtime error leaves applied false, so the event falls through to the
                        // not-applied path and is still handled.
                        service.logger().error.logTwo(appInfo.googleAppId, eventName, "EES error. appId, eventName")
                    }
                    if (applied) {
                        // When the runtime changed the event, the edited version is handled in
                        // place of the original.
                        if (state.edited as EesEvent != state.original as EesEvent) {
                            service.logger().verbose.logOne(eventName, "EES edited event")
                            MeasurementManager.ensureComponent(converter)
                            val edited = EventConverter.toEventParcel(state.edited as EesEvent)
                            service.ensureReady()
                            service.handleEvent(edited, appInfo)
                        } else {
                            service.ensureReady()
                            service.handleEvent(event, appInfo)
                        }
                        // Any events the runtime created are handled after the main event, in list
                        // order.
                        if (!(state.created as ArrayList<*>).isEmpty()) {
                            for (item in state.created as ArrayList<*>) {
                                val created = item as EesEvent
                                service.logger().verbose.logOne(created.name, "EES logging created event")
                                MeasurementManager.ensureComponent(converter)
                                val createdEvent = EventConverter.toEventParcel(created)
                                service.ensureReady()
                                service.handleEvent(createdEvent, appInfo)
                            }
                        }
                        // Returning here keeps the applied path from handling the event a second
                        // time below.
                        return
                    }
                    service.logger().verbose.logOne(eventName, "EES was not applied to event")
                    service.ensureReady()
                    service.handleEvent(event, appInfo)
                } else {
                    service.logger().verbose.logOne(appInfo.appId, "EES not loaded for")
                    service.ensureReady()
                    service.handleEvent(event, appInfo)
                }
            }
            27.toByte() -> {
                val service = (thirdArg as ServiceBinder).manager
                service.ensureReady()
                val event = firstArg as EventParcel
                // Passes the event to the manager together with the string from the second slot.
                service.handleEventFor(secondArg as String, event)
            }
            28.toByte() -> {
                val service = (thirdArg as ServiceBinder).manager
                service.ensureReady()
                val userProperty = firstArg as UserPropertyParcel
                val value = userProperty.value()
                val appInfo = secondArg as AppInfo
                // A null value clears the user property by name; any other value sets the whole
                // parcel.
                if (value == null) {
                    service.clearUserProperty(userProperty.name, appInfo)
                } else {
                    service.setUserProperty(userProperty, appInfo)
                }
            }
            else -> {
                val binder = firstArg as ServiceBinder
                val appInfo = secondArg as AppInfo
                val result = thirdArg as UploadResult
                val service = binder.manager
                service.ensureReady()
                val appId = appInfo.appId
                // The app id must not be empty; the check comes before any database access.
                Checks.requireNotEmpty(appId)
                val gtmUploads = service.backoffs
                // The scheduler, initialization and database checks all run before the queue is
                // read.
                service.scheduler().checkOnWorkerThread()
                service.checkInitialized()
                val database = service.database
                MeasurementManager.ensureComponent(database)
                val batchRowId = result.rowId
                val signalBatchRowId = result.signalRowId
                database.checkOnWorkerThread()
                database.checkRegistered()

                var sgtmBatch: QueuedBatch? = null
                var cursor: Cursor? = null
                try {
                    // Reads at most one queue row by its row id, with the columns in the order
                    // that createQueuedBatch takes below.
                    cursor = database.writableDatabase().query(
                        "upload_queue",
                        arrayOf(
                            "rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type",
                            "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"
                        ),
                        "rowId=?",
                        arrayOf(batchRowId.toString()),
                        null,
                        null,
                        null,
                        "1"
                    )
                    if (cursor.moveToFirst()) {
                        val batchAppId = cursor.getString(1)
                        Checks.requireNotEmpty(batchAppId)
                        sgtmBatch = database.createQueuedBatch(
                            batchAppId, batchRowId, cursor.getBlob(2), cursor.getString(3),
                            cursor.getString(4), cursor.getInt(5), cursor.getInt(6),
                            cursor.getLong(7), cursor.getLong(8), cursor.getLong(9)
                        )
                    }
                } catch (e: SQLiteException) {
                    val hostLogger = (database.host as Source).logger
                    Source.ensureInitialized(hostLogger)
                    // A query error is only logged, which leaves the batch null and takes the
                    // missing-batch path.
                    hostLogger.error.logTwo(batchRowId, e, "Error to querying MeasurementBatch from upload_queue. rowId")
                } finally {
                    cursor?.close()
                }

                // When the batch is missing the method returns before the retry-count step, so
                // nothing is changed in the database.
                if (sgtmBatch == null) {
                    val warning = service.logger().warning
                    val l = batchRowId
                    warning.logTwo(appId, l, "[sgtm] Queued batch doesn't exist. appId, rowId")
                    return
                }
                val server = sgtmBatch.destination
                val responseCode = result.status
                // Status 1 clears any backoff for the destination and deletes the batch.
                if (responseCode == 1) {
                    if (gtmUploads.containsKey(server)) {
                        gtmUploads.remove(server)
                    }
                    val deleteDatabase = service.database
                    MeasurementManager.ensureComponent(deleteDatabase)
                    val l = batchRowId
                    deleteDatabase.deleteQueuedBatch(l)
                    service.logger().verbose.logTwo(appId, l, "[sgtm] queued batch deleted after successful client upload. appId, rowId")
                    // A positive signal row id also moves that row from upload type 4 to 1 with a
                    // fresh creation timestamp; zero or less skips it.
                    if (signalBatchRowId > 0) {
                        val signalDatabase = service.database
                        MeasurementManager.ensureComponent(signalDatabase)
                        val host = signalDatabase.host as Source
                        signalDatabase.checkOnWorkerThread()
                        signalDatabase.checkRegistered()
                        val l1 = signalBatchRowId
                        val contentValues = ContentValues()
                        contentValues.put("upload_type", 1)
                        val hostLogger = host.logger
                        contentValues.put("creation_timestamp", System.currentTimeMillis())
                        try {
                            val number = signalDatabase.writableDatabase().update(
                                "upload_queue",
                                contentValues,
                                "rowid=? AND app_id=? AND upload_type=?",
                                arrayOf(signalBatchRowId.toString(), appId, "4")
                            ).toLong()
                            // A row count other than one is only logged as a warning; an SQLite
                            // error is logged and rethrown, so the upload is not scheduled.
                            if (number != 1L) {
                                Source.ensureInitialized(hostLogger)
                                hostLogger.warning.logTwo(appId, l1, "Google Signal pending batch not updated. appId, rowId")
                            }
                        } catch (e: SQLiteException) {
                            Source.ensureInitialized(hostLogger)
                            hostLogger.error.logThree("Failed to update google Signal pending batch. appid, rowId", appId, signalBatchRowId, e)
                            throw e
                        }

                        val verbose = service.logger().verbose
                        val l2 = signalBatchRowId
                        verbose.logTwo(appId, l2, "[sgtm] queued Google Signal batch updated. appId, signalRowId")
                        service.scheduleUpload(appId)
                    }
                    // The success path returns here, so the retry count is never raised for a
                    // delivered batch.
                    return
                }
                if (responseCode == 3) {
                    // Status 3 puts the destination into backoff: the first failure creates a new
                    // entry, and later failures raise the attempt count and recompute the next
                    // retry time.
                    var backoff = gtmUploads[server] as Backoff?
                    if (backoff == null) {
                        backoff = Backoff(service)
                        gtmUploads[server] = backoff
                    } else {
                        backoff.attempts++
                        backoff.nextRetryTime = backoff.computeNextRetry()
                    }

                    service.clock()
                    val currentTimeMillis = System.currentTimeMillis()
                    val millis = backoff.nextRetryTime - currentTimeMillis
                    val verbose = service.logger().verbose
                    // The wait is logged in whole seconds by integer division, so 30500 ms until
                    // the next retry prints as 30.
                    verbose.logThree("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, server, millis / 1000L)
                }

                val retryDatabase = service.database
                MeasurementManager.ensureComponent(retryDatabase)
                val l2 = result.rowId
                // Every status other than 1 reaches this step, including 3 after its backoff, so
                // the batch's retry count goes up by one.
                retryDatabase.incrementRetryCount(l2)
                service.logger().verbose.logTwo(appId, l2, "[sgtm] increased batch retry count after failed client upload. appId, rowId")
            }
        }
    }
    /**
     * For id 16 the text shows the wrapped runnable from the third slot; every other id uses the
     * default text.
     */
    override fun toString(): String {
        return when (taskId) {
            16.toByte() -> {
                val block = thirdArg as Runnable
                "propagating=[" + (block) + "]"
            }
            else -> { super.toString()}
        }
    }
}
