/*
 * Abstract event that subclasses handle against a Canvas2; notifyListener passes the event itself
 * to the stored listener, cast to Function1, and does nothing while no listener is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ClickEvent {
   public CallbackDispatcher listener;

   public abstract void handle(Canvas2 canvas);

   public Function1 getListener() {
      return (Function1)this.listener;
   }

   public final void notifyListener() {
      Function1 listener = this.getListener();
      if (listener != null) {
         listener.invoke(this);
      }

   }

   public void setListener(CallbackDispatcher listener) {
      this.listener = listener;
   }
}
