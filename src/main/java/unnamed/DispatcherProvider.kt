/*
 * Builds the executors and helper objects handed out from a PermissionRequestBuilder: a
 * Default-backed executor with capped parallelism, the plain Default dispatcher and its executor,
 * and a few holders created once per provider.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class DispatcherProvider(builder: PermissionRequestBuilder) {
    /**
     * Parallelism is one fewer than the core count, clamped to 1..4: 8 cores gives min(7, 4) = 4,
     * 3 cores gives 2, and 1 core gives max(1, 0) = 1.
     */
    val parallelExecutor: Executor =
        Dispatchers.Default
            .limitedParallelism(
                max(
                    1,
                    min(Runtime.getRuntime().availableProcessors() - 1, 4),
                ),
            ).asExecutor()
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val defaultExecutor: Executor = Dispatchers.Default.asExecutor()
    val bufferPool: TaggedValueHolder = TaggedValueHolder(14)
    /**
     * A null builder delegate falls back to the shared default; a non-null delegate that is not a
     * BuilderDelegate throws ClassCastException here.
     */
    val delegate: BackgroundModifiers = builder.delegate as BuilderDelegate? ?: DefaultInstanceHolder.DEFAULT
    val counter: Clock3 = Clock3(29)
    val registry: DummyMediaDrm = DummyMediaDrm()
}
