package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

/** The add-sticker page's load: sizes the image view for the image and loads the image into it. */
class AddStickerLoadBlock(private val fragment: AddStickerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        imageScaleCoroutine(fragment)
    }
}

/**
 * The side the image is shown at: its larger side, at most the page's (adapterLazy); 0 when the
 * image can't be read.
 */
internal fun computeImageSize(fragment: AddStickerFragment): Int {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    val stream = try {
        fragment.requireContext().contentResolver.openInputStream(Uri.parse(fragment.presenterLazy.value as String))
    } catch (e: FileNotFoundException) {
        null
    } ?: return 0
    stream.use { BitmapFactory.decodeStream(it, null, options) }
    return maxOf(options.outWidth, options.outHeight, 0).coerceAtMost((fragment.adapterLazy.value as Number).toInt())
}
