/*
 * An element of a characteristic-2 field whose values have at most 131 bits, packed little-endian
 * into three 64-bit limbs. Addition, subtraction and negation reduce to XOR or identity.
 * Multiplication, squaring and reduction are delegated to Field131Math. Products are first formed
 * in wide 5-limb or 8-limb buffers and then reduced back to 3 limbs. Every arithmetic method
 * writes its result into a newly allocated array and wraps it in a new element.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT131FieldElement extends AbstractFieldElement
{
    public final long[] limbs;

    public SecT131FieldElement(BigInteger value)
    {
        // Accepts only 0 <= value < 2^131; anything else is reported and construction does not
        // complete.
        if (value == null || value.signum() < 0 || value.bitLength() > 131)
        {
            Logger3.reportInvalid("x value invalid for SecT131FieldElement");
            throw null;
        }

        this.limbs = FieldOps.fromBigInteger(131, value);
    }

    /**
     * The array is kept as given, not copied, so the caller must not change it afterwards.
     */
    public SecT131FieldElement(long[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public final boolean isBinaryField()
    {
        return true;
    }

    @Override
    public final int trace()
    {
        // Bit 59 of limb 1 is field bit 123, and bit 1 of limb 2 is field bit 129, so the trace is
        // the XOR of bits 0, 123 and 129.
        long[] l = this.limbs;
        return (int) (l[0] ^ l[1] >>> 59 ^ l[2] >>> 1) & 1;
    }

    @Override
    public final FieldElement2 add(FieldElement2 b)
    {
        long[] y = ((SecT131FieldElement) b).limbs;
        long[] x = this.limbs;
        return new SecT131FieldElement(new long[] {x[0] ^ y[0], x[1] ^ y[1], x[2] ^ y[2]});
    }

    @Override
    public final FieldElement2 addOne()
    {
        long[] l = this.limbs;
        return new SecT131FieldElement(new long[] {l[0] ^ 1L, l[1], l[2]});
    }

    @Override
    public final FieldElement2 divide(FieldElement2 b)
    {
        return multiply(b.invert());
    }

    @Override
    public final boolean equals(Object arg)
    {
        if (arg == this)
        {
            return true;
        }
        if (!(arg instanceof SecT131FieldElement))
        {
            return false;
        }

        long[] y = ((SecT131FieldElement) arg).limbs;

        // All three limbs must match; the order of comparison does not affect the result.
        for (int i = 2; i >= 0; --i)
        {
            if (this.limbs[i] != y[i])
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int getFieldSize()
    {
        return 131;
    }

    @Override
    public final int hashCode()
    {
        return ArrayUtils3.hashLongs(this.limbs, 3) ^ 0x202F8;
    }

    @Override
    public final FieldElement2 invert()
    {
        long[] result;
        long[] x = this.limbs;

        // Each squaring doubles the exponent and each multiply adds exponents. The chain builds x
        // to the powers 3, 15, 255, 2^16-1, 2^32-1, 2^64-1, 2^65-1 and 2^130-1. The final squaring
        // gives x^(2^131-2), which is the inverse in a field of 2^131 elements.
        if (!FieldOps2.allZero(x))
        {
            result = new long[3];

            long[] x1 = new long[3];
            long[] x2 = new long[3];
            long[] z = new long[5];
            Field131Math.squareWide(x, z);
            Field131Math.reduce(z, x1);
            Field131Math.multiply(x1, x, x1);
            Field131Math.squareRepeated(2, x1, x2);
            Field131Math.multiply(x2, x1, x2);
            Field131Math.squareRepeated(4, x2, x1);
            Field131Math.multiply(x1, x2, x1);
            Field131Math.squareRepeated(8, x1, x2);
            Field131Math.multiply(x2, x1, x2);
            Field131Math.squareRepeated(16, x2, x1);
            Field131Math.multiply(x1, x2, x1);
            Field131Math.squareRepeated(32, x1, x2);
            Field131Math.multiply(x2, x1, x2);
            Field131Math.squareWide(x2, z);
            Field131Math.reduce(z, x2);
            Field131Math.multiply(x2, x, x2);
            Field131Math.squareRepeated(65, x2, x1);
            Field131Math.multiply(x1, x2, x1);
            Field131Math.squareWide(x1, z);
            Field131Math.reduce(z, result);

            return new SecT131FieldElement(result);
        }

        // zero has no inverse
        Allocator.fail();
        return null;
    }

    @Override
    public final boolean isOne()
    {
        long[] l = this.limbs;

        if (l[0] == 1L)
        {
            for (int i = 1; i < 3; ++i)
            {
                if (l[i] != 0L)
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public final boolean isZero()
    {
        return FieldOps2.allZero(this.limbs);
    }

    @Override
    public final FieldElement2 multiply(FieldElement2 other)
    {
        long[] result = new long[3];
        Field131Math.multiply(this.limbs, ((SecT131FieldElement) other).limbs, result);
        return new SecT131FieldElement(result);
    }

    @Override
    public final FieldElement2 multiplyPlusProduct(FieldElement2 first, FieldElement2 second, FieldElement2 third)
    {
        return multiplyPlusProductCore(first, second, third);
    }

    @Override
    public final FieldElement2 multiplyPlusProductCore(FieldElement2 first, FieldElement2 second, FieldElement2 third)
    {
        long[] y = ((SecT131FieldElement) first).limbs;
        long[] x = ((SecT131FieldElement) second).limbs;
        long[] x1 = ((SecT131FieldElement) third).limbs;
        long[] z = new long[5];
        long[] result = new long[8];
        Field131Math.multiplyWide(this.limbs, y, result);
        Field131Math.addWide(z, result, z);
        long[] result2 = new long[8];
        Field131Math.multiplyWide(x, x1, result2);
        Field131Math.addWide(z, result2, z);
        long[] y1 = new long[3];
        Field131Math.reduce(z, y1);
        return new SecT131FieldElement(y1);
    }

    @Override
    public final FieldElement2 negate()
    {
        return this;
    }

    @Override
    public final FieldElement2 sqrt()
    {
        long[] y = new long[3];
        long[] x = new long[3];

        // unshuffle puts a limb's even-indexed bits in its low 32 bits and its odd-indexed bits in
        // its high 32 bits.
        long u0 = org.bouncycastle.math.raw.Interleave.unshuffle(this.limbs[0]);
        long u1 = org.bouncycastle.math.raw.Interleave.unshuffle(this.limbs[1]);

        // x gathers the 65 odd-indexed bits: 32 from limb 0, 32 from limb 1 and bit 129 from limb
        // 2.
        x[0] = u1 & -4294967296L | u0 >>> 32;

        long u2 = org.bouncycastle.math.raw.Interleave.unshuffle(this.limbs[2]);

        x[1] = u2 >>> 32;

        // The odd-bit half is scaled by the precomputed factor, then the 66 even-indexed bits are
        // XORed in directly as the rest of the root.
        Field131Math.multiply(x, Field131Math.sqrtFactor, y);

        y[0] ^= u0 & 4294967295L | u1 << 32;
        y[1] ^= 4294967295L & u2;

        return new SecT131FieldElement(y);
    }

    @Override
    public final FieldElement2 square()
    {
        long[] result = new long[3];
        long[] z = new long[5];
        Field131Math.squareWide(this.limbs, z);
        Field131Math.reduce(z, result);
        return new SecT131FieldElement(result);
    }

    @Override
    public final FieldElement2 squarePlusProduct(FieldElement2 first, FieldElement2 second)
    {
        long[] y = ((SecT131FieldElement) first).limbs;
        long[] x = ((SecT131FieldElement) second).limbs;
        long[] z = new long[5];
        long[] x1 = new long[5];
        Field131Math.squareWide(this.limbs, x1);
        Field131Math.addWide(z, x1, z);
        long[] result = new long[8];
        Field131Math.multiplyWide(y, x, result);
        Field131Math.addWide(z, result, z);
        long[] y1 = new long[3];
        Field131Math.reduce(z, y1);
        return new SecT131FieldElement(y1);
    }

    @Override
    public final FieldElement2 squarePow(int count)
    {
        // A count of zero or less returns this element unchanged instead of a copy.
        if (count < 1)
        {
            return this;
        }

        long[] result = new long[3];
        Field131Math.squareRepeated(count, this.limbs, result);
        return new SecT131FieldElement(result);
    }

    @Override
    public final FieldElement2 subtract(FieldElement2 other)
    {
        return add(other);
    }

    @Override
    public final boolean testBitZero()
    {
        return (this.limbs[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        return FieldOps2.toUnsignedBigInteger(this.limbs);
    }

    @Override
    public final FieldElement2 halfTrace()
    {
        long[] y = new long[3];
        long[] z = new long[5];
        System.arraycopy(this.limbs, 0, y, 0, y.length);

        // i runs 1, 3, ..., 129, which is 65 passes of y = y^4 + x. Starting from y = x, the
        // result is the sum of x^(2^k) for k = 0, 2, ..., 130, which is 66 terms.
        for (int i = 1; i < 131; i += 2)
        {
            Field131Math.squareWide(y, z);
            Field131Math.reduce(z, y);
            Field131Math.squareWide(y, z);
            Field131Math.reduce(z, y);
            y[0] ^= this.limbs[0];
            y[1] ^= this.limbs[1];
            y[2] ^= this.limbs[2];
        }
        return new SecT131FieldElement(y);
    }
}
