/*
 * Shows a placeholder drawable until Coil has loaded the model as a bitmap, then draws that bitmap
 * instead. The state and the load are both keyed to model, so a new model clears the bitmap and
 * restarts loading.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap

/**
 * An image loaded by Coil: [model] is a URL (or other Coil data) or a built ImageRequest; the
 * [placeholder] drawable shows until it has loaded, and stays when it fails.
 */
@Composable
fun CoilImage(
    model: Any?,
    placeholder: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    // A changed model starts again from null, so the placeholder shows while the new image loads.
    val loaded = remember(model) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(model) {
        // A null or empty-string model is never loaded and keeps the placeholder.
        if (model == null || model == "") return@LaunchedEffect
        // A caller's ImageRequest is used as it is; anything else becomes the data of a new
        // request.
        val request = model as? ImageRequest ?: ImageRequest.Builder(context).data(model).build()
        val result = SingletonImageLoader.get(context).execute(request)
        // A failed result leaves the bitmap null, so the placeholder stays.
        if (result is SuccessResult) loaded.value = result.image.toBitmap()
    }
    val bitmap = loaded.value
    if (bitmap != null) {
        Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else {
        Image(painter = painterResource(placeholder), contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}
