/*
 * Disposal callback that passes the current String key and int value held in two Compose states to
 * an action.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class DisposableBinding implements androidx.compose.runtime.DisposableEffectResult {
   public final MutableState keyState;
   public final MutableState valueState;
   public final Function2 action;

   @Override
   public final void dispose() {
      // States are read at dispose time, not at construction, so the action sees their latest
      // values; a null value fails at intValue.
      String key = (String)this.keyState.getValue();
      int value = ((Number)this.valueState.getValue()).intValue();
      this.action.invoke(key, value);
   }

   public DisposableBinding(Function2 action, MutableState confirmingState, MutableState showConfirmationState) {
      super();
      this.action = action;
      this.keyState = confirmingState;
      this.valueState = showConfirmationState;
   }
}
