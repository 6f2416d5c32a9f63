package unnamed

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** The add-sticker page's bar: 0 back, 1 add (the image goes to the account's stickers). */
class AddStickerClickListener(private val fragment: AddStickerFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (id == 0) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            return
        }
        // An add running (a second tap already dispatched): the image is sent no second time.
        if (fragment.viewModel.adding != null) return
        val resolver = fragment.requireContext().contentResolver
        val adding = fragment.viewModel.viewModelScope.async(NonCancellable) { addSticker(resolver) }.also { fragment.viewModel.adding = it }
        fragment.showAdding(adding)
    }

    /** Sends the image with its size as it shows; null once the sticker is added, else the error's code (-1: no answer). */
    private suspend fun addSticker(resolver: ContentResolver): Int? = withContext(Dispatchers.IO) {
        try {
            val uri = Uri.parse(fragment.presenterLazy.value as String)
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw IOException("can't read $uri")
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            // A picture its EXIF turns a quarter (a camera's portrait photo) shows with its stored sides swapped.
            if (ExifInterface(bytes.inputStream()).rotationDegrees % 180 == 90) options.apply { outWidth = outHeight.also { outHeight = outWidth } }
            val request = StickerAddRequest(Base64.encodeToString(bytes, Base64.NO_WRAP), options.outWidth, options.outHeight)
            val response = fragment.viewModel.addSticker(request)
            if (response.isSuccess) null else response.errorCode
        } catch (e: IOException) {
            -1
        }
    }
}
