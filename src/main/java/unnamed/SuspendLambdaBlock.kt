/*
 * Small suspend helpers that run a block against a receiver: a database connection, preferences, a
 * coroutine scope, a transaction or a flow collector. The preferences helpers either set the
 * mutation guard's flag on the block's result or run the block on a copied map.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cast throws ClassCastException if the receiver is not an ExclusiveSourceImpl.
 */
internal suspend fun <R> ExclusiveSource.runExclusive(
    block: suspend (SqlConnection) -> R,
): R = (this as ExclusiveSourceImpl).useConnection { connection -> block(connection) }

// Runs the block and freezes the preferences it returns.
internal suspend fun MutablePreferences.runGuarded(
    block: suspend MutablePreferences.() -> MutablePreferences,
): MutablePreferences = block().also { (it.mutationGuard.flag as AtomicBoolean).set(true) }

// Runs the block on a mutable copy and returns that copy.
internal suspend fun MutablePreferences.runOnCopy(
    block: suspend MutablePreferences.() -> Unit,
): MutablePreferences = MutablePreferences(LinkedHashMap(asMap()), false).also { it.block() }

internal suspend fun CoroutineScope.runUnit(
    block: suspend CoroutineScope.() -> Unit,
) {
    block()
}

/**
 * The transaction mode is fixed to DEFERRED.
 */
internal suspend fun <R> SharedSource.runDeferred(
    block: suspend SharedSource.() -> R,
): R = runTransaction(TransactionMode.DEFERRED, block)

internal suspend fun <T> FlowCollector<T>.runScoped(
    block: suspend CoroutineScope.(FlowCollector<T>) -> Unit,
) {
    // coroutineScope suspends until every child the block launches has finished and rethrows their
    // failures.
    coroutineScope { block(this@runScoped) }
}
