package unnamed;

/** Hex strings with an optional 0x prefix, as ChecksumUtil reads and writes them. */
public final class HexUtils {
    private HexUtils() {
    }

    /** The hex digits without a leading 0x / 0X. */
    public static String cleanPrefix(String input) {
        if (input != null && input.length() > 1 && input.charAt(0) == '0'
                && (input.charAt(1) == 'x' || input.charAt(1) == 'X')) {
            return input.substring(2);
        }
        return input;
    }

    /** Bytes of a hex string (prefix allowed); an odd digit count reads the first digit as one byte. */
    public static byte[] toBytes(String input) {
        String hex = cleanPrefix(input);
        int len = hex.length();
        if (len == 0) {
            return new byte[0];
        }
        byte[] data;
        int start;
        if (len % 2 != 0) {
            data = new byte[len / 2 + 1];
            data[0] = (byte) Character.digit(hex.charAt(0), 16);
            start = 1;
        } else {
            data = new byte[len / 2];
            start = 0;
        }
        for (int i = start; i < len; i += 2) {
            data[(i + 1) / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /** Lowercase hex of the first length bytes of input, with 0x in front when withPrefix. */
    public static String toHexString(int length, boolean withPrefix, byte[] input) {
        StringBuilder sb = new StringBuilder(length * 2 + 2);
        if (withPrefix) {
            sb.append("0x");
        }
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit((input[i] >> 4) & 0xF, 16));
            sb.append(Character.forDigit(input[i] & 0xF, 16));
        }
        return sb.toString();
    }
}
