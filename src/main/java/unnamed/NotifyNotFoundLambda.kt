/*
 * Suspending action that passes Result.NOT_FOUND to the wrapped InitializeCallback.
 */
package unnamed

import one.mixin.android.util.backup.Result

class NotifyNotFoundLambda(private val callback: InitializeCallback) {
    suspend operator fun invoke() {
        callback.invoke(Result.NOT_FOUND)
    }
}
