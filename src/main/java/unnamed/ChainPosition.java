/*
 * Represents a position as one long value, with equality decided by exact runtime class plus
 * value, so a block and a time with the same number are unequal. The text form depends on the
 * subclass.
 */
package unnamed;

import java.time.Clock;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

/**
 * A position given either as a block number or as a time in epoch seconds.
 */
public abstract class ChainPosition {

  public final long value;

  public ChainPosition(long value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ChainPosition that = (ChainPosition) o;
    return value == that.value;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(value);
  }

  @Override
  public final String toString() {
    // Block values outside int range make Math.toIntExact throw ArithmeticException, and any
    // subclass other than BlockPosition is cast to TimePosition, throwing ClassCastException if it
    // isn't one.
    if (this instanceof BlockPosition) {
      return "block " + Math.toIntExact(((BlockPosition) this).value);
    } else {
      Clock clock = Clocks.current;
      return DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochSecond(((TimePosition) this).value));
    }
  }
}
