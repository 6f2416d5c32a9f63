/*
 * A Runnable whose taskType, fixed at construction, picks one of five jobs over an untyped payload
 * and target. Type 0 sends the current screen to a remote screen service. Types 1 and 2 pass a
 * disconnect or a connection result to the owning ServiceHolder. Type 3 stores a flag snapshot and
 * may refresh it from the flag store. Any other value turns pending barcode-detection timings into
 * metric events. The constructor used decides which classes run() casts payload and target to.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    /**
     * Any value other than 0 to 3 reaches the barcode-metrics branch, which casts payload to
     * ModuleBarcodeLoader and target to DeferredCallback.
     */
    public final byte taskType;
    public final Object payload;
    public final Object target;


    /**
     * Used for types 1 and 2. run() casts the parcel to ComponentName for type 1 and to
     * ServiceResult for type 2.
     */
    public TaskRunnable(ServiceConnectionHolder connectionHolder, Parcelable parcel, byte taskType) {
        this.taskType = taskType;
        this.payload = parcel;
        this.target = connectionHolder;
    }


    public TaskRunnable(ServiceHolder screenTracker, ScreenInfo data) {
        this.taskType = 0;
        this.payload = data;
        // Fails fast on a null holder, which run() dereferences later.
        Objects.requireNonNull(screenTracker);
        this.target = screenTracker;
    }


    /**
     * Unlike the other constructors, this one stores the holder in payload and the operation in
     * target.
     */
    public TaskRunnable(FlagSnapshotHolder snapshotManager, ApplyOperation op) {
        this.taskType = 3;
        this.payload = snapshotManager;
        this.target = op;
    }


    public TaskRunnable(ModuleBarcodeLoader barcodeLoader, DeferredCallback callback) {
        this.taskType = 4;
        EventType2 unknownEvent = EventType2.UNKNOWN_EVENT;
        this.payload = barcodeLoader;
        this.target = callback;
    }


    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                ServiceHolder serviceManager = (ServiceHolder) this.target;
                ScreenService screenService = serviceManager.screenService;
                MeasurementRuntime appMeasurementInstance = (MeasurementRuntime) serviceManager.app;

                // With no connected service, the screen is dropped and only an error is logged.
                if (screenService == null) {
                    Logger5 errorLogger = appMeasurementInstance.logger;
                    MeasurementRuntime.ensureInitialized(errorLogger);
                    errorLogger.errorLogger.log("Failed to send current screen to service");
                } else {
                    try {
                        // Lets the RemoteException handler below compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ScreenInfo screenInfo = (ScreenInfo) this.payload;

                        // A null ScreenInfo still notifies the service, with null name and class
                        // and a timestamp of 0.
                        if (screenInfo == null) {
                            screenService.setCurrentScreen(null, null, appMeasurementInstance.context.getPackageName(), 0L);
                        } else {
                            long screenDisplayTimestamp = screenInfo.timestamp;
                            screenService.setCurrentScreen(screenInfo.screenName, screenInfo.screenClass, appMeasurementInstance.context.getPackageName(), screenDisplayTimestamp);
                        }
                        // Reached only after setCurrentScreen returns; a RemoteException skips
                        // this call and is logged instead.
                        serviceManager.markScreenSent();

                    } catch (RemoteException remoteException) {
                        Logger5 errorLogger = ((MeasurementRuntime) serviceManager.app).logger;
                        MeasurementRuntime.ensureInitialized(errorLogger);

                        errorLogger.errorLogger.logError(remoteException, "Failed to send current screen to the service");
                    }
                }

                return;
            }

            case 1: {
                ServiceHolder serviceManager = ((ServiceConnectionHolder) this.target).owner;
                ComponentName componentName = (ComponentName) this.payload;
                serviceManager.onDisconnected(componentName);


                return;
            }
            case 2: {
                ServiceHolder serviceManager = ((ServiceConnectionHolder) this.target).owner;

                // The service reference is cleared before the result code is checked, so both
                // outcomes leave the holder without a service.
                serviceManager.screenService = null;

                ServiceResult statusParcel = (ServiceResult) this.payload;

                // Code 7777 schedules a ScheduledTask (tag 7, holding this runnable) after the
                // TIMEOUT_MILLIS flag value. The single-thread scheduler is created lazily and
                // kept on the holder so later runs reuse it. Any other code calls clearScreen.
                if (statusParcel.code == 7777) {
                    ScheduledExecutorService executor = serviceManager.scheduler;
                    if (executor == null) {
                        executor = Executors.newScheduledThreadPool(1);
                        serviceManager.scheduler = executor;
                    }

                    Flag timeoutFlag = FlagDefaults.TIMEOUT_MILLIS;
                    Long timeoutValue = (Long) timeoutFlag.get(null);

                    executor.schedule(new ScheduledTask((byte) 7, this), timeoutValue.longValue(), TimeUnit.MILLISECONDS);
                } else serviceManager.clearScreen();
                return;
            }


            case 3: {
                FlagSnapshotHolder snapshotManager = (FlagSnapshotHolder) this.payload;
                ApplyOperation applyOp = (ApplyOperation) this.target;
                try {

                    // The catch below handles ExecutionException and CancellationException thrown
                    // from anywhere in this block.
                    ProtoSessionState proto = (ProtoSessionState) InteropUtils.unwrap(applyOp);


                    SnapshotResult defaultResult = new SnapshotResult(6, 2);
                    KeyboardActionCallback result = new KeyboardActionCallback(proto, defaultResult);

                    boolean useCache = snapshotManager.useCache;
                    // The labeled blocks encode three paths. With useCache, the new result always
                    // replaces the cache and bumps the counter, then goes on to the network fetch.
                    // Without useCache and with no cached value, the result is stored and counted
                    // once, checked again under the lock, and the run ends. Without useCache and
                    // with a cached value, nothing is stored, and a differing value notifies the
                    // listener.
                    stored:
                    {
                        KeyboardActionCallback existingResult;
                        compare:
                        {
                            if (useCache || (existingResult = snapshotManager.cached) == null) {
                                // Re-checking under the holder's monitor stops two runs without
                                // useCache from both storing a first value.
                                synchronized (snapshotManager) {
                                    if (!useCache) {
                                        existingResult = snapshotManager.cached;
                                        if (existingResult != null) {
                                            break compare;
                                        }
                                    }
                                    snapshotManager.cached = result;
                                    // The counter counts stores, not runs.
                                    snapshotManager.stats.counter.incrementAndGet();
                                    break stored;
                                }
                            }
                        }

                        FlagValue proto1 = (FlagValue) existingResult.value;


                        // Equal values leave the stored block and reach the useCache check, which
                        // returns because this path only occurs without useCache.
                        if (!FlagComparator.equal((FlagValue) result.value, proto1)) {

                            FlagListener listener = (FlagListener) snapshotManager.executors.listenerRef.get();
                            if (listener != null) {
                                listener.notifyChanged();
                            }


                            return;
                        }
                    }


                    // Only the useCache path goes on to the network refresh.
                    if (!snapshotManager.useCache) {

                        return;
                    }

                    FlagExecutors executors = snapshotManager.executors;
                    FlagStoreFactory networkFactory = (FlagStoreFactory) executors.storeProvider.get();


                    String snapshotName = proto.getName();


                    // getClass() makes a null snapshot name throw before the fetch starts.
                    snapshotName.getClass();


                    FlagStoreClient client = networkFactory.client;

                    FetchFuture networkSnapshotFuture = FlagStoreFactory.toFuture(client.fetch(snapshotName));


                    FlagCallbackHandler castHandler = new FlagCallbackHandler((byte) 1, snapshotManager);


                    CallbackExecutor callbackExecutor = executors.newExecutor();

                    // A Throwable of any type from the fetch future is passed to
                    // FlagCallbackHandler (tag 1). The catching wrapper is registered on that
                    // future with the newly created executor.
                    CatchFunction catchingFuture = new CatchFunction(networkSnapshotFuture, Throwable.class, castHandler);


                    networkSnapshotFuture.addListener(catchingFuture, ListenerWrapper.wrap(callbackExecutor, catchingFuture));


                } catch (ExecutionException | CancellationException e) {
                    Throwable cause = e.getCause();
                    // Failures caused by SecurityException are dropped silently. Others log a
                    // warning naming the snapshot, and String.valueOf prints a null name as "null"
                    // while sizing the buffer.
                    if (!(cause instanceof SecurityException)) {
                        String snapshotName = snapshotManager.name;
                        int nameLength = String.valueOf(snapshotName).length();
                        Log.w("FlagStore",
                                StringBuilderFactory.appendParts(new StringBuilder(nameLength + 64), "Unable to update local snapshot for ", snapshotName,
                                ", may result in stale flags."), e);
                    }

                }
                return;
            }

            default: {
                ModuleBarcodeLoader barcodeLoader = (ModuleBarcodeLoader) this.payload;
                EventType2 eventType = EventType2.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                DeferredCallback callback = (DeferredCallback) this.target;

                // For each detection key, the timings are copied, sorted, summarised into an
                // average and percentiles, and combined with the count and scanner type into one
                // scheduled metrics event.
                HashMap pending = barcodeLoader.pending;

                Bucket eventCache = (Bucket) pending.get(eventType);

                if (eventCache != null) {


                    for (Object key : (KeyIterable) eventCache.keySet()) {
                        Collection timings = (Collection) eventCache.map.get(key);
                        if (timings == null) {
                            timings = new ArrayList(3);
                        }
                        List timingList = (List) timings;

                        // The view wrapping the stored list is chosen by RandomAccess support and
                        // then copied into a new ArrayList, so sorting does not reorder the stored
                        // timings.
                        ArrayList sortedTimings = new ArrayList<>(timingList instanceof RandomAccess
                                ? new RandomAccessWrapper(eventCache, key, timingList, null)
                                : new SequentialWrapper(eventCache, key, timingList, null));

                        Collections.sort(sortedTimings);

                        PresenterTarget stats = new PresenterTarget((byte) 10);

                        // Example: sorted timings 10, 20 and 60 give a total of 90 and an average
                        // of 30. The & Long.MAX_VALUE mask clears the sign bit of each stored
                        // value.
                        long total = 0L;
                        for (Long currentDuration : (ArrayList<Long>) sortedTimings) {
                            total += currentDuration;
                        }

                        stats.average = total / sortedTimings.size() & Long.MAX_VALUE;
                        stats.p100 = ModuleBarcodeLoader.percentile(sortedTimings, 100.0D) & Long.MAX_VALUE;
                        stats.p75 = ModuleBarcodeLoader.percentile(sortedTimings, 75.0D) & Long.MAX_VALUE;
                        stats.p50 = ModuleBarcodeLoader.percentile(sortedTimings, 50.0D) & Long.MAX_VALUE;
                        stats.p25 = ModuleBarcodeLoader.percentile(sortedTimings, 25.0D) & Long.MAX_VALUE;
                        stats.p0 = ModuleBarcodeLoader.percentile(sortedTimings, 0.0D) & Long.MAX_VALUE;

                        StatsSummary detectionSummary = new StatsSummary(stats);
                        int count = sortedTimings.size();

                        MlKitBarcodeScanner scanner = (MlKitBarcodeScanner) callback.scanner;
                        DetectionRecord eventKey = (DetectionRecord) key;


                        ComponentContainer container = new ComponentContainer();
                        // The scanner type is taken from the scanner's isThick flag on the
                        // callback.
                        container.scannerType = scanner.isThick ? ScannerType.TYPE_THICK : ScannerType.TYPE_THIN;


                        MetricsBuilder builder = new MetricsBuilder((byte) 18, false);
                        builder.count = count & Integer.MAX_VALUE;


                        builder.detection = eventKey;
                        builder.summary = detectionSummary;
                        container.eventBody = new MetricsEvent(builder);


                        EventWrapper wrapper = new EventWrapper(container, 0);


                        // The event is queued with the loader's current token at the time of this
                        // call.
                        String token = barcodeLoader.currentToken();
                        FieldRegistry.schedule(1, new EventTask((byte) 17, barcodeLoader, wrapper, eventType, token, false));


                    }

                    // The entry is removed only after every key in the bucket has been scheduled;
                    // with no bucket, nothing is reported or removed.
                    pending.remove(eventType);

                }

                return;
            }
        }

    }

}
