/*
 * Resolves a serial element's index by name within a descriptor. When the configuration enables
 * alternative names, it falls back to a name-to-index map that is built once per descriptor and
 * cached in the processor's schema cache. The throwing variant turns an unknown name into a
 * ProtocolException4 with an optional suffix.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor

import java.util.concurrent.ConcurrentHashMap

object ElementIndexes {
    @JvmField
    val cacheKey = TypeChecker(22)

    @JvmStatic
    fun getElementIndex(
        descriptor: TypeDescriptor,
        processor: BaseProcessor,
        name: String
    ): Int {
        requireStructureKind(processor, descriptor)
        val c = descriptor.indexOfName(name)
        // -3 is the descriptor's unknown-name result. Only in that case, and only when alternative
        // names are enabled, is the cached map consulted.
        if (c == -3 && processor.configuration.useAlternativeNames) {
            val schemaCache = processor.schemaCache
            val factory = DeferredAction(descriptor, processor, 8)
            val cache = schemaCache.map as ConcurrentHashMap<Any?, Any?>
            // Alternative names are computed once per descriptor and cached
            var names = (cache[descriptor] as Map<*, *>?)?.get(cacheKey)
            if (names == null) {
                names = factory.invoke()
                var perDescriptor = cache[descriptor]
                if (perDescriptor == null) {
                    perDescriptor = ConcurrentHashMap<Any?, Any?>(2)
                    cache[descriptor] = perDescriptor
                }
                (perDescriptor as MutableMap<Any?, Any?>)[cacheKey] = names
            }
            // A name that is missing from the alternative map still yields -3.
            return (names as Map<*, *>)[name] as Int? ?: -3
        }
        return c
    }

    @JvmStatic
    fun getElementIndexOrThrow(
        descriptor: TypeDescriptor,
        processor: BaseProcessor,
        name: String,
        suffix: String
    ): Int {
        return getElementIndex(descriptor, processor, name).also { index ->
            if (index == -3) {
                // The message names the descriptor and the element, then appends the suffix
                // unchanged.
                throw ProtocolException4("${descriptor.getName()} does not contain element with name '$name'$suffix")
            }
        }
    }

    @JvmStatic
    fun hasJsonNameAnnotation(
        processor: BaseProcessor,
        descriptor: TypeDescriptor
    ): Boolean {
        // Returns true whenever unknown keys are ignored, whatever the annotations are. Otherwise
        // it is true only if some annotation is a JsonNameAnnotation.
        return processor.configuration.ignoreUnknownKeys ||
            descriptor.getAnnotations().any { it is JsonNameAnnotation }
    }

    @JvmStatic
    fun requireStructureKind(
        processor: BaseProcessor,
        descriptor: TypeDescriptor
    ) {
        descriptor.kind() == StructureKinds.classKind
    }
}
