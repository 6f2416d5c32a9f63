package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import one.mixin.android.ui.wallet.UtxosFragment

/** The UTXO page's sync errors (no answer, a bad one): logged, and the sync stops. */
class UtxoErrorHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    val fragment: UtxosFragment,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger4.treeRoot.e(exception, "UtxosFragment sync outputs of ${fragment.assetId}")
    }
}
