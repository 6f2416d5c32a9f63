/*
 * Growable buffer of longs: size counts the values in use, current returns a copy trimmed to size,
 * and setPosition only grows capacity and leaves size unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuffer extends PrimitiveArrayBuilder {
  public long[] values;
  public int size;

  @Override
  public final int position() {
    return size;
  }

  @Override
  public final Object current() {
    return Arrays.copyOf(values, size);
  }

  @Override
  public final void setPosition(int bufferSize) {
    long[] values2= values;
    if (values2.length < bufferSize) {
      // Capacity at least doubles: a length of 4 with a request for 5 grows to 8, and a request
      // for 20 grows to exactly 20.
      int newCapacity= values2.length << 1;
      int capacity2= bufferSize < newCapacity ? newCapacity : bufferSize;
      values= Arrays.copyOf(values2, capacity2);
    }
  }
}
