/*
 * Holds a ComponentState and a lazy value whose initializer is given this holder. getDatabase
 * reads the state's provider and then its database, passing each through Intrinsics.checkNotNull
 * before returning.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder {
    public final LazyHolder self;
    public final ComponentState source;
    public final Lazy lazy;

    public LazyHolder(ComponentState source0) {
        this.self = this;
        source = source0;
        lazy = LazyKt.lazy(new LazyInit(this));
    }

    public final DatabaseHandle getDatabase() {
        DatabaseProvider holder = (DatabaseProvider)source.provider;
        Intrinsics.checkNotNull(holder);
        DatabaseHandle database = holder.get();
        Intrinsics.checkNotNull(database);
        return database;
    }
}
