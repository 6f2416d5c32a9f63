/*
 * Defines the version-12 schema of the perps database for Room: it creates the five data tables,
 * one index and the identity row, drops them, and checks that an existing database still matches.
 * Room calls createAllTables for a new database and then onCreate, calls onOpen once the
 * connection is ready, and calls onValidateSchema to compare each table as SQLite reports it with
 * the column, key and index definitions built here. The CREATE statements and the expected
 * TableInfo values describe the same schema twice, so a column change must be made in both places.
 * The identity hash in the constructor and the one inserted into room_master_table must stay
 * equal.
 */
package unnamed

import androidx.room.RoomOpenDelegate as DatabaseSchema
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo.Companion.read as sqliteAndroidMetadataFoundationReadTableInfo
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL as executeStatement
import one.mixin.android.db.PerpsDatabase_Impl

/** Room's column definition, from the arguments in the order this file writes them. */
private fun ColumnInfo(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/**
 * Room open delegate bound to the generated PerpsDatabase_Impl; the version 12 and the identity
 * hashes passed up here are what Room checks against the database file it opens.
 */
class PerpsDatabaseOpenDelegate(
    @JvmField val database: PerpsDatabase_Impl,
) : DatabaseSchema(
    version = 12,
    identityHash = "8b20c3a6513d307865d99502596c9302",
    legacyIdentityHash = "adcb1b3f71494c34024170bcd254eccc",
) {
    // The columns and defaults here must match onValidateSchema entry for entry. A DEFAULT '' here
    // appears there as the default string "''", quotes included, and DEFAULT 2 appears as "2".
    // Every CREATE uses IF NOT EXISTS, so tables that are already present are left untouched
    // rather than causing an error.
    override fun createAllTables(db: SqlConnection) {
        // position_id is the only primary-key column, so validation gives it key position 1 and
        // every other column 0. estimated_close_fee is nullable but has a default: an insert that
        // omits it stores an empty string, while an explicit null is still accepted.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `positions` (`position_id` TEXT NOT NULL, `market_id` TEXT NOT NULL, `side` TEXT NOT NULL, `quantity` TEXT NOT NULL, `entry_price` TEXT NOT NULL, `margin` TEXT NOT NULL, `leverage` INTEGER NOT NULL, `state` TEXT NOT NULL, `mark_price` TEXT NOT NULL, `unrealized_pnl` TEXT NOT NULL, `roe` TEXT NOT NULL, `settle_asset_id` TEXT NOT NULL, `open_pay_amount` TEXT NOT NULL, `open_pay_asset_id` TEXT NOT NULL, `take_profit_price` TEXT, `stop_loss_price` TEXT, `liquidation_price` TEXT, `bot_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `funding_amount` TEXT, `estimated_close_fee` TEXT DEFAULT '', PRIMARY KEY(`position_id`))")
        // fee_amount, net_realized_pnl, net_roe and profit_share_amount are NOT NULL with
        // defaults, so an insert that leaves them out stores '0' or an empty string instead of
        // failing on the constraint.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `perps_orders` (`order_id` TEXT NOT NULL, `position_id` TEXT NOT NULL, `market_id` TEXT NOT NULL, `side` TEXT NOT NULL, `order_type` TEXT NOT NULL, `status` TEXT NOT NULL, `leverage` INTEGER NOT NULL, `quantity` TEXT NOT NULL, `pay_amount` TEXT NOT NULL, `margin_amount` TEXT NOT NULL, `fee_amount` TEXT NOT NULL DEFAULT '0', `entry_price` TEXT NOT NULL, `close_price` TEXT NOT NULL, `realized_pnl` TEXT NOT NULL, `roe` TEXT NOT NULL, `net_realized_pnl` TEXT NOT NULL DEFAULT '', `net_roe` TEXT NOT NULL DEFAULT '', `profit_share_amount` TEXT NOT NULL DEFAULT '', `close_reason` TEXT, `trigger_price` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`order_id`))")
        // The scale, interval and score columns are INTEGER with numeric defaults (price_scale 2,
        // the others 0); descriptions is the only nullable column in this table.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `markets` (`market_id` TEXT NOT NULL, `display_symbol` TEXT NOT NULL, `token_symbol` TEXT NOT NULL, `quote_symbol` TEXT NOT NULL, `mark_price` TEXT NOT NULL, `price_scale` INTEGER NOT NULL DEFAULT 2, `quantity_scale` INTEGER NOT NULL DEFAULT 0, `leverage` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, `category` TEXT NOT NULL, `tags` TEXT NOT NULL, `funding_rate` TEXT NOT NULL, `funding_interval_hours` INTEGER NOT NULL DEFAULT 0, `next_funding_at` TEXT NOT NULL DEFAULT '', `open_interest` TEXT NOT NULL DEFAULT '0', `min_amount` TEXT NOT NULL, `min_order_value` TEXT NOT NULL DEFAULT '0', `max_amount` TEXT NOT NULL, `last` TEXT NOT NULL, `volume` TEXT NOT NULL, `trade_volume_score_1d` INTEGER NOT NULL DEFAULT 0, `high` TEXT NOT NULL, `low` TEXT NOT NULL, `open` TEXT NOT NULL, `change` TEXT NOT NULL, `bid_price` TEXT NOT NULL, `ask_price` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `descriptions` TEXT, PRIMARY KEY(`market_id`))")
        db.executeStatement("CREATE TABLE IF NOT EXISTS `favorites` (`market_id` TEXT NOT NULL, `is_favored` INTEGER NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`market_id`))")
        // The primary key spans market_id and then category, so a market can appear once per
        // category; validation records these as key positions 1 and 2.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `market_categories` (`market_id` TEXT NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`market_id`, `category`))")
        // Because the composite key leads with market_id, this separate index covers lookups by
        // category alone. Validation expects it under exactly this name, non-unique and ascending.
        db.executeStatement("CREATE INDEX IF NOT EXISTS `index_market_categories_category` ON `market_categories` (`category`)")
        // Room keeps the schema identity in a single row with id 42. INSERT OR REPLACE overwrites
        // that row, and on later opens Room compares the stored hash with the identityHash given
        // to the constructor, so both literals must change together.
        db.executeStatement("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.executeStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b20c3a6513d307865d99502596c9302')")
    }

    // Drops the five data tables but leaves room_master_table in place. SQLite removes
    // index_market_categories_category together with its table. No table declares a foreign key,
    // so the order of the drops carries no dependency.
    override fun dropAllTables(db: SqlConnection) {
        db.executeStatement("DROP TABLE IF EXISTS `positions`")
        db.executeStatement("DROP TABLE IF EXISTS `perps_orders`")
        db.executeStatement("DROP TABLE IF EXISTS `markets`")
        db.executeStatement("DROP TABLE IF EXISTS `favorites`")
        db.executeStatement("DROP TABLE IF EXISTS `market_categories`")
    }

    // No work is done before migrations run.
    override fun onPreMigrate(db: SqlConnection) {
    }

    // Runs after createAllTables on a newly created database and passes the connection to
    // setUpConnection on the database object.
    override fun onCreate(db: SqlConnection) {
        database.setUpConnection(db)
    }

    // Like onPreMigrate, this hook does no work after migrations.
    override fun onPostMigrate(db: SqlConnection) {
    }

    // Runs when the database is opened and passes the connection to prepareOpenedConnection.
    override fun onOpen(db: SqlConnection) {
        database.prepareOpenedConnection(db)
    }

    // ColumnInfo arguments: primary key position, created-from flag, name, type, default value, not null
    override fun onValidateSchema(db: SqlConnection): ValidationResult {
        // Tables are checked in the order they are created, and the method returns at the first
        // mismatch, so a faulty positions table hides any problems in the later tables. Each
        // expected TableInfo is compared with what sqliteAndroidMetadataFoundationReadTableInfo
        // reads back from SQLite for the same table name.
        val columnsPositions = LinkedHashMap<String, ColumnInfo>()
        // Key position 1 marks the single primary-key column, and 0 on the other columns means
        // they are not part of the key. The created-from value 1 is Room's marker for a column
        // defined by the entity.
        columnsPositions.put("position_id", ColumnInfo(1, 1, "position_id", "TEXT", null, true))
        columnsPositions.put("market_id", ColumnInfo(0, 1, "market_id", "TEXT", null, true))
        columnsPositions.put("side", ColumnInfo(0, 1, "side", "TEXT", null, true))
        columnsPositions.put("quantity", ColumnInfo(0, 1, "quantity", "TEXT", null, true))
        columnsPositions.put("entry_price", ColumnInfo(0, 1, "entry_price", "TEXT", null, true))
        columnsPositions.put("margin", ColumnInfo(0, 1, "margin", "TEXT", null, true))
        columnsPositions.put("leverage", ColumnInfo(0, 1, "leverage", "INTEGER", null, true))
        columnsPositions.put("state", ColumnInfo(0, 1, "state", "TEXT", null, true))
        columnsPositions.put("mark_price", ColumnInfo(0, 1, "mark_price", "TEXT", null, true))
        columnsPositions.put("unrealized_pnl", ColumnInfo(0, 1, "unrealized_pnl", "TEXT", null, true))
        columnsPositions.put("roe", ColumnInfo(0, 1, "roe", "TEXT", null, true))
        columnsPositions.put("settle_asset_id", ColumnInfo(0, 1, "settle_asset_id", "TEXT", null, true))
        columnsPositions.put("open_pay_amount", ColumnInfo(0, 1, "open_pay_amount", "TEXT", null, true))
        columnsPositions.put("open_pay_asset_id", ColumnInfo(0, 1, "open_pay_asset_id", "TEXT", null, true))
        columnsPositions.put("take_profit_price", ColumnInfo(0, 1, "take_profit_price", "TEXT", null, false))
        columnsPositions.put("stop_loss_price", ColumnInfo(0, 1, "stop_loss_price", "TEXT", null, false))
        columnsPositions.put("liquidation_price", ColumnInfo(0, 1, "liquidation_price", "TEXT", null, false))
        columnsPositions.put("bot_id", ColumnInfo(0, 1, "bot_id", "TEXT", null, true))
        columnsPositions.put("wallet_id", ColumnInfo(0, 1, "wallet_id", "TEXT", null, true))
        columnsPositions.put("created_at", ColumnInfo(0, 1, "created_at", "TEXT", null, true))
        columnsPositions.put("updated_at", ColumnInfo(0, 1, "updated_at", "TEXT", null, true))
        columnsPositions.put("funding_amount", ColumnInfo(0, 1, "funding_amount", "TEXT", null, false))
        // The expected default is the SQL literal '' with its quotes, matching DEFAULT '' in the
        // CREATE statement. notNull is false because the column has no NOT NULL constraint.
        columnsPositions.put("estimated_close_fee", ColumnInfo(0, 1, "estimated_close_fee", "TEXT", "''", false))
        // The empty sets mean positions expects no foreign keys and no indices, so an index added
        // to this table in SQL but not here would make the comparison fail.
        val infoPositions = TableInfo("positions", columnsPositions, LinkedHashSet(), LinkedHashSet())
        val existingPositions = sqliteAndroidMetadataFoundationReadTableInfo(db, "positions")
        // On a mismatch, the message includes both TableInfo strings so the differing column shows
        // up in the failure report. The class name in the text is a literal label.
        if (!infoPositions.equals(existingPositions)) {
            return ValidationResult(false, "positions(one.mixin.android.api.response.perps.PerpsPosition).\n" +
                    " Expected:\n" + infoPositions + "\n" +
                    " Found:\n" + existingPositions)
        }
        val columnsPerpsOrders = LinkedHashMap<String, ColumnInfo>()
        columnsPerpsOrders.put("order_id", ColumnInfo(1, 1, "order_id", "TEXT", null, true))
        columnsPerpsOrders.put("position_id", ColumnInfo(0, 1, "position_id", "TEXT", null, true))
        columnsPerpsOrders.put("market_id", ColumnInfo(0, 1, "market_id", "TEXT", null, true))
        columnsPerpsOrders.put("side", ColumnInfo(0, 1, "side", "TEXT", null, true))
        columnsPerpsOrders.put("order_type", ColumnInfo(0, 1, "order_type", "TEXT", null, true))
        columnsPerpsOrders.put("status", ColumnInfo(0, 1, "status", "TEXT", null, true))
        columnsPerpsOrders.put("leverage", ColumnInfo(0, 1, "leverage", "INTEGER", null, true))
        columnsPerpsOrders.put("quantity", ColumnInfo(0, 1, "quantity", "TEXT", null, true))
        columnsPerpsOrders.put("pay_amount", ColumnInfo(0, 1, "pay_amount", "TEXT", null, true))
        columnsPerpsOrders.put("margin_amount", ColumnInfo(0, 1, "margin_amount", "TEXT", null, true))
        // fee_amount expects the default "'0'", quotes included, to match DEFAULT '0'. The next
        // three columns expect the empty literal "''".
        columnsPerpsOrders.put("fee_amount", ColumnInfo(0, 1, "fee_amount", "TEXT", "'0'", true))
        columnsPerpsOrders.put("entry_price", ColumnInfo(0, 1, "entry_price", "TEXT", null, true))
        columnsPerpsOrders.put("close_price", ColumnInfo(0, 1, "close_price", "TEXT", null, true))
        columnsPerpsOrders.put("realized_pnl", ColumnInfo(0, 1, "realized_pnl", "TEXT", null, true))
        columnsPerpsOrders.put("roe", ColumnInfo(0, 1, "roe", "TEXT", null, true))
        columnsPerpsOrders.put("net_realized_pnl", ColumnInfo(0, 1, "net_realized_pnl", "TEXT", "''", true))
        columnsPerpsOrders.put("net_roe", ColumnInfo(0, 1, "net_roe", "TEXT", "''", true))
        columnsPerpsOrders.put("profit_share_amount", ColumnInfo(0, 1, "profit_share_amount", "TEXT", "''", true))
        columnsPerpsOrders.put("close_reason", ColumnInfo(0, 1, "close_reason", "TEXT", null, false))
        columnsPerpsOrders.put("trigger_price", ColumnInfo(0, 1, "trigger_price", "TEXT", null, false))
        columnsPerpsOrders.put("created_at", ColumnInfo(0, 1, "created_at", "TEXT", null, true))
        columnsPerpsOrders.put("updated_at", ColumnInfo(0, 1, "updated_at", "TEXT", null, true))
        // perps_orders, like positions, expects no foreign keys and no indices.
        val infoPerpsOrders = TableInfo("perps_orders", columnsPerpsOrders, LinkedHashSet(), LinkedHashSet())
        val existingPerpsOrders = sqliteAndroidMetadataFoundationReadTableInfo(db, "perps_orders")
        if (!infoPerpsOrders.equals(existingPerpsOrders)) {
            return ValidationResult(false, "perps_orders(one.mixin.android.api.response.perps.PerpsOrder).\n" +
                    " Expected:\n" + infoPerpsOrders + "\n" +
                    " Found:\n" + existingPerpsOrders)
        }
        val columnsMarkets = LinkedHashMap<String, ColumnInfo>()
        columnsMarkets.put("market_id", ColumnInfo(1, 1, "market_id", "TEXT", null, true))
        columnsMarkets.put("display_symbol", ColumnInfo(0, 1, "display_symbol", "TEXT", null, true))
        columnsMarkets.put("token_symbol", ColumnInfo(0, 1, "token_symbol", "TEXT", null, true))
        columnsMarkets.put("quote_symbol", ColumnInfo(0, 1, "quote_symbol", "TEXT", null, true))
        columnsMarkets.put("mark_price", ColumnInfo(0, 1, "mark_price", "TEXT", null, true))
        // Numeric defaults carry no quotes: DEFAULT 2 in SQL is expected as the string "2", and
        // DEFAULT 0 as "0".
        columnsMarkets.put("price_scale", ColumnInfo(0, 1, "price_scale", "INTEGER", "2", true))
        columnsMarkets.put("quantity_scale", ColumnInfo(0, 1, "quantity_scale", "INTEGER", "0", true))
        columnsMarkets.put("leverage", ColumnInfo(0, 1, "leverage", "INTEGER", null, true))
        columnsMarkets.put("icon_url", ColumnInfo(0, 1, "icon_url", "TEXT", null, true))
        columnsMarkets.put("category", ColumnInfo(0, 1, "category", "TEXT", null, true))
        columnsMarkets.put("tags", ColumnInfo(0, 1, "tags", "TEXT", null, true))
        columnsMarkets.put("funding_rate", ColumnInfo(0, 1, "funding_rate", "TEXT", null, true))
        columnsMarkets.put("funding_interval_hours", ColumnInfo(0, 1, "funding_interval_hours", "INTEGER", "0", true))
        // next_funding_at is TEXT with an empty-literal default, while open_interest and
        // min_order_value default to the quoted '0'.
        columnsMarkets.put("next_funding_at", ColumnInfo(0, 1, "next_funding_at", "TEXT", "''", true))
        columnsMarkets.put("open_interest", ColumnInfo(0, 1, "open_interest", "TEXT", "'0'", true))
        columnsMarkets.put("min_amount", ColumnInfo(0, 1, "min_amount", "TEXT", null, true))
        columnsMarkets.put("min_order_value", ColumnInfo(0, 1, "min_order_value", "TEXT", "'0'", true))
        columnsMarkets.put("max_amount", ColumnInfo(0, 1, "max_amount", "TEXT", null, true))
        columnsMarkets.put("last", ColumnInfo(0, 1, "last", "TEXT", null, true))
        columnsMarkets.put("volume", ColumnInfo(0, 1, "volume", "TEXT", null, true))
        columnsMarkets.put("trade_volume_score_1d", ColumnInfo(0, 1, "trade_volume_score_1d", "INTEGER", "0", true))
        columnsMarkets.put("high", ColumnInfo(0, 1, "high", "TEXT", null, true))
        columnsMarkets.put("low", ColumnInfo(0, 1, "low", "TEXT", null, true))
        columnsMarkets.put("open", ColumnInfo(0, 1, "open", "TEXT", null, true))
        columnsMarkets.put("change", ColumnInfo(0, 1, "change", "TEXT", null, true))
        columnsMarkets.put("bid_price", ColumnInfo(0, 1, "bid_price", "TEXT", null, true))
        columnsMarkets.put("ask_price", ColumnInfo(0, 1, "ask_price", "TEXT", null, true))
        columnsMarkets.put("created_at", ColumnInfo(0, 1, "created_at", "TEXT", null, true))
        columnsMarkets.put("updated_at", ColumnInfo(0, 1, "updated_at", "TEXT", null, true))
        // descriptions is the only column here expected to be nullable, which matches the only
        // column in the CREATE statement without NOT NULL.
        columnsMarkets.put("descriptions", ColumnInfo(0, 1, "descriptions", "TEXT", null, false))
        val infoMarkets = TableInfo("markets", columnsMarkets, LinkedHashSet(), LinkedHashSet())
        val existingMarkets = sqliteAndroidMetadataFoundationReadTableInfo(db, "markets")
        if (!infoMarkets.equals(existingMarkets)) {
            return ValidationResult(false, "markets(one.mixin.android.api.response.perps.PerpsMarket).\n" +
                    " Expected:\n" + infoMarkets + "\n" +
                    " Found:\n" + existingMarkets)
        }
        val columnsFavorites = LinkedHashMap<String, ColumnInfo>()
        // favorites has a single-column key and no index, so its expected index set is empty.
        columnsFavorites.put("market_id", ColumnInfo(1, 1, "market_id", "TEXT", null, true))
        columnsFavorites.put("is_favored", ColumnInfo(0, 1, "is_favored", "INTEGER", null, true))
        columnsFavorites.put("created_at", ColumnInfo(0, 1, "created_at", "TEXT", null, true))
        val infoFavorites = TableInfo("favorites", columnsFavorites, LinkedHashSet(), LinkedHashSet())
        val existingFavorites = sqliteAndroidMetadataFoundationReadTableInfo(db, "favorites")
        if (!infoFavorites.equals(existingFavorites)) {
            return ValidationResult(false, "favorites(one.mixin.android.api.response.perps.PerpsFavorite).\n" +
                    " Expected:\n" + infoFavorites + "\n" +
                    " Found:\n" + existingFavorites)
        }
        val columnsMarketCategories = LinkedHashMap<String, ColumnInfo>()
        columnsMarketCategories.put("market_id", ColumnInfo(1, 1, "market_id", "TEXT", null, true))
        // category is the second column of the composite key, so its key position is 2 while
        // market_id has 1. A table whose key was declared in the other order would fail
        // validation.
        columnsMarketCategories.put("category", ColumnInfo(2, 1, "category", "INTEGER", null, true))
        // market_categories declares no foreign keys, so this set stays empty.
        val foreignKeysMarketCategories = LinkedHashSet<ForeignKey>()
        val indicesMarketCategories = LinkedHashSet<Index>()
        // This index is non-unique and ascending on category, matching the CREATE INDEX statement.
        // The orders list holds one entry for each indexed column.
        indicesMarketCategories.add(Index("index_market_categories_category", false, listOf("category"), listOf("ASC")))
        val infoMarketCategories = TableInfo("market_categories", columnsMarketCategories, foreignKeysMarketCategories, indicesMarketCategories)
        val existingMarketCategories = sqliteAndroidMetadataFoundationReadTableInfo(db, "market_categories")
        if (!infoMarketCategories.equals(existingMarketCategories)) {
            return ValidationResult(false, "market_categories(one.mixin.android.api.response.perps.PerpsMarketCategoryRelation).\n" +
                    " Expected:\n" + infoMarketCategories + "\n" +
                    " Found:\n" + existingMarketCategories)
        }
        // Reached only when all five tables matched. The null means there is no error message.
        return ValidationResult(true, null)
    }
}
