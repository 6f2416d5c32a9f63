/*
 * A pair key that matches on the identity of key, not on its equals method, together with the
 * index.
 */
package unnamed;

public final class IdentityPair {
    public final Object key;
    public final int index;

    public IdentityPair(Object key, int i) {
        this.key = key;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;

        if (obj instanceof IdentityPair) {
            IdentityPair identityPair = (IdentityPair) obj;

            if (this.key == identityPair.key && this.index == identityPair.index) {
                z = true;
            }
        }

        return z;
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps on overflow; identity hash 1 and index 3, for example, give 65535 +
        // 3 = 65538.
        int h = System.identityHashCode(this.key)*0xffff + this.index;

        return h;
    }
}
