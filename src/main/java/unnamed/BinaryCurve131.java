/*
 * Defines a binary-field curve over a 131-bit field whose elements are Binary131FieldElement
 * values and whose points are BinaryCurvePoint objects tagged with byte 4. The constructor fixes
 * coefficients a and b, the order, cofactor 2 and coordinate system 6, and getInfinity returns the
 * single point built there with null coordinates. createLookupTable flattens point coordinates
 * into one long array for CachedLookupTable.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryCurve131 extends BinaryFieldCurve {
   public static final FieldElement[] GENERATORS = new FieldElement[]{new Binary131FieldElement(CurveConstants.ONE)};
   public final BinaryCurvePoint infinity;

   public BinaryCurve131() {
      super(131, 2, 3, 8);
      this.infinity = new BinaryCurvePoint((BinaryFieldCurve)this, (FieldElement)null, (FieldElement)null, (byte)4);
      BigInteger aValue = new BigInteger(1, HexCodec.decode(""));
      this.coefficientA = new Binary131FieldElement(aValue);
      BigInteger bValue = new BigInteger(1, HexCodec.decode(""));
      this.coefficientB = new Binary131FieldElement(bValue);
      this.order = new BigInteger(1, HexCodec.decode(""));
      this.cofactor = BigInteger.valueOf(2L);
      this.coordinateSystem = 6;
   }

   @Override
   public final FieldElement fromBigInteger(BigInteger value) {
      return new Binary131FieldElement(value);
   }

   @Override
   public final CurvePoint getInfinity() {
      return this.infinity;
   }

   @Override
   public final PointLookupTable createLookupTable(CurvePoint[] points, int length) {
      // Each point takes 6 longs, its x words at the start and its y words 3 further on; for
      // length 2 the array holds 12 longs and the second point's y starts at index 9.
      long[] table = new long[length * 6];
      int position = 0;

      for(int index = 0; index < length; ++index) {
         CurvePoint point = points[index];
         LongArrays.copyTo(position, ((Binary131FieldElement)point.x).words, table);
         LongArrays.copyTo(position + 3, ((Binary131FieldElement)point.y).words, table);
         position += 6;
      }

      return new CachedLookupTable(this, length, table, (byte)17);
   }

   @Override
   public final Curve cloneCurve() {
      return new BinaryCurve131();
   }

   @Override
   public final CurvePoint createRawPoint(FieldElement x, FieldElement y) {
      return new BinaryCurvePoint(this, x, y, (byte)4);
   }

   @Override
   public final CurvePoint createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
      return new BinaryCurvePoint(this, x, y, zs, (byte)4);
   }

   @Override
   public final int getFieldSize() {
      return 131;
   }

   @Override
   public final boolean supportsCoordinateSystem(int coordinateSystem) {
      // Only system 6 is accepted, the same value the constructor stores.
      return coordinateSystem == 6;
   }

   @Override
   public final boolean isKoblitz() {
      return false;
   }
}
