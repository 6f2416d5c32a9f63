/*
 * Wraps an int id so that keys with equal ids compare equal. The hash is the id itself, which
 * makes the key usable in hash collections.
 */
package unnamed;

public final class IntKey {
    public final int id;

    public IntKey(int i) {
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntKey)) {
            return false;
        }
        return this.id == ((IntKey) obj).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }
}
