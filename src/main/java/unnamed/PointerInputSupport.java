/*
 * Holds a shared empty pointer-event value and a helper that appends a PointerInputElement, keyed
 * on one object, to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputSupport {
   public static final PointerEventData EMPTY_STATE = new PointerEventData(EmptyList.INSTANCE, null);

   public static final Config2 pointerInput(Config2 modifier, Object key, PointerInputEventHandler pointerInputEventHandler) {
      return modifier.then(new PointerInputElement(key, null, null, pointerInputEventHandler, 6));
   }
}
