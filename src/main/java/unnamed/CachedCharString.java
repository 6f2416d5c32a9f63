/*
 * Wraps a non-null string and lazily caches its JSON-escaped characters, produced by Jackson's
 * JsonStringEncoder.quoteAsString, so repeated writes reuse one encoded array. writeTo and asChars
 * both fill that cache on first use, while equality, hashing and toString go by the raw string
 * only.
 */
package unnamed;

import java.io.Serializable;

public final class CachedCharString implements Serializable {
    private static final com.fasterxml.jackson.core.io.JsonStringEncoder charUtil = com.fasterxml.jackson.core.io.JsonStringEncoder.getInstance();
    protected final String value;

    /**
     * Null until the first writeTo or asChars call; two threads racing here may both encode, each
     * storing an equal array.
     */
    protected char[] encodedChars;

    public CachedCharString(String v) {
        if (v == null) {
            Logger3.fail("Null String illegal for SerializedString");
            throw null;
        }
        value = v;
    }

    public final int writeTo(final int index, char[] buffer) {
        char[] encoded = encodedChars;
        if (encoded == null) {
            encoded = charUtil.quoteAsString(value);
            encodedChars = encoded;
        }
        int len = encoded.length;
        // Returns -1 without copying when the encoded text does not fit: index 10 with 5 encoded
        // chars and a buffer of length 14 gives 15 > 14.
        if ((index + len) > buffer.length) {
            return -1;
        }
        System.arraycopy(encoded, 0, buffer, index, len);
        return len;
    }

    public final char[] asChars() {
        char[] encoded = encodedChars;
        if (encoded == null) {
            encoded = charUtil.quoteAsString(value);
            encodedChars = encoded;
        }
        return encoded;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != CachedCharString.class) {
            return false;
        }
        CachedCharString other = (CachedCharString) o;
        // Only the raw value is compared; the cached encoding plays no part.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
