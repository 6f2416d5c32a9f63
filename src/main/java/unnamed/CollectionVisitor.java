/*
 * Unwraps containers for a delegate visitor, passing each contained item on with the same visit
 * state.
 */
package unnamed;

import java.util.Map;

public final class CollectionVisitor extends DelegatingValueVisitor {

    public CollectionVisitor(ValueVisitor delegate) {
        super(delegate);
    }

    // Visits each non-null element of an iterable or each non-null value of a map
    @Override
    public final void visit(Object obj, VisitState state) {
        if (obj instanceof Iterable) {
            for (Object o : (Iterable<?>) obj) {
                if (o != null) {
                    delegate.visit(o, (VisitState) state);
                }
            }
        } else if (obj instanceof Map) {
            for (Object o : ((Map<?, ?>) obj).values()) {
                if (o != null) {
                    delegate.visit(o, (VisitState) state);
                }
            }
        }
    }
}
