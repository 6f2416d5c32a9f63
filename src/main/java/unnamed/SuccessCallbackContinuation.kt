package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.job.BackupResultCallback
import one.mixin.android.util.backup.Result

// Reports a successful backup to the callback from inside a coroutine.
fun reportSuccess(callback: BackupResultCallback): suspend CoroutineScope.() -> Unit = {
    callback.invoke(Result.SUCCESS)
}
