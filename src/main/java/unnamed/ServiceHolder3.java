/*
 * One adapter class serves many unrelated interfaces. Each constructor records a kind byte and
 * stores one untyped delegate. Every method casts that delegate to the type it needs, so an
 * instance answers only the methods that match the constructor that built it; any other method
 * fails with ClassCastException. Between them, the methods read barcode-style results, pick
 * message schemas from two-element factory arrays, track reloads of a steering manifest, build
 * trace metrics, adjust WebView settings, provide a Context, and turn an HTTP connection's
 * response into UrlResponseInfo.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.LazyKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class ServiceHolder3 implements LoadCallback, DatabaseOpenOptions, ValueDeserializer, SpecSource, ResultListener, SuccessCallback, ResponseHandler, ServiceSource, ServiceLocator, MessageFactory, ContextSource, ValueProvider5, ObjectProvider
{
    /**
     * Only isSupported reads the kind; every other method relies on the delegate's runtime type
     * alone.
     */
    public final byte kind;
    public final Object delegate;

    public ServiceHolder3(final Context context) {
        this.kind = 3;
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.delegate = sharedPreferences;
        final File noBackupFilesDir = context.getNoBackupFilesDir();
        final File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // A missing marker file in the no-backup dir means the preferences came from a restored backup
        if (!file.exists()) {
            try {
                // createNewFile returns true only for the call that creates the marker, so a
                // restored state is cleared at most once until the marker is deleted.
                if (file.createNewFile()) {
                    boolean empty;
                    // The preferences are read and cleared under this instance's lock, and commit
                    // writes the cleared state synchronously.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            }
            catch (final IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public ServiceHolder3(final byte kind) {
        this.kind = kind;
        // Kind 6 gets an empty HashSet with initial capacity 3. Every other kind passed here gets
        // a lazy value whose provider receives this instance.
        switch (kind) {
            default: {
                this.delegate = LazyKt.lazy(new LazyProvider2(this));
                break;
            }
            case 6: {
                this.delegate = new HashSet(3);
                break;
            }
        }
    }

    public ServiceHolder3(final byte kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ServiceHolder3(final Density density2) {
        this.kind = 0;
        final FlingConfig delegate = new FlingConfig(0);
        delegate.friction = FlingDefaults.friction;
        // The coefficient is the screen density times 386.0878 * 160 * 0.84. For example, a
        // density of 2.0 gives about 103780.4.
        delegate.physicalCoefficient = density2.getDensity() * 386.0878f * 160.0f * 0.84f;
        this.delegate = delegate;
    }

    public ServiceHolder3(final ResourceRef delegate, final ResourceScope scope) {
        this.kind = 13;
        this.delegate = delegate;
    }

    public ServiceHolder3(final OperationSource source, final PendingOperation delegate) {
        this.kind = 14;
        this.delegate = delegate;
    }

    public ServiceHolder3(final Component delegate) {
        this.kind = 16;
        this.delegate = delegate;
        // Initialization is ensured only after the delegate is stored, so the object is complete
        // when it runs.
        Initializer.ensureInitialized();
    }

    public ServiceHolder3(final SupplierSource source) {
        this.kind = 22;
        // The source is wrapped in a TaggedSupplier with tag 1, which SupplierUtils memoizes.
        this.delegate = SupplierUtils.memoize(new TaggedSupplier((byte)1, source));
    }

    public ServiceHolder3(final DatabaseSource delegate) {
        this.kind = 4;
        Objects.requireNonNull(delegate);
        // A null source is rejected at construction rather than when create is first called.
        this.delegate = delegate;
    }

    public ServiceHolder3(final float f, final float f1) {
        this.kind = 10;
        this.delegate = new SpringSpec(f, f1);
    }

    @Override
    public final int getSizeInBytes() {
        // Together with the getters that follow, this reads one field straight from the
        // ParcelableResult2 delegate without copying or checking it.
        return ((ParcelableResult2)this.delegate).count;
    }

    @Override
    public final int getFormat() {
        return ((ParcelableResult2)this.delegate).version;
    }

    @Override
    public final String getLabel() {
        return ((ParcelableResult2)this.delegate).name;
    }

    @Override
    public final String getText() {
        return ((ParcelableResult2)this.delegate).text;
    }

    @Override
    public final Point[] getPoints() {
        return ((ParcelableResult2)this.delegate).points;
    }

	@Override
	public final Rect getBoundingRect() {
		final ParcelableResult2 barcode = (ParcelableResult2)this.delegate;
        // A result with no corner points has no bounding box, so null is returned.
        if (barcode.points == null) {
            return null;
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        // The box is the minimum and maximum of the x and y values. For example, points (3,5) and
        // (7,1) give Rect(3, 1, 7, 5). A non-null empty array leaves the starting extremes and
        // gives Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
        for (int index = 0; index < barcode.points.length; ++index) {
            final Point point = barcode.points[index];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
	}

    @Override
    public final MessageSchema messageSchemaFor(final Class c) {
        // Exactly two locators are tried in array order, and the first one that supports the class
        // supplies the schema.
        for (int i = 0; i < 2; i++) {
            final ServiceLocator factory = ((ServiceLocator[])this.delegate)[i];
            if (factory.isSupported(c)) {
                return factory.messageSchemaFor(c);
            }
        }
        // The null return is reached only if ErrorUtils.fail returns normally.
        ErrorUtils.fail("No factory is available for message type: ".concat(c.getName()));
        return null;
    }

    @Override
    public final LiteMessageSchema liteMessageSchemaFor(final Class c) {
        // This mirrors messageSchemaFor but works on the array of two MessageFactories.
        for (int i = 0; i < 2; i++) {
            final MessageFactory factory = ((MessageFactory[])this.delegate)[i];
            if (factory.isSupported(c)) {
                return factory.liteMessageSchemaFor(c);
            }
        }
        ErrorUtils.fail("No factory is available for message type: ".concat(c.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(final Class c) {
        final byte kind = this.kind;
        final Object delegate = this.delegate;
        boolean supported = false;
        // kind 19 wraps a pair of ServiceLocators, the others a pair of MessageFactories
        switch (kind) {
            case 19:
                for (int i = 0; i < 2; i++) {
                    if (((ServiceLocator[])delegate)[i].isSupported(c)) {
                        supported = true;
                        break;
                    }
                }
                return supported;
            default:
                for (int i = 0; i < 2; i++) {
                    if (((MessageFactory[])delegate)[i].isSupported(c)) {
                        supported = true;
                        break;
                    }
                }
                return supported;
        }
    }

    @Override
    public final DatabaseHandle create(final String s) {
        Objects.requireNonNull(s);
        // The name must be non-null, and each call wraps a freshly opened database from the
        // DatabaseSource delegate.
        return new DatabaseHandleImpl(((DatabaseSource)this.delegate).openDatabase());
    }

    @Override
    public final AnimationSpec get(final int i) {
        // The index is ignored, so every index gets the same SpringSpec built by the two-float
        // constructor.
        return (SpringSpec)this.delegate;
    }

    @Override
    public final Object deserialize(final JsonNode node, final Type type) {
        final JsonMapper mapper = ((DeserializerContext)this.delegate).mapper;
        // The node is converted by the shared mapper, using a TypeRef built from the requested
        // reflective type.
        return mapper.fromJson(node, TypeRef.of(type));
    }

    @Override
    public final void onLoadStarted(final ResourceHandle2 info, final long n, final long n2) {
        final DownloadTask downloadTask = (DownloadTask)info;
        // Once the holder is inactive, results are dropped without touching the shared manifest,
        // URI or timers.
        if (!((FlowHolder)this.delegate).active) {
            return;
        }
        final SteeringManifest manifest = (SteeringManifest)downloadTask.result;
        Objects.requireNonNull(manifest);
        final FlowHolder flowHolder = (FlowHolder)this.delegate;
        // The manifest is stored before the main-thread task is posted, so that task and later
        // error handling see the new manifest.
        flowHolder.manifest = manifest;
        ((HandlerWrapper)flowHolder.mainHandler).post(new TwoArgTask(this, manifest, (byte)27));
        final FlowHolder flowHolder2 = (FlowHolder)this.delegate;
        Uri uri = (Uri)flowHolder2.uri;
        Objects.requireNonNull(uri);
        final Uri manifestUri = manifest.uri;
        if (manifestUri != null) {
            final String s = manifestUri.toString();
            // Take the manifest's URI as is when it parses as absolute, else resolve it against the current one
            if (s != null && UriUtil.getSegmentIndices(s)[0] != -1) {
                uri = manifestUri;
            }
            else {
                uri = UriUtil.resolve(uri.toString(), manifestUri.toString());
            }
        }
        flowHolder2.uri = uri;
        final long interval = manifest.reloadIntervalMs;
        // An interval equal to the sentinel -9223372036854775807 falls back to 300000 ms; any
        // other interval, for example 60000, is used as it is.
        final long delay = interval == -9223372036854775807L ? 300000L : interval;
        final HandlerWrapper timer = (HandlerWrapper)((FlowHolder)this.delegate).timer;
        final FlowHolder flowHolder3 = (FlowHolder)this.delegate;
        // The next reload is queued as a FlowTask with tag 0, after the computed delay.
        timer.postDelayed(new FlowTask(flowHolder3, (byte)0), delay);
        final LoadEventInfo eventInfo = FlowHolder.createLoadEvent(downloadTask, n, n2);
        final LoadEventDispatcher dispatcher = (LoadEventDispatcher)((FlowHolder)this.delegate).eventDispatcher;
        // The event is reported with type 8, track -1, no format and sentinel media times.
        dispatcher.notifyLoadStarted(eventInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public final void onUpstreamDiscarded(final ResourceHandle2 info, final long n, final long n2, final int n3) {
        final DownloadTask downloadTask = (DownloadTask)info;
        final FlowHolder flowHolder = (FlowHolder)this.delegate;
        // Like the other load callbacks, this reports nothing once the holder is inactive.
        if (!flowHolder.active) {
            return;
        }
        final LoadEventInfo eventInfo = FlowHolder.createLoadEvent(downloadTask, n, n2);
        final LoadEventDispatcher dispatcher = (LoadEventDispatcher)flowHolder.eventDispatcher;
        dispatcher.notifyUpstreamDiscarded(eventInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, n3);
    }

    @Override
    public final void onLoadCanceled(final ResourceHandle2 info, final long n, final long n2, final boolean b) {
        final DownloadTask downloadTask = (DownloadTask)info;
        final FlowHolder flowHolder = (FlowHolder)this.delegate;
        if (!flowHolder.active) {
            return;
        }
        final LoadEventInfo eventInfo = FlowHolder.createLoadEvent(downloadTask, n, n2);
        final LoadEventDispatcher dispatcher = (LoadEventDispatcher)flowHolder.eventDispatcher;
        dispatcher.notifyLoadCancelled(eventInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public final LoadErrorAction onLoadError(final ResourceHandle2 info, final long n, final long n2, final IOException ex, final int n3) {
        final DownloadTask downloadTask = (DownloadTask)info;
        // The same default action is returned on every path, whatever the error.
        final LoadErrorAction z = RecordingSession.DEFAULT_ACTION;
        final FlowHolder flowHolder = (FlowHolder)this.delegate;
        if (!flowHolder.active) {
            return z;
        }
        final int responseCode;
        if (ex instanceof HttpResponseException) {
            responseCode = ((HttpResponseException)ex).responseCode;
        }
        else {
            // Errors that are not HTTP responses get MAX_VALUE, so they match neither 410 nor 429
            // and use the manifest's interval.
            responseCode = Integer.MAX_VALUE;
        }
        boolean stopped = false;
        long delay;
        // 410 stops reloading, 429 honours Retry-After, anything else falls back to the manifest's interval
        if (responseCode == 410) {
            ((RecordingSession)flowHolder.session).setState(null);
            ((HandlerWrapper)flowHolder.timer).removeAll();
            delay = -9223372036854775807L;
        }
        else {
            delay = 300000L;
            if (responseCode == 429) {
                final List list = (List)downloadTask.dataSource.headers.get("Retry-After");
                if (list != null) {
                    try {
                        // Only the first Retry-After value is read, as whole seconds. For example,
                        // "120" becomes a delay of 120000 ms. An unparsable value keeps the 300000
                        // ms default.
                        delay = 1000L * Long.parseLong((String)list.get(0));
                    }
                    catch (final NumberFormatException ex2) {
                        CommonUtils2.logWarn("SteeringManifestTracker", "Retry-After header string doesn't contain a parsable long");
                    }
                }
            }
            else {
                final SteeringManifest manifest = (SteeringManifest)flowHolder.manifest;
                if (manifest != null) {
                    final long interval = manifest.reloadIntervalMs;
                    if (interval != -9223372036854775807L) {
                        delay = interval;
                    }
                }
            }
        }
        // Only the 410 branch can leave the sentinel here: a 1000x product is always even and the
        // sentinel is odd, and manifest intervals equal to the sentinel are skipped.
        if (delay != -9223372036854775807L) {
            ((HandlerWrapper)flowHolder.timer).postDelayed(new FlowTask(flowHolder, (byte)1), delay);
        }
        else {
            stopped = true;
        }
        ((HandlerWrapper)flowHolder.mainHandler).post(new ErrorTask(this, ex, stopped));
        final LoadEventInfo eventInfo = FlowHolder.createLoadEvent(downloadTask, n, n2);
        final LoadEventDispatcher dispatcher = (LoadEventDispatcher)flowHolder.eventDispatcher;
        dispatcher.notifyLoadError(eventInfo, 8, ex, stopped);
        return z;
    }

    @Override
    public final void onSuccess(final Object o) {
        ((CallbackHolder)((PendingOperation)this.delegate).callback).task.complete();
    }

    @Override
    public final void onNetworkUsageRecorded(final Object o) {
        // Both outcomes log only the model identifier's name and do not change any state.
        LogUtil.log("%s: Successfully incremented LoggingStateStore network usage for %s", "NetworkUsageMonitor", ((ModelHandle)((ModelDetails)this.delegate).model).getIdentifier().getName());
    }

    @Override
    public final void onNetworkUsageFailed(final Throwable t) {
        LogUtil.logError(t, "%s: Unable to increment LoggingStateStore network usage for %s", "NetworkUsageMonitor", ((ModelHandle)((ModelDetails)this.delegate).model).getIdentifier().getName());
    }

    public final TraceMetric buildTraceMetric() {
        final TraceMetricBuilder builder = TraceMetric.newBuilder();
        builder.setName(((Trace)this.delegate).s);
        builder.setStartTime(((Trace)this.delegate).Y.d);
        final Trace trace = (Trace)this.delegate;
        builder.setDuration(trace.Y.c(trace.Z));
        // Each counter adds its current count under its own name.
        for (final Counter counter : (Collection<Counter>)((Trace)this.delegate).v.values()) {
            final String name = counter.name;
            builder.putCounter(counter.count.get(), name);
        }
        final ArrayList subtraces = ((Trace)this.delegate).y;
        if (!subtraces.isEmpty()) {
            for (final Trace subtrace : (ArrayList<Trace>)subtraces) {
                // Each subtrace is wrapped in a kind-7 holder and converted by this same method,
                // so nested traces are built depth-first.
                builder.addSubtrace(new ServiceHolder3((byte)7, subtrace).buildTraceMetric());
            }
        }
        final Map<String, String> attributes = ((Trace)this.delegate).getAttributes();
        // copyOnWrite runs before each direct change to builder.instance, as it does again before
        // the sessions are added.
        builder.copyOnWrite();
        ((TraceMetric)builder.instance).getMutableCustomAttributes().putAll(attributes);
        final Trace current = (Trace)this.delegate;
        final List sessions;
        // The session list is copied under its own lock, with null entries dropped, so the
        // conversion below works on a stable, unmodifiable snapshot.
        synchronized (current.x) {
            final ArrayList nonNullSessions = new ArrayList();
            for (final PerfSession session : (List<PerfSession>)current.x) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        final PerfSessionProto[] protos = PerfSession.buildProtos(sessions);
        // When PerfSession.buildProtos returns null, the metric gets no sessions.
        if (protos != null) {
            final List protoList = Arrays.asList(protos);
            builder.copyOnWrite();
            ((TraceMetric)builder.instance).addAllPerfSessions(protoList);
        }
        return (TraceMetric)builder.build();
    }

    public int getWebauthnSupport() {
        // The WebView setting methods here forward straight to the boundary interface held as the
        // delegate.
        return ((WebSettingsBoundaryInterface)this.delegate).getWebauthnSupport();
    }

    public void enablePaymentRequest() {
        ((WebSettingsBoundaryInterface)this.delegate).setPaymentRequestEnabled(true);
    }

    public void enableWebauthnSupport() {
        ((WebSettingsBoundaryInterface)this.delegate).setWebauthnSupport(1);
    }

    public final Context getAppContext() {
        final Context context = ((ContextModule)this.delegate).context;
        // Both context accessors return the module's context only after ProviderChecks confirms it
        // is non-null.
        ProviderChecks.checkProvidesNonNull(context);
        return context;
    }

    @Override
    public final Object provideContext() {
        final Context context = ((ContextModule)this.delegate).context;
        ProviderChecks.checkProvidesNonNull(context);
        return context;
    }

    public final ServiceInstance getServiceInstance() {
        // The instance comes from the InstanceProvider delegate on each call.
        return (ServiceInstance)((InstanceProvider)this.delegate).get();
    }

    @Override
    public final ServiceApi getServiceApi() {
        return (ServiceApiImpl)this.delegate;
    }

    @Override
    public final void handleResponse() {
        try {
            final JavaUrlRequest request = (JavaUrlRequest)this.delegate;
            final HttpURLConnection connection = request.connection;
            final JavaUrlRequestDispatcher dispatcher = request.dispatcher;
            // Without an open connection there is nothing to report, so the method returns
            // quietly.
            if (connection == null) {
                return;
            }
            final ArrayList list = new ArrayList();
            String s = "http/1.1";
            int index = 0;
            // Header keys are read by index until one is null. Keys starting with X-Android are
            // left out of the list. The X-Android-Selected-Transport value, matched
            // case-insensitively, replaces the http/1.1 default protocol.
            while (true) {
                final String headerFieldKey = request.connection.getHeaderFieldKey(index);
                if (headerFieldKey == null) {
                    break;
                }
                if ("X-Android-Selected-Transport".equalsIgnoreCase(headerFieldKey)) {
                    s = request.connection.getHeaderField(index);
                }
                if (!headerFieldKey.startsWith("X-Android")) {
                    list.add(new AbstractMap.SimpleEntry(headerFieldKey, request.connection.getHeaderField(index)));
                }
                ++index;
            }
            final int responseCode = request.connection.getResponseCode();
            final ArrayList urlChain = request.urlChain;
            // The URL chain is copied, so later redirects added to the request do not change this
            // response's record.
            final UrlResponseInfo responseInfo = new UrlResponseInfo(new ArrayList(urlChain), responseCode, request.connection.getResponseMessage(), Collections.unmodifiableList(list), s);
            if (responseCode >= 300 && responseCode < 400) {
                final List locations = (List)responseInfo.headers.getAsMap().get("location");
                if (locations != null) {
                    final String location = (String)locations.get(0);
                    // A redirect with a location header moves the request from state 1 to state 2
                    // and returns before headers are completed. A 3xx response without a location
                    // header is handled as an ordinary response.
                    request.transitionState(1, 2, new DispatchRunnable5(request, location, responseInfo, (byte)17));
                    return;
                }
            }
            request.responseInfo = responseInfo;
            request.completeHeaders();
            final HttpURLConnection connection2 = request.connection;
            if (responseCode >= 400) {
                final InputStream errorStream = connection2.getErrorStream();
                // Error responses may have no body, which leaves the channel null. A
                // FileInputStream is read through its own channel, and any other stream is
                // wrapped.
                request.channel = errorStream == null ? null
                        : errorStream instanceof FileInputStream ? ((FileInputStream)errorStream).getChannel()
                        : new InputStreamChannel(errorStream);
                dispatcher.dispatch(new TaggedDelegate((byte)20, dispatcher), "onResponseStarted");
                return;
            }
            final InputStream inputStream = connection2.getInputStream();
            request.channel = inputStream instanceof FileInputStream ? ((FileInputStream)inputStream).getChannel()
                    : new InputStreamChannel(inputStream);
            dispatcher.dispatch(new TaggedDelegate((byte)20, dispatcher), "onResponseStarted");
        }
        catch (final Throwable t) {
            // Any throwable, including checked exceptions from the connection, is rethrown
            // unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
