/*
 * Sits between an upstream source and a downstream observer. A running count decides when a
 * collection from bufferSupplier opens, and the deque keeps open collections oldest first.
 * Completion flushes the partial ones, while errors discard them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Groups items into collections of size items and starts a new one every skip items. When skip is
 * smaller than size, the collections overlap. (RxJava 2's buffer-with-skip observer: its types are RxJava's own.)
 */
public final class BufferingObserver extends AtomicBoolean implements io.reactivex.Observer, io.reactivex.disposables.Disposable {
   public final io.reactivex.Observer downstream;
   public final int size;
   public final int skip;
   public final Callable bufferSupplier;
   public final ArrayDeque buffers;
   public long count;
   public io.reactivex.disposables.Disposable upstream;

   public BufferingObserver(io.reactivex.Observer downstream, int size, int skip, Callable bufferSupplier) {
      this.downstream = downstream;
      this.size = size;
      this.skip = skip;
      this.bufferSupplier = bufferSupplier;
      this.buffers = new ArrayDeque();
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable upstream) {
      // Accepts only the first subscription and passes this observer downstream rather than the
      // upstream, so disposal from below goes through dispose().
      if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, upstream)) {
         this.upstream = upstream;
         this.downstream.onSubscribe(this);
      }

   }

   public final void dispose() {
      this.upstream.dispose();
   }

   public final boolean isDisposed() {
      return this.upstream.isDisposed();
   }

   public final void onComplete() {
      ArrayDeque buffers;
      // Emits every unfilled buffer in opening order before completing; an empty deque completes
      // at once.
      for(buffers = this.buffers; !buffers.isEmpty(); this.downstream.onNext(buffers.poll())) {
         ;
      }

      this.downstream.onComplete();
   }

   public final void onError(Throwable error) {
      this.buffers.clear();
      this.downstream.onError(error);
   }

   public final void onNext(Object value) {
      long index = this.count++;
      int skip = this.skip;
      io.reactivex.Observer downstream = this.downstream;
      ArrayDeque buffers = this.buffers;
      // skip must be positive, since a zero skip makes the long modulo throw ArithmeticException.
      // With size 3 and skip 2, items 0, 2 and 4 open buffers, and item 2 lands in both the first
      // and the second.
      if (index % (long)skip == 0L) {
         Collection buffer;
         try {
            Object supplied = this.bufferSupplier.call();
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(supplied, "The bufferSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            buffer = (Collection)supplied;
         } catch (Throwable error) {
            buffers.clear();
            this.upstream.dispose();
            downstream.onError(error);
            return;
         }

         buffers.offer(buffer);
      }

      Iterator iterator = buffers.iterator();

      while(iterator.hasNext()) {
         Collection buffer = (Collection)iterator.next();
         buffer.add(value);
         // Buffers fill oldest first, so full ones are emitted in opening order. Removing through
         // the iterator lets several close in one pass.
         if (this.size <= buffer.size()) {
            iterator.remove();
            downstream.onNext(buffer);
         }
      }

   }
}
