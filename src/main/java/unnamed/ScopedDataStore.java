/*
 * Holds what is needed to build a DataStore: a name, a function that produces its file, and a
 * coroutine scope. It also has its own lock object and a volatile slot for the built store.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedDataStore {
    public volatile DataStore cachedValue;
    public final CoroutineScope scope;
    public final Object lock;
    public final String name;
    public final Function1 produceFile;

    public ScopedDataStore(String name, ReplaceFileCorruptionHandler scopeKeyArg, Function1 produceFile, CoroutineScope scope) {
        this.name = name;
        this.produceFile = produceFile;
        this.scope = scope;
        // Each instance gets its own lock object, which is never shared with other stores.
        this.lock = new Object();
    }
}
