package unnamed;

public final class LazyHolder {
    public final LazyHolder self;
    public final ComponentState source;
    public final LazyValue lazy;

    public LazyHolder(ComponentState source0) {
        this.self = this;
        source = source0;
        lazy = Lazies.of(new LazyInit(this));
    }

    public final DatabaseHandle getDatabase() {
        DatabaseProvider holder = (DatabaseProvider)source.provider;
        Intrinsics.checkNotNull(holder);
        DatabaseHandle database = holder.get();
        Intrinsics.checkNotNull(database);
        return database;
    }
}
