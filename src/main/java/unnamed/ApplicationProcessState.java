package unnamed;

public enum ApplicationProcessState implements q29 {
   APPLICATION_PROCESS_STATE_UNKNOWN(0),
   FOREGROUND(1),
   BACKGROUND(2),
   FOREGROUND_BACKGROUND(3);

   /**
    * Codes 0 to 3 fit in a byte; a() returns the code widened to int.
    */
   public final byte code;

   @Override
   public final int a() {
      return this.code;
   }

   ApplicationProcessState(int code) {
      this.code = (byte) code;
   }
}
