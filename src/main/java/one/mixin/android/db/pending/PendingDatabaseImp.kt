package one.mixin.android.db.pending

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import one.mixin.android.db.ScopedDatabases
import unnamed.JobDao
import unnamed.PendingMessagesDao

/**
 * The pending database: the account's job rows (the jobs' jobDao) and messages waiting to be
 * processed, kept apart from the main store, one Room database file per signed-in account, opened
 * by [Companion.getDatabase].
 */
abstract class PendingDatabaseImp : RoomDatabase() {
    abstract fun jobDao(): JobDao

    abstract fun pendingMessageDao(): PendingMessagesDao

    /** Called by the open delegate on every open: starts table invalidation tracking. */
    fun prepareOpenedConnection(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        const val DATABASE_NAME = "pending.db"

        private val instances = ScopedDatabases(DATABASE_NAME) { context, name -> Room.databaseBuilder(context, name) { PendingDatabaseImp_Impl() }.build() }

        /** The database of [scope] (the account's id; "" for the default file), opened once. */
        @JvmStatic
        @JvmOverloads
        fun getDatabase(context: Context, scope: String = ""): PendingDatabaseImp = instances[context, scope]
    }
}
