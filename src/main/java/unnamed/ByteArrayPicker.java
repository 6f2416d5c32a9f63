/*
 * Returns the existing array whenever its contents equal the configured default, and otherwise the
 * default array, so callers that compare by reference keep an unchanged value.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ByteArrayPicker
   implements BiFunction {
   public final byte[] defaultBytes;

   public ByteArrayPicker(byte[] defaultBytes) {
      this.defaultBytes = defaultBytes;
   }

   @Override
   public final Object apply(Object key, Object existing) {
      byte[] existingBytes = (byte[]) existing;
      byte[] defaultBytes = this.defaultBytes;
      // Arrays.equals compares contents and is true when both arrays are null.
      if (Arrays.equals(existingBytes, defaultBytes)) {
         defaultBytes = existingBytes;
      }

      return defaultBytes;
   }
}
