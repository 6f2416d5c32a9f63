/*
 * Coil SizeResolver that returns the fixed Size it was built with, straight away and without
 * suspending. Equality and hashCode depend only on that size, so resolvers with equal sizes can
 * stand in for each other in sets and as map keys.
 */
package unnamed;

import coil3.size.Size;
import coil3.size.SizeResolver;
import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
    public final Size size;

    public RealSizeResolver(Size size) {
        this.size = size;
    }

    @Override
    public final Object size(Continuation continuation) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RealSizeResolver) && this.size.equals(((RealSizeResolver) obj).size);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
