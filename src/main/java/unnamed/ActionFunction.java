/*
 * Adapts a zero-argument function into a one-argument one, with kind, fixed at construction,
 * choosing how the argument is checked and what is returned. Every branch except kind 5 casts arg
 * to the type its kind expects, so a wrong type throws ClassCastException before action runs. Each
 * branch then invokes action exactly once.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class ActionFunction implements Function1 {
   public final byte kind;
   public final Function0 action;

   public ActionFunction(final Function0 action, final byte kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(final Object arg) {
      byte kind = this.kind;
      Function0 action = this.action;
      // Kinds 0 to 3 and any other value discard action's result and return Unit; 4 and 7 return
      // it cast to PointerEvent; 5 returns it unchanged.
      switch (kind) {
         case 0:
            Boolean flag = (Boolean)arg;
            CommonHelper companion = ConversationFragment.Companion;
            action.invoke();
            return Unit.INSTANCE;
         case 1:
            List list = (List)arg;
            action.invoke();
            return Unit.INSTANCE;
         case 2:
            Constraints constraints = (Constraints)arg;
            action.invoke();
            return Unit.INSTANCE;
         case 3:
            String text = (String)arg;
            action.invoke();
            return Unit.INSTANCE;
         case 4:
            LayoutState layoutState = (LayoutState)arg;
            return (PointerEvent)action.invoke();
         case 5:
            return action.invoke();
         case 6:
            LayoutState packState = (LayoutState)arg;
            // The float result's raw bits go into the high 32 bits of the long, and the low 32
            // bits stay zero.
            return new PackedIntPair((long)MathUtils.toIntBits(((Number)action.invoke()).floatValue()) << 32);
         case 7:
            LayoutState otherState = (LayoutState)arg;
            return (PointerEvent)action.invoke();
         default:
            String value = (String)arg;
            action.invoke();
            return Unit.INSTANCE;
      }
   }
}
