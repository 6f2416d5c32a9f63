/*
 * Wraps a kotlinx.serialization descriptor to mark it nullable: members delegate to the wrapped
 * descriptor, except isNullable, which is always true, and the serial name, which gains a trailing
 * "?". Element names are computed once at construction by elementNamesOf and exposed through
 * annotatedElementSet. Two wrappers are equal when their wrapped descriptors are equal.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.descriptors.SerialKind as DescriptorKind

internal class NullableSerialDescriptor(
    val original: TypeDescriptor,
) : TypeDescriptor, ElementNameCache {
    /**
     * For example, a wrapped serial name "Foo" becomes "Foo?".
     */
    override val serialName: String = original.serialName + "?"

    private val uniqueNames: Set<String> = elementNamesOf(original)

    override val annotatedElementSet: Set<String>
        get() = uniqueNames

    override val isNullable: Boolean
        get() = true

    override val annotations: List<Annotation>
        get() = original.annotations

    override val kind: DescriptorKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): TypeDescriptor =
        original.getElementDescriptor(index)

    override fun isElementOptional(index: Int) = original.isElementOptional(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false

        return original == other.original
    }

    override fun hashCode(): Int {
        // Scales the wrapped hash by 31, so equal wrappers hash alike, since equals compares only
        // the wrapped descriptor.
        return original.hashCode() * 31
    }

    override fun toString(): String {
        return "$original?"
    }

    override val isInline: Boolean
        get() = original.isInline
}
