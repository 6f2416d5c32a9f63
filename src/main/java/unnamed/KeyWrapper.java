/*
 * Wraps a Fingerprint so it can serve as a hash key.
 */
package unnamed;

public final class KeyWrapper {
    public final Fingerprint key;

    public KeyWrapper(Fingerprint fingerprint) {
        this.key = fingerprint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        // Equality defers to Fingerprint.equals, while hashCode reads key.value. Any change to
        // Fingerprint equality must still give equal keys equal value hashes.
        return this.key.equals(((KeyWrapper) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.value.hashCode();
    }
}
