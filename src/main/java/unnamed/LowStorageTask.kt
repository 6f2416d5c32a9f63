package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import one.mixin.android.R
import one.mixin.android.ui.home.MainActivity

/**
 * Home's start-up runs this when less than 100 MB is free on the cache volume: it tells the user
 * and offers the system's storage settings. The dialog is the activity's current one.
 */
class LowStorageTask(private val activity: MainActivity) {
    suspend fun run() {
        if (activity.isFinishing) return
        activity.dialog?.dismiss()
        activity.dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.storage_low_title)
            .setMessage(R.string.storage_low_message)
            .setPositiveButton(R.string.storage_low_manage) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
