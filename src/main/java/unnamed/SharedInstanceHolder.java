package unnamed;

import unnamed.adapters.SizedAdapterBase;

public final class SharedInstanceHolder extends SizedAdapterBase {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
