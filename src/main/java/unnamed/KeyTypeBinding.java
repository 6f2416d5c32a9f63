/*
 * Holds one lazy layout interval's key and type functions, which the Interval getters return,
 * together with a two-argument value factory and a ComposableLambda owner; all four are fixed at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyTypeBinding implements androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval {
    public final Function2 valueFactory;
    public final androidx.compose.runtime.internal.ComposableLambda owner;

    public KeyTypeBinding(Function1 key, Function2 valueFactory, Function1 type, androidx.compose.runtime.internal.ComposableLambda owner) {
        this.key = key;
        this.valueFactory = valueFactory;
        this.type = type;
        this.owner = owner;
    }

    public final Function1 key;
    public final Function1 type;

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
