/*
 * Static helpers of several kinds: arithmetic modulo a 192-bit modulus held as six 32-bit words,
 * least significant first, plus cache-parameter copying, array clearing and printing, packed float
 * multiplication, and lenient string formatting. The modular routines compute a 12-word product or
 * square through FieldOps, then reduce writes six words into z. The reductions rely on 2^192
 * leaving remainder 2^32 + 4553, so each high word is folded back as 4553 times itself into one
 * word plus itself into the next.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IntArrayMath {

    /* 2^192 - 2^32 - 4553 */
    public static final int[] modulus =
        new int[] {
            -4553, -2, -1,
            -1, -1, -1
        };

    public static final int[] wideConstant =
        new int[] {
            20729809, 9106, 1, 0, 0, 0,
            -9106, -3, -1, -1,
            -1, -1
        };

    public static final int[] negatedWideConstant =
        new int[] {
            -20729809, -9107, -2, -1,
            -1, -1, 9105, 2
        };

    /**
     * Builds a copy sharing the input's key, whose value is computed lazily on first access with
     * no synchronization; when content is given, the content source becomes a CanvasMatrixState
     * over input, transform and content, otherwise the input's content is reused.
     */
    public static CacheParams copyWithTransform(
            final CacheParams inputParams,
            final Mapper2 transform,
            ResultSource content,
            final int flags) {
        // bit 2 of flags means no result source was passed
        if ((flags & 2) != 0) {
            content = null;
        }
        Lazy value = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CacheParamsInitializer(inputParams, transform, (byte) 1));
        CacheKey key = (CacheKey) inputParams.key;
        ContentSource source = content != null
                ? new CanvasMatrixState(inputParams, transform, content, 0)
                : (ContentSource) inputParams.content;
        return new CacheParams(key, source, value);
    }

    public static final CacheParams copyWithCollection(
            final CacheParams inputParams,
            final ElementCollection transformedCollection) {
        // An empty collection returns the input itself, not a copy.
        if (transformedCollection.isEmpty()) {
            return inputParams;
        }

        return new CacheParams(
                (CacheKey) inputParams.key,
                (ContentSource) inputParams.content,
                LazyKt.lazy(LazyThreadSafetyMode.NONE, new CacheParamsInitializer(
                        inputParams, transformedCollection, (byte) 2)));
    }

    public static void multiplyAndReduce(int[] x, int[] y, int[] z)
    {
        // The temporary holds the full 12-word product before reduction.
        int[] tt = new int[12];
        FieldOps.mul(x, y, tt);
        reduce(tt, z);
    }

    /* Reduces the 12-word value x modulo {@link #modulus} into the 6 words of z. */
    public static void reduce(int[] x, int[] z)
    {
        long x6 = x[6] & 0xFFFFFFFFL;
        long t0 = 4553L * x6 + (x[0] & 0xFFFFFFFFL); z[0] = (int)t0;
        long x7 = x[7] & 0xFFFFFFFFL;
        long t1 = 4553L * x7 + x6 + (x[1] & 0xFFFFFFFFL) + (t0 >>> 32); z[1] = (int)t1;
        long x8 = x[8] & 0xFFFFFFFFL;
        long t2 = 4553L * x8 + x7 + (x[2] & 0xFFFFFFFFL) + (t1 >>> 32); z[2] = (int)t2;
        long x9 = x[9] & 0xFFFFFFFFL;
        long t3 = 4553L * x9 + x8 + (x[3] & 0xFFFFFFFFL) + (t2 >>> 32); z[3] = (int)t3;
        long x10 = x[10] & 0xFFFFFFFFL;
        long t4 = 4553L * x10 + x9 + (x[4] & 0xFFFFFFFFL) + (t3 >>> 32); z[4] = (int)t4;
        long x11 = x[11] & 0xFFFFFFFFL;
        long t5 = 4553L * x11 + x10 + (x[5] & 0xFFFFFFFFL) + (t4 >>> 32); z[5] = (int)t5;
        // cc is what remains above word 5 after the first fold, including x11, whose 2^32 term
        // lands on word 6; it is folded a second time into words 0 to 2.
        long cc = (t5 >>> 32) + x11;

        long low = cc & 0xFFFFFFFFL;
        t0 = 4553L * low + (z[0] & 0xFFFFFFFFL); z[0] = (int)t0;
        long high = cc >>> 32;
        t1 = 4553L * high + low + (z[1] & 0xFFFFFFFFL) + (t0 >>> 32); z[1] = (int)t1;
        t2 = high + (z[2] & 0xFFFFFFFFL) + (t1 >>> 32); z[2] = (int)t2;
        t3 = (t2 >>> 32) + (z[3] & 0xFFFFFFFFL); z[3] = (int)t3;

        // A carry past word 3 propagates from word 4; if that overflows word 5, or the result is
        // at least the modulus, add33To with 4553 corrects it. The z[5] == -1 test skips the full
        // comparison, since a smaller top word cannot reach the modulus.
        if (((t3 >>> 32) != 0 && WordArithmetic.incAt(6, 4, z) != 0)
                || (z[5] == -1 && FieldOps.gte(z, modulus)))
        {
            WordArithmetic.add33To(6, 4553, z);
        }
    }

    /* Folds the extra word y into x and reduces modulo {@link #modulus}. */
    public static void mulWordAndReduce(int[] x, int y)
    {
        // With y zero no folding is needed, but the final comparison still runs.
        if (y != 0)
        {
            long yVal = y & 0xFFFFFFFFL;

            long c = 4553L * yVal + (x[0] & 0xFFFFFFFFL); x[0] = (int)c;
            c = yVal + (x[1] & 0xFFFFFFFFL) + (c >>> 32); x[1] = (int)c;
            c = (c >>> 32) + (x[2] & 0xFFFFFFFFL); x[2] = (int)c;

            if ((c >>> 32) != 0 && WordArithmetic.incAt(6, 3, x) != 0)
            {
                WordArithmetic.add33To(6, 4553, x);
                return;
            }
        }

        if (x[5] == -1 && FieldOps.gte(x, modulus))
        {
            WordArithmetic.add33To(6, 4553, x);
        }
    }

    public static final void clearRange(Object[] a, int from, int to)
    {
        // Clears indexes from up to but not including to; nothing happens when from is not below
        // to.
        for (; from < to; from++)
        {
            a[from] = null;
        }
    }

    public static void squareAndReduce(int[] x, int[] z)
    {
        int[] tt = new int[12];
        FieldOps.square(x, tt);
        reduce(tt, z);
    }

    /**
     * Squares count times, giving x^(2^count), so count 3 yields x^8; at least one squaring is
     * done, even for count 0 or less.
     */
    public static void squareNTimesAndReduce(int count, int[] x, int[] z)
    {
        int[] tt = new int[12];

        FieldOps.square(x, tt);
        for (;; )
        {
            reduce(tt, z);
            if (--count <= 0)
            {
                break;
            }

            FieldOps.square(z, tt);
        }
    }

    public static final String arrayToString(Object[] array, int offset, int length, Container sentinel)
    {
        // The capacity is only an estimate, since the builder grows as needed; for length 0 the
        // result is "[]".
        final StringBuilder sb = new StringBuilder((3 * length) + 2);
        sb.append("[");
        for (int i = 0; i < length; i++)
        {
            if (i > 0)
            {
                sb.append(", ");
            }
            Object c = array[offset + i];
            // An element identical to sentinel prints as a marker instead of being converted, so a
            // collection that contains itself does not recurse.
            sb.append((c == sentinel) ? "(this Collection)" : c);
        }
        sb.append("]");
        return sb.toString();
    }

    public static void subtractAndReduce(int[] x, int[] y, int[] z)
    {
        // A nonzero return from FieldOps.sub leads to the sub33From correction with 4553, while a
        // zero return leaves z as the plain difference.
        if (FieldOps.sub(x, y, z) != 0)
        {
            WordArithmetic.sub33From(6, 4553, z);
        }
    }

    public static final long mulFloatPair(long leftPair, long rightPair)
    {
        // Each long packs two floats in its high and low 32 bits, multiplied lane by lane: (2.0,
        // 3.0) times (4.0, 0.5) gives (8.0, 1.5).
        float leftHighFloat = Float.intBitsToFloat((int)(leftPair >> 32));
        float productHigh = Float.intBitsToFloat((int)(rightPair >> 32)) * leftHighFloat;
        float leftLowFloat = Float.intBitsToFloat((int)(leftPair & 0xFFFFFFFFL));
        float productLow = Float.intBitsToFloat((int)(rightPair & 0xFFFFFFFFL)) * leftLowFloat;
        // The low bits are masked so that a negative float's sign extension does not overwrite the
        // high half.
        return
            ((long)Float.floatToRawIntBits(productHigh) << 32) |
                        (Float.floatToRawIntBits(productLow) & 0xFFFFFFFFL);
    }

    public static String formatLenient(String template,
                                        Object... params) {
        // Each parameter is replaced in the caller's array by its string; a throwing toString is
        // logged and replaced by a marker naming the class, the identity hash and the exception
        // class.
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            String str;
            if (param == null) {
                str = "null";
            }
            else {
                try {
                    str = param.toString();
                }
                catch (Exception e) {
                    String objectToString = TextConcat.concat(param.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(param)));

                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings",
                    "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    str = StringConcat.concat("<", objectToString, " threw ", e.getClass().getName(), ">");
                }
            }
            params[i] = str;
        }

        StringBuilder sb = new StringBuilder(template.length() + (16 * params.length));

        int start = 0;
        int i;
        for (i = 0; i < params.length; i++) {
            int placeholderStart = template.indexOf("%s", start);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(template, start, placeholderStart).append(params[i]);
            start = placeholderStart + 2;
        }
        sb.append(template, start, template.length());
        // Parameters beyond the placeholders are appended in brackets, and placeholders beyond the
        // parameters stay as literal %s: "a %s b" with 1 and 2 gives "a 1 b [2]".
        if (i < params.length) {
            sb.append(" [").append(params[i]);
            for (i++; i < params.length; i++) {
                sb.append(", ").append(params[i]);
            }
            sb.append(']');
        }

        return sb.toString();
    }
}
