/*
 * Runs one cancellable query by handing the database, bound query and signal to a CursorQuery and
 * returning whatever its call yields.
 */
package unnamed

import android.os.CancellationSignal
import one.mixin.android.db.MixinDatabase

class CancellableQueryCoroutine2(
    private val database: MixinDatabase,
    private val sqlQuery: BoundSqlQuery,
    private val signal: CancellationSignal
) {
    // Executes the database query.
    fun run(): Any? {
        val cursorReader = CursorQuery(database, sqlQuery, signal, 1.toByte())
        return cursorReader.call()
    }
}
