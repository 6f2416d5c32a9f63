/*
 * Holds one long that subclasses read either as a block number or as epoch seconds; equality and
 * hashing use only the exact class and that value.
 */
package unnamed;

import java.time.Clock;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public abstract class BlockOrTime {

  public final long value;

  public BlockOrTime(long j) {
    this.value = j;
  }

  @Override
  public final boolean equals(Object obj) {
    // Exact class comparison means a block and a time holding the same number are never equal.
    return this == obj || (obj != null && getClass() == obj.getClass() && this.value == ((BlockOrTime) obj).value);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(Long.valueOf(this.value));
  }

  @Override
  public final String toString() {
    if (this instanceof BlockValue) {
      // Math.toIntExact throws ArithmeticException for block values outside the int range.
      return new StringBuilder("block ").append(Math.toIntExact(this.value)).toString();
    }
    // Any non-block instance is cast to TimeValue; for example, 0 formats as 1970-01-01T00:00:00Z.
    Instant instant = Instant.ofEpochSecond(((TimeValue) this).value);
    Clock clock = Clocks.current;
    return DateTimeFormatter.ISO_INSTANT.format(instant);
  }
}
