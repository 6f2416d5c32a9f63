/*
 * Contract for an item with a label, a ready check and a reset.
 */
package unnamed;

public interface Refreshable2 {
   String getLabel();

   boolean isReady();

   void reset();
}
