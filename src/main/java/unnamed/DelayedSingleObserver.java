/*
 * Maybe observer that holds back each upstream signal and replays it downstream later from run.
 * onSuccess and onError record the value or error. Every terminal event then passes this Runnable
 * to the mapper and swaps the Disposable it returns into this reference in place of the upstream
 * one, so dispose cancels whichever is current. run emits the stored error first, else the value,
 * else completion.
 */
package unnamed;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import unnamed.scheduling.ResultMapper;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedSingleObserver extends AtomicReference implements MaybeObserver, Disposable, Runnable {

    public final MaybeObserver downstream;
    public final ResultMapper mapper;
    public Object value;
    public Throwable error;


    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first upstream disposable; downstream receives this object as
        // its handle.
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        DisposableHelper.replace(this, mapper.map(this));
    }

    @Override
    public final void onError(Throwable throwable) {
        this.error = throwable;
        DisposableHelper.replace(this, mapper.map(this));
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        DisposableHelper.replace(this, mapper.map(this));
    }

    @Override
    public final void run() {
        // Each field is cleared before its signal is emitted, so the signal is not kept after
        // delivery.
        Throwable th = this.error;
        MaybeObserver observer = this.downstream;
        if (th != null) {
            this.error = null;
            observer.onError(th);
            return;
        }
        Object obj = this.value;
        if (obj != null) {
            this.value = null;
            observer.onSuccess(obj);
        } else {
            observer.onComplete();
        }
    }
    public DelayedSingleObserver(MaybeObserver maybeObserver, ResultMapper maybeDelay) {
        this.downstream = maybeObserver;
        this.mapper = maybeDelay;
    }
}
