/*
 * Wraps a media session and hands out futures tied to its preparation; loading the class registers
 * a module name once. newFuture holds the session lock, so checking released, preparing and
 * registering the pending future happen as one step.
 */
package unnamed;

public final class MetadataRetriever implements AutoCloseable {

    static {
        ModuleRegistry.registerModule("media3.inspector");
    }

    public final MediaSourceSession impl;

    public MetadataRetriever(final MediaSourceSession session) {
        impl = session;
    }


    @Override
    public final void close() {
        impl.close();
    }


    public final AbstractCancellableFuture newFuture() {
        ResultFuture future;
        synchronized (impl.lock) {
            // After release, every call gets a future that has already failed with
            // IllegalStateException.
            if (impl.released) {
                IllegalStateException ise = new IllegalStateException("Retriever is released.");
                future = new ResultFuture();
                future.setException(ise);
            } else {
                // Otherwise the session is prepared and the new future is recorded as pending. A
                // command holding that future is then attached to the prepare future through a
                // direct executor, so it runs on the thread that completes preparation.
                impl.prepare();
                BindingHolder newFuture = new BindingHolder();
                impl.pendingFutures.add(newFuture);
                FutureBase createFutureFuture =
                        impl.prepareFuture;
                createFutureFuture.getClass();
                DataHolder command = new DataHolder((byte) 17, newFuture);
                DirectExecutor2 executor = DirectExecutor2.INSTANCE;
                DataHolder callback = command;
                FutureBase future0 = createFutureFuture;
                future0.addListener(new DispatchRunnable(future0, callback
                        , (byte) 0),
                        executor);
                return newFuture;
            }
        }
        return future;
    }
}
