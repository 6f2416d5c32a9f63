/*
 * Each kind value takes the same path, so every instance starts with an empty HashSet; INSTANCE is
 * a volatile static slot.
 */
package unnamed;

import java.util.HashSet;

public final class SharedSetHolder {
   public static volatile SharedSetHolder INSTANCE;
   public final HashSet entries;

   public SharedSetHolder(byte kind) {
      switch (kind) {
         case 1:
            entries = new HashSet();
            return;
         default:
            entries = new HashSet();
            return;
      }
   }
}
