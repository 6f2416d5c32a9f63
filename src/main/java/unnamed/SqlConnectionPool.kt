/*
 * Gives suspending blocks one shared, lazily initialised SqlConnection wrapped in a ScopedRunner2
 * that is stored in the coroutine context under contextKey. l0 first rejects calls after close,
 * then reuses a runner already in the context, or else runs the initialisation block through
 * executeLocked and runs the block inside a PooledConnectionContext. executeLocked uses a
 * thread-bound ReentrantLock on Room's unconfined SupportSQLite transaction path and a coroutine
 * Mutex everywhere else.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SqlConnectionPool(private val driver: SuspendTask2, private val connectionFactory: StateChangeDispatcher) :
    ps3 {
    /**
     * Reading it before initialisation throws, which is why close and l0 check isInitialized
     * first.
     */
    private lateinit var connection: SqlConnection

    @Volatile
    private var closed = false

    private val lock = ReentrantLock()
    private val mutex = Mutex()

    private val contextKey = TaggedValueHolder(6)

    override fun close() {
        closed = true
        if (::connection.isInitialized) connection.close()
    }

    suspend fun executeLocked(block: CameraSessionCoroutine) {
        // Only Room's SupportSQLite transaction coroutine on an unconfined dispatcher takes the
        // lock path; there the block may resume on a different thread after suspending.
        if (
            PlatformInfo.current == PlatformKind.ANDROID &&
            coroutineContext[ContinuationInterceptor] == Dispatchers.Unconfined &&
            coroutineContext[CoroutineName]?.name == "RoomSupportSQLiteTransaction"
        ) {
            val initThread = Thread.currentThread().id
            lock.lock()
            try {
                block()
            } catch (cause: Throwable) {
                // A ReentrantLock can only be unlocked by the thread that locked it, so it is
                // released only when still on the starting thread.
                if (initThread == Thread.currentThread().id) {
                    lock.unlock()
                    throw cause
                }
                // Resumed on another thread, where the lock cannot be released.
                Logger3.error(
                    "Resumed on a different thread during connection pool initialization. " +
                        "This can occur when Room's SupportSQLite wrapper is used with a suspending " +
                        "driver. " +
                        "Please report this issue at " +
                        "https://issuetracker.google.com/issues/new?component=413107&template=1096568."
                )
                // After a thread change the failure is logged and not rethrown.
                return
            }
            if (initThread == Thread.currentThread().id) {
                lock.unlock()
            } else {
                // Resumed on another thread, where the lock cannot be released.
                Logger3.error(
                    "Resumed on a different thread during connection pool initialization. " +
                        "This can occur when Room's SupportSQLite wrapper is used with a suspending " +
                        "driver. " +
                        "Please report this issue at " +
                        "https://issuetracker.google.com/issues/new?component=413107&template=1096568."
                )
            }
        } else {
            // All other callers serialise the block on the coroutine Mutex, which does not depend
            // on the resuming thread.
            CommonUtils2.withMutexLock(mutex) { block() }
        }
    }

    override suspend fun <T> l0(isWrite: Boolean, block: suspend ScopedRunner2.() -> T): T {
        if (closed) MidjourneyTokenPoolCheckWorker.fail(21, "Connection pool is closed")

        // A runner in this coroutine's context means an enclosing l0 call is active, so nested
        // work reuses its connection.
        val existingConnection = coroutineContext[contextKey]?.runner

        return if (existingConnection != null) {
            block(existingConnection)
        } else {
            // The initialisation block runs only while the connection field is still unset.
            if (!::connection.isInitialized) executeLocked(CameraSessionCoroutine(this))
            val runner = ScopedRunner2(connectionFactory, connection)
            withContext(PooledConnectionContext(contextKey, runner)) { block(runner) }
        }
    }
}
