package unnamed

import one.mixin.android.util.backup.Result

internal suspend fun ((Result) -> Unit).reportFailureAction() {
            // Reports FAILURE to the callback this extends.
            invoke(Result.FAILURE)
        }
