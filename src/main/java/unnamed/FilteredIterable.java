/*
 * Wraps an Annotations source so that only annotations whose FqName passes a Kotlin predicate are
 * visible. iterator() walks the source each time it is called and collects the matches into a new
 * list, dropping any annotation whose name is null. hasAnnotation and findAnnotation test the
 * requested name against the predicate first and ask the source only when it passes, so a rejected
 * name reads as absent without consulting the source. The source and predicate are fixed at
 * construction and shared by every method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FilteredIterable implements Annotations {
    public final Annotations source;
    /**
     * Receives an FqName and must return a Boolean, because every call site casts and unboxes the
     * result; a null or non-Boolean result throws at the cast or the unboxing.
     */
    public final Function1 predicate;

    public FilteredIterable(
            Annotations source,
            Function1 predicate
    ) {
        this.source = source;
        this.predicate = predicate;
    }

    // Reports true as soon as any element passes the predicate.
    @Override
    public boolean isEmpty() {
        Iterable elements = this.source;
        // An empty Collection source returns here without iterating; any other Iterable source
        // goes through the loop below.
        if (elements instanceof Collection && ((Collection) elements).isEmpty()) {
            return false;
        }
        Iterator iterator = elements.iterator();

        while (iterator.hasNext()) {
            AnnotationDescriptor element = (AnnotationDescriptor) iterator.next();
            FqName descriptor = element.getFqName();
            if (descriptor != null && (Boolean) this.predicate.invoke(descriptor)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Iterator iterator() {
        // A new list is filled on every call, so an iterator already returned does not see later
        // changes to the source, and each call runs the predicate again over all elements.
        ArrayList matching = new ArrayList<>();
        Iterator iterator = this.source.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Every source element must be an AnnotationDescriptor, or the cast throws
            // ClassCastException.
            FqName descriptor = ((AnnotationDescriptor) element).getFqName();
            // A null name is skipped without calling the predicate, so the predicate never
            // receives null from this loop.
            if (descriptor != null && (Boolean) this.predicate.invoke(descriptor)) {
                matching.add(element);
            }
        }

        return matching.iterator();
    }

    @Override
    public boolean hasAnnotation(FqName descriptor) {
        // The predicate runs first, so the source is queried only for names that pass; a rejected
        // name returns false even if the source holds it.
        if ((Boolean) this.predicate.invoke(descriptor)) {
            return this.source.hasAnnotation(descriptor);
        } else {
            return false;
        }
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName descriptor) {
        // Same gating as hasAnnotation: a rejected name yields null, and otherwise the result is
        // whatever the source returns for that name.
        return !((Boolean) this.predicate.invoke(descriptor)) ? null : this.source.findAnnotation(descriptor);
    }
}
