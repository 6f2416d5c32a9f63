/*
 * A BaseCollection that always reports itself as non-empty, whatever its function would produce.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NonEmptyCollection extends BaseCollection {
    public NonEmptyCollection(CollectionScope scope, Function0 function) {
        super(scope, function);
        // Throws on a null scope, although the super call has already received it.
        scope.getClass();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
