/*
 * Holds a source, a target and a transform, and when executed runs a DispatchingSupplier built
 * over this object through runInterruptible, so the blocking work runs in the calling coroutine
 * and cancelling that coroutine interrupts the thread.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.InterruptibleKt;

public final class InterruptibleAction implements SuspendAction {
   public final Dispatch source;
   public final Options2 target;
   public final Function1 transform;
   public static final SignMappingFunction TAG = new SignMappingFunction((byte) 28);

   @Override
   public final Object execute(Continuation $completion) {
      DispatchingSupplier block = new DispatchingSupplier((byte) 7, this);
      // EmptyCoroutineContext adds nothing to the context, so the block stays on the current
      // dispatcher.
      return InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, block, $completion);
   }

   public InterruptibleAction(Dispatch source, Options2 target, Function1 transform) {
      this.source = source;
      this.target = target;
      this.transform = transform;
   }
}
