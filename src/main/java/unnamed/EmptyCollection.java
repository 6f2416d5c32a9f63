/*
 * An Annotations container that never holds anything. It reports empty, iterates nothing, returns
 * null from findAnnotation for every name and prints as EMPTY.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class EmptyCollection implements Annotations {
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Returns the shared empty iterator, so no iterator is allocated per call.
        EmptyIterator result = EmptyIterator.INSTANCE;
        return result;
    }

    @Override
    public final boolean hasAnnotation(FqName query) {
        // Answers through the interface's default implementation rather than returning a constant.
        return Annotations.DefaultImpls.hasAnnotation(this, query);
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName query) {
        return null;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
