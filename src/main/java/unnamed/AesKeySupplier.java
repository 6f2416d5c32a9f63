/*
 * Splits the first 64 bytes of a key source into two 32-byte halves. When $arity is 0 it wraps
 * bytes 0 to 31 as an AES SecretKeySpec, and for any other value it returns bytes 32 to 63 as a
 * plain array.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class AesKeySupplier implements Function0 {
  
  public final byte $arity;
  
  public final KeyMaterial source;
  
  public AesKeySupplier(KeyMaterial source, byte $arity) {
    this.$arity = $arity;
    this.source = source;
  }
  
  @Override
  public final Object invoke() {
    switch ($arity) {
      case 0: {
        KeyMaterial keyMaterial = this.source;
        // IntRange is inclusive, so 0..31 gives 32 bytes. sliceArray throws if the source array is
        // too short for the requested range.
        byte[] keyBytes = kotlin.collections.ArraysKt.sliceArray(keyMaterial.bytes, new IntRange(0, 31));
        return new SecretKeySpec(keyBytes, "AES");
      }
      default: {
        KeyMaterial keyMaterial = this.source;
        return kotlin.collections.ArraysKt.sliceArray(keyMaterial.bytes, new IntRange(32, 63));
      }
    }
  }
}
