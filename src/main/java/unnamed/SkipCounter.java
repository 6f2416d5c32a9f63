/*
 * Drops the first remaining items from upstream and forwards every later one, while completion and
 * errors always pass straight through.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SkipCounter implements Observer, Disposable {
   public final Observer downstream;
   public long remaining;
   public Disposable upstream;

   public SkipCounter(Observer downstream, long remaining) {
      this.downstream = downstream;
      this.remaining = remaining;
   }

   @Override
   public final void onSubscribe(Disposable upstream) {
      // Accepts only the first subscription and passes this observer downstream, so disposal from
      // below reaches dispose().
      if (DisposableHelper.validate(this.upstream, upstream)) {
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
      this.downstream.onComplete();
   }

   public final void onError(Throwable error) {
      this.downstream.onError(error);
   }

   public final void onNext(Object value) {
      long remaining = this.remaining;
      // With remaining 2, items a, b, c, d reach downstream as c, d.
      if (remaining != 0L) {
         this.remaining = remaining - 1L;
      } else {
         this.downstream.onNext(value);
      }

   }
}
