/*
 * Writes a string between double quotes. Characters that have an entry in a lookup table built
 * once at class load are replaced, and all other characters are copied unchanged in runs.
 */
package unnamed;

public abstract class JsonStringEscaper {
    public static final byte[] CHAR_TYPES;
    public static final String[] ESCAPE_TABLE;

    static {
        // The table's 93 slots end at the backslash. Codes 0 to 31 get four lowercase hex digits
        // appended to the builder's starting text, and the quote and backslash get backslash
        // escapes.
        String[] strArr = new String[93];
        for (int i = 0; i < 32; i++) {
            StringBuilder sb = new StringBuilder("");
            sb.append(hexDigit(i >> 12));
            sb.append(hexDigit(i >> 8));
            sb.append(hexDigit(i >> 4));
            sb.append(hexDigit(i));
            strArr[i] = sb.toString();
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "";
        strArr[8] = "";
        strArr[10] = "";
        strArr[13] = "";
        strArr[12] = "";
        ESCAPE_TABLE = strArr;
        byte[] bArr = new byte[128];
        for (int i2 = 0; i2 < 32; i2++) {
            bArr[i2] = 1;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
        CHAR_TYPES = bArr;
    }

    public static final char hexDigit(int i) {
        int i2 = i & 15;
        return (char) (i2 < 10 ? i2 + 48 : (i2 - 10) + 97);
    }

    public static final void quoteInto(String str, StringBuilder sb) {
        str.getClass();
        sb.append('\"');
        int length = str.length();
        int i = 0;
        // Variable i marks where the current unreplaced run starts, and characters at or above 93
        // are never replaced. Example: for a"b, the quote at index 1 flushes "a", appends its
        // escape and sets i to 2. The tail "b" is appended after the loop.
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            String[] strArr = ESCAPE_TABLE;
            if (charAt < strArr.length && strArr[charAt] != null) {
                sb.append((CharSequence) str, i, i2);
                sb.append(strArr[charAt]);
                i = i2 + 1;
            }
        }
        // i stays 0 only when nothing was replaced, so the whole string is appended in one call.
        if (i != 0) {
            sb.append((CharSequence) str, i, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }
}
