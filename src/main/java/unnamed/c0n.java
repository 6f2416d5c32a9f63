/*
 * Immutable set that holds one non-null element. Membership, hashing, iteration, list view and
 * text all delegate to that element, and size is always 1.
 */
package unnamed;

import java.util.Iterator;

public final class c0n extends FixedSet {
   public final transient Object element;

   public c0n(Object element) {
      // Null is rejected at construction, so contains and hashCode can call the element directly.
      element.getClass();
      this.element = element;
   }

   @Override
   public final int copyInto(int offset, Object[] destination) {
      // Writes the element at offset and returns the next free index; for example, offset 3 fills
      // slot 3 and returns 4. The caller must leave room in the array.
      destination[offset] = this.element;
      return offset + 1;
   }

   @Override
   public final boolean contains(Object other) {
      return this.element.equals(other);
   }

   @Override
   public final int hashCode() {
      // The element's own hash equals the sum-of-element-hashes rule that java.util.Set uses, for
      // a set of one.
      return this.element.hashCode();
   }

   @Override
   public final ObjectPoolRegistry asList() {
      return ObjectPoolRegistry.single(this.element);
   }

   @Override
   public final Iterator iterator() {
      return new SingleItemIterator(this.element);
   }

   @Override
   public final ReadOnlyIterator readOnlyIterator() {
      return new SingleItemIterator(this.element);
   }

   @Override
   public final boolean isPartialView() {
      // The set owns its single element and is not a view over a larger collection.
      return false;
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      return BundleFactory.concat("[", this.element.toString(), "]");
   }
}
