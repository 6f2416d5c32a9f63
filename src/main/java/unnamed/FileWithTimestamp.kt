/*
 * Pairs a file with a timestamp; ordering compares only the timestamps, in ascending order, and
 * ignores the file.
 */
package unnamed

import java.io.File

public data class FileWithTimestamp(
    val file: File,
    val timestamp: Long
) : Comparable<FileWithTimestamp> {
    public override fun compareTo(other: FileWithTimestamp): Int {
        return timestamp.compareTo(other.timestamp)
    }
}
