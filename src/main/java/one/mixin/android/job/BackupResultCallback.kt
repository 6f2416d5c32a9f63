package one.mixin.android.job

import one.mixin.android.util.backup.Result

/** What a backup or restore run reports when it ends (its callers invoke it with the [Result]). */
typealias BackupResultCallback = (Result) -> Unit
