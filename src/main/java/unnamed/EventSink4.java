/*
 * Subscription that dispatches to a consumer and by default reports itself active, never cancelled
 * and not optional.
 */
package unnamed;

public interface EventSink4 extends Subscription2 {
   void dispatch(ValueConsumer consumer);

   default boolean isActive() {
      return true;
   }

   default boolean isCancelled() {
      return false;
   }

   default boolean isOptional() {
      return false;
   }
}
