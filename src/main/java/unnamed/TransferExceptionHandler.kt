/*
 * A coroutine exception handler bound to a TransferActivity. Each uncaught exception is logged,
 * and then a ShowLongToast block is launched in the scope that SqlExecutor.scopeOf returns for the
 * activity.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.ui.transfer.TransferActivity

class TransferExceptionHandler(key: CoroutineExceptionHandler.Key, @JvmField val activity: TransferActivity) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        AppLogger.logger.e(exception)
        // Launching on Dispatchers.Main runs the block on the main thread, whatever thread the
        // exception came from.
        SqlExecutor.scopeOf(activity).launch(Dispatchers.Main, block = ShowLongToast(2, null))
    }
}
