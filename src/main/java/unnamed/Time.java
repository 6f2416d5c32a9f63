/*
 * Immutable time value keyed on milliseconds, with microseconds and whole seconds derived from it
 * or taken from serialized input; equality, hashing and text use millis only.
 */
package unnamed;

public final class Time {
   public static final SerializerHolder Companion = new SerializerHolder();
   public final long micros;
   public final long millis;
   public final long seconds;

   public Time(long millis) {
      this.millis = millis;
      this.micros = millis * 1000L;
      // Integer division truncates toward zero: 1500 ms gives 1500000 micros and 1 second, and
      // -1500 ms gives -1 second.
      this.seconds = millis / 1000L;
   }

   // Deserialization constructor; seenMask tells which fields were present.
   public Time(long millis, long micros, int seenMask, long seconds) {
      // Bit 0 marks millis, which is required; bits 1 and 2 mark micros and seconds, which fall
      // back to values derived from millis when absent.
      if (1 != (seenMask & 1)) {
         ImageUtils.throwFieldsMissing(seenMask, 1, TimeSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.millis = millis;
      if ((seenMask & 2) == 0) {
         this.micros = this.millis * 1000L;
      } else {
         this.micros = micros;
      }

      if ((seenMask & 4) == 0) {
         this.seconds = this.millis / 1000L;
      } else {
         this.seconds = seconds;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Time)) {
         return false;
      }
      Time time = (Time) other;
      return this.millis == time.millis;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.millis);
   }

   @Override
   public final java.lang.String toString() {
      return "Time(ms=" + this.millis + ")";
   }
}
