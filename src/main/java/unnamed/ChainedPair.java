/*
 * Wraps a ks as a dy8 that hands g to the pair and returns the pair's b from h, while f does
 * nothing. Equality needs the exact same class and a pair equal to the other's, with equal b
 * fields as well.
 */
package unnamed;

public final class ChainedPair implements dy8 {
    public final ks pair;

    public ChainedPair(ks pair) {
        this.pair = pair;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null || ChainedPair.class != other.getClass()) {
            return false;
        }

        ks otherPair = ((ChainedPair)other).pair;
        if(this.pair.equals(otherPair) && this.pair.b.equals(otherPair.b)) {
            return true;
        }

        return false;
    }

    @Override
    public final void f(i7h scope) {
    }

    @Override
    public final void g(h3j target) {
        this.pair.g(target);
    }

    @Override
    public final ht9 h() {
        return this.pair.b;
    }

    @Override
    public final int hashCode() {
        // Because << binds looser than +, this computes ((cy8.a hash * 31 + pair.a hash) << 5) +
        // pair.b hash. For example, hashes 1, 2 and 3 give ((31 + 2) << 5) + 3 = 1059.
        return (cy8.a.hashCode() * 0x1F + this.pair.a.hashCode() << 5) + this.pair.b.hashCode();
    }

    @Override
    public final String toString() {
        return cy8.a + ".then(" + this.pair + ")";
    }
}
