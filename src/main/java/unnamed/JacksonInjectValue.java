/*
 * Immutable pair of an injection id value and an optional useInput flag. forValue normalizes its
 * input and shares one EMPTY instance when both parts are absent. equals and hashCode compare both
 * parts null-safely.
 */
package unnamed;

import java.io.Serializable;

public final class JacksonInjectValue implements Serializable {
   protected static final JacksonInjectValue EMPTY = new JacksonInjectValue((Object)null, (Boolean)null);
   protected final Object value;
   protected final Boolean useInput;

   public JacksonInjectValue(Object value, Boolean useInput) {
      this.value = value;
      this.useInput = useInput;
   }

   public static JacksonInjectValue forValue(Object value, Boolean useInput) {
      // An empty string counts as no value, so forValue("", null) returns EMPTY.
      if ("".equals(value)) {
         value = null;
      }

      return value == null && useInput == null ? EMPTY : new JacksonInjectValue(value, useInput);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other.getClass() != JacksonInjectValue.class) {
         return false;
      } else {
         JacksonInjectValue that = (JacksonInjectValue)other;
         Boolean otherUseInput = that.useInput;
         Boolean ownUseInput = this.useInput;
         // useInput is compared first, where two nulls match and otherwise Boolean.equals decides;
         // value is then compared the same way.
         if (ownUseInput == null ? otherUseInput == null : ownUseInput.equals(otherUseInput)) {
            Object otherValue = that.value;
            Object ownValue = this.value;
            if (ownValue == null) {
               return otherValue == null;
            }

            return ownValue.equals(otherValue);
         }

         return false;
      }
   }

   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // Sums the part hashes onto a base of 1, so EMPTY hashes to 1, and value null with useInput
      // TRUE gives 1 + 1231 = 1232.
      int hash = 1;
      Object value = this.value;
      if (value != null) {
         hash = 1 + value.hashCode();
      }

      Boolean useInput = this.useInput;
      int result = hash;
      if (useInput != null) {
         result = hash + useInput.hashCode();
      }

      return result;
   }

   @Override
   public final String toString() {
      return String.format("JacksonInject.Value(id=%s,useInput=%s)", this.value, this.useInput);
   }
}
