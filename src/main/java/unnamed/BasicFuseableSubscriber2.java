package unnamed;

public abstract class BasicFuseableSubscriber2 implements Subscription3, CombinedSource {
    public final Downstream downstream;
    public CombinedSource queue;
    public boolean done;
    public kii upstream;

    public BasicFuseableSubscriber2(Downstream downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(kii d) {
        if (SubscriptionChecks.checkReplace(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof CombinedSource) {
                this.queue = (CombinedSource) d;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final boolean offer(Object item) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public final int c(int i) {
        return 0;
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }
}
