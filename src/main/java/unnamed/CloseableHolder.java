/*
 * Bundles several providers and stores, but closing it closes only the object returned by
 * sourceProvider, which must implement Closeable or the cast fails.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableHolder implements Closeable {
    public ValueProvider3 firstProvider;
    public ValueStore firstStore;
    public ValueProvider3 secondProvider;
    public ValueStore secondStore;
    public ValueProvider3 sourceProvider;
    public ValueProvider3 thirdProvider;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws java.io.IOException {
        ((Closeable) this.sourceProvider.get()).close();
    }
}
