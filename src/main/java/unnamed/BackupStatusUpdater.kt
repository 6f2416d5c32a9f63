/*
 * Refreshes a backup-status area of the host's binding. It hides the progress view and shows the
 * title, then fills the title and subtitle in one of two ways. With a BackupInfo, it uses that
 * info; without one, it uses where backups would be written on this device.
 */
package unnamed

import one.mixin.android.R

import android.os.Build
import androidx.core.view.isVisible

internal class BackupStatusUpdater(
    private val fragment: BackupHost,
    private val backupInfo: BackupInfo?,
) {
    fun update() {
        // requireActivity throws IllegalStateException while the fragment is not attached to an
        // activity. Returning then leaves every view untouched, since the steps below call
        // requireContext and write to the binding.
        try {
            fragment.requireActivity()
        } catch (e: IllegalStateException) {
            return
        }
        fragment.binding.apply {
            progress.isVisible = false
            title.isVisible = true
            val bi = backupInfo
            if (bi == null) {
                title.text = fragment.getString(R.string.chat_backup_never, fragment.getString(R.string.media))
                // From Android Q onward, the subtitle appears only when FileUtils reports the
                // backup location accessible and also yields a directory URI. Older versions
                // always show the subtitle, filled with the path of FileLocator's backup file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (FileUtils.isBackupAccessible(fragment.requireContext())) {
                        val uri = FileUtils.getBackupDirectoryUri(fragment.requireContext())
                        if (uri != null) {
                            subtitle.text = fragment.getString(
                                R.string.chat_backup_directory,
                                ActivityUtils.getDisplayPath(fragment.requireContext(), uri)
                            )
                            subtitle.isVisible = true
                        } else {
                            subtitle.isVisible = false
                        }
                    } else {
                        subtitle.isVisible = false
                    }
                } else {
                    subtitle.isVisible = true
                    val backupDir = FileLocator.getBackupFile(fragment.requireContext(), false, false)
                    subtitle.text = fragment.getString(R.string.chat_backup_directory, backupDir?.absolutePath)
                }
            } else {
                subtitle.text = fragment.getString(R.string.chat_backup_directory, bi.value)
                title.text = fragment.getString(R.string.chat_backup_never, TimeUtil.formatTime(bi.timestamp))
                subtitle.isVisible = true
            }
        }
    }
}
