/*
 * Finds a file through FileLocator and returns ChecksFile's verdict on it, or false when no file
 * is found.
 */
package unnamed

import android.content.Context

suspend fun Context.checkExternalFile(): Boolean {
    val file = FileLocator.getFile(this, 3, false)
    if (file != null) {
        return ChecksFile.check(file)
    }
    return false
}
