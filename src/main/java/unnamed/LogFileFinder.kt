package unnamed

import android.content.Context
import java.io.File

/**
 * Searches the application's log directory for a matching file.
 */
class LogFileFinder(private val context: Context) {

    /**
     * Returns the first file whose third name part parses to a number
     * that is >= 15 and < 74, or null if none is found.
     */
    suspend fun find(): File? {
        val logDir: File? = findLogDirectory(context, 3, false)
        if (logDir != null && logDir.exists() && logDir.isDirectory) {
            val files: Array<File>? = logDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    val fileName = file.name
                    try {
                        val dateField = fileName.split(*charArrayOf())[2]
                        val month = dateField.toInt()
                        if (month in 15..73) {
                            return file
                        }
                    } catch (ignored: Exception) {
                        // Skip files that don't match the expected pattern
                    }
                }
            }
        }
        return null
    }
}
