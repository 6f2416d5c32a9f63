/*
 * Adapts a reflection WildcardType to the ReflectTypeBase model, with an empty annotation list and
 * the wildcard itself as javaType. resolveBound reduces the wildcard to one bound, which
 * toReference wraps according to that bound's runtime kind.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeReference : ReflectTypeBase {
    val wildcardType: WildcardType

    override val annotations: Collection<Annotation>

    override val javaType: Type
        get() = wildcardType

    constructor(wildcardType: WildcardType) {
        this.wildcardType = wildcardType
    }

    fun resolveBound(): ReflectTypeBase? {
        val upperBounds = wildcardType.upperBounds
        val lowerBounds = wildcardType.lowerBounds
        // A lower bound wins over an upper one, so ? super String resolves to String. More than
        // one bound on either side falls through to the log and returns null.
        if (upperBounds.size <= 1 && lowerBounds.size <= 1) {
            return if (lowerBounds.size == 1) toReference(lowerBounds[0]) else {
                if (upperBounds.size == 1) {
                    val bound = upperBounds[0]
                    val objectReference = Any::class.java
                    return when {
                        // Java reports Object as the only upper bound of a bare ?, so both ? and ?
                        // extends Object give null rather than a reference to Object.
                        bound != objectReference -> {
                            toReference(bound)
                        }
                        else -> {
                            return null
                        }
                    }
                } else {
                    return null
                }
            }
        }
        DebugLog.log(
            wildcardType,
            "Wildcard types with many bounds are not yet supported: ")
        return null
    }

    private fun toReference(type: Type): ReflectTypeBase {
        return when {
            (type is Class<*>) && type.isPrimitive -> {
                TypeDescriptor2(type)
            }
            type is GenericArrayType || (type is Class<*>) && type.isArray -> {
                GenericArrayTypeReference(type)
            }
            type is WildcardType -> {
                WildcardTypeReference(type)
            }
            else -> {
                ClassTypeReference(type)
            }
        }
    }

    init {
        annotations = emptyList()
    }
}
