/*
 * Small helpers: predicates over network, session and service states, verbose paging and Firebase
 * Sessions logging, and readers that step SQLite statements.
 */
package unnamed
import androidx.sqlite.SQLiteStatement as SqliteStatement

import android.os.Build
import android.util.Log

fun isConnectedOrDisconnected(state: NetworkState): Boolean = state is ConnectedState || state is DisconnectedState

fun isDisconnected(state: NetworkState): Boolean = state is DisconnectedState

fun hasValue(value: IndexedValue<*>?): Boolean = value != null

/**
 * Checks the type, while isNotIdleState below compares for equality with IdleState.
 */
fun isNotIdle(state: NetworkState): Boolean = state !is IdleState

fun isNotSessionStarted(holder: ValueHolder4<*>): Boolean = holder !is SessionStarted

fun logPageEvent(event: PageEvent) {
    // Logs only when the "Paging" tag is enabled at level 2, which is Log.VERBOSE.
    if (Build.ID != null && Log.isLoggable("Paging", 2)) {
        Log.v("Paging", "Sent $event", null)
    }
}

fun isShutDown(state: ServiceState): Boolean = state == ServiceState.ShutDown

fun logRemoteConfigError(message: String) {
    Log.e("FirebaseSessions", "Error failed to fetch the remote configs: $message")
}

fun isNotIdleState(state: NetworkState): Boolean = state != IdleState

fun emitZeroFloat(receiver: FloatReceiver) {
    receiver.accept(0f)
}

fun stepStatement(statement: SqliteStatement): Boolean = statement.step()

/**
 * Steps through every row, adding the first column narrowed to Int, then returns the result of
 * SetUtil.orEmptyDefault on the collected set.
 */
fun readIntSet(statement: SqliteStatement): Set<Int?> {
    val set = CollectingSet<Int?>()
    while (statement.step()) {
        val int = statement.getLong(0).toInt()
        set.add(int)
    }
    return SetUtil.orEmptyDefault(set)
}
