/*
 * Packs many unrelated jobs into one Runnable: a byte code fixed at construction picks the branch
 * that run executes, and two untyped slots, transport and target, carry the objects that branch
 * casts back to the types it expects. The jobs include completing futures and task helpers,
 * styling system bars across SDK levels, sizing status-bar spacers, fading in list items,
 * dispatching network and billing callbacks, and measurement bookkeeping. Constructors differ in
 * which argument lands in which slot, so the code and the slot order must match the casts in run.
 * toString gives a custom form only for code 0.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Task
import one.mixin.android.ui.media.pager.MediaPagerActivity
import org.chromium.net.UrlResponseInfo
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class DispatchRunnable4 : Runnable {
    /**
     * Codes 0 to 28 have explicit branches in run; any other value falls through to the stored-id
     * update at the end.
     */
    val switching_field: Byte
    /**
     * Its real type depends on switching_field, for example the Window for code 3 or the
     * AtomicReference that code 27 fills.
     */
    val transport: Any?
    val target: Any?

    constructor(dialogController: DialogController, window: Window, appDialog: AppDialog) {
        // Only the window and the dialog are stored; code 3 later reads the dialog's context to
        // choose light or dark bars.
        switching_field = 3
        transport = window
        target = appDialog
    }

    constructor(appContext: AppContext, atomicReference: AtomicReference<*>) {
        // Code 27 pairs with fillReference: the reference to fill goes in transport and the
        // context in target.
        switching_field = 27
        transport = atomicReference
        Objects.requireNonNull(appContext)
        target = appContext
    }

    /**
     * Passes the finished task's exception, after Preconditions3.checkNotNull, to the holder's
     * result handler while holding the holder's lock, so delivery is serialized with other code
     * that locks on it.
     */
    private fun reportTaskException() {
        val holder = target as TaskCallbackHolder
        synchronized(holder.lock) {
            val asyncResult = holder.resultHandler as AsyncResult
            val exception = (transport as Task<*>).exception
            Preconditions3.checkNotNull(exception)
            asyncResult.onFailure(exception)
        }
    }

    /**
     * Looks up a config value for the app id with the default flag and stores it in the shared
     * reference. The store and the notify both happen while holding the reference's monitor, which
     * notify requires, and notify sits in finally so a waiter is woken even when the lookup
     * throws.
     */
    private fun fillReference() {
        @Suppress("UNCHECKED_CAST")
        val atomicReference = transport as AtomicReference<Any?>
        synchronized(atomicReference) {
            try {
                val runtime = (target as AppContext).runtime as MeasurementRuntime
                atomicReference.set(runtime.config.lookup(runtime.getIdentity().getAppId(), ConfigFlags.DEFAULT_FLAG))
            } finally {
                // Wakes the thread waiting on this reference.
                (transport as java.lang.Object).notify()
            }
        }
    }

    // Each switching_field value selects a separate task.
    override fun run() {
        when (switching_field.toInt()) {
            // Code 0 delivers a finished billing future's outcome to resultCallback; a cached
            // failure is reported before get is ever called.
            0 -> {
                val resultCallback = target as ResultCallback
                val future: Future<*> = transport as BillingFuture
                if (future is CachedException) {
                    val failure = future.tryGetFailure()
                    if (failure != null) {
                        resultCallback.onFailure(failure)
                        return
                    }
                }
                var result: Any? = null
                try {
                    // An unfinished future is not waited on: the IllegalStateException is caught
                    // by the Throwable handler below and reported as a failure.
                    if (!future.isDone) {
                        throw IllegalStateException(Formats.format("Future was expected to be done: %s", future))
                    }
                    // Waits for the value without giving up on interrupts, restoring the flag afterwards.
                    var interrupted = false
                    while (true) {
                        try {
                            result = future.get()
                        } catch (e: InterruptedException) {
                            interrupted = true
                            continue
                        } catch (e: Throwable) {
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            throw e
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        break
                    }
                } catch (e: ExecutionException) {
                    // Unwraps the ExecutionException so the callback sees the future's own failure
                    // cause.
                    resultCallback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    resultCallback.onFailure(e)
                    return
                }
                // A positive value, e.g. 3, builds a result from 3 and the tester message, logs it
                // and hands it to the listener; 0 or a negative value runs the fallback instead.
                val overrideValue = result as Int
                val flagStateAction = resultCallback.stateAction as FlagStateAction
                if (overrideValue > 0) {
                    val operationCode = resultCallback.operationCode
                    val billingOutcome = ResultFactory.create(overrideValue, "Billing override value was set by a license tester.")
                    flagStateAction.logResult(93, operationCode, billingOutcome)
                    (resultCallback.listener as Listener).accept(billingOutcome)
                } else {
                    (resultCallback.fallback as Runnable).run()
                }
            }
            // Code 1 stops an activity through a reflected method, preferring the variant that
            // takes a reason string when it was found and otherwise using the three-argument one.
            1 -> {
                val obj = target
                val obj2 = transport
                try {
                    val method: Method? = ActivityUtils.performStopWithReason
                    if (method != null) {
                        method.invoke(obj2, obj, false, "AppCompat recreation")
                    } else {
                        ActivityUtils.performStop.invoke(obj2, obj, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; RuntimeException subclasses and other messages are swallowed
                    // silently, and any other throwable is only logged.
                    if (e.javaClass == RuntimeException::class.java && e.message != null &&
                        e.message!!.startsWith("Unable to stop")
                    ) {
                        throw e
                    }
                } catch (th: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            // Code 2 gives an activity light bars in day mode and dark bars in night mode, using
            // the insets controller for SDK 35 and up, 30 to 34, or older.
            2 -> {
                val activity: Activity = target as BaseActivity
                val window = activity.window
                val lightBars = !UiUtils.isNightMode(activity)
                val decorView = window.decorView
                val keyboardController = KeyboardController(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                val controller: InsetsControllerImpl
                if (sdkInt >= 35) {
                    controller = InsetsControllerApi35(window, keyboardController)
                } else if (sdkInt >= 30) {
                    controller = InsetsControllerApi30(window, keyboardController)
                } else {
                    controller = InsetsControllerLegacy(window, keyboardController)
                }
                controller.setLightStatusBars(lightBars)
                controller.setLightNavigationBars(lightBars)
            }
            // Code 3 applies the same styling to a dialog window, reading night mode from the
            // dialog's context.
            3 -> {
                val window2 = transport as Window
                val context = (target as AppDialog).context
                val lightBars = !UiUtils.isNightMode(context)
                val decorView = window2.decorView
                val keyboardController = KeyboardController(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                val controller: InsetsControllerImpl
                if (sdkInt >= 35) {
                    controller = InsetsControllerApi35(window2, keyboardController)
                } else if (sdkInt >= 30) {
                    controller = InsetsControllerApi30(window2, keyboardController)
                } else {
                    controller = InsetsControllerLegacy(window2, keyboardController)
                }
                controller.setLightStatusBars(lightBars)
                controller.setLightNavigationBars(lightBars)
            }
            // Code 4 copies a pending future's outcome into the adapter: the value or the cause
            // goes to the completer, a cancelled source cancels the adapter, and the pending link
            // is cleared in finally whatever the outcome.
            4 -> {
                try {
                    val adapterFuture = target as AdapterFuture
                    val value = FutureCompleter.getUninterruptibly(transport as PendingFuture)
                    val scopedMutex = adapterFuture.completer
                    // With no completer the value is discarded.
                    if (scopedMutex != null) {
                        scopedMutex.set(value)
                    }
                } catch (unused: CancellationException) {
                    (target as AdapterFuture).cancel(false)
                } catch (e2: ExecutionException) {
                    val adapterFuture = target as AdapterFuture
                    val cause = e2.cause
                    val scopedMutex2 = adapterFuture.completer
                    if (scopedMutex2 != null) {
                        scopedMutex2.setException(cause)
                    }
                } finally {
                    (target as AdapterFuture).pending = null
                }
            }
            // Code 5 starts fade-in animations for a batch of added holders; each holder is
            // recorded in addAnimations before its alpha-to-1 animation starts, and the listener
            // receives the holder, the view and the animator.
            5 -> {
                val itemAnimator = target as ListItemAnimator
                val arrayList = transport as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                for (viewHolder in arrayList as ArrayList<RecyclerView.ViewHolder>) {
                    val view = viewHolder.itemView
                    val viewPropertyAnimator = view.animate()
                    itemAnimator.addAnimations.add(viewHolder)
                    viewPropertyAnimator.alpha(1.0f).setDuration(itemAnimator.addDuration)
                        .setListener(ViewAnimatorListener(itemAnimator, viewHolder, view, viewPropertyAnimator)).start()
                }
                // The batch is emptied and dropped from additionsList so the same holders are not
                // animated again.
                arrayList.clear()
                itemAnimator.additionsList.remove(arrayList)
            }
            // Code 6 waits for the key's start signal, then takes the key's lock followed by the
            // registry's monitor; code that takes these two in the opposite order could deadlock
            // with this one.
            6 -> {
                val executorKey = transport as ExecutorKey
                executorKey.startSignal.block()
                synchronized(executorKey.lock) {
                    synchronized(target as CallbackRegistry) {
                        val executorSelector = (target as CallbackRegistry).selector
                        val bindingTarget = transport as ExecutorKey
                        // Dispatch happens only while the selector still holds a binding for this
                        // key with ContentKey.ANY; finish runs whether or not that binding is
                        // present.
                        if ((executorSelector.keys as ArrayList<*>).contains(BindingKey(bindingTarget, ContentKey.ANY))) {
                            val registry = target as CallbackRegistry
                            val dispatchKey = transport as ExecutorKey
                            try {
                                dispatchKey.dispatch(registry.listener, 5)
                            } catch (th: Throwable) {
                                // A dispatch failure is rethrown wrapped in CallbackException, so
                                // finish is skipped on that path.
                                throw CallbackException(th)
                            }
                        }
                        (target as CallbackRegistry).finish()
                    }
                }
            }
            // Code 7 sends an internal error event through the configured delivery, with an
            // internal-error header added and the api-key header removed; nothing is sent when
            // delivery is null, and any Exception is only logged as a warning.
            7 -> {
                val internalEvent = transport as InternalEvent
                val reportDelegate = target as MorsHashAlgorithm
                val logger = reportDelegate.logger
                try {
                    logger.debug("InternalReportDelegate - sending internal event")
                    val config = reportDelegate.config
                    val delivery = config.delivery
                    val deliveryParams = config.getDeliveryParams(internalEvent)
                    if (delivery != null) {
                        @Suppress("UNCHECKED_CAST")
                        val headers = deliveryParams.headers as MutableMap<String, String>
                        headers.put("Bugsnag-Internal-Error", "bugsnag-android")
                        headers.remove("Bugsnag-Api-Key")
                        delivery.b(deliveryParams.endpoint as String, internalEvent.serialize(), MessageParser.parse(internalEvent), headers)
                    }
                } catch (e3: Exception) {
                    logger.warn("Failed to report internal event to Bugsnag", e3)
                }
            }
            // Code 8 resumes the continuation through its interceptor with target as the failure,
            // so the suspended caller sees that throwable thrown at its suspension point.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = (transport as Continuation<Any?>).intercepted()
                continuation.resumeWith(Result.failure(target as Throwable))
            }
            // Code 9 turns off light status and navigation bars for the media pager window
            // whatever the night mode.
            9 -> {
                val window3 = (target as MediaPagerActivity).window
                val decorView = window3.decorView
                val keyboardController = KeyboardController(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                val controller: InsetsControllerImpl
                if (sdkInt >= 35) {
                    controller = InsetsControllerApi35(window3, keyboardController)
                } else if (sdkInt >= 30) {
                    controller = InsetsControllerApi30(window3, keyboardController)
                } else {
                    controller = InsetsControllerLegacy(window3, keyboardController)
                }
                controller.setLightStatusBars(false)
                controller.setLightNavigationBars(false)
            }
            // Code 10 sets the status-bar spacer's height to the status bar height; the params are
            // assigned back so the view requests a new layout with that height.
            10 -> {
                val composeLambda7 = target as ComposeLambda7
                val view2 = composeLambda7.binding.statusBarSpace
                val layoutParams = view2.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = UiUtils.getStatusBarHeight(composeLambda7.binding.statusBarSpace)
                view2.layoutParams = layoutParams
            }
            // Code 11 runs the wrapped task and then, even if it throws, schedules the next one
            // under the executor's lock, so a failing task does not stall the queue.
            11 -> {
                try {
                    (target as Runnable).run()
                } finally {
                    synchronized((transport as SerialExecutor2).lock) {
                        (transport as SerialExecutor2).scheduleNext()
                    }
                }
            }
            // Code 12 waits on the source future and completes target with null on success or with
            // the caught Exception; the source's value itself is not passed on.
            12 -> {
                val futureSetter = target as ListenableFutureSetter
                try {
                    (transport as ListenableFutureSetter).get()
                    futureSetter.set(null)
                } catch (e4: Exception) {
                    futureSetter.setException(e4)
                }
            }
            // Code 13 does nothing when the future already holds a Cancellation; otherwise it runs
            // the task and completes the future with null or with the thrown Exception.
            13 -> {
                if ((transport as ListenableFutureSetter).value !is Cancellation) {
                    try {
                        (target as Runnable).run()
                        (transport as ListenableFutureSetter).set(null)
                    } catch (e5: Exception) {
                        (transport as ListenableFutureSetter).setException(e5)
                    }
                }
            }
            // Code 14 performs the same spacer sizing as code 10, for the fragment's binding.
            14 -> {
                val fragment = target as BackgroundCheckFragment
                val spaceView = fragment.binding.statusBarSpace
                val layoutParams2 = spaceView.layoutParams as ViewGroup.LayoutParams
                layoutParams2.height = UiUtils.getStatusBarHeight(fragment.binding.statusBarSpace)
                spaceView.layoutParams = layoutParams2
            }
            15 -> (transport as ResultBuilder).handle(target as ResultItem)
            // Code 16 completes the helper with null once the call on the provider context
            // returns, or with any Exception it throws.
            16 -> {
                val installer = com.google.android.gms.net.a.a
                val providerContext = transport as ProviderContext
                val completionHelper = target as TaskCompletionHelper
                try {
                    com.google.android.gms.net.a.c(providerContext)
                    completionHelper.setResult(null)
                } catch (e: Exception) {
                    completionHelper.setException(e)
                }
            }
            // Code 17 forwards the billing outcome to the receiver's listener with a null second
            // argument, or logs a warning when no listener is set.
            17 -> {
                val broadcastManager = transport as BillingBroadcastManager
                val billingOutcome = target as BillingOutcome
                val dateRangeDrawer = broadcastManager.receiver.listener as DateRangeDrawer?
                val receiver = broadcastManager.receiver
                if (dateRangeDrawer != null) {
                    (receiver.listener as DateRangeDrawer).onUpdated(billingOutcome, null)
                } else {
                    Logger5.warn("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            // Code 18 makes sure the scheduler is started; on the main thread it reposts this same
            // runnable to the worker, so the task body runs off the main thread.
            18 -> {
                val taskScheduler2 = transport as TaskScheduler2
                taskScheduler2.ensureStarted()
                if (ConfigHolder7.isMainThread()) {
                    taskScheduler2.getWorker().post(this)
                } else {
                    val baseTask = target as BaseTask
                    // A nonzero scheduledAt marks the task as pending and is reset before execute,
                    // so a second run for the same request does nothing.
                    val pending = baseTask.scheduledAt != 0L
                    baseTask.scheduledAt = 0L
                    if (pending) {
                        baseTask.execute()
                    }
                }
            }
            // Code 19 logs a failure and completes the product query with the error result and an
            // empty item list.
            19 -> {
                val broadcastManager = transport as BillingBroadcastManager
                val productQuery = target as ProductQuery
                val errorResult = ResultFactory.ERROR_RESULT
                broadcastManager.logFailure(24, 7, errorResult)
                val emptyList = EmptyLists.EMPTY
                val items = ItemList.EMPTY
                productQuery.result.complete(BillingResult4(Objects.requireNonNull(errorResult), items))
            }
            // Code 20 completes the helper with the supplier's value; any Throwable, including an
            // Error, is wrapped in a new Exception before being passed on.
            20 -> {
                val completionHelper = transport as TaskCompletionHelper
                val supplier: Future<*> = target as Supplier2
                try {
                    completionHelper.setResult(supplier.get())
                } catch (th3: Throwable) {
                    completionHelper.setException(Exception(th3))
                }
            }
            // Code 21 runs the acknowledge step; any throwable fails the request with a system
            // error result that carries it.
            21 -> {
                val urlRequest = transport as OnDeviceEmbeddingsManager
                val acknowledge = target as Acknowledge
                try {
                    acknowledge.execute()
                } catch (th4: Throwable) {
                    urlRequest.failWithException(BillingResult2("System error", th4))
                }
            }
            // Code 22 runs the callback inside a trace section named after transport and ends the
            // section on both paths; if ending it fails after the callback threw, that failure is
            // attached as suppressed so the callback's exception is the one thrown.
            22 -> {
                Logger2.beginTrace("Cronet JavaUrlRequest#executeOnExecutor " + (transport as String) + " running callback")
                val runnable = target as Runnable
                try {
                    runnable.run()
                } catch (th5: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (th6: Throwable) {
                        th5.addSuppressed(th6)
                    }
                    throw th5
                }
                Trace.endSection()
            }
            // Code 23 reports cancellation to the request callback, reporting rather than throwing
            // any exception from it, so the metrics task is still queued and the engine's
            // active-request count is still decremented.
            23 -> {
                val javaUrlRequestDispatcher = transport as JavaUrlRequestDispatcher
                val urlResponseInfo = target as UrlResponseInfo
                try {
                    javaUrlRequestDispatcher.callback.onCanceled(javaUrlRequestDispatcher.request, urlResponseInfo)
                } catch (e6: Exception) {
                    OnDeviceEmbeddingsManager.reportCallbackException(javaUrlRequestDispatcher.request, "onCanceled", e6)
                }
                javaUrlRequestDispatcher.request.runOnExecutor(MetricsRunnable(2.toByte(), javaUrlRequestDispatcher), "maybeReportMetrics")
                javaUrlRequestDispatcher.request.engine.activeRequestCount.decrementAndGet()
            }
            // Code 24 checks it is on the worker thread, then sends a bundle holding the package
            // name through the referrer binder and reads a Bundle back; a null reply or any
            // Exception is only logged as a warning.
            24 -> {
                val referrerTask = target as InstallReferrerTask
                val runtime = referrerTask.owner.runtime
                val scheduler = runtime.scheduler
                MeasurementRuntime.ensureInitialized(scheduler)
                scheduler.checkOnWorkerThread()
                val bundle = Bundle()
                bundle.putString("package_name", referrerTask.packageName)
                val binder = transport as InstallReferrerBinder
                try {
                    val proxy = binder as InstallReferrerProxy
                    val requestParcel = proxy.obtainRequestParcel()
                    StreamUtils.writeParcelable(requestParcel, bundle)
                    val replyParcel = proxy.transactCheckedAlt(requestParcel, 1)
                    val response = StreamUtils.readParcelable(replyParcel, Bundle.CREATOR) as Bundle?
                    replyParcel.recycle()
                    if (response == null) {
                        val logger = runtime.logger
                        MeasurementRuntime.ensureInitialized(logger)
                        logger.warning.log("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    val logger = runtime.logger
                    MeasurementRuntime.ensureInitialized(logger)
                    logger.warning.logWith(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                val scheduler2 = runtime.scheduler
                MeasurementRuntime.ensureInitialized(scheduler2)
                scheduler2.checkOnWorkerThread()
                throw IllegalStateException("Unexpected call on client side")
            }
            25 -> reportTaskException()
            // Code 26 clears a conditional user property described by the bundle; the name must be
            // non-empty, and when measurement is disabled only an info message is logged.
            26 -> {
                val appContext = target as AppContext
                appContext.checkOnWorkerThread()
                appContext.checkInitialized()
                val bundle3 = transport as Bundle
                val string = bundle3.getString("name")
                Preconditions3.checkNotEmpty(string)
                val runtime = appContext.runtime as MeasurementRuntime
                if (!runtime.isEnabled()) {
                    val logger = runtime.logger
                    MeasurementRuntime.ensureInitialized(logger)
                    logger.info.log("Conditional property not cleared since app measurement is disabled")
                } else {
                    // The attribute carries only the property name taken from the bundle.
                    val userAttribute = UserAttribute(0L, null, string, "")
                    // An IllegalArgumentException while building the expired event abandons the
                    // whole clear, so the service client is never called.
                    val expiredEvent = try {
                        val utils = runtime.utils
                        MeasurementRuntime.ensureUtilsInitialized(utils)
                        bundle3.getString("app_id")
                        utils.createEvent(
                            bundle3.getString("expired_event_name"), bundle3.getBundle("expired_event_params"), "",
                            bundle3.getLong("creation_timestamp"), 0L, true
                        )
                    } catch (unused3: IllegalArgumentException) {
                        return
                    }
                    // The property takes its app id, timestamps, active flag, trigger fields and
                    // expired event from the bundle before it is sent to the service client.
                    val conditionalProperty = ConditionalProperty(
                        bundle3.getString("app_id"), "", userAttribute, bundle3.getLong("creation_timestamp"),
                        bundle3.getBoolean("active"), bundle3.getString("trigger_event_name"), null,
                        bundle3.getLong("trigger_timeout"), null, bundle3.getLong("time_to_live"), expiredEvent
                    )
                    runtime.getServiceClient().clearConditionalProperty(conditionalProperty)
                }
            }
            27 -> fillReference()
            // Code 28 installs an event interceptor after the worker-thread and initialization
            // checks.
            28 -> {
                val appContext = (target as AppMeasurementDynamiteService).f.appContext
                MeasurementRuntime.ensureComponentInitialized(appContext)
                val eventInterceptor = transport as EventInterceptor
                appContext.checkOnWorkerThread()
                appContext.checkInitialized()
                val current = appContext.eventInterceptor
                // Setting the same interceptor again, or setting one when none is present, passes;
                // replacing a different existing interceptor fails the state check.
                if (eventInterceptor != current) {
                    Preconditions3.checkState("EventInterceptor already set.", current == null)
                }
                appContext.eventInterceptor = eventInterceptor
            }
            else -> {
                // Any other code stores a new id and resets the identity when a previous id
                // existed and differs. E.g. stored "a" and new "b" resets, stored null and new "b"
                // does not, stored "a" and new null resets.
                val runtime = (transport as AppContext).runtime as MeasurementRuntime
                val identity = runtime.getIdentity()
                val newId = target as String?
                val storedId = identity.storedId
                val changed = storedId != null && storedId != newId
                identity.storedId = newId
                if (changed) {
                    runtime.getIdentity().reset()
                }
            }
        }
    }

    /**
     * For code 0, appends a field node holding the result callback after the builder's tail and
     * moves the tail to that node; every other code uses the default Object form.
     */
    override fun toString(): String {
        when (switching_field.toInt()) {
            0 -> {
                val toStringBuilder = ToStringBuilder(DispatchRunnable4::class.java.simpleName, 11.toByte())
                val resultCallback = target as ResultCallback
                val toStringBuilderField6 = ToStringBuilderField6(7.toByte())
                (toStringBuilder.tail as ToStringBuilderField6).next = toStringBuilderField6
                toStringBuilder.tail = toStringBuilderField6
                toStringBuilderField6.value = resultCallback
                return toStringBuilder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The first argument goes to transport and the second to target.
     */
    constructor(obj: Any?, obj2: Any?, b: Byte) {
        switching_field = b
        transport = obj
        target = obj2
    }

    /**
     * Unlike the other two-object constructor, the first argument lands in target and the second
     * in transport; the Boolean is not stored.
     */
    constructor(obj: Any?, obj2: Any?, z: Boolean, b: Byte) {
        switching_field = b
        target = obj
        transport = obj2
    }

    /**
     * The binder goes to transport and the first referrer task to target, matching the casts in
     * code 24.
     */
    constructor(referrerTask: InstallReferrerTask, binder: InstallReferrerBinder, referrerTask2: InstallReferrerTask) {
        switching_field = 24
        transport = binder
        target = referrerTask
    }
}
