/*
 * Defines the full table layout of a Room database and checks that an opened file still matches
 * it. createAllTables issues CREATE TABLE and CREATE INDEX statements for each table and then
 * writes the identity hash into room_master_table. dropAllTables removes the same tables by name.
 * onValidateSchema rebuilds the expected columns, foreign keys and indices of each table as
 * TableInfo values, in the order the tables are created, and compares each with what is read back
 * from the connection. onCreate and onOpen only adjust the connection and hand it to the wrapped
 * MixinDatabase_Impl, so a change to any table has to be made in its CREATE statement, in the drop
 * list and in its validation block together.
 */
package unnamed

import androidx.room.RoomOpenDelegate as DatabaseSchema
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import one.mixin.android.db.MixinDatabase_Impl

/**
 * The constructor arguments go to the parent delegate. 73 is the schema version, and identityHash
 * must equal the string written into room_master_table by the last statement of createAllTables,
 * so changing any table means updating both places together with legacyIdentityHash. The wrapped
 * database is used only by onCreate and onOpen; the table definitions themselves all live in this
 * class.
 */
class DatabaseSchemaValidator(val database: MixinDatabase_Impl) :
    DatabaseSchema(
        version = 73,
        identityHash = "f9b5edb654f7af3955fa77651927f03e",
        legacyIdentityHash = "893d18014ceb499fb196b8c8ed580719",
    ) {

    /**
     * Every statement uses IF NOT EXISTS, so running this on a file that already holds a table
     * leaves that table as it is, even if its columns differ from the ones written here; only
     * onValidateSchema would report such a difference. Statements run one after another on the
     * given connection, so an error in one of them stops the ones after it. The tables that
     * declare a foreign key to conversations come after it in this sequence.
     */
    override fun createAllTables(connection: SqlConnection) {
        // Users are keyed by user_id. Only user_id, identity_number, relationship and biography
        // are NOT NULL, so an insert that leaves any of those four out fails, while every other
        // column accepts null. The users validation block expects exactly these nullability flags,
        // so editing one here needs the same edit there.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `users` " +
                "(`user_id` TEXT NOT NULL, " +
                "`identity_number` TEXT NOT NULL, " +
                "`relationship` TEXT NOT NULL, " +
                "`biography` TEXT NOT NULL, " +
                "`full_name` TEXT, " +
                "`avatar_url` TEXT, " +
                "`phone` TEXT, " +
                "`is_verified` INTEGER, " +
                "`created_at` TEXT, " +
                "`mute_until` TEXT, " +
                "`has_pin` INTEGER, " +
                "`app_id` TEXT, " +
                "`is_scam` INTEGER, " +
                "`is_deactivated` INTEGER, " +
                "`membership` TEXT, " +
                "PRIMARY KEY(`user_id`))",
        )
        // Column order in a composite index matters: SQLite can use this one for filters on
        // relationship alone or on relationship and full_name together, but not for a filter on
        // full_name alone.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_relationship_full_name` ON `users` (`relationship`, `full_name`)")
        // Conversations are keyed by conversation_id and are the parent table named by the foreign
        // keys in messages and participants. Only conversation_id, created_at and status are NOT
        // NULL; status is an INTEGER while the other two are TEXT, and the validator checks each
        // declared type.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `conversations` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`owner_id` TEXT, " +
                "`category` TEXT, " +
                "`name` TEXT, " +
                "`icon_url` TEXT, " +
                "`announcement` TEXT, " +
                "`code_url` TEXT, " +
                "`pay_type` TEXT, " +
                "`created_at` TEXT NOT NULL, " +
                "`pin_time` TEXT, " +
                "`last_message_id` TEXT, " +
                "`last_read_message_id` TEXT, " +
                "`unseen_message_count` INTEGER, " +
                "`status` INTEGER NOT NULL, " +
                "`draft` TEXT, " +
                "`mute_until` TEXT, " +
                "`last_message_created_at` TEXT, " +
                "`expire_in` INTEGER, " +
                "PRIMARY KEY(`conversation_id`))",
        )
        // Pairs pin_time with last_message_created_at, so a query that filters or orders by
        // pin_time and then by last_message_created_at can walk the index instead of sorting the
        // whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_conversations_pin_time_last_message_created_at` ON `conversations` (`pin_time`, `last_message_created_at`)")
        // Messages reference conversations through conversation_id with ON DELETE CASCADE:
        // deleting a conversation row also deletes every message row carrying its id. SQLite
        // applies that rule only on connections where foreign key enforcement is on, which
        // onCreate switches on. The text primary key id is the only uniqueness rule, so two
        // messages may share every other value.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `messages` " +
                "(`id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`category` TEXT NOT NULL, " +
                "`content` TEXT, " +
                "`media_url` TEXT, " +
                "`media_mime_type` TEXT, " +
                "`media_size` INTEGER, " +
                "`media_duration` TEXT, " +
                "`media_width` INTEGER, " +
                "`media_height` INTEGER, " +
                "`media_hash` TEXT, " +
                "`thumb_image` TEXT, " +
                "`thumb_url` TEXT, " +
                "`media_key` BLOB, " +
                "`media_digest` BLOB, " +
                "`media_status` TEXT, " +
                "`status` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`action` TEXT, " +
                "`participant_id` TEXT, " +
                "`snapshot_id` TEXT, " +
                "`hyperlink` TEXT, " +
                "`name` TEXT, " +
                "`album_id` TEXT, " +
                "`sticker_id` TEXT, " +
                "`shared_user_id` TEXT, " +
                "`media_waveform` BLOB, " +
                "`media_mine_type` TEXT, " +
                "`quote_message_id` TEXT, " +
                "`quote_content` TEXT, " +
                "`caption` TEXT, " +
                "PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`conversation_id`) REFERENCES `conversations`(`conversation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // All four message indices begin with conversation_id, so each narrows to one conversation
        // first; this one then orders by created_at, letting the rows of a single conversation be
        // read in time order straight from the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_created_at` ON `messages` (`conversation_id`, `created_at`)")
        // Serves lookups of one conversation's messages of a given category; a filter on category
        // without conversation_id cannot use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_category` ON `messages` (`conversation_id`, `category`)")
        // Lets rows that quote a given message be found inside one conversation without scanning
        // all of that conversation's messages.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_quote_message_id` ON `messages` (`conversation_id`, `quote_message_id`)")
        // SQLite can use any leading prefix of this four-column index, such as conversation_id
        // with status, or conversation_id, status and user_id; a query that skips status can use
        // only the conversation_id part.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_status_user_id_created_at` ON `messages` (`conversation_id`, `status`, `user_id`, `created_at`)")
        // A participant row is unique per pair of conversation_id and user_id, so adding the same
        // user twice to one conversation violates the primary key. Like messages, these rows are
        // deleted with their conversation row while foreign keys are enforced.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `participants` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`role` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`conversation_id`, `user_id`), " +
                "FOREIGN KEY(`conversation_id`) REFERENCES `conversations`(`conversation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Keyed by three columns, so one user may have several rows in the same conversation, one
        // per session_id. Unlike participants this table declares no foreign key, so deleting a
        // conversation leaves its rows here in place.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `participant_session` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`session_id` TEXT NOT NULL, " +
                "`sent_to_server` INTEGER, " +
                "`created_at` TEXT, " +
                "`public_key` TEXT, " +
                "PRIMARY KEY(`conversation_id`, `user_id`, `session_id`))",
        )
        // A two-column key and value table; inserting an existing key a second time conflicts with
        // the primary key unless the insert replaces the row.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `offsets` (`key` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`key`))",
        )
        // Asset rows keyed by asset_id. The first thirteen columns are NOT NULL apart from tag,
        // and the last four may be null. Amounts and prices such as balance and price_usd are
        // stored as TEXT, so SQL comparison and sorting on them follow text order, where '10'
        // comes before '9'.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `assets` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`balance` TEXT NOT NULL, " +
                "`destination` TEXT NOT NULL, " +
                "`tag` TEXT, " +
                "`price_btc` TEXT NOT NULL, " +
                "`price_usd` TEXT NOT NULL, " +
                "`chain_id` TEXT NOT NULL, " +
                "`change_usd` TEXT NOT NULL, " +
                "`change_btc` TEXT NOT NULL, " +
                "`confirmations` INTEGER NOT NULL, " +
                "`asset_key` TEXT, " +
                "`reserve` TEXT, " +
                "`deposit_entries` TEXT, " +
                "`withdrawal_memo_possibility` TEXT, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // One row per asset_id holding a nullable hidden flag; no foreign key links it to assets,
        // so a row here may exist for an asset id that has no assets row.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `assets_extra` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`hidden` INTEGER, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // Uses the same key column as assets_extra and adds a required kernel_asset_id and
        // updated_at and an optional balance kept as text.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `tokens_extra` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`kernel_asset_id` TEXT NOT NULL, " +
                "`hidden` INTEGER, " +
                "`balance` TEXT, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // Lets rows be found by kernel_asset_id, which is not the primary key; the index is not
        // unique, so several rows may share one kernel_asset_id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_extra_kernel_asset_id` ON `tokens_extra` (`kernel_asset_id`)")
        // Snapshots keyed by snapshot_id, with type, asset_id, amount and created_at required. No
        // index exists beside the primary key, so queries that filter on asset_id or created_at
        // scan the table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `snapshots` " +
                "(`snapshot_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`asset_id` TEXT NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`opponent_id` TEXT, " +
                "`trace_id` TEXT, " +
                "`transaction_hash` TEXT, " +
                "`sender` TEXT, " +
                "`receiver` TEXT, " +
                "`memo` TEXT, " +
                "`confirmations` INTEGER, " +
                "`snapshot_hash` TEXT, " +
                "`opening_balance` TEXT, " +
                "`closing_balance` TEXT, " +
                "PRIMARY KEY(`snapshot_id`))",
        )
        // A single NOT NULL message_id that is also the primary key, so a row only records that an
        // id is present, and inserting the same id twice conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages_history` (`message_id` TEXT NOT NULL, PRIMARY KEY(`message_id`))")
        // Keyed by conversation_id and user_id, so at most one row exists per user in a
        // conversation. sent_to_server is NOT NULL here, while the column of the same name in
        // participant_session accepts null.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `sent_sender_keys` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`sent_to_server` INTEGER NOT NULL, " +
                "`sender_key_id` INTEGER, " +
                "`created_at` TEXT, " +
                "PRIMARY KEY(`conversation_id`, `user_id`))",
        )
        // Stickers keyed by sticker_id; album_id is nullable, and asset_width and asset_height are
        // required integers. The pairing of albums and stickers is also kept in
        // sticker_relationships, and no foreign key ties either table to sticker_albums.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `stickers` " +
                "(`sticker_id` TEXT NOT NULL, " +
                "`album_id` TEXT, " +
                "`name` TEXT NOT NULL, " +
                "`asset_url` TEXT NOT NULL, " +
                "`asset_type` TEXT NOT NULL, " +
                "`asset_width` INTEGER NOT NULL, " +
                "`asset_height` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`last_use_at` TEXT, " +
                "PRIMARY KEY(`sticker_id`))",
        )
        // ordered_at and added are the only columns here with a DEFAULT: an insert that omits
        // either stores 0, and because both are also NOT NULL an explicit null still fails. The
        // validator lists their default as the string "0", the text SQLite reports for the DEFAULT
        // clause.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `sticker_albums` " +
                "(`album_id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`update_at` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`category` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`banner` TEXT, " +
                "`is_verified` INTEGER NOT NULL, " +
                "`ordered_at` INTEGER NOT NULL DEFAULT 0, " +
                "`added` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`album_id`))",
        )
        // Apps keyed by app_id with most descriptive columns required; only category,
        // capabilities, resource_patterns and updated_at accept null.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apps` " +
                "(`app_id` TEXT NOT NULL, " +
                "`app_number` TEXT NOT NULL, " +
                "`home_uri` TEXT NOT NULL, " +
                "`redirect_uri` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`category` TEXT, " +
                "`description` TEXT NOT NULL, " +
                "`app_secret` TEXT NOT NULL, " +
                "`capabilities` TEXT, " +
                "`creator_id` TEXT NOT NULL, " +
                "`resource_patterns` TEXT, " +
                "`updated_at` TEXT, " +
                "PRIMARY KEY(`app_id`))",
        )
        // The primary key is the hyperlink text itself, so there is at most one row per distinct
        // link string; two spellings of the same address are two different keys.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `hyperlinks` " +
                "(`hyperlink` TEXT NOT NULL, " +
                "`site_name` TEXT NOT NULL, " +
                "`site_title` TEXT NOT NULL, " +
                "`site_description` TEXT, " +
                "`site_image` TEXT, " +
                "PRIMARY KEY(`hyperlink`))",
        )
        // Each row keeps a message_id, a required data text and its created_at; with no index on
        // created_at, reading the rows in time order needs a sort.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `flood_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        // Addresses keyed by address_id; tag and dust are the only nullable columns.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `addresses` " +
                "(`address_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`asset_id` TEXT NOT NULL, " +
                "`chain_id` TEXT NOT NULL, " +
                "`destination` TEXT NOT NULL, " +
                "`label` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "`tag` TEXT, " +
                "`dust` TEXT, " +
                "PRIMARY KEY(`address_id`))",
        )
        // Leads with chain_id and then updated_at, so the addresses of one chain can be read
        // already ordered by updated_at.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_addresses_chain_id_updated_at` ON `addresses` (`chain_id`, `updated_at`)")
        // Keyed by message_id together with user_id, so one message may have a row for each of
        // several users but never two rows for the same user; status is an INTEGER here.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `resend_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`, `user_id`))",
        )
        // Adds session_id to the key used by resend_messages, so the same message and user may
        // appear once for each session.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `resend_session_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`session_id` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`, `user_id`, `session_id`))",
        )
        // A pure pairing table: both columns form the primary key, so linking the same sticker to
        // the same album twice conflicts, while one sticker may belong to many albums.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `sticker_relationships` " +
                "(`album_id` TEXT NOT NULL, " +
                "`sticker_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`album_id`, `sticker_id`))",
        )
        // Has the same first thirteen columns and constraints as assets but not the four nullable
        // columns that follow confirmations there; no key or rule links rows here to rows in
        // assets.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `top_assets` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`balance` TEXT NOT NULL, " +
                "`destination` TEXT NOT NULL, " +
                "`tag` TEXT, " +
                "`price_btc` TEXT NOT NULL, " +
                "`price_usd` TEXT NOT NULL, " +
                "`chain_id` TEXT NOT NULL, " +
                "`change_usd` TEXT NOT NULL, " +
                "`change_btc` TEXT NOT NULL, " +
                "`confirmations` INTEGER NOT NULL, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // Keyed by app_id and user_id together, so each user can hold at most one row for a given
        // app.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `favorite_apps` " +
                "(`app_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`app_id`, `user_id`))",
        )
        // Jobs keyed by job_id. order_id is a nullable INTEGER with no uniqueness rule, so the
        // same value may repeat; priority and run_count are required integers. Only action is
        // indexed.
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
        // Lets jobs be selected by action without a full scan; the index is not unique, so any
        // number of jobs may share one action.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_jobs_action` ON `jobs` (`action`)")
        // One row per message_id; conversation_id is required and indexed below, and has_read is a
        // required integer.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `message_mentions` " +
                "(`message_id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`mentions` TEXT NOT NULL, " +
                "`has_read` INTEGER NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        // Lets mention rows of one conversation be found without scanning. Unlike messages, this
        // table has no foreign key, so deleting a conversation leaves these rows in place.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_mentions_conversation_id` ON `message_mentions` (`conversation_id`)")
        // A full-text virtual table, not an ordinary one. notindexed keeps message_id stored but
        // out of the full-text index, so MATCH queries search only content, and tokenize=unicode61
        // splits the text into words by Unicode rules. The validator repeats this exact statement
        // as the expected creation text of the table, so a change here must be copied there.
        connection.execSQL(
            "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts4` USING FTS4(`message_id` TEXT NOT NULL, " +
                "`content` TEXT, tokenize=unicode61, notindexed=`message_id`)",
        )
        // Circles keyed by circle_id; ordered_at here is nullable TEXT, unlike the required
        // INTEGER ordered_at in sticker_albums.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `circles` " +
                "(`circle_id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`ordered_at` TEXT, " +
                "PRIMARY KEY(`circle_id`))",
        )
        // Keyed by conversation_id and circle_id, so a conversation can be in many circles but
        // only once in each. user_id and pin_time accept null, and no foreign key links these rows
        // to conversations or circles.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `circle_conversations` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`circle_id` TEXT NOT NULL, " +
                "`user_id` TEXT, " +
                "`created_at` TEXT NOT NULL, " +
                "`pin_time` TEXT, " +
                "PRIMARY KEY(`conversation_id`, `circle_id`))",
        )
        // Traces keyed by trace_id; amount is kept as text, and snapshot_id is a plain nullable
        // column with no foreign key to snapshots.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `traces` " +
                "(`trace_id` TEXT NOT NULL, " +
                "`asset_id` TEXT NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`opponent_id` TEXT, " +
                "`destination` TEXT, " +
                "`tag` TEXT, " +
                "`snapshot_id` TEXT, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`trace_id`))",
        )
        // Keyed by transcript_id and message_id, so one message id may appear in many transcripts
        // but only once in each. Several columns share names with messages but not types:
        // media_duration is INTEGER here and TEXT in messages. The quoted-message column is named
        // quote_id here and quote_message_id in messages.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `transcript_messages` " +
                "(`transcript_id` TEXT NOT NULL, " +
                "`message_id` TEXT NOT NULL, " +
                "`user_id` TEXT, " +
                "`user_full_name` TEXT, " +
                "`category` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`content` TEXT, " +
                "`media_url` TEXT, " +
                "`media_name` TEXT, " +
                "`media_size` INTEGER, " +
                "`media_width` INTEGER, " +
                "`media_height` INTEGER, " +
                "`media_mime_type` TEXT, " +
                "`media_duration` INTEGER, " +
                "`media_status` TEXT, " +
                "`media_waveform` BLOB, " +
                "`thumb_image` TEXT, " +
                "`thumb_url` TEXT, " +
                "`media_key` BLOB, " +
                "`media_digest` BLOB, " +
                "`media_created_at` TEXT, " +
                "`sticker_id` TEXT, " +
                "`shared_user_id` TEXT, " +
                "`mentions` TEXT, " +
                "`quote_id` TEXT, " +
                "`quote_content` TEXT, " +
                "`caption` TEXT, " +
                "PRIMARY KEY(`transcript_id`, `message_id`))",
        )
        // One row per message_id; conversation_id and created_at are both required and together
        // make up the index below.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `pin_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        // Leads with conversation_id and then created_at, so the rows of one conversation come out
        // of the index in created_at order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pin_messages_conversation_id_created_at` ON `pin_messages` (`conversation_id`, `created_at`)")
        // A key and value table like offsets, with a required updated_at added; all three columns
        // are NOT NULL.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `properties` " +
                "(`key` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`key`))",
        )
        // One row per message_id; status here is TEXT, unlike the INTEGER status of
        // resend_messages.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `remote_messages_status` " +
                "(`message_id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        // Serves queries that filter by conversation_id and then by status, for example counting
        // the rows of one conversation that have a particular status.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_messages_status_conversation_id_status` ON `remote_messages_status` (`conversation_id`, `status`)")
        // expire_in is required while expire_at accepts null, so a row can hold an expire_in with
        // no expire_at yet.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `expired_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`expire_in` INTEGER NOT NULL, " +
                "`expire_at` INTEGER, " +
                "PRIMARY KEY(`message_id`))",
        )
        // Lets rows be read in expire_at order or filtered against a cutoff without a scan; in
        // ascending order SQLite puts rows whose expire_at is null before all others.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_expired_messages_expire_at` ON `expired_messages` (`expire_at`)")
        // count is NOT NULL with DEFAULT 0, so inserting only conversation_id and created_at
        // stores 0 in count; the validator expects that default as the string "0".
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `conversation_ext` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`count` INTEGER NOT NULL DEFAULT 0, `created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`conversation_id`))",
        )
        // Chains keyed by chain_id; every column is required, including the integer threshold and
        // withdrawal_memo_possibility, which accepts null in assets.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `chains` " +
                "(`chain_id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`threshold` INTEGER NOT NULL, " +
                "`withdrawal_memo_possibility` TEXT NOT NULL, " +
                "PRIMARY KEY(`chain_id`))",
        )
        // Outputs keyed by output_id. Every column except inscription_hash is NOT NULL, including
        // signed_by, signed_at and spent_at, so an insert must supply text for each of them.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `outputs` " +
                "(`output_id` TEXT NOT NULL, " +
                "`transaction_hash` TEXT NOT NULL, " +
                "`output_index` INTEGER NOT NULL, " +
                "`asset` TEXT NOT NULL, " +
                "`sequence` INTEGER NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`mask` TEXT NOT NULL, " +
                "`keys` TEXT NOT NULL, " +
                "`receivers` TEXT NOT NULL, " +
                "`receivers_hash` TEXT NOT NULL, " +
                "`receivers_threshold` INTEGER NOT NULL, " +
                "`extra` TEXT NOT NULL, " +
                "`state` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "`signed_by` TEXT NOT NULL, " +
                "`signed_at` TEXT NOT NULL, " +
                "`spent_at` TEXT NOT NULL, " +
                "`inscription_hash` TEXT, " +
                "PRIMARY KEY(`output_id`))",
        )
        // The order asset, state, sequence lets the rows of one asset in one state be read in
        // sequence order from the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outputs_asset_state_sequence` ON `outputs` (`asset`, `state`, `sequence`)")
        // The only UNIQUE index in this schema: two outputs with the same transaction_hash and
        // output_index cannot both exist, even under different output_id values. Inserting the
        // pair ("h", 0) a second time therefore fails. The validator marks this index unique with
        // true.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_outputs_transaction_hash_output_index` ON `outputs` (`transaction_hash`, `output_index`)")
        // A plain index on the nullable inscription_hash; rows where it is null are stored in the
        // index too.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outputs_inscription_hash` ON `outputs` (`inscription_hash`)")
        // Tokens keyed by asset_id. Compared with assets, this table requires kernel_asset_id,
        // asset_key, dust and precision and has no balance, destination or tag column;
        // collection_hash and primitive_asset_id accept null.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `tokens` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`kernel_asset_id` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`price_btc` TEXT NOT NULL, " +
                "`price_usd` TEXT NOT NULL, " +
                "`chain_id` TEXT NOT NULL, " +
                "`change_usd` TEXT NOT NULL, " +
                "`change_btc` TEXT NOT NULL, " +
                "`confirmations` INTEGER NOT NULL, " +
                "`asset_key` TEXT NOT NULL, " +
                "`dust` TEXT NOT NULL, " +
                "`collection_hash` TEXT, " +
                "`precision` INTEGER NOT NULL, " +
                "`primitive_asset_id` TEXT, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // kernel_asset_id and collection_hash each get their own single-column index, so a lookup
        // by either one is served without a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_kernel_asset_id` ON `tokens` (`kernel_asset_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_collection_hash` ON `tokens` (`collection_hash`)")
        // Written as one string, unlike the other statements, but with the same rules: entry_id is
        // the key, tag is the only nullable column, and threshold and is_primary are required
        // integers.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `deposit_entries` (`entry_id` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `destination` TEXT NOT NULL, `members` TEXT NOT NULL, `tag` TEXT, `signature` TEXT NOT NULL, `threshold` INTEGER NOT NULL, `is_primary` INTEGER NOT NULL, `minimum` TEXT NOT NULL, `maximum` TEXT NOT NULL, PRIMARY KEY(`entry_id`))",
        )
        // Keyed by snapshot_id. Compared with snapshots, opponent_id, memo and transaction_hash
        // are NOT NULL here, user_id is required, and deposit, withdrawal and inscription_hash are
        // added as nullable columns.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `safe_snapshots` " +
                "(`snapshot_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`asset_id` TEXT NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`opponent_id` TEXT NOT NULL, " +
                "`memo` TEXT NOT NULL, " +
                "`transaction_hash` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`trace_id` TEXT, " +
                "`confirmations` INTEGER, " +
                "`opening_balance` TEXT, " +
                "`closing_balance` TEXT, " +
                "`deposit` TEXT, " +
                "`withdrawal` TEXT, " +
                "`inscription_hash` TEXT, " +
                "PRIMARY KEY(`snapshot_id`))",
        )
        // An index on created_at alone serves time-ordered reads across all types and assets,
        // which the three-column index below cannot do because it leads with type.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_safe_snapshots_created_at` ON `safe_snapshots` (`created_at`)")
        // With type, asset_id, created_at, the rows of one type and one asset come out in
        // created_at order; a filter on asset_id without type cannot use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_safe_snapshots_type_asset_id_created_at` ON `safe_snapshots` (`type`, `asset_id`, `created_at`)")
        // Keyed by request_id; type is an INTEGER and state is TEXT, both required, and both are
        // covered by the index below.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `raw_transactions` " +
                "(`request_id` TEXT NOT NULL, " +
                "`raw_transaction` TEXT NOT NULL, " +
                "`receiver_id` TEXT NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`state` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`inscription_hash` TEXT, " +
                "PRIMARY KEY(`request_id`))",
        )
        // State comes first and type second, so a query for rows in one state, with or without a
        // type, uses the index, while a filter on type alone does not.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_raw_transactions_state_type` ON `raw_transactions` (`state`, `type`)")
        // Keyed by collection_hash; supply, unit and the descriptive columns are required, while
        // description, kernel_asset_id and treasury accept null.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `inscription_collections` " +
                "(`collection_hash` TEXT NOT NULL, `supply` TEXT NOT NULL, " +
                "`unit` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "`description` TEXT, " +
                "`kernel_asset_id` TEXT, " +
                "`treasury` TEXT, " +
                "PRIMARY KEY(`collection_hash`))",
        )
        // Keyed by inscription_hash. collection_hash is required but has no index or foreign key
        // here, so listing the items of one collection scans the table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `inscription_items` " +
                "(`inscription_hash` TEXT NOT NULL, " +
                "`collection_hash` TEXT NOT NULL, " +
                "`sequence` INTEGER NOT NULL, " +
                "`content_type` TEXT NOT NULL, " +
                "`content_url` TEXT NOT NULL, " +
                "`occupied_by` TEXT, " +
                "`occupied_at` TEXT, " +
                "`created_at` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "`owner` TEXT, " +
                "`traits` TEXT, " +
                "PRIMARY KEY(`inscription_hash`))",
        )
        // Every column except asset_ids, descriptions and perps_market_id is NOT NULL, so a row
        // can be inserted only with a value for all the others. Numbers such as current_price and
        // market_cap_rank are TEXT, so ORDER BY on them compares strings and puts '100' before
        // '25'.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `markets` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`icon_url` TEXT NOT NULL, " +
                "`current_price` TEXT NOT NULL, " +
                "`market_cap` TEXT NOT NULL, " +
                "`market_cap_rank` TEXT NOT NULL, " +
                "`total_volume` TEXT NOT NULL, " +
                "`high_24h` TEXT NOT NULL, " +
                "`low_24h` TEXT NOT NULL, " +
                "`price_change_24h` TEXT NOT NULL, " +
                "`price_change_percentage_1h` TEXT NOT NULL, " +
                "`price_change_percentage_24h` TEXT NOT NULL, " +
                "`price_change_percentage_7d` TEXT NOT NULL, " +
                "`price_change_percentage_30d` TEXT NOT NULL, " +
                "`market_cap_change_24h` TEXT NOT NULL, " +
                "`market_cap_change_percentage_24h` TEXT NOT NULL, " +
                "`circulating_supply` TEXT NOT NULL, " +
                "`total_supply` TEXT NOT NULL, " +
                "`max_supply` TEXT NOT NULL, " +
                "`ath` TEXT NOT NULL, " +
                "`ath_change_percentage` TEXT NOT NULL, " +
                "`ath_date` TEXT NOT NULL, " +
                "`atl` TEXT NOT NULL, " +
                "`atl_change_percentage` TEXT NOT NULL, " +
                "`atl_date` TEXT NOT NULL, " +
                "`asset_ids` TEXT, " +
                "`sparkline_in_7d` TEXT NOT NULL, " +
                "`sparkline_in_24h` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "`descriptions` TEXT, " +
                "`perps_market_id` TEXT, " +
                "PRIMARY KEY(`coin_id`))",
        )
        // Keyed by coin_id and type together, so each coin keeps one row per type, and inserting
        // the same pair twice conflicts.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `history_prices` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`coin_id`, `type`))",
        )
        // Keyed by asset_id, so an asset maps to one coin_id, while coin_id is not unique and
        // several assets may map to the same coin.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_coins` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`coin_id` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // One row per coin_id with a required is_favored integer, so a coin's row holds that flag
        // whichever value it takes.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_favored` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`is_favored` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`coin_id`))",
        )
        // Alerts keyed by alert_id; coin_id is neither unique nor indexed, so one coin may have
        // many alerts and finding them scans the table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_alerts` " +
                "(`alert_id` TEXT NOT NULL, " +
                "`coin_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`frequency` TEXT NOT NULL, " +
                "`status` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`alert_id`))",
        )
        // One rank row per coin_id; market_cap_rank is TEXT here, as it is in markets.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_cap_ranks` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`market_cap_rank` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`coin_id`))",
        )
        // Keyed by coin_id and category together, so a coin can carry many categories; category is
        // an INTEGER in this table, unlike the TEXT category columns elsewhere.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_categories` " +
                "(`coin_id` TEXT NOT NULL, `category` INTEGER NOT NULL, " +
                "PRIMARY KEY(`coin_id`, `category`))",
        )
        // The primary key starts with coin_id, so it cannot serve lookups by category alone; this
        // index does.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_market_categories_category` ON `market_categories` (`category`)")
        // after and before are SQL keywords; the backtick quoting used in every statement lets
        // them serve as column names. amount, amount_actual and amount_original are all required
        // text values, and stars is a required integer.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `membership_orders` " +
                "(`order_id` TEXT NOT NULL, " +
                "`category` TEXT NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`amount_actual` TEXT NOT NULL, " +
                "`amount_original` TEXT NOT NULL, " +
                "`after` TEXT NOT NULL, " +
                "`before` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`fiat_order` TEXT, " +
                "`stars` INTEGER NOT NULL, " +
                "`payment_url` TEXT, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`order_id`))",
        )
        // Lets orders be read in created_at order without sorting the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_membership_orders_created_at` ON `membership_orders` (`created_at`)")
        // Room's own bookkeeping table, written without backticks; it is not in the drop list, so
        // dropAllTables leaves it in place.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)",
        )
        // INSERT OR REPLACE with the fixed id 42 keeps a single row: running this again replaces
        // that row rather than adding another. The quoted hash is the same string as identityHash
        // in the constructor, and the two must change together.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                " VALUES(42, 'f9b5edb654f7af3955fa77651927f03e')",
        )
    }

  /**
   * Drops each table created by createAllTables other than room_master_table, by name and in the
   * same order. IF EXISTS turns a missing table into a no-op instead of an error, and dropping a
   * table also removes its indices, so no DROP INDEX statements are needed.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `users`")
    connection.execSQL("DROP TABLE IF EXISTS `conversations`")
    connection.execSQL("DROP TABLE IF EXISTS `messages`")
    connection.execSQL("DROP TABLE IF EXISTS `participants`")
    connection.execSQL("DROP TABLE IF EXISTS `participant_session`")
    connection.execSQL("DROP TABLE IF EXISTS `offsets`")
    connection.execSQL("DROP TABLE IF EXISTS `assets`")
    connection.execSQL("DROP TABLE IF EXISTS `assets_extra`")
    connection.execSQL("DROP TABLE IF EXISTS `tokens_extra`")
    connection.execSQL("DROP TABLE IF EXISTS `snapshots`")
    connection.execSQL("DROP TABLE IF EXISTS `messages_history`")
    connection.execSQL("DROP TABLE IF EXISTS `sent_sender_keys`")
    connection.execSQL("DROP TABLE IF EXISTS `stickers`")
    connection.execSQL("DROP TABLE IF EXISTS `sticker_albums`")
    connection.execSQL("DROP TABLE IF EXISTS `apps`")
    connection.execSQL("DROP TABLE IF EXISTS `hyperlinks`")
    connection.execSQL("DROP TABLE IF EXISTS `flood_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `addresses`")
    connection.execSQL("DROP TABLE IF EXISTS `resend_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `resend_session_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `sticker_relationships`")
    connection.execSQL("DROP TABLE IF EXISTS `top_assets`")
    connection.execSQL("DROP TABLE IF EXISTS `favorite_apps`")
    connection.execSQL("DROP TABLE IF EXISTS `jobs`")
    connection.execSQL("DROP TABLE IF EXISTS `message_mentions`")
    // Dropping the FTS4 virtual table also removes the shadow tables SQLite keeps for its
    // full-text index.
    connection.execSQL("DROP TABLE IF EXISTS `messages_fts4`")
    connection.execSQL("DROP TABLE IF EXISTS `circles`")
    connection.execSQL("DROP TABLE IF EXISTS `circle_conversations`")
    connection.execSQL("DROP TABLE IF EXISTS `traces`")
    connection.execSQL("DROP TABLE IF EXISTS `transcript_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `pin_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `properties`")
    connection.execSQL("DROP TABLE IF EXISTS `remote_messages_status`")
    connection.execSQL("DROP TABLE IF EXISTS `expired_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `conversation_ext`")
    connection.execSQL("DROP TABLE IF EXISTS `chains`")
    connection.execSQL("DROP TABLE IF EXISTS `outputs`")
    connection.execSQL("DROP TABLE IF EXISTS `tokens`")
    connection.execSQL("DROP TABLE IF EXISTS `deposit_entries`")
    connection.execSQL("DROP TABLE IF EXISTS `safe_snapshots`")
    connection.execSQL("DROP TABLE IF EXISTS `raw_transactions`")
    connection.execSQL("DROP TABLE IF EXISTS `inscription_collections`")
    connection.execSQL("DROP TABLE IF EXISTS `inscription_items`")
    connection.execSQL("DROP TABLE IF EXISTS `markets`")
    connection.execSQL("DROP TABLE IF EXISTS `history_prices`")
    connection.execSQL("DROP TABLE IF EXISTS `market_coins`")
    connection.execSQL("DROP TABLE IF EXISTS `market_favored`")
    connection.execSQL("DROP TABLE IF EXISTS `market_alerts`")
    connection.execSQL("DROP TABLE IF EXISTS `market_cap_ranks`")
    connection.execSQL("DROP TABLE IF EXISTS `market_categories`")
    connection.execSQL("DROP TABLE IF EXISTS `membership_orders`")
  }

  /**
   * The body is empty, so nothing runs on the connection before migration steps.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
  }

  public override fun onCreate(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
    // What happens after that is left to the wrapped database's createTables.
    database.createTables(connection)
  }

  /**
   * The body is empty, so nothing runs on the connection after migration steps.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.prepareOpenedConnection(connection)
  }

    /**
     * Compares each table as it is on disk with the shape createAllTables gives it (columns, foreign
     * keys, indices; the FTS table by its columns and options), table by table; the first
     * difference ends the check.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments in order: name, declared type, NOT NULL flag, position in the primary
        // key (0 when not part of it), default value text and an origin tag. For example full_name
        // is declared TEXT without NOT NULL, so its entry reads "TEXT", false, 0, null. The map is
        // keyed by column name, and map equality ignores insertion order.
        val _columnsUsers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // user_id is the only primary key column, hence position 1 together with NOT NULL true.
        _columnsUsers.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("identity_number", TableInfo.Column("identity_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("relationship", TableInfo.Column("relationship", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("biography", TableInfo.Column("biography", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("full_name", TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_verified", TableInfo.Column("is_verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("mute_until", TableInfo.Column("mute_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("has_pin", TableInfo.Column("has_pin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("app_id", TableInfo.Column("app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_scam", TableInfo.Column("is_scam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_deactivated", TableInfo.Column("is_deactivated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("membership", TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set still counts: foreign keys are compared as sets, so an empty expected set
        // means users on disk must declare no foreign keys at all.
        val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesUsers: MutableSet<TableInfo.Index> = LinkedHashSet()
        // Index arguments: name, unique flag, columns in index order and one sort order per
        // column; "ASC" matches the CREATE INDEX statements, which give no direction.
        _indicesUsers.add(TableInfo.Index("index_users_relationship_full_name", false, listOf("relationship", "full_name"), listOf("ASC", "ASC")))
        // The expected shape bundles the table name with its columns, foreign keys and indices,
        // and comparing two shapes compares each of these parts.
        val _infoUsers = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        // Reads the current columns, foreign keys and indices of users from the connection.
        val _existingUsers = TableInfo.read(connection, "users")
        // One difference in any column flag, default, foreign key or index makes the whole table
        // fail the check.
        if (_infoUsers != _existingUsers) {
            // The reason text starts with the table name and a period, then prints the expected
            // shape under Expected and the shape on disk under Found, which is where to look when
            // a migration leaves out a column or an index.
            return ValidationResult(false, "users.\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers)
        }
        // Same steps as for users. conversations must report three NOT NULL columns,
        // conversation_id, created_at and status, with status read back as INTEGER.
        val _columnsConversations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsConversations.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("owner_id", TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("icon_url", TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("announcement", TableInfo.Column("announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("code_url", TableInfo.Column("code_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("pay_type", TableInfo.Column("pay_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("pin_time", TableInfo.Column("pin_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("last_message_id", TableInfo.Column("last_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("last_read_message_id", TableInfo.Column("last_read_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("unseen_message_count", TableInfo.Column("unseen_message_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("draft", TableInfo.Column("draft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("mute_until", TableInfo.Column("mute_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("last_message_created_at", TableInfo.Column("last_message_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConversations.put("expire_in", TableInfo.Column("expire_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConversations: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesConversations: MutableSet<TableInfo.Index> = LinkedHashSet()
        // Column order inside an index is part of the comparison, so pin_time must stay before
        // last_message_created_at here and in the CREATE INDEX statement.
        _indicesConversations.add(TableInfo.Index("index_conversations_pin_time_last_message_created_at", false, listOf("pin_time", "last_message_created_at"), listOf("ASC", "ASC")))
        val _infoConversations = TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations)
        val _existingConversations = TableInfo.read(connection, "conversations")
        if (_infoConversations != _existingConversations) {
            return ValidationResult(false, "conversations.\n Expected:\n" + _infoConversations + "\n Found:\n" + _existingConversations)
        }
        // The message columns must match one by one, including the BLOB type of media_key,
        // media_digest and media_waveform; a column added to the CREATE statement but not here, or
        // the other way round, fails the check.
        val _columnsMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_url", TableInfo.Column("media_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_mime_type", TableInfo.Column("media_mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_size", TableInfo.Column("media_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_duration", TableInfo.Column("media_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_width", TableInfo.Column("media_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_height", TableInfo.Column("media_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_hash", TableInfo.Column("media_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("thumb_image", TableInfo.Column("thumb_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("thumb_url", TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_key", TableInfo.Column("media_key", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_digest", TableInfo.Column("media_digest", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_status", TableInfo.Column("media_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("action", TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("participant_id", TableInfo.Column("participant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("snapshot_id", TableInfo.Column("snapshot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("hyperlink", TableInfo.Column("hyperlink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("album_id", TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("sticker_id", TableInfo.Column("sticker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("shared_user_id", TableInfo.Column("shared_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_waveform", TableInfo.Column("media_waveform", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("media_mine_type", TableInfo.Column("media_mine_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("quote_message_id", TableInfo.Column("quote_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("quote_content", TableInfo.Column("quote_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // ForeignKey arguments: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns. "CASCADE" then "NO ACTION" corresponds to ON UPDATE NO
        // ACTION ON DELETE CASCADE in the CREATE statement, which writes the two clauses in the
        // other order.
        _foreignKeysMessages.add(TableInfo.ForeignKey("conversations", "CASCADE", "NO ACTION", listOf("conversation_id"), listOf("conversation_id")))
        val _indicesMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        // The four indices are added in the reverse of their creation order; that does not affect
        // the result, because the expected and found indices are compared as sets.
        _indicesMessages.add(TableInfo.Index("index_messages_conversation_id_status_user_id_created_at", false, listOf("conversation_id", "status", "user_id", "created_at"), listOf("ASC", "ASC", "ASC", "ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_conversation_id_quote_message_id", false, listOf("conversation_id", "quote_message_id"), listOf("ASC", "ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_conversation_id_category", false, listOf("conversation_id", "category"), listOf("ASC", "ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_conversation_id_created_at", false, listOf("conversation_id", "created_at"), listOf("ASC", "ASC")))
        val _infoMessages = TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages)
        val _existingMessages = TableInfo.read(connection, "messages")
        if (_infoMessages != _existingMessages) {
            return ValidationResult(false, "messages.\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages)
        }
        // participants is the first table with a composite key, so two columns carry nonzero key
        // positions here.
        val _columnsParticipants: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsParticipants.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Key positions follow the PRIMARY KEY clause: conversation_id is 1 and user_id is 2, so
        // swapping the two in the clause would make this check fail.
        _columnsParticipants.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipants.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipants.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParticipants: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // The same foreign key as messages; if it were missing from the expected set, a table that
        // has the constraint on disk would not match.
        _foreignKeysParticipants.add(TableInfo.ForeignKey("conversations", "CASCADE", "NO ACTION", listOf("conversation_id"), listOf("conversation_id")))
        val _indicesParticipants: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoParticipants = TableInfo("participants", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants)
        val _existingParticipants = TableInfo.read(connection, "participants")
        if (_infoParticipants != _existingParticipants) {
            return ValidationResult(false, "participants.\n Expected:\n" + _infoParticipants + "\n Found:\n" + _existingParticipants)
        }
        // Three key positions and no foreign keys or indices are expected, so adding an index to
        // participant_session on disk fails validation until this block lists it too.
        val _columnsParticipantSession: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsParticipantSession.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantSession.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // session_id takes key position 3, matching its third place in the PRIMARY KEY clause.
        _columnsParticipantSession.put("session_id", TableInfo.Column("session_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantSession.put("sent_to_server", TableInfo.Column("sent_to_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantSession.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantSession.put("public_key", TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParticipantSession: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesParticipantSession: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoParticipantSession = TableInfo("participant_session", _columnsParticipantSession, _foreignKeysParticipantSession, _indicesParticipantSession)
        val _existingParticipantSession = TableInfo.read(connection, "participant_session")
        if (_infoParticipantSession != _existingParticipantSession) {
            return ValidationResult(false, "participant_session.\n Expected:\n" + _infoParticipantSession + "\n Found:\n" + _existingParticipantSession)
        }
        // offsets expects two NOT NULL text columns, with key alone in key position 1.
        val _columnsOffsets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOffsets.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOffsets.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOffsets: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesOffsets: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoOffsets = TableInfo("offsets", _columnsOffsets, _foreignKeysOffsets, _indicesOffsets)
        val _existingOffsets = TableInfo.read(connection, "offsets")
        if (_infoOffsets != _existingOffsets) {
            return ValidationResult(false, "offsets.\n Expected:\n" + _infoOffsets + "\n Found:\n" + _existingOffsets)
        }
        // The seventeen asset columns are checked one by one: tag and the last four, from
        // asset_key to withdrawal_memo_possibility, expect false for NOT NULL, and every other one
        // expects true. No indices are expected.
        val _columnsAssets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAssets.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("balance", TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("destination", TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("price_btc", TableInfo.Column("price_btc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("price_usd", TableInfo.Column("price_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("chain_id", TableInfo.Column("chain_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("change_usd", TableInfo.Column("change_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("change_btc", TableInfo.Column("change_btc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("confirmations", TableInfo.Column("confirmations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("asset_key", TableInfo.Column("asset_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("reserve", TableInfo.Column("reserve", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("deposit_entries", TableInfo.Column("deposit_entries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssets.put("withdrawal_memo_possibility", TableInfo.Column("withdrawal_memo_possibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssets: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesAssets: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoAssets = TableInfo("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets)
        val _existingAssets = TableInfo.read(connection, "assets")
        if (_infoAssets != _existingAssets) {
            return ValidationResult(false, "assets.\n Expected:\n" + _infoAssets + "\n Found:\n" + _existingAssets)
        }
        // Only two columns: asset_id at key position 1 and hidden as a nullable INTEGER.
        val _columnsAssetsExtra: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAssetsExtra.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssetsExtra.put("hidden", TableInfo.Column("hidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssetsExtra: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesAssetsExtra: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoAssetsExtra = TableInfo("assets_extra", _columnsAssetsExtra, _foreignKeysAssetsExtra, _indicesAssetsExtra)
        val _existingAssetsExtra = TableInfo.read(connection, "assets_extra")
        if (_infoAssetsExtra != _existingAssetsExtra) {
            return ValidationResult(false, "assets_extra.\n Expected:\n" + _infoAssetsExtra + "\n Found:\n" + _existingAssetsExtra)
        }
        // tokens_extra is the first table in this sequence whose only index covers a single
        // column; the index is expected to be non-unique.
        val _columnsTokensExtra: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTokensExtra.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokensExtra.put("kernel_asset_id", TableInfo.Column("kernel_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokensExtra.put("hidden", TableInfo.Column("hidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokensExtra.put("balance", TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokensExtra.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokensExtra: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTokensExtra: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesTokensExtra.add(TableInfo.Index("index_tokens_extra_kernel_asset_id", false, listOf("kernel_asset_id"), listOf("ASC")))
        val _infoTokensExtra = TableInfo("tokens_extra", _columnsTokensExtra, _foreignKeysTokensExtra, _indicesTokensExtra)
        val _existingTokensExtra = TableInfo.read(connection, "tokens_extra")
        if (_infoTokensExtra != _existingTokensExtra) {
            return ValidationResult(false, "tokens_extra.\n Expected:\n" + _infoTokensExtra + "\n Found:\n" + _existingTokensExtra)
        }
        // No indices are expected for snapshots, so any index created on it without an entry here
        // makes the check fail.
        val _columnsSnapshots: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSnapshots.put("snapshot_id", TableInfo.Column("snapshot_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("opponent_id", TableInfo.Column("opponent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("trace_id", TableInfo.Column("trace_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("transaction_hash", TableInfo.Column("transaction_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("sender", TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("receiver", TableInfo.Column("receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("memo", TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("confirmations", TableInfo.Column("confirmations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("snapshot_hash", TableInfo.Column("snapshot_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("opening_balance", TableInfo.Column("opening_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshots.put("closing_balance", TableInfo.Column("closing_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSnapshots: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSnapshots: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoSnapshots = TableInfo("snapshots", _columnsSnapshots, _foreignKeysSnapshots, _indicesSnapshots)
        val _existingSnapshots = TableInfo.read(connection, "snapshots")
        if (_infoSnapshots != _existingSnapshots) {
            return ValidationResult(false, "snapshots.\n Expected:\n" + _infoSnapshots + "\n Found:\n" + _existingSnapshots)
        }
        // The whole table is its one key column, message_id at position 1.
        val _columnsMessagesHistory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMessagesHistory.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessagesHistory: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMessagesHistory: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMessagesHistory = TableInfo("messages_history", _columnsMessagesHistory, _foreignKeysMessagesHistory, _indicesMessagesHistory)
        val _existingMessagesHistory = TableInfo.read(connection, "messages_history")
        if (_infoMessagesHistory != _existingMessagesHistory) {
            return ValidationResult(false, "messages_history.\n Expected:\n" + _infoMessagesHistory + "\n Found:\n" + _existingMessagesHistory)
        }
        // sent_to_server is expected NOT NULL and sender_key_id a nullable INTEGER; the key is
        // conversation_id at 1 and user_id at 2.
        val _columnsSentSenderKeys: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSentSenderKeys.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSentSenderKeys.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSentSenderKeys.put("sent_to_server", TableInfo.Column("sent_to_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSentSenderKeys.put("sender_key_id", TableInfo.Column("sender_key_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSentSenderKeys.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSentSenderKeys: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSentSenderKeys: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoSentSenderKeys = TableInfo("sent_sender_keys", _columnsSentSenderKeys, _foreignKeysSentSenderKeys, _indicesSentSenderKeys)
        val _existingSentSenderKeys = TableInfo.read(connection, "sent_sender_keys")
        if (_infoSentSenderKeys != _existingSentSenderKeys) {
            return ValidationResult(false, "sent_sender_keys.\n Expected:\n" + _infoSentSenderKeys + "\n Found:\n" + _existingSentSenderKeys)
        }
        // asset_width and asset_height must read back as required INTEGER columns; album_id is
        // expected nullable.
        val _columnsStickers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStickers.put("sticker_id", TableInfo.Column("sticker_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("album_id", TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("asset_url", TableInfo.Column("asset_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("asset_type", TableInfo.Column("asset_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("asset_width", TableInfo.Column("asset_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("asset_height", TableInfo.Column("asset_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickers.put("last_use_at", TableInfo.Column("last_use_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStickers: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesStickers: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoStickers = TableInfo("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers)
        val _existingStickers = TableInfo.read(connection, "stickers")
        if (_infoStickers != _existingStickers) {
            return ValidationResult(false, "stickers.\n Expected:\n" + _infoStickers + "\n Found:\n" + _existingStickers)
        }
        // sticker_albums is the first table here with declared defaults, checked in the entries
        // for ordered_at and added.
        val _columnsStickerAlbums: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStickerAlbums.put("album_id", TableInfo.Column("album_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("update_at", TableInfo.Column("update_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("banner", TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("is_verified", TableInfo.Column("is_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is compared as text, so "0" here has to match the DEFAULT 0 written in the
        // CREATE statement.
        _columnsStickerAlbums.put("ordered_at", TableInfo.Column("ordered_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerAlbums.put("added", TableInfo.Column("added", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStickerAlbums: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesStickerAlbums: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoStickerAlbums = TableInfo("sticker_albums", _columnsStickerAlbums, _foreignKeysStickerAlbums, _indicesStickerAlbums)
        val _existingStickerAlbums = TableInfo.read(connection, "sticker_albums")
        if (_infoStickerAlbums != _existingStickerAlbums) {
            return ValidationResult(false, "sticker_albums.\n Expected:\n" + _infoStickerAlbums + "\n Found:\n" + _existingStickerAlbums)
        }
        // Four apps columns are expected nullable: category, capabilities, resource_patterns and
        // updated_at; the rest are required.
        val _columnsApps: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsApps.put("app_id", TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("app_number", TableInfo.Column("app_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("home_uri", TableInfo.Column("home_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("redirect_uri", TableInfo.Column("redirect_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("app_secret", TableInfo.Column("app_secret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("capabilities", TableInfo.Column("capabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("creator_id", TableInfo.Column("creator_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("resource_patterns", TableInfo.Column("resource_patterns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApps.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApps: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesApps: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoApps = TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps)
        val _existingApps = TableInfo.read(connection, "apps")
        if (_infoApps != _existingApps) {
            return ValidationResult(false, "apps.\n Expected:\n" + _infoApps + "\n Found:\n" + _existingApps)
        }
        // The key column hyperlink holds the link text and takes position 1; site_description and
        // site_image are expected nullable.
        val _columnsHyperlinks: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHyperlinks.put("hyperlink", TableInfo.Column("hyperlink", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperlinks.put("site_name", TableInfo.Column("site_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperlinks.put("site_title", TableInfo.Column("site_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperlinks.put("site_description", TableInfo.Column("site_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperlinks.put("site_image", TableInfo.Column("site_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHyperlinks: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesHyperlinks: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoHyperlinks = TableInfo("hyperlinks", _columnsHyperlinks, _foreignKeysHyperlinks, _indicesHyperlinks)
        val _existingHyperlinks = TableInfo.read(connection, "hyperlinks")
        if (_infoHyperlinks != _existingHyperlinks) {
            return ValidationResult(false, "hyperlinks.\n Expected:\n" + _infoHyperlinks + "\n Found:\n" + _existingHyperlinks)
        }
        // All three columns of flood_messages are expected NOT NULL, with message_id as the key.
        val _columnsFloodMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFloodMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFloodMessages.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFloodMessages.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFloodMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesFloodMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoFloodMessages = TableInfo("flood_messages", _columnsFloodMessages, _foreignKeysFloodMessages, _indicesFloodMessages)
        val _existingFloodMessages = TableInfo.read(connection, "flood_messages")
        if (_infoFloodMessages != _existingFloodMessages) {
            return ValidationResult(false, "flood_messages.\n Expected:\n" + _infoFloodMessages + "\n Found:\n" + _existingFloodMessages)
        }
        // Apart from its columns, addresses must report exactly the one index on chain_id then
        // updated_at.
        val _columnsAddresses: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAddresses.put("address_id", TableInfo.Column("address_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("chain_id", TableInfo.Column("chain_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("destination", TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddresses.put("dust", TableInfo.Column("dust", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAddresses: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesAddresses: MutableSet<TableInfo.Index> = LinkedHashSet()
        // The index is expected non-unique, with both columns ascending.
        _indicesAddresses.add(TableInfo.Index("index_addresses_chain_id_updated_at", false, listOf("chain_id", "updated_at"), listOf("ASC", "ASC")))
        val _infoAddresses = TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses)
        val _existingAddresses = TableInfo.read(connection, "addresses")
        if (_infoAddresses != _existingAddresses) {
            return ValidationResult(false, "addresses.\n Expected:\n" + _infoAddresses + "\n Found:\n" + _existingAddresses)
        }
        // Key positions 1 and 2 for message_id and user_id; status must read back as INTEGER.
        val _columnsResendMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsResendMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendMessages.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendMessages.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendMessages.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResendMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesResendMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoResendMessages = TableInfo("resend_messages", _columnsResendMessages, _foreignKeysResendMessages, _indicesResendMessages)
        val _existingResendMessages = TableInfo.read(connection, "resend_messages")
        if (_infoResendMessages != _existingResendMessages) {
            return ValidationResult(false, "resend_messages.\n Expected:\n" + _infoResendMessages + "\n Found:\n" + _existingResendMessages)
        }
        // message_id, user_id and session_id take key positions 1, 2 and 3 in that order.
        val _columnsResendSessionMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsResendSessionMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendSessionMessages.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendSessionMessages.put("session_id", TableInfo.Column("session_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendSessionMessages.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResendSessionMessages.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResendSessionMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesResendSessionMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoResendSessionMessages = TableInfo("resend_session_messages", _columnsResendSessionMessages, _foreignKeysResendSessionMessages, _indicesResendSessionMessages)
        val _existingResendSessionMessages = TableInfo.read(connection, "resend_session_messages")
        if (_infoResendSessionMessages != _existingResendSessionMessages) {
            return ValidationResult(false, "resend_session_messages.\n Expected:\n" + _infoResendSessionMessages + "\n Found:\n" + _existingResendSessionMessages)
        }
        // Both columns of sticker_relationships are key columns, at positions 1 and 2, and neither
        // a foreign key nor an index is expected.
        val _columnsStickerRelationships: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStickerRelationships.put("album_id", TableInfo.Column("album_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStickerRelationships.put("sticker_id", TableInfo.Column("sticker_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStickerRelationships: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesStickerRelationships: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoStickerRelationships = TableInfo("sticker_relationships", _columnsStickerRelationships, _foreignKeysStickerRelationships, _indicesStickerRelationships)
        val _existingStickerRelationships = TableInfo.read(connection, "sticker_relationships")
        if (_infoStickerRelationships != _existingStickerRelationships) {
            return ValidationResult(false, "sticker_relationships.\n Expected:\n" + _infoStickerRelationships + "\n Found:\n" + _existingStickerRelationships)
        }
        // top_assets must match the first thirteen asset columns flag for flag, and nothing more;
        // a column copied from assets without its CREATE change fails here.
        val _columnsTopAssets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTopAssets.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("balance", TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("destination", TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("price_btc", TableInfo.Column("price_btc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("price_usd", TableInfo.Column("price_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("chain_id", TableInfo.Column("chain_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("change_usd", TableInfo.Column("change_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("change_btc", TableInfo.Column("change_btc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTopAssets.put("confirmations", TableInfo.Column("confirmations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopAssets: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTopAssets: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTopAssets = TableInfo("top_assets", _columnsTopAssets, _foreignKeysTopAssets, _indicesTopAssets)
        val _existingTopAssets = TableInfo.read(connection, "top_assets")
        if (_infoTopAssets != _existingTopAssets) {
            return ValidationResult(false, "top_assets.\n Expected:\n" + _infoTopAssets + "\n Found:\n" + _existingTopAssets)
        }
        // favorite_apps expects app_id at key position 1, user_id at 2 and a required created_at.
        val _columnsFavoriteApps: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavoriteApps.put("app_id", TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteApps.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteApps.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteApps: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesFavoriteApps: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoFavoriteApps = TableInfo("favorite_apps", _columnsFavoriteApps, _foreignKeysFavoriteApps, _indicesFavoriteApps)
        val _existingFavoriteApps = TableInfo.read(connection, "favorite_apps")
        if (_infoFavoriteApps != _existingFavoriteApps) {
            return ValidationResult(false, "favorite_apps.\n Expected:\n" + _infoFavoriteApps + "\n Found:\n" + _existingFavoriteApps)
        }
        // order_id is expected as a nullable INTEGER, and priority and run_count as required
        // integers; the only expected index is on action.
        val _columnsJobs: MutableMap<String, TableInfo.Column> = LinkedHashMap()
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
        val _foreignKeysJobs: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesJobs: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesJobs.add(TableInfo.Index("index_jobs_action", false, listOf("action"), listOf("ASC")))
        val _infoJobs = TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs)
        val _existingJobs = TableInfo.read(connection, "jobs")
        if (_infoJobs != _existingJobs) {
            return ValidationResult(false, "jobs.\n Expected:\n" + _infoJobs + "\n Found:\n" + _existingJobs)
        }
        // has_read must read back as a required INTEGER, and a single non-unique index on
        // conversation_id is expected.
        val _columnsMessageMentions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMessageMentions.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageMentions.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageMentions.put("mentions", TableInfo.Column("mentions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageMentions.put("has_read", TableInfo.Column("has_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageMentions: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMessageMentions: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesMessageMentions.add(TableInfo.Index("index_message_mentions_conversation_id", false, listOf("conversation_id"), listOf("ASC")))
        val _infoMessageMentions = TableInfo("message_mentions", _columnsMessageMentions, _foreignKeysMessageMentions, _indicesMessageMentions)
        val _existingMessageMentions = TableInfo.read(connection, "message_mentions")
        if (_infoMessageMentions != _existingMessageMentions) {
            return ValidationResult(false, "message_mentions.\n Expected:\n" + _infoMessageMentions + "\n Found:\n" + _existingMessageMentions)
        }
        // The full-text table is described by column names only, without types or key positions;
        // FtsTableInfo compares those names together with the options it parses from the creation
        // statement.
        val _columnsMessagesFts4: MutableSet<String> = LinkedHashSet()
        _columnsMessagesFts4.add("message_id")
        _columnsMessagesFts4.add("content")
        // This statement text repeats the one createAllTables runs for messages_fts4, so the
        // tokenizer and notindexed options are checked too.
        val _infoMessagesFts4 = FtsTableInfo("messages_fts4", _columnsMessagesFts4, "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts4` USING FTS4(`message_id` TEXT NOT NULL, `content` TEXT, tokenize=unicode61, notindexed=`message_id`)")
        // Reads the column names of the virtual table and the options from the CREATE statement
        // stored for it.
        val _existingMessagesFts4 = FtsTableInfo.read(connection, "messages_fts4")
        if (_infoMessagesFts4 != _existingMessagesFts4) {
            // The reason text has the same layout as for ordinary tables, with the full-text
            // descriptions in place of table shapes.
            return ValidationResult(false, "messages_fts4.\n Expected:\n" + _infoMessagesFts4 + "\n Found:\n" + _existingMessagesFts4)
        }
        // circles expects ordered_at as nullable TEXT; the other three columns are required.
        val _columnsCircles: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCircles.put("circle_id", TableInfo.Column("circle_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircles.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircles.put("ordered_at", TableInfo.Column("ordered_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCircles: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesCircles: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoCircles = TableInfo("circles", _columnsCircles, _foreignKeysCircles, _indicesCircles)
        val _existingCircles = TableInfo.read(connection, "circles")
        if (_infoCircles != _existingCircles) {
            return ValidationResult(false, "circles.\n Expected:\n" + _infoCircles + "\n Found:\n" + _existingCircles)
        }
        // Key positions 1 and 2 for conversation_id and circle_id; user_id and pin_time are
        // expected nullable.
        val _columnsCircleConversations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCircleConversations.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleConversations.put("circle_id", TableInfo.Column("circle_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleConversations.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleConversations.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleConversations.put("pin_time", TableInfo.Column("pin_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCircleConversations: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesCircleConversations: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoCircleConversations = TableInfo("circle_conversations", _columnsCircleConversations, _foreignKeysCircleConversations, _indicesCircleConversations)
        val _existingCircleConversations = TableInfo.read(connection, "circle_conversations")
        if (_infoCircleConversations != _existingCircleConversations) {
            return ValidationResult(false, "circle_conversations.\n Expected:\n" + _infoCircleConversations + "\n Found:\n" + _existingCircleConversations)
        }
        // traces expects trace_id as key, with asset_id, amount and created_at required and the
        // other four nullable.
        val _columnsTraces: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTraces.put("trace_id", TableInfo.Column("trace_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("opponent_id", TableInfo.Column("opponent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("destination", TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("snapshot_id", TableInfo.Column("snapshot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraces.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTraces: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTraces: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTraces = TableInfo("traces", _columnsTraces, _foreignKeysTraces, _indicesTraces)
        val _existingTraces = TableInfo.read(connection, "traces")
        if (_infoTraces != _existingTraces) {
            return ValidationResult(false, "traces.\n Expected:\n" + _infoTraces + "\n Found:\n" + _existingTraces)
        }
        // The transcript columns are checked against their own types, so media_duration must read
        // back as INTEGER here even though messages declares it TEXT.
        val _columnsTranscriptMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTranscriptMessages.put("transcript_id", TableInfo.Column("transcript_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("user_full_name", TableInfo.Column("user_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_url", TableInfo.Column("media_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_name", TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_size", TableInfo.Column("media_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_width", TableInfo.Column("media_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_height", TableInfo.Column("media_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_mime_type", TableInfo.Column("media_mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_duration", TableInfo.Column("media_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_status", TableInfo.Column("media_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_waveform", TableInfo.Column("media_waveform", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("thumb_image", TableInfo.Column("thumb_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("thumb_url", TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_key", TableInfo.Column("media_key", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_digest", TableInfo.Column("media_digest", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("media_created_at", TableInfo.Column("media_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("sticker_id", TableInfo.Column("sticker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("shared_user_id", TableInfo.Column("shared_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("mentions", TableInfo.Column("mentions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("quote_id", TableInfo.Column("quote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("quote_content", TableInfo.Column("quote_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscriptMessages.put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranscriptMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTranscriptMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTranscriptMessages = TableInfo("transcript_messages", _columnsTranscriptMessages, _foreignKeysTranscriptMessages, _indicesTranscriptMessages)
        val _existingTranscriptMessages = TableInfo.read(connection, "transcript_messages")
        if (_infoTranscriptMessages != _existingTranscriptMessages) {
            return ValidationResult(false, "transcript_messages.\n Expected:\n" + _infoTranscriptMessages + "\n Found:\n" + _existingTranscriptMessages)
        }
        // pin_messages must report its single index on conversation_id then created_at.
        val _columnsPinMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPinMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPinMessages.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPinMessages.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPinMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesPinMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesPinMessages.add(TableInfo.Index("index_pin_messages_conversation_id_created_at", false, listOf("conversation_id", "created_at"), listOf("ASC", "ASC")))
        val _infoPinMessages = TableInfo("pin_messages", _columnsPinMessages, _foreignKeysPinMessages, _indicesPinMessages)
        val _existingPinMessages = TableInfo.read(connection, "pin_messages")
        if (_infoPinMessages != _existingPinMessages) {
            return ValidationResult(false, "pin_messages.\n Expected:\n" + _infoPinMessages + "\n Found:\n" + _existingPinMessages)
        }
        // All three columns of properties are expected NOT NULL, with key at position 1.
        val _columnsProperties: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProperties.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProperties.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProperties.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProperties: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesProperties: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoProperties = TableInfo("properties", _columnsProperties, _foreignKeysProperties, _indicesProperties)
        val _existingProperties = TableInfo.read(connection, "properties")
        if (_infoProperties != _existingProperties) {
            return ValidationResult(false, "properties.\n Expected:\n" + _infoProperties + "\n Found:\n" + _existingProperties)
        }
        // status is expected as required TEXT, and one index on conversation_id then status must
        // exist.
        val _columnsRemoteMessagesStatus: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRemoteMessagesStatus.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteMessagesStatus.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteMessagesStatus.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRemoteMessagesStatus: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesRemoteMessagesStatus: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesRemoteMessagesStatus.add(TableInfo.Index("index_remote_messages_status_conversation_id_status", false, listOf("conversation_id", "status"), listOf("ASC", "ASC")))
        val _infoRemoteMessagesStatus = TableInfo("remote_messages_status", _columnsRemoteMessagesStatus, _foreignKeysRemoteMessagesStatus, _indicesRemoteMessagesStatus)
        val _existingRemoteMessagesStatus = TableInfo.read(connection, "remote_messages_status")
        if (_infoRemoteMessagesStatus != _existingRemoteMessagesStatus) {
            return ValidationResult(false, "remote_messages_status.\n Expected:\n" + _infoRemoteMessagesStatus + "\n Found:\n" + _existingRemoteMessagesStatus)
        }
        // expire_in is expected NOT NULL and expire_at nullable; the expected index covers
        // expire_at alone.
        val _columnsExpiredMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsExpiredMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpiredMessages.put("expire_in", TableInfo.Column("expire_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpiredMessages.put("expire_at", TableInfo.Column("expire_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpiredMessages: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesExpiredMessages: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesExpiredMessages.add(TableInfo.Index("index_expired_messages_expire_at", false, listOf("expire_at"), listOf("ASC")))
        val _infoExpiredMessages = TableInfo("expired_messages", _columnsExpiredMessages, _foreignKeysExpiredMessages, _indicesExpiredMessages)
        val _existingExpiredMessages = TableInfo.read(connection, "expired_messages")
        if (_infoExpiredMessages != _existingExpiredMessages) {
            return ValidationResult(false, "expired_messages.\n Expected:\n" + _infoExpiredMessages + "\n Found:\n" + _existingExpiredMessages)
        }
        // conversation_ext is the second table with a declared default.
        val _columnsConversationExt: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsConversationExt.put("conversation_id", TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Expects the default text "0" for count, matching DEFAULT 0 in the CREATE statement.
        _columnsConversationExt.put("count", TableInfo.Column("count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsConversationExt.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConversationExt: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesConversationExt: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoConversationExt = TableInfo("conversation_ext", _columnsConversationExt, _foreignKeysConversationExt, _indicesConversationExt)
        val _existingConversationExt = TableInfo.read(connection, "conversation_ext")
        if (_infoConversationExt != _existingConversationExt) {
            return ValidationResult(false, "conversation_ext.\n Expected:\n" + _infoConversationExt + "\n Found:\n" + _existingConversationExt)
        }
        // Every chains column is expected NOT NULL, with threshold as INTEGER.
        val _columnsChains: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsChains.put("chain_id", TableInfo.Column("chain_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("threshold", TableInfo.Column("threshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChains.put("withdrawal_memo_possibility", TableInfo.Column("withdrawal_memo_possibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChains: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesChains: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoChains = TableInfo("chains", _columnsChains, _foreignKeysChains, _indicesChains)
        val _existingChains = TableInfo.read(connection, "chains")
        if (_infoChains != _existingChains) {
            return ValidationResult(false, "chains.\n Expected:\n" + _infoChains + "\n Found:\n" + _existingChains)
        }
        // outputs is the only table expected to carry three indices, one of them unique.
        val _columnsOutputs: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOutputs.put("output_id", TableInfo.Column("output_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("transaction_hash", TableInfo.Column("transaction_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("output_index", TableInfo.Column("output_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("asset", TableInfo.Column("asset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("mask", TableInfo.Column("mask", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("keys", TableInfo.Column("keys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("receivers", TableInfo.Column("receivers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("receivers_hash", TableInfo.Column("receivers_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("receivers_threshold", TableInfo.Column("receivers_threshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("extra", TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("signed_by", TableInfo.Column("signed_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("signed_at", TableInfo.Column("signed_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("spent_at", TableInfo.Column("spent_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOutputs.put("inscription_hash", TableInfo.Column("inscription_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOutputs: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesOutputs: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesOutputs.add(TableInfo.Index("index_outputs_inscription_hash", false, listOf("inscription_hash"), listOf("ASC")))
        // true marks this index unique, matching CREATE UNIQUE INDEX; had the index been created
        // without UNIQUE, the flag read back would differ and the check would fail.
        _indicesOutputs.add(TableInfo.Index("index_outputs_transaction_hash_output_index", true, listOf("transaction_hash", "output_index"), listOf("ASC", "ASC")))
        _indicesOutputs.add(TableInfo.Index("index_outputs_asset_state_sequence", false, listOf("asset", "state", "sequence"), listOf("ASC", "ASC", "ASC")))
        val _infoOutputs = TableInfo("outputs", _columnsOutputs, _foreignKeysOutputs, _indicesOutputs)
        val _existingOutputs = TableInfo.read(connection, "outputs")
        if (_infoOutputs != _existingOutputs) {
            return ValidationResult(false, "outputs.\n Expected:\n" + _infoOutputs + "\n Found:\n" + _existingOutputs)
        }
        // Two single-column indices are expected, listed here in the reverse of their creation
        // order, which set comparison ignores.
        val _columnsTokens: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTokens.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("kernel_asset_id", TableInfo.Column("kernel_asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("price_btc", TableInfo.Column("price_btc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("price_usd", TableInfo.Column("price_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("chain_id", TableInfo.Column("chain_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("change_usd", TableInfo.Column("change_usd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("change_btc", TableInfo.Column("change_btc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("confirmations", TableInfo.Column("confirmations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("asset_key", TableInfo.Column("asset_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("dust", TableInfo.Column("dust", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("collection_hash", TableInfo.Column("collection_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("precision", TableInfo.Column("precision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTokens.put("primitive_asset_id", TableInfo.Column("primitive_asset_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTokens: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTokens: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesTokens.add(TableInfo.Index("index_tokens_collection_hash", false, listOf("collection_hash"), listOf("ASC")))
        _indicesTokens.add(TableInfo.Index("index_tokens_kernel_asset_id", false, listOf("kernel_asset_id"), listOf("ASC")))
        val _infoTokens = TableInfo("tokens", _columnsTokens, _foreignKeysTokens, _indicesTokens)
        val _existingTokens = TableInfo.read(connection, "tokens")
        if (_infoTokens != _existingTokens) {
            return ValidationResult(false, "tokens.\n Expected:\n" + _infoTokens + "\n Found:\n" + _existingTokens)
        }
        // deposit_entries expects tag as its only nullable column, and threshold and is_primary as
        // required integers.
        val _columnsDepositEntries: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDepositEntries.put("entry_id", TableInfo.Column("entry_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("chain_id", TableInfo.Column("chain_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("destination", TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("members", TableInfo.Column("members", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("signature", TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("threshold", TableInfo.Column("threshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("is_primary", TableInfo.Column("is_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("minimum", TableInfo.Column("minimum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepositEntries.put("maximum", TableInfo.Column("maximum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDepositEntries: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesDepositEntries: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoDepositEntries = TableInfo("deposit_entries", _columnsDepositEntries, _foreignKeysDepositEntries, _indicesDepositEntries)
        val _existingDepositEntries = TableInfo.read(connection, "deposit_entries")
        if (_infoDepositEntries != _existingDepositEntries) {
            return ValidationResult(false, "deposit_entries.\n Expected:\n" + _infoDepositEntries + "\n Found:\n" + _existingDepositEntries)
        }
        // Two indices are expected, again in reverse creation order; opponent_id, memo and
        // transaction_hash must read back as NOT NULL here, unlike in snapshots.
        val _columnsSafeSnapshots: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSafeSnapshots.put("snapshot_id", TableInfo.Column("snapshot_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("opponent_id", TableInfo.Column("opponent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("memo", TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("transaction_hash", TableInfo.Column("transaction_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("trace_id", TableInfo.Column("trace_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("confirmations", TableInfo.Column("confirmations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("opening_balance", TableInfo.Column("opening_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("closing_balance", TableInfo.Column("closing_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("deposit", TableInfo.Column("deposit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("withdrawal", TableInfo.Column("withdrawal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSafeSnapshots.put("inscription_hash", TableInfo.Column("inscription_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSafeSnapshots: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSafeSnapshots: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesSafeSnapshots.add(TableInfo.Index("index_safe_snapshots_type_asset_id_created_at", false, listOf("type", "asset_id", "created_at"), listOf("ASC", "ASC", "ASC")))
        _indicesSafeSnapshots.add(TableInfo.Index("index_safe_snapshots_created_at", false, listOf("created_at"), listOf("ASC")))
        val _infoSafeSnapshots = TableInfo("safe_snapshots", _columnsSafeSnapshots, _foreignKeysSafeSnapshots, _indicesSafeSnapshots)
        val _existingSafeSnapshots = TableInfo.read(connection, "safe_snapshots")
        if (_infoSafeSnapshots != _existingSafeSnapshots) {
            return ValidationResult(false, "safe_snapshots.\n Expected:\n" + _infoSafeSnapshots + "\n Found:\n" + _existingSafeSnapshots)
        }
        // type must read back as INTEGER and state as TEXT, and the one expected index lists state
        // before type.
        val _columnsRawTransactions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRawTransactions.put("request_id", TableInfo.Column("request_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRawTransactions.put("raw_transaction", TableInfo.Column("raw_transaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRawTransactions.put("receiver_id", TableInfo.Column("receiver_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRawTransactions.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRawTransactions.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRawTransactions.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRawTransactions.put("inscription_hash", TableInfo.Column("inscription_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRawTransactions: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesRawTransactions: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesRawTransactions.add(TableInfo.Index("index_raw_transactions_state_type", false, listOf("state", "type"), listOf("ASC", "ASC")))
        val _infoRawTransactions = TableInfo("raw_transactions", _columnsRawTransactions, _foreignKeysRawTransactions, _indicesRawTransactions)
        val _existingRawTransactions = TableInfo.read(connection, "raw_transactions")
        if (_infoRawTransactions != _existingRawTransactions) {
            return ValidationResult(false, "raw_transactions.\n Expected:\n" + _infoRawTransactions + "\n Found:\n" + _existingRawTransactions)
        }
        // description, kernel_asset_id and treasury are expected nullable; the other eight columns
        // are required.
        val _columnsInscriptionCollections: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInscriptionCollections.put("collection_hash", TableInfo.Column("collection_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("supply", TableInfo.Column("supply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("kernel_asset_id", TableInfo.Column("kernel_asset_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionCollections.put("treasury", TableInfo.Column("treasury", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInscriptionCollections: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesInscriptionCollections: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoInscriptionCollections = TableInfo("inscription_collections", _columnsInscriptionCollections, _foreignKeysInscriptionCollections, _indicesInscriptionCollections)
        val _existingInscriptionCollections = TableInfo.read(connection, "inscription_collections")
        if (_infoInscriptionCollections != _existingInscriptionCollections) {
            return ValidationResult(false, "inscription_collections.\n Expected:\n" + _infoInscriptionCollections + "\n Found:\n" + _existingInscriptionCollections)
        }
        // inscription_items expects no indices, including none on collection_hash.
        val _columnsInscriptionItems: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInscriptionItems.put("inscription_hash", TableInfo.Column("inscription_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("collection_hash", TableInfo.Column("collection_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("content_type", TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("content_url", TableInfo.Column("content_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("occupied_by", TableInfo.Column("occupied_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("occupied_at", TableInfo.Column("occupied_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("owner", TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInscriptionItems.put("traits", TableInfo.Column("traits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInscriptionItems: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesInscriptionItems: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoInscriptionItems = TableInfo("inscription_items", _columnsInscriptionItems, _foreignKeysInscriptionItems, _indicesInscriptionItems)
        val _existingInscriptionItems = TableInfo.read(connection, "inscription_items")
        if (_infoInscriptionItems != _existingInscriptionItems) {
            return ValidationResult(false, "inscription_items.\n Expected:\n" + _infoInscriptionItems + "\n Found:\n" + _existingInscriptionItems)
        }
        // markets has the most columns in this schema; only asset_ids, descriptions and
        // perps_market_id are expected nullable, so a change in any other column's nullability
        // fails here.
        val _columnsMarkets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMarkets.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("current_price", TableInfo.Column("current_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("market_cap", TableInfo.Column("market_cap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("market_cap_rank", TableInfo.Column("market_cap_rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("total_volume", TableInfo.Column("total_volume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("high_24h", TableInfo.Column("high_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("low_24h", TableInfo.Column("low_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("price_change_24h", TableInfo.Column("price_change_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("price_change_percentage_1h", TableInfo.Column("price_change_percentage_1h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("price_change_percentage_24h", TableInfo.Column("price_change_percentage_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("price_change_percentage_7d", TableInfo.Column("price_change_percentage_7d", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("price_change_percentage_30d", TableInfo.Column("price_change_percentage_30d", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("market_cap_change_24h", TableInfo.Column("market_cap_change_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("market_cap_change_percentage_24h", TableInfo.Column("market_cap_change_percentage_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("circulating_supply", TableInfo.Column("circulating_supply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("total_supply", TableInfo.Column("total_supply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("max_supply", TableInfo.Column("max_supply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("ath", TableInfo.Column("ath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("ath_change_percentage", TableInfo.Column("ath_change_percentage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("ath_date", TableInfo.Column("ath_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("atl", TableInfo.Column("atl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("atl_change_percentage", TableInfo.Column("atl_change_percentage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("atl_date", TableInfo.Column("atl_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("asset_ids", TableInfo.Column("asset_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("sparkline_in_7d", TableInfo.Column("sparkline_in_7d", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("sparkline_in_24h", TableInfo.Column("sparkline_in_24h", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("descriptions", TableInfo.Column("descriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarkets.put("perps_market_id", TableInfo.Column("perps_market_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarkets: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMarkets: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMarkets = TableInfo("markets", _columnsMarkets, _foreignKeysMarkets, _indicesMarkets)
        val _existingMarkets = TableInfo.read(connection, "markets")
        if (_infoMarkets != _existingMarkets) {
            return ValidationResult(false, "markets.\n Expected:\n" + _infoMarkets + "\n Found:\n" + _existingMarkets)
        }
        // type takes key position 2 after coin_id at 1, matching PRIMARY KEY(`coin_id`, `type`).
        val _columnsHistoryPrices: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHistoryPrices.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryPrices.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryPrices.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryPrices.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryPrices: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesHistoryPrices: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoHistoryPrices = TableInfo("history_prices", _columnsHistoryPrices, _foreignKeysHistoryPrices, _indicesHistoryPrices)
        val _existingHistoryPrices = TableInfo.read(connection, "history_prices")
        if (_infoHistoryPrices != _existingHistoryPrices) {
            return ValidationResult(false, "history_prices.\n Expected:\n" + _infoHistoryPrices + "\n Found:\n" + _existingHistoryPrices)
        }
        // market_coins expects asset_id alone as the key, with coin_id and created_at required.
        val _columnsMarketCoins: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMarketCoins.put("asset_id", TableInfo.Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketCoins.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketCoins.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarketCoins: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMarketCoins: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMarketCoins = TableInfo("market_coins", _columnsMarketCoins, _foreignKeysMarketCoins, _indicesMarketCoins)
        val _existingMarketCoins = TableInfo.read(connection, "market_coins")
        if (_infoMarketCoins != _existingMarketCoins) {
            return ValidationResult(false, "market_coins.\n Expected:\n" + _infoMarketCoins + "\n Found:\n" + _existingMarketCoins)
        }
        // is_favored must read back as a required INTEGER.
        val _columnsMarketFavored: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMarketFavored.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketFavored.put("is_favored", TableInfo.Column("is_favored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketFavored.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarketFavored: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMarketFavored: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMarketFavored = TableInfo("market_favored", _columnsMarketFavored, _foreignKeysMarketFavored, _indicesMarketFavored)
        val _existingMarketFavored = TableInfo.read(connection, "market_favored")
        if (_infoMarketFavored != _existingMarketFavored) {
            return ValidationResult(false, "market_favored.\n Expected:\n" + _infoMarketFavored + "\n Found:\n" + _existingMarketFavored)
        }
        // All seven market_alerts columns are expected NOT NULL, with alert_id as the key.
        val _columnsMarketAlerts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMarketAlerts.put("alert_id", TableInfo.Column("alert_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketAlerts.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketAlerts.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketAlerts.put("frequency", TableInfo.Column("frequency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketAlerts.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketAlerts.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketAlerts.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarketAlerts: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMarketAlerts: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMarketAlerts = TableInfo("market_alerts", _columnsMarketAlerts, _foreignKeysMarketAlerts, _indicesMarketAlerts)
        val _existingMarketAlerts = TableInfo.read(connection, "market_alerts")
        if (_infoMarketAlerts != _existingMarketAlerts) {
            return ValidationResult(false, "market_alerts.\n Expected:\n" + _infoMarketAlerts + "\n Found:\n" + _existingMarketAlerts)
        }
        // market_cap_rank is expected as required TEXT, as in markets.
        val _columnsMarketCapRanks: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMarketCapRanks.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketCapRanks.put("market_cap_rank", TableInfo.Column("market_cap_rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMarketCapRanks.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarketCapRanks: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMarketCapRanks: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMarketCapRanks = TableInfo("market_cap_ranks", _columnsMarketCapRanks, _foreignKeysMarketCapRanks, _indicesMarketCapRanks)
        val _existingMarketCapRanks = TableInfo.read(connection, "market_cap_ranks")
        if (_infoMarketCapRanks != _existingMarketCapRanks) {
            return ValidationResult(false, "market_cap_ranks.\n Expected:\n" + _infoMarketCapRanks + "\n Found:\n" + _existingMarketCapRanks)
        }
        val _columnsMarketCategories: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMarketCategories.put("coin_id", TableInfo.Column("coin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // category is both an INTEGER and the second key column, so the type and the key position
        // are checked together.
        _columnsMarketCategories.put("category", TableInfo.Column("category", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarketCategories: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMarketCategories: MutableSet<TableInfo.Index> = LinkedHashSet()
        // This index on category alone must exist alongside the composite key.
        _indicesMarketCategories.add(TableInfo.Index("index_market_categories_category", false, listOf("category"), listOf("ASC")))
        val _infoMarketCategories = TableInfo("market_categories", _columnsMarketCategories, _foreignKeysMarketCategories, _indicesMarketCategories)
        val _existingMarketCategories = TableInfo.read(connection, "market_categories")
        if (_infoMarketCategories != _existingMarketCategories) {
            return ValidationResult(false, "market_categories.\n Expected:\n" + _infoMarketCategories + "\n Found:\n" + _existingMarketCategories)
        }
        // The map keys "after" and "before" need no quoting; only the SQL statement needs
        // backticks for these names.
        val _columnsMembershipOrders: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMembershipOrders.put("order_id", TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("amount_actual", TableInfo.Column("amount_actual", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("amount_original", TableInfo.Column("amount_original", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("after", TableInfo.Column("after", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("before", TableInfo.Column("before", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("fiat_order", TableInfo.Column("fiat_order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("stars", TableInfo.Column("stars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("payment_url", TableInfo.Column("payment_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMembershipOrders.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMembershipOrders: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMembershipOrders: MutableSet<TableInfo.Index> = LinkedHashSet()
        // The one expected index covers created_at alone.
        _indicesMembershipOrders.add(TableInfo.Index("index_membership_orders_created_at", false, listOf("created_at"), listOf("ASC")))
        val _infoMembershipOrders = TableInfo("membership_orders", _columnsMembershipOrders, _foreignKeysMembershipOrders, _indicesMembershipOrders)
        val _existingMembershipOrders = TableInfo.read(connection, "membership_orders")
        if (_infoMembershipOrders != _existingMembershipOrders) {
            return ValidationResult(false, "membership_orders.\n Expected:\n" + _infoMembershipOrders + "\n Found:\n" + _existingMembershipOrders)
        }
        // Reached only when every table and the full-text table match; no reason text is given on
        // success.
        return ValidationResult(true, null)
    }
}
