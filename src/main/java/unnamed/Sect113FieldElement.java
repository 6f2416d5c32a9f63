/*
 * An element of the binary field with 113-bit elements, held as two 64-bit limbs with the low limb
 * first. Addition is XOR, and adding one flips bit 0. Products and squares are built as four-limb
 * values by Sect113Arithmetic and then reduced to two limbs. The fold at construction shows the
 * reduction rule x^113 = x^9 + 1. Operations return new elements and never change this one's
 * limbs.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect113FieldElement extends FieldElement {
    public final long[] limbs;

    public Sect113FieldElement(BigInteger x) {
        super((byte) 2);
        // Accepts only non-negative values of at most 113 bits.
        if (x == null || x.signum() < 0 || x.bitLength() > 113) {
            Logger3.illegalArgument("x value invalid for SecT113FieldElement");
            throw null;
        }
        if (x.signum() < 0 || x.bitLength() > 128) {
            BigIntegerChecks.fail();
            throw null;
        }
        long[] z = new long[2];
        int i = 0;
        // Copies 64 bits per pass, low limb first; for example 2^64 + 5 gives limbs {5, 1}.
        while (x.signum() != 0) {
            z[i] = x.longValue();
            x = x.shiftRight(64);
            i++;
        }
        // fold the bits above 113 back into the low limb
        long high = z[1];
        long overflow = high >>> 49;
        z[0] ^= overflow ^ overflow << 9;
        z[1] = high & 0x1ffffffffffffL;
        this.limbs = z;
    }

    /**
     * Keeps the given array without copying, so the caller must not change it afterwards.
     */
    public Sect113FieldElement(long[] limbs) {
        super((byte) 2);
        this.limbs = limbs;
    }

    @Override
    public final FieldElement addOne() {
        long[] z = new long[2];
        long[] v = this.limbs;
        z[0] = v[0] ^ 1;
        z[1] = v[1];
        return new Sect113FieldElement(z);
    }

    @Override
    public final int getFieldSize() {
        return 113;
    }

    @Override
    public final FieldElement add(FieldElement b2) {
        long[] z = new long[2];
        long[] v = ((Sect113FieldElement) b2).limbs;
        long[] v2 = this.limbs;
        // Addition in characteristic 2 is a limb-wise XOR with no carries.
        z[0] = v2[0] ^ v[0];
        z[1] = v2[1] ^ v[1];
        return new Sect113FieldElement(z);
    }

    @Override
    public final FieldElement multiply(FieldElement b2) {
        long[] z = new long[2];
        Sect113Arithmetic.multiply(this.limbs, ((Sect113FieldElement) b2).limbs, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public final FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        long[] bx = ((Sect113FieldElement) b).limbs;
        long[] xx = ((Sect113FieldElement) x).limbs;
        long[] yx = ((Sect113FieldElement) y).limbs;
        long[] tt = new long[4];
        long[] product = new long[4];
        Sect113Arithmetic.multiplyExt(this.limbs, bx, product);
        Sect113Arithmetic.addExt(tt, product, tt);
        long[] product2 = new long[4];
        Sect113Arithmetic.multiplyExt(xx, yx, product2);
        Sect113Arithmetic.addExt(tt, product2, tt);
        long[] r = new long[2];
        Sect113Arithmetic.reduce(tt, r);
        return new Sect113FieldElement(r);
    }

    @Override
    public final FieldElement divide(FieldElement b2) {
        // Dividing by zero fails inside invert.
        return multiply(b2.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sect113FieldElement)) {
            return false;
        }
        Sect113FieldElement other = (Sect113FieldElement) obj;
        long[] v = this.limbs;
        long[] v2 = other.limbs;
        for (int i = 1; i >= 0; i--) {
            if (v[i] != v2[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return LongArrays.hashCode(this.limbs, 2) ^ 0x1b971;
    }

    @Override
    public final boolean isZero() {
        for (int i = 0; i < 2; i++) {
            if (this.limbs[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isOne() {
        long[] v = this.limbs;
        return v[0] == 1 && v[1] == 0;
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        // Limb i goes big-endian at byte offset (1 - i) * 8 (subtraction binds before the shift),
        // so limb 1 fills bytes 0–7 and limb 0 fills bytes 8–15.
        byte[] bytes = new byte[16];
        for (int i = 0; i < 2; i++) {
            long limb = this.limbs[i];
            if (limb != 0L) {
                BytePacking.putLongBigEndian(1 - i << 3, bytes, limb);
            }
        }
        // Signum 1 keeps the result non-negative, and zero limbs need no write because the array
        // starts as zeros.
        return new BigInteger(1, bytes);
    }

    @Override
    public final FieldElement sqrt() {
        long[] u0 = this.limbs;
        long c0 = BitInterleave.unshuffle(u0[0]);
        long c1 = BitInterleave.unshuffle(u0[1]);
        // The code treats the upper 32 bits of each unshuffled limb as the odd-indexed bits. The
        // square root is then even part + odd part * (x^57 + x^5), which holds because (x^57 +
        // x^5)^2 = x^114 + x^10 = x(x^113 + x^9) = x. The right shifts carry the bits above
        // position 63 into the high limb.
        long odd = c0 >>> 32 | c1 & ~0xffffffffL;
        long[] z = {(0xffffffffL & c0 | c1 << 32) ^ odd << 57 ^ odd << 5, odd >>> 7 ^ odd >>> 59};
        return new Sect113FieldElement(z);
    }

    @Override
    public final FieldElement square() {
        long[] z = new long[2];
        long[] tt = new long[4];
        Sect113Arithmetic.squareExt(this.limbs, tt);
        Sect113Arithmetic.reduce(tt, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        long[] xx = ((Sect113FieldElement) x).limbs;
        long[] yx = ((Sect113FieldElement) y).limbs;
        long[] tt = new long[4];
        long[] squared = new long[4];
        Sect113Arithmetic.squareExt(this.limbs, squared);
        Sect113Arithmetic.addExt(tt, squared, tt);
        long[] product = new long[4];
        Sect113Arithmetic.multiplyExt(xx, yx, product);
        Sect113Arithmetic.addExt(tt, product, tt);
        long[] r = new long[2];
        Sect113Arithmetic.reduce(tt, r);
        return new Sect113FieldElement(r);
    }

    @Override
    public final FieldElement invert() {
        long[] r = new long[2];
        // The loop only checks whether any limb is non-zero; it returns at the first such limb and
        // the zero element falls through to the error.
        for (int i = 0; i < 2; i++) {
            long[] x = this.limbs;
            if (x[i] != 0L) {
                // inverse computed by a chain of squarings and multiplications
                long[] t0 = new long[2];
                long[] t1 = new long[2];
                long[] tt = new long[4];
                Sect113Arithmetic.squareExt(x, tt);
                Sect113Arithmetic.reduce(tt, t0);
                // The running exponents are x^3 = x^(2^2-1), then x^(2^3-1) after the next square
                // and multiply.
                Sect113Arithmetic.multiply(t0, x, t0);
                long[] tt2 = new long[4];
                Sect113Arithmetic.squareExt(t0, tt2);
                Sect113Arithmetic.reduce(tt2, t0);
                Sect113Arithmetic.multiply(t0, x, t0);
                // Each square-and-multiply step doubles the run of ones: 2^6-1, then 2^7-1 with
                // one more factor of x, then 2^14-1, 2^28-1, 2^56-1 and 2^112-1.
                Sect113Arithmetic.squareN(3, t0, t1);
                Sect113Arithmetic.multiply(t1, t0, t1);
                long[] tt3 = new long[4];
                Sect113Arithmetic.squareExt(t1, tt3);
                Sect113Arithmetic.reduce(tt3, t1);
                Sect113Arithmetic.multiply(t1, x, t1);
                Sect113Arithmetic.squareN(7, t1, t0);
                Sect113Arithmetic.multiply(t0, t1, t0);
                Sect113Arithmetic.squareN(14, t0, t1);
                Sect113Arithmetic.multiply(t1, t0, t1);
                Sect113Arithmetic.squareN(28, t1, t0);
                Sect113Arithmetic.multiply(t0, t1, t0);
                Sect113Arithmetic.squareN(56, t0, t1);
                Sect113Arithmetic.multiply(t1, t0, t1);
                long[] tt4 = new long[4];
                Sect113Arithmetic.squareExt(t1, tt4);
                // One last squaring gives x^(2^113-2), which equals x^-1 because every non-zero
                // element satisfies x^(2^113-1) = 1.
                Sect113Arithmetic.reduce(tt4, r);
                return new Sect113FieldElement(r);
            }
        }
        StateErrors.raise();
        return null;
    }
}
