/*
 * Defines extra keys with default values for image requests and records a request's
 * transformations twice: as a list copy under TRANSFORMATIONS_KEY in the extras builder, and as a
 * joined label string in the builder's extras map under "coil#transformations".
 */
package unnamed

import java.util.LinkedHashMap

abstract class RequestTransformations {
    companion object {
        @JvmField
        val TRANSFORMATIONS_KEY = ExtraKey(EmptyValueList.INSTANCE)

        @JvmField
        val SIZE_KEY = ExtraKey(Sizes.of(4096, 4096))

        @JvmField
        val DISABLED_KEY = ExtraKey(false)

        @JvmField
        val ENABLED_KEY = ExtraKey(true)

        /**
         * When copyOrNull yields null, the key is removed rather than stored; the label is joined
         * from the same list through LabelLambda with a counter starting at 0.
         */
        @JvmStatic
        fun setTransformations(imageRequestBuilder: ImageRequestBuilder, vararg array: ImageTransformation) {
            val h0 = ArrayConversions.asList(array)
            val b = imageRequestBuilder.extrasBuilder()
            val t = ListCopies.copyOrNull(h0)
            val map = b.map
            val key = RequestTransformations.TRANSFORMATIONS_KEY
            if (t != null) {
                map.put(key, t)
            } else {
                map.remove(key)
            }
            val counter = IndexCounter(0)
            val joined = h0.joinToString(transform = LabelLambda(24.toByte(), counter) as (Any?) -> CharSequence)
            var extras = imageRequestBuilder.extras
            // In this branch, extras is replaced by a LinkedHashMap copy and extrasCopied is set,
            // so the label goes into the copy; extras that are not a Map reach
            // TypeErrors.castFailure and nothing is written.
            if (extras as Any? != imageRequestBuilder.extrasCopied as Any?) {
                if (extras !is Map<*, *>) {
                    TypeErrors.castFailure()
                    return
                }
                val copy = LinkedHashMap<Any?, Any?>(extras)
                imageRequestBuilder.extras = copy
                imageRequestBuilder.extrasCopied = true
                extras = copy
            }
            MutableMaps.asMutable(extras).put("coil#transformations", joined)
        }
    }
}
