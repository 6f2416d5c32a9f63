/*
 * Keeps one process-wide component, built once from an Android Context, and hands out the Backend
 * that the component provides. initialize must run before getInstance; otherwise getInstance logs
 * an error and returns null. A Backend holds two ab3 clocks, an event store and a cache.
 * createRequest turns a zb2 destination into an EventRequest bound to this backend.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class Backend {

    /**
     * Volatile so that the double-checked locking in initialize publishes the finished component
     * to other threads.
     */
    public static volatile CloseableHolder component;
    public final d35 eventStore;
    public final Cache encoder;
    public final ab3 wallClock;
    public final ab3 monotonicClock;

    /**
     * After storing its dependencies, the constructor submits an ActionRunnable with code 19 to
     * the executor held by merkleContext.
     */
    public Backend(ab3 wallClock, ab3 monotonicClock, d35 eventStore, Cache cache, MerkleContext merkleContext) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.eventStore = eventStore;
        this.encoder = cache;
        ((Executor) merkleContext.executor).execute(new ActionRunnable((byte) 19, merkleContext));
    }

    public static Backend getInstance() {
        CloseableHolder holder = component;
        if (holder != null) {
            return (Backend) holder.thirdProvider.get();
        }
        Logger3.reportError("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (component == null) {
            synchronized (Backend.class) {
                if (component == null) {
                    DelegatingHolder delegatingHolder = new DelegatingHolder();
                    // Throws NullPointerException at once when context is null, before anything is
                    // assigned.
                    context.getClass();
                    delegatingHolder.delegate = context;
                    component = delegatingHolder.buildComponentGraph();
                }
            }
        }
    }

    public final EventRequest createRequest(zb2 destination) {
        Set set;
        if (destination != null) {
            set = Collections.unmodifiableSet(zb2.d);
        } else {
            set = Collections.singleton(new Encoding("proto"));
        }
        RecordingSession recordingSessionBuilder = TransportContext.builder();
        destination.getClass();
        recordingSessionBuilder.backendName = "";
        String primaryPart = destination.a;
        String secondaryPart = destination.b;
        // Null when both parts are null. Otherwise these are the UTF-8 bytes of the text that
        // StringBuilderFactory.concat builds from "1$", the primary part, a backslash and the
        // secondary part, with a null secondary part replaced by empty text.
        byte[] bytes = (secondaryPart == null && primaryPart == null) ? null : StringBuilderFactory.concat("1$", primaryPart, "\\", secondaryPart == null ? "" : secondaryPart).getBytes(Charset.forName("UTF-8"));
        recordingSessionBuilder.extras = bytes;
        return new EventRequest(set, recordingSessionBuilder.build(), this);
    }
}
