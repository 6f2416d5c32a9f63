/*
 * Static helpers for hex addresses. One derives an address from the hash of a key's decoded hex
 * bytes. The other renders an address in mixed case, driven by the hash of its lowercase text.
 * Loading the class registers BouncyCastle as a security provider when the provider lookup finds
 * none, so later hashing can rely on it.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.Security;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class ChecksumUtil {
    public static final int ZERO;

    static {
        ZERO = 0;
        if (Security.getProvider("") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * Strips the prefix, hashes the decoded bytes and keeps the tail of the hex digest.
     */
    public static String toAddress(String address) {
        String hex = HexUtils.cleanPrefix(address);
        if (hex.length() < 128) {
            int padding = 128 - hex.length();
            hex = new String(new char[padding]).replace("", String.valueOf('0')) + hex;
        }
        byte[] hashed = Hashes.hash(HexUtils.toBytes(hex));
        String s = HexUtils.toHexString(hashed.length, true, hashed);
        // the address is the last 40 hex digits of the hash
        return s.substring(s.length() - 40);
    }

    public static String toChecksumAddress(String address) {
        // Lowercasing first makes the hash independent of the input's casing, so every casing of
        // one address gives the same checksum form.
        String lowerCase = HexUtils.cleanPrefix(address).toLowerCase();
        byte[] hashed = Hashes.hash(lowerCase.getBytes(StandardCharsets.UTF_8));
        String hash = HexUtils.cleanPrefix(HexUtils.toHexString(hashed.length, true, hashed));
        StringBuilder stringBuilder = new StringBuilder(lowerCase.length() + 2);
        stringBuilder.append("");
        for (int i = 0; i < lowerCase.length(); i++) {
            // a character is upper-cased when its hash nibble is 8 or more
            if (Integer.parseInt(String.valueOf(hash.charAt(i)), 16) >= 8) {
                // Digits are unchanged by upper-casing, so only the letters a to f carry checksum
                // information; for example 'b' with nibble 'c' (12) becomes 'B', while with nibble
                // '3' it stays 'b'.
                stringBuilder.append(String.valueOf(lowerCase.charAt(i)).toUpperCase());
            } else {
                stringBuilder.append(lowerCase.charAt(i));
            }
        }
        return stringBuilder.toString();
    }
}
