/*
 * Sits between an upstream Subscription and a downstream Subscriber. onSubscribe validates and
 * stores the upstream, keeps it as the queue source when it is a CombinedSource, and then hands
 * this object downstream as its subscription. request and cancel go straight upstream, and clear
 * and isEmpty go to the queue source. A done flag lets only the first terminal signal reach the
 * downstream.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber implements Subscriber, CombinedSource {
    /**
     * Set by the first onComplete or onError; afterwards onComplete is dropped and onError goes to
     * the RxJava plugin handler.
     */
    public boolean done;
    public final Subscriber downstream;
    /**
     * Set only when the upstream subscription is itself a CombinedSource, and clear and isEmpty
     * read it.
     */
    public CombinedSource queueSubscription;
    public Subscription upstream;

    public BasicFuseableSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    /**
     * Rethrows fatal errors at once; other errors cancel the upstream before being reported, so no
     * more items are requested after a failure.
     */
    public final void fail(Throwable th) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(th);
        this.upstream.cancel();
        onError(th);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
        this.queueSubscription.clear();
    }

    /**
     * Always answers 0, RxJava's no-fusion mode, whatever mode is asked for.
     */
    public final int requestFusion(int i) {
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        // A second error after a terminal event cannot go downstream again, so it goes to the
        // global plugin error handler.
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first valid subscription is accepted, and the downstream sees this object
        // rather than the raw upstream.
        if (io.reactivex.internal.subscriptions.SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof CombinedSource) {
                this.queueSubscription = (CombinedSource) subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
