/*
 * Key with an integer offset and length, a BitMatrix of bounds, and a locale string handed to
 * KeyBase.
 */
package unnamed;

import unnamed.keys.KeyBase;

public final class RangeKey extends KeyBase {
  public final int offset;
  public final int length;
  public final BitMatrix bounds;
  
  public RangeKey(int offset, int length, BitMatrix bounds, String locale) {
    super((String)locale);
    this.offset = offset;
    this.length = length;
    this.bounds = new BitMatrix(bounds);
  }
}
