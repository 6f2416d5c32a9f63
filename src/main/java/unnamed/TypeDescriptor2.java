/*
 * Reflection type descriptor wrapping a Class; getType returns that class, and getAnnotations
 * always returns the shared EMPTY_LIST set in the constructor.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public final class TypeDescriptor2
extends ReflectTypeBase {
    public final Class type;
    public final EmptyList2 annotations;

    public TypeDescriptor2(Class type) {
        this.type = type;
        this.annotations = EmptyList2.EMPTY_LIST;
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
