/*
 * Loads trending GIFs into the sticker fragment's adapter and always hides the loading view
 * afterwards. Cancellation is rethrown. Other failures are logged, and an HTTP 429 response also
 * shows a long toast.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import java.util.concurrent.CancellationException
import one.mixin.android.extension.ToastDuration

class TrendingGifsLoader(
    private val fragment: StickerFragment,
    private val bindingHolder: StickerBinder,
) {

    suspend fun load() {
        val loadingView = bindingHolder.loadingView

        try {
            // Asks the view model for 26 items starting at offset 0 and replaces the adapter data
            // with them.
            val data = fragment.viewModel.trendingGifs(26, 0)
            fragment.gifsAdapter.data = data
            fragment.gifsAdapter.notifyDataSetChanged()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            AppLogger.d("Trending gifs failed, t: ${t.printStackTrace()}")
            if (t is HttpStatusException && t.code == 429) {
                val duration = ToastDuration.Long
                val text = stringOf(appContext(), 2132019160)
                // From API 30, text toasts from makeText give no accessible view, so the message
                // is centred only below API 30.
                if (Build.VERSION.SDK_INT >= 30) {
                    Toast.makeText(appContext(), text, duration.value).show()
                } else {
                    val toast = Toast.makeText(appContext(), text, duration.value)
                    toast.view!!.findViewById<TextView>(android.R.id.message).gravity = Gravity.CENTER
                    toast.show()
                }
            }
        } finally {
            // Because this runs in finally, the loader is hidden on success, on failure and on
            // cancellation.
            loadingView.visibility = View.GONE
        }
    }
}
