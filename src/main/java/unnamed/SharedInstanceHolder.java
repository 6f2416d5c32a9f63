package unnamed;

public final class SharedInstanceHolder extends SizedAdapterBase {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
