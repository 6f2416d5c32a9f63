/*
 * Wraps a reflected Java Type as a ReflectTypeBase that has no annotations.
 */
package unnamed

import java.lang.reflect.Type

class GenericArrayTypeReference(override val javaType: Type) : ReflectTypeBase() {
    override val annotations: Collection<Annotation> = emptyList()
}
