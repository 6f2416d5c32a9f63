/*
 * Callbacks for list item changes; notifyChanged by default forwards the item to update.
 */
package unnamed;

public interface ItemListener {
   default void notifyChanged(ListItem item) {
      this.update(item);
   }

   void reset();

   void clear();

   void add(ListItem item);

   void remove(ListItem item);

   void update(ListItem item);
}
