/*
 * Element of the prime field whose modulus is Koblitz192Curve.prime, stored as six 32-bit int
 * limbs. Each arithmetic method writes into a newly allocated six-int array and wraps it in a new
 * element, leaving the receiver's limbs untouched. The limb work is done by LimbArithmetic,
 * NatArith, ModArith and Field192Simple. The add-type methods reduce by adding a fixed word after
 * a carry or when the sum is not below P; inversion goes through ModArith.invert, and sqrt checks
 * its candidate by squaring it.
 */
package unnamed;

import java.math.BigInteger;

public final class Field192Element extends FieldElement {
    /**
     * Every operation here expects six limbs; the byte constructor leaves this null.
     */
    public int[] limbs;
    public static final BigInteger MODULUS = Koblitz192Curve.prime;

    public Field192Element(int[] limbs) {
        super((byte)2);
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement addend) {
        int[] z = new int[6];
        // reduce when the sum overflows or reaches the modulus
        if (LimbArithmetic.add(limbs, ((Field192Element)addend).limbs, z) != 0
                || z[5] == -1 && LimbArithmetic.greaterOrEqual(z, Field192Simple.P)) {
            NatArith.addWordTo(6, 4553, z);
        }
        return new Field192Element(z);
    }

    @Override
    public final FieldElement addOne() {
        int[] z = new int[6];
        // Same reduction as add, applied after incrementing the limbs by one into z.
        if (NatArith.increment(6, limbs, z) != 0
                || z[5] == -1 && LimbArithmetic.greaterOrEqual(z, Field192Simple.P)) {
            NatArith.addWordTo(6, 4553, z);
        }
        return new Field192Element(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Field192Element)) return false;

        Field192Element other = (Field192Element) obj;
        // Equality compares limb values, so two elements built from separate arrays with the same
        // contents are equal.
        return LimbArithmetic.equal(this.limbs, other.limbs);
    }

    @Override
    public final FieldElement divide(FieldElement divisor) {
        int[] z = new int[6];
        int[] divisorLimbs = ((Field192Element)divisor).limbs;
        // Division is multiplication by the divisor's inverse: z first holds the inverse, then the
        // product overwrites it.
        ModArith.invert(Field192Simple.P, divisorLimbs, z);
        Field192Simple.multiply(z, this.limbs, z);
        return new Field192Element(z);
    }

    @Override
    public final int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public final int hashCode() {
        // Mixes the modulus hash with the hash of all six limbs, in step with equals, which
        // compares limbs only.
        return MODULUS.hashCode() ^ IntArrays.hashCode(this.limbs, 6);
    }

    @Override
    public final FieldElement invert() {
        int[] result = new int[6];
        ModArith.invert(Field192Simple.P, this.limbs, result);
        return new Field192Element(result);
    }

    @Override
    public final boolean isOne() {
        return LimbArithmetic.isOne(this.limbs);
    }

    @Override
    public final boolean isZero() {
        return LimbArithmetic.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement other) {
        int[] result = new int[6];
        Field192Simple.multiply(this.limbs, ((Field192Element)other).limbs, result);
        return new Field192Element(result);
    }

    @Override
    public final FieldElement negate() {
        int[] z = new int[6];
        int[] x = this.limbs;
        // Zero is kept as zero because P minus zero would give P itself, outside the reduced
        // range.
        if (LimbArithmetic.isZero(x)) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
            z[5] = 0;
        } else {
            LimbArithmetic.subtract(Field192Simple.P, x, z);
        }
        return new Field192Element(z);
    }

    @Override
    public final FieldElement sqrt() {
        final int[] x = this.limbs;
        // Zero and one are their own roots, so the receiver is returned without running the chain.
        if (LimbArithmetic.isZero(x) || LimbArithmetic.isOne(x)) {
            return this;
        }
        // The steps up to the final squaring raise x to a fixed power through a chain of square,
        // squareN and multiply calls on the scratch arrays x1, z, x2 and x3. x1 ends as the
        // candidate root and z as its square.
        final int[] x1 = new int[6];
        Field192Simple.square(x, x1);
        Field192Simple.multiply(x1, x, x1);
        final int[] z = new int[6];
        Field192Simple.square(x1, z);
        Field192Simple.multiply(z, x, z);
        final int[] x2 = new int[6];
        Field192Simple.squareN(3, z, x2);
        Field192Simple.multiply(x2, z, x2);
        Field192Simple.squareN(2, x2, x2);
        Field192Simple.multiply(x2, x1, x2);
        Field192Simple.squareN(8, x2, x1);
        Field192Simple.multiply(x1, x2, x1);
        Field192Simple.squareN(3, x1, x2);
        Field192Simple.multiply(x2, z, x2);
        final int[] x3 = new int[6];
        Field192Simple.squareN(16, x2, x3);
        Field192Simple.multiply(x3, x1, x3);
        Field192Simple.squareN(35, x3, x1);
        Field192Simple.multiply(x1, x3, x1);
        Field192Simple.squareN(70, x1, x3);
        Field192Simple.multiply(x3, x1, x3);
        Field192Simple.squareN(19, x3, x1);
        Field192Simple.multiply(x1, x2, x1);
        Field192Simple.squareN(20, x1, x1);
        Field192Simple.multiply(x1, x2, x1);
        Field192Simple.squareN(4, x1, x1);
        Field192Simple.multiply(x1, z, x1);
        Field192Simple.squareN(6, x1, x1);
        Field192Simple.multiply(x1, z, x1);
        Field192Simple.square(x1, x1);
        Field192Simple.square(x1, z);
        // the candidate is a root only if its square gives back the input
        return LimbArithmetic.equal(x, z) ? new Field192Element(x1) : null;
    }

    @Override
    public final FieldElement square() {
        int[] result = new int[6];
        Field192Simple.square(this.limbs, result);
        return new Field192Element(result);
    }

    @Override
    public final boolean testBitZero() {
        // True when the lowest bit of the limbs is set, so the value is odd.
        return LimbArithmetic.lowestBit(this.limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return LimbArithmetic.toBigInteger(this.limbs);
    }

    /**
     * Leaves limbs null, so the arithmetic methods need limbs set before use.
     */
    public Field192Element(byte kind) {
        super(kind);
    }
}
