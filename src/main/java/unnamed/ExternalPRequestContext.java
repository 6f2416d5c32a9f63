/*
 * Value holder for a nullable product id, with equality, hashing and text form based only on that
 * id.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RequestContext) {
            ExternalPRequestContext that = (ExternalPRequestContext) o;
            // Two null ids are equal, and a null id never equals a non-null one.
            return (originAssociatedProductId == null)
                    ? (that.originAssociatedProductId == null)
                    : originAssociatedProductId.equals(that.originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The hash is 1000003 xor the id's hash, or 1000003 when the id is null; an id of 5 gives
        // 1000003 ^ 5 = 1000006.
        h$ ^= (originAssociatedProductId == null)
                ? 0
                : originAssociatedProductId.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{"
                        + "originAssociatedProductId=" + originAssociatedProductId
                        + "}";
    }
}
