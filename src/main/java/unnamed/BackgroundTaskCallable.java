/*
 * Packs many unrelated background jobs into one Callable. The kind byte chosen at construction
 * picks a branch in call(), and that branch casts target to the class it expects. The branches
 * create a native report directory, trim a disk cache and run a background task with cancellation
 * handling. Others copy saved shortcuts, close text-classifier resources, load a model, probe a
 * billing service for its supported API versions, and look up cached module values. If kind and
 * target don't match, the cast fails with ClassCastException when call() runs, not at
 * construction.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import com.bugsnag.android.NativeInterface;
import com.google.knowledge.cerebra.sense.textclassifier.tclib.TextClassifierLibImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTaskCallable implements Callable {
    /**
     * Selects the branch call() runs; it is set once in a constructor and never changed.
     */
    public final /* synthetic */ byte kind;
    /**
     * Object the chosen branch casts to its own type; each kind expects a different class.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ BackgroundTaskCallable(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Fixes kind 14 and keeps only the stub; the request and string arguments are not stored.
     */
    public BackgroundTaskCallable(ClientServiceStub clientServiceStub, ServiceRequest serviceRequest, String str) {
        this.kind = 14;
        this.target = clientServiceStub;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, ModelLoadException {
        byte b = this.kind;
        // Case 4 posts this value; it stays null when a cancelled run swallows its exception.
        Object result = null;
        boolean created = true;
        switch (b) {
            case 0: {
                File nativeReportPath = NativeInterface.getNativeReportPath();
                // The result is true when the directory already exists or mkdirs creates it, and
                // false only when it is missing and creation fails.
                if (!nativeReportPath.exists() && !nativeReportPath.mkdirs()) {
                    created = false;
                }
                return created;
            }
            case 1: {
                DiskCache diskCache = (DiskCache) this.target;
                // Runs under the cache's monitor; when journalWriter is null the cache is left
                // untouched.
                synchronized (diskCache) {
                    if (diskCache.journalWriter != null) {
                        diskCache.trimToSize();
                        if (diskCache.journalRebuildRequired()) {
                            diskCache.rebuildJournal();
                            // The redundant-operation counter is reset only after a rebuild
                            // actually ran.
                            diskCache.redundantOpCount = 0;
                        }
                    }
                }
                return null;
            }
            case 2:
                ((DispatchRunnable6) this.target).run();
                return null;
            case 3:
                ((Runnable) this.target).run();
                return null;
            case 4: {
                BackgroundTask task = (BackgroundTask) this.target;
                AtomicBoolean cancelled = task.cancelled;
                // Marks the task as invoked before any work, so the flag is set even when the job
                // throws.
                task.taskInvoked.set(true);
                try {
                    // Lowers this thread to Android's background priority level, 10, for the job.
                    android.os.Process.setThreadPriority(10);
                    try {
                        result = task.job.runInBackground();
                    } catch (CanceledOperationException e) {
                        // A cancellation exception is swallowed only if the task was already
                        // cancelled, and result then stays null; otherwise it propagates to the
                        // outer catch.
                        if (!cancelled.get()) {
                            throw e;
                        }
                    }
                    // Pushes any binder commands still pending on this thread to the driver before
                    // the result is posted.
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        // Any failure marks the task cancelled and is rethrown, but the finally
                        // block still posts the result first. Listeners therefore get one post on
                        // either path.
                        cancelled.set(true);
                        throw th;
                    } finally {
                        task.postResult(result);
                    }
                }
                task.postResult(result);
                return result;
            }
            case 5: {
                WriteTask writeTask = (WriteTask) this.target;
                TypedValue2 typedValue2 = writeTask.writer;
                // The output is closed only after write returns.
                BufferedOutput output = SpUnits.open(writeTask.target);
                typedValue2.write(output);
                output.close();
                return null;
            }
            case 6: {
                // Builds a copy of each saved shortcut, with new intent and person arrays and a
                // new category set, so callers don't share those containers with the map's
                // records.
                ArrayList arrayList = new ArrayList();
                Iterator iterator = ((MapValuesView) ((ShortcutInfoCompatSaverImpl) this.target).mShortcutsMap.values()).iterator();
                MapValuesIterator valuesIterator = (MapValuesIterator) iterator;
                while (valuesIterator.hasNext()) {
                    ShortcutDetails source = ((ShortcutRecord) valuesIterator.next()).details;
                    ShortcutDetails copy = new ShortcutDetails();
                    copy.context = source.context;
                    copy.id = source.id;
                    Intent[] intentArr = source.intents;
                    copy.intents = Arrays.copyOf(intentArr, intentArr.length);
                    copy.activity = source.activity;
                    copy.label = source.label;
                    copy.longLabel = source.longLabel;
                    copy.disabledMessage = source.disabledMessage;
                    copy.icon = source.icon;
                    copy.locusId = source.locusId;
                    copy.longLived = source.longLived;
                    copy.rank = source.rank;
                    ShortcutPerson[] persons = source.persons;
                    if (persons != null) {
                        copy.persons = Arrays.copyOf(persons, persons.length);
                    }
                    if (source.categories != null) {
                        copy.categories = new HashSet<>(source.categories);
                    }
                    // The extras bundle is shared by reference, not duplicated.
                    PersistableBundle persistableBundle = source.extras;
                    if (persistableBundle != null) {
                        copy.extras = persistableBundle;
                    }
                    // One invalid shortcut aborts the whole listing: if Logger3.fail returns, the
                    // branch yields null instead of a partial list.
                    if (TextUtils.isEmpty(copy.label)) {
                        Logger3.fail("Shortcut must have a non-empty label");
                        return null;
                    }
                    Intent[] intentArr2 = copy.intents;
                    if (intentArr2 == null || intentArr2.length == 0) {
                        Logger3.fail("Shortcut must have an intent");
                        return null;
                    }
                    arrayList.add(copy);
                }
                return arrayList;
            }
            case 7:
                // Yields null when BitmapFactory can't decode the file at bitmapPath.
                return BitmapFactory.decodeFile(((ShortcutRecord) this.target).bitmapPath);
            case 8: {
                Counter counter = (Counter) this.target;
                // Clears pending while holding the owner's lock object, so the write is ordered
                // with other code that synchronizes on that object.
                synchronized (((LockOwner) counter.owner).lock) {
                    counter.pending = null;
                }
                return null;
            }
            case 9: {
                TextClassifierLibImpl textClassifierLibImpl = (TextClassifierLibImpl) this.target;
                boolean staticFlag = TextClassifierLibImpl.w;
                // Every model part and resource is registered with one closer, so a single close()
                // releases them all. SUCCESS is returned once close() returns without throwing.
                ResourceCloser resourceCloser = new ResourceCloser((byte) 0);
                resourceCloser.register(new ModelCloser(textClassifierLibImpl, (byte) 0));
                resourceCloser.register(new ModelCloser(textClassifierLibImpl, (byte) 1));
                resourceCloser.register(new ModelCloser(textClassifierLibImpl, (byte) 2));
                resourceCloser.register(textClassifierLibImpl.m);
                ClassifierResources resources = textClassifierLibImpl.c;
                resourceCloser.register(resources.first);
                resourceCloser.register(resources.second);
                resourceCloser.register(resources.third);
                resourceCloser.register(resources.fourth);
                resourceCloser.register(resources.fifth);
                resourceCloser.register(resources.sixth);
                resourceCloser.register(resources.seventh);
                resourceCloser.register(textClassifierLibImpl.e);
                resourceCloser.register(textClassifierLibImpl.n);
                resourceCloser.register(resources.eighth);
                resourceCloser.close();
                return ResultStatus.SUCCESS;
            }
            case 10: {
                ModelLoaderTask loaderTask = (ModelLoaderTask) this.target;
                FetchOptions options = new FetchOptions();
                LoadedModel model;
                try {
                    // The calls below throw these checked exceptions without declaring them.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Blocks this thread until the model file fetch completes, then opens the file
                    // with the loader's spec.
                    ModelFile modelFile = (ModelFile) ComposeUtils2.await(loaderTask.modelSource.fetch(options));
                    model = TaggedWrapper.defaultHolder.openModelFile(modelFile, loaderTask.modelSpec);
                } catch (IOException | ExecutionException | InterruptedException e2) {
                    // Read, fetch and interruption failures all become one ModelLoadException.
                    throw new ModelLoadException("Failed to read MDD models, file group: english", e2);
                }
                // Reached only when loading succeeded; after any wrapped failure onModelLoaded is
                // not called.
                loaderTask.onModelLoaded(model);
                return null;
            }
            case 11:
                // Kinds 11, 16 and 17 and every unlisted kind read the shared ValueCache with the
                // target's moduleKey; they differ only in the target's class.
                return ValueCache.instance.get(((ModuleKeyHolder) this.target).moduleKey);
            case 12: {
                BillingSetupTask setupTask = (BillingSetupTask) this.target;
                BillingClientCore client = setupTask.client;
                Object lock = client.lock;
                boolean connecting;
                synchronized (lock) {
                    // Connection state 3 ends the setup without delivering any outcome.
                    if (client.connectionState == 3) {
                        return null;
                    }
                    // Records whether the state was 1 at entry; this picks the failure report and
                    // the success log used below.
                    connecting = client.connectionState == 1;
                }
                BillingService service;
                synchronized (client.lock) {
                    service = client.service;
                }
                BillingClientCore billingClient = setupTask.client;
                // Without a service, the client is reset to state 0, and the disconnected outcome
                // is logged with code 107 and delivered.
                if (service == null) {
                    billingClient.setConnectionState(0);
                    BillingOutcome disconnected = BillingOutcomes.serviceDisconnected;
                    billingClient.logFailure(107, disconnected);
                    setupTask.deliver(disconnected);
                } else {
                    String packageName = billingClient.context.getPackageName();
                    int inAppVersion = 27;
                    int responseCode = 3;
                    int subsVersion = 27;
                    int setupResponse;
                    try {
                        while (true) {
                            // Probes subscription support from version 27 downward, one
                            // transaction per version, and stops at the first reply of 0. Example:
                            // 27 replies nonzero and 26 replies 0, so subsVersion ends at 26. If
                            // every version down to 3 fails, subsVersion becomes 0.
                            if (subsVersion < 3) {
                                subsVersion = 0;
                                break;
                            }
                            BillingLog.log("BillingClient", "trying subs apiVersion: " + subsVersion);
                            // Each request carries the version, this package name and the item
                            // type; the first int of the reply is the response code.
                            RemoteServiceProxy proxy = (BillingServiceProxy) service;
                            Parcel request = proxy.newRequestParcel();
                            request.writeInt(subsVersion);
                            request.writeString(packageName);
                            request.writeString("subs");
                            Parcel reply = proxy.transactRethrowing(request, 1);
                            responseCode = reply.readInt();
                            reply.recycle();
                            if (responseCode == 0) {
                                BillingLog.log("BillingClient", "highestLevelSupportedForSubs: " + subsVersion);
                                break;
                            }
                            subsVersion--;
                        }
                        // Any accepted subscription version of 3 or higher counts as support.
                        // setupResponse starts as 1, or as 9 when no version was accepted.
                        billingClient.subscriptionsSupported = subsVersion >= 3;
                        if (subsVersion < 3) {
                            BillingLog.log("BillingClient", "In-app billing API does not support subscription on this device.");
                            setupResponse = 9;
                        } else {
                            setupResponse = 1;
                        }
                        // Runs the same probe for in-app items and stores the first version that
                        // answers 0. If none does, inAppApiVersion keeps its earlier value and
                        // responseCode holds the reply for version 3.
                        for (; inAppVersion >= 3; inAppVersion--) {
                            BillingLog.log("BillingClient", "trying inapp apiVersion: " + inAppVersion);
                            RemoteServiceProxy proxy = (BillingServiceProxy) service;
                            Parcel request = proxy.newRequestParcel();
                            request.writeInt(inAppVersion);
                            request.writeString(packageName);
                            request.writeString("inapp");
                            Parcel reply = proxy.transactRethrowing(request, 1);
                            responseCode = reply.readInt();
                            reply.recycle();
                            if (responseCode == 0) {
                                billingClient.inAppApiVersion = inAppVersion;
                                BillingLog.log("BillingClient", "mHighestLevelSupportedForInApp: " + inAppVersion);
                                break;
                            }
                        }
                        int apiLevel = billingClient.inAppApiVersion;
                        billingClient.inAppApiVersion = apiLevel;
                        // Each flag is a threshold on the accepted level. Example: level 17 sets
                        // supportsApi17 down to supportsApi6 and clears supportsApi19 and
                        // everything above it.
                        billingClient.supportsApi26 = apiLevel >= 26;
                        billingClient.supportsApi24 = apiLevel >= 24;
                        billingClient.supportsApi21 = apiLevel >= 21;
                        billingClient.supportsApi20 = apiLevel >= 20;
                        billingClient.supportsApi19 = apiLevel >= 19;
                        billingClient.supportsApi17 = apiLevel >= 17;
                        billingClient.supportsApi16 = apiLevel >= 16;
                        billingClient.supportsApi15 = apiLevel >= 15;
                        billingClient.supportsApi14 = apiLevel >= 14;
                        billingClient.supportsApi9 = apiLevel >= 9;
                        billingClient.supportsApi6 = apiLevel >= 6;
                        if (apiLevel < 3) {
                            BillingLog.warn("BillingClient", "In-app billing API version 3 is not supported on this device.");
                            // Below level 3 the setup response becomes 36, replacing the
                            // subscription result.
                            setupResponse = 36;
                        }
                        // responseCode here is the last in-app reply, so 0 means some in-app
                        // version was accepted.
                        BillingClientCore.applySetupResponse(billingClient, responseCode);
                    } catch (Exception e) {
                        BillingLog.error("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                        // DeadObjectException is tested before RemoteException because it is a
                        // subclass of it; reversing the order would map it to 90 instead of 91.
                        boolean deadObject = e instanceof DeadObjectException;
                        int errorCode;
                        if (deadObject) {
                            errorCode = 91;
                        } else if (e instanceof RemoteException) {
                            errorCode = 90;
                        } else if (e instanceof SecurityException) {
                            errorCode = 92;
                        } else {
                            errorCode = 42;
                        }
                        // Only the generic code 42 carries a text description of the exception.
                        String details = IntCompare.same(errorCode, 42) ? ErrorDescriber.describe(e) : null;
                        setupTask.client.setConnectionState(0);
                        // Dead-object failures are reported as disconnected and all others as
                        // service errors; the client is reset to state 0 before either outcome is
                        // delivered.
                        setupTask.reportFailure(deadObject ? BillingOutcomes.serviceDisconnected : BillingOutcomes.serviceError, errorCode, details, connecting);
                        setupTask.deliver(deadObject ? BillingOutcomes.serviceDisconnected : BillingOutcomes.serviceError);
                        return null;
                    }
                    // A nonzero final in-app reply delivers billingUnavailable and reports
                    // setupResponse as the failure code, for example 9 when subscriptions were
                    // also unsupported.
                    if (responseCode != 0) {
                        BillingOutcome unavailable = BillingOutcomes.billingUnavailable;
                        setupTask.reportFailure(unavailable, setupResponse, null, connecting);
                        setupTask.deliver(unavailable);
                    } else {
                        try {
                            // The elapsed time may be null; either log message then leaves its
                            // timestamp unset.
                            Long elapsed = setupTask.elapsedTime(connecting);
                            // Entry state 1 sends a success payload through logSuccess; any other
                            // state sends a metadata message with status 0 through eventLogger.
                            if (connecting) {
                                ForwardingHelper payloadBuilder = ProtoPayloadMessage.newBuilder();
                                payloadBuilder.ensureMutable();
                                ProtoPayloadMessage.setMajor((ProtoPayloadMessage) payloadBuilder.instance, 6);
                                ProtoSettingsBuilder settingsBuilder = ProtoSettings2.newBuilder();
                                settingsBuilder.setFlag(false);
                                settingsBuilder.applyDefaults();
                                settingsBuilder.ensureMutable();
                                ProtoSettings2.clearOffset((ProtoSettings2) settingsBuilder.instance);
                                if (elapsed != null) {
                                    long longValue = elapsed;
                                    settingsBuilder.ensureMutable();
                                    ProtoSettings2.setTimestamp((ProtoSettings2) settingsBuilder.instance, longValue);
                                }
                                BillingClientCore core = setupTask.client;
                                payloadBuilder.ensureMutable();
                                ProtoPayloadMessage.setSecondPayload((ProtoPayloadMessage) payloadBuilder.instance, (ProtoSettings2) settingsBuilder.build());
                                core.logSuccess((ProtoPayloadMessage) payloadBuilder.build());
                            } else {
                                ForwardingHelper messageBuilder = ProtoMessageLite6.newBuilder();
                                ForwardingHelper metadataBuilder = MessageMetadata.newBuilder();
                                metadataBuilder.ensureMutable();
                                MessageMetadata.setStatus((MessageMetadata) metadataBuilder.instance, 0);
                                metadataBuilder.ensureMutable();
                                MessageMetadata.markDefault((MessageMetadata) metadataBuilder.instance);
                                messageBuilder.ensureMutable();
                                ProtoMessageLite6.setMetadata((ProtoMessageLite6) messageBuilder.instance, (MessageMetadata) metadataBuilder.build());
                                if (elapsed != null) {
                                    long longValue = elapsed;
                                    messageBuilder.ensureMutable();
                                    ProtoMessageLite6.setTimestamp((ProtoMessageLite6) messageBuilder.instance, longValue);
                                }
                                setupTask.client.eventLogger.log((ProtoMessageLite6) messageBuilder.build());
                            }
                        } catch (Throwable th2) {
                            // Logging failures are swallowed, so the ok outcome below is delivered
                            // regardless.
                            BillingLog.error("BillingClient", "Unable to log.", th2);
                        }
                        setupTask.deliver(BillingOutcomes.ok);
                    }
                }
                return null;
            }
            case 13:
                return new SourceWrapper(((SourceHolder) this.target).source);
            case 14: {
                ServiceHost serviceHost = ((ClientServiceStub) this.target).service;
                // Performs the start, initialization and state checks for their side effects, then
                // always throws, so this kind never returns a value.
                serviceHost.ensureStarted();
                ClientComponent clientComponent = serviceHost.clientComponent;
                ServiceHost.ensureInitialized(clientComponent);
                clientComponent.verifyState();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 15: {
                // Each future must already be complete, because Futures.getDone throws otherwise.
                // Returns false at the first state other than NONE or SUBSCRIBED; an empty list
                // gives true.
                for (ListenableFuture dependency : (ArrayList<ListenableFuture>) this.target) {
                    DownloadState state = (DownloadState) Futures.getDone(dependency);
                    if (state != DownloadState.NONE && state != DownloadState.SUBSCRIBED) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
            case 16:
                return ValueCache.instance.get(((ModuleKeyOwner) this.target).moduleKey);
            case 17:
                return ValueCache.instance.get(((ModuleKeySource) this.target).moduleKey);
            default:
                // Any kind without its own case, including negative byte values, lands here and
                // needs a ModuleBarcodeLoader target.
                return ValueCache.instance.get(((ModuleBarcodeLoader) this.target).moduleKey);
        }
    }
}
