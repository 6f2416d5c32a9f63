/*
 * Creates, drops, opens and checks a SQLite schema of six tables that hold key records and session
 * data. Room calls these overrides on the delegate at fixed points: onCreate on a new database,
 * dropAllTables when tables must be rebuilt, onOpen once a connection is ready, and
 * onValidateSchema to confirm the stored tables match what the code expects. The same table shapes
 * are written twice, as SQL text in createAllTables and as TableInfo objects in onValidateSchema.
 * The identity hash in the constructor is also the value written into room_master_table, so the
 * two strings must match.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as TableColumn
import androidx.room.util.TableInfo.ForeignKey as ForeignKeyDefinition
import androidx.room.util.TableInfo.Index as IndexDefinition
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL as executeStatement
import one.mixin.android.crypto.db.SignalDatabase_Impl

/**
 * Holds the version 3 schema for six tables. createAllTables and onValidateSchema describe the same
 * tables and must change together: a column or index added in one but not the other makes
 * validation fail.
 */
internal class SignalDatabaseOpenDelegate(
    val database: SignalDatabase_Impl,
) : RoomOpenDelegate(
        version = 3,
        identityHash = "fc0de28023184ca8fa8f5ff934444bdc",
        legacyIdentityHash = "abf6a55cf16222d6135e565514999de1",
    ) {
    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has some of
     * the tables creates only the missing ones and never fails on the others.
     */
    override fun createAllTables(db: SqlConnection) {
        // The primary key is the pair of group_id and sender_id, so one record is stored per
        // sender in each group, and a second insert for the same pair breaks the key.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `sender_keys` (`group_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `record` BLOB NOT NULL, PRIMARY KEY(`group_id`, `sender_id`))")
        // Nullable columns here, such as registration_id and private_key, must stay nullable in
        // the validation map below, where notNull is false for them.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `identities` (`address` TEXT NOT NULL, `registration_id` INTEGER, `public_key` BLOB NOT NULL, `private_key` BLOB, `next_prekey_id` INTEGER, `timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // A unique index on address allows one identity row per address, even though _id is the
        // primary key.
        db.executeStatement("CREATE UNIQUE INDEX IF NOT EXISTS `index_identities_address` ON `identities` (`address`)")
        db.executeStatement("CREATE TABLE IF NOT EXISTS `prekeys` (`prekey_id` INTEGER NOT NULL, `record` BLOB NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.executeStatement("CREATE UNIQUE INDEX IF NOT EXISTS `index_prekeys_prekey_id` ON `prekeys` (`prekey_id`)")
        db.executeStatement("CREATE TABLE IF NOT EXISTS `signed_prekeys` (`prekey_id` INTEGER NOT NULL, `record` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.executeStatement("CREATE UNIQUE INDEX IF NOT EXISTS `index_signed_prekeys_prekey_id` ON `signed_prekeys` (`prekey_id`)")
        db.executeStatement("CREATE TABLE IF NOT EXISTS `sessions` (`address` TEXT NOT NULL, `device` INTEGER NOT NULL, `record` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.executeStatement("CREATE UNIQUE INDEX IF NOT EXISTS `index_sessions_address_device` ON `sessions` (`address`, `device`)")
        // Like sender_keys, this table has a two-column primary key and no index. Its message_id
        // is the only nullable column.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `ratchet_sender_keys` (`group_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `status` TEXT NOT NULL, `message_id` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`group_id`, `sender_id`))")
        // Records the schema identity hash so it can be checked on later opens
        db.executeStatement("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id is the row's primary key, so INSERT OR REPLACE overwrites one row rather
        // than adding a new one on each call. The hash text must equal identityHash in the
        // constructor.
        db.executeStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc0de28023184ca8fa8f5ff934444bdc')")
    }
    /**
     * Drops the six data tables but leaves room_master_table in place. No table declares a foreign
     * key, so the drop order does not matter.
     */
    override fun dropAllTables(db: SqlConnection) {
        // IF EXISTS lets this run on a database where some tables were never created without
        // raising an error.
        db.executeStatement("DROP TABLE IF EXISTS `sender_keys`")
        db.executeStatement("DROP TABLE IF EXISTS `identities`")
        db.executeStatement("DROP TABLE IF EXISTS `prekeys`")
        db.executeStatement("DROP TABLE IF EXISTS `signed_prekeys`")
        db.executeStatement("DROP TABLE IF EXISTS `sessions`")
        db.executeStatement("DROP TABLE IF EXISTS `ratchet_sender_keys`")
    }

    override fun onPreMigrate(db: SqlConnection) {}
    /**
     * Creating a new database only builds the tables. No seed rows are inserted, apart from the
     * identity hash row written by createAllTables.
     */
    override fun onCreate(db: SqlConnection) {
        createAllTables(db)
    }
    /**
     * Nothing runs after migrations either. Schema checks happen only in onValidateSchema.
     */
    override fun onPostMigrate(db: SqlConnection) {}

    /**
     * Hands each newly opened connection to the database implementation for its own setup.
     */
    public override fun onOpen(db: SqlConnection) {
        database.prepareOpenedConnection(db)
    }

    // Compares each expected table definition with the one read from the database
    public override fun onValidateSchema(db: SqlConnection): ValidationResult {
        // A primaryKeyPosition of 0 marks a column outside the primary key. Other values give the
        // column's 1-based place in the key, so group_id is 1 and sender_id is 2, matching PRIMARY
        // KEY(group_id, sender_id).
        val _columnsSenderKeys = buildMap {
            put("group_id", TableColumn(name = "group_id", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 1, createdFrom = 1))
            put("sender_id", TableColumn(name = "sender_id", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 2, createdFrom = 1))
            put("record", TableColumn(name = "record", type = "BLOB", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
        }
        // This set stays empty because sender_keys declares no index. If the database has an extra
        // index on it, the comparison below fails.
        val _indicesSenderKeys = mutableSetOf<IndexDefinition>()
        val _foreignKeysSenderKeys = mutableSetOf<ForeignKeyDefinition>()
        // The expected description carries the table name, its columns, an empty foreign key set
        // and its index set. It is compared as a whole with what is read back.
        val _infoSenderKeys = TableInfo("sender_keys", _columnsSenderKeys, _foreignKeysSenderKeys, _indicesSenderKeys)
        // Reads the live table shape from the connection so it can be compared with the expected
        // one.
        val _existingSenderKeys = TableInfo.read(db, "sender_keys")
        // Any difference in columns, types, nullability, key positions or indices makes the
        // objects unequal. The check then stops here, so later tables are not examined and the
        // message names only this first mismatch.
        if (_infoSenderKeys != _existingSenderKeys) {
            return ValidationResult(false, "sender_keys(one.mixin.android.crypto.vo.SenderKey).\n Expected:\n$_infoSenderKeys\n Found:\n$_existingSenderKeys")
        }

        // This map must mirror the identities CREATE statement column by column. The five nullable
        // columns there are marked with notNull false here.
        val _columnsIdentities = buildMap {
            put("address", TableColumn(name = "address", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("registration_id", TableColumn(name = "registration_id", type = "INTEGER", notNull = false, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("public_key", TableColumn(name = "public_key", type = "BLOB", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("private_key", TableColumn(name = "private_key", type = "BLOB", notNull = false, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("next_prekey_id", TableColumn(name = "next_prekey_id", type = "INTEGER", notNull = false, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("timestamp", TableColumn(name = "timestamp", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            // The AUTOINCREMENT _id is the table's only key column, so its position is 1. Every
            // other column in this table is at 0.
            put("_id", TableColumn(name = "_id", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 1, createdFrom = 1))
        }
        val _indicesIdentities = mutableSetOf<IndexDefinition>()
        // Describes the unique index on address: true means unique, with one ASC entry for the one
        // indexed column. It must keep the same name as the CREATE INDEX statement.
        _indicesIdentities.add(IndexDefinition("index_identities_address", true, listOf("address"), listOf("ASC")))
        val _foreignKeysIdentities = mutableSetOf<ForeignKeyDefinition>()
        val _infoIdentities = TableInfo("identities", _columnsIdentities, _foreignKeysIdentities, _indicesIdentities)
        val _existingIdentities = TableInfo.read(db, "identities")
        if (_infoIdentities != _existingIdentities) {
            return ValidationResult(false, "identities(one.mixin.android.crypto.vo.Identity).\n Expected:\n$_infoIdentities\n Found:\n$_existingIdentities")
        }

        // prekeys has the same three-column shape as signed_prekeys minus timestamp. Each table is
        // still checked on its own, and each has its own uniquely named index.
        val _columnsPrekeys = buildMap {
            put("prekey_id", TableColumn(name = "prekey_id", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("record", TableColumn(name = "record", type = "BLOB", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("_id", TableColumn(name = "_id", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 1, createdFrom = 1))
        }
        val _indicesPrekeys = mutableSetOf<IndexDefinition>()
        _indicesPrekeys.add(IndexDefinition("index_prekeys_prekey_id", true, listOf("prekey_id"), listOf("ASC")))
        val _foreignKeysPrekeys = mutableSetOf<ForeignKeyDefinition>()
        val _infoPrekeys = TableInfo("prekeys", _columnsPrekeys, _foreignKeysPrekeys, _indicesPrekeys)
        val _existingPrekeys = TableInfo.read(db, "prekeys")
        if (_infoPrekeys != _existingPrekeys) {
            return ValidationResult(false, "prekeys(one.mixin.android.crypto.vo.PreKey).\n Expected:\n$_infoPrekeys\n Found:\n$_existingPrekeys")
        }

        // The checks run in the same order as the tables in createAllTables, and each must pass
        // before the next one is read.
        val _columnsSignedPrekeys = buildMap {
            put("prekey_id", TableColumn(name = "prekey_id", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("record", TableColumn(name = "record", type = "BLOB", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("timestamp", TableColumn(name = "timestamp", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("_id", TableColumn(name = "_id", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 1, createdFrom = 1))
        }
        val _indicesSignedPrekeys = mutableSetOf<IndexDefinition>()
        _indicesSignedPrekeys.add(IndexDefinition("index_signed_prekeys_prekey_id", true, listOf("prekey_id"), listOf("ASC")))
        val _foreignKeysSignedPrekeys = mutableSetOf<ForeignKeyDefinition>()
        val _infoSignedPrekeys = TableInfo("signed_prekeys", _columnsSignedPrekeys, _foreignKeysSignedPrekeys, _indicesSignedPrekeys)
        val _existingSignedPrekeys = TableInfo.read(db, "signed_prekeys")
        if (_infoSignedPrekeys != _existingSignedPrekeys) {
            return ValidationResult(false, "signed_prekeys(one.mixin.android.crypto.vo.SignedPreKey).\n Expected:\n$_infoSignedPrekeys\n Found:\n$_existingSignedPrekeys")
        }

        // The sessions columns are checked together with the composite unique index described just
        // below.
        val _columnsSessions = buildMap {
            put("address", TableColumn(name = "address", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("device", TableColumn(name = "device", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("record", TableColumn(name = "record", type = "BLOB", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("timestamp", TableColumn(name = "timestamp", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("_id", TableColumn(name = "_id", type = "INTEGER", notNull = true, defaultValue = null, primaryKeyPosition = 1, createdFrom = 1))
        }
        val _indicesSessions = mutableSetOf<IndexDefinition>()
        // The column list and the order list run in parallel, one entry per column, so the
        // two-column unique index on address and device needs two ASC entries.
        _indicesSessions.add(IndexDefinition("index_sessions_address_device", true, listOf("address", "device"), listOf("ASC", "ASC")))
        val _foreignKeysSessions = mutableSetOf<ForeignKeyDefinition>()
        val _infoSessions = TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions)
        val _existingSessions = TableInfo.read(db, "sessions")
        if (_infoSessions != _existingSessions) {
            return ValidationResult(false, "sessions(one.mixin.android.crypto.vo.Session).\n Expected:\n$_infoSessions\n Found:\n$_existingSessions")
        }

        // Both key columns carry nonzero positions, which marks them as the composite primary key,
        // just as in sender_keys.
        val _columnsRatchetSenderKeys = buildMap {
            put("group_id", TableColumn(name = "group_id", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 1, createdFrom = 1))
            put("sender_id", TableColumn(name = "sender_id", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 2, createdFrom = 1))
            put("status", TableColumn(name = "status", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            // message_id is the only column in this table with notNull false, matching the CREATE
            // statement, where it has no NOT NULL.
            put("message_id", TableColumn(name = "message_id", type = "TEXT", notNull = false, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
            put("created_at", TableColumn(name = "created_at", type = "TEXT", notNull = true, defaultValue = null, primaryKeyPosition = 0, createdFrom = 1))
        }
        // Both sets are empty because this table has no index or foreign key in its CREATE
        // statement.
        val _indicesRatchetSenderKeys = mutableSetOf<IndexDefinition>()
        val _foreignKeysRatchetSenderKeys = mutableSetOf<ForeignKeyDefinition>()
        val _infoRatchetSenderKeys = TableInfo("ratchet_sender_keys", _columnsRatchetSenderKeys, _foreignKeysRatchetSenderKeys, _indicesRatchetSenderKeys)
        val _existingRatchetSenderKeys = TableInfo.read(db, "ratchet_sender_keys")
        // The failure message shows the expected and found descriptions one after the other. If
        // created_at were stored as nullable, for example, the two would differ only in that
        // column's notNull value.
        if (_infoRatchetSenderKeys != _existingRatchetSenderKeys) {
            return ValidationResult(false, "ratchet_sender_keys(one.mixin.android.crypto.vo.RatchetSenderKey).\n Expected:\n$_infoRatchetSenderKeys\n Found:\n$_existingRatchetSenderKeys")
        }

        // Reached only when all six tables match. The null message means there is nothing to
        // report.
        return ValidationResult(true, null)
    }
}
