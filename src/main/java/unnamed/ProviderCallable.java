/*
 * Each call wraps one of a ProviderStore's two values in a new ProviderResult: primary for type 0,
 * secondary for any other type.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final byte type;
    public final ProviderStore store;

    public ProviderCallable(ProviderStore store, byte b) {
        this.type = b;
        this.store = store;
    }

    @Override
    public final Object call() {
        byte value = this.type;
        ProviderStore store = this.store;
        switch (value) {
            case 0:
                return new ProviderResult(store.primary);
            default:
                return new ProviderResult(store.secondary);
        }
    }
}
