/*
 * Describes itself as murmur3_128 with seed 0 and behaves as a serializable value.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3Hash128 extends slp implements Serializable {
  public static final int SEED;

  static {
    SEED = 0;
    int classInit = pz7.a;
  }

  @Override
  public final String toString() {
    return "Hashing.murmur3_128(0)";
  }

  @Override
  public final boolean equals(Object object) {
    // All instances are equal, and hashCode uses the class's hash, keeping the two consistent.
    if (object instanceof Murmur3Hash128) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Murmur3Hash128.class.hashCode();
  }
}
