/*
 * Represents an element of a binary field with 239-bit elements as four 64-bit limbs. Addition is
 * done locally as XOR, while multiplication, squaring and reduction go to FieldArithmetic. Each
 * operation reads the limbs of this element and of its arguments, writes into a fresh array and
 * wraps that array in a new element, so it never writes into its inputs' limbs. Every argument is
 * cast to Field239Element, so any other FieldElement type throws ClassCastException. The compound
 * operations build unreduced eight-limb products, XOR them together and reduce only once at the
 * end.
 */
package unnamed;

import java.math.BigInteger;

public final class Field239Element extends FieldElement {

   public long[] limbs;

   public Field239Element(long[] limbs) {
      super((byte)2);
      this.limbs = limbs;
   }

   @Override
   public FieldElement add(FieldElement other) {
      long[] x = this.limbs;
      long[] y = ((Field239Element)other).limbs;
      // No carries cross bit positions, so each limb is XORed on its own, and the same operation
      // also serves as subtraction.
      long[] sum = new long[]{x[0] ^ y[0], x[1] ^ y[1], x[2] ^ y[2], x[3] ^ y[3]};
      return new Field239Element(sum);
   }

   @Override
   public FieldElement addOne() {
      long[] x = this.limbs;
      // Adding one flips only the lowest bit of limb 0.
      long[] result = new long[]{x[0] ^ 1L, x[1], x[2], x[3]};
      return new Field239Element(result);
   }

   @Override
   public boolean equals(Object other) {
      if(other != this) {
         if(!(other instanceof Field239Element)) {
            return false;
         } else {
            Field239Element that = (Field239Element)other;
            return Nat256Util.equal(this.limbs, that.limbs);
         }
      } else {
         return true;
      }
   }

   @Override
   public FieldElement divide(FieldElement other) {
      // Division multiplies by the inverse, so dividing by zero goes through invert's zero branch.
      return this.multiply(other.invert());
   }

   @Override
   public int getFieldSize() {
      return 239;
   }

   @Override
   public int hashCode() {
      return HashUtil.hash(this.limbs, 4) ^ 0x16caffe;
   }

   // inversion by exponentiation along a fixed chain of squarings and multiplications
   @Override
   public FieldElement invert() {
      long[] result = new long[4];
      long[] x = this.limbs;
      // Zero has no inverse, so it skips the chain and goes to Allocator.fail instead.
      if(!Nat256Util.isZero(x)) {
         long[] t1 = new long[4];
         long[] t2 = new long[4];
         // The chain builds x to the power 2^k - 1 for growing k: x^3, x^7, then 2^6-1, 2^7-1,
         // 2^14-1, 2^28-1, 2^29-1, 2^58-1, 2^59-1, 2^118-1, 2^119-1 and 2^238-1. Each squareN by n
         // followed by a multiply doubles k, and each square followed by a multiply by x adds one.
         // The final square gives x^(2^239-2), which is the inverse of any nonzero element in a
         // field of 2^239 elements.
         FieldArithmetic.square(x, t1);
         FieldArithmetic.multiply(t1, x, t1);
         FieldArithmetic.square(t1, t1);
         FieldArithmetic.multiply(t1, x, t1);
         FieldArithmetic.squareN(3, t1, t2);
         FieldArithmetic.multiply(t2, t1, t2);
         FieldArithmetic.square(t2, t2);
         FieldArithmetic.multiply(t2, x, t2);
         FieldArithmetic.squareN(7, t2, t1);
         FieldArithmetic.multiply(t1, t2, t1);
         FieldArithmetic.squareN(14, t1, t2);
         FieldArithmetic.multiply(t2, t1, t2);
         FieldArithmetic.square(t2, t2);
         FieldArithmetic.multiply(t2, x, t2);
         FieldArithmetic.squareN(29, t2, t1);
         FieldArithmetic.multiply(t1, t2, t1);
         FieldArithmetic.square(t1, t1);
         FieldArithmetic.multiply(t1, x, t1);
         FieldArithmetic.squareN(59, t1, t2);
         FieldArithmetic.multiply(t2, t1, t2);
         FieldArithmetic.square(t2, t2);
         FieldArithmetic.multiply(t2, x, t2);
         FieldArithmetic.squareN(119, t2, t1);
         FieldArithmetic.multiply(t1, t2, t1);
         FieldArithmetic.square(t1, result);
         return new Field239Element(result);
      } else {
         Allocator.fail();
         return null;
      }
   }

   @Override
   public boolean isOne() {
      return Nat256Util.isOne(this.limbs);
   }

   @Override
   public boolean isZero() {
      return Nat256Util.isZero(this.limbs);
   }

   @Override
   public FieldElement multiply(FieldElement other) {
      long[] x = this.limbs;
      long[] y = ((Field239Element)other).limbs;
      long[] product = new long[4];
      FieldArithmetic.multiply(x, y, product);
      return new Field239Element(product);
   }

   @Override
   public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
      long[] aLimbs = this.limbs;
      long[] bLimbs = ((Field239Element)b).limbs;
      long[] xLimbs = ((Field239Element)x).limbs;
      long[] yLimbs = ((Field239Element)y).limbs;
      // Computes this*b + x*y: both full products stay unreduced in eight limbs, are XORed into a
      // zeroed accumulator, and a single reduction yields the four-limb result.
      long[] accumulator = new long[8];
      long[] abProduct = new long[8];
      FieldArithmetic.multiplyWide(aLimbs, bLimbs, abProduct);
      FieldArithmetic.addWide(accumulator, abProduct, accumulator);
      long[] xyProduct = new long[8];
      FieldArithmetic.multiplyWide(xLimbs, yLimbs, xyProduct);
      FieldArithmetic.addWide(accumulator, xyProduct, accumulator);
      long[] result = new long[4];
      FieldArithmetic.reduce(accumulator, result);
      return new Field239Element(result);
   }

   @Override
   public FieldElement negate() {
      // Addition is XOR, so every element is its own additive inverse and negation returns this
      // unchanged.
      return this;
   }

   // splits each limb pair into even and odd bit halves and folds the odd half back in
   @Override
   public FieldElement sqrt() {
      long[] x = this.limbs;
      long[] result = new long[4];
      long x0 = x[0];
      long x1 = x[1];
      long x2 = x[2];
      long x3 = x[3];
      long spread0 = Interleave.interleave(x0);
      long spread1 = Interleave.interleave(x1);
      // The low 32 bits of each spread word hold the even-position bits and the high 32 bits hold
      // the odd ones. Limbs 0 and 1 therefore yield 64 even bits in even0 and 64 odd bits in odd0,
      // and limbs 2 and 3 do the same for even1 and odd1.
      long even0 = spread0 & 4294967295L | spread1 << 32;
      long odd0 = spread0 >>> 32 | spread1 & -4294967296L;
      long spread2 = Interleave.interleave(x2);
      long spread3 = Interleave.interleave(x3);
      long even1 = spread2 & 4294967295L | spread3 << 32;
      long odd1 = spread2 >>> 32 | spread3 & -4294967296L;
      long top = odd1 >>> 49;
      long middle = odd0 >>> 49 | odd1 << 15;
      long low = odd1 ^ odd0 << 15;
      long[] wide = new long[8];
      int[] shifts = new int[]{39, 120};

      for(int k = 0; k < 2; ++k) {
         int shift = shifts[k];
         // Each shift splits into a word index and a bit offset: 39 gives word 0, bit 39, and 120
         // gives word 1, bit 56. The five XORs therefore touch wide[0..4] and then wide[1..5].
         int word = shift >>> 6;
         int bit = shift & 63;
         wide[word] ^= odd0 << bit;
         // Java masks long shift counts to six bits, so shifting by -bit equals shifting by 64 -
         // bit for the nonzero offsets used here. This carries the bits that spill past one word
         // into the next.
         int back = -bit;
         wide[word + 1] ^= low << bit | odd0 >>> back;
         wide[word + 2] ^= middle << bit | low >>> back;
         wide[word + 3] ^= top << bit | middle >>> back;
         wide[word + 4] ^= top >>> back;
      }

      FieldArithmetic.reduce(wide, result);
      // The 64 even bits from each limb pair fit directly in limbs 0 and 1, so they are XORed in
      // after the reduction.
      result[0] ^= even0;
      result[1] ^= even1;
      return new Field239Element(result);
   }

   @Override
   public FieldElement square() {
      long[] x = this.limbs;
      long[] result = new long[4];
      FieldArithmetic.square(x, result);
      return new Field239Element(result);
   }

   @Override
   public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
      long[] aLimbs = this.limbs;
      long[] xLimbs = ((Field239Element)x).limbs;
      long[] yLimbs = ((Field239Element)y).limbs;
      // Computes this squared plus x*y with a single reduction, in the same way as
      // multiplyPlusProduct.
      long[] accumulator = new long[8];
      long[] aSquared = new long[8];
      FieldArithmetic.squareWide(aLimbs, aSquared);
      FieldArithmetic.addWide(accumulator, aSquared, accumulator);
      long[] xyProduct = new long[8];
      FieldArithmetic.multiplyWide(xLimbs, yLimbs, xyProduct);
      FieldArithmetic.addWide(accumulator, xyProduct, accumulator);
      long[] result = new long[4];
      FieldArithmetic.reduce(accumulator, result);
      return new Field239Element(result);
   }

   @Override
   public boolean testBitZero() {
      return (this.limbs[0] & 1L) != 0L;
   }

   @Override
   public BigInteger toBigInteger() {
      return Nat256Util.toBigInteger(this.limbs);
   }

   /**
    * Leaves limbs null, so limbs must be assigned before any arithmetic method is called.
    */
   public Field239Element(byte kind) {
      super(kind);
   }
}
