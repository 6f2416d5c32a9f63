/*
 * When invoked, runs a CursorQueryCallable built from the database, the bound query and the
 * cancellation signal directly in the calling coroutine, and returns its result.
 */
package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.db.MixinDatabase

class QueryCancellableCoroutine(
    val database: MixinDatabase,
    val dao: BoundSqlQuery,
    val cancellationSignal: CancellationSignal
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        CursorQueryCallable(database, dao, cancellationSignal, 4.toByte()).call()
}
