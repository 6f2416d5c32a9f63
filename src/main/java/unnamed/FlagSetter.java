/*
 * Runnable that sets the shared AtomicBoolean to true when run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
   public final byte kind;
   public final AtomicBoolean flag;

   public FlagSetter(AtomicBoolean flag, byte kind) {
      this.kind = kind;
      this.flag = flag;
   }

   public final void run() {
      byte kind = this.kind;
      AtomicBoolean flag = this.flag;
      // Every kind, including values other than 0 and 1, ends with the flag set to true, and
      // running it again leaves it true.
      switch(kind) {
         case 0:
            flag.set(true);
            break;
         case 1:
            flag.set(true);
            break;
         default:
            flag.set(true);
      }

   }
}
