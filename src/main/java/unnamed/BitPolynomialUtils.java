/*
 * Bit-level helpers plus one coroutine helper. The polynomial routines treat an int's bits as the
 * coefficients of a polynomial over GF(2), where adding is XOR. multiplyMod reduces both factors
 * through polyMod and then multiplies, and highestBitIndex gives the degree for both.
 * runWithContext runs a block on the context's frame clock. The four static fields are created
 * once when the class loads.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public abstract class BitPolynomialUtils {
    public static final MultiCaseFunction ZERO_BOX_A;
    public static final MultiCaseFunction ZERO_BOX_B;
    public static final Mapper ONE_HASH_C;
    public static final Mapper ONE_HASH_D;

    static {
        MultiCaseFunction a = new MultiCaseFunction((byte) 23);
        ZERO_BOX_A = a;
        MultiCaseFunction b = new MultiCaseFunction((byte) 24);
        ZERO_BOX_B = b;
        ONE_HASH_C = new Mapper((byte) 14);
        ONE_HASH_D = new Mapper((byte) 15);
    }

    /**
     * The block is handed to the frame clock only when the context holds no element under
     * ColorPalette.kindThree. Otherwise ContextErrors.fail() is called, and the null return is
     * reached only if that call returns.
     */
    public static final Object runWithContext(Continuation continuation, Function1 block) {
        Continuation c = continuation;
        if (c.getContext().get(ColorPalette.kindThree) == null) {
            return ForwardActivityContract.getFrameClock(c.getContext()).withFrame(c, block);
        }
        ContextErrors.fail();
        return null;
    }

    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }

    /**
     * Takes the 5-bit field that starts at bit shift. For example, value 0b1101100 with shift 2
     * gives 0b11011, which is 27.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Gives the degree of v as a polynomial, which is the index of its highest set bit: 0b1011
     * gives 3, 1 gives 0 and 0 gives -1. The unsigned shift ensures the loop ends for negative v,
     * which gives 31.
     */
    public static int highestBitIndex(int v) {
        int lp = -1;
        for (; v != 0; v >>>= 1) {
            lp++;
        }
        return lp;
    }

    /**
     * Finds the remainder by long division over GF(2). Each step XORs in the modulus shifted left
     * to match the current leading bit, which lowers the degree. Example: 13 (0b1101) mod 3
     * (0b11): degree 3 is at least 1, so XOR with 3<<2 = 12, leaving 1. Degree 0 is below 1, so
     * the result is 1. A zero modulus prints an error and returns 0.
     */
    public static int polyMod(int divisor, int modulus) {
        int value = divisor;
        if (modulus == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        for (int i = highestBitIndex(value); i >= highestBitIndex(modulus); i = highestBitIndex(value)) {
            value ^= modulus << (i - highestBitIndex(modulus));
        }
        return value;
    }

    /**
     * Shift-and-add multiplication in the ring reduced by modulus. Each set bit of the first
     * factor XORs in the current multiple of the second factor. The second factor is reduced as
     * soon as it reaches degree deg(modulus); one XOR is enough because it was below k before the
     * shift. Example with modulus 7 and k = 4: 3*3 gives result 3, the multiple 6 becomes 6^7 = 1,
     * and result 3^1 = 2.
     */
    public static int multiplyMod(int factor1, int factor2, int modulus) {
        int adjustedFactor1 = polyMod(factor1, modulus);
        int adjustedFactor2 = polyMod(factor2, modulus);
        int result = 0;
        if (adjustedFactor2 == 0) {
            return result;
        }
        int k = 1 << highestBitIndex(modulus);
        for (int aux = adjustedFactor1; aux != 0;) {
            if ((aux & 1) == 1) {
                result ^= adjustedFactor2;
            }
            aux >>>= 1;
            adjustedFactor2 <<= 1;
            if (adjustedFactor2 >= k) {
                adjustedFactor2 ^= modulus;
            }
        }
        return result;
    }
}
