package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a database block (MessageDeleter's MessageDeleteBlock) in one transaction of [database]. */
object ContextSwitcher {
    suspend fun run(database: RoomDatabase, block: suspend () -> Any?): Any? = database.withTransaction { block() }
}
