/*
 * An ECDSA signature whose r and s are copied from another signature, with an int of flags added.
 * The flags come from a type code and a compressed marker.
 */
package unnamed;

import com.google.common.base.Preconditions;

import org.bitcoinj.crypto.ECKey;

public final class FlaggedRange extends ECKey.ECDSASignature {

  public final int flags;

  public FlaggedRange(ECKey.ECDSASignature range, int type, boolean compressed) {
    super(range.r, range.s);
    this.flags = typeToFlags(type, compressed);
  }

  public static int typeToFlags(int type, boolean compressed) {
    // Only types 1, 2 and 3 pass this check; any other type throws IllegalStateException before
    // the switch runs.
    Preconditions.checkState(1 == type
      || 2 == type
      || 3 == type);
    int flags;
    switch (type) {
      case 1:
        flags = 1;
        break;
      case 2:
        flags = 2;
        break;
      case 3:
        flags = 3;
        break;
      case 4:
        flags = 128;
        break;
      case 5:
        flags = 129;
        break;
      case 6:
        flags = 130;
        break;
      case 7:
        flags = 131;
        break;
      case 8:
        flags = 0;
        break;
      default:
        throw null;
    }
    // Compression sets bit 0x80. Example: type 2, compressed gives 2 | 0x80 = 130; uncompressed
    // gives 2.
    return compressed ? flags | 0x80 : flags;
  }
}
