/*
 * Checks the full-text search database's schema for Room. On create and on every open it passes
 * the connection to the wrapped FtsDatabase_Impl. onUpgrade compares the live messages_fts FTS4
 * table and the messages_metas table with built-in expectations. Small private helpers wrap Room's
 * FtsTableInfo and TableInfo for both the expected and the live shapes, so each side is a Room
 * object compared with equals. A mismatch yields a failed ValidationResult whose message shows
 * both the expected and the found shape.
 */
package unnamed

import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Index as IndexDefinition
import one.mixin.android.fts.FtsDatabase_Impl

class FtsSchemaValidator(db: FtsDatabase_Impl) : DatabaseSchema(
    1,
    "8692359c65483e203c3575842524bab4",
    "dbbf74de808757cfc6a99acbc5faff17"
) {
    val database = db
    
    /**
     * This makes the same call as onOpen, so a freshly created database also gets its connection
     * initialised.
     */
    override fun onCreate(db: SqlConnection) {
        database.initConnection(db) 
    } 

    /** Every open starts the database's table invalidation tracking (as DatabaseSchema expects). */
    override fun onOpen(connection: SqlConnection) {
        database.initConnection(connection)
    }

    /**
     * Despite the name, this changes nothing. It only reads the shapes of two tables, checking
     * messages_fts first, and reports whether they match.
     */
    override fun onUpgrade(db: SqlConnection): ValidationResult {
        // Expected FTS4 table definition  
        val expectedFtsDef = ChannelState(
            tableName = "messages_fts",
            columns = setOf("content"),
            options = SchemaReader.parseFtsOptions("CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`content` TEXT NOT NULL, tokenize=unicode61)")  
        )
    
        // Validate FTS4 table structure
        val actualFtsDef = ChannelState.read(db, "messages_fts")
        // On an FTS mismatch it returns at once, so messages_metas is checked only when
        // messages_fts matches.
        if (expectedFtsDef != actualFtsDef) {
            return ValidationResult(
                false,
                "messages_fts(one.mixin.android.fts.MessageFts).\n" +
                          " Expected:\n$expectedFtsDef\n Found:\n$actualFtsDef"
            )
        }
    
        // Expected metadata table structure
        val expectedMetadata = TableInfo(
            name = "messages_metas",
            columns = buildMap {
                // The arguments run primary-key position, createdFrom, name, type, default and
                // not-null. Here message_id alone has key position 1, and all six columns are NOT
                // NULL with no default.
                put("doc_id", ColumnInfo(0, 1, "doc_id", "INTEGER", null, true))
                put("message_id", ColumnInfo(1, 1, "message_id", "TEXT", null, true))
                put("conversation_id", ColumnInfo(0, 1, "conversation_id", "TEXT", null, true))
                put("category", ColumnInfo(0, 1, "category", "TEXT", null, true))
                put("user_id", ColumnInfo(0, 1, "user_id", "TEXT", null, true))
                put("created_at", ColumnInfo(0, 1, "created_at", "INTEGER", null, true))
            },
            foreignKeys = setOf(),
            indices = setOf(
                IndexDefinition(
                    "index_messages_metas_doc_id_created_at", 
                    false,
                    listOf("doc_id", "created_at"),
                    listOf("DESC", "DESC")
                ),
                IndexDefinition(
                    "index_messages_metas_conversation_id_user_id_category",
                    false,
                    listOf("conversation_id", "user_id", "category"), 
                    listOf("ASC", "ASC", "ASC")
                )
            )
        )
    
        // Validate metadata table structure
        val actualMetadata = SchemaReader.read(db, "messages_metas")
        // A match returns success with a null message. Otherwise the message names the table and
        // prints both shapes.
        return if (expectedMetadata == actualMetadata) {
            ValidationResult(true, null)
        } else {
            ValidationResult(
                false,
                "messages_metas(one.mixin.android.fts.MessagesMeta).\n" +
                          " Expected:\n$expectedMetadata\n Found:\n$actualMetadata"
            )
        }
    }
}

/** A messages_metas column as the checks above list it: Room's TableInfo.Column. */
private fun ColumnInfo(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/** The messages_fts table's shape: Room's FtsTableInfo, expected or read from the connection. */
private object ChannelState {
    // invoke lets ChannelState(...) read like a constructor of FtsTableInfo.
    operator fun invoke(tableName: String, columns: Set<String>, options: Set<String>) = FtsTableInfo(tableName, columns, options)

    fun read(connection: SqlConnection, tableName: String) = FtsTableInfo.read(connection, tableName)
}

/** Room's readers of a table's shape: the FTS options of a CREATE statement, a table's TableInfo. */
private object SchemaReader {
    /**
     * This builds a throwaway FtsTableInfo from the CREATE statement only to take the options Room
     * parses out of it, such as tokenize=unicode61 here.
     */
    fun parseFtsOptions(createSql: String): Set<String> = FtsTableInfo("", emptySet(), createSql).options

    fun read(connection: SqlConnection, tableName: String) = TableInfo.read(connection, tableName)
}
