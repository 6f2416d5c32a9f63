/*
 * Step in a ListenableFuture chain that ignores its Void input and starts the next asynchronous
 * operation. apply reads the handle and strategy from the RequestSource each time it runs. It then
 * returns the future from provider.open, built from the stored descriptor and lookup.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class BranchedRequestHandler implements AsyncFunction {
    public final byte mode;
    public final Buffering provider;
    public final DownloadCallback descriptor;
    public final ProtocolException3 lookup;
    public final RequestSource source;

    public BranchedRequestHandler(Buffering provider, DownloadCallback descriptor, ProtocolException3 lookup, RequestSource source, byte mode) {
        this.mode = mode;
        this.provider = provider;
        this.descriptor = descriptor;
        this.lookup = lookup;
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        // Mode 0 and every other mode run the same steps, so mode does not change the returned
        // future.
        switch (this.mode) {
            case 0: {
                Void value = (Void) object;
                // Read at call time rather than at construction, so the source's current handle
                // and strategy are used.
                long handle = source.getHandle();
                String strategy = source.getStrategy();
                return provider.open(this.descriptor, this.lookup, handle, strategy);
            }

            default: {
                Void value = (Void) object;
                long handle = source.getHandle();
                String strategy = source.getStrategy();
                return provider.open(this.descriptor, this.lookup, handle, strategy);
            }
        }
    }
}
