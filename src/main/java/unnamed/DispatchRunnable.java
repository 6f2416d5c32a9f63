/*
 * Packs many unrelated small jobs into one Runnable. The type byte picks a branch in run, and arg1
 * and arg2 carry that branch's inputs, which are cast back to the expected types when run
 * executes. The constructors differ mainly in which slot each argument lands in, so a caller must
 * pair a tag with the argument order its branch reads. Branches deliver future and task results to
 * callbacks, show popups, set system bar appearance, schedule work, make session and measurement
 * calls, and drain a serial work queue. The queue-draining branch, tag 19, is the only one that
 * writes arg1 while running. It uses arg1 to record the task it is executing, which toString
 * reports.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;

// Runnable whose work is chosen by the type tag.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run and in toString. Any value without its own case, that is, outside
     * 0 to 28, falls to the default branch, which sends an app-backgrounded call.
     */
    public final byte type;
    /**
     * Not final because the serial-queue branch stores the task it is running here and clears it
     * afterwards; for every other tag it is a fixed input.
     */
    public Object arg1;
    /**
     * Second input, read by every branch of run.
     */
    public final Object arg2;

    /**
     * General constructor: obj goes to arg1 and obj2 to arg2, and the tag is used as given.
     */
    public DispatchRunnable(Object obj, Object obj2, byte b3) {
        this.type = b3;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * Builds a tag-27 session-id request; the context is null-checked before it is stored, so a
     * null fails here rather than later inside run.
     */
    public DispatchRunnable(AnalyticsContext analyticsContext, BundleReceiver receiver) {
        this.type = (byte) 27;
        this.arg1 = receiver;
        Objects.requireNonNull(analyticsContext);
        this.arg2 = analyticsContext;
    }

    /**
     * Builds a tag-8 media job; only the fragment and the item are kept, in arg1 and arg2.
     */
    public DispatchRunnable(ImageView imageView, BaseBottomSheetDialogFragment fragment, MediaItem item) {
        this.type = (byte) 8;
        this.arg1 = fragment;
        this.arg2 = item;
    }

    /**
     * Same as the general constructor but with the slots swapped: obj goes to arg2 and obj2 to
     * arg1. The boolean only selects this overload.
     */
    public DispatchRunnable(Object obj, Object obj2, boolean z, byte b3) {
        this.type = b3;
        this.arg2 = obj;
        this.arg1 = obj2;
    }

    /**
     * Builds the tag-19 queue drainer; arg1 starts null and holds a task only while that task
     * runs.
     */
    public DispatchRunnable(SerialWorker serialWorker) {
        this.type = (byte) 19;
        this.arg2 = serialWorker;
    }

    /**
     * Drains the worker's queue on the current thread. The first pass claims the worker by moving
     * it to state 4 and increasing its run count. Each pass polls one task under the queue lock
     * and runs it outside the lock, and an empty poll sets state 1 and returns. If the worker is
     * already in state 4 at the first pass, this call returns without running anything.
     */
    private final void workOnQueue() {
        try {
            boolean started = false;
            boolean interrupted = false;
            try {
                while (true) {
                    SerialWorker worker = (SerialWorker) this.arg2;
                    ArrayDeque queue = worker.queue;
                    // The state check, the claim and the poll happen under one lock, so any code
                    // that enqueues under this lock sees the state and the queue change together.
                    synchronized (queue) {
                        if (!started) {
                            if (worker.state == 4) {
                                return;
                            }
                            worker.workerRunCount += 1L;
                            worker.state = 4;
                        }
                        // The polled task is kept in arg1 while it runs so toString can report it;
                        // a null poll means the queue is empty.
                        if ((this.arg1 = (Runnable) worker.queue.poll()) == null) {
                            ((SerialWorker) this.arg2).state = 1;
                            return;
                        }
                    }
                    // Thread.interrupted clears the flag before each task, so an interrupt raised
                    // during one task does not reach the next. The flags are OR-ed together and
                    // restored once at the end.
                    interrupted |= Thread.interrupted();
                    try {
                        ((Runnable) this.arg1).run();
                    } catch (Exception e) {
                        // An Exception from a task is logged at SEVERE and the loop goes on to the
                        // next task; an Error escapes to the outer handler.
                        SerialWorker.logger.getLogger()
                                .logp(Level.SEVERE,
                                "com.google.common.util.concurrent.SequentialExecutor$QueueWorker",
                                "workOnQueue", "Exception while executing runnable " + (Runnable) this.arg1, e);
                    } finally {
                        // Cleared whether the task returned or threw, so toString never shows a
                        // finished task.
                        this.arg1 = null;
                    }
                    // After the first task, later passes skip the claim step and only poll.
                    started = true;
                }
            } finally {
                // Restore the interrupt flag cleared while running tasks.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Error error) {
            // On an Error the worker is reset to state 1 under the queue lock before the Error is
            // rethrown, so it is not left in the running state.
            SerialWorker worker = (SerialWorker) this.arg2;
            synchronized (worker.queue) {
                worker.state = 1;
            }
            throw error;
        }
    }

    /**
     * Handles a binding result under the helper's lock. A non-null binder is wrapped in a
     * ServiceProxy, the helper moves to state 2, and a ConnectTask built with byte 1 goes to the
     * owner's executor. A null binder, or a RemoteException while wrapping, fails the helper with
     * a message instead.
     */
    private final void connectService() {
        IBinder binder = (IBinder) this.arg2;
        ConnectionHelper helper = (ConnectionHelper) this.arg1;
        synchronized (helper) {
            if (binder != null) {
                try {
                    helper.service = new ServiceProxy(binder);
                } catch (RemoteException e) {
                    helper.fail(e.getMessage());
                    return;
                }
                helper.state = 2;
                ConnectTask connectTask = new ConnectTask(helper, (byte) 1);
                ((ScheduledExecutorService) helper.owner.executor).execute(connectTask);
                return;
            }
            helper.fail("Null service connection");
        }
    }

    /**
     * Runs the branch chosen by type. Each branch casts arg1 and arg2 to the types it expects, so
     * a tag paired with the wrong arguments fails with ClassCastException.
     */
    @Override
    public final void run() {
        byte type = this.type;
        // Set only by tag 14, and only when the work id has a running wrapper.
        SourceElement runningSpec = null;
        // Read only by tag 28, as the value passed to checkState when the count is not negative.
        boolean valid = true;
        switch (type) {
            // Reports a finished future to the callback. A failure the future can expose directly
            // goes straight to onFailure. Otherwise the value is read: an ExecutionException is
            // unwrapped to its cause, any other Throwable is passed as is, and a value reaches
            // onSuccess.
            case 0:
                {
                    xg7 callback = (xg7) this.arg2;
                    PendingFuture future = (PendingFuture) this.arg1;
                    if (future instanceof FailureAccessFuture) {
                        Throwable failure = ((FailureAccessFuture) future).tryGetFailure();
                        if (failure != null) {
                            callback.onFailure(failure);
                            return;
                        }
                    }
                    Object value;
                    try {
                        value = FutureResults.getDone(future);
                    } catch (ExecutionException e) {
                        // The callback receives the underlying cause, not the ExecutionException
                        // wrapper.
                        callback.onFailure(e.getCause());
                        return;
                    } catch (Throwable e) {
                        callback.onFailure(e);
                        return;
                    }
                    callback.onSuccess(value);
                    return;
                }
            // Shows a pending popup once its anchor view is attached. The list controller's
            // listener is notified first. A popup that is not yet showing is shown only if it has
            // an anchor, while one already showing just becomes the active popup. The pending slot
            // is cleared in every outcome.
            case 1:
                {
                    Popup popup = (Popup) this.arg1;
                    PopupHost popupHost = (PopupHost) this.arg2;
                    Locator locator = popupHost.mListController;
                    if (locator != null) {
                        ModeListener listener = locator.callback;
                        if (listener != null) {
                            listener.onModeChange(locator);
                        }
                    }
                    View view = (View) popupHost.mAnchorView;
                    // A null window token means the anchor is not attached, so nothing is shown
                    // and the popup is only dropped from the pending slot.
                    if (view != null && view.getWindowToken() != null) {
                        if (!popup.isShowing()) {
                            if (popup.anchor != null) {
                                popup.show(0, 0, false, false);
                                popupHost.mActivePopup = popup;
                            }
                        } else {
                            popupHost.mActivePopup = popup;
                        }
                    }
                    popupHost.mPendingPopup = null;
                    return;
                }
            case 2:
                ((DrawableHost) this.arg2).invalidateDrawable((Drawable) this.arg1);
                return;
            // Gives the status and navigation bars the light appearance unless the activity is in
            // night mode. The insets controller depends on the API level: 35 and up, 30 to 34, or
            // older. For example, API 33 uses the API 30 controller.
            case 3:
                {
                    Activity baseActivity = (BaseActivity) this.arg2;
                    Window window = baseActivity.getWindow();
                    boolean light = !ActivityUtils.isNightMode(baseActivity);
                    View decorView = window.getDecorView();
                    KeyboardController keyboardController = new KeyboardController(decorView);
                    int sdk = Build.VERSION.SDK_INT;
                    BaseInsetsController insetsControllerCompat;
                    if (sdk >= 35) {
                        insetsControllerCompat = new InsetsControllerApi35(window, keyboardController);
                    } else if (sdk >= 30) {
                        insetsControllerCompat = new InsetsControllerApi30(window, keyboardController);
                    } else {
                        insetsControllerCompat = new InsetsControllerLegacy(window, keyboardController);
                    }
                    insetsControllerCompat.setLightStatusBars(light);
                    insetsControllerCompat.setLightNavigationBars(light);
                    return;
                }
            // Loads data from the context's assets and completes the callback with it. Any
            // Throwable, Errors included, fails the callback instead of escaping the runnable.
            case 4:
                {
                    CompletableCallback completableCallback = (CompletableCallback) this.arg1;
                    try {
                        completableCallback.complete(AssetLoader.load(((Context) this.arg2).getAssets()));
                    } catch (Throwable th) {
                        completableCallback.fail(th);
                    }
                    return;
                }
            case 5:
                ((AppManager) this.arg2).bridgeStore.dispatch((AppStub) this.arg1);
                return;
            // Logs the work id at debug level, then passes the spec to the tracker's scheduler.
            case 6:
                {
                    LogFactory logFactory = LogFactory.get();
                    String tag = DelayedWorkTracker.TAG;
                    SourceElement workSpec = (SourceElement) this.arg1;
                    logFactory.debug(tag, "Scheduling work " + workSpec.id);
                    ((DelayedWorkTracker) this.arg2).workScheduler.schedule(workSpec);
                    return;
                }
            // Delivers a loaded resource to one request, locking the request lock and then the
            // job, in that order. The resource is acquired and handed over only while the callback
            // list holds an entry for this request with the direct executor. The pending count is
            // decremented in both cases. A Throwable from onResourceReady is rethrown as
            // CallbackFailure, which leaves this branch before the decrement.
            case 7:
                {
                    ResourceRequest request = (ResourceRequest) this.arg1;
                    request.stateVerifier.verify();
                    synchronized (request.lock) {
                        synchronized ((LoadJob) this.arg2) {
                            CallbackList callbacks = ((LoadJob) this.arg2).callbacks;
                            ResourceRequest current = (ResourceRequest) this.arg1;
                            if (((ArrayList) callbacks.entries).contains(new CallbackEntry(current, ExecutorPair.direct))) {
                                ((LoadJob) this.arg2).resource.acquire();
                                LoadJob loadJob = (LoadJob) this.arg2;
                                ResourceRequest target = (ResourceRequest) this.arg1;
                                try {
                                    target.onResourceReady(loadJob.resource, loadJob.dataSource);
                                } catch (Throwable th) {
                                    throw new CallbackFailure(th);
                                }
                                ((LoadJob) this.arg2).notifyReady((ResourceRequest) this.arg1);
                            }
                            ((LoadJob) this.arg2).decrementPending();
                        }
                    }
                    return;
                }
            // Runs a MediaBinder for the item on the io scheduler, observes on the main scheduler,
            // and ties the subscription to the fragment's lifecycle scope. Success goes to a
            // TaggedFunction built with byte 6 and the item, and errors are ignored.
            case 8:
                {
                    BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = (BaseBottomSheetDialogFragment) this.arg1;
                    MediaItem mediaItem = (MediaItem) this.arg2;
                    MediaBinder mediaBinder = new MediaBinder(baseBottomSheetDialogFragment, mediaItem);
                    AsyncSource subscribeOn = new CallableSource((byte) 1, mediaBinder)
                            .subscribeOn(SchedulerProvider.io)
                            .observeOn(MainScheduler.get());
                    ScopeHolder scopeHolder = ScopeProviders.from(baseBottomSheetDialogFragment.lifecycleOwner());
                    TaggedFunction onSuccess = new TaggedFunction((byte) 6, mediaItem);
                    ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess);
                    NoOpFunctions onError = NoOpFunctions.IGNORE;
                    ConsumerAdapter errorConsumer = new ConsumerAdapter(onError);
                    new ScopedSource(subscribeOn, (LifecycleScope) scopeHolder.scope, (byte) 0)
                            .subscribe(new CallbackObserver(successConsumer, errorConsumer));
                    return;
                }
            case 9:
                ((TaskListener) this.arg2).onEvent((TaskEvent) this.arg1);
                return;
            case 10:
                ((MediaPagerActivity) this.arg2).startPostponedEnterTransition();
                return;
            case 11:
                ((PerpsPositionShareBottomFragment) this.arg2).startShare();
                return;
            // Tries one delivery of the session payload and branches on the ordinal of the result.
            // 0 is logged as sent, 1 writes the payload to the session store for later, 2 drops it
            // with a warning, and any other value does nothing. An Exception from delivering or
            // storing is logged, not thrown.
            case 12:
                {
                    v9h sessionTracker = (v9h) this.arg2;
                    y5h sessionPayload = (y5h) this.arg1;
                    ona logger = sessionTracker.logger;
                    try {
                        logger.debug("SessionTracker#trackSessionIfNeeded() - attempting initial delivery");
                        int ordinal = sessionTracker.deliver(sessionPayload).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    logger.warn("Dropping invalid session tracking payload");
                                }
                            } else {
                                logger.warn("Storing session payload for future delivery");
                                ((q9h) sessionTracker.sessionStore.get()).write(sessionPayload);
                            }
                        } else {
                            logger.debug("Sent 1 new session to Bugsnag");
                        }
                    } catch (Exception e) {
                        logger.error("Session tracking payload failed", e);
                    }
                    return;
                }
            // Initializes the shortcut saver. It makes sure the given directory and the bitmaps
            // directory exist, then merges the shortcuts parsed from the targets XML into the
            // in-memory map. Last, it passes the map's values to deleteDanglingBitmaps. An
            // Exception at any step is only logged as a warning, and map entries already merged
            // stay.
            case 13:
                {
                    ShortcutInfoCompatSaverImpl shortcutInfoCompatSaverImpl = (ShortcutInfoCompatSaverImpl) this.arg2;
                    Map map = shortcutInfoCompatSaverImpl.mShortcutsMap;
                    try {
                        ShortcutInfoCompatSaverImpl.ensureDir((File) this.arg1);
                        ShortcutInfoCompatSaverImpl.ensureDir(shortcutInfoCompatSaverImpl.mBitmapsDir);
                        File targetsFile = shortcutInfoCompatSaverImpl.mTargetsXmlFile;
                        map.putAll(ShortcutXmlParser.loadFromXml(shortcutInfoCompatSaverImpl.mContext, targetsFile));
                        // The values are copied into a new list, so the call gets a snapshot
                        // rather than the live view of the map.
                        shortcutInfoCompatSaverImpl.deleteDanglingBitmaps(new ArrayList(map.values()));
                    } catch (Exception e) {
                        Log.w("ShortcutInfoCompatSaver", "ShortcutInfoCompatSaver started with an exceptions ", e);
                    }
                    return;
                }
            // Starts constraint tracking for a running work item. The spec is looked up under the
            // processor lock. Only a spec whose constraints differ from NONE is stored in specs,
            // and its listener job in jobs, both keyed by its id under the host lock. An id with
            // no running wrapper, or a spec with NONE constraints, is ignored.
            case 14:
                {
                    WorkProcessor processor = ((SyncHost) this.arg2).runtime.processor;
                    String workId = (String) this.arg1;
                    Object processorLock = processor.lock;
                    synchronized (processorLock) {
                        WorkWrapper wrapper = processor.getRunningWork(workId);
                        if (wrapper != null) {
                            runningSpec = wrapper.spec;
                        }
                    }
                    // The processor lock is released before the host lock is taken, so this branch
                    // never holds both at once.
                    if (runningSpec != null && !Intrinsics.areEqual(ConstraintSet.NONE, runningSpec.constraints)) {
                        Object hostLock = ((SyncHost) this.arg2).lock;
                        synchronized (hostLock) {
                            ((SyncHost) this.arg2).specs.put(WorkIds.idOf(runningSpec), runningSpec);
                            SyncHost syncHost = (SyncHost) this.arg2;
                            Job job = ConstraintListeners.listen(syncHost.tracker, runningSpec, syncHost.executors.dispatcher, syncHost);
                            ((SyncHost) this.arg2).jobs.put(WorkIds.idOf(runningSpec), job);
                        }
                    }
                    return;
                }
            // Picks the controller the same way as tag 3, but always sets both bars to the
            // non-light appearance, whatever the night mode.
            case 15:
                {
                    Window window2 = ((TranscriptMediaPagerActivity) this.arg2).getWindow();
                    View decorView = window2.getDecorView();
                    KeyboardController keyboardController = new KeyboardController(decorView);
                    int sdk = Build.VERSION.SDK_INT;
                    BaseInsetsController insetsControllerCompat2;
                    if (sdk >= 35) {
                        insetsControllerCompat2 = new InsetsControllerApi35(window2, keyboardController);
                    } else if (sdk >= 30) {
                        insetsControllerCompat2 = new InsetsControllerApi30(window2, keyboardController);
                    } else {
                        insetsControllerCompat2 = new InsetsControllerLegacy(window2, keyboardController);
                    }
                    insetsControllerCompat2.setLightStatusBars(false);
                    insetsControllerCompat2.setLightNavigationBars(false);
                    return;
                }
            // Handles a connection result for a client. Nothing happens if the manager has no
            // connection for the key, and a nonzero error code goes to onFailed. Code 0 marks the
            // host resolved. A client that does not require sign-in then gets the remote service
            // with the scopes chosen below, and a SecurityException disconnects it and reports a
            // new result with code 10. A client that requires sign-in gets the service with the
            // host's accessor and scopes, provided an accessor is set.
            case 16:
                {
                    ws3 connectionResult = (ws3) this.arg1;
                    GoogleApiHost googleApiHost = (GoogleApiHost) this.arg2;
                    ApiManager apiManager = (ApiManager) googleApiHost.manager;
                    ClientImpl clientImpl = (ClientImpl) googleApiHost.client;
                    iim connection = (iim) apiManager.clients.get((ClientKey) googleApiHost.apiKey);
                    if (connection != null) {
                        if (connectionResult.errorCode == 0) {
                            googleApiHost.resolved = true;
                            if (!clientImpl.requiresSignIn()) {
                                try {
                                    Set scopes = clientImpl.requiresSignIn() ? clientImpl.scopes : Collections.EMPTY_SET;
                                    ((BaseClient) clientImpl).getRemoteService(null, scopes);
                                } catch (SecurityException e3) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e3);
                                    ((BaseClient) clientImpl).disconnect("Failed to get service from broker.");
                                    connection.onFailed(new ws3(10, null, null), null);
                                }
                            } else if (googleApiHost.resolved) {
                                AccountAccessor accountAccessor = (AccountAccessor) googleApiHost.accountAccessor;
                                if (accountAccessor != null) {
                                    Set hostScopes = (Set) googleApiHost.scopes;
                                    ((BaseClient) clientImpl).getRemoteService(accountAccessor, hostScopes);
                                }
                            }
                        } else {
                            connection.onFailed(connectionResult, null);
                        }
                    }
                    return;
                }
            // Shows the string as a long toast, since duration 1 is Toast.LENGTH_LONG, using the
            // host's context; Toast needs a thread with a Looper.
            case 17:
                Toast.makeText(((ToastHost) this.arg1).context, (String) this.arg2, 1).show();
                return;
            case 18:
                ((UploadHost) this.arg1).process((UploadData) this.arg2);
                return;
            // Drains the serial worker's queue; the run, state and interrupt rules are on
            // workOnQueue.
            case 19:
                workOnQueue();
                return;
            // Pairs the begin call with Trace.endSection on both the normal and the throwing path.
            // If ending the section fails after the callback threw, that failure is attached as
            // suppressed, so the callback's Throwable is the one rethrown.
            case 20:
                {
                    CronetLogger.begin("CronetUploadDataStream#postTaskToExecutor " + (String) this.arg1 + " running callback");
                    Runnable callback = (Runnable) this.arg2;
                    try {
                        callback.run();
                    } catch (Throwable th) {
                        try {
                            Trace.endSection();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    Trace.endSection();
                    return;
                }
            // Applies a continuation to a finished task and settles the result. A canceled task
            // cancels the result. A TaskExecutionException fails it with its cause when that cause
            // is an Exception, and with the wrapper otherwise. Any other Exception fails it
            // directly, and a returned value succeeds it.
            case 21:
                {
                    TaskHost taskHost = (TaskHost) this.arg2;
                    TaskResult taskResult = taskHost.result;
                    Task task = (Task) this.arg1;
                    if (task.isCanceled()) {
                        taskResult.cancel();
                    } else {
                        Object value;
                        try {
                            value = taskHost.continuation.then(task);
                        } catch (TaskExecutionException e4) {
                            if (e4.getCause() instanceof Exception) {
                                taskResult.fail((Exception) e4.getCause());
                                return;
                            }
                            taskResult.fail(e4);
                            return;
                        } catch (Exception e5) {
                            taskResult.fail(e5);
                            return;
                        }
                        taskResult.succeed(value);
                    }
                    return;
                }
            // Closes the readable resource; any Throwable is wrapped with a message and passed to
            // the callback host's onError instead of being thrown.
            case 22:
                {
                    CallbackHost callbackHost = (CallbackHost) this.arg1;
                    ReadableHost readableHost = (ReadableHost) this.arg2;
                    try {
                        readableHost.closeResource();
                    } catch (Throwable th4) {
                        callbackHost.onError(new CalledByNativeException("Exception received from UploadDataProvider", th4));
                    }
                    return;
                }
            // Posts an UploadTask, built with byte 21 and the proxy, to the callback host under
            // the label read.
            case 23:
                {
                    CallbackHost callbackHost2 = (CallbackHost) this.arg1;
                    ServiceProxy serviceProxy = (ServiceProxy) this.arg2;
                    callbackHost2.post(new UploadTask(callbackHost2, serviceProxy, (byte) 21), "read");
                    return;
                }
            // Works like tag 21, but the continuation returns another task and the source task's
            // cancellation is not checked first. Failures settle the result the same way. A null
            // task fails the host through setFailure with a NullPointerException. Otherwise the
            // host listens for that task's success, failure and cancellation on the immediate
            // executor.
            case 24:
                {
                    TaskHost taskHost2 = (TaskHost) this.arg2;
                    TaskResult taskResult2 = taskHost2.result;
                    Task task3;
                    try {
                        task3 = (Task) taskHost2.continuation.then((Task) this.arg1);
                    } catch (TaskExecutionException e6) {
                        if (e6.getCause() instanceof Exception) {
                            taskResult2.fail((Exception) e6.getCause());
                            return;
                        }
                        taskResult2.fail(e6);
                        return;
                    } catch (Exception e7) {
                        taskResult2.fail(e7);
                        return;
                    }
                    if (task3 == null) {
                        taskHost2.setFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        ImmediateExecutor executor = TaskExecutorRefs.immediate;
                        task3.addOnSuccessListener(executor, taskHost2);
                        task3.addOnFailureListener(executor, taskHost2);
                        task3.addOnCanceledListener(executor, taskHost2);
                    }
                    return;
                }
            // After the worker-thread and initialization checks, builds the app info and runs a
            // ServiceCallTask built with byte 28 on the service, carrying the receiver.
            case 25:
                {
                    MeasurementClient measurementClient = ((AppMeasurementDynamiteService) this.arg2).zza.getMeasurementClient();
                    BundleReceiver receiver = (BundleReceiver) this.arg1;
                    measurementClient.checkOnWorkerThread();
                    measurementClient.checkInitialized();
                    AppInfo appInfo = measurementClient.getAppInfo(false);
                    measurementClient.runOnService(new ServiceCallTask(measurementClient, appInfo, receiver, false, (byte) 28));
                    return;
                }
            case 26:
                connectService();
                return;
            // Answers a session-id request. The receiver gets null when analytics-storage consent
            // is denied, the session has expired, or the stored id is 0; otherwise the stored id
            // is sent as a long. For example, with consent, an unexpired session and stored id 42,
            // it sends 42. A RemoteException while delivering null is logged.
            case 27:
                {
                    BundleReceiver receiver = (BundleReceiver) this.arg1;
                    ContextHolder analyticsContext = (AnalyticsContext) this.arg2;
                    SessionComponent sessionComponent = ((MeasurementHost) analyticsContext.host).sessionComponent;
                    MeasurementHost.ensureComponent(sessionComponent);
                    MeasurementHost measurementHost = (MeasurementHost) sessionComponent.host;
                    MeasurementStore store = measurementHost.store;
                    MeasurementStore storeRef = measurementHost.store;
                    MeasurementHost.ensureInitialized(store);
                    Long l;
                    if (!store.getConsent().allows(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementLogger logger = measurementHost.logger;
                        MeasurementHost.ensureLogger(logger);
                        logger.info.log("Analytics storage consent denied; will not get session id");
                        l = null;
                    } else {
                        MeasurementHost.ensureInitialized(storeRef);
                        if (!storeRef.isSessionExpired(System.currentTimeMillis())) {
                            MeasurementHost.ensureInitialized(storeRef);
                            // A stored id of 0 counts as no session.
                            if (storeRef.sessionId.get() != 0L) {
                                MeasurementHost.ensureInitialized(storeRef);
                                l = storeRef.sessionId.get();
                            } else {
                                l = null;
                            }
                        } else {
                            l = null;
                        }
                    }
                    if (l != null) {
                        MeasurementUtils utils = ((MeasurementHost) analyticsContext.host).utils;
                        MeasurementHost.ensureInitialized(utils);
                        utils.sendLong(receiver, l);
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            receiver.deliver(null);
                        } catch (RemoteException e8) {
                            MeasurementLogger logger = ((MeasurementHost) analyticsContext.host).logger;
                            MeasurementHost.ensureLogger(logger);
                            logger.error.logError(e8, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            // Releases one user of the detector. The pending count is decremented and checked to
            // be non-negative. At exactly 0 the detector is released and its closed flag set to
            // false.
            case 28:
                {
                    AbstractDetector abstractDetector = (AbstractDetector) this.arg1;
                    ResultSink resultSink = (ResultSink) this.arg2;
                    // With a count of 2, the first call leaves 1 and does no release; the second
                    // reaches 0 and releases. A count already at 0 drops to -1 and fails the
                    // check.
                    int decrementAndGet = ((AtomicInteger) abstractDetector.pendingCount).decrementAndGet();
                    Checks.checkState(decrementAndGet < 0 ? false : valid);
                    if (decrementAndGet == 0) {
                        abstractDetector.release();
                        ((AtomicBoolean) abstractDetector.closed).set(false);
                    }
                    // Both static caches are cleared and the sink completed with null on every
                    // call, not only when the count reaches 0.
                    CacheRegistry.entries.clear();
                    TaskCache.entries.clear();
                    resultSink.complete(null);
                    return;
                }
            // Every other tag sends an app-backgrounded notice with the app info to the
            // measurement service. A missing service is logged as a warning and a RemoteException
            // as an error. onServiceCallDone runs only after a successful send.
            default:
                {
                    MeasurementClient measurementClient = (MeasurementClient) this.arg2;
                    MeasurementHost measurementHost2 = (MeasurementHost) measurementClient.host;
                    MeasurementService service = measurementClient.service;
                    if (service == null) {
                        MeasurementLogger logger = measurementHost2.logger;
                        MeasurementHost.ensureLogger(logger);
                        logger.warn.log("Failed to send app backgrounded");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            service.onAppBackgrounded((AppInfo) this.arg1);
                            measurementClient.onServiceCallDone();
                        } catch (RemoteException e9) {
                            MeasurementLogger logger = measurementHost2.logger;
                            MeasurementHost.ensureLogger(logger);
                            logger.error.logError(e9, "Failed to send app backgrounded to the service");
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Only tags 0 and 19 get custom text; every other tag uses the default Object string.
     */
    @Override
    public final String toString() {
        byte type = this.type;
        Object target = this.arg2;
        switch (type) {
            // Appends one node holding the callback to the builder's chain and renders it under
            // this class's simple name.
            case 0:
                {
                    ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName());
                    xg7 callback = (xg7) target;
                    ChainNode node = new ChainNode((byte) 23, false);
                    ((ChainNode) builder.tail).next = node;
                    builder.tail = node;
                    node.value = callback;
                    return builder.toString();
                }
            // A running task is described by its own string. Otherwise the worker's state byte is
            // mapped as 1 IDLE, 2 QUEUING, 3 QUEUED and 4 RUNNING, and any other value prints
            // null. For example, state 4 with no task in arg1 gives
            // SequentialExecutorWorker{state=RUNNING}.
            case 19:
                {
                    Runnable running = (Runnable) this.arg1;
                    String description;
                    if (running != null) {
                        description = TextUtil.concat("SequentialExecutorWorker{running=", running.toString(), "}");
                    } else {
                        byte state = ((SerialWorker) target).state;
                        description = TextUtil.concat("SequentialExecutorWorker{state=",
                                state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE",
                                "}");
                    }
                    return description;
                }
            default:
                return super.toString();
        }
    }
}
