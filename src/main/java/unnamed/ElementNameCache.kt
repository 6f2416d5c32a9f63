package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** A serial descriptor that keeps the set of its element names, computed once. */
internal interface ElementNameCache {
    val annotatedElementSet: Set<String>
}

/** The element names of [descriptor]: its cached set when it keeps one, else read from each element. */
internal fun elementNamesOf(descriptor: SerialDescriptor): Set<String> {
    if (descriptor is ElementNameCache) return descriptor.annotatedElementSet
    val names = HashSet<String>(descriptor.elementsCount)
    for (i in 0 until descriptor.elementsCount) {
        names.add(descriptor.getElementName(i))
    }
    return names
}
