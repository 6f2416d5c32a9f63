package unnamed;

public final class CounterHolder2 extends HashAddressable {
   /**
    * All three counters start at 0; the mode byte only changes what the base class receives.
    */
   public int firstCount;
   public int secondCount;
   public int thirdCount = 0;

   public CounterHolder2(byte mode) {
      // mode 1 passes 0 to the base class, every other mode passes 1
      super(mode == 1 ? 0 : 1);
   }
}
