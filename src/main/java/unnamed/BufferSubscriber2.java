/*
 * Groups upstream items into collections for a downstream Observer. Open collections sit in
 * buffers oldest first, so with skip smaller than count they overlap, and with skip larger than
 * count some items land in no collection at all. Completion flushes collections that never filled;
 * an error or a failing supplier discards them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BufferSubscriber2 extends AtomicBoolean implements io.reactivex.Observer, io.reactivex.disposables.Disposable {
    public final Callable bufferSupplier;
    public final int count;
    public final ArrayDeque buffers = new ArrayDeque();
    public final io.reactivex.Observer downstream;
    public long index;
    public final int skip;
    public io.reactivex.disposables.Disposable upstream;

    public BufferSubscriber2(io.reactivex.Observer downstream, int count, int skip, Callable bufferSupplier) {
        this.downstream = downstream;
        this.count = count;
        this.skip = skip;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // DisposableHelper.validate accepts only the first Disposable, so a repeated onSubscribe
        // never replaces upstream or notifies downstream again.
        if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    /**
     * Collections that never reached count are still emitted, oldest first, before completion, so
     * a short final group is not lost.
     */
    @Override
    public final void onComplete() {
        while (!this.buffers.isEmpty()) {
            this.downstream.onNext(this.buffers.poll());
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.buffers.clear();
        this.downstream.onError(error);
    }

    // Opens a new buffer every `skip` items and emits each buffer once it holds `count` items.
    @Override
    public final void onNext(Object obj) {
        long current = this.index;
        this.index = 1 + current;
        io.reactivex.Observer observer;
        Collection collection;
        // Example with count 3 and skip 2: item 0 opens A, and item 2 opens B and brings A to
        // three, so A=[0,1,2] is emitted while B holds [2]. With count 2 and skip 3, item 2 finds
        // no open collection and is dropped. skip must be non-zero or the remainder throws.
        if (current % ((long) this.skip) == 0) {
            try {
                Object supplied = this.bufferSupplier.call();
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(supplied, "The bufferSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                collection = (Collection) supplied;
            } catch (Throwable error) {
                this.buffers.clear();
                this.upstream.dispose();
                this.downstream.onError(error);
                return;
            }
            this.buffers.offer(collection);
        }
        Iterator iterator = this.buffers.iterator();
        while (iterator.hasNext()) {
            collection = (Collection) iterator.next();
            collection.add(obj);
            if (this.count <= collection.size()) {
                // Removing through the iterator keeps the traversal valid while a full collection
                // is taken out.
                iterator.remove();
                observer = this.downstream;
                observer.onNext(collection);
            }
        }
    }
}
