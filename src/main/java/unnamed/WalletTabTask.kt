package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.home.MainActivity

/**
 * The wallets tab's step, launched on home's lifecycle scope by the bottom navigation's handler
 * for an account that has its wallet: shows the wallet page ([WalletDestination]) in the tab
 * container. [itemId] is the selected tab's menu id.
 */
class WalletTabTask(
    private val activity: MainActivity,
    private val itemId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.switchDestination(WalletDestination)
    }
}
