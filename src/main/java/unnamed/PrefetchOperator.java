/*
 * Chooses a subscriber setup from a kind byte fixed by the constructor used. Kind 0 collects items
 * using the ArrayListSupplier callable, with BufferSubscriber when batch size equals prefetch and
 * BufferSubscriber2 otherwise. Kinds 1 and 2 first try ScalarCallableHelper.tryScalarSubscribe. If
 * that returns false, they subscribe a mapping subscriber built from a mapper or a Supplier4 with
 * the prefetch and batch settings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PrefetchOperator extends DelegatingWrapper {
    public final byte kind;
    public final Object source;
    /**
     * In kind 1, a value of 1 picks the immediate subscriber and 3 sets the boundary subscriber's
     * flag.
     */
    public final int batchSize;
    public final int prefetch;

    @Override
    public final void subscribeActual(DownstreamSubscriber subscriber) {
        switch (this.kind) {
            case 0: {
                Callable callable = (Callable) this.source;
                PermissionRequest3 upstream = this.upstream;
                // Equal sizes use the single-buffer subscriber: (3, 3) gives BufferSubscriber and
                // (3, 1) gives BufferSubscriber2.
                if (this.batchSize == this.prefetch) {
                    BufferSubscriber bufferSubscriber = new BufferSubscriber(subscriber, this.prefetch, callable);
                    // Upstream is subscribed only when createBuffer returns true; on false nothing
                    // is subscribed here.
                    if (bufferSubscriber.createBuffer()) {
                        upstream.subscribe(bufferSubscriber);
                        return;
                    }
                    return;
                }
                upstream.subscribe(new BufferSubscriber2(subscriber, this.prefetch, this.batchSize, callable));
                return;
            }
            case 1: {
                CommonHelper commonHelper = (CommonHelper) this.source;
                PermissionRequest3 upstream = this.upstream;
                // A true result skips the upstream subscription entirely.
                if (!ScalarCallableHelper.tryScalarSubscribe(upstream, subscriber, commonHelper)) {
                    // Only the immediate path wraps downstream in SerializingSubscriber; the
                    // boundary path gets true as its flag when batchSize is 3.
                    upstream.subscribe(this.batchSize == 1 ? new ImmediateMapSubscriber(new SerializingSubscriber(subscriber), commonHelper, this.prefetch) : new BoundaryMapSubscriber(subscriber, commonHelper, this.prefetch, this.batchSize == 3));
                    return;
                }
                return;
            }
            default: {
                Supplier4 supplier4 = (Supplier4) this.source;
                PermissionRequest3 upstream = this.upstream;
                if (!ScalarCallableHelper.tryScalarSubscribe(upstream, subscriber, supplier4)) {
                    upstream.subscribe(new SupplierMapSubscriber(subscriber, supplier4, this.prefetch, this.batchSize));
                    return;
                }
                return;
            }
        }
    }

    public PrefetchOperator(PermissionRequest3 upstream, Supplier4 supplier4, int prefetch, int batchSize) {
        super(upstream);
        this.kind = 2;
        this.source = supplier4;
        this.prefetch = prefetch;
        this.batchSize = batchSize;
    }

    public PrefetchOperator(PermissionRequest3 upstream, int prefetch, int batchSize) {
        super(upstream);
        this.kind = 0;
        this.prefetch = prefetch;
        this.batchSize = batchSize;
        this.source = ArrayListSupplier.INSTANCE;
    }

    public PrefetchOperator(ObservableSource2 observableSource, int prefetch) {
        super(observableSource);
        this.kind = 1;
        this.source = DefaultFunctions.DEFAULT_MAPPER;
        this.batchSize = 1;
        // Prefetch is at least 8: a request of 2 becomes 8 and 16 stays 16.
        this.prefetch = Math.max(8, prefetch);
    }
}
