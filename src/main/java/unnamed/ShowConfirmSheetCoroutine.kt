/*
 * Shows the perps confirm sheet from a fragment once its lifecycle allows it. When the coroutine
 * already runs where the immediate main dispatcher needs no dispatch, it reads the lifecycle at
 * once: a destroyed one throws, and a resumed one gets the sheet right away. Every other case
 * hands the same inputs to suspendUntilStage inside a ShowSheetBlock. Title, icon, amount and
 * leverage each fall back between formState, marketInfo and the given strings.
 */
package unnamed

import androidx.fragment.app.v
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import one.mixin.android.vo.safe.TokenItem
import kotlin.coroutines.coroutineContext

class ShowConfirmSheetCoroutine(
    private val fragment: v,
    private val formState: FormState,
    private val marketInfo: MarketInfo?,
    private val quote: QuoteInfo,
    private val amountText: String,
    private val token: TokenItem,
    private val label: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = fragment.z()
        val immediate = Dispatchers.Main.immediate
        // False means no dispatch is needed, so the lifecycle can be read and acted on without
        // suspending.
        val dispatchNeeded = immediate.isDispatchNeeded(coroutineContext)
        if (!dispatchNeeded) {
            // A destroyed lifecycle ends the coroutine with LifecycleEndedException instead of
            // waiting.
            if ((lifecycle as LifecycleTracker).currentState == LifecycleStage.DESTROYED) {
                throw LifecycleEndedException(null, 0.toByte())
            }
            // Already resumed: show the sheet right away
            if (lifecycle.currentState.compareTo(LifecycleStage.RESUMED) >= 0) {
                // The title is taken in this order: formState.displayName, then
                // marketInfo.displayName, then formState.symbol, then an empty string.
                var title = formState.displayName
                if (title == null) {
                    title = marketInfo?.displayName
                    if (title == null) {
                        title = formState.symbol ?: ""
                    }
                }
                val iconUrl = formState.iconUrl ?: (marketInfo?.iconUrl ?: "")
                // The side counts as long when formState.side equals "long" in any case, so "LONG"
                // counts too. A blank amountText falls back to formState.amount, and leverage
                // comes from marketInfo when it is present, otherwise from formState.
                PerpsConfirmSheets.newInstance(
                    title,
                    iconUrl,
                    formState.side.equals("long", ignoreCase = true),
                    quote.price,
                    formState.price,
                    if (amountText.isBlank()) formState.amount else amountText,
                    token.symbol,
                    token.iconUrl,
                    null,
                    null,
                    label,
                    if (marketInfo != null) marketInfo.leverage else formState.leverage,
                    quote.fee,
                    null,
                    49920
                ).w1(fragment.M(), "PerpsConfirmBottomSheetDialogFragment")
                return
            }
        }
        // Otherwise wait until the lifecycle reaches RESUMED
        suspendUntilStage(
            lifecycle as LifecycleTracker,
            dispatchNeeded,
            immediate,
            ShowSheetBlock(formState, marketInfo, quote, amountText, token, label, fragment)
        )
    }
}
