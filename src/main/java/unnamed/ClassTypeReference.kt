/*
 * Wraps a reflected Type as a ReflectTypeBase with no annotations.
 */
package unnamed

import java.lang.reflect.Type

class ClassTypeReference(override val javaType: Type) : ReflectTypeBase() {
    override val annotations: Collection<Annotation> = emptyList()
}
