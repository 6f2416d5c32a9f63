package unnamed;

import java.math.BigInteger;

/**
 * An element of the prime field MODULUS, held in six 32-bit limbs. Each operation writes into a
 * new six-int array and returns a new element, so this one never changes. The limb math is done by
 * LimbArithmetic, LimbArithmetic2, Arithmetic and FieldInverter against LimbArithmetic2.modulus.
 */
public final class P192FieldElement extends FieldElement {

  public static final BigInteger MODULUS = Constants4.P192_PRIME;
  /**
   * Index 5 is the most significant limb, the one the reduction checks in add and twice test. The
   * array is null after the byte-only constructor until it is assigned.
   */
  public int[] limbs;

  public P192FieldElement(int[] x) {
    super((byte) 2);
    this.limbs = x;
  }

  @Override
  public final FieldElement add(FieldElement element) {
    int[] z = new int[6];
    int[] x = this.limbs;
    int[] y = ((P192FieldElement) element).limbs;
    // Reduce when the 192-bit sum carries out, or when it is at least the modulus. The cheap z[5]
    // == -1 test (top limb all ones) comes first, so the full compare runs only then.
    if (LimbArithmetic.addInto(x, y, z) != 0
      || (z[5] == -1 && LimbArithmetic.isGreaterOrEqual(z, LimbArithmetic2.modulus))) {
      LimbArithmetic2.increment(z);
    }

    return new P192FieldElement(z);
  }

  @Override
  public final FieldElement twice() {
    int[] z = new int[6];
    int[] x = this.limbs;
    // Doubling carries and reduces exactly as add does.
    if (Arithmetic.addWithCarry(6, x, z) != 0
      || (z[5] == -1 && LimbArithmetic.isGreaterOrEqual(z, LimbArithmetic2.modulus))) {
      LimbArithmetic2.increment(z);
    }

    return new P192FieldElement(z);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof P192FieldElement) {
      P192FieldElement other = (P192FieldElement) object;
      // Compares limb by limb, so equal values compare equal only when both are held in reduced
      // form.
      return LimbArithmetic.areEqual(this.limbs, other.limbs);
    } else {
      return false;
    }
  }

  @Override
  public final FieldElement multiply(FieldElement element) {
    int[] t = new int[6], x = this.limbs;
    int[] y = ((P192FieldElement) element).limbs;
    FieldInverter.square(LimbArithmetic2.modulus, y, t);
    LimbArithmetic2.multiplyMod(t, x, t);
    return new P192FieldElement(t);
  }

  @Override
  public final int getFieldSize() {
    // Bit length of the modulus, not of this element.
    return MODULUS.bitLength();
  }

  @Override
  public final int hashCode() {
    // XORs the modulus hash with a hash of the six limbs, which matches the limb-wise equals.
    return MODULUS.hashCode() ^ HashUtil.hashLimbs(limbs, 6);
  }

  @Override
  public final FieldElement square() {
    int[] z = new int[6], x = this.limbs;
    FieldInverter.square(LimbArithmetic2.modulus, x, z);
    return new P192FieldElement(z);
  }

  @Override
  public final boolean isZero() {
    return LimbArithmetic.isZeroLimbs(this.limbs);
  }

  @Override
  public final boolean isOne() {
    return LimbArithmetic.isOneLimbs(this.limbs);
  }

  @Override
  public final FieldElement subtract(FieldElement fieldElement) {
    int[] z = new int[6];
    int[] y = ((P192FieldElement) fieldElement).limbs;
    LimbArithmetic2.multiplyMod(this.limbs, y, z);
    return new P192FieldElement(z);
  }

  @Override
  public final FieldElement invert() {
    int[] z = new int[6];
    int[] x = this.limbs;
    if (LimbArithmetic.isOneLimbs(x)) {
      z[0] = 0;
      z[1] = 0;
      z[2] = 0;
      z[3] = 0;
      z[4] = 0;
      z[5] = 0;
    } else {
      LimbArithmetic.invertInto(LimbArithmetic2.modulus, x, z);
    }

    return new P192FieldElement(z);
  }

  @Override
  public final FieldElement sqrt() {
    P192FieldElement x = this;
    int[] x1 = x.limbs;
    // Zero and one return this unchanged. Other values go through a fixed chain of squarings and
    // multiplications, then the candidate is squared and checked against x. null is returned when
    // the check fails, meaning x has no square root.
    if (!LimbArithmetic.isOneLimbs(x1) && !LimbArithmetic.isZeroLimbs(x1)) {
      int[] z1 = new int[6];
      int[] z2 = new int[6];
      LimbArithmetic2.square(x1, z1);
      LimbArithmetic2.multiplyMod(z1, x1, z1);
      LimbArithmetic2.squareRepeated(2, z1, z2);
      LimbArithmetic2.multiplyMod(z2, z1, z2);
      LimbArithmetic2.squareRepeated(4, z2, z1);
      LimbArithmetic2.multiplyMod(z1, z2, z1);
      LimbArithmetic2.squareRepeated(8, z1, z2);
      LimbArithmetic2.multiplyMod(z2, z1, z2);
      LimbArithmetic2.squareRepeated(16, z2, z1);
      LimbArithmetic2.multiplyMod(z1, z2, z1);
      LimbArithmetic2.squareRepeated(32, z1, z2);
      LimbArithmetic2.multiplyMod(z2, z1, z2);
      LimbArithmetic2.squareRepeated(64, z2, z1);
      LimbArithmetic2.multiplyMod(z1, z2, z1);
      LimbArithmetic2.squareRepeated(62, z1, z1);
      LimbArithmetic2.square(z1, z2);
      if (LimbArithmetic.areEqual(x1, z2)) {
        return new P192FieldElement(z1);
      }
      x = null;
    }

    return x;
  }

  @Override
  public final FieldElement squareRaw() {
    int[] z = new int[6];
    LimbArithmetic2.square(this.limbs, z);
    return new P192FieldElement(z);
  }

  @Override
  public final boolean isOdd() {
    // True when the lowest bit of the low limb is set.
    return LimbArithmetic.lowestBit(this.limbs) == 1;
  }

  @Override
  public final BigInteger toBigInteger() {
    return LimbArithmetic.limbsToBigInteger(this.limbs);
  }

  /**
   * Leaves limbs null, so arithmetic on this element throws until limbs is assigned.
   */
  public P192FieldElement(byte kind) {
    super(kind);
  }

}
