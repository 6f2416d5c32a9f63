/*
 * Turns a list and a mapping function into a function over indexes: invoke reads the Number as an
 * int, fetches that element from items and returns mapper's result for it.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexMapper implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ListIndexMapper(Function1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        return this.mapper.invoke(this.items.get(((Number) index).intValue()));
    }
}
