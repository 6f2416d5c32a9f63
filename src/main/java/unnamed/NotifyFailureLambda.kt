/*
 * Suspending action that reports Result.FAILURE to the wrapped BackupResultCallback and does
 * nothing else.
 */
package unnamed

import one.mixin.android.job.BackupResultCallback
import one.mixin.android.util.backup.Result

class NotifyFailureLambda(private val callback: BackupResultCallback) {
    suspend operator fun invoke() {
        callback.invoke(Result.FAILURE)
    }
}
