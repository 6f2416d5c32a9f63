package unnamed;

import java.io.Serializable;

public final class ValueHolder2 implements LazyValue, Serializable {
   public final Object value;

   public ValueHolder2(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      return this.value;
   }

   public final String toString() {
      return String.valueOf(this.value);
   }
}
