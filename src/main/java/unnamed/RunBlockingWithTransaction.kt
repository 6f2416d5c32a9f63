package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/**
 * Runs block on a connection of db, blocking the calling thread (Room's performBlocking), with the
 * connection as the block's receiver.
 */
fun <R> runBlockingWithTransaction(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: SQLiteConnection.() -> R,
): R = performBlocking(db, isReadOnly, inTransaction) { connection -> connection.block() }
