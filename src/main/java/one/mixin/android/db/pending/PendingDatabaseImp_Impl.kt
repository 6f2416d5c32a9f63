/*
 * Gives Room the concrete schema of the pending database: a single `jobs` table with an index on
 * `action`, which the nested OpenDelegate creates, drops and checks. Room calls createOpenDelegate
 * when the file is opened. The delegate then builds the tables on a new file and compares the live
 * `jobs` table with the expected columns and index. On every open it also hands the connection
 * back to PendingDatabaseImp.prepareOpenedConnection. The tracker, clearAllTables,
 * createAllTables, dropAllTables and onValidateSchema each name `jobs` on their own, so a table
 * added to one must be added to all of them.
 */
package one.mixin.android.db.pending

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import unnamed.JobDao
import unnamed.JobDaoImpl
import unnamed.PendingMessagesDao

/**
 * Room's implementation of [PendingDatabaseImp]: schema version 1, the `jobs` table in the shape
 * the main store gives it (JobDaoImpl reads and writes it the same way in both).
 */
class PendingDatabaseImp_Impl : PendingDatabaseImp() {
    // Each DAO is built on first access.
    private val _jobDao: Lazy<JobDao> = lazy { JobDaoImpl(this) }

    private val _pendingMessageDao: Lazy<PendingMessagesDao> = lazy { object : PendingMessagesDao {} }

    /**
     * Returns the same JobDaoImpl on every call. The lazy builds it with this database the first
     * time it is read.
     */
    override fun jobDao(): JobDao = _jobDao.value

    override fun pendingMessageDao(): PendingMessagesDao = _pendingMessageDao.value

    /**
     * Empties `jobs` only. The false is performClear's foreign-key flag, and it matches the empty
     * foreign-key set that onValidateSchema expects for `jobs`.
     */
    override fun clearAllTables() {
        super.performClear(false, "jobs")
    }

    /**
     * The schema is at version 1 and declares no auto-migrations, so Room gets an empty list here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * Only `jobs` is observed for changes. The two empty maps mean there are no shadow tables and
     * no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "jobs")

    override fun createOpenDelegate(): RoomOpenDelegate = OpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * Both DAOs are listed with no converters, since every `jobs` column is plain TEXT or INTEGER.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(JobDao::class, emptyList())
        _typeConvertersMap.put(PendingMessagesDao::class, emptyList())
        return _typeConvertersMap
    }

    /** Creates, checks and opens the pending database's tables. */
    private class OpenDelegate(private val database: PendingDatabaseImp) :
        RoomOpenDelegate(1, "efc034a67ea0292365da98fcdabed037", "efc034a67ea0292365da98fcdabed037") {
        /**
         * The columns, their NOT NULL flags and the primary key must match onValidateSchema's
         * TableInfo exactly, or the next open fails validation. IF NOT EXISTS leaves an existing
         * table as it is.
         */
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `jobs` " +
                    "(`job_id` TEXT NOT NULL, " +
                    "`action` TEXT NOT NULL, " +
                    "`created_at` TEXT NOT NULL, " +
                    "`order_id` INTEGER, " +
                    "`priority` INTEGER NOT NULL, " +
                    "`user_id` TEXT, " +
                    "`blaze_message` TEXT, " +
                    "`conversation_id` TEXT, " +
                    "`resend_message_id` TEXT, " +
                    "`run_count` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`job_id`))",
            )
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_jobs_action` ON `jobs` (`action`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Stores the same hash string that was passed to the RoomOpenDelegate constructor, and
            // Room compares the stored value on later opens. INSERT OR REPLACE keeps a single row
            // when this runs again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc034a67ea0292365da98fcdabed037')")
        }

        /**
         * Drops only `jobs`; SQLite removes its index with it.
         */
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `jobs`")
        }

        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            database.prepareOpenedConnection(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
        }

        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        /**
         * A mismatch returns false along with both shapes printed, and Room reports that as an
         * error when the database opens.
         */
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val _columnsJobs: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            // The 1 is the column's position in the primary key, while 0 marks a column outside
            // it. Null means no default value.
            _columnsJobs.put("job_id", TableInfo.Column("job_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("action", TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("order_id", TableInfo.Column("order_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("blaze_message", TableInfo.Column("blaze_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("resend_message_id", TableInfo.Column("resend_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsJobs.put("run_count", TableInfo.Column("run_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _indicesJobs: MutableSet<TableInfo.Index> = LinkedHashSet()
            // A non-unique index, ascending on `action`, which mirrors the CREATE INDEX in
            // createAllTables.
            _indicesJobs.add(TableInfo.Index("index_jobs_action", false, listOf("action"), listOf("ASC")))
            val _infoJobs = TableInfo("jobs", _columnsJobs, LinkedHashSet(), _indicesJobs)
            val _existingJobs = TableInfo.read(connection, "jobs")
            if (_infoJobs != _existingJobs) {
                return ValidationResult(false, "jobs.\n Expected:\n" + _infoJobs + "\n Found:\n" + _existingJobs)
            }
            return ValidationResult(true, null)
        }
    }
}
