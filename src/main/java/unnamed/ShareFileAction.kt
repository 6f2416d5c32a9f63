/*
 * Dismisses the progress dialog and offers a file through the system share chooser. The chooser is
 * titled with the file name, and every activity that can handle the intent gets read permission on
 * the URI first.
 */
package unnamed

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import java.io.File

import one.mixin.android.R
import one.mixin.android.extension.toast

fun androidx.fragment.app.Fragment.shareFile(progressDialog: ProgressDialog, file: File) {
    progressDialog.dismiss()
    // An empty file shows an error toast, and the share still proceeds.
    if (file.length() <= 0L) toast(R.string.error_format)
    val shareIntent = Intent()
    val uri: Uri = Uri.parse(file.absolutePath)
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.putExtra(
        Intent.EXTRA_MIME_TYPES,
        arrayOf("text/plain", "audio/*", "image/*", "video/*")
    )
    shareIntent.type = "application/*"
    val ris =
        requireContext().packageManager.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
    // Each activity matching the intent gets read access to the URI before the chooser opens.
    for (ri in ris) {
        val packageName = ri.activityInfo.packageName
        requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // If no activity can handle the chooser, the exception is caught and nothing is shown.
    try {
        startActivity(
            Intent.createChooser(
                shareIntent,
                file.name
            )
        )
    } catch (e: ActivityNotFoundException) {
        // Do nothing
    }
}
