package unnamed;

import kotlin.Unit;

/**
 * Holds the version and both hashes; subclasses supply onCreate and onUpgrade.
 */
public abstract class DatabaseSchema {
    private final String identityHash;
    private final String legacyIdentityHash;
    private final int version;

    public DatabaseSchema(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public Unit createAllTables(bbg connection) {
        // IF NOT EXISTS lets every create statement here run again on a database that already has
        // the object, without error.
        v4p.a(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`content` TEXT NOT NULL, tokenize=unicode61)");
        v4p.a(connection, "CREATE TABLE IF NOT EXISTS `messages_metas` (`doc_id` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `category` TEXT NOT NULL, `user_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        v4p.a(connection, "CREATE INDEX IF NOT EXISTS `index_messages_metas_doc_id_created_at` ON `messages_metas` (`doc_id` DESC, `created_at` DESC)");
        v4p.a(connection, "CREATE INDEX IF NOT EXISTS `index_messages_metas_conversation_id_user_id_category` ON `messages_metas` (`conversation_id`, `user_id`, `category`)");
        // Row 42 holds the schema identity hash. Any change to the tables above needs this literal
        // and identityHash changed together.
        v4p.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v4p.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8692359c65483e203c3575842524bab4')");
        return Unit.INSTANCE;
    }

    public abstract Object onCreate(bbg sqlConnection, v04 continuation);

    public Unit onPreMigrate() {
        return Unit.INSTANCE;
    }

    public Unit onPostMigrate() {
        return Unit.INSTANCE;
    }

    public Object onOpen(bbg connection, rl1 migrationContinuation) {
        Object a = x8p.a(connection, migrationContinuation);
        // Pass the suspension marker through so the caller suspends; otherwise the step finished
        // and Unit is returned.
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }

    public abstract Object onUpgrade(bbg sqlConnection, v04 continuation);

    /**
     * Drops only these two tables; room_master_table is left in place.
     */
    public Unit dropAllTables(bbg connection) {
        v4p.a(connection, "DROP TABLE IF EXISTS `messages_fts`");
        v4p.a(connection, "DROP TABLE IF EXISTS `messages_metas`");
        return Unit.INSTANCE;
    }

    public final String getIdentityHash() {
        return this.identityHash;
    }

    public final String getLegacyIdentityHash() {
        return this.legacyIdentityHash;
    }

    public final int getVersion() {
        return this.version;
    }
}
