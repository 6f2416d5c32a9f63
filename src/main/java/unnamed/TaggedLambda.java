/*
 * A single Function2 that serves three uses, chosen by the kind byte. Kind 0 tests a pair of exit
 * phases against a parser option flag. Kind 1 offers a parse node to each processor in a tracker's
 * parse tree until one accepts it. Any other kind draws a divider using a stored color scheme. The
 * payload's type must match the kind, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedLambda extends Lambda implements Function2 {
   public final byte kind;
   public final Object payload;

   public TaggedLambda(byte kind, Object payload) {
      super(2);
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Always builds kind 2, the divider case, whatever int is passed.
    */
   public TaggedLambda(ColorScheme colorScheme, int unused) {
      super(2);
      this.kind = 2;
      this.payload = colorScheme;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte kind = this.kind;
      boolean result = true;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            {
               ExitPhase current = (ExitPhase) p1;
               ExitPhase target = (ExitPhase) p2;
               ExitPhase postExit = ExitPhase.PostExit;
               // True only when both phases are PostExit and the payload flag is false; for
               // example PostExit and PostExit with the flag false give true, and with the flag
               // true give false.
               return current != postExit || target != postExit || ((ParserOptions) payload).state.flag ? false : result;
            }
         case 1:
            {
               ParseEvent event = (ParseEvent) p1;
               ParseNode node = (ParseNode) p2;
               event.getClass();
               node.getClass();
               ParserStateTracker tracker = (ParserStateTracker) payload;
               ParseNode currentNode = tracker.currentNode;
               // Processors are tried in iteration order; the first whose process returns true
               // ends the loop with true, and an empty or fully rejecting tree gives false.
               Iterator iterator = tracker.parseTree.iterator();
               // true as soon as one processor accepts the node
               while (true) {
                  if (iterator.hasNext()) {
                     NodeProcessor processor = (NodeProcessor) iterator.next();
                     if (!processor.process(node, event)) {
                        if (processor instanceof ContainerProcessor) {
                           currentNode.getClass();
                        }
                        continue;
                     }
                  } else {
                     result = false;
                  }
                  return result;
               }
            }
         default:
            {
               Composer composer = (Composer) p1;
               ((Number) p2).intValue();
               ContentRendererKt.Divider((ColorScheme) payload, composer, RecomposeScopeImplKt.updateChangedFlags(7));
               return Unit.INSTANCE;
            }
      }
   }
}
