/*
 * Declares lookup of one Java annotation by fully qualified name, plus access to all annotations.
 */
package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface AnnotationProvider {
    JavaAnnotation findAnnotationSource(FqName searchQuery);

    Collection getAnnotations();
}
