/*
 * Callback for a CxcpConnection whose behaviour depends on kind. Kind 0 marks the connection
 * closed, finalizes it in the registry, completes closeDeferred and cancels its scope. Any other
 * kind reports isActive, read under the lock.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.cancel

class ConnectionClosedHandler(
    val connection: CxcpConnection,
    val kind: Byte,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (kind.toInt()) {
            0 -> {
                // The cast only checks the type: the cause is not used afterwards.
                value as Throwable?

                synchronized(connection.lock) {
                    // Setting the state under the lock means other holders of the lock see CLOSED
                    // before any cleanup below runs.
                    connection.state = ConnectionState.CLOSED
                    Log.d("CXCP", "$connection is closed")
                }

                // Waiters on closeDeferred resume only after the registry has finalized the
                // connection, and the scope is cancelled last.
                connection.registry.finalizeConnection(connection)
                connection.closeDeferred.complete(Unit)
                connection.scope.cancel()

                return Unit
            }

            else -> {
                value as Unit
                // The Boolean is returned boxed as Any.
                return synchronized(connection.lock) {
                    connection.isActive
                }
            }
        }
    }
}
