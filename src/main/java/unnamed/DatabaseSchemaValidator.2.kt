package unnamed

import one.mixin.android.db.MixinDatabase_Impl

/**
 * Schema lifecycle hooks for the database: wiping every table, creating the schema and setting up
 * a newly opened connection.
 */
public class DatabaseSchemaValidator(
  public val database: MixinDatabase_Impl,
) : DatabaseSchema() {
  public override fun dropAllTables(connection: SQLiteConnection) {
    // IF EXISTS keeps this from failing when a table was never created, so a partial schema is
    // wiped without error. A table added to the schema needs its own drop here, or it survives the
    // wipe.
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
   * Nothing runs before or after migration steps.
   */
  public override fun onPreMigrate() {
  }

  public override suspend fun onCreate(connection: SQLiteConnection) {
    // SQLite leaves foreign-key enforcement off on each new connection, so it is switched on
    // before the tables are created on this one.
    connection.execSQL("PRAGMA foreign_keys = ON")
    // The table definitions come from the database object; this hook only prepares the connection
    // first.
    database.createTables(connection)
  }

  public override fun onPostMigrate() {
  }

  public override suspend fun onOpen(connection: SQLiteConnection) {
    // Runs on every open, not only after onCreate.
    internalInitInvalidationTracker(connection)
  }
}
