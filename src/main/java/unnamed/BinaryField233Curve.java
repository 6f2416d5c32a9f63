/*
 * Defines a Koblitz curve over a 233-bit binary field with coefficient a = 0, b = 1, cofactor 4
 * and a fixed group order. It is the factory the shared AbstractBinaryCurve code uses to build
 * field elements, points, lookup tables and a multiplier. Every point it creates is a
 * BinaryCurvePoint built with the same variant byte.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryField233Curve extends AbstractBinaryCurve {
    public static final FieldElement[] PRESET_POINTS = {new Field233Element(CurveConstants.ONE)};
    public final BinaryCurvePoint infinity;

    public BinaryField233Curve() {
        super(233, 74, 0, 0);
        // The point at infinity has null coordinates and is built once, so getInfinity always
        // returns this same instance.
        this.infinity = new BinaryCurvePoint(this, null, null, (byte) 10);
        this.coefficientA = new Field233Element(BigInteger.valueOf(0L));
        BigInteger bigIntegerValueOf = BigInteger.valueOf(1L);
        this.coefficientB = new Field233Element(bigIntegerValueOf);
        // The group order is read as an unsigned big-endian value because of the signum argument
        // 1.
        this.order = new BigInteger(1, HexCodec.decode("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.cofactor = BigInteger.valueOf(4L);
        this.coordinateSystem = 6;
    }

    @Override
    public final CurveBase cloneCurve() {
        return new BinaryField233Curve();
    }

    @Override
    public final PointLookupTable createLookupTable(CurvePoint[] points, int len) {
        // Each point takes 8 longs: four 64-bit words of x at offset and four of y at offset + 4.
        // For len = 3 the table holds 24 longs, and the third point's y occupies indexes 20 to 23.
        long[] table = new long[len << 3];
        int offset = 0;
        for (int i = 0; i < len; i++) {
            CurvePoint point = points[i];
            LongArrays.copyTo(offset, ((Field233Element) point.x).words, table);
            LongArrays.copyTo(offset + 4, ((Field233Element) point.y).words, table);
            offset += 8;
        }
        return new CurveLookupTable(this, len, table, (byte) 23);
    }

    @Override
    public final PointMultiplier createMultiplier() {
        return new CurveMultiplier((byte) 2);
    }

    @Override
    public final CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new BinaryCurvePoint(this, x, y, (byte) 10);
    }

    @Override
    public final CurvePoint createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new BinaryCurvePoint(this, x, y, zs, (byte) 10);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Field233Element(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 233;
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        // Only the one coordinate system assigned in the constructor is accepted.
        return i == 6;
    }

    @Override
    public final boolean isKoblitz() {
        return true;
    }
}
