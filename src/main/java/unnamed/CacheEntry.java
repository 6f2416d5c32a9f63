package unnamed;

/**
 * A mutable reference that a function shares with the lambdas it creates (as Kotlin's
 * Ref.ObjectRef): the holder is created with its kind and the code reads and writes value.
 */
public final class CacheEntry {
    public final int kind;
    public Object value;

    public CacheEntry(int kind) {
        this.kind = kind;
    }
}
