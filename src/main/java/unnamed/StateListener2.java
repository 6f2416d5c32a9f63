/*
 * Listener for state changes; onUpdate forwards to onChanged unless an implementation overrides
 * it.
 */
package unnamed;

public interface StateListener2 {
   void onAdded(StateChange change);

   void onComplete();

   void onReset();

   void onChanged(StateChange change);

   void onRemoved(StateChange change);

   default void onUpdate(StateChange change) {
      this.onChanged(change);
   }
}
