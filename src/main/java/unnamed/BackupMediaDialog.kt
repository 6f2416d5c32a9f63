/*
 * Shows a one-item checkbox dialog for media backup, seeded from the stored "backup_media" flag
 * (default true); the checkbox and OK listeners both receive the same settings object, so OK sees
 * the toggled value.
 */
package unnamed

import one.mixin.android.R

suspend fun BackupMediaDialog(host: BackupHost) {
    val settings = BackupSettings(0).apply {
        this.enabled = PreferenceStore.readBoolean(
            "backup_media",
            true
        )
    }
    val dialog = host.createBuilder().apply {
        setTitle(R.string.backup_media_title)
        setMultiChoiceItems(
            arrayOf(host.getString(R.string.backup_media)),
            booleanArrayOf(settings.enabled), BackupMediaChoiceListener(settings, host)
        )
        setPositiveButton(R.string.OK, DialogClickListener2(host, settings, 0))
        setNegativeButton(android.R.string.cancel, ButtonClickListener2(5))
    }.create()
    dialog.show()
}
