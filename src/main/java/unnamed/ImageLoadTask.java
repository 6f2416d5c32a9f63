/*
 * Guava AsyncFunction that, given a Preferences result, either returns the future it already holds
 * or starts a new load for one uri. A new load is a chain on the cache's executor: a starter task,
 * then DownloadStep, then a stage built with the callback and uri. Any Exception is routed to a
 * stage built with the cache and callback. The chain is recorded in the cache's pendingLoads under
 * the uri. The caller gets a second future that joins the starter task with that chain and has a
 * CompletionListener for the package name and uri attached.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ImageLoadTask implements AsyncFunction {
    public final Cache appComponents;
    public final String packageName;
    public final Uri uri;
    public final DownloadCallback callback;
    public final CallbackStore scheduler;
    public final int retryCount;
    public final long timeoutMillis;
    public final String cacheKey;
    public final String tag;
    public final long startTime;
    public final ProtoSettings5 listener;
    public final int flags;
    public final DownloadListener options;
    public final BackendInfoService settings;

    public ImageLoadTask(Cache cache, String str, Uri uri, DownloadCallback downloadCallback, CallbackStore callbackStore, int i, long j, String str2, String str3, long j2, ProtoSettings5 protoSettings5, int i2, DownloadListener downloadListener, BackendInfoService backendInfoService) {
        this.appComponents = cache;
        this.packageName = str;
        this.uri = uri;
        this.callback = downloadCallback;
        this.scheduler = callbackStore;
        this.retryCount = i;
        this.timeoutMillis = j;
        this.cacheKey = str2;
        this.tag = str3;
        this.startTime = j2;
        this.listener = protoSettings5;
        this.flags = i2;
        this.options = downloadListener;
        this.settings = backendInfoService;
    }

    @Override // unnamed.DownloadStage
    public final AsyncResult apply(Object obj) {
        Preferences preferences = (Preferences) obj;
        // A present value short-circuits: no chain is built and nothing is put into pendingLoads.
        if (preferences.hasValue()) {
            return (AsyncResult) preferences.getValue();
        }
        DownloadStep downloadStep = new DownloadStep(this.appComponents, this.scheduler, this.retryCount, this.timeoutMillis, this.cacheKey, this.uri, this.tag, this.startTime, this.listener, this.flags, this.options, this.settings);
        CallableTask task = new CallableTask(new SwitchCallable((byte) 14));
        FutureChain from = FutureChain.from(task);
        Executor executor = (Executor) this.appComponents.executor;
        // The catching stage sits last, so it also covers failures of DownloadStep and of the
        // callback stage; every stage uses the same executor.
        FutureChain transformAsync = from.transformAsync(downloadStep, executor).transformAsync(new AsyncFunction(this.callback, this.uri, (byte) 19), executor).catchingAsync(Exception.class, new AsyncFunction(this.appComponents, this.callback, (byte) 20), executor);
        ((Scheduler2) this.appComponents.tracker).getClass();
        // remember the running load for this uri
        ((HashMap) this.appComponents.pendingLoads).put(this.uri, transformAsync);
        // The returned future starts from an already finished empty future and hands off to
        // TaskJoinFunction with the starter task and the chain, so callers wait on this wrapper
        // rather than on the raw chain.
        AsyncResultBase transformAsync2 = FutureChain.from(ImmediateFuture.EMPTY).transformAsync(new TaskJoinFunction(task, transformAsync, (byte) 1), executor);
        transformAsync2.addListener(new CompletionListener(this.appComponents, this.packageName, this.uri), executor);
        return transformAsync2;
    }
}
