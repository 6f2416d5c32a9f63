/*
 * Deferred computation that, when invoked, runs the owner's calculator over source between two
 * offsets and leaves the long result in the shared holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComputeTaskLambda implements Function0 {
   public final LongHolder holder;
   public final BackDispatcherOwner owner;
   public final SourceContent source;
   public final long startOffset;
   public final long endOffset;

   public ComputeTaskLambda(LongHolder holder, BackDispatcherOwner owner, SourceContent source, long startOffset, long endOffset) {
      this.holder = holder;
      this.owner = owner;
      this.source = source;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
   }

   @Override
   public final Object invoke() {
      // Argument order is source, startOffset, the owner's layoutInfo, then endOffset; the result
      // reaches callers only through holder.value, since invoke returns Unit.
      long offset = this.owner.calculator.calculate(this.source, this.startOffset, this.owner.layoutInfo, this.endOffset);
      this.holder.value = offset;
      return Unit.INSTANCE;
   }
}
