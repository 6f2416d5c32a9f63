package unnamed

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

// The generated DAO code names Room's and androidx.sqlite's types under these names.
typealias SqlConnection = androidx.sqlite.SQLiteConnection
typealias RoomConnection = androidx.sqlite.SQLiteConnection
typealias SQLiteStatement = androidx.sqlite.SQLiteStatement
typealias SqlStatement = androidx.sqlite.SQLiteStatement
typealias RoomDatabase = androidx.room.RoomDatabase
typealias EntityUpsertionAdapter<T> = androidx.room.EntityUpsertAdapter<T>

/**
 * Runs [block] on a connection of [db] (a reader when [isReadOnly]), inside a transaction when
 * [inTransaction], blocking the calling thread; Room's DBUtil.performBlocking with the connection
 * as the block's receiver.
 */
fun <R> runBlockingWithTransaction(
    db: androidx.room.RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: SQLiteConnection.() -> R,
): R = performBlocking(db, isReadOnly, inTransaction) { it.block() }
