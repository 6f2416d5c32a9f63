/*
 * Pairs a fixed Collection with a replaceable items list that starts as an empty list passed
 * through AccountListFactory.wrap.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionHolder {

    public final Collection collection;

    public List items;

    public CollectionHolder(Collection collection) {
        this.collection = collection;
        items = AccountListFactory.wrap(EmptyList3.INSTANCE);
    }
}
