/*
 * A Runnable that either reports a BufferHolder's state into a FutureCompleter or hands out a
 * buffer from the holder's pool, depending on mode. Mode 0 only completes the callback with
 * provider.state. Any other mode acquires from poolConfig only while the holder is ACTIVE, and
 * otherwise fails the callback with an IllegalStateException.
 */
package unnamed;

public final class BufferProviderTask implements Runnable {
    public final byte mode;
    public final BufferHolder provider;
    public final FutureCompleter callback;

    public BufferProviderTask(BufferHolder provider, FutureCompleter callback, byte mode) {
        this.mode = mode;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        FutureCompleter callback = this.callback;
        BufferHolder provider = this.provider;
        switch (mode) {
            case 0: {
                callback.set(provider.state);
                return;
            }
            default: {
                PoolConfig config = provider.poolConfig;
                ProviderState2 state = provider.state;
                // On ACTIVE, the acquired future drives the callback, and a mode-0 PoolTask runs
                // once the callback finishes. The future is added to pendingFutures before its
                // mode-1 PoolTask is attached on the pool's executor.
                if (state == ProviderState2.ACTIVE) {
                    ListenableFuture future2 = config.acquire();
                    ViewFutureUtils.bindFutureCallback(true, future2, callback, Executors2.directExecutor());
                    callback.addListener(new PoolTask(provider, future2, (byte) 0), Executors2.directExecutor());
                    provider.pendingFutures.add(future2);
                    future2.addListener(new PoolTask(provider, future2, (byte) 1), config.executor);
                } else if (state == ProviderState2.INACTIVE) {
                    callback.setException(new IllegalStateException("BufferProvider is not active."));
                } else {
                    // Any state other than ACTIVE or INACTIVE is reported with its value in the
                    // message.
                    callback.setException(new IllegalStateException("Unknown state: " + provider.state));
                }
                return;
            }
        }
    }
}
