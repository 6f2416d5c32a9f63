/*
 * Acts as a three-argument function whose getContainer and getSource both return the same holder.
 */
package unnamed;

import kotlin.Unit;

/**
 * Forwards a three-argument call to the callable held lazily by its holder.
 */
public final class ScopedInvokable extends ReflectedCallable implements TriFunction {
   public final CallableHolder holder;

   public ScopedInvokable(final CallableHolder holder) {
      this.holder = holder;
   }

   @Override
   public final CallableContainer getContainer() {
      return this.holder;
   }

   /**
    * The delegate's value is cast to ScopedInvokable, so any other type throws ClassCastException;
    * call's result is dropped and Unit.INSTANCE returned.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      ((ScopedInvokable) this.holder.delegate.getValue()).call(first, second, third);
      return Unit.INSTANCE;
   }

   @Override
   public final CallableSource getSource() {
      return this.holder;
   }
}
