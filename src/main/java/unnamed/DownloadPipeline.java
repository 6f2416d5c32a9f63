/*
 * Implements one step of an asynchronous download chain, with variant choosing the behaviour.
 * Variant 0 receives a DownloadEvent: it stops at a completed download; otherwise it prepares the
 * task, maps the result through ResultMapper3 and chains a variant-1 pipeline on the same
 * executor. Variant 1 runs after that preparation and reads the content Uri from the prepared
 * future. It builds a PhotoDownloader or a VideoDownloader from the shared DownloadDeps and
 * registers the callback for the Uri. It then hands an ImageLoadTask to the cache executor, seeded
 * with any future already cached for that Uri.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class DownloadPipeline implements AsyncFunction {
    /**
     * Set by the constructor: 1 when payload is a future of the content Uri, 0 when payload is a
     * String.
     */
    public final byte variant;
    public final Object payload;
    public final DownloadDeps dependencies;
    public final DownloadTask2 downloadTask;
    public final String tag;
    public final DownloadSource downloadSource;
    public final MarketStatusMessage resultCache;
    public final DownloadCallback callback;
    public final int attempt;
    public final long startTime;
    public final ProtoSettings5 options;
    public final int flags;
    public final DownloadListener listener;
    public final DownloadObserver observer;

    public DownloadPipeline(DownloadDeps dependencies, ListenableFuture payload, MarketStatusMessage resultCache, DownloadSource downloadSource, DownloadTask2 downloadTask, DownloadCallback callback, int attempt, long startTime, String tag, ProtoSettings5 options, int flags, DownloadListener listener, DownloadObserver observer) {
        this.variant = 1;
        this.dependencies = dependencies;
        this.payload = payload;
        this.resultCache = resultCache;
        this.downloadSource = downloadSource;
        this.downloadTask = downloadTask;
        this.callback = callback;
        this.attempt = attempt;
        this.startTime = startTime;
        this.tag = tag;
        this.options = options;
        this.flags = flags;
        this.listener = listener;
        this.observer = observer;
    }

    public DownloadPipeline(DownloadDeps dependencies, DownloadTask2 downloadTask, String tag, DownloadSource downloadSource, MarketStatusMessage resultCache, DownloadCallback callback, int attempt, long startTime, String payload, ProtoSettings5 options, int flags, DownloadListener listener, DownloadObserver observer) {
        this.variant = 0;
        this.dependencies = dependencies;
        this.downloadTask = downloadTask;
        this.tag = tag;
        this.downloadSource = downloadSource;
        this.resultCache = resultCache;
        this.callback = callback;
        this.attempt = attempt;
        this.startTime = startTime;
        this.payload = payload;
        this.options = options;
        this.flags = flags;
        this.listener = listener;
        this.observer = observer;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Any variant other than 0 takes this default branch, which is the variant-1 path.
        switch(variant) {
            default: {
                ListenableFuture uriFuture = (ListenableFuture)payload;
                Boolean ready = (Boolean)input;
                // getDone requires a finished future. The future is finished, because this stage
                // only runs after the chain that started from preparedFuture has produced a value.
                Uri contentUri = (Uri)Futures.getDone(uriFuture);
                DownloadDeps downloadDeps = dependencies;
                OptionalValue optionalConfig = (OptionalValue)downloadDeps.optionalConfig;
                DownloadCache cache = (DownloadCache)downloadDeps.cache;
                boolean present = optionalConfig.isPresent();
                OptionalValue absentValue = NoopFuture.ABSENT;
                if(present) {
                    // The photo path needs resultCache; without it, control falls through to the
                    // video path even when config is present.
                    MarketStatusMessage cachePayload = resultCache;
                    if(cachePayload != null) {
                        Context appContext = (Context)downloadDeps.context;
                        NetworkClient okHttpClient = (NetworkClient)downloadDeps.networkClient;
                        FileStorage fileUtils = (FileStorage)downloadDeps.fileStorage;
                        ImageFetcher imageDelay = (ImageFetcher)downloadDeps.imageFetcher;
                        int taskId = downloadTask.getTaskId();
                        if(optionalConfig.orNull() == null) {
                            Clock2 uiDispatcher = (Clock2)downloadDeps.clock;
                            OptionalValue preferencesStore = (OptionalValue)downloadDeps.pendingValue;
                            Scheduler2 httpLoggingInterceptor = (Scheduler2)downloadDeps.scheduler;
                            Executor nextExecutor = (Executor)downloadDeps.executor;
                            PhotoDownloader downloadManagerById = new PhotoDownloader(appContext, okHttpClient, fileUtils, imageDelay, downloadSource, taskId, cachePayload, uiDispatcher, callback, attempt, startTime, tag, preferencesStore, httpLoggingInterceptor, nextExecutor);
                            // Registration happens before the load is scheduled, keyed by the same
                            // Uri used for the cache lookup below.
                            downloadDeps.register(callback, contentUri);
                            String taskKey = downloadTask.getKey();
                            String resultName = cachePayload.getName();
                            long resultId = cachePayload.getTimestamp();
                            ListenableFuture cachedFuture = (ListenableFuture)((HashMap)cache.futures).get(contentUri);
                            // The start value wraps any future already in cache.futures for this
                            // Uri, or NoopFuture.ABSENT when none exists, and it is complete
                            // immediately.
                            CompletedFuture startFuture = Futures.immediateFuture(cachedFuture != null ? new ResolvedFuture(cachedFuture) : absentValue);
                            ImageLoadTask loadTask = new ImageLoadTask(cache, taskKey, contentUri, downloadManagerById, callback, attempt, startTime, tag, resultName, resultId, options, flags, listener, observer);
                            int traceLevel = TraceConfig.level;
                            TraceSpan span = Tracing.current();
                            // Tracing.current() is captured here on the calling thread, and
                            // TracedFunction carries it to ImageLoadTask, which runs on the
                            // cache's executor.
                            return Futures.transformAsync(startFuture, new TracedFunction(span, loadTask, (byte)3), ((Executor)cache.executor));
                        }
                        PlatformHelper2.throwClassCast();
                        return null;
                    }
                }
                // The video path uses contextProvider instead of a Context, and it is the path
                // taken when config is absent or resultCache is null.
                NetworkClient okHttpClient1 = (NetworkClient)downloadDeps.networkClient;
                FileStorage fileUtils1 = (FileStorage)downloadDeps.fileStorage;
                int taskId1 = downloadTask.getTaskId();
                Clock2 uiDispatcher1 = (Clock2)downloadDeps.clock;
                Scheduler2 httpLoggingInterceptor1 = (Scheduler2)downloadDeps.scheduler;
                Executor nextExecutor1 = (Executor)downloadDeps.executor;
                AppContextProvider contextProvider = (AppContextProvider)downloadDeps.contextProvider;
                VideoDownloader videoDownloader = new VideoDownloader(okHttpClient1, fileUtils1, downloadSource, taskId1, uiDispatcher1, callback, attempt, startTime, tag, httpLoggingInterceptor1, nextExecutor1, contextProvider);
                downloadDeps.register(callback, contentUri);
                String taskKey2 = downloadTask.getKey();
                String sourceName = downloadSource.getName();
                // The video path takes the name and timestamp from downloadSource, where the photo
                // path takes them from resultCache.
                long sourceTimestamp = downloadSource.getTimestamp();
                ListenableFuture cachedFuture1 = (ListenableFuture)((HashMap)cache.futures).get(contentUri);
                CompletedFuture startFuture1 = Futures.immediateFuture(cachedFuture1 != null ? new ResolvedFuture(cachedFuture1) : absentValue);
                ImageLoadTask loadTask1 = new ImageLoadTask(cache, taskKey2, contentUri, videoDownloader, callback, attempt, startTime, tag, sourceName, sourceTimestamp, options, flags, listener, observer);
                int traceLevel1 = TraceConfig.level;
                TraceSpan span1 = Tracing.current();
                return Futures.transformAsync(startFuture1, new TracedFunction(span1, loadTask1, (byte)3), ((Executor)cache.executor));
            }
            case 0: {
                String payloadTag = (String)payload;
                DownloadEvent event = (DownloadEvent)input;
                // A completed download ends the chain here; no preparation or mapping runs.
                if(event.getState() == DownloadState.DOWNLOAD_COMPLETE) {
                    return CompletedFuture.NULL_RESULT;
                }
                DownloadInfo downloadInfo = (DownloadInfo)event.getInfo();
                int taskId2 = downloadTask.getTaskId();
                String sourceKey = downloadSource.getKey();
                // preparedFuture is kept both as the chain start and as the payload of the next
                // stage, which later reads its Uri.
                ListenableFuture preparedFuture = dependencies.prepare(taskId2, tag, sourceKey);
                FutureChain chainedFuture = FutureChain.from(preparedFuture);
                ResultMapper3 resultMapper = new ResultMapper3(dependencies, downloadInfo, downloadTask, ((byte)13));
                Executor executor = (Executor)dependencies.executor;
                // The next stage uses the variant-1 constructor, and this stage's String payload
                // fills its tag parameter, so the chained pipeline's tag is payloadTag rather than
                // this stage's tag. Both transforms run on dependencies.executor.
                return chainedFuture.transformAsync(resultMapper, executor).transformAsync(new DownloadPipeline(dependencies, preparedFuture, resultCache, downloadSource, downloadTask, callback, attempt, startTime, payloadTag, options, flags, listener, observer), executor);
            }
        }
    }
}
