package one.mixin.android.fts

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import one.mixin.android.db.ScopedDatabases
import unnamed.FtsMessageDao_Impl
import unnamed.SourceBuffer

/**
 * The full-text index of the account's messages (`messages_fts`, FTS4, and its `messages_metas`
 * rows — schema version 1, see DatabaseSchema and FtsSchemaValidator), one Room database file per
 * signed-in account, opened by [Companion.getDatabase].
 */
abstract class FtsDatabase : RoomDatabase() {
    /** Starts table invalidation tracking on the connection the open delegate hands over. */
    fun initConnection(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    private val metaDao by lazy { FtsMessageDao_Impl(this) }
    private val ftsDao by lazy { SourceBuffer(this) }

    /** The `messages_metas` DAO. */
    fun messageMetaDao(): FtsMessageDao_Impl = metaDao

    /** The `messages_fts` DAO. */
    fun messageFtsDao(): SourceBuffer = ftsDao

    companion object {
        const val DATABASE_NAME = "fts.db"

        private val instances = ScopedDatabases(DATABASE_NAME) { context, name -> Room.databaseBuilder(context, name) { FtsDatabase_Impl() }.build() }

        /** The database of [scope] (the account's id; "" for the default file), opened once. */
        @JvmStatic
        @JvmOverloads
        fun getDatabase(context: Context, scope: String = ""): FtsDatabase = instances[context, scope]
    }
}
