/*
 * Converts the bitmap to a string with BitmapStringTask on the IO dispatcher. Back in the caller's
 * context, it calls onStart if one is given, then passes a non-null result to onSuccess or calls
 * onFailure with null.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapCallbackJob(
    private val onStart: (() -> Unit)?,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String?) -> Unit,
    private val bitmap: Bitmap
)
{

    suspend fun run()
    {
        val result: String? = withContext(Dispatchers.IO) {
            BitmapStringTask(bitmap).run()
        }
        // onStart runs only after the conversion has finished.
        onStart?.invoke()
        if (result != null) {
            onSuccess(result)
        } else {
            onFailure(null)
        }
    }

}
