/*
 * Room open delegate for a message search database. It creates and drops an FTS4 table of message
 * content plus a metadata table with message, conversation, category, user and time columns.
 * Subclasses supply onCreate and onUpgrade, and schema validation is routed through onUpgrade. The
 * migration hooks do nothing here.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

public abstract class DatabaseSchema extends RoomOpenDelegate {
    private final String identityHash;
    private final String legacyIdentityHash;
    private final int version;

    public DatabaseSchema(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Every table and index statement uses IF NOT EXISTS, and the master-table row is written with
     * INSERT OR REPLACE. Running this on a database that is already built therefore leaves it
     * unchanged apart from rewriting that row.
     */
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`content` TEXT NOT NULL, tokenize=unicode61)");
        // messages_metas is keyed on message_id, so a plain insert of a second row for the same
        // message fails. doc_id is stored alongside it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messages_metas` (`doc_id` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `category` TEXT NOT NULL, `user_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // One index serves ordering by doc_id and created_at, newest first. The other serves
        // filtering by conversation, user and category together.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_metas_doc_id_created_at` ON `messages_metas` (`doc_id` DESC, `created_at` DESC)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_metas_conversation_id_user_id_category` ON `messages_metas` (`conversation_id`, `user_id`, `category`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8692359c65483e203c3575842524bab4')");
    }

    public abstract void onCreate(SQLiteConnection sqlConnection);

    public void onPreMigrate(SQLiteConnection connection) {
    }

    public void onPostMigrate(SQLiteConnection connection) {
    }

    public void onOpen(SQLiteConnection connection) {
        // The database's invalidation tracker is started by the subclass, which holds the
        // database (FtsSchemaValidator.onOpen).
    }

    public abstract ValidationResult onUpgrade(SQLiteConnection sqlConnection);

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Validation runs the subclass's onUpgrade, so whatever result that method returns decides
        // whether the opened schema is accepted.
        return onUpgrade(connection);
    }

    /**
     * Drops only the two message tables; room_master_table is left in place.
     */
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages_fts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages_metas`");
    }

    // getIdentityHash, getLegacyIdentityHash and getVersion are RoomOpenDelegate's (final there).
}
