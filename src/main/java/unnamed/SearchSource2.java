/*
 * A lookup contract that returns collections for a given class descriptor, with one variant also
 * scoped to a package name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

public interface SearchSource2 {
    Collection findAll(ClassDescriptor klass);

    Collection findAllIn(Name packageFqName, ClassDescriptor klass);

    Collection findByKey(ClassDescriptor type);

    Collection findBy(ClassDescriptor className);
}
