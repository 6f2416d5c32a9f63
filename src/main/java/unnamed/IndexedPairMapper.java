/*
 * Turns a two-argument function over (index, element) into a function of the index alone.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedPairMapper implements Function1 {
    public final Function2 function;
    public final List items;

    public IndexedPairMapper(Function2 function2, List list) {
        this.function = function2;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; an index outside the list makes List.get throw.
        int intValue = ((Number) obj).intValue();
        return this.function.invoke(Integer.valueOf(intValue), this.items.get(intValue));
    }
}
