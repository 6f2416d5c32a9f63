/*
 * Adapts an Observer source to a CompletableObserver. Emitted items are dropped, and only
 * completion or an error is passed on. This object is handed downstream as the Disposable, so
 * disposal reaches the upstream.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public final class ForwardingObserver implements io.reactivex.Observer, Disposable {
    public Disposable upstream;
    public final io.reactivex.CompletableObserver downstream;

    public ForwardingObserver(io.reactivex.CompletableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable value) {
        // Stored before this object is passed downstream. dispose and isDisposed read upstream and
        // would throw NullPointerException before onSubscribe has run.
        this.upstream = value;
        downstream.onSubscribe(this);
    }

    @Override
    public final void onNext(Object value) {}

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }
}
