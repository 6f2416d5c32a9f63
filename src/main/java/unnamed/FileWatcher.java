/*
 * A FileObserver that watches one path for files moved into it and passes each event's path string
 * to every registered Function1 listener.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileWatcher extends FileObserver {
    public static final LinkedHashMap watchers = new LinkedHashMap();
    public final CopyOnWriteArrayList listeners;

    public FileWatcher(String str) {
        // The MOVED_TO mask limits callbacks to entries moved into the watched path.
        super(str, MOVED_TO);
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, String str) {
        // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop. The event code is not passed on.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(str);
        }
    }

    public static final Object lock = new Object();
}
