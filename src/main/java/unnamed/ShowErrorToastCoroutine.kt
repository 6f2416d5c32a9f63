package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.home.web3.trade.TradeFragment

/**
 * Coroutine that runs [TradeFragment.refresh]. On failure, it resets the
 * loading state and shows the error as a toast.
 *
 * @property fragment Owning [TradeFragment], used to restore UI state
 *                    and display the error toast.
 * @property first First [AssetInfo2] passed to the fragment.
 * @property second Second [AssetInfo2] passed to the fragment.
 * @property options Options passed to the fragment.
 */
class ShowErrorToastCoroutine(
    val fragment: TradeFragment,
    val first: AssetInfo2,
    val second: AssetInfo2,
    val options: OptionsProvider2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching sends every Throwable from refresh to onFailure, including cancellation, so
        // loading is reset and a toast appears in that case too.
        runCatching {
            fragment.refresh(first, second, options)
        }.onFailure { throwable ->
            // Restore UI state on failure and display error toast
            fragment.setLoading(false)
            val message = ErrorText.from(throwable)
            val duration = ToastDuration.Long
            // From API 30 the helper shows the toast; below that, a standard toast is built and
            // its message view is centred.
            if (Build.VERSION.SDK_INT >= 30) {
                ToastHelper.showCustomToast(duration, AppContext.get(), message)
            } else {
                val toast = Toast.makeText(AppContext.get(), message, duration.value)
                // 17 = Gravity.CENTER
                (ToastHelper.findView(toast, android.R.id.message) as TextView).setGravity(17)
                toast.show()
            }
        }
    }
}
