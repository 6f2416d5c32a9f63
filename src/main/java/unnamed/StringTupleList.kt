/*
 * Describes a list of elementsCount elements, each created by StringDescriptor and named from the
 * key and index. Equality and hashing use the serial name and the element data.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor

private class StringTupleList(key: String, elementsCount: Int) :
    PrimitiveArrayDescriptor(key, null, elementsCount) {

    override val kind = ListKind.LIST

    /** Element descriptors, built on first use */
    val elements: Array<TypeDescriptor> by lazy {
        // For the key "pairs" and two elements, the names are "pairs@0" and "pairs@1".
        Array(elementsCount) {
            StringDescriptor.create(
                "$key@$it",
                ListKind.ELEMENT, null, 0,
            )
        }
    }

    override fun getElementDesc(position: Int): TypeDescriptor =
        elements[position]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TypeDescriptor) return false

        // Matches any LIST descriptor with an equal name and equal descriptorHashes, not only
        // instances of this class.
        return other.kind == ListKind.LIST &&
            serialName == other.name && this.descriptorHashes() == other.descriptorHashes()
    }

    override fun hashCode(): Int {
        val nameHash = serialName.hashCode()
        val iterator = ElementNameIterator(this)
        var elementsHash = 1
        // Folds the element names like a list hash: it starts at 1, then for each name multiplies
        // by 31 and adds the name's hash, or 0 for null.
        while (iterator.hasNext()) {
            val name: String? = iterator.next()
            elementsHash = elementsHash * 31 + (name?.hashCode() ?: 0)
        }
        return nameHash * 31 + elementsHash
    }

    override fun toString(): String =
        deviceUpgradeInfo(4, this).joinToString(
            ", ",
            prefix = "$serialName(", postfix = ")",
        )
}
