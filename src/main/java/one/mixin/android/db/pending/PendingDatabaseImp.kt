package one.mixin.android.db.pending

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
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

        private val instances = HashMap<String, PendingDatabaseImp>()

        /** The database of [scope] (the account's id; "" for the default file), opened once. */
        @JvmStatic
        @JvmOverloads
        fun getDatabase(context: Context, scope: String = ""): PendingDatabaseImp =
            synchronized(instances) {
                instances.getOrPut(scope) {
                    val name = if (scope.isEmpty()) DATABASE_NAME else "pending_$scope.db"
                    Room.databaseBuilder(context.applicationContext, name) { PendingDatabaseImp_Impl() }
                        .build()
                }
            }
    }
}
