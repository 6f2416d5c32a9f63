/*
 * Describes a serializable type's elements by copying the builder's names, descriptors,
 * annotations and optional flags into arrays indexed by element position. Index lookups read those
 * arrays directly, while name lookups go through a name-to-index map built from the same names.
 * Equality compares the serial name, the type parameter descriptors, the element count, and each
 * element descriptor's serial name and kind. The hash code is computed lazily.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor

internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: ExtraValidator,
    private val elementsCount: Int,
    typeParameters: List<TypeDescriptor>,
    builder: NamedRegistry
) : TypeDescriptor, be2 {

    override val annotations: List<Annotation> = builder.state

    private val elementNames: HashSet<String> = builder.names.toHashSet()

    private val elementNamesArray: Array<String> = builder.names.toTypedArray()

    private val elementDescriptors: Array<TypeDescriptor> = DescriptorArrays.fromList(builder.handlers)

    private val elementAnnotations: Array<List<Annotation>> = builder.argLists.toTypedArray()

    private val elementOptional: BooleanArray = builder.flags.toBooleanArray()

    /**
     * If a name repeats, toMap keeps the last index for it, so names [a, b, a] map a to 2.
     */
    private val elementIndices: Map<String, Int> =
        elementNamesArray.withIndex().map { it.value to it.index }.toMap()

    override fun getElementName(index: Int): String = elementNamesArray[index]

    // -3 is returned for a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): TypeDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    private val typeParameterDescriptors: Array<TypeDescriptor> = DescriptorArrays.fromList(typeParameters)

    // hash code is computed once, on first use
    private val hashCodeLazy: Lazy<Int> = lazy(HashCodeProvider(15.toByte(), this))

    override fun getElementNames(): Set<String> = elementNames

    /**
     * The count comes from the constructor argument, not from the size of the builder's name list.
     */
    override val elementNum: Int get() = elementsCount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Only each element descriptor's serial name and kind are compared, not element names,
        // annotations or optional flags.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName !=
                other.getElementDescriptor(index).serialName ||
                getElementDescriptor(index).kind != other.getElementDescriptor(index).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value.toInt()

    override fun toString(): String = DescriptorStrings.describe(this)
}
