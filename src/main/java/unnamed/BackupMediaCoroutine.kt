/*
 * Saves the settings flag's current value under the "backup_media" preference key.
 */
package unnamed

import kotlin.jvm.internal.Ref.BooleanRef as BackupSettings

suspend fun backupMedia(backupSettings: BackupSettings) {
    val enabled = backupSettings.element
    PreferenceStore.putBoolean("backup_media", enabled)
}
