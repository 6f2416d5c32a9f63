/*
 * Immutable pair of a value and its integer position index.
 */
package unnamed;

public final class IndexedValue2 {
   public final Object value;
   public final int index;

   public IndexedValue2(int index, Object value) {
      this.value = value;
      this.index = index;
   }
}
