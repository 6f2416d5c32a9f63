/*
 * Single adapter implementing many unrelated callback interfaces, in which a kind byte and an
 * untyped payload decide the behavior: each method casts payload to the type it needs and forwards
 * to it. Constructors either take the payload as given or build it, for example a latch, deque,
 * registry or time provider chosen by kind, a checked stream-sharing config, an insets helper
 * picked by API level, or a validated public key array. onSuccess, handleFailure, runTask and
 * onFailure also branch on kind, so each kind must be paired with the payload type its methods
 * cast to.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.net.UrlResponseInfo;
import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose adapter; kind selects what each callback does with the payload.
public final class TypedDelegate implements LatchSignal, ConfigBuilder, ConnectionFailedListener, EntryLookup,
        ProgressCallback, TaskContinuation, ExceptionListener, ResultCallback, RangeListener, ConfigSource,
        SettingsParser, StateListener, TaskRunner {
    public final byte kind;
    /**
     * Its type depends on kind; the (byte, boolean) constructor leaves it null.
     */
    public Object payload;

    public TypedDelegate(byte kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public TypedDelegate(Object source, Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kinds that own their state build it here: 20 gets a one-count latch released by
     * releaseLatch, onSuccess or handleFailure; 22 a registry; 27 the stack pushByteString works
     * on; any other kind a TimeProvider, which parseSettings passes on.
     */
    public TypedDelegate(byte kind) {
        this.kind = kind;

        switch (kind) {
	        case 20:
                this.payload = new CountDownLatch(1);
		        return;
	        case 22:
		        this.payload = new TypedRegistry((byte) 2);
		        return;
	        case 27:
		        this.payload = new ArrayDeque<>();
		        return;
	        default:
                this.payload = new TimeProvider((byte) 13);
                return;
        }
    }

    /**
     * Kind 9: checks and fills a stream-sharing config.
     */
    public TypedDelegate(MutableConfig config) {
        this.kind = 9;
        this.payload = config;

        ConfigOption key = TargetConfig.OPTION_TARGET_CLASS;
        Class<?> clazz = (Class<?>) config.retrieveOption(key, null);
        // A target class already set is accepted only if it is SharedStreamUseCase; null means
        // none is set yet.
        if (clazz != null && !clazz.equals(SharedStreamUseCase.class)) {
            Checks.failArgument("Invalid target class configuration for ", this, ": ", clazz);
	        throw null;
        }
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.STREAM_SHARING);
        config.insertOption(key, SharedStreamUseCase.class);

        key = TargetConfig.OPTION_TARGET_NAME;
        // A target name is generated only when absent: the canonical class name, a hyphen and a
        // random UUID, so two instances created without a name get different ones.
        if (config.retrieveOption(key, null) == null) {
            config.insertOption(key, SharedStreamUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public TypedDelegate(View view) {
        this.kind = 5;

        // API 30 and up uses WindowInsetsHelper; older versions use MultiRoleHost.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper windowInsetsController = new WindowInsetsHelper((byte) 8, view);
            windowInsetsController.view = view;
            this.payload = windowInsetsController;
        } else {
            this.payload = new MultiRoleHost((byte) 8, view);
        }
    }

    /**
     * Kind 17: checks params first, then that no row of pk is null, then that the row count equals
     * params.keyCount, then that every row is params.keyLength long; with keyCount 3 and keyLength
     * 16, pk must be three 16-byte arrays.
     */
    public TypedDelegate(ByteMatrix params, byte[][] pk) {
        this.kind = 17;

        if (params == null) {
            Checks.failNull("params == null");
            throw null;
        }
        int i;
        for (i = 0; i < pk.length; i++) {
            if (pk[i] == null) {
                Checks.failNull("publicKey byte array == null");
                throw null;
            }
        }
        int n = params.keyCount;
        if (pk.length != n) {
            Logger3.fail("wrong publicKey size");
            throw null;
        }
        for (i = 0; i < pk.length; i++) {
            if (pk[i].length != params.keyLength) {
                Logger3.fail("wrong publicKey format");
                throw null;
            }
        }
        this.payload = ColorUtils.deepCopy(pk);
    }

    public TypedDelegate(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Tests the higher level first, so API 37 and up get ApiLevel37Wrapper and 33 to 36 get
     * ApiLevel33Wrapper, both as kind 11; a null obj or an older API yields null.
     */
    public static TypedDelegate createForSdk(Object obj) {
        if (obj != null) {
            if (Build.VERSION.SDK_INT >= 37) {
                return new TypedDelegate((byte) 11, new ApiLevel37Wrapper(obj));
            }
            if (Build.VERSION.SDK_INT >= 33) {
                return new TypedDelegate((byte) 11, new ApiLevel33Wrapper(obj));
            }
        }
        return null;
    }

    @Override
    public final void releaseLatch() {
        ((CountDownLatch)this.payload).countDown();
    }

    @Override
    public final MutableConfig getConfig() {
        return (MutableConfig)this.payload;
    }

    @Override
    public final void forwardFrame(ConnectionStatus frame) {
        ((FailureListener)this.payload).onConnectionFailed(frame);
    }

    @Override
    public final IndexedEntry get(int id) {
        return (IndexedEntry)this.payload;
    }

    /**
     * The listener is read on each call and may be null, in which case the value is dropped;
     * setState does the same.
     */
    @Override
    public final void setProgress(float progress) {
        ProgressListener listener = ((ProgressSource)this.payload).listener;
        if (listener != null) {
            listener.setProgress(progress);
        }
    }

    @Override
    public final void setState(int state) {
        ProgressListener listener = ((ProgressSource)this.payload).listener;
        if (listener != null) {
            listener.setState(state);
        }
    }

    private void onError(Throwable t) {
    }

    /**
     * Kind 10 runs the pending action and kind 16 does nothing with the result; any other kind
     * counts down a latch, which with a kind-20 delegate wakes a thread waiting for success.
     */
    @Override
    public final void onSuccess(Object object) {

        switch (this.kind) {
            case 10: {
                Void v = (Void)object;
                ((PendingAction)this.payload).run();
            }
            break;
            case 16: {
                SessionResult result = (SessionResult) object;
            }
            break;
            default:
                ((CountDownLatch)this.payload).countDown();
        }
    }

    /**
     * The last argument is an end time, start plus duration; for start 100 and duration 50 it is
     * 150.
     */
    @Override
    public final void applyRange(TimeoutWindow timeout) {

        Scheduling.schedule(((ScheduleTarget)this.payload).handle, timeout.getStart(), timeout.getDelay(),
                timeout.getStart() + timeout.getDuration());
    }

    /**
     * Builds the use case config from the options the MutableConfig constructor filled in.
     */
    @Override
    public final UseCaseConfig buildConfig() {
        return new StreamSharingConfig(
                OptionsBundle.from((MutableConfig)this.payload)
        );
    }

    @Override
    public final void handleFailure(Exception exception) {

        // Kind 20 only releases its latch, so a waiter is woken on failure as well as on success,
        // and it skips the check below.
        switch (this.kind) {
	        case 20: {
                ((CountDownLatch) this.payload).countDown();
		        return;
	        }
        }

        // Other kinds record the current elapsed realtime only when the failure is an ApiFailure
        // whose connection status exists and has error code 24.
        if (exception instanceof ApiFailure) {
            ConnectionStatus frame = ((ApiFailure) exception).status.connectionStatus;
            if (frame != null && frame.errorCode == 24) {
                ((AtomicLong) ((ConnectionTracker) this.payload).lastFailureTime).set(
                        SystemClock.elapsedRealtime());
            }
        }
    }

    @Override
    public final void runTask() {
        try {
            switch (this.kind) {
                // Kind 25 connects and opens the output channel only on the first run, while
                // channel is still null, moving the request status to 10 before connect and to 12
                // after; each run then resets position to 0 and queues readFromProvider.
                case 25: {
                    OutputStream outputStream;
                    UploadTask task = (UploadTask) this.payload;
                    UrlConnectionUpload connection = ((UrlConnectionUpload) task);
                    if (connection.channel == null) {
                        UrlRequestState state = connection.request;
                        state.status = 10;
                        URLConnection conn = connection.urlConnection;
                        conn.setDoOutput(true);
                        conn.connect();
                        state.status = 12;
                        outputStream = conn.getOutputStream();
                        connection.outputStream = outputStream;
                        connection.channel = Channels.newChannel(outputStream);
                    }
                    task.position.set(0);
                    task.execute(new MultiRoleHost((byte) 28, task), "readFromProvider");
                }
                break;
                default: {
                    ResponseStartedEvent request = (ResponseStartedEvent) this.payload;
                    UrlRequestState state = request.request;
                    // The compareAndSet from 1 to 4 lets onResponseStarted fire at most once, even
                    // if this runs more than once or on several threads; in any other state
                    // nothing happens.
                    if (state.state.compareAndSet(1, 4)) {
                        request.callback.onResponseStarted(state, state.responseInfo);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so errors from either branch, including a checked
            // IOException from connect, leave runTask unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Kind 10 ignores the failure; every other kind logs it and terminates the encoder
        // session.
        switch (this.kind) {
            case 10: {
            }
	        break;
            default: {
                LogGate.error("VideoEncoderSession", "VideoEncoder configuration failed.", throwable);
                ((EncoderSession)this.payload).terminate();
            }
        }
    }

    /**
     * Blocks on the response info future and then on the body future, turning an
     * ExecutionException from either into IOException.
     */
    public final HttpResponse buildResponse() throws IOException {
        ResponsePair pair = (ResponsePair) this.payload;
        HttpRequest request = (HttpRequest) pair.first;
        CronetResponseState cronetResponse = (CronetResponseState) pair.second;

        ResponseDefaults defaults = CronetResponseConverter.DEFAULTS;

        Object info;
        try {
            info = DecimalUtils.getUninterruptibly(cronetResponse.responseInfoFuture);
        } catch (ExecutionException e) {
            throw new IOException(e);
        }
        UrlResponseInfo urlResponseInfo = (UrlResponseInfo) info;
        Object bytes;
        try {
            bytes = DecimalUtils.getUninterruptibly(cronetResponse.bodyFuture);
        } catch (ExecutionException e) {
            throw new IOException(e);
        }

        ResponseBuilder builder = CronetResponseConverter.toResponseBuilder(request, urlResponseInfo, (ByteSource) bytes);
        List redirects = Collections.unmodifiableList(cronetResponse.redirectResponses);
        List<String> list = urlResponseInfo.getUrlChain();

        // With redirects, the URL chain must hold one entry more than the redirect list: two
        // redirects mean three URLs, the first two for the redirects and the last for the final
        // response.
        if (!redirects.isEmpty()) {
            boolean bl = list.size() == redirects.size() + 1;
            Semantics.check("The number of redirects should be consistent across URLs and headers!", bl);
            HttpResponse prior = null;

            // Each redirect response i gets URL i and links to the one built before it, so the
            // last one built becomes the final response's priorResponse and the first has none.
            for (int i = 0; i < redirects.size(); ++i) {
                ClientOptions options = request.newBuilder();
                options.setUrl(list.get(i));
                ResponseBuilder redirectBuilder = CronetResponseConverter.toResponseBuilder(
                        new HttpRequest(options), (UrlResponseInfo) redirects.get(i), null);
                redirectBuilder.priorResponse = prior;
                prior = redirectBuilder.build();
            }

            // The final response's request is rebuilt with the last URL of the chain.
            ClientOptions options = request.newBuilder();
            options.setUrl((String) CollectionUtils.last(list));
            builder.request = new HttpRequest(options);
            builder.priorResponse = prior;
        }

        return builder.build();
    }

    public final AppSettings parseSettings(JSONObject j) throws JSONException {

        SettingsTransform b;
        final int int1 = j.getInt("settings_version");
        // Only settings_version 3 gets the V3 transform; any other value is logged and falls back,
        // and a missing key makes getInt throw JSONException.
        if (int1 != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + int1 + ". Using default settings values.", (Throwable)null);
            b = new FallbackSettingsJson((byte) 22);
        } else {
            b = new SettingsJsonV3((byte) 12);
        }
        return b.buildSettings((TimeProvider) this.payload, j);
    }

    @Override
    public final Task getDownloadedFiles(Object object) {
        ModelFileGroup file = (ModelFileGroup) object;

        Log.i("MddModelManager", "getDownloadedFilesForModel(): started");
        Log.i("MddModelManager", "getDownloadedFilesForModel(): acquired result.");

        ModelDownloadManager manager = (ModelDownloadManager) this.payload;

        // The scheduler is refreshed before the file group is checked, even when that group is
        // null.
        if (manager.needsRefresh) {
            ((DownloadScheduler) manager.scheduler).refresh();
        }

        if (file == null) {
            Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file group empty.");
            return TaskResults.forResult((Object)null);
        }

        // Only status ordinal 1 yields the file group; 0, 2 and 3 log and resolve to null, and any
        // other ordinal throws.
        switch (file.getStatus().ordinal()) {
	        case 0: {
                Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file not correctly downloaded. State: " + (int)file.getStatus().code);
                return TaskResults.forResult((Object)null);
	        }
	        case 1:
		        return TaskResults.forResult(file);
	        case 2:
	        case 3:
                Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file not correctly downloaded. State: " + (int)file.getStatus().code);
		        return TaskResults.forResult((Object)null);
	        default:
		        throw new RuntimeException((String)null, (Throwable)null);
        }
    }

    public final void logEvent(int level, List list, String string, boolean bl, boolean bl2) {
        AnalyticsService firebaseAnalytics;
        LogLevelSink sink;
        firebaseAnalytics = (AnalyticsService) ((AnalyticsHolder)this.payload).service;
        // level is 1-based: 1 picks the error sink, 2 a warn sink, 4 info, 5 a debug sink, and 3
        // or any other value the verbose sink. For warn and debug, bl chooses the plain sink, else
        // bl2 the internal one, else the service one.
        int index = level - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        LogRegistry registry = firebaseAnalytics.logger;
                        AnalyticsService.ensureInitialized(registry);
                        sink = registry.verboseSink;
                    } else if (bl) {
                        LogRegistry registry = firebaseAnalytics.logger;
                        AnalyticsService.ensureInitialized(registry);
                        sink = registry.debugSink;
                    } else if (bl2) {
                        LogRegistry registry = firebaseAnalytics.logger;
                        AnalyticsService.ensureInitialized(registry);
                        sink = registry.debugInternalSink;
                    } else {
                        LogRegistry registry = firebaseAnalytics.logger;
                        AnalyticsService.ensureInitialized(registry);
                        sink = registry.debugServiceSink;
                    }
                } else {
                    LogRegistry registry = firebaseAnalytics.logger;
                    AnalyticsService.ensureInitialized(registry);
                    sink = registry.infoSink;
                }
            } else if (bl) {
                LogRegistry registry = firebaseAnalytics.logger;
                AnalyticsService.ensureInitialized(registry);
                sink = registry.warnSink;
            } else if (bl2) {
                LogRegistry registry = firebaseAnalytics.logger;
                AnalyticsService.ensureInitialized(registry);
                sink = registry.warnInternalSink;
            } else {
                LogRegistry registry = firebaseAnalytics.logger;
                AnalyticsService.ensureInitialized(registry);
                sink = registry.warnServiceSink;
            }
        } else {
            LogRegistry registry = firebaseAnalytics.logger;
            AnalyticsService.ensureInitialized(registry);
            sink = registry.errorSink;
        }
        // One to three list items are passed separately, with the message last for one or two
        // items and first for three; an empty or longer list logs just the message.
        switch (list.size()) {
            case 1:
                sink.logWithArg(list.get(0), string);
                return;
            case 2:
                sink.logWithArgs(list.get(0), list.get(1), string);
                return;
            case 3:
                sink.logFormatted(string, list.get(0), list.get(1), list.get(2));
                return;
            default:
                sink.logMessage(string);
        }
    }

    /**
     * Adds a piece to the stack, joining it with shorter pieces already on top; an unbalanced
     * ConcatNode is split and its left half pushed before its right.
     */
    public final void pushByteString(ByteSequence byteString) {
        ArrayDeque stack = (ArrayDeque) this.payload;
        if (byteString.isBalanced()) {
            int depth = Arrays.binarySearch(ConcatNode.minLengthTable, byteString.size());
            // A miss returns minus the insertion point minus one; the two steps turn that into the
            // insertion point minus one, the index of the last entry below size. If size lies
            // between entries 2 and 3, the insertion point is 3 and depth becomes 2.
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int minLength = ConcatNode.minLengthAt(depth + 1);
            // When the top piece is shorter than the minimum for the next depth, pieces shorter
            // than the minimum at depth are gathered into a prefix and joined before the new
            // piece.
            if (!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < minLength) {
                int maxLength = ConcatNode.minLengthAt(depth);
                ByteSequence prefix = (ByteSequence) stack.pop();
                while (!stack.isEmpty() && ((ByteSequence)stack.peek()).size() < maxLength) {
                    prefix = new ConcatNode(
                            (ByteSequence) stack.pop(), prefix);
                }

                ConcatNode c = new ConcatNode(prefix, byteString);
                while (!stack.isEmpty()) {
                    // Keeps joining while the top is shorter than the minimum one level above the
                    // combined length's depth, found with the same binary-search adjustment.
                    int combinedDepth = Arrays.binarySearch(ConcatNode.minLengthTable, c.totalLength);
                    if (combinedDepth < 0) {
                        combinedDepth++;
                        combinedDepth = -combinedDepth - 1;
                    }
                    combinedDepth++;
                    if (((ByteSequence)stack.peek()).size() >= ConcatNode.minLengthAt(combinedDepth)) {
                        break;
                    }
                    c = new ConcatNode(
                            (ByteSequence) stack.pop(), c);
                }

                stack.push(c);
                return;
            }
            stack.push(byteString);
            return;
        }
        if (byteString instanceof ConcatNode) {
            ConcatNode node = (ConcatNode) byteString;
            pushByteString(node.left);
            pushByteString(node.right);
            return;
        }
        // Any other unbalanced type is reported through Logger3.fail.
        Logger3.fail("Has a new type of ByteString been created? Found " + byteString.getClass());
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is, while the
     * compiler accepts checked types without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
