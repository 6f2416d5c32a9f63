package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The resolver's two database jobs: case 0 (launched with it) watches the tables and invalidates
 * the paged source on their first change, having signalled that the watch is set; case 1 (after
 * a later page) checks for changes the watch has not seen yet.
 */
class ResolverTask(
    private val resolver: ResultResolver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = resolver.session.database
        if (case == 0) {
            val changes = database.invalidationTracker.createFlow(*resolver.values, emitInitialState = false)
            resolver.ready.complete(Unit)
            changes.collect {
                if (!resolver.session.isInvalid()) resolver.session.invalidate()
            }
        } else {
            database.invalidationTracker.refresh(*resolver.values)
        }
    }
}
