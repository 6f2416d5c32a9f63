/*
 * Adapts a TransformingFlowBase event handler to a one-argument function, where kind picks which
 * static handler receives the owner and the argument cast to TransformEvent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction12 implements Function1 {
   public final byte kind;
   public final TransformingFlowBase owner;

   public DispatchFunction12(TransformingFlowBase owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object argument) {
      byte kind = this.kind;
      TransformingFlowBase owner = this.owner;
      TransformEvent event = (TransformEvent)argument;
      // Only kind 0 reaches handleEvent, and every other value, not just 1, goes to
      // handleSecondaryEvent.
      switch(kind) {
      case 0:
         return TransformingFlowBase.handleEvent(owner, event);
      default:
         return TransformingFlowBase.handleSecondaryEvent(owner, event);
      }
   }
}
