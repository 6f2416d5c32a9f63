/*
 * Builds a decoder for a source, with the path fixed by the constructor used: the Semaphore
 * constructor gives type 0 with that semaphore as value, the no-argument one gives type 1 with
 * InterruptibleAction.TAG. Each path returns null when the source or options do not fit it.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.sync.Semaphore

// type 0 decodes bitmaps through an image source, type 1 decodes SVG content
class ImageDecoderFactory private constructor(
    val type: Byte,
    val value: Any,
) : DecoderFactory {

    constructor() : this(1, InterruptibleAction.TAG)
    constructor(sem: Semaphore) : this(0, sem)

    override fun create(
        source: SourceInput,
        options: Options2
    ): Decoder? {
        val value = this.value
        val type = this.type
        if (type.toInt() == 0) {
            val config = BitmapConfigs.resolve(options)
            // Any resolved config other than ARGB_8888 or HARDWARE makes this path return null.
            if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) {
                return null
            }

            val imageSource = ImageSources.createSource(source.source, options, false)
            // When no image source can be made for the input, no decoder is returned.
            if (imageSource != null) {
                val imageSourceDecoder =
                    ImageSourceDecoder(
                        imageSource,
                        source.source,
                        options,
                        value as Semaphore
                    )
                return imageSourceDecoder
            }
            return null
        }

        val mimeType = source.mimeType
        val source = source.source

        // The compare is exact, so a mime type with parameters such as a charset does not match
        // and the content check below decides.
        val isSvgMime = mimeType == "image/svg+xml"
        if (!isSvgMime) {
            // without an SVG mime type, look for the SVG markers within the first 1024 bytes
            val peekedSource2 = source.peek()
            val offset = 0L
            val hasPrefix = peekedSource2.rangeEquals(offset, SvgMarkers.PREFIX)
            // Both the prefix at offset 0 and the tag must be found; failing either returns null.
            if (!hasPrefix || peekedSource2.indexOf(1024L, SvgMarkers.TAG) == -1L) {
                return null
            }
        }

        val interruptibleAction = InterruptibleAction(source, options, value as Function1<*, *>)
        return interruptibleAction
    }
}
