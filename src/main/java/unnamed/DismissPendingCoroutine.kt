/*
 * Calls the activity holder's handler only when pendingCall holds no value; a null holder or
 * handler skips the call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DismissPendingCoroutine(
    val pendingCall: dmc<*>,
    val engineManager: CallEngineManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (pendingCall.value == null) {
            engineManager.getActivityHolder()?.getHandler()?.handle()
        }
    }
}
