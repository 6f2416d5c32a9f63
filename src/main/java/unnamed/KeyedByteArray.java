/*
 * A cache key that pairs the inherited string id with a byte payload. Two keys are equal when
 * their ids match and their payload bytes match.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedByteArray extends CacheKey4 {
  public final byte[] payload;

  public KeyedByteArray(String keyId, byte[] payload) {
    super(keyId);
    // The array is stored without copying, so changing it afterwards changes this key's equality
    // and hash.
    this.payload = payload;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null) return false;
    if (getClass() == obj.getClass()) {
      KeyedByteArray other = (KeyedByteArray) obj;
      // Arrays.equals compares contents, so separate arrays holding the same bytes count as equal.
      if (this.id.equals(other.id) && Arrays.equals(payload, other.payload)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both the id and the array contents feed the hash, which keeps it consistent with equals.
    return Arrays.hashCode(payload)
          + StringUtils.mixHash(527, id, 31);
  }
}
