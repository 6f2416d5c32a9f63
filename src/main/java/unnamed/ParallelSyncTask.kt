/*
 * Builds a primary and a secondary sync step that share the same source and config, and runs both
 * through ParallelSync.run.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ParallelSyncTask(
    private val source: MessageDispatcherImpl,
    private val primary: SyncHandle,
    private val config: SyncConfig,
    private val names: Array<String>,
    private val secondary: SyncHandle
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val primaryTask = PrimarySyncStep(source, primary, config, null)
        val secondaryTask = SecondarySyncStep(source, config, names, secondary, null)
        // Only the first and third arguments are given; the rest keep their defaults
        ParallelSync.run(
            primaryTask,
            second = secondaryTask
        )
    }
}
