/*
 * Describes a reflected type by its annotations, and exposes its type under two names.
 */
package unnamed

import java.lang.reflect.Type

abstract class ReflectTypeBase {
    abstract val annotations: Collection<*>
    /**
     * type and javaType each default to the other, so a subclass must override at least one, or
     * reading either recurses without end.
     */
    open val type: Type get() = javaType
    open val javaType: Type get() = type
}
