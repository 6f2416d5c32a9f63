package unnamed

import one.mixin.android.job.BackupResultCallback
import one.mixin.android.util.backup.Result

/**
 * Always reports success to the callback. No other result is ever sent.
 */
fun ResultCallbackCoroutine(callback: BackupResultCallback) {
    callback.invoke(Result.SUCCESS)
}
