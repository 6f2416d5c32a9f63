/*
 * Front end for an entity extraction model held in an AtomicReference. Extraction, download and
 * download-status requests each read the current model and fail with a closed error (code 14) once
 * close has cleared it. Extraction submits a ModelCall on the shared executor with a cancellation
 * token and attaches a listener given the request and start time. Downloads and status checks
 * build their work from the model's runtime and chain it on that runtime's scheduler and executor.
 * close ends the instance's life by cancelling and releasing the model.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import androidx.lifecycle.Lifecycle;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class EntityExtractorImpl implements CacheConfig {
    /**
     * Holds the live model, or null after close; each public call reads it once and works with
     * that local reference.
     */
    public final AtomicReference modelRef;
    public final ModelDownloader downloader;
    public final Executor executor;
    /**
     * The source whose token goes with each extraction submit and whose cancel is called from
     * close.
     */
    public final CancellationSource cancellation;

    public EntityExtractorImpl(EntityExtractorModel model, DownloadSource downloadConditions, Executor executor) {
        this.modelRef = new AtomicReference(model);
        this.downloader = new ModelDownloader(downloadConditions);
        this.executor = executor;
        this.cancellation = new CancellationSource();
    }

    @Override
    @LifecycleCallback(Lifecycle.Event.ON_DESTROY)
    public void close() {
        // Because getAndSet(null) is atomic, close does its work at most once even under
        // concurrent calls: only the caller that sees the non-null model cancels and releases it.
        EntityExtractorModel model = (EntityExtractorModel) modelRef.getAndSet(null);
        if (model == null) {
            return;
        }
        cancellation.cancel();
        model.release(executor);
    }

    public final ResultCallback7 extractEntities(final String text) {
        ExtractionRequest request = new ExtractionRequest(text);
        EntityExtractorModel model = (EntityExtractorModel) modelRef.get();
        if (model == null) {
            return ComposeUtils2.forException(new MessageException2("EntityExtractorModel has been closed.", 14));
        }
        // Read before submit, so the start time handed to the listener comes before any work the
        // executor does for this call.
        long startTimeMs = SystemClock.elapsedRealtime();
        ResultCallback7 task = model.submit(executor, new ModelCall(model, request, false, (byte) 4), cancellation.token);
        CacheBuilder builder = new CacheBuilder();
        builder.owner = this;
        builder.request = request;
        builder.startTime = startTimeMs;
        // The listener is attached to the same task that is returned, so the caller and the
        // listener observe one result.
        task.addCompletionListener(builder);
        return task;
    }

    public final Task downloadModel(CacheOptions options) {
        EntityExtractorModel model = (EntityExtractorModel) modelRef.get();

        if (model == null) {
            return ComposeUtils2.forException(new MessageException2("EntityExtractorModel has been closed.", 14));
        }
        ProgressTracker progressTracker = new ProgressTracker();
        ModelRuntime runtime = model.runtime;
        ModelStore store = runtime.store;
        store.getClass();
        // Only the "english" entry of the language table is looked up, whatever the options say.
        TextClassifierLanguage language = (TextClassifierLanguage) TextClassifierLanguage.LOOKUP.get("english");
        Preconditions3.checkNotNull(language);
        BaseAction2 downloadSpecBuilder = DownloadSpec.newBuilder();
        BaseAction2 modelSpecBuilder = ModelSpec.newBuilder();
        BaseAction2 modelConfigBuilder = ModelConfig.newBuilder();

        String sha1 = language.sha1;
        // Each setter follows its own copyOnWrite and re-reads builder.instance after it instead
        // of reusing an earlier reference; new field writes should keep that pairing.
        modelConfigBuilder.copyOnWrite();
        ModelConfig modelConfig = (ModelConfig) modelConfigBuilder.instance;
        ModelConfig.setSha1(modelConfig, sha1);
        modelConfigBuilder.copyOnWrite();
        ModelConfig.markModelType((ModelConfig) modelConfigBuilder.instance);
        modelConfigBuilder.copyOnWrite();
        ModelConfig.markModelFormat((ModelConfig) modelConfigBuilder.instance);
        long fileSize = language.fileSize;
        modelConfigBuilder.copyOnWrite();
        ModelConfig modelConfig2 = (ModelConfig) modelConfigBuilder.instance;
        ModelConfig.setFileSize(modelConfig2, fileSize);
        String downloadUrl = language.getDownloadUrl();
        modelConfigBuilder.copyOnWrite();
        ModelConfig modelConfig3 = (ModelConfig) modelConfigBuilder.instance;
        ModelConfig.setDownloadUrl(modelConfig3, downloadUrl);
        modelConfigBuilder.copyOnWrite();
        ModelConfig.markModelState((ModelConfig) modelConfigBuilder.instance);
        // Messages are assembled inside out. The model config goes into the model spec, then the
        // settings message, then the spec into the download spec, and that into the pending
        // result.
        ModelConfig modelConfig4 = (ModelConfig) modelConfigBuilder.build();
        modelSpecBuilder.copyOnWrite();
        ModelSpec.setModelConfig((ModelSpec) modelSpecBuilder.instance, modelConfig4);
        BaseAction2 settingsBuilder = SettingsMessage4.newBuilder();
        settingsBuilder.copyOnWrite();
        SettingsMessage4.clearHasFlag((SettingsMessage4) settingsBuilder.instance);
        // The options' enabled flag is the only caller value copied into the built messages.
        boolean enabled = options.enabled;
        settingsBuilder.copyOnWrite();
        SettingsMessage4.setFlagValue((SettingsMessage4) settingsBuilder.instance, enabled);
        SettingsMessage4 settingsMessage = (SettingsMessage4) settingsBuilder.build();
        modelSpecBuilder.copyOnWrite();
        ModelSpec.setSettings((ModelSpec) modelSpecBuilder.instance, settingsMessage);
        ModelSpec modelSpec = (ModelSpec) modelSpecBuilder.build();

        downloadSpecBuilder.copyOnWrite();
        DownloadSpec.setModelSpec((DownloadSpec) downloadSpecBuilder.instance, modelSpec);
        downloadSpecBuilder.copyOnWrite();
        DownloadSpec.setState((DownloadSpec) downloadSpecBuilder.instance, DownloadState.STARTED);
        ResultBuilder resultBuilder = ModelResult.newBuilder();
        resultBuilder.copyOnWrite();
        ModelResult pendingResult = (ModelResult) resultBuilder.instance;
        DownloadSpec spec = (DownloadSpec) downloadSpecBuilder.build();
        ModelResult.setDownloadSpec(pendingResult, spec);
        DownloadSource downloadSource = store.source;
        ServiceHolder3 serviceHolder3 = new ServiceHolder3(resultBuilder);
        EventKind eventKind = EventKind.ON_DEVICE_ENTITY_EXTRACTION_DOWNLOAD;
        ResultCallback7 future = downloadSource.valueTask;
        // The event value is the result of downloadSource.valueTask if that task has already
        // succeeded, and otherwise the default lookup of its fallback key. The task is never
        // awaited.
        String value = future.isSuccessful() ? (String) future.getResult() : StringLookup.DEFAULT.lookup(downloadSource.fallbackKey);
        FieldRegistry.schedule(1, new EventTask(downloadSource, serviceHolder3, eventKind, value));
        Log.i("MddModelManager", "download(): Download for model " + String.valueOf(progressTracker));
        ElapsedTimer timer = ElapsedTimer.start(TickerSource.SYSTEM);
        TaskScheduler handler = runtime.scheduler;
        DownloadCall downloadCall = new DownloadCall(runtime, progressTracker, options);
        ModelExecutor putExecutor = runtime.executor;
        // The download runs as an async call on the runtime's scheduler. DownloadCompletion, given
        // the same tracker, options and the timer started above, is chained on the runtime
        // executor, and ResultMapper kind 4 shapes the final result.
        return FluentTask.from(Futures.submitAsync(handler, downloadCall, putExecutor)).chainAsync(putExecutor,
                new DownloadCompletion(runtime, progressTracker, options, timer)).mapResult(new ResultMapper((byte) 4));
    }

    public final Task isModelDownloaded() {
        EntityExtractorModel model = (EntityExtractorModel) modelRef.get();
        if (model == null) {
            return ComposeUtils2.forException(new MessageException2("EntityExtractorModel has been closed.", 14));
        }
        ProgressTracker progressTracker = new ProgressTracker();
        ModelRuntime runtime = model.runtime;
        runtime.getClass();
        Log.i("MddModelManager", "isModelDownloadedAndValid()");
        ElapsedTimer instrumentation = ElapsedTimer.start(TickerSource.SYSTEM);
        ValidityCheck validityCheck2 = new ValidityCheck(runtime, progressTracker);
        TaskScheduler handler = runtime.scheduler;
        ModelExecutor executorService = runtime.executor;

        // Unlike downloadModel, this uses chain rather than chainAsync and has no result-mapping
        // step.
        return FluentTask.from(Futures.submitAsync(handler, validityCheck2, executorService)).chain(executorService,
                new TypedHolder(runtime, progressTracker, instrumentation));

    }
}
