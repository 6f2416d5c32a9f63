/*
 * Read access to an item's index, label, order and value.
 */
package unnamed;

public interface Described {
   int getIndex();

   String getLabel();

   int getOrder();

   String getValue();
}
