/*
 * Submits throttled events carrying an app token for one module key and records whether that key's
 * module resolves. The constructor captures the package name and signature, starts two background
 * tasks and sets moduleStatus. currentToken prefers the primary task's result over the shared
 * TokenStore. maybeSend checks and stamps lastRequested per event type before submitting an
 * EventTask.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class ModuleBarcodeLoader {

    public final CompositeHandler client;
    public final ModuleListener listener;
    public final String packageName;
    public final int moduleStatus;
    public final HashMap lastRequested = new HashMap<>();
    public static final ModuleNameMap moduleNames;
    public final ResultCallback7 primaryTask;
    public final ResultCallback7 fallbackTask;
    public static ModuleStore sharedStore;
    public final HashMap pending = new HashMap<>();
    public final String moduleKey;
    public final String appSignature;

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        moduleNames = new ModuleNameMap(entries, (byte) 0);
    }

    public ModuleBarcodeLoader(Context context, ModuleListener listener, CompositeHandler handler, String moduleKey) {
        this.packageName = context.getPackageName();
        this.appSignature = AppSignatureUtil.getSignature(context);
        this.listener = listener;
        this.client = handler;
        SessionHelper.ensureInstance();
        this.moduleKey = moduleKey;
        TaggedWrapper.getHandlerInstance();
        this.primaryTask = TaggedWrapper.runAsync(new BackgroundTaskCallable((byte) 18, this));
        TaggedWrapper.getHandlerInstance();
        this.fallbackTask = TaggedWrapper.runAsync(new ByteSwitchCallable(listener, (byte) 3));
        ModuleNameMap names = moduleNames;
        // Keys absent from moduleNames get -1 without calling ModuleLoader.
        this.moduleStatus = names.containsKey(moduleKey) ? ModuleLoader.resolveModule(context, (String) names.get(moduleKey), false) : -1;
    }

    /**
     * Nearest-rank lookup on a list of Long values that the caller has already sorted. For 10
     * entries and 95 the index is ceil(9.5) - 1 = 9, and a percent of 0 gives index 0; an empty
     * list throws IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList arrayList, double percent) {
        return (Long) arrayList.get(Math.max((int) Math.ceil(percent / 100.0 * arrayList.size()) - 1, 0));
    }

    public final void maybeSend(EventSource eventSource, EventType2 eventType) {
        long now = SystemClock.elapsedRealtime();
        if (!this.shouldSend(eventType, now)) {
            return;
        }
        // The timestamp is stored before the event is wrapped and submitted, so an exception from
        // wrapEvent or submit still leaves this type throttled.
        this.lastRequested.put(eventType, now);
        EventWrapper wrapper = eventSource.wrapEvent();
        String token = this.currentToken();
        FieldRegistry.submit(1, new EventTask((byte) 17, this, wrapper, eventType, token, false));
    }

    public final String currentToken() {
        ResultCallback7 task = this.primaryTask;
        // While the primary task has not succeeded, the token stored for moduleKey is used
        // instead.
        if (task.isSuccessful()) {
            return (String) task.getResult();
        }
        String key = this.moduleKey;
        return TokenStore.shared.tokenFor(key);
    }

    // Throttles each event type to at most one send per 30 seconds
    public final boolean shouldSend(EventType2 eventType, long now) {
        // With a last send at 10000 ms, a call at 40000 is refused and one at 40001 is allowed.
        HashMap requested = this.lastRequested;
        return requested.get(eventType) == null || now - (Long) requested.get(eventType) > 30000L;
    }
}
