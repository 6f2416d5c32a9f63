/*
 * Represents a wildcard type with at most one upper bound and at most one lower bound. A missing
 * upper bound is reported as Object and a missing lower bound as an empty array. Equality and
 * hashing go through these reported arrays, so an instance can equal any WildcardType that reports
 * the same bounds.
 */
package unnamed

import com.google.gson.internal.`$Gson$Types` as TypeResolver
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Wildcard types are representations for types that have a `?` in the variable type string.
 */
class WildcardTypeImpl(
    val upperBound: Type?,
    val lowerBound: Type?,
) : WildcardType {
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = lowerBound
        ?.let { arrayOf(it) }
        ?: arrayOf()

    override fun equals(other: Any?) =
        other is WildcardType &&
        upperBounds.contentEquals(other.upperBounds) &&
        lowerBounds.contentEquals(other.lowerBounds)

    /**
     * Hashes the same arrays that equals compares, so equal wildcards hash alike.
     */
    override fun hashCode() = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString() = getTypeName()

    /**
     * A lower bound takes precedence; for example, (null, String) prints "? super" plus the
     * bound's name, and an upper bound of Object prints just "?".
     */
    override fun getTypeName(): String =
        if (lowerBound != null) {
            "? super ${TypeResolver.typeToString(lowerBound)}"
        } else if (upperBound == null || upperBound == Any::class.java) {
            "?"
        } else {
            "? extends ${TypeResolver.typeToString(upperBound)}"
        }

    companion object {
        /** Wildcard representing {@code ?}. */
        @JvmField
        val STAR = WildcardTypeImpl(null, null)
    }
}
