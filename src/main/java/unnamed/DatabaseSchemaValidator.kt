package unnamed

import one.mixin.android.db.MixinDatabase_Impl

/**
 * Pairs schema version 73 with its identity hash. createAllTables writes the same hash literal
 * into room_master_table. When any table, column or index here changes, identityHash and that
 * literal must change together, or the stored and expected hashes disagree.
 */
class DatabaseSchemaValidator(val database: MixinDatabase_Impl) :
    DatabaseSchema(
        version = 73,
        identityHash = "f9b5edb654f7af3955fa77651927f03e",
        legacyIdentityHash = "893d18014ceb499fb196b8c8ed580719",
    ) {

    /**
     * Creates every table and index of version 73. Each statement uses IF NOT EXISTS, so an
     * existing table with the same name is left as it is: columns missing from an older copy are
     * not added, and an index with a reused name but other columns is not replaced. Statements run
     * one at a time, so if one throws, the earlier ones have already taken effect unless the
     * caller wraps the call in a transaction.
     */
    override fun createAllTables(connection: SqlConnection) {
        // In these rowid tables SQLite accepts NULL in a TEXT primary key column. The NOT NULL on
        // each key column is what keeps keys from being NULL.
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
        // Serves filters on relationship, optionally sorted by full_name. full_name alone cannot
        // use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_relationship_full_name` ON `users` (`relationship`, `full_name`)")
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
        // Serves ordering by pin_time, then last_message_created_at. NULL pin_time rows come first
        // in ascending order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_conversations_pin_time_last_message_created_at` ON `conversations` (`pin_time`, `last_message_created_at`)")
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
        // SQLite uses a composite index from its leftmost column. This one serves a
        // conversation_id filter ordered by created_at, but does not help a filter on created_at
        // alone.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_created_at` ON `messages` (`conversation_id`, `created_at`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_category` ON `messages` (`conversation_id`, `category`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_quote_message_id` ON `messages` (`conversation_id`, `quote_message_id`)")
        // Covers filters on conversation_id, status and user_id together, with created_at last for
        // ordering inside that match.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversation_id_status_user_id_created_at` ON `messages` (`conversation_id`, `status`, `user_id`, `created_at`)")
        // One row per (conversation_id, user_id). Inserting the same pair again fails unless the
        // insert carries a conflict clause. Rows cascade away with their conversation, like
        // messages.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `participants` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`role` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`conversation_id`, `user_id`), " +
                "FOREIGN KEY(`conversation_id`) REFERENCES `conversations`(`conversation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Keyed down to session_id, so one user in one conversation can hold several rows. No
        // foreign key here, so deleting a conversation leaves these rows in place.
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
        // `key` is quoted so it parses as a column name. Queries should quote it the same way.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `offsets` (`key` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`key`))",
        )
        // Balances, prices and amounts are TEXT. Comparisons and ORDER BY on them compare strings,
        // so '10' sorts before '9'. Numeric order needs a CAST or has to be done outside SQL.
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
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `assets_extra` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`hidden` INTEGER, " +
                "PRIMARY KEY(`asset_id`))",
        )
        // Same asset_id key as `tokens`. The index on kernel_asset_id lets rows be found from that
        // id without a full scan.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `tokens_extra` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`kernel_asset_id` TEXT NOT NULL, " +
                "`hidden` INTEGER, " +
                "`balance` TEXT, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`asset_id`))",
        )
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_extra_kernel_asset_id` ON `tokens_extra` (`kernel_asset_id`)")
        // created_at is TEXT here as in most tables. ORDER BY on it is string order, which matches
        // time order only while every value has the same fixed-width format.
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
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages_history` (`message_id` TEXT NOT NULL, PRIMARY KEY(`message_id`))")
        // One row per (conversation_id, user_id), with no session in the key, unlike
        // participant_session.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `sent_sender_keys` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`sent_to_server` INTEGER NOT NULL, " +
                "`sender_key_id` INTEGER, " +
                "`created_at` TEXT, " +
                "PRIMARY KEY(`conversation_id`, `user_id`))",
        )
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
        // ordered_at and added default to 0, so inserts that omit them store 0 instead of failing
        // NOT NULL.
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
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `hyperlinks` " +
                "(`hyperlink` TEXT NOT NULL, " +
                "`site_name` TEXT NOT NULL, " +
                "`site_title` TEXT NOT NULL, " +
                "`site_description` TEXT, " +
                "`site_image` TEXT, " +
                "PRIMARY KEY(`hyperlink`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `flood_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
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
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_addresses_chain_id_updated_at` ON `addresses` (`chain_id`, `updated_at`)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `resend_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`, `user_id`))",
        )
        // Keyed down to session_id, so one message can be queued once per session of each user.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `resend_session_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`session_id` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`, `user_id`, `session_id`))",
        )
        // One row per (album_id, sticker_id). A sticker may belong to several albums.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `sticker_relationships` " +
                "(`album_id` TEXT NOT NULL, " +
                "`sticker_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`album_id`, `sticker_id`))",
        )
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
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `favorite_apps` " +
                "(`app_id` TEXT NOT NULL, " +
                "`user_id` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`app_id`, `user_id`))",
        )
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
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `message_mentions` " +
                "(`message_id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`mentions` TEXT NOT NULL, " +
                "`has_read` INTEGER NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_mentions_conversation_id` ON `message_mentions` (`conversation_id`)")
        // FTS4 virtual table. notindexed=`message_id` stores message_id with each row but leaves
        // it out of the full-text index, so MATCH finds words only in content. unicode61 splits
        // tokens by Unicode rules and folds case, so 'Hello' matches 'hello'. Nothing here ties
        // these rows to `messages`; the code that writes messages has to add and remove them.
        connection.execSQL(
            "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts4` USING FTS4(`message_id` TEXT NOT NULL, " +
                "`content` TEXT, tokenize=unicode61, notindexed=`message_id`)",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `circles` " +
                "(`circle_id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "`ordered_at` TEXT, " +
                "PRIMARY KEY(`circle_id`))",
        )
        // One row per (conversation_id, circle_id), so a conversation can sit in several circles,
        // once each.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `circle_conversations` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`circle_id` TEXT NOT NULL, " +
                "`user_id` TEXT, " +
                "`created_at` TEXT NOT NULL, " +
                "`pin_time` TEXT, " +
                "PRIMARY KEY(`conversation_id`, `circle_id`))",
        )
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
        // Keyed by (transcript_id, message_id): the same message_id may appear in several
        // transcripts, but only once in each.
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
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `pin_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pin_messages_conversation_id_created_at` ON `pin_messages` (`conversation_id`, `created_at`)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `properties` " +
                "(`key` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`key`))",
        )
        // Keyed by message_id alone: a later status write for the same message conflicts with the
        // existing row rather than adding one.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `remote_messages_status` " +
                "(`message_id` TEXT NOT NULL, " +
                "`conversation_id` TEXT NOT NULL, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`message_id`))",
        )
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_messages_status_conversation_id_status` ON `remote_messages_status` (`conversation_id`, `status`)")
        // expire_at may be NULL. In ascending order SQLite puts NULL first, and a test such as
        // expire_at <= x never matches those rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `expired_messages` " +
                "(`message_id` TEXT NOT NULL, " +
                "`expire_in` INTEGER NOT NULL, " +
                "`expire_at` INTEGER, " +
                "PRIMARY KEY(`message_id`))",
        )
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_expired_messages_expire_at` ON `expired_messages` (`expire_at`)")
        // An insert without count stores 0.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `conversation_ext` " +
                "(`conversation_id` TEXT NOT NULL, " +
                "`count` INTEGER NOT NULL DEFAULT 0, `created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`conversation_id`))",
        )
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
        // spent_at, signed_by and signed_at are NOT NULL even for outputs not yet spent or signed,
        // so inserts must supply a value for them.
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
        // Matches filters on asset and state with rows ordered by sequence. A filter on state
        // alone cannot use this index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outputs_asset_state_sequence` ON `outputs` (`asset`, `state`, `sequence`)")
        // At most one output per (transaction_hash, output_index). A plain INSERT of a second row
        // with the same pair fails. Under INSERT OR REPLACE the earlier row is deleted, even when
        // its output_id differs.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_outputs_transaction_hash_output_index` ON `outputs` (`transaction_hash`, `output_index`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_outputs_inscription_hash` ON `outputs` (`inscription_hash`)")
        // kernel_asset_id and collection_hash each have their own index below. collection_hash may
        // be NULL, and those rows all share the NULL end of that index.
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
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_kernel_asset_id` ON `tokens` (`kernel_asset_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_collection_hash` ON `tokens` (`collection_hash`)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `deposit_entries` (`entry_id` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `destination` TEXT NOT NULL, `members` TEXT NOT NULL, `tag` TEXT, `signature` TEXT NOT NULL, `threshold` INTEGER NOT NULL, `is_primary` INTEGER NOT NULL, `minimum` TEXT NOT NULL, `maximum` TEXT NOT NULL, PRIMARY KEY(`entry_id`))",
        )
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
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_safe_snapshots_created_at` ON `safe_snapshots` (`created_at`)")
        // Serves a type and asset_id filter ordered by created_at. The single-column index above
        // covers ordering by created_at across all rows.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_safe_snapshots_type_asset_id_created_at` ON `safe_snapshots` (`type`, `asset_id`, `created_at`)")
        // Indexed by (state, type), so a filter on state alone uses it, but one on type alone does
        // not.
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
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_raw_transactions_state_type` ON `raw_transactions` (`state`, `type`)")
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
        // One row per (coin_id, type). Writing the same pair again needs a conflict clause or an
        // update.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `history_prices` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`coin_id`, `type`))",
        )
        // Keyed by asset_id, so each asset maps to at most one coin_id, while one coin_id may
        // appear for several assets.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_coins` " +
                "(`asset_id` TEXT NOT NULL, " +
                "`coin_id` TEXT NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`asset_id`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_favored` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`is_favored` INTEGER NOT NULL, " +
                "`created_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`coin_id`))",
        )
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
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_cap_ranks` " +
                "(`coin_id` TEXT NOT NULL, " +
                "`market_cap_rank` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`coin_id`))",
        )
        // One row per (coin_id, category). The extra index on category serves lookups by category
        // alone, which the primary key (led by coin_id) cannot serve.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `market_categories` " +
                "(`coin_id` TEXT NOT NULL, `category` INTEGER NOT NULL, " +
                "PRIMARY KEY(`coin_id`, `category`))",
        )
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_market_categories_category` ON `market_categories` (`category`)")
        // `after` and `before` are SQLite keywords. The backticks let them parse as column names,
        // and every query that uses them needs the same quoting.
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
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_membership_orders_created_at` ON `membership_orders` (`created_at`)")
        // id is INTEGER PRIMARY KEY and the next statement always writes id 42. INSERT OR REPLACE
        // therefore overwrites that one row on every run instead of adding a second.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)",
        )
        // The literal must stay equal to identityHash passed to the superclass above.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                " VALUES(42, 'f9b5edb654f7af3955fa77651927f03e')",
        )
    }

}
