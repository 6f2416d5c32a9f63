/*
 * A general two-slot holder: each constructor fills primary and secondary with different objects
 * and records in kind which layout it built, and each method casts the slots to the types its own
 * constructor stored. A method called on an instance built by a different constructor therefore
 * fails with a ClassCastException. One layout drives a media session: the constructor chooses a
 * session implementation by SDK level, and setMetadata, setPlaybackState and setQueue convert
 * snapshots to platform objects once, caching them for reuse. Other layouts wrap a record store
 * with a cached count, hold a cross-process file lock, cache header views, load region metadata
 * files and report network state.
 */
package unnamed;

import one.mixin.android.R;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.util.Rational;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionHolder implements ScopedExecutor, ResultCallback, ValueSource, RecordStore, MetadataProvider, Refreshable2, SourceFactory, UriFetcher {
    /**
     * Shared instance slot; nothing in this class reads or assigns it.
     */
    public static volatile SessionHolder instance;
    /**
     * A kind-1 holder whose primary is the pair (0, 0) and whose secondary is the pair (1, 1).
     */
    public static final SessionHolder DEFAULT_BOUNDS;
    public static final Object LOCK;
    /**
     * Records which constructor built this instance, and selects the branch taken in clear and
     * toString.
     */
    public final byte kind;
    /**
     * The object held here depends on kind, and methods cast it without checking. For example, it
     * is a SessionImpl after the media session constructor and a FileChannel after tryLock.
     */
    public Object primary;
    /**
     * Second slot, also typed by kind. The record-store methods use it as a cached Integer count,
     * and it holds the FileLock after tryLock.
     */
    public Object secondary;

    static {
        Float one = 1.0F;
        Float zero = 0.0F;
        // The same boxed zero and one are shared by both coordinates of each pair.
        ValuePair lower = new ValuePair(zero, zero);
        ValuePair upper = new ValuePair(one, one);
        DEFAULT_BOUNDS = new SessionHolder(lower, upper, (byte) 1);
        LOCK = new Object();
    }

    /**
     * Builds the media session layout: primary becomes the SessionImpl and secondary a
     * SessionController made from that impl's token.
     */
    public SessionHolder(Context context, String tag, ComponentName receiver, PendingIntent mediaButtonIntent, Bundle extras) {
        this.kind = 0;
        // An empty or null tag is rejected before any lookup or session is created.
        boolean empty = TextUtils.isEmpty(tag);
        ComponentName foundReceiver = null;
        if (empty) {
            Failures.illegalArgument("tag must not be null or empty");
            throw null;
        }
        // With no receiver supplied, the package's own MEDIA_BUTTON receivers are queried, and one
        // is used only if it is the single match. Zero matches or several matches leave the
        // receiver null.
        if (receiver == null) {
            int sentinel = MediaButtonReceiverSupport.sentinel;
            Intent queryIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            queryIntent.setPackage(context.getPackageName());
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(queryIntent, 0);
            if (receivers.size() == 1) {
                ActivityInfo activityInfo = receivers.get(0).activityInfo;
                foundReceiver = new ComponentName(activityInfo.packageName, activityInfo.name);
            } else if (receivers.size() > 1) {
                MediaLog.warn("MediaButtonReceiver",
                        "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
            }
            receiver = foundReceiver;
            // Reached both when nothing matched and when several receivers matched, so in the
            // second case both messages are logged.
            if (receiver == null) {
                MediaLog.info("MediaSessionCompat",
                        "Couldn't find a unique registered media button receiver in the given context.");
            }
        }
        // A broadcast intent aimed at the receiver is built only when the caller gave none. If no
        // receiver was found, the caller's intent, possibly null, is passed on unchanged.
        if (receiver != null && mediaButtonIntent == null) {
            Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            buttonIntent.setComponent(receiver);
            // The flag value is passed only on SDK 31 and above; older levels pass 0.
            mediaButtonIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        }
        int sdk = Build.VERSION.SDK_INT;
        SessionImpl impl;
        // The newest matching implementation is chosen by SDK level. For example, SDK 30 fails the
        // first check, passes sdk >= 29 and gets SessionImpl29.
        if (sdk >= 37) {
            impl = new SessionImpl37(context, extras, tag);
        } else if (sdk >= 29) {
            impl = new SessionImpl29(context, extras, tag);
        } else if (sdk >= 28) {
            impl = new SessionImpl28(context, extras, tag);
        } else {
            impl = new SessionImpl(context, extras, tag);
        }
        // primary must be assigned before setCallback, because setCallback reads it as the
        // SessionImpl.
        this.primary = impl;
        Looper looper = Looper.myLooper();
        // A thread with no Looper falls back to the main Looper, so callbacks still have a thread
        // to run on.
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        setCallback(new DefaultSessionCallback(), handler);
        // Registered after the callback has been installed, and the intent may be null.
        impl.session.setMediaButtonReceiver(mediaButtonIntent);
        this.secondary = new SessionController(context, impl.token);
    }

    /**
     * Sets only kind. The slots stay null and the boolean argument is not used.
     */
    public SessionHolder(byte kind, boolean flag) {
        this.kind = kind;
    }

    public SessionHolder(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SessionHolder(byte kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Each supported kind fills both slots with objects built here; any other kind takes the
     * default branch.
     */
    public SessionHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            // The placeholder capture session and the registry that the notify methods iterate
            // over; the registry starts from the empty list.
            case 12: {
                primary = new PlaceholderCaptureSession();
                secondary = new CallbackRegistry(EmptyList2.EMPTY_LIST);
                return;
            }
            // Two metadata maps. loadFile sends entries keyed "001" into the primary map and every
            // other entry into the secondary map.
            case 14: {
                primary = new MetadataMap(new TaggedValueHolder((byte) 3));
                secondary = new MetadataMap(new LogTag((byte) 3));
                return;
            }
            // The DataOutputStream writes into the 512-byte-initial buffer held in primary, so the
            // buffer holds every byte written through secondary.
            case 24: {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                primary = byteArrayOutputStream;
                secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            }
            // Reads the calling thread's Looper, so secondary is null if that thread has none.
            default: {
                primary = Choreographer.getInstance();
                secondary = Looper.myLooper();
                return;
            }
        }
    }

    /**
     * Kind 19 pairs the application context with a permission request builder for createSource.
     * Every other kind builds a TaskClient for the named module, with an AtomicLong set to -1.
     */
    public SessionHolder(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 19: {
                PermissionRequestBuilder permissionRequestBuilder = new PermissionRequestBuilder((byte) 24);
                this.primary = context.getApplicationContext();
                this.secondary = permissionRequestBuilder;
                return;
            }
            default: {
                this.secondary = new AtomicLong(-1L);
                ModuleRef moduleRef = new ModuleRef("module:cronet_dynamite");
                primary = new TaskClient(context, TaskClient.API, moduleRef, ClientSettings.DEFAULT);
                return;
            }
        }
    }

    /**
     * Kind 3: withScope runs its blocks through the camera session held in secondary.
     */
    public SessionHolder(CameraSession cameraSession) {
        this.kind = (byte) 3;
        this.secondary = cameraSession;
        this.primary = new FloatConsumer((byte) 0, cameraSession);
    }

    /**
     * Copies another holder's three long arrays and its secondary array. Arrays.copyOf fixes each
     * copy at length 10, padding with zeros or truncating. For example, a source array of length 4
     * yields 10 entries, the last six zero.
     */
    public SessionHolder(SessionHolder other) {
        this.kind = (byte) 22;
        // Throws NullPointerException at once if other is null.
        other.getClass();
        HandlerCallbackHolder source = (HandlerCallbackHolder) other.primary;
        HandlerCallbackHolder copy = new HandlerCallbackHolder();
        copy.x = Arrays.copyOf((long[]) source.x, 10);
        copy.y = Arrays.copyOf((long[]) source.y, 10);
        copy.z = Arrays.copyOf((long[]) source.z, 10);
        this.primary = copy;
        this.secondary = Arrays.copyOf((long[]) other.secondary, 10);
    }

    /**
     * Kind 10 for loadFile: primary is the holder that receives parsed metadata, and secondary is
     * the map of names already loaded.
     */
    public SessionHolder(ResourceLoader loader, MetadataParser parser, SessionHolder sessionHolder) {
        this.kind = (byte) 10;
        this.primary = sessionHolder;
        this.secondary = new ConcurrentHashMap<>();
    }

    public SessionHolder(Subject subject) {
        this.kind = (byte) 16;
        this.primary = subject;
        this.secondary = new ArrayList<>();
    }

    /**
     * Kind 7 for get(): the profile is required to be non-null, while the rational may be null.
     */
    public SessionHolder(AudioSpec audioSpec, AudioProfileCompat audioProfileCompat, Rational rational) {
        this.kind = (byte) 7;
        audioProfileCompat.getClass();
        this.primary = audioProfileCompat;
        this.secondary = rational;
    }

    /**
     * Kind 20 for newExtractor: the AtomicBoolean records a permanent failure to load the
     * constructor.
     */
    public SessionHolder(Assertions2 assertions2) {
        this.kind = (byte) 20;
        this.primary = assertions2;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 15: reset registers the callback wrapping the listener, and isReady and getLabel query
     * the manager.
     */
    public SessionHolder(ConnectivityManager connectivityManager, NetworkListener listener) {
        this.kind = (byte) 15;
        this.primary = connectivityManager;
        this.secondary = new DefaultNetworkCallback(listener);
    }

    /**
     * Kind 29 for getItemView: the view cache starts empty.
     */
    public SessionHolder(HeaderAdapter headerAdapter, LogTag grock) {
        this.kind = (byte) 29;
        this.secondary = new LongViewCache(null);
        this.primary = headerAdapter;
    }

    /**
     * Kind 23 attaches a text watcher and installs the shared editable factory on the EditText.
     */
    public SessionHolder(EditText editText, boolean z) {
        this.kind = (byte) 23;
        this.primary = editText;
        TextChangeWatcher watcher = new TextChangeWatcher(editText, z);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the unlocked check skips the lock once the factory exists, and
        // the check inside the lock stops two threads from each creating one.
        if (WatcherEditableFactory.instance == null) {
            Object lock = WatcherEditableFactory.LOCK;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    // If the class lookup fails for any reason, the failure is ignored and
                    // watcherClass keeps whatever value it had before.
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    // Assigned only after the lookup, so any thread that sees a non-null instance
                    // also sees the completed setup.
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory, blocking until it is free.
     * On success it returns a kind-17 holder whose lock is given up with releaseLock; on any
     * failure it returns null.
     */
    public static SessionHolder tryLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
            // Throws OverlappingFileLockException when this process already holds an overlapping
            // lock on the file, so a second call before releaseLock returns null.
            lock = channel.lock();
            return new SessionHolder(channel, lock, (byte) 17);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Whatever was acquired before the failure is released in reverse order. Errors raised
            // while cleaning up are ignored so that null is still returned.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    /**
     * Leaves a listener unwrapped when it is already a FilteringKeyListener, so it is never
     * wrapped twice, or when it is a NumberKeyListener. Null stays null; any other listener is
     * wrapped.
     */
    public static KeyListener wrapKeyListener(KeyListener listener) {
        if (listener instanceof FilteringKeyListener) {
            return listener;
        } else if (listener == null) {
            return null;
        } else if (listener instanceof NumberKeyListener) {
            return listener;
        } else {
            return new FilteringKeyListener(listener);
        }
    }

    /**
     * The lock is released before its channel is closed. An IOException from either step is
     * logged, and if it comes from the release the channel is not closed.
     */
    public final void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Installs the callback on the platform session and binds it to this session through a weak
     * reference.
     */
    public final void setCallback(CallbackBase callback, Handler handler) {
        SessionImpl impl = (SessionImpl) primary;
        // The lock order is the session's lock, then the callback's lock; other code taking both
        // locks must use the same order.
        synchronized (impl.lock) {
            impl.callback = callback;
            impl.session.setCallback((PlatformCallback) callback.platformCallback, handler);
            synchronized (callback.lock) {
                callback.sessionRef = new WeakReference<>(impl);
                // Pending messages on the callback's old handler are cleared before it is
                // replaced, so nothing queued for the earlier binding is delivered.
                Handler previous = (CallbackHandler) callback.handler;
                if (previous != null) {
                    previous.removeCallbacksAndMessages(null);
                }
                // The new handler runs on the supplied handler's Looper.
                callback.handler = new CallbackHandler(callback, handler.getLooper(), (byte) 6);
            }
        }
    }

    /**
     * The platform metadata is built from the snapshot's bundle only the first time and then
     * cached on the snapshot, so later calls with the same snapshot reuse it.
     */
    public final void setMetadata(MetadataSnapshot metadata) {
        SessionImpl impl = (SessionImpl) primary;
        impl.metadata = metadata;
        MediaSession session = impl.session;
        Bundle bundle = metadata.bundle;
        MediaMetadata platformMetadata = metadata.platformMetadata;
        if (platformMetadata == null) {
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            try {
                for (String key : bundle.keySet()) {
                    // The key's registered type picks the setter to use; a key with no registered
                    // type is treated as -1 and falls to the default branch.
                    Integer type = (Integer) MetadataSnapshot.KEY_TYPES.get(key);
                    if (type == null) {
                        type = -1;
                    }
                    switch (type) {
                        case 0:
                            builder.putLong(key, bundle.getLong(key));
                            break;
                        case 1:
                            builder.putText(key, bundle.getCharSequence(key));
                            break;
                        case 2:
                            builder.putBitmap(key, (Bitmap) bundle.getParcelable(key));
                            break;
                        case 3:
                            builder.putRating(key, (Rating) bundle.getParcelable(key));
                            break;
                        // For an unregistered key, null or CharSequence values are stored as text
                        // and Long values as longs; values of any other type are dropped.
                        default: {
                            Object value = bundle.get(key);
                            if (value == null || value instanceof CharSequence) {
                                builder.putText(key, (CharSequence) value);
                            } else if (value instanceof Long) {
                                builder.putLong(key, (Long) value);
                            }
                            break;
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A conversion failure is logged, and the metadata is still built from the keys
                // added before the failure.
                MediaLog.reportFailure("MediaMetadata", "Failed to convert MediaMetadataCompat to MediaMetadata", e);
            }
            platformMetadata = builder.build();
            metadata.platformMetadata = platformMetadata;
        }
        session.setMetadata(platformMetadata);
    }

    /**
     * Stores the state, pushes it to every remote callback, then applies the platform state to the
     * session, building it only once and caching it on the snapshot.
     */
    public final void setPlaybackState(PlaybackStateSnapshot state) {
        SessionImpl impl = (SessionImpl) primary;
        impl.playbackState = state;
        synchronized (impl.lock) {
            RemoteCallbackList callbacks = impl.callbacks;
            // Walks from the last broadcast item down to index 0. beginBroadcast returns the item
            // count, so 3 callbacks are visited at indices 2, 1 and 0.
            for (int index = callbacks.beginBroadcast() - 1; index >= 0; index--) {
                RemoteSessionCallback callback = (RemoteSessionCallback) callbacks.getBroadcastItem(index);
                // A callback that throws is logged and skipped, so the remaining callbacks still
                // receive the state.
                try {
                    callback.onPlaybackStateChanged(state);
                } catch (RemoteException | SecurityException e) {
                    MediaLog.reportWithCause("MediaSessionCompat", "Dead object in setPlaybackState.", e);
                }
            }
            // Must follow every beginBroadcast; it runs after the loop, which catches the errors
            // that callbacks raise.
            callbacks.finishBroadcast();
        }
        MediaSession session = impl.session;
        PlaybackState platformState = state.platformState;
        if (platformState == null) {
            PlaybackState.Builder builder = new PlaybackState.Builder();
            builder.setState(state.state, state.position, state.speed, state.updateTime);
            builder.setBufferedPosition(state.bufferedPosition);
            builder.setActions(state.actions);
            builder.setErrorMessage(state.errorMessage);
            for (CustomActionEntry entry : (List<CustomActionEntry>) state.customActions) {
                PlaybackState.CustomAction.Builder actionBuilder = new PlaybackState.CustomAction.Builder(entry.action, entry.name,
                        entry.icon);
                actionBuilder.setExtras(entry.extras);
                PlaybackState.CustomAction action = actionBuilder.build();
                // A null custom action is skipped rather than added.
                if (action != null) {
                    builder.addCustomAction(action);
                }
            }
            builder.setActiveQueueItemId(state.activeItemId);
            builder.setExtras(state.extras);
            platformState = builder.build();
            state.platformState = platformState;
        }
        session.setPlaybackState(platformState);
    }

    /**
     * A null queue clears the session's queue. Otherwise each entry's platform item is built once,
     * cached on the entry, and passed in order.
     */
    public final void setQueue(ArrayList queue) {
        if (queue != null) {
            HashSet<Long> seenIds = new HashSet<>();
            for (QueueEntry entry : (ArrayList<QueueEntry>) queue) {
                long queueId = entry.queueId;
                // A duplicate id is reported but not rejected. The entry is still kept, so two
                // entries with id 5 both reach the session.
                if (seenIds.contains(queueId)) {
                    MediaLog.reportWithCause("MediaSessionCompat", TextUtil.concat(queueId, "Found duplicate queue id: "),
                            new IllegalArgumentException("id of each queue item should be unique"));
                }
                seenIds.add(queueId);
            }
        }
        SessionImpl impl = (SessionImpl) primary;
        MediaSession session = impl.session;
        impl.queue = queue;
        if (queue == null) {
            session.setQueue(null);
            return;
        }
        ArrayList<MediaSession.QueueItem> items = new ArrayList<>(queue.size());
        for (QueueEntry entry : (ArrayList<QueueEntry>) queue) {
            // A cached platform item is reused; otherwise one is built from the entry's
            // description and id, and stored on the entry.
            MediaSession.QueueItem item = entry.platformItem;
            if (item == null) {
                MediaDescription description = entry.description.toPlatform();
                item = entry.platformItem = new MediaSession.QueueItem(description, entry.queueId);
            }
            items.add(item);
        }
        session.setQueue(items);
    }

    /**
     * Delegates parsing to the fetcher in primary, then applies the filter list held in secondary.
     */
    @Override
    public final Object parse(Uri uri, SourceStream input) throws IOException {
        FilterableResult result = (FilterableResult) ((UriFetcher) primary).parse(uri, input);
        List filters = (List) secondary;
        // A null or empty filter list returns the parsed result itself; otherwise a copy
        // restricted to the filters is returned.
        if (filters != null && !filters.isEmpty()) {
            return (FilterableResult) result.copy(filters);
        }
        return result;
    }

    /**
     * Sets the subtitle from a formatted string resource, using the result's first and second
     * values as its arguments.
     */
    @Override
    public final void onResult(ResultData resultData) {
        ((ResultScreenBinding) primary).subtitle.setText(((StringResolver) secondary).getString(R.string.postcreationresultscreen_subtitle, resultData.first, resultData.second));
    }

    /**
     * Runs the block through the camera session with a callback bound to this holder. A suspension
     * marker from the run is passed back up; any other outcome returns Unit.
     */
    @Override
    public final Object withScope(UserInputMode mode, Function2 function2, ContinuationToken continuation) {
        Object result = ((CameraSession) secondary).run(mode, new ScopedCallback(this, function2, null), continuation);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11 drops the cached count and then clears the store underneath. Every other kind
     * empties both slots, after which any method that uses them throws.
     */
    @Override
    public final void clear() {
        switch (kind) {
            case 11: {
                this.secondary = null;
                ((RecordStore) this.primary).clear();
                return;
            }
            default: {
                primary = null;
                secondary = null;
                return;
            }
        }
    }

    // The count is cached and dropped on every change to the store.
    @Override
    public final int count() {
        // A null count means no cached value, so the store is asked and the answer is kept. For
        // example, two calls after an insert query the store only once.
        Integer num = (Integer) secondary;
        if (num == null) {
            num = ((RecordStore) this.primary).count();
            this.secondary = num;
        }
        return num;
    }

    /**
     * Reads the store without changing the cached count.
     */
    @Override
    public final StoredRecord peek() {
        return ((RecordStore) primary).peek();
    }

    /**
     * Each write below first drops the cached count, because the store's size may change.
     */
    @Override
    public final boolean insert(StoredRecord record) {
        this.secondary = null;
        return ((RecordStore) primary).insert(record);
    }

    /**
     * Pairs the application context with a source built by the permission request builder (kind
     * 19).
     */
    @Override
    public final SourceHandle createSource() {
        return new ContextSource((Context) primary, ((PermissionRequestBuilder) this.secondary).createSource());
    }

    /**
     * Builds audio settings from the profile (kind 7): the channel count comes straight from it,
     * and the capture and encode rates are resolved from its sample rate, the channel count and
     * the rational in secondary.
     */
    @Override
    public final Object get() {
        CameraLog.debug("AudioConfigUtil", "Using default AUDIO source: 5");
        CameraLog.debug("AudioConfigUtil", "Using default AUDIO source format: 2");
        AudioProfileCompat profile = (AudioProfileCompat) primary;
        int channelCount = profile.channelCount;
        CameraLog.debug("AudioSrcAdPrflRslvr", "Resolved AUDIO channel count from AudioProfile: " + channelCount);
        int profileSampleRate = profile.sampleRate;
        ResolvedRates rates = SampleRateResolver.resolve(profileSampleRate, channelCount, (Rational) secondary);
        int captureRate = rates.captureRate;
        int encodeRate = rates.encodeRate;
        CameraLog.debug("AudioSrcAdPrflRslvr",
                "Using resolved AUDIO sample rate or nearest supported from AudioProfile: Capture sample rate: " + captureRate
                + "Hz. Encode sample rate: " + encodeRate + "Hz. [AudioProfile sample rate: " + profileSampleRate + "Hz]");
        List defaults = AudioSettings.DEFAULTS;
        AudioSettingsBuilder builder = new AudioSettingsBuilder();
        // Every field is first set to -1 as an unset value, and each is then overwritten, so none
        // is left at -1.
        Integer unset = -1;
        builder.audioSource = unset;
        builder.captureSampleRate = unset;
        builder.encodeSampleRate = unset;
        builder.channelCount = unset;
        builder.audioFormat = unset;
        // The fixed source value 5 and format value 2 match the values logged above.
        builder.audioSource = 5;
        builder.audioFormat = 2;
        builder.channelCount = channelCount;
        builder.captureSampleRate = captureRate;
        builder.encodeSampleRate = encodeRate;
        return builder.build();
    }

    /**
     * Loads the extension constructor lazily and builds an extractor from the arguments, returning
     * null when the class is missing or construction fails.
     */
    public final Extractor newExtractor(Object... args) {
        AtomicBoolean loadFailed = (AtomicBoolean) secondary;
        Constructor constructor;
        // The flag and the load are guarded by the flag object, so concurrent callers do not load
        // it in parallel.
        synchronized (loadFailed) {
            if (loadFailed.get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((Assertions2) primary).loadConstructor();
                } catch (ClassNotFoundException e) {
                    // A missing class is remembered, and every later call returns null without
                    // trying again.
                    loadFailed.set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Other load errors are rethrown without setting the flag, so the next call
                    // tries to load again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // A constructor failure is logged and yields null; it does not set the flag.
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            ExtractorLog.error("Unexpected error creating extractor", e);
            return null;
        }
    }

    @Override
    public final void replace(StoredRecord oldRecord, StoredRecord newRecord) {
        this.secondary = null;
        ((RecordStore) this.primary).replace(oldRecord, newRecord);
    }

    /**
     * Delegates the query without reading or changing the cached count.
     */
    @Override
    public final Set findAll(RecordQuery query) {
        return ((RecordStore) this.primary).findAll(query);
    }

    /**
     * Returns the header view for a position, built once for each header id and cached. Positions
     * that share an id share one view, bound with the first position that asked for it.
     */
    public final View getItemView(RecyclerView recyclerView, int position) {
        HeaderAdapter adapter = (HeaderAdapter) primary;
        long headerId = adapter.getHeaderId(position);
        LongViewCache cache = (LongViewCache) this.secondary;
        View headerView = (View) cache.get(headerId);
        if (headerView == null) {
            RecyclerView.ViewHolder holder = adapter.createHeaderViewHolder(recyclerView);
            adapter.bindHeaderViewHolder(holder, position);
            headerView = holder.itemView;
            // A header with no layout params gets wrap_content in both directions, so the measure
            // step below can read its width and height.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec;
            int heightSpec;
            // Orientation 1 fixes the width to the RecyclerView's and leaves the height
            // unspecified; any other value does the reverse.
            if (LogTag.getOrientation(recyclerView) == 1) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            }
            // getChildMeasureSpec takes away the RecyclerView's padding on each axis from the
            // available size. For example, a fixed width of 1080 with padding 16 and 16 leaves
            // 1048 for a wrap_content header.
            headerView.measure(ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingRight() + recyclerView.getPaddingLeft(), headerView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingBottom() + recyclerView.getPaddingTop(), headerView.getLayoutParams().height));
            // The header is laid out at the origin at its measured size, and the cached view keeps
            // that size.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            cache.put(headerId, headerView);
        }
        return headerView;
    }

    /**
     * Registers the stored callback as the default-network callback each time it is called.
     */
    @Override
    public final void reset() {
        ((ConnectivityManager) primary).registerDefaultNetworkCallback((DefaultNetworkCallback) secondary);
    }

    @Override
    public final boolean delete(StoredRecord record) {
        this.secondary = null;
        return ((RecordStore) this.primary).delete(record);
    }

    /**
     * A cached count of zero answers 0 without asking the store; otherwise the store counts the
     * matches.
     */
    @Override
    public final int countMatching(RecordQuery query) {
        Integer num = (Integer) secondary;
        if (num != null && num.intValue() == 0) {
            return 0;
        }
        return ((RecordStore) this.primary).countMatching(query);
    }

    @Override
    public final void update(StoredRecord record) {
        this.secondary = null;
        ((RecordStore) this.primary).update(record);
    }

    /**
     * A cached count of zero returns null at once. A record taken from the store lowers the cached
     * count by one, so a count of 3 becomes 2, and an unknown count stays unknown.
     */
    @Override
    public final StoredRecord poll(RecordQuery query) {
        Integer num = (Integer) this.secondary;
        if (num != null && num.intValue() == 0) {
            return null;
        }
        StoredRecord record = ((RecordStore) this.primary).poll(query);
        if (record != null) {
            Integer current = (Integer) this.secondary;
            if (current != null) {
                this.secondary = current.intValue() - 1;
            }
        }
        return record;
    }

    /**
     * Loads each named metadata file once and returns the holder that receives the parsed entries.
     */
    public final MetadataProvider loadFile(String str) {
        // The unlocked check skips the lock once a name is loaded. The check inside the lock stops
        // two threads from parsing the same file twice.
        if (!((ConcurrentHashMap) secondary).containsKey(str)) {
            synchronized (this) {
                if (!((ConcurrentHashMap) secondary).containsKey(str)) {
                    Collection collection;
                    try {
                        collection = MetadataParser.parse(ResourceLoader.open(str));
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        // Parse errors are rethrown with the file name attached. The name is not
                        // recorded, so a later call parses the file again.
                        throw new IllegalStateException("Failed to read file ".concat(str), e);
                    }
                    for (RegionMetadata metadata : (Collection<RegionMetadata>) collection) {
                        SessionHolder holder = (SessionHolder) primary;
                        MetadataMap regionMap = (MetadataMap) holder.secondary;
                        // An entry whose extracted key is "001" goes to the target holder's
                        // primary map, and every other entry to its secondary map.
                        if (((String) ((KeyExtractor) regionMap.keyExtractor).keyOf(metadata)).equals("001")) {
                            ((MetadataMap) holder.primary).add(metadata);
                        } else {
                            regionMap.add(metadata);
                        }
                    }
                    ((ConcurrentHashMap) secondary).put(str, str);
                }
            }
        }
        // Returns the target holder whether the file was parsed now or earlier.
        return (SessionHolder) primary;
    }

    /**
     * Delegates the query without reading or changing the cached count.
     */
    @Override
    public final Long nextTimestamp(RecordQuery query) {
        return ((RecordStore) this.primary).nextTimestamp(query);
    }

    /**
     * The name is only checked for null; each callback in the registry's snapshot is told that the
     * placeholder session closed.
     */
    public final void notifyClosed(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackRegistry) secondary).snapshot()) {
            callback.onClosed((PlaceholderCaptureSession) primary);
        }
    }

    /**
     * Kind 9 decodes the recording once and caches the result for later calls. A DecodeException
     * returns an empty string and caches nothing, so the next call decodes again.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 9: {
                try {
                    DecodedValue value = (DecodedValue) this.secondary;
                    if (value == null) {
                        value = ((RecordingSession) this.primary).decode();
                        this.secondary = value;
                    }
                    return value.toString();
                } catch (DecodeException e) {
                    return "";
                }
            }
            // Every other kind uses the default Object description.
            default:
                return super.toString();
        }
    }

    @Override
    public final void upsert(StoredRecord record) {
        this.secondary = null;
        ((RecordStore) this.primary).upsert(record);
    }

    /**
     * The name is only checked for null; each callback in the registry's snapshot is told that
     * configuring the placeholder session failed.
     */
    public final void notifyConfigureFailed(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackRegistry) secondary).snapshot()) {
            callback.onConfigureFailed((PlaceholderCaptureSession) primary);
        }
    }

    /**
     * True exactly when the manager reports an active network.
     */
    @Override
    public final boolean isReady() {
        return ((ConnectivityManager) primary).getActiveNetwork() != null;
    }

    /**
     * The name is only checked for null; each callback in the registry's snapshot is told that the
     * placeholder session was configured.
     */
    public final void notifyConfigured(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackRegistry) secondary).snapshot()) {
            callback.onConfigured((PlaceholderCaptureSession) primary);
        }
    }

    /**
     * Labels the active network by transport, checked in a fixed order: transport 1 gives "wifi",
     * then 3 gives "ethernet", then 0 gives "cellular". No active network or no capabilities gives
     * "none", and any other transport gives "unknown".
     */
    @Override
    public final String getLabel() {
        NetworkCapabilities capabilities;
        ConnectivityManager connectivityManager = (ConnectivityManager) primary;
        Network network = connectivityManager.getActiveNetwork();
        if (network != null) {
            capabilities = connectivityManager.getNetworkCapabilities(network);
        } else {
            capabilities = null;
        }
        // A network that has both transport 1 and transport 0 is labelled "wifi", because
        // transport 1 is checked first.
        return capabilities == null ? "none" : capabilities.hasTransport(1) ? "wifi" : capabilities.hasTransport(3) ? "ethernet" : capabilities.hasTransport(0) ? "cellular" : "unknown";
    }

    /**
     * Wraps an input connection for the EditText held in primary. A null connection stays null,
     * and one that is already wrapped is returned unchanged so that it is never wrapped twice.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        if (inputConnection == null) {
            return null;
        }
        if (inputConnection instanceof TextViewInputConnection) {
            return inputConnection;
        }
        return new TextViewInputConnection(editorInfo, inputConnection, (EditText) primary);
    }
}
