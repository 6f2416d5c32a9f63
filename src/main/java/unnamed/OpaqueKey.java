/*
 * Value wrapper around a key string: equality and hash code come from the string alone, and
 * toString shows it as OpaqueKey(key=...).
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpaqueKey) {
            // A null key throws NullPointerException here and in hashCode.
            return this.key.equals(((OpaqueKey) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return StringFormat.format("OpaqueKey(key=", this.key, ")");
    }
}
