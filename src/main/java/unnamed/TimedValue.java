/*
 * Immutable string value paired with a long timestamp; the constructor takes the timestamp first.
 */
package unnamed;

public final class TimedValue {
   public final String value;
   public final long timestamp;

   public TimedValue(long timestamp, String value) {
      this.timestamp = timestamp;
      this.value = value;
   }
}
