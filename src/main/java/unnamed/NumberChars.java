/*
 * Formats int and long values as decimal digits directly into a caller-supplied char array and
 * returns the offset just past the last character written. A 1000-entry table stores each number
 * from 0 to 999 as three packed ASCII digits. The writeGroup helpers use it to emit digits three
 * at a time instead of dividing by ten repeatedly. appendInt and appendLong split a value into
 * groups of thousands, write the leading group without leading zeros, and write every later group
 * zero-padded. There is no bounds check: from offset, the buffer needs room for up to 11 chars for
 * an int and 20 for a long, or an ArrayIndexOutOfBoundsException is thrown.
 */
package unnamed;

public abstract class NumberChars {
    public static final int ZERO = 0;

    private static final int[] DIGIT_TRIPLES;
    static final String MIN_INT_STRING;
    static final String MIN_LONG_STRING;

    static {
        // The two minimum values are kept as ready-made strings because negating either one
        // overflows back to itself.
        MIN_INT_STRING = String.valueOf(Integer.MIN_VALUE);
        MIN_LONG_STRING = String.valueOf(Long.MIN_VALUE);
        DIGIT_TRIPLES = new int[1000];

        // Each entry packs the three ASCII digits of its index.
        for (int i = 0, h = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                for (int k = 0; k < 10; k++) {
                    // For index 42 the entry is '0'<<16 | '4'<<8 | '2', which holds the digits
                    // "042".
                    DIGIT_TRIPLES[h++] = (i + '0') << 16 | (j + '0') << 8 | (k + '0');
                }
            }
        }
    }

    /**
     * Writes idx, which must be 0 to 999, as exactly three zero-padded digits.
     */
    private static int writeGroup3(char[] buffer, int idx, int pos) {
        idx = DIGIT_TRIPLES[idx];
        buffer[pos] = ((char)(idx >> 16));
        // Shifting by 8 leaves the hundreds digit in the upper bits. The 0x7F mask keeps only the
        // tens digit, which fits in seven bits as ASCII.
        buffer[(pos + 1)] = ((char)(idx >> 8 & 0x7F));
        buffer[(pos + 2)] = ((char)(idx & 0x7F));
        return pos + 3;
    }

    /**
     * Writes idx, which must be 0 to 999, with no leading zeros: 7 gives "7", 45 gives "45" and
     * 999 gives "999".
     */
    private static int writeGroup2(char[] buffer, int idx, int pos) {
        int maskedIdx = DIGIT_TRIPLES[idx];
        if (idx > 9) {
            if (idx > 99) {
                buffer[pos] = ((char)(maskedIdx >> 16));
                pos++;
            }
            buffer[pos] = ((char)(maskedIdx >> 8 & 0x7F));
            pos++;
        }
        buffer[pos] = ((char)(maskedIdx & 0x7F));
        return pos + 1;
    }

    /**
     * Writes idx, which must be 0 to 999,999,999, as exactly nine zero-padded digits. For
     * 12,345,678, bi is 12345 and ai is 12, so the output is "012", "345", "678".
     */
    private static int writeGroup9(char[] buffer, int idx, int pos) {
        int bi = idx / 1000;
        int ai = bi / 1000;

        int eightEight = DIGIT_TRIPLES[ai];
        buffer[pos] = ((char)(eightEight >> 16));
        buffer[(pos + 1)] = ((char)(eightEight >> 8 & 0x7F));
        buffer[(pos + 2)] = ((char)(eightEight & 0x7F));

        int threeThree = DIGIT_TRIPLES[(bi - (ai * 1000))];
        buffer[(pos + 3)] = ((char)(threeThree >> 16));
        buffer[(pos + 4)] = ((char)(threeThree >> 8 & 0x7F));
        buffer[(pos + 5)] = ((char)(threeThree & 0x7F));

        int threeFour = DIGIT_TRIPLES[(idx - (bi * 1000))];
        buffer[(pos + 6)] = ((char)(threeFour >> 16));
        buffer[(pos + 7)] = ((char)(threeFour >> 8 & 0x7F));
        buffer[(pos + 8)] = ((char)(threeFour & 0x7F));
        return pos + 9;
    }

    public static int appendInt(char[] buffer, int value, int offset) {
        if (value < 0) {
            // Integer.MIN_VALUE has no positive counterpart, so its text is copied from
            // MIN_INT_STRING instead of being negated.
            if (value == Integer.MIN_VALUE) {
                String str = MIN_INT_STRING;
                int j = str.length();
                str.getChars(0, j, buffer, offset);
                return offset + j;
            }
            buffer[offset] = '-';
            offset++;
            value = -value;
        }

        // The leading group is written without zero padding, every following group as exactly three digits.
        if (value < 1000000) {
            if (value < 1000) {
                if (value < 10) {
                    buffer[offset] = (char)(value + '0');
                    offset++;
                    return offset;
                }
                return writeGroup2(buffer, value, offset);
            }
            int j = value / 1000;
            // For 45,007, j is 45, written as "45", and the remainder 7 is then written as "007".
            return writeGroup3(buffer, value - j * 1000, writeGroup2(buffer, j, offset));
        }
        // An int tops out at 2,147,483,647, so a ten-digit value has a leading digit of 1 or 2
        // followed by nine padded digits.
        if (value >= 1000000000) {
            int ai = value - 1000000000;
            // 1x/2x billion
            if (ai >= 1000000000) {
                // For 2,100,000,005, ai first becomes 1,100,000,005 and then 100,000,005, so the
                // output is "2" followed by "100000005".
                ai = value - 2000000000;
                buffer[offset] = '2';
            } else {
                buffer[offset] = '1';
            }
            offset++;
            return writeGroup9(buffer, ai, offset);
        }
        int j = value / 1000;
        int k = j / 1000;

        // Values of seven to nine digits get the leading group k unpadded, then two padded
        // triples. For 1,234,567 that is "1", "234", "567".
        return writeGroup3(buffer, value - j * 1000, writeGroup3(buffer, j - k * 1000, writeGroup2(buffer, k, offset)));
    }

    public static int appendLong(long value, char[] buffer, int offset) {
        if (value < 0L) {
            // Negatives above -2^31 fit in an int and go to appendInt. -2,147,483,648 itself falls
            // through and is negated as a long, where it does not overflow.
            if (value > -2147483648L) {
                return appendInt(buffer, (int)value, offset);
            }
            // Long.MIN_VALUE cannot be negated, so its text is copied as is.
            if (value == 0x8000000000000000L) {
                String str = MIN_LONG_STRING;
                int i = str.length();
                str.getChars(0, i, buffer, offset);
                return offset + i;
            }
            buffer[offset] = '-';
            offset++;
            value = -value;
        } else if (value <= 2147483647L) {
            return appendInt(buffer, (int)value, offset);
        }

        // Split off the lowest nine digits; the higher part is written first.
        long billion = value / 1000000000;
        // lo is always written last as nine padded digits. For 5,000,000,000, billion is 5 and lo
        // is 0, so the output is "5" then "000000000".
        long lo = value - (billion * 1000000000);

        // The high part is below 10^9 unless value reaches 10^18. It is written unpadded with the
        // same grouping that appendInt uses.
        if (billion < 1000000000) {
            int[] triples = DIGIT_TRIPLES;
            int hi = (int)billion;
            if (hi < 1000000) {
                if (hi < 1000) {
                    offset = writeGroup2(buffer, hi, offset);
                }
                else {
                    // Inline equivalent of writeGroup2 followed by writeGroup3, used for a high
                    // part of four to six digits.
                    int a = hi / 1000;
                    int b = hi - a * 1000;

                    int p = triples[a];
                    if (a > 9) {
                        if (a > 99) {
                            buffer[offset] = ((char)(p >> 16));
                            offset++;
                        }
                        buffer[offset] = ((char)(p >> 8 & 0x7F));
                        offset++;
                    }
                    buffer[offset] = ((char)(p & 0x7F));
                    offset++;
                    int q = triples[b];
                    buffer[offset] = ((char)(q >> 16));
                    offset++;
                    buffer[offset] = ((char)(q >> 8 & 0x7F));
                    offset++;
                    buffer[offset] = ((char)(q & 0x7F));
                    offset++;
                }
            }
            else {
                // A high part of seven to nine digits gets its leading group unpadded, then two
                // padded triples.
                int threeInts = hi / 1000;
                int l = threeInts / 1000;
                offset = writeGroup2(buffer, l, offset);

                int o = triples[threeInts - l * 1000];
                buffer[offset] = ((char)(o >> 16));
                offset++;
                buffer[offset] = ((char)(o >> 8 & 0x7F));
                offset++;
                buffer[offset] = ((char)(o & 0x7F));
                offset++;

                int idx = triples[(hi - threeInts * 1000)];
                buffer[offset] = ((char)(idx >> 16));
                offset++;
                buffer[offset] = ((char)(idx >> 8 & 0x7F));
                offset++;
                buffer[offset] = ((char)(idx & 0x7F));
                offset++;
            }
        } else {
            // From 10^18 up, value is reused for the top group, which is at most 9 since
            // Long.MAX_VALUE is about 9.22 * 10^18. billion keeps the middle nine digits. For
            // 1,234,567,890,123,456,789 the output is "1", "234567890", "123456789".
            value = billion / 1000000000L;
            billion -= value * 1000000000L;
            offset = writeGroup9(buffer, (int)billion, writeGroup2(buffer, (int)value, offset));
        }
        return writeGroup9(buffer, (int)lo, offset);
    }
}
