/*
 * Observer that keeps its upstream Subscription in its own AtomicReference slot and treats the
 * CANCELLED marker as meaning both disposed and terminated. Items go to onNextAction, errors go to
 * onErrorAction, and completion goes to the downstream Stream.Observer. If the onNext or
 * onSubscribe action fails, upstream is cancelled and the failure becomes an error signal. Signals
 * that arrive after termination are dropped, except errors, which are handed to RxErrors.
 */
package unnamed;

import com.tinder.scarlet.Stream;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver extends AtomicReference implements Observer, Subscription, Disposable2 {
   public final ValueConsumer onNextAction;
   public final ValueConsumer onErrorAction;
   public final Action onSubscribeAction;
   public final ObserverRef downstream;

   public ConsumerObserver(ValueConsumer onNextAction, ValueConsumer onErrorAction, ObserverRef downstream) {
      this.onNextAction = onNextAction;
      this.onErrorAction = onErrorAction;
      this.downstream = downstream;
      this.onSubscribeAction = EmptyOnSubscribe.INSTANCE;
   }

   @Override
   public void cancel() {
      SubscriptionHelper.cancel(this);
   }

   @Override
   public void dispose() {
      SubscriptionHelper.cancel(this);
   }

   @Override
   public boolean isDisposed() {
      return this.get() == SubscriptionHelper.CANCELLED;
   }

   @Override
   public void onComplete() {
      if (this.get() != SubscriptionHelper.CANCELLED) {
         // The slot is marked cancelled before calling out, so any onNext made during or after
         // completion is ignored.
         this.lazySet(SubscriptionHelper.CANCELLED);

         try {
            ((Stream.Observer)this.downstream.observer).onComplete();
         } catch (Throwable e) {
            ErrorReporter.report(e);
            RxErrors.onError(e);
         }
      }

   }

   @Override
   public void onError(Throwable t) {
      if (this.get() != SubscriptionHelper.CANCELLED) {
         this.lazySet(SubscriptionHelper.CANCELLED);

         try {
            this.onErrorAction.accept(t);
         } catch (Throwable e) {
            ErrorReporter.report(e);
            // The original error and the handler's own failure are reported together so neither is
            // lost.
            RxErrors.onError(new CompositeError(t, e));
         }
      } else {
         RxErrors.onError(t);
      }

   }

   @Override
   public void onNext(Object t) {
      if (!this.isDisposed()) {
         try {
            this.onNextAction.accept(t);
         } catch (Throwable e) {
            ErrorReporter.report(e);
            ((Subscription)this.get()).cancel();
            this.onError(e);
         }
      }

   }

   @Override
   public void onSubscribe(Subscription s) {
      // The subscribe action runs only when setOnce accepts this subscription.
      if (SubscriptionHelper.setOnce(this, s)) {
         try {
            this.onSubscribeAction.accept(this);
         } catch (Throwable e) {
            ErrorReporter.report(e);
            s.cancel();
            this.onError(e);
         }
      }

   }

   /**
    * Delegates to the stored subscription, so onSubscribe must have run first.
    */
   @Override
   public void request(long n) {
      ((Subscription)this.get()).request(n);
   }
}
