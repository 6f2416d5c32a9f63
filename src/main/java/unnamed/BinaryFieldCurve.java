/*
 * Defines a curve over the prime field of Secp160Element, with coefficients a = 0 and b = 7,
 * cofactor 1 and a single supported coordinate system. It creates that curve's points, field
 * elements and lookup tables. Field elements are held as five 32-bit limbs: createLookupTable
 * packs points in that form, and randomFieldElement samples them by rejection.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class BinaryFieldCurve extends PrimeCurveBase {
   public static final BigInteger order;
   public static final FieldElement[] generators;
   public final TaggedCurvePoint infinityPoint;

   static {
      order = Secp160Element.PRIME;
      // The generator array holds one entry, the field element one.
      generators = new FieldElement[]{new Secp160Element(BigConstants.ONE)};
   }

   public BinaryFieldCurve() {
      super(order);
      // The point at infinity has null coordinates, and getInfinity returns this same object on
      // every call for this instance.
      this.infinityPoint = new TaggedCurvePoint(this, null, null, (byte)4);
      BigInteger zero = BigConstants.ZERO;
      this.coefficientA = new Secp160Element(zero);
      BigInteger seven = BigInteger.valueOf(7L);
      this.coefficientB = new Secp160Element(seven);
      // Signum 1 parses the bytes as an unsigned big-endian value, so the leading byte is never
      // read as a sign.
      this.curveOrder = new BigInteger(1, HexDecoder.decode("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
      this.cofactor = BigInteger.valueOf(1L);
      // This value must agree with isCoordinateSystemSupported, which accepts only system 2.
      this.coordinateSystem = 2;
   }

   @Override
   public final CurveBase cloneCurve() {
      return new BinaryFieldCurve();
   }

   @Override
   public final PointLookupTable createLookupTable(CurvePoint[] points, int length) {
      // Ten ints per point, with x limbs at offset and y limbs at offset + 5; for example, the
      // point at index 2 occupies ints 20 to 29.
      int[] table = new int[length * 10];
      int offset = 0;

      for(int index = 0; index < length; ++index) {
         CurvePoint point = points[index];
         WalletComposablesKt.copyToOffset(offset, ((Secp160Element)point.x).limbs, table);
         WalletComposablesKt.copyToOffset(offset + 5, ((Secp160Element)point.y).limbs, table);
         offset += 10;
      }

      return new LimbLookupTable(this, length, table, (byte)3);
   }

   @Override
   public final CurvePoint createPoint(FieldElement x, FieldElement y) {
      return new TaggedCurvePoint(this, x, y, (byte)4);
   }

   @Override
   public final CurvePoint createPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
      return new TaggedCurvePoint(this, x, y, zs, (byte)4);
   }

   @Override
   public final FieldElement fromBigInteger(BigInteger value) {
      return new Secp160Element(value);
   }

   @Override
   public final int getFieldSize() {
      // The field size is the bit length of the prime, not of the group order.
      return order.bitLength();
   }

   @Override
   public final CurvePoint getInfinity() {
      return this.infinityPoint;
   }

   @Override
   public final FieldElement randomFieldElement(SecureRandom random) {
      int[] limbs = new int[5];
      int bits;
      do {
         byte[] bytes = new byte[20];
         int index;
         // Draw values until one lies below the field prime.
         do {
            random.nextBytes(bytes);
            index = 0;
            // Twenty random bytes become five little-endian limbs, covering 160 bits.
            ColorUtils.readIntArrayLittleEndian(0, 5, bytes, limbs);
         } while (FieldOps.lessThan(5, limbs, BundleFieldUtils.REDUCTION_LIMBS) == 0);

         // OR-ing the limbs gives zero only for the value zero. The outer loop test is negative
         // exactly then (0 - 1 shifted right by 31 is -1), so a zero value is redrawn and the
         // result is never zero.
         bits = 0;
         for (; index < 5; ++index) {
            bits |= limbs[index];
         }
      } while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);

      return new Secp160Element(limbs);
   }

   @Override
   public final boolean isCoordinateSystemSupported(int system) {
      boolean supported;
      if (system == 2) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }
}
