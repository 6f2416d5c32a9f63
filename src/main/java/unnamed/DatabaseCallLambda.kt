/*
 * Suspend wrapper that runs a bound query on the database through DatabaseQueryCallable, passing
 * the cancellation signal along and returning whatever that call yields.
 */
package unnamed

import android.os.CancellationSignal
import one.mixin.android.db.MixinDatabase

class DatabaseCallLambda(val database: MixinDatabase, val query: BoundSqlQuery, val cancellationSignal: CancellationSignal) {
    suspend operator fun invoke(): Any? {
        val tracker: AnalyticsTracker = CursorMapper.tracker
        return DatabaseQueryCallable(database, query, cancellationSignal, 3).call()
    }
}
