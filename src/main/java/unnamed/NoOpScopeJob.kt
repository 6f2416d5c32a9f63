package unnamed

import dagger.hilt.EntryPoints as ComponentEntryPoints
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is never used.
 */
class NoOpScopeJob(
    private val host: android.content.Context,
) : suspend (CoroutineScope) -> Unit {

    // Only resolves the entry point from the host.
    override suspend fun invoke(scope: CoroutineScope) {
        (ComponentEntryPoints.get(host, ScopeEntryPoint::class.java) as ScopeEntryPoint).javaClass
    }
}
