/*
 * Sits between an upstream Subscription and a downstream Subscriber. It passes request and cancel
 * straight upstream and forwards a terminal signal to the downstream at most once. onSubscribe
 * must run first: it stores the upstream, keeps it as queue when it is also a CombinedSource, and
 * only then hands itself downstream as that subscriber's subscription. isEmpty and clear delegate
 * to that queue, and offer always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class BasicFuseableSubscriber2 implements org.reactivestreams.Subscriber, CombinedSource {
    public final org.reactivestreams.Subscriber downstream;
    public CombinedSource queue;
    public boolean done;
    public org.reactivestreams.Subscription upstream;

    public BasicFuseableSubscriber2(org.reactivestreams.Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(org.reactivestreams.Subscription d) {
        // validate returns false when upstream is already set, so a second onSubscribe call
        // changes nothing here.
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof CombinedSource) {
                this.queue = (CombinedSource) d;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        // After a terminal signal, a late error goes to RxJavaPlugins.onError instead of the
        // downstream, which keeps each downstream to one terminal event.
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // A second completion is dropped silently.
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
