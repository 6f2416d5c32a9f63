/*
 * Arithmetic in the prime field of Curve521, with each element held as 17 int limbs. Limb 16 is
 * the most significant and holds only 9 bits, since 16 × 32 + 9 = 521. Each operation allocates a
 * fresh result array and returns a new element, leaving both operands untouched. Arguments are
 * cast to FieldElement521, so mixing in another FieldElement subtype throws ClassCastException.
 * The limb work is delegated to Nat521, Arithmetic and FieldInverter.
 */
package unnamed;

import java.math.BigInteger;

public final class FieldElement521 extends FieldElement {
  public static final BigInteger PRIME = Curve521.PRIME;
  public int[] limbs;

  public FieldElement521(int[] limbs) {
    super((byte) 2);
    this.limbs = limbs;
  }

  @Override
  public final FieldElement add(FieldElement value) {
    int[] z = new int[17];
    Nat521.add(this.limbs, ((FieldElement521) value).limbs, z);
    return new FieldElement521(z);
  }

  @Override
  public final FieldElement addOne() {
    int[] r = new int[17];
    int[] fArr = this.limbs;
    // c is the top limb plus the carry out of adding one across the low 16 limbs into r.
    int c = Arithmetic.incrementInto(16, fArr, r) + fArr[16];
    // The top limb holds only 9 bits; reduce when the sum reaches the prime.
    if (c > 511 || (c == 511 && Arithmetic.equalLimbs(16, r, Nat521.PRIME_LIMBS))) {
      // Reduction adds one more to the low limbs and keeps only the low 9 bits of the top limb,
      // which drops the bit above position 520.
      c += Arithmetic.incrementInPlace(r);
      r[16] = c & 511;
    } else {
      r[16] = c;
    }
    return new FieldElement521(r);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FieldElement521)) {
      return false;
    }
    FieldElement521 p = (FieldElement521) obj;
    return Arithmetic.equalLimbs(17, this.limbs, p.limbs);
  }

  @Override
  public final FieldElement divide(FieldElement obj) {
    int[] z = new int[17];
    int[] y = ((FieldElement521) obj).limbs;
    // The divisor's inverse is written into z, and z is then both an input and the output of the
    // multiply.
    FieldInverter.invert(Nat521.PRIME_LIMBS, y, z);
    Nat521.multiply(z, this.limbs, z);
    return new FieldElement521(z);
  }

  @Override
  public final int fieldSize() {
    return PRIME.bitLength();
  }

  @Override
  public final int hashCode() {
    // Hashes all 17 limbs, as equals compares them, so equal elements give equal hashes.
    return PRIME.hashCode() ^ HashUtil.hashArray(this.limbs, 17);
  }

  @Override
  public final FieldElement invert() {
    int[] z = new int[17];
    FieldInverter.invert(Nat521.PRIME_LIMBS, this.limbs, z);
    return new FieldElement521(z);
  }

  @Override
  public final boolean isOne() {
    return Arithmetic.isOne(this.limbs, 17);
  }

  @Override
  public final boolean isZero() {
    return Arithmetic.isZero(this.limbs, 17);
  }

  @Override
  public final FieldElement multiply(FieldElement obj) {
    int[] z = new int[17];
    Nat521.multiply(this.limbs, ((FieldElement521) obj).limbs, z);
    return new FieldElement521(z);
  }

  @Override
  public final FieldElement negate() {
    int[] z = new int[17];
    int[] x = this.limbs;
    // Zero maps to zero rather than to PRIME − 0, which would be an unreduced value that equals
    // would not match against zero.
    if (Arithmetic.isZero(x, 17)) {
      for (int i3 = 0; i3 < 17; i3++) {
        z[i3] = 0;
      }
    } else {
      Arithmetic.subtract(17, Nat521.PRIME_LIMBS, x, z);
    }
    return new FieldElement521(z);
  }

  // Raises to (p + 1) / 4 by repeated squaring and checks the result; null when no root exists.
  @Override
  public final FieldElement sqrt() {
    int[] x1 = this.limbs;
    // Zero and one are their own roots and are returned as they are.
    if (Arithmetic.isZero(x1, 17) || Arithmetic.isOne(x1, 17)) {
      return this;
    }
    int[] t1 = new int[17];
    int[] t2 = new int[17];
    // t3 is double width because it holds a square before reduction.
    int[] t3 = new int[33];
    Nat521.squareWide(x1, t3);
    Nat521.reduce(t3, t1);
    // With --i starting at 519, the loop runs 518 times, which makes 519 squarings counting the
    // one above, so t1 = x^(2^519).
    for (int i = 519; --i > 0; ) {
      Nat521.squareWide(t1, t3);
      Nat521.reduce(t3, t1);
    }
    Nat521.square(t1, t2);
    // A candidate whose square differs from the original x means x has no root.
    if (Arithmetic.equalLimbs(17, x1, t2)) {
      return new FieldElement521(t1);
    }
    return null;
  }

  @Override
  public final FieldElement square() {
    int[] z = new int[17];
    Nat521.square(this.limbs, z);
    return new FieldElement521(z);
  }

  @Override
  public final boolean isOdd() {
    return Arithmetic.lowestBit(this.limbs) == 1;
  }

  @Override
  public final BigInteger toBigInteger() {
    return Arithmetic.toBigInteger(this.limbs, 17);
  }

  /**
   * Leaves limbs null until the field is assigned.
   */
  public FieldElement521(byte kind) {
    super(kind);
  }
}
