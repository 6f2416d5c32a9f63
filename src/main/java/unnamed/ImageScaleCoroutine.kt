package unnamed

import android.widget.ImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun imageScaleCoroutine(fragment: AddStickerFragment) {
    // If T() throws IllegalStateException, nothing is changed or loaded.
    try {
        fragment.T()
    } catch (cause: IllegalStateException) {
        return
    }
    val imageSize = withContext(Dispatchers.IO) { computeImageSize(fragment) }
    // The view is given a square size only when the computed size matches adapterLazy. In every
    // other case it is centred inside. The image is loaded either way.
    if (imageSize == (fragment.adapterLazy.value as Number).toInt()) {
        val w = fragment.binding3.imageView
        val layoutParams = w.layoutParams
        layoutParams.width = imageSize
        layoutParams.height = imageSize
        w.layoutParams = layoutParams
    } else {
        fragment.binding3.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    fragment.binding3.imageView.loadImage(fragment.presenterLazy.value as String)
}
