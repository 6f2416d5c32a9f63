/*
 * Sizes and loads the sticker preview image. The size computed on Dispatchers.IO is set as both
 * width and height only when it equals adapterLazy's value; otherwise the image is scaled
 * CENTER_INSIDE. In both cases presenterLazy's string is then loaded.
 */
package unnamed

import android.widget.ImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun imageScaleCoroutine(fragment: AddStickerFragment) {
    // If requireContext() throws IllegalStateException, nothing is changed or loaded.
    try {
        fragment.requireContext()
    } catch (cause: IllegalStateException) {
        return
    }
    val imageSize = withContext(Dispatchers.IO) { computeImageSize(fragment) }
    if (imageSize == (fragment.adapterLazy.value as Number).toInt()) {
        val w = fragment.binding.imageView
        val layoutParams = w.layoutParams
        layoutParams.width = imageSize
        layoutParams.height = imageSize
        w.layoutParams = layoutParams
    } else {
        fragment.binding.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    fragment.binding.imageView.loadImage(fragment.presenterLazy.value as String)
}
