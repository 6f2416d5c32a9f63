/*
 * Debounce-style observer: each value from upstream disposes the previously pending emitter and
 * schedules a new DebounceEmitter on the worker after the delay. Completion runs a pending emitter
 * at once before completing downstream, while an error drops it. The observer itself is handed
 * downstream as the disposable, and disposing it stops both upstream and the worker.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class ThrottleObserver implements EventObserver, Disposable {
   public final DownstreamObserver downstream;
   public final short delay;
   public final TimeUnit unit;
   public final Worker3 worker;
   public Disposable upstream;
   /**
    * Counts received values; each emitter is built with the count at the time of its value.
    */
   public volatile long sequence;
   public boolean done;
   public DebounceEmitter pending;

   public ThrottleObserver(DownstreamObserver downstream, long delay, TimeUnit unit, Worker3 worker) {
      this.downstream = downstream;
      this.delay = (short) (int) delay;
      this.unit = unit;
      this.worker = worker;
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      if (Disposables.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         this.downstream.onSubscribe(this);
      }
   }

   @Override
   public final void dispose() {
      this.upstream.dispose();
      this.worker.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return this.worker.isDisposed();
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         // A pending emitter is disposed and then run synchronously here, so its value reaches
         // downstream before onComplete.
         DebounceEmitter emitter = this.pending;
         if (emitter != null) {
            Disposables.dispose(emitter);
            emitter.run();
         }

         this.downstream.onComplete();
         this.worker.dispose();
      }
   }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         // Events after termination go to RxJavaPlugins.onError instead of downstream, so
         // downstream sees at most one terminal event.
         io.reactivex.plugins.RxJavaPlugins.onError(error);
      } else {
         DebounceEmitter emitter = this.pending;
         if (emitter != null) {
            Disposables.dispose(emitter);
         }

         this.done = true;
         this.downstream.onError(error);
         this.worker.dispose();
      }
   }

   @Override
   public final void onNext(Object value) {
      if (!this.done) {
         // For example, the third value received gets index 3.
         long index = this.sequence + 1L;
         this.sequence = index;
         DebounceEmitter emitter = this.pending;
         if (emitter != null) {
            Disposables.dispose(emitter);
         }

         emitter = new DebounceEmitter(value, index, this);
         this.pending = emitter;
         Disposable scheduled = this.worker.schedule(emitter, this.delay, this.unit);
         // Links the worker's disposable into the emitter, so that disposing the emitter on the
         // next value can cancel this scheduled run.
         Disposables.replace(emitter, scheduled);
      }
   }
}
