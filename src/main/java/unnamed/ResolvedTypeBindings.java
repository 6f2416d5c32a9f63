/*
 * Every instance starts with the shared static empty arrays, so hasProperties returns false and
 * both iterator methods build over those empty arrays without allocating new ones per instance.
 */
package unnamed;

import java.io.Serializable;

/**
 * Holds empty type and property arrays and exposes them as iterators.
 */
public final class ResolvedTypeBindings implements Serializable {
    protected final static BoundType[] NO_TYPES = new BoundType[0];
    protected final static ComposeHelpers3[] NO_PROPERTIES = new ComposeHelpers3[0];

    protected final BoundType[] types;

    protected final ComposeHelpers3[] properties;

    public ResolvedTypeBindings() {
        types = NO_TYPES;
        properties = NO_PROPERTIES;
    }

    public final boolean hasProperties() {
        return (properties.length > 0);
    }

    public final ArrayElementIterator propertyList() {
        return new ArrayElementIterator(NO_PROPERTIES);
    }

    public final ArrayElementIterator typeList() {
        return new ArrayElementIterator(NO_TYPES);
    }
}
