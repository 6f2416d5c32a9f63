/*
 * Does modular arithmetic on 384-bit numbers held as twelve little-endian 32-bit limbs, with the
 * modulus given by PRIME_LIMBS. multiply and square first form a 24-limb product with Nat384, then
 * fold it back to twelve limbs with reduce. reduce in turn passes its top carry to reduceCarry,
 * which folds that carry back in and uses addOne to subtract the modulus once when the result
 * overflows or reaches it. subtract repairs a borrow by adding the modulus back. Two general
 * helpers also live here: one scales a BigDecimal by 10^9, and one removes a collection's elements
 * from a set.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import com.google.common.collect.Multiset;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat384;

public abstract class Curve25519Field {
    public static final int ZERO_HIGH = 0;
    public static final int ZERO_LOW = 0;

    // little-endian 32-bit limbs
    public static final int[] PRIME_LIMBS = {-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1};
    public static final int[] PRECOMP_LIMBS = {1, -2, 0, 2, 0, -2, 0, 2, 1, 0, 0, 0, -2, 1, 0, -2, -3, -1, -1, -1, -1, -1, -1, -1};
    public static final int[] SQRT_LIMBS = {-1, 1, -1, -3, -1, 1, -1, -3, -2, -1, -1, -1, 1, -2, -1, 1, 2};

    /**
     * Adds +1 to limb 0, −1 to limb 1, +1 to limb 3 and +1 to limb 4, carrying upward through limb
     * 11. This equals subtracting PRIME_LIMBS modulo 2^384. Limb 2 is touched only when limb 1
     * produces a nonzero carry or borrow.
     */
    public static void addOne(int[] z) {
        long c = (((long) z[0]) & 4294967295L) + 1;
        z[0] = (int) c;
        long c1 = (((long) z[1]) & 4294967295L) - 1 + (c >> 32);
        z[1] = (int) c1;
        long carry = c1 >> 32;
        if (carry != 0) {
            long c2 = carry + (((long) z[2]) & 4294967295L);
            z[2] = (int) c2;
            carry = c2 >> 32;
        }
        long c3 = (((long) z[3]) & 4294967295L) + 1 + carry;
        z[3] = (int) c3;
        long c4 = (((long) z[4]) & 4294967295L) + 1 + (c3 >> 32);
        z[4] = (int) c4;
        // A carry out of limb 4 ripples through limbs 5 to 11; any carry out of limb 11 is
        // dropped, which gives the modulo-2^384 wrap.
        if ((c4 >> 32) != 0) {
            Nat.incAt(12, z, 5);
        }
    }

    /**
     * Divides by 10^9 and rounds up to nine decimal places; for example, 1500000001 becomes
     * 1.500000001 and 2000000000 becomes 2.000000000. The division by a power of ten always
     * terminates, so the plain divide cannot throw for a non-terminating quotient.
     */
    public static final BigDecimal secondsCeiling(BigDecimal decimal) {
        BigDecimal scale = decimal.divide(BigDecimal.TEN.pow(9)).setScale(9, RoundingMode.CEILING);
        scale.getClass();
        return scale;
    }

    /**
     * x and y must each hold at least twelve limbs; the 24-limb scratch array is allocated on
     * every call.
     */
    public static void multiply(int[] x, int[] y, int[] product) {
        int[] wide = new int[24];
        Nat384.mul(x, y, wide);
        reduce(wide, product);
    }

    // Folds a 24-limb value back into 12 limbs.
    public static void reduce(int[] x, int[] product) {
        long x16 = x[16] & 0xffffffffL;
        long x17 = x[17] & 0xffffffffL;
        long x18 = x[18] & 0xffffffffL;
        long x19 = x[19] & 0xffffffffL;
        long x20 = x[20] & 0xffffffffL;
        long x21 = x[21] & 0xffffffffL;
        long x22 = x[22] & 0xffffffffL;
        long x23 = x[23] & 0xffffffffL;
        // The −1 here is paired with the +1 added to the final carry below, so change neither one
        // alone.
        long t0 = (x[12] & 0xffffffffL) + x20 - 1L;
        long t1 = (x[13] & 0xffffffffL) + x22;
        long t2 = (x[14] & 0xffffffffL) + x22 + x23;
        long t3 = (x[15] & 0xffffffffL) + x23;
        long t4 = x17 + x21;
        long t5 = x21 - x23;
        long t6 = x22 - x23;
        long t7 = t0 + t5;

        long cc = (x[0] & 0xffffffffL) + t7;
        product[0] = (int) cc;
        cc = (x[1] & 0xffffffffL) + x23 - t0 + t1 + (cc >> 32);
        product[1] = (int) cc;
        cc = (x[2] & 0xffffffffL) - x21 - t1 + t2 + (cc >> 32);
        product[2] = (int) cc;
        cc = (x[3] & 0xffffffffL) - t2 + t3 + t7 + (cc >> 32);
        product[3] = (int) cc;
        cc = (x[4] & 0xffffffffL) + x16 + x21 + t1 - t3 + t7 + (cc >> 32);
        product[4] = (int) cc;
        cc = (x[5] & 0xffffffffL) - x16 + t1 + t2 + t4 + (cc >> 32);
        product[5] = (int) cc;
        cc = (x[6] & 0xffffffffL) + x18 - x17 + t2 + t3 + (cc >> 32);
        product[6] = (int) cc;
        cc = (x[7] & 0xffffffffL) + x16 + x19 - x18 + t3 + (cc >> 32);
        product[7] = (int) cc;
        cc = (x[8] & 0xffffffffL) + x16 + x17 + x20 - x19 + (cc >> 32);
        product[8] = (int) cc;
        cc = (x[9] & 0xffffffffL) + x18 - x20 + t4 + (cc >> 32);
        product[9] = (int) cc;
        cc = (x[10] & 0xffffffffL) + x18 + x19 - t5 + t6 + (cc >> 32);
        product[10] = (int) cc;
        cc = (x[11] & 0xffffffffL) + x19 + x20 - t6 + (cc >> 32);
        product[11] = (int) cc;

        // The signed top carry plus one is passed on as a small correction multiple, which
        // reduceCarry folds into the low limbs.
        reduceCarry(product, (int) ((cc >> 32) + 1L));
    }

    /**
     * Adds x copies of the same limb pattern that addOne uses into limbs 0 to 4, then finishes
     * with at most one extra subtraction of the modulus. When x is 0, only the comparison against
     * PRIME_LIMBS runs.
     */
    public static void reduceCarry(int[] z, int x) {
        long carry;
        if (x != 0) {
            long xx = ((long) x) & 4294967295L;
            long c0 = (((long) z[0]) & 4294967295L) + xx;
            z[0] = (int) c0;
            long c1 = (((long) z[1]) & 4294967295L) - xx + (c0 >> 32);
            z[1] = (int) c1;
            long c2 = c1 >> 32;
            if (c2 != 0) {
                long sum = c2 + (((long) z[2]) & 4294967295L);
                z[2] = (int) sum;
                c2 = sum >> 32;
            }
            long c3 = c2 + (((long) z[3]) & 4294967295L) + xx;
            z[3] = (int) c3;
            long c4 = (c3 >> 32) + (((long) z[4]) & 4294967295L) + xx;
            z[4] = (int) c4;
            carry = c4 >> 32;
        } else {
            carry = 0;
        }
        // The first test fires when the carry ripples out of limb 11. Otherwise the full
        // comparison runs only when the top limb is all ones, because no smaller value can reach
        // the modulus. Either way, a single call to addOne brings the value below 2^384 and back
        // into range.
        if ((carry != 0 && Nat.incAt(12, z, 5) != 0) || z[11] == -1 && Nat.gte(12, z, PRIME_LIMBS)) {
            Curve25519Field.addOne(z);
        }
    }

    public static void square(int[] x, int[] product) {
        int[] wide = new int[24];
        Nat384.square(x, wide);
        reduce(wide, product);
    }

    /**
     * Squares n times in a row, using the previous result as the next input; for example, n = 3
     * gives x^8. If n is 1 or less, it still squares once, because the loop decrements before it
     * tests.
     */
    public static void squareN(int n, int[] x, int[] product) {
        int[] wide = new int[24];
        Nat384.square(x, wide);
        reduce(wide, product);
        while(--n > 0) {
            Nat384.square(product, wide);
            reduce(wide, product);
        }
    }

    public static void subtract(int[] x, int[] y, int[] product) {
        // A nonzero borrow means the 12-limb result wrapped to x − y + 2^384; applying the pattern
        // below with opposite signs subtracts 2^384 minus the modulus, which leaves x − y plus the
        // modulus.
        if(Nat.sub(12, x, y, product) != 0) {
            long c = (((long)product[0]) & 0xFFFFFFFFL) - 1L;
            product[0] = (int)c;
            c = (((long)product[1]) & 0xFFFFFFFFL) + 1L + (c >> 32);
            product[1] = (int)c;
            c >>= 0x20;
            if(c != 0L) {
                c += (((long)product[2]) & 0xFFFFFFFFL);
                product[2] = (int)c;
                c >>= 0x20;
            }
            c += (((long)product[3]) & 0xFFFFFFFFL) - 1L;
            product[3] = (int)c;
            c = (((long)product[4]) & 0xFFFFFFFFL) - 1L + (c >> 32);
            product[4] = (int)c;
            if(c >> 32 != 0L) {
                Nat.decAt(12, product, 5);
            }
        }
    }

    /**
     * Removes every element of collection from set and reports whether set changed. The getClass
     * call throws at once when collection is null, and a multiset is reduced to its distinct
     * elements first.
     */
    public static boolean removeAll(Set set, Collection collection) {
        collection.getClass();
        if(collection instanceof Multiset) {
            collection = ((Multiset)collection).elementSet();
        }
        // When collection is a set larger than set, it is cheaper to walk the smaller set and
        // probe the larger one; otherwise, each element of collection is removed from set
        // directly.
        if(collection instanceof Set && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            boolean changed = false;
            while(iterator.hasNext()) {
                if(collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        boolean removed = false;
        for(Object element: collection) {
            removed |= set.remove(element);
        }
        return removed;
    }
}
