/*
 * Protobuf enum of app process states; getNumber widens the stored byte, so each number must fit
 * in a byte.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ApplicationProcessState implements Internal.EnumLite {
   APPLICATION_PROCESS_STATE_UNKNOWN(0),
   FOREGROUND(1),
   BACKGROUND(2),
   FOREGROUND_BACKGROUND(3);

   public final byte code;

   @Override
   public final int getNumber() {
      return this.code;
   }

   ApplicationProcessState(int code) {
      this.code = (byte) code;
   }
}
