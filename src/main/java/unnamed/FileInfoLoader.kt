/*
 * Builds a StorageUsage for one file in an external directory. Returns null when the directory
 * cannot be found, or when the stat shows no files or zero bytes.
 */
package unnamed

import android.content.Context
import java.io.File

class FileInfoLoader(
    private val context: Context,
    private val directory: String,
    private val fileName: String,
    private val extra: ExtraData,
) {
    suspend fun load(): StorageUsage? {
        val dirPath = FileLocator.externalDir(context, directory) ?: return null
        val file = File(dirPath, fileName)
        val stats = FileLocator.stat(file)
        if (stats.count == 0 || stats.size == 0L) return null
        return StorageUsage(
            name = fileName,
            path = directory,
            fileCount = stats.count,
            sizeKb = (stats.size + 1023) / 1024,
        )
    }
}
