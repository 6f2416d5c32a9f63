/*
 * Represents a range from a lower bound up to positive infinity, with RangeBound.ABOVE_ALL as its
 * fixed upper end. The constructor rejects a bound above or equal to ABOVE_ALL, so every instance
 * has a usable lower end. Equality and hashing depend only on the lower bound, and UNBOUNDED
 * starts at BELOW_ALL.
 */
package unnamed;

import java.io.Serializable;

public final class LowerBoundedRange implements Serializable {
    public static final LowerBoundedRange UNBOUNDED;
    public final RangeBound bound;

    public LowerBoundedRange(final RangeBound bound) {
        super();
        final RangeBound upper = RangeBound.ABOVE_ALL;
        this.bound = bound;
        if (bound.compareBound(upper) > 0 || bound == upper || upper == RangeBound.BELOW_ALL) {
            final StringBuilder sb = new StringBuilder(16);
            bound.describeAsLowerBound(sb);
            // The message shows the rejected range as the bound's own lower-bound text followed by
            // ..+∞).
            Logger3.fail("Invalid range: ".concat(sb.append("..").append("+∞)").toString()));
            throw null;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof LowerBoundedRange) {
            if (this.bound.equals(((LowerBoundedRange)o).bound)) {
                final RangeBound upper = RangeBound.ABOVE_ALL;
                if (upper.equals(upper)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The upper part is the identity hash of ABOVE_ALL, which is constant within one run, so
        // equal bounds give equal hashes.
        return this.bound.hashCode() * 31 + System.identityHashCode(RangeBound.ABOVE_ALL);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(16);
        this.bound.describeAsLowerBound(sb);
        sb.append("..");
        sb.append("+∞)");
        return sb.toString();
    }

    static {
        UNBOUNDED = new LowerBoundedRange(RangeBound.BELOW_ALL);
    }
}
