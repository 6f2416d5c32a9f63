/*
 * Pairs an int code with a key that equals compares by identity (==), not by equals.
 */
package unnamed.registry;

public final class CompositeKey {
    public final int code;
    public final Object key;

    public CompositeKey(int code, Object key) {
        this.code = code;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CompositeKey && ((CompositeKey) obj).code == code && ((CompositeKey) obj).key == key;
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the identity test in equals; for example, code 3 and identity
        // hash 2 give 2*65535+3 = 131073.
        return System.identityHashCode(key) * 65535 + code;
    }
}
