/*
 * Produces random ints, longs and floats from a single abstract bit source, nextBits, which
 * subclasses supply. The other methods build their values on nextBits, directly or through
 * nextInt. The ranged overloads map those bits to a uniform value in [from, until). Class loading
 * creates the shared Default instance and picks the class of Source from the reported API level.
 */
package unnamed;

public abstract class AbstractRandom {
    public static final PlatformRandom Source;
    public static final DefaultRandom Default;

    public AbstractRandom() {}

    public abstract int nextBits(int bitCount);

    public int nextInt() {
        return nextBits(32);
    }

    public long nextLong() {
        return (((long) nextInt()) << 32) + nextInt();
    }

    public float nextFloat() {
        // 24 random bits divided by 2^24 give [0, 1) in steps of 2^-24; a draw of 2^23 gives 0.5.
        return ((float) nextBits(24)) / (1 << 24);
    }

    public int nextInt(int from, int until) {
        int rnd;
        if (until <= from) {
            Failures.fail(RangeMessages.invalidRange(from, until));
            return 0;
        }

        int n = until - from;
        // A negative n means until - from overflowed, so the range is wider than an int can hold,
        // and whole ints are drawn until one lands inside. MIN_VALUE is left to the next branch
        // because its width, 2^31, is a power of two.
        if (n <= 0 && n != Integer.MIN_VALUE) {
            do {
                int nextInt = nextInt();
                if (from <= nextInt && nextInt < until) {
                    return nextInt;
                }
            } while (true);
        }
        // For n = 8, -8 & 8 is 8, bitCount is 3, and nextBits(3) spans 0..7. For n = MIN_VALUE,
        // bitCount is 31.
        if (((-n) & n) == n){
            int bitCount = 31 - Integer.numberOfLeadingZeros(n);
            return from + nextBits(bitCount);
        }
        int nextInt2;
        // Each draw is a non-negative 31-bit value. The sum goes negative only when the draw falls
        // in the last, incomplete block of n values. That draw is rejected so that every remainder
        // stays equally likely.
        do {
            nextInt2 = nextInt() >>> 1;
            rnd = nextInt2 % n;
        } while (((nextInt2 - rnd) + (n  - 1)) < 0);

        return from + rnd;
    }

    public long nextLong(long from, long until) {
        long rnd;
        if (until <= from) {
            Failures.fail(RangeMessages.invalidRange(from, until));
            return 0L;
        }

        long n = until - from;
        if (n > 0) {
            // A nonzero low half means n ≤ 2^31. high == 1 means n = 2^32, which one unsigned int
            // fills. Otherwise, for n = 2^40, high is 256, so 8 random bits sit above 32 low bits.
            if (((-n) & n) == n) {
                int low = (int) n;
                int high = (int) (n >>> 32);

                if (low != 0) {
                    int bitCount = 31 - Integer.numberOfLeadingZeros(low);
                    rnd = nextBits(bitCount) & 0xFFFFFFFFL;
                } else if (high == 1) {
                    rnd = nextInt() & 0xFFFFFFFFL;
                } else {
                    int bitCount = 31 - Integer.numberOfLeadingZeros(high);
                    rnd = ((long) nextBits(bitCount) << 32) + (nextInt() & 0xFFFFFFFFL);
                }
            } else {
                long nextLong;
                do {
                    nextLong = nextLong() >>> 1;
                    rnd = nextLong % n;
                } while (((nextLong - rnd) + (n - 1)) < 0);
            }

            return from + rnd;
        }
        // Only reached when until - from overflowed past Long.MAX_VALUE.
        do {
            long nextLong2 = nextLong();
            if (from <= nextLong2 && nextLong2 < until) {
                return nextLong2;
            }
        } while (true);
    }

    public AbstractRandom(int i) {}

    static {
        Default = new DefaultRandom(null);
        Integer sdk = PlatformVersion.apiLevel;
        // A null API level falls to ModernRandomSource, as does level 34 or higher.
        if (sdk != null && sdk.intValue() < 34){
            Source = new LegacyRandomSource();
        } else{
            Source = new ModernRandomSource(0);
        }
    }
}
