/*
 * Iterable whose iterator depends on variant. 0 gives the shared EmptyIterator instance, and any
 * other value gives the shared ValueIterator instance.
 */
package unnamed;

import java.util.Iterator;

public final class SelectableIterable implements Iterable {
    public final byte variant;

    public SelectableIterable(byte b) {
        this.variant = b;
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return EmptyIterator.INSTANCE;
            default:
                return ValueIterator.INSTANCE;
        }
    }
}
