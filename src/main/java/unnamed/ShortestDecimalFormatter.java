package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes doubles and floats as their shortest round-trip decimal strings into
 * an ASCII buffer; the buffer can also be used as an HMAC-SHA256 key to derive
 * further key material.
 */
public final class ShortestDecimalFormatter {
    /**
     * The byte constructor sizes it at 24 bytes for doubles or 15 for floats; deriveNext builds an
     * instance around an HMAC output instead.
     */
    private final byte[] buffer;
    /**
     * Index of the last byte written, not a length; the entry points start it at -1 so the first
     * pre-incremented write lands at 0, and the string length is position + 1.
     */
    private int position;


    /**
     * Writing past the array end throws ArrayIndexOutOfBoundsException; appendSymbol does the
     * same, and the float path uses that one.
     */
    private void appendRaw(int v) {
        buffer[++position] = (byte) v;
    }

    private void appendSymbol(int sym) {
        buffer[++position] = (byte) sym;
    }


    // Writes the eight decimal digits of remainder (0..99999999) using fixed-point arithmetic.
    private void appendFraction(int remainder) {
        int digit = (int) (LongMath.multiplyHigh((long) (remainder + 1) << 28, 193428131138340668L) >>> 20) - 1;

        // Each step multiplies the 28-bit fixed-point fraction by 10: the bits above 28 are the
        // next digit, and the mask keeps the remaining fraction for the following step.
        for (int i = 0; i < 8; i++) {
            long product = (long) digit * 10;
            this.appendDigit((int) (product >>> 28));
            digit = (int) (product & 0xFFFFFFF);
        }
    }

    /**
     * Same digit expansion as appendFraction but written through appendDigitAlt, which the float
     * path uses.
     */
    private void appendFractionWide(int remainder) {
        int digit = (int) (LongMath.multiplyHigh((long) (remainder + 1) << 28, 193428131138340668L) >>> 20) - 1;

        for (int i = 0; i < 8; i++) {
            long product = (long) digit * 10;
            this.appendDigitAlt((int) (product >>> 28));
            digit = (int) (product & 0xFFFFFFF);
        }
    }

    private void appendDigit(int d) {
        // 48 is ASCII '0', so d must be 0 to 9 to produce a digit.
        buffer[++position] = (byte) (d + 48);
    }

    private void appendDigitAlt(int d) {
        buffer[++position] = (byte) (d + 48);
    }




    /**
     * Appends the eight digits only for a nonzero remainder, then drops trailing '0' bytes; for
     * example "3.00000000" is cut back to "3." and the kept zero turns it into "3.0".
     */
    private void appendFractionAndTrim(int remainder) {
        if (remainder != 0) {
            this.appendFraction(remainder);
        }

        byte b;
        for (b = buffer[position]; b == 48; b = buffer[position]) {
            --position;
        }

        // keep one zero after the decimal point
        if (b == 46) {
            ++position;
        }

    }

    /**
     * Same trim as appendFractionAndTrim without the append; the float path calls it once all its
     * digits are written.
     */
    private void trimTrailingZeros() {
        byte b;
        for (b = buffer[position]; b == 48; b = buffer[position]) {
            --position;
        }

        // keep one zero after the decimal point
        if (b == 46) {
            ++position;
        }

    }


    /**
     * Keeps bits 31 and up of the high product and ORs a sticky flag into bit 0: adding 0xFFFFFFFF
     * to the low 32 bits of u carries into bit 32 exactly when they are nonzero, so a discarded
     * remainder is never read as exact.
     */
    private static int multiplyHigh32(long a, long b) {
        long u = LongMath.multiplyHigh(a, b);
        long v = (u & 4294967295L) + 4294967295L;
        return (int) (u >>> 31 | v >>> 32);
    }

    /**
     * Forms the upper part of a 128-bit by 64-bit product from the two halves of the power of ten:
     * sum gathers the middle terms, its bit 63 carries into topHigh, and the last term is 1 when
     * any lower bit of sum is set, acting as a sticky bit.
     */
    private static long multiplyHighShift(long aHi, long aLo, long b) {
        long topLow = LongMath.multiplyHigh(aLo, b);
        long topHigh = LongMath.multiplyHigh(aHi, b);
        long sum = (aHi * b >>> 1) + topLow;
        return topHigh + (sum >>> 63) | (sum & 0x7fffffffffffffffL) + Long.MAX_VALUE >>> 63;
    }

    private void formatFloatDigits(int digits, int decExp) {
        int log2 = 32 - Integer.numberOfLeadingZeros(digits);
        // approximate decimal length from the binary length, corrected below
        int magnitude = (int) ((long) log2 * 661971961083L >> 41);
        if (digits >= LongMath.pow10(magnitude)) {
            magnitude++;
        }
        // Scales digits up to nine decimal digits so the split below yields one leading digit and
        // eight more, while decExp records where the point goes.
        digits *= (int) LongMath.pow10(9 - magnitude);
        decExp += magnitude;

        // top is digits divided by 100000000, as the subtraction on the next line confirms, so it
        // is the first digit.
        int top = (int) ((long) digits * 1441151881L >>> 57);
        digits -= 100000000 * top;

        int digit;
        // decExp 1 to 7 prints plain notation with decExp digits before the point, -2 to 0 prints
        // "0." then -decExp zeros, and anything else uses E notation; decExp 3 with 123000000
        // yields "123.0".
        if (decExp > 0 && decExp <= 7) {
            this.appendDigitAlt(top);
            digit = (int) (LongMath.multiplyHigh((long) (digits + 1) << 28, 193428131138340668L) >>> 20) - 1;

            for (int i = 1; i < decExp; ++i) {
                long product = (long) digit * 10;
                this.appendDigitAlt((int) (product >>> 28));
                digit = (int) (product & 0xFFFFFFF);
            }

            this.appendSymbol(46);

            // Writes 9 - decExp digits after the point, so together with those before it all nine
            // are emitted before trimming.
            for (int i = decExp; i <= 8; ++i) {
                long product = (long) digit * 10;
                this.appendDigitAlt((int) (product >>> 28));
                digit = (int) (product & 0xFFFFFFF);
            }

            this.trimTrailingZeros();
        } else if (-3 < decExp && decExp <= 0) {
            this.appendDigitAlt(0);
            this.appendSymbol(46);

            while (decExp < 0) {
                this.appendDigitAlt(0);
                ++decExp;
            }

            this.appendDigitAlt(top);
            this.appendFractionWide(digits);
            this.trimTrailingZeros();
        } else {
            this.appendDigitAlt(top);
            this.appendSymbol(46);
            this.appendFractionWide(digits);
            // Trimming has to run before 'E' is appended, because the loop only strips bytes at
            // the current end.
            this.trimTrailingZeros();
            // E notation places one digit before the point, so the printed exponent is one less
            // than decExp.
            --decExp;
            this.appendSymbol(69);
            if (decExp < 0) {
                this.appendSymbol(45);
                decExp = -decExp;
            }

            // Float exponents stay below 100, so at most two digits are written; 103 >>> 10
            // divides these small values by 10, as the subtraction of 10 * top shows.
            if (decExp < 10) {
                this.appendDigitAlt(decExp);
            } else {
                top = decExp * 103 >>> 10;
                this.appendDigitAlt(top);
                this.appendDigitAlt(decExp - 10 * top);
            }
        }

    }

    private void formatDoubleDigits(int exp, long v) {
        int log2 = 64 - Long.numberOfLeadingZeros(v);
        // approximate decimal length from the binary length, corrected below
        int magnitude = (int) ((long) log2 * 661971961083L >> 41);
        if (v >= LongMath.pow10(magnitude)) {
            magnitude++;
        }
        // Scales v up to seventeen digits: one leading digit and two groups of eight.
        v *= LongMath.pow10(17 - magnitude);
        exp += magnitude;

        // top is the upper nine digits and digits the lower eight; top is then split again into
        // its leading digit topUpper and eight more in topLower.
        long top = LongMath.multiplyHigh(v, 193428131138340668L) >>> 20;
        int digits = (int) (v - 100000000L * top);
        int topUpper = (int) (top * 1441151881L >>> 57);
        int topLower = (int) (top - (long) (100000000 * topUpper));

        int digit;
        if (exp > 0 && exp <= 7) {
            this.appendDigit(topUpper);
            digit = (int) (LongMath.multiplyHigh((long) (topLower + 1) << 28, 193428131138340668L) >>> 20) - 1;

            for (int i = 1; i < exp; ++i) {
                long product = (long) digit * 10;
                this.appendDigit((int) (product >>> 28));
                digit = (int) (product & 0xFFFFFFF);
            }

            this.appendRaw(46);

            for (int i = exp; i <= 8; ++i) {
                long product = (long) digit * 10;
                this.appendDigit((int) (product >>> 28));
                digit = (int) (product & 0xFFFFFFF);
            }

            // The last eight digits are appended only when nonzero, then trailing zeros are
            // removed.
            this.appendFractionAndTrim(digits);
        } else if (-3 < exp && exp <= 0) {
            this.appendDigit(0);
            this.appendRaw(46);

            while (exp < 0) {
                this.appendDigit(0);
                ++exp;
            }

            this.appendDigit(topUpper);
            this.appendFraction(topLower);
            this.appendFractionAndTrim(digits);
        } else {
            this.appendDigit(topUpper);
            this.appendRaw(46);
            this.appendFraction(topLower);
            this.appendFractionAndTrim(digits);
            --exp;
            this.appendRaw(69);
            if (exp < 0) {
                this.appendRaw(45);
                exp = -exp;
            }

            if (exp < 10) {
                this.appendDigit(exp);
            } else {
                // Double exponents can reach three digits, so the hundreds digit is peeled off
                // first with a multiply-and-shift division by 100, confirmed by the subtraction
                // below.
                if (exp >= 100) {
                    top = (long) exp * 1311L >>> 17;
                    this.appendDigit((int) top);
                    exp = (int) ((long) exp - top * 100L);
                }

                top = (long) exp * 103L >>> 10;
                this.appendDigit((int) top);
                this.appendDigit((int) ((long) exp - top * 10L));
            }
        }

    }

    /**
     * q is the binary exponent, c the significand and k a decimal exponent adjustment, -1 when a
     * small subnormal was scaled by 10. vp is the scaled value and vm and vmb its lower and upper
     * bounds, each carrying two extra low bits.
     */
    private void shortestFloat(int q, int c, int k) {
        boolean explicitStore = c == 8388608;
        // An even significand makes the bounds inclusive so an endpoint may be chosen; an odd one
        // adds 1 in the checks below, excluding them.
        boolean s32 = (c & 1) == 0;
        int z2;
        long z1;
        long z3;
        // The asymmetric bounds apply only when the significand is the hidden bit alone and q is
        // not -149, where the gap below equals the gap above.
        if (!explicitStore | q == -149) {
            // 4c - 2 is halfway to the lower neighbour in quarter units; 4c + 2 below is halfway
            // to the upper one.
            z1 = ((long) c << 2) - 2L;
            z2 = (int) ((long) q * 661971961083L >> 41);
        } else {
            // lower neighbour is closer at a power of two
            z1 = ((long) c << 2) - 1L;
            z2 = (int) ((long) q * 661971961083L - 274743187321L >> 41);
        }

        z3 = ((long) c << 2) + 2L;
        int j = q + 33 + (int) (913124641741L * (long) (-z2) >> 38);
        long tenToK = LongMath.pow10High(z2) + 1L;
        z1 <<= j;
        int vp = multiplyHigh32(tenToK, ((long) c << 2) << j);
        int vm = multiplyHigh32(tenToK, z1);
        z3 <<= j;
        int vmb = multiplyHigh32(tenToK, z3);
        int up = vp >> 2;
        // With at least three digits in up, the two multiples of ten around it are tried first; if
        // exactly one lies inside the bounds it is shorter and is used.
        if (up >= 100) {
            int s10 = 10 * (int) (1717986919L * (long) up >>> 34);
            int tup = s10 + 10;
            int tdown = s10;
            // uin is true when the lower candidate is at or above the lower bound; win when the
            // upper candidate is at or below the upper bound.
            boolean uin = vm + (s32 ? 0 : 1) <= s10 << 2;
            boolean win = (tup << 2) + (s32 ? 0 : 1) <= vmb;
            if (uin != win) {
                this.formatFloatDigits(uin ? tdown : tup, z2);
                return;
            }
        }

        int digit = up + 1;
        boolean uin = vm + (s32 ? 0 : 1) <= up << 2;
        boolean win = (digit << 2) + (s32 ? 0 : 1) <= vmb;
        if (uin != win) {
            this.formatFloatDigits(uin ? up : digit, k + z2);
        } else {
            // comp is the scaled value minus the midpoint of up and up + 1 in quarter units; for
            // up = 5 the midpoint is 22, so vp = 22 ties and rounds to 6 because 5 is odd, while
            // vp = 21 gives -1 and keeps 5.
            int comp = vp - (up + digit << 1);
            boolean roundUp = comp >= 0 && (comp != 0 || (up & 1) != 0);
            this.formatFloatDigits(roundUp ? digit : up, k + z2);
        }

    }

    /**
     * Same search as shortestFloat on longs, but here k is the significand and c the decimal
     * exponent adjustment; vm is the scaled value and vp and vpb the lower and upper bounds.
     */
    private void shortestDouble(int q, int c, long k) {
        boolean explicitStore = k == 4503599627370496L;
        boolean s64 = ((int) k & 1) == 0;
        int z2;
        long z1;
        long z3;
        if (!explicitStore | q == -1074) {
            z1 = (k << 2) - 2L;
            z2 = (int) ((long) q * 661971961083L >> 41);
        } else {
            // lower neighbour is closer at a power of two
            z1 = (k << 2) - 1L;
            z2 = (int) ((long) q * 661971961083L - 274743187321L >> 41);
        }

        z3 = (k << 2) + 2L;
        int j = q + 2 + (int) (913124641741L * (long) (-z2) >> 38);
        long tenToKH = LongMath.pow10High(z2);
        long tenToKL = LongMath.pow10Low(z2);
        z1 <<= j;
        // multiplyHighShift adds a sticky bit, so an inexact product never compares as if it were
        // exact.
        long vm = multiplyHighShift(tenToKH, tenToKL, k << 2 << j);
        long vp = multiplyHighShift(tenToKH, tenToKL, z1);
        z3 <<= j;
        long vpb = multiplyHighShift(tenToKH, tenToKL, z3);
        long up = vm >> 2;
        if (up >= 100L) {
            long s10 = 10L * LongMath.multiplyHigh(up, 1844674407370955168L);
            long tup = s10 + 10L;
            long tdown = s10;
            boolean uin = vp + (s64 ? 0L : 1L) <= s10 << 2;
            boolean win = (tup << 2) + (s64 ? 0L : 1L) <= vpb;
            if (uin != win) {
                this.formatDoubleDigits(z2, uin ? tdown : tup);
                return;
            }
        }

        long digit = up + 1L;
        boolean uin = vp + (long) (s64 ? 0 : 1) <= up << 2;
        boolean win = (digit << 2) + (long) (s64 ? 0 : 1) <= vpb;
        if (uin != win) {
            this.formatDoubleDigits(z2 + c, uin ? up : digit);
        } else {
            // Rounds to the nearer candidate, with ties going to the even one, as in
            // shortestFloat.
            long comp = vm - (up + digit << 1);
            boolean roundUp = comp >= 0L && (comp != 0L || (up & 1L) != 0L);
            this.formatDoubleDigits(z2 + c, roundUp ? digit : up);
        }
    }
    public static String toDoubleString(double valueToFormat) {
        ShortestDecimalFormatter shortestDecimalFormatter = new ShortestDecimalFormatter((byte) 0);
        long bits = Double.doubleToRawLongBits(valueToFormat);
        // The low 52 bits are the stored fraction and the next 11 the biased exponent; 2047 marks
        // NaN or infinity.
        long c = bits & 4503599627370495L;
        int q = (int) (bits >>> 52) & 2047;
        if (q < 2047) {
            shortestDecimalFormatter.position = -1;
            if (bits < 0L) {
                shortestDecimalFormatter.appendRaw(45);
            }

            if (q != 0) {
                // k counts fraction bits below the binary point once the hidden bit is restored;
                // for 3.0 the exponent field is 1024, k is 51, and significand >> 51 is 3 with
                // nothing shifted out, so it takes the integer path.
                int k = 1075 - q;
                long significand = c | 4503599627370496L;
                // k of 53 or more means the value is below 1, and k of 0 or less means it is at
                // least 2^52; both go to the shortest search.
                if (k > 0 & k < 53) {
                    long f = significand >> k;
                    // exact integers are printed directly
                    if (f << k == significand) {
                        shortestDecimalFormatter.formatDoubleDigits(0, f);
                    } else {
                        shortestDecimalFormatter.shortestDouble(-k, 0, significand);
                    }
                } else {
                    shortestDecimalFormatter.shortestDouble(-k, 0, significand);
                }
            } else {
                // An exponent field of 0 with a zero fraction is a signed zero, and the sign bit
                // alone tells 0.0 from -0.0.
                if (c == 0L) {
                    return bits == 0L ? "0.0" : "-0.0";
                }

                // Fractions of 1 or 2 are multiplied by 10 and given an adjustment of -1, which
                // leaves the value unchanged but hands the search a larger significand.
                if (c < 3L) {
                    shortestDecimalFormatter.shortestDouble(-1074, -1, c * 10L);
                } else {
                    shortestDecimalFormatter.shortestDouble(-1074, 0, c);
                }
            }

            // String(byte[], hibyte, offset, count) with hibyte 0 maps each ASCII byte to the same
            // char.
            return new String(shortestDecimalFormatter.buffer, 0, 0, shortestDecimalFormatter.position + 1);
        } else {
            // A nonzero fraction means NaN; otherwise the sign of bits picks which infinity.
            return c != 0L ? "NaN" : (bits > 0L ? "Infinity" : "-Infinity");
        }
    }

    public static String toFloatString(float valueToFormat) {
        ShortestDecimalFormatter shortestDecimalFormatter = new ShortestDecimalFormatter((byte) 1);
        int bits = Float.floatToRawIntBits(valueToFormat);
        int c = bits & 8388607;
        int q = bits >>> 23 & 255;
        if (q < 255) {
            shortestDecimalFormatter.position = -1;
            if (bits < 0) {
                shortestDecimalFormatter.appendSymbol(45);
            }

            if (q != 0) {
                int k = 150 - q;
                int significand = c | 8388608;
                if (k > 0 & k < 24) {
                    int f = significand >> k;
                    // exact integers are printed directly
                    if (f << k == significand) {
                        shortestDecimalFormatter.formatFloatDigits(f, 0);
                    } else {
                        shortestDecimalFormatter.shortestFloat(-k, significand, 0);
                    }
                } else {
                    shortestDecimalFormatter.shortestFloat(-k, significand, 0);
                }
            } else {
                if (c == 0) {
                    return bits == 0 ? "0.0" : "-0.0";
                }

                // Fractions below 8 are scaled by 10 with a -1 adjustment, as for tiny doubles.
                if (c < 8) {
                    shortestDecimalFormatter.shortestFloat(-149, c * 10, -1);
                } else {
                    shortestDecimalFormatter.shortestFloat(-149, c, 0);
                }
            }

            return new String(shortestDecimalFormatter.buffer, 0, 0, shortestDecimalFormatter.position + 1);
        } else {
            return c != 0 ? "NaN" : (bits > 0 ? "Infinity" : "-Infinity");
        }
    }



    /**
     * Index of the last written byte, or the value given to the two-argument constructor.
     */
    public final int getPosition() {
        return position;
    }

    /**
     * Keys HMAC-SHA256 with the whole buffer, including bytes past position, and signs the single
     * byte 1; the digest is null if the algorithm or key is rejected.
     */
    public final HmacResult deriveAlt0() {
        return new HmacResult(position, hmacSha256(MARKER_ONE, buffer));
    }
    /**
     * Returns the internal array itself, so writes by the caller change later output and HMAC
     * keys.
     */
    public final byte[] getBuffer() {
        return buffer;
    }

    private static final byte[] MARKER_ONE = {1};

    private static final byte[] MARKER_TWO = {2};

    /**
     * The new instance's buffer is the HMAC of marker 2 under this buffer and its position is one
     * past this one; a failed HMAC leaves that buffer null.
     */
    public final ShortestDecimalFormatter deriveNext() {
        return new ShortestDecimalFormatter(position + 1, hmacSha256(MARKER_TWO, buffer));
    }
    /**
     * Exceptions from getInstance or init are logged and turned into null, so callers get null
     * instead of a checked exception.
     */
    private static byte[] hmacSha256(byte[] marker, byte[] walInfoHash) {
        final Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA256");

            final SecretKeySpec key = new SecretKeySpec(walInfoHash, "HmacSHA256");
            mac.init(key);
            final byte[] hashBytes = mac.doFinal(marker);
            return hashBytes;
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Logger2.log(e);
            return null;
        }
    }








    /**
     * Stores the array as given without copying, and position without any check.
     */
    public ShortestDecimalFormatter(int position, byte[] buffer) {
        this.position = position;
        this.buffer = buffer;
    }


    /**
     * Discriminator 1 gives 15 bytes, room for a sign, nine digits, a point, 'E', a minus and two
     * exponent digits; any other value gives 24, room for seventeen digits and three exponent
     * digits. position stays 0 until a formatter sets it to -1.
     */
    public ShortestDecimalFormatter(byte discriminator) {
        switch (discriminator) {
            case 1:
                buffer = new byte[15];
                break;
            default:
                buffer = new byte[24];
        }
    }
}
