/*
 * Adds an entry describing the current process, its pid and a lazily resolved process name, to an
 * attribute map under a lazily computed tag key. The tag key, process name and app id are each
 * computed on first access through kotlin Lazy. The process name comes from the SDK initializer.
 * withProcessInfo does not modify its input: it copies the map, or builds a one-entry map when
 * given null.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProcessInfoProvider {
    public final Lazy tagKeyLazy;
    public final int pid;
    public final Lazy processNameLazy;
    public final Context context;
    public final Lazy lazyAppId;
    public boolean initialized;

    public ProcessInfoProvider(Context context, SdkInitializer sdkInitializer) {
        // getClass() throws NullPointerException on null arguments, rejecting them before any
        // state is set.
        context.getClass();
        sdkInitializer.getClass();
        this.context = context;

        this.tagKeyLazy = LazyKt.lazy(new ProcessInfoProviderLambda(this, (byte) 0));
        this.pid = android.os.Process.myPid();
        this.processNameLazy = LazyKt.lazy(new IndexedLambda((byte) 23, sdkInitializer));
        this.lazyAppId = LazyKt.lazy(new ProcessInfoProviderLambda(this, (byte) 1));
    }

    public final String getTagKey() {
        return (String) this.tagKeyLazy.getValue();
    }

    public final Map withProcessInfo(Map map) {
        Lazy processNameLazy = this.processNameLazy;

        if (map != null) {
            // The LinkedHashMap copy keeps the input's order. put adds the process entry last, or
            // replaces any existing value stored under the same tag key.
            Map mutableMap = new LinkedHashMap(map);
            mutableMap.put(this.getTagKey(), new ProcessInfo(android.os.Process.myPid(), (String) processNameLazy.getValue()));
            return kotlin.collections.a.j(mutableMap);
        } else {
            // A null map yields a map with only the process entry.
            return MapsKt.mapOf(TuplesKt.to(this.getTagKey(), new ProcessInfo(android.os.Process.myPid(), (String) processNameLazy.getValue())));
        }
    }
}
