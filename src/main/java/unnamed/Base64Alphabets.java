/*
 * Builds the standard Base64 alphabet as a byte array once, when the class loads, using okio's
 * UTF-8 encoding.
 */
package unnamed;

import okio.ByteString;

public abstract class Base64Alphabets {

    public static final byte[] standardAlphabet;

    static {
        ByteString.Companion companion = ByteString.Companion;
        // Every character is ASCII, so the array holds 64 bytes, one per character.
        standardAlphabet = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
