/*
 * Reads an int for auto_download_mobile through FlagCheck, with 1 as second argument, and passes
 * it to saveSetting with a navigation action id.
 */
package unnamed

import one.mixin.android.R

class AutoDownloadMobileContinuation(private val self: AutoDownloadSettings) {
    suspend fun invoke() {

        val key = "auto_download_mobile"
        val value = FlagCheck.getInt(key, 1)
        self.saveSetting(key, value, R.id.action_auto_download_mobile_to_settings4_mobile_configuration)
    }
}
