/*
 * Copies the media behind a fragment's URI into a newly created file, registers that file with the
 * media scanner and reports its path in a toast, in that order; only the copy runs on the IO
 * dispatcher.
 */
package unnamed

import android.media.MediaScannerConnection
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration

class MediaSaver(private val fragment: ArgumentHost) {

    /**
     * Copies the media into a new file, makes it visible to the media scanner
     * and shows the saved path in a toast.
     */
    suspend fun save() {
        // Returns before any file is created when the fragment check fails.
        if (FragmentChecks.isInvalid(fragment)) return
        
        val backupFile: File
        // isPublicStorage picks public or private storage; both branches derive the new file name
        // from the URI in the same way.
        if (fragment.isPublicStorage) {
            backupFile = run {
                val fileName = FileLocator.fromUri(fragment.uri)
                FileLocator.newPublicFile(fileName, false)
            }
        } else {
            backupFile = run {
                val fileName = FileLocator.fromUri(fragment.uri)
                FileLocator.newPrivateFile(fileName, false)
            }
        }
        
        // Copy the file on the IO dispatcher
        withContext(Dispatchers.IO) {
            copyMedia(fragment, backupFile)
        }

        MediaScannerConnection.scanFile(
            fragment.context,
            arrayOf(backupFile.toString()),
            null,
            null
        )
        
        // Show success message
        val message = fragment.getString(2132018057, backupFile.absolutePath)
        val duration = ToastDuration.Long
        // From Android R onward the toast goes through BuilderFinisher; older versions center the
        // text of the toast's message view before showing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BuilderFinisher.show(duration, ContextProvider.appContext(), message)
        } else {
            val toast = Toast.makeText(ContextProvider.appContext(), message, duration.duration)
            (BuilderFinisher.findView(toast, android.R.id.message) as TextView).gravity =
                android.view.Gravity.CENTER
            toast.show()
        }
    }
}
