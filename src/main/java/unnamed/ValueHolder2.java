/*
 * Kotlin Lazy that is already resolved: it returns the value given at construction, always reports
 * itself initialized, and prints that value, or "null" when it is null.
 */
package unnamed;

import kotlin.Lazy;

import java.io.Serializable;

public final class ValueHolder2 implements Lazy, Serializable {
   public final Object value;

   public ValueHolder2(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      return this.value;
   }

   public final boolean isInitialized() {
      return true;
   }

   public final String toString() {
      return String.valueOf(this.value);
   }
}
