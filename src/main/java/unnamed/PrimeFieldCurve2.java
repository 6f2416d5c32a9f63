/*
 * Defines one fixed curve over a prime field for the PrimeCurve framework. The constructor sets
 * coefficient a, b = 3, the group order parsed from hex, cofactor 1 and coordinate system 2, the
 * only system supportsCoordinateSystem accepts. Points are CurvePoint objects built with tag 7,
 * and one infinity point is shared per curve instance. encodePointsBatch packs point coordinates
 * into a flat int table for PointLookupTable, and randomFieldElement draws six-word values by
 * rejection.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Elliptic curve over a prime field whose elements are stored as six 32-bit words.
 */
public final class PrimeFieldCurve2 extends PrimeCurve {

    public static final BigInteger order = PrimeFieldElement.PRIME;
    public static final FieldElement2[] basePoints = { new PrimeFieldElement(
        AlgebraicElement.BASE_Z) };

    /**
     * Null x and y mark the point at infinity; getInfinity returns this same object every time.
     */
    public final CurvePoint infinityPoint =
            new CurvePoint(this, null, null, (byte) 7);

    public PrimeFieldCurve2() {
        super(order);

        this.coefficientA = new PrimeFieldElement(AlgebraicElement.COEFFICIENT_A);
        this.coefficientB = new PrimeFieldElement(BigInteger.valueOf(3));
        this.groupOrder = new BigInteger(1, HexCodec.decode(
            "FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final CurveBase cloneCurve() {
        return new PrimeFieldCurve2();
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        return coord == 2;
    }

    @Override
    public final ChatSpanUtils encodePointsBatch(CurvePointBase[] points, int len) {
        int FE_INTS = 6;
        // Each point takes 12 ints, x words then y words; for example, len 3 gives a 36-int table
        // with the second point's x at offset 12 and its y at 18.
        int[] table = new int[len * FE_INTS * 2];
        int i = 0;
        for (int index = 0; index < len; ++index) {
            CurvePointBase p = points[index];
            FieldOps2.h(i, ((PrimeFieldElement) p.x).words, table);
            FieldOps2.h(i + FE_INTS, ((PrimeFieldElement) p.y).words, table);
            i += (FE_INTS * 2);
        }

        return new PointLookupTable(this, len, table, (byte) 6);
    }

    @Override
    public final CurvePointBase createPoint(FieldElement2 x, FieldElement2 y) {
        return new CurvePoint(this, x, y, (byte) 7);
    }

    @Override
    public final CurvePointBase createPointWithZs(FieldElement2 x, FieldElement2 y, FieldElement2[] zs) {
        return new CurvePoint(this, x, y, zs, (byte) 7);
    }

    @Override
    public final CurvePointBase getInfinity() {
        return infinityPoint;
    }

    @Override
    public final FieldElement2 fromBigInteger(BigInteger x) {
        return new PrimeFieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        // The field size is the bit length of the field prime passed to the super constructor.
        return order.bitLength();
    }

    @Override
    public final FieldElement2 randomFieldElement(SecureRandom r) {
        int[] values = new int[6];
        int acc;
        do
        {
            // 24 random bytes fill exactly six little-endian 32-bit words.
            byte[] bytes = new byte[24];
            do
            {
                r.nextBytes(bytes);
                ColorUtils.readIntArrayLittleEndian(0, 6, bytes, values);
            }
            while (FieldOps.compare(6, values, IntArrayMath.modulus) == 0);

            // OR-ing the six words gives 0 only when every word is 0, so one value stands in the
            // loop test for the whole element.
            acc = 0;
            for (int i = 0; i < 6; ++i)
            {
                acc |= values[i];
            }
        }
        // Draw again while the value is zero.
        while ((((acc >>> 1) | (acc & 1)) - 1 >> 31) != 0);

        return new PrimeFieldElement(values);
    }
}
