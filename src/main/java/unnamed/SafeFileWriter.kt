/*
 * Writes a value to the file through scope.writeTo, failing when closed is set, and syncs the file
 * descriptor before the stream closes.
 */
package unnamed

import java.io.File

class SafeFileWriter(
        file: File,
        scope: ScopeArg
) : FileWriterBase(file, scope) {

        suspend fun writeToFile(value: Any?) {
                if (closed.get()) {
                        error("This scope has already been closed.")
                }

                file.outputStream().use {
                        scope.writeTo(value, WrappedOutputStream(it))
                        it.fd.sync()
                }
        }

}
