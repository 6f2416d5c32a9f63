package unnamed.logging;

/** Shared logging context NativeLoader creates once (DummyTypeContext is a Compose constants interface elsewhere). */
public final class DummyTypeContext {
    public static DummyTypeContext instance;
    public final byte kind;

    public DummyTypeContext(byte kind) {
        this.kind = kind;
    }
}
