package unnamed

/**
 * Only the enabled flag is stored, under the key "backup_media".
 */
suspend fun backupMedia(backupSettings: BackupSettings) {
    val enabled = backupSettings.enabled
    PreferenceStore.putBoolean("backup_media", enabled)
}
