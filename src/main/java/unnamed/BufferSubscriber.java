/*
 * Collects items from an RxJava source into collections of up to maxSize items and passes each
 * full collection downstream. The current collection comes from bufferSupplier through
 * createBuffer, and while buffer is null, items are dropped and completion emits nothing. After a
 * full batch is sent, count resets and a fresh collection is requested. So with maxSize 3, items
 * a, b and c go out as one collection and d starts the next.
 */
package unnamed;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class BufferSubscriber implements Observer, Disposable {
	public final Observer downstream;
	public final int maxSize;
	public Collection buffer;
	public final Callable bufferSupplier;
	public Disposable upstream;
	public int count;

	public BufferSubscriber(Observer downstream, int maxSize, Callable bufferSupplier) {
		this.downstream = downstream;
		this.maxSize = maxSize;
		this.bufferSupplier = bufferSupplier;
	}

	/**
	 * Returns false after a supplier failure or a null result; buffer is then null, so onNext and
	 * onComplete do nothing afterwards.
	 */
	public final boolean createBuffer() {
		Collection collection;
		try {
			Object obj = bufferSupplier.call();
			ObjectHelper.requireNonNull(obj, "Empty buffer supplied");
			collection = (Collection) obj;
		} catch (Throwable error) {
			Exceptions.throwIfFatal(error);
			buffer = null;
			Disposable disposable = upstream;
			Observer downstream = this.downstream;
			// Before onSubscribe there is no upstream to dispose, so the error goes through
			// EmptyDisposable.error.
			if (disposable == null) {
				EmptyDisposable.error(error, downstream);
			} else {
				disposable.dispose();
				downstream.onError(error);
			}
			return false;
		}
		buffer = collection;
		return true;
	}

	@Override // io.reactivex.Observer
	public final void onSubscribe(Disposable upstream) {
		// validate accepts only the first Disposable; a second one is disposed and reported
		// instead of replacing upstream.
		if (DisposableHelper.validate(this.upstream, upstream)) {
			this.upstream = upstream;
			downstream.onSubscribe(this);
		}
	}

	@Override
	public final void dispose() {
		upstream.dispose();
	}

	@Override
	public final boolean isDisposed() {
		return upstream.isDisposed();
	}

	@Override // io.reactivex.Observer
	public final void onComplete() {
		Collection collection = buffer;
		if (collection != null) {
			buffer = null;
			// A partly filled collection is flushed before completion, but an empty one is not
			// sent.
			boolean isEmpty = collection.isEmpty();
			Observer observer = downstream;
			if (!isEmpty) {
				observer.onNext(collection);
			}
			observer.onComplete();
		}
	}

	@Override // io.reactivex.Observer
	public final void onError(Throwable error) {
		buffer = null;
		downstream.onError(error);
	}

	@Override // io.reactivex.Observer
	public final void onNext(Object t) {
		Collection collection = buffer;
		if (collection != null) {
			collection.add(t);
			int newCount = count + 1;
			count = newCount;
			if (newCount >= maxSize) {
				downstream.onNext(collection);
				count = 0;
				createBuffer();
			}
		}
	}
}
