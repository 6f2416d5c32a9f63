/*
 * Defines a Koblitz binary curve over a 409-bit field, with a = 0, b = 1 and cofactor 4, whose
 * points are KoblitzPoint objects with Binary409Element coordinates. The constructor fills the
 * inherited curve parameters, and the factory methods build points, lookup tables and a multiplier
 * tied to this curve.
 */
package unnamed;

import java.math.BigInteger;

public final class BasePointCurve extends BinaryCurve
{
    public final KoblitzPoint infinity;
    public static final FieldElement2[] basePoints;
    
    public BasePointCurve() {
        super(409, 87, 0, 0);
        // The point at infinity has null coordinates and is built once per curve, so getInfinity
        // returns the same object on every call.
        this.infinity = new KoblitzPoint(this, null, null, (byte)15);
        super.coefficientA = new Binary409Element(BigInteger.valueOf(0L));
        super.coefficientB = new Binary409Element(BigInteger.valueOf(1L));
        super.order = new BigInteger(1, HexDecoder.decode("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        super.cofactor = BigInteger.valueOf(4L);
        // Coordinate system 6 is the only one that supportsCoordinateSystem accepts, so this value
        // and that check must stay equal.
        super.coordSystem = 6;
    }
    
    /**
     * Returns a new curve with freshly built parameters rather than sharing this one's fields.
     */
    @Override
    public Curve cloneCurve() {
        return new BasePointCurve();
    }
    
    @Override
    public FieldElement2 fromBigInteger(final BigInteger bigInteger) {
        return new Binary409Element(bigInteger);
    }
    
    @Override
    public int getFieldSize() {
        return 409;
    }
    
    @Override
    public CurvePoint getInfinity() {
        return this.infinity;
    }
    
    @Override
    public CurvePoint createPoint(final FieldElement2 x, final FieldElement2 y) {
        return new KoblitzPoint(this, x, y, (byte)15);
    }
    
    @Override
    public CurvePoint createPointWithZ(final FieldElement2 x, final FieldElement2 y, final FieldElement2[] zs) {
        return new KoblitzPoint(this, x, y, zs, (byte)15);
    }
    
    /**
     * Packs the first len points into one flat array, with point i starting at index 14 * i, so
     * len = 3 needs 42 longs. Seven 64-bit limbs give 448 bits, which is enough for a 409-bit
     * coordinate. Every point must have Binary409Element coordinates, or the casts fail.
     */
    @Override
    public LookupTable createLookupTable(final CurvePoint[] points, final int len) {
        // each point takes 7 limbs for x followed by 7 limbs for y
        final long[] table = new long[len * 14];
        int pos = 0;
        for (int i = 0; i < len; ++i) {
            final CurvePoint point = points[i];
            LimbArrays.copy(pos, ((Binary409Element)point.x).limbs, table);
            LimbArrays.copy(pos + 7, ((Binary409Element)point.y).limbs, table);
            pos += 14;
        }
        return new PackedLookupTable(this, len, table, (byte)28);
    }
    
    @Override
    public boolean isKoblitz() {
        return true;
    }
    
    @Override
    public PointMultiplier createMultiplier() {
        return new SwitchedMultiplier((byte)2);
    }
    
    @Override
    public boolean supportsCoordinateSystem(final int coord) {
        return coord == 6;
    }
    
    static {
        // Holds a single element, built from AlgebraicElement.unitValue.
        basePoints = new FieldElement2[] { new Binary409Element(AlgebraicElement.unitValue) };
    }
}
