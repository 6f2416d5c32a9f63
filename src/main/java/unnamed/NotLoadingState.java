/*
 * Represents a not-loading paging state that records whether the end of pagination was reached,
 * kept in the inherited field a. Two shared instances cover both flag values. Equality and hashing
 * use only that flag, so a freshly built instance equals the shared one with the same flag.
 */
package unnamed;

public final class NotLoadingState extends xu2 {
    public static final NotLoadingState END_OF_PAGINATION;
    public static final NotLoadingState NOT_END_OF_PAGINATION;

    static {
        NotLoadingState reached = new NotLoadingState(true);
        END_OF_PAGINATION = reached;
        NotLoadingState notReached = new NotLoadingState(false);
        NOT_END_OF_PAGINATION = notReached;
    }

    public NotLoadingState(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    @Override
    public final boolean equals(Object other) {
        // Only another NotLoadingState can compare equal; a different xu2 subtype with the same
        // flag does not.
        if (other instanceof NotLoadingState) {
            return this.a == ((NotLoadingState) other).a;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.a);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotLoading(endOfPaginationReached=");
        // The output is the flag in the form NotLoading(endOfPaginationReached=…), closed with
        // ')'.
        return HashCombiner.l(sb, this.a, ')');
    }
}
