/*
 * Wraps an array of annotation values and turns each element into a typed argument object.
 * toValueArguments tests each element's runtime kind in a fixed order: enum, annotation, array,
 * class, and anything else becomes a literal. A nested array becomes another
 * ArrayAnnotationArgument, which can be expanded by calling toValueArguments on it.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public final class ArrayAnnotationArgument extends AnnotationArgument {
    public final Object[] values;

    public ArrayAnnotationArgument(final Name name, final Object[] values) {
        super(name);
        this.values = values;
    }

    public final ArrayList toValueArguments() {
        final Object[] input = this.values;
        final ArrayList destination = new ArrayList(input.length);

        for (final Object obj : input) {
            // Calling getClass on a null element throws NullPointerException, so one null in
            // values stops the whole conversion.
            obj.getClass();
            final Class type = obj.getClass();
            // Wrap each element according to its runtime kind
            destination.add(Enum.class.isAssignableFrom(type) ? new EnumAnnotationArgument(null, (Enum) obj)
                    : obj instanceof Annotation ? new NestedAnnotationArgument(null, (Annotation) obj)
                    : obj instanceof Object[] ? new ArrayAnnotationArgument(null, (Object[]) obj)
                    : obj instanceof Class ? new ClassAnnotationArgument(null, (Class) obj)
                    : new LiteralAnnotationArgument(null, obj));
        }

        return destination;
    }
}
