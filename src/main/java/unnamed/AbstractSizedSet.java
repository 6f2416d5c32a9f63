/*
 * Set base whose size() is final and delegates to the abstract getSize(); the int constructor
 * ignores its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet<Object> implements Set<Object>, kotlin.jvm.internal.markers.KMutableSet {
   public AbstractSizedSet() {
   }

   public AbstractSizedSet(int marker) {
   }

   @Override
   public final int size() {
      return this.getSize();
   }

   public abstract int getSize();
}
