/*
 * Arithmetic on a field element stored as eight 32-bit int limbs, built on the helper routines in
 * FieldMath2, Limbs256, NatArith and FieldInverter. Each operation casts its argument to this
 * class, writes into a freshly allocated eight-int array and wraps that array in a new instance,
 * so the receiver's limbs are not changed. FieldMath2.P is the bound that normalize reduces
 * against, that negate subtracts from and that the inverse is taken against.
 */
package unnamed;

import java.math.BigInteger;

public final class FieldElementP256 extends FieldElement
{
    /**
     * Shared by every instance, so it sets getFieldSize and is the same constant term in every
     * hashCode.
     */
    public static final BigInteger ORDER = CurveParams.ORDER;

    public int[] limbs;

    public FieldElementP256(int[] limbs)
    {
        super((byte) 2);
        // Keeps the given array itself, not a copy, so later writes to that array show through
        // this element.
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement x) {
        int[] z = new int[8];
        FieldMath2.add(this.limbs, ((FieldElementP256) x).limbs, z);
        return new FieldElementP256(z);
    }

    @Override
    public final FieldElement normalize()
    {
        int[] z = new int[8];
        // Add one; reduce on carry or when the result is not below P.
        if (NatArith.increment(8, this.limbs, z) != 0 || (z[7] >>> 1) >= 0x7FFFFFFF && Limbs256.isGreaterOrEqual(z, FieldMath2.P))
        {
            // Reached on a carry out of the top limb or when z is at least P; (z[7] >>> 1) can at
            // most equal 0x7FFFFFFF, so the test passes only for a top limb of 0xFFFFFFFE or
            // 0xFFFFFFFF unsigned, and any smaller top limb skips the full eight-limb comparison.
            FieldMath2.reduce(z);
        }
        return new FieldElementP256(z);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FieldElementP256)) {
            return false;
        }

        FieldElementP256 elem = (FieldElementP256)obj;
        // Compares limbs only; hashCode mixes the same eight limbs with a constant, so equal
        // elements hash alike.
        return Limbs256.equalsArray(this.limbs, elem.limbs);
    }

    @Override
    public final FieldElement divide(FieldElement elem)
    {
        int[] z = new int[8];
        int[] a = FieldMath2.P;
        int[] b = ((FieldElementP256) elem).limbs;
        // Inverts the divisor with the modulus passed first, the same argument order invert uses.
        FieldInverter.invert(a, b, z);
        int[] x = z;
        int[] y = this.limbs;
        // The product is written back into z, which is also the first input here.
        FieldMath2.multiplyAlt(x, y, z);
        return new FieldElementP256(z);
    }

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public final int hashCode()
    {
        return ORDER.hashCode() ^ HashUtil.hash(this.limbs, 8);
    }

    @Override
    public final FieldElement invert()
    {
        int[] z = new int[8];
        int [] a = this.limbs;
        int[] b = FieldMath2.P;
        FieldInverter.invert(b, a, z);
        return new FieldElementP256(z);
    }

    @Override
    public final boolean isInfinity()
    {
        return Limbs256.isInfinity(this.limbs);
    }

    @Override
    public final boolean isZero()
    {
        return Limbs256.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement y)
    {
        int[] z = new int[8];
        FieldMath2.multiplyAlt(this.limbs, ((FieldElementP256) y).limbs, z);
        return new FieldElementP256(z);
    }

    @Override
    public final FieldElement negate()
    {
        int[] z = new int[8];
        int[] x = this.limbs;
        // Zero maps to zero, because subtracting zero from P would give P itself, a value not
        // below P.
        if (Limbs256.isZero(x))
        {
            Limbs256.setZero(z);
        }
        else
        {
            Limbs256.subtract(FieldMath2.P, x, z);
        }
        return new FieldElementP256(z);
    }

    /**
     * return a sqrt root - the routine verifies that the calculation
     * returns the right value - if none exists it returns null.
     */
    @Override
    public final FieldElement sqrt()
    {
        int[] x1 = this.limbs;
        // Zero and infinity are returned as they are, without running the exponent chain.
        if (Limbs256.isZero(x1) || Limbs256.isInfinity(x1))
        {
            return this;
        }

        int[] t1 = new int[8];
        // A fixed chain of squarings, where squareN(n, ...) squares n times, and multiplications
        // raises x to one constant power; t1 to t4 are reused scratch buffers, several squared in
        // place.
        FieldMath2.square(x1, t1);
        FieldMath2.multiplyAlt(t1, x1, t1);

        int[] t2 = new int[8];
        FieldMath2.squareN(2, t1, t2);
        FieldMath2.multiplyAlt(t2, t1, t2);

        int[] t3 = new int[8];
        FieldMath2.squareN(2, t2, t3);
        FieldMath2.multiplyAlt(t3, t1, t3);

        FieldMath2.squareN(6, t3, t1);
        FieldMath2.multiplyAlt(t1, t3, t1);

        int[] t4 = new int[8];
        FieldMath2.squareN(12, t1, t4);
        FieldMath2.multiplyAlt(t4, t1, t4);

        FieldMath2.squareN(6, t4, t1);
        FieldMath2.multiplyAlt(t1, t3, t1);

        FieldMath2.square(t1, t3);
        FieldMath2.multiplyAlt(t3, x1, t3);

        FieldMath2.squareN(31, t3, t4);
        FieldMath2.multiplyAlt(t4, t3, t1);

        FieldMath2.squareN(32, t4, t4);
        FieldMath2.multiplyAlt(t4, t1, t4);

        FieldMath2.squareN(62, t4, t4);
        FieldMath2.multiplyAlt(t4, t1, t4);

        FieldMath2.squareN(4, t4, t4);
        FieldMath2.multiplyAlt(t4, t2, t4);

        FieldMath2.squareN(32, t4, t4);
        FieldMath2.multiplyAlt(t4, x1, t4);

        FieldMath2.squareN(62, t4, t4);

        FieldMath2.square(t4, t2);

        // The candidate t4 is accepted only when its square matches x limb for limb.
        if (Limbs256.equalsArray(x1, t2))
        {
            return new FieldElementP256(t4);
        }
        return null;
    }

    @Override
    public final FieldElement square()
    {
        int[] z = new int[8];
        FieldMath2.square(this.limbs, z);
        return new FieldElementP256(z);
    }

    @Override
    public final boolean isOne() {
        return Limbs256.compareToOne(this.limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Limbs256.toBigInteger(this.limbs);
    }

    /**
     * Leaves limbs null, so any method that reads limbs needs the public field set first.
     */
    public FieldElementP256(byte b)
    {
        super(b);
    }
}
