/*
 * Describes the wallet database's schema to Room: it creates eleven entity tables, their five
 * indexes and Room's bookkeeping table; it drops the entity tables; and it checks that each table
 * on disk matches the expected layout. createAllTables and onValidateSchema state the same schema
 * twice, once as SQL and once as TableInfo objects, so a change to one must be copied into the
 * other or the next validation fails. The identity hash passed to the superclass is also written
 * into room_master_table, and the two copies must stay equal. The create and open callbacks are
 * not handled here: they are forwarded to the WalletDatabase_Impl instance held by the class, and
 * the migration hooks do nothing.
 */
package unnamed

import androidx.room.RoomOpenDelegate as DatabaseSchema
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection as Database
import androidx.sqlite.execSQL as executeStatement
import one.mixin.android.db.WalletDatabase_Impl

/** Room's column definition, from the arguments in the order this file writes them. */
private fun TableInfo.Companion.Column(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/**
 * Keeps the generated database object only to forward onCreate and onOpen to it. The superclass
 * receives schema version 8, the identity hash that createAllTables inserts into
 * room_master_table, and a second hash string. Any schema edit below must be matched in these
 * values.
 */
internal class WalletDatabaseOpenDelegate(
    val database: WalletDatabase_Impl
) : DatabaseSchema(8, "8e2e65b1b06a67ea47b795d48d8790c1", "e9367693aeef7bf93195b7627f4459cc") {
    // Every statement uses IF NOT EXISTS, so running this against a database that already holds
    // some of the tables leaves them and their rows untouched and only adds what is missing. Each
    // column, type and NOT NULL flag here must agree with the matching TableInfo.Column in
    // onValidateSchema.
    override fun createAllTables(db: Database) {
        // Rows are keyed by the pair (wallet_id, asset_id), so the same asset can be stored once
        // per wallet. Inserting a second row with the same pair violates the key. Amounts and
        // prices are stored as TEXT, not as numeric columns.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `tokens` (`wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `name` TEXT NOT NULL, `asset_key` TEXT NOT NULL, `symbol` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `precision` INTEGER NOT NULL, `kernel_asset_id` TEXT NOT NULL, `amount` TEXT NOT NULL, `price_usd` TEXT NOT NULL, `change_usd` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`wallet_id`, `asset_id`))")
        // The key is the triple (transaction_hash, chain_id, address). One hash recorded for two
        // different addresses therefore gives two separate rows. The columns without NOT NULL,
        // from sponsor_fee_asset_id through receive_asset_id, are the ones that onValidateSchema
        // expects to be nullable.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `transactions` (`transaction_hash` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `address` TEXT NOT NULL, `transaction_type` TEXT NOT NULL, `status` TEXT NOT NULL, `block_number` INTEGER NOT NULL, `fee` TEXT NOT NULL, `sponsor_fee_asset_id` TEXT, `sponsor_fee_amount` TEXT, `senders` TEXT, `receivers` TEXT, `approvals` TEXT, `send_asset_id` TEXT, `receive_asset_id` TEXT, `transaction_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `chain_id`, `address`))")
        // Each CREATE INDEX has to come after the CREATE TABLE for its table, because SQLite
        // cannot index a table that does not exist yet. No sort order is written, so validation
        // expects "ASC" for both columns.
        db.executeStatement("CREATE INDEX IF NOT EXISTS `index_transactions_address_transaction_at` ON `transactions` (`address`, `transaction_at`)")
        // This is a composite index with transaction_type as its leading column. SQLite can use it
        // only for lookups that constrain transaction_type first, with the remaining columns
        // narrowing in the listed order.
        db.executeStatement("CREATE INDEX IF NOT EXISTS `index_transactions_transaction_type_send_asset_id_receive_asset_id_transaction_at_level` ON `transactions` (`transaction_type`, `send_asset_id`, `receive_asset_id`, `transaction_at`, `level`)")
        // wallets has a single-column key, wallet_id. All five columns are NOT NULL.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `wallets` (`wallet_id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`wallet_id`))")
        // addresses is keyed by address_id alone, so wallet_id and chain_id may repeat. path is
        // the only nullable column.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `addresses` (`address_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `destination` TEXT NOT NULL, `path` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`address_id`))")
        // Uses the same (wallet_id, asset_id) key shape as tokens, but no foreign key ties the two
        // tables together. hidden is a nullable INTEGER, so a row can exist while hidden has no
        // value.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `tokens_extra` (`wallet_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `hidden` INTEGER, PRIMARY KEY(`wallet_id`, `asset_id`))")
        // chains is keyed by chain_id. threshold is the only INTEGER column.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `chains` (`chain_id` TEXT NOT NULL, `name` TEXT NOT NULL, `symbol` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `threshold` INTEGER NOT NULL, PRIMARY KEY(`chain_id`))")
        // raw_transactions is keyed by hash alone. Unlike transactions, the same hash cannot
        // appear on two chains here.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `raw_transactions` (`hash` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `account` TEXT NOT NULL, `nonce` TEXT NOT NULL, `raw` TEXT NOT NULL, `state` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`hash`))")
        // Single-column index on chain_id; validation expects it as non-unique with "ASC" order.
        db.executeStatement("CREATE INDEX IF NOT EXISTS `index_raw_transactions_chain_id` ON `raw_transactions` (`chain_id`)")
        // A plain key/value table: key is the primary key, and all three columns are NOT NULL.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `properties` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // orders is keyed by order_id. Nine of its eighteen columns have no NOT NULL, and each of
        // them is expected with notNull false during validation.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `orders` (`order_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `pay_asset_id` TEXT NOT NULL, `receive_asset_id` TEXT NOT NULL, `pay_amount` TEXT NOT NULL, `receive_amount` TEXT, `pay_trace_id` TEXT, `receive_trace_id` TEXT, `state` TEXT NOT NULL, `created_at` TEXT NOT NULL, `order_type` TEXT NOT NULL, `fund_status` TEXT, `price` TEXT, `pending_amount` TEXT, `filled_receive_amount` TEXT, `expected_receive_amount` TEXT, `expired_at` TEXT, PRIMARY KEY(`order_id`))")
        // Both orders indexes end in created_at, so each one serves lookups by its leading column,
        // state or order_type, ordered by created_at.
        db.executeStatement("CREATE INDEX IF NOT EXISTS `index_orders_state_created_at` ON `orders` (`state`, `created_at`)")
        db.executeStatement("CREATE INDEX IF NOT EXISTS `index_orders_order_type_created_at` ON `orders` (`order_type`, `created_at`)")
        // safe_wallets is keyed by wallet_id, like wallets, but it is a separate table with its
        // own columns and no link to wallets.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `safe_wallets` (`wallet_id` TEXT NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `role` TEXT NOT NULL, `chain_id` TEXT NOT NULL, `address` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`wallet_id`))")
        // outputs is keyed by output_id. output_index is stored as INTEGER, and all other values
        // are stored as TEXT.
        db.executeStatement("CREATE TABLE IF NOT EXISTS `outputs` (`output_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `transaction_hash` TEXT NOT NULL, `output_index` INTEGER NOT NULL, `amount` TEXT NOT NULL, `address` TEXT NOT NULL, `pubkey_hex` TEXT NOT NULL, `pubkey_type` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`output_id`))")
        // room_master_table is created here but is not listed in dropAllTables, so it stays in
        // place when the entity tables are dropped.
        db.executeStatement("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. Running it again overwrites
        // the stored hash instead of failing on the primary key or adding a second row. The
        // inserted value is the same string as the first hash given to the superclass.
        db.executeStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e2e65b1b06a67ea47b795d48d8790c1')")
    }

    // Drops only the eleven entity tables. SQLite removes a table's indexes together with the
    // table, so no separate DROP INDEX is needed. IF EXISTS lets this run against a partially
    // created database without failing.
    override fun dropAllTables(db: Database) {
        db.executeStatement("DROP TABLE IF EXISTS `tokens`")
        db.executeStatement("DROP TABLE IF EXISTS `transactions`")
        db.executeStatement("DROP TABLE IF EXISTS `wallets`")
        db.executeStatement("DROP TABLE IF EXISTS `addresses`")
        db.executeStatement("DROP TABLE IF EXISTS `tokens_extra`")
        db.executeStatement("DROP TABLE IF EXISTS `chains`")
        db.executeStatement("DROP TABLE IF EXISTS `raw_transactions`")
        db.executeStatement("DROP TABLE IF EXISTS `properties`")
        db.executeStatement("DROP TABLE IF EXISTS `orders`")
        db.executeStatement("DROP TABLE IF EXISTS `safe_wallets`")
        db.executeStatement("DROP TABLE IF EXISTS `outputs`")
    }

    override fun onCreate(db: Database) {
        // Called once the tables exist; what happens next is decided entirely by
        // WalletDatabase_Impl.onDatabaseCreated.
        database.onDatabaseCreated(db)
    }

    override fun onOpen(db: Database) {
        // Forwards every open to the database object with the same connection.
        database.prepareOpenedDatabase(db)
    }

    // No work is done before a migration runs.
    override fun onPreMigrate(db: Database) {
    }

    // No work is done after a migration finishes either.
    override fun onPostMigrate(db: Database) {
    }

    // Column arguments: primary key position, origin (1 = entity), name, type, default value, not null
    override fun onValidateSchema(db: Database): ValidationResult {
        // For each table, validation builds an expected TableInfo from columns, foreign keys and
        // indexes, then reads the actual one from the connection and compares the two. It returns
        // a failure at the first table that differs, so the tables after it are not checked in
        // that call. LinkedHashMap keeps the insertion order, so the printed Expected text lists
        // columns in CREATE order.
        val _columnsTokens: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // wallet_id gets primary key position 1 and asset_id gets 2, matching PRIMARY
        // KEY(`wallet_id`, `asset_id`). Every other tokens column uses 0, meaning it is not part
        // of the key. The default value is null because the CREATE statement has no DEFAULT
        // clause.
        _columnsTokens.put("wallet_id", TableInfo.Column(1, 1, "wallet_id", "TEXT", null, true))
        _columnsTokens.put("asset_id", TableInfo.Column(2, 1, "asset_id", "TEXT", null, true))
        _columnsTokens.put("chain_id", TableInfo.Column(0, 1, "chain_id", "TEXT", null, true))
        _columnsTokens.put("name", TableInfo.Column(0, 1, "name", "TEXT", null, true))
        _columnsTokens.put("asset_key", TableInfo.Column(0, 1, "asset_key", "TEXT", null, true))
        _columnsTokens.put("symbol", TableInfo.Column(0, 1, "symbol", "TEXT", null, true))
        _columnsTokens.put("icon_url", TableInfo.Column(0, 1, "icon_url", "TEXT", null, true))
        _columnsTokens.put("precision", TableInfo.Column(0, 1, "precision", "INTEGER", null, true))
        _columnsTokens.put("kernel_asset_id", TableInfo.Column(0, 1, "kernel_asset_id", "TEXT", null, true))
        _columnsTokens.put("amount", TableInfo.Column(0, 1, "amount", "TEXT", null, true))
        _columnsTokens.put("price_usd", TableInfo.Column(0, 1, "price_usd", "TEXT", null, true))
        _columnsTokens.put("change_usd", TableInfo.Column(0, 1, "change_usd", "TEXT", null, true))
        _columnsTokens.put("level", TableInfo.Column(0, 1, "level", "INTEGER", null, true))
        // Empty sets state that tokens is expected to have no foreign keys and no indexes.
        val _foreignKeysTokens: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTokens: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTokens: TableInfo = TableInfo("tokens", _columnsTokens, _foreignKeysTokens, _indicesTokens)
        val _existingTokens: TableInfo = read(db, "tokens")
        // The comparison covers the table name, the columns, the foreign keys and the indexes. A
        // different type, key position or nullability on any one column is enough to fail.
        if (!_infoTokens.equals(_existingTokens)) {
            // trimMargin drops the leading blank line and the margins. The message becomes
            // "tokens(one.mixin.android.db.web3.vo.Web3Token).\n Expected:\n" followed by the
            // expected TableInfo, then "\n Found:\n" and the TableInfo read from disk, both
            // printed through their string form.
            return ValidationResult(false, """
                |tokens(one.mixin.android.db.web3.vo.Web3Token).
                | Expected:
                |""".trimMargin() + _infoTokens + """
                |
                | Found:
                |""".trimMargin() + _existingTokens)
        }
        val _columnsTransactions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The key positions 1, 2 and 3 must follow the order inside PRIMARY
        // KEY(`transaction_hash`, `chain_id`, `address`). Swapping two positions here without
        // changing the CREATE statement fails validation.
        _columnsTransactions.put("transaction_hash", TableInfo.Column(1, 1, "transaction_hash", "TEXT", null, true))
        _columnsTransactions.put("chain_id", TableInfo.Column(2, 1, "chain_id", "TEXT", null, true))
        _columnsTransactions.put("address", TableInfo.Column(3, 1, "address", "TEXT", null, true))
        _columnsTransactions.put("transaction_type", TableInfo.Column(0, 1, "transaction_type", "TEXT", null, true))
        _columnsTransactions.put("status", TableInfo.Column(0, 1, "status", "TEXT", null, true))
        _columnsTransactions.put("block_number", TableInfo.Column(0, 1, "block_number", "INTEGER", null, true))
        _columnsTransactions.put("fee", TableInfo.Column(0, 1, "fee", "TEXT", null, true))
        // notNull false matches the missing NOT NULL on sponsor_fee_asset_id in createAllTables.
        // The same holds for the next six columns, up to receive_asset_id.
        _columnsTransactions.put("sponsor_fee_asset_id", TableInfo.Column(0, 1, "sponsor_fee_asset_id", "TEXT", null, false))
        _columnsTransactions.put("sponsor_fee_amount", TableInfo.Column(0, 1, "sponsor_fee_amount", "TEXT", null, false))
        _columnsTransactions.put("senders", TableInfo.Column(0, 1, "senders", "TEXT", null, false))
        _columnsTransactions.put("receivers", TableInfo.Column(0, 1, "receivers", "TEXT", null, false))
        _columnsTransactions.put("approvals", TableInfo.Column(0, 1, "approvals", "TEXT", null, false))
        _columnsTransactions.put("send_asset_id", TableInfo.Column(0, 1, "send_asset_id", "TEXT", null, false))
        _columnsTransactions.put("receive_asset_id", TableInfo.Column(0, 1, "receive_asset_id", "TEXT", null, false))
        _columnsTransactions.put("transaction_at", TableInfo.Column(0, 1, "transaction_at", "TEXT", null, true))
        _columnsTransactions.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        _columnsTransactions.put("updated_at", TableInfo.Column(0, 1, "updated_at", "TEXT", null, true))
        _columnsTransactions.put("level", TableInfo.Column(0, 1, "level", "INTEGER", null, true))
        val _foreignKeysTransactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransactions: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index arguments are the name, a unique flag of false (the CREATE INDEX has no
        // UNIQUE), the column list, and one order per column. The name must match the CREATE INDEX
        // name exactly.
        _indicesTransactions.add(TableInfo.Index("index_transactions_address_transaction_at", false, listOf("address", "transaction_at"), listOf("ASC", "ASC")))
        // Five columns need five "ASC" entries, one for each indexed column in the same order.
        _indicesTransactions.add(TableInfo.Index("index_transactions_transaction_type_send_asset_id_receive_asset_id_transaction_at_level", false, listOf("transaction_type", "send_asset_id", "receive_asset_id", "transaction_at", "level"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
        val _infoTransactions: TableInfo = TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions)
        val _existingTransactions: TableInfo = read(db, "transactions")
        // A failure here names Web3Transaction in the message and stops before wallets is checked.
        if (!_infoTransactions.equals(_existingTransactions)) {
            return ValidationResult(false, """
                |transactions(one.mixin.android.db.web3.vo.Web3Transaction).
                | Expected:
                |""".trimMargin() + _infoTransactions + """
                |
                | Found:
                |""".trimMargin() + _existingTransactions)
        }
        // wallets expects a single key column at position 1 and no nullable columns.
        val _columnsWallets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsWallets.put("wallet_id", TableInfo.Column(1, 1, "wallet_id", "TEXT", null, true))
        _columnsWallets.put("category", TableInfo.Column(0, 1, "category", "TEXT", null, true))
        _columnsWallets.put("name", TableInfo.Column(0, 1, "name", "TEXT", null, true))
        _columnsWallets.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        _columnsWallets.put("updated_at", TableInfo.Column(0, 1, "updated_at", "TEXT", null, true))
        val _foreignKeysWallets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWallets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWallets: TableInfo = TableInfo("wallets", _columnsWallets, _foreignKeysWallets, _indicesWallets)
        val _existingWallets: TableInfo = read(db, "wallets")
        if (!_infoWallets.equals(_existingWallets)) {
            return ValidationResult(false, """
                |wallets(one.mixin.android.db.web3.vo.Web3Wallet).
                | Expected:
                |""".trimMargin() + _infoWallets + """
                |
                | Found:
                |""".trimMargin() + _existingWallets)
        }
        // Only path is expected with notNull false, mirroring its missing NOT NULL in the CREATE
        // statement.
        val _columnsAddresses: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAddresses.put("address_id", TableInfo.Column(1, 1, "address_id", "TEXT", null, true))
        _columnsAddresses.put("wallet_id", TableInfo.Column(0, 1, "wallet_id", "TEXT", null, true))
        _columnsAddresses.put("chain_id", TableInfo.Column(0, 1, "chain_id", "TEXT", null, true))
        _columnsAddresses.put("destination", TableInfo.Column(0, 1, "destination", "TEXT", null, true))
        _columnsAddresses.put("path", TableInfo.Column(0, 1, "path", "TEXT", null, false))
        _columnsAddresses.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        val _foreignKeysAddresses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAddresses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAddresses: TableInfo = TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses)
        val _existingAddresses: TableInfo = read(db, "addresses")
        if (!_infoAddresses.equals(_existingAddresses)) {
            return ValidationResult(false, """
                |addresses(one.mixin.android.db.web3.vo.Web3Address).
                | Expected:
                |""".trimMargin() + _infoAddresses + """
                |
                | Found:
                |""".trimMargin() + _existingAddresses)
        }
        // tokens_extra repeats the two-column key layout of tokens: wallet_id at 1 and asset_id at
        // 2.
        val _columnsTokensExtra: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTokensExtra.put("wallet_id", TableInfo.Column(1, 1, "wallet_id", "TEXT", null, true))
        _columnsTokensExtra.put("asset_id", TableInfo.Column(2, 1, "asset_id", "TEXT", null, true))
        // hidden is the only nullable column here, and it is an INTEGER column.
        _columnsTokensExtra.put("hidden", TableInfo.Column(0, 1, "hidden", "INTEGER", null, false))
        val _foreignKeysTokensExtra: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTokensExtra: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTokensExtra: TableInfo = TableInfo("tokens_extra", _columnsTokensExtra, _foreignKeysTokensExtra, _indicesTokensExtra)
        val _existingTokensExtra: TableInfo = read(db, "tokens_extra")
        if (!_infoTokensExtra.equals(_existingTokensExtra)) {
            return ValidationResult(false, """
                |tokens_extra(one.mixin.android.db.web3.vo.Web3TokensExtra).
                | Expected:
                |""".trimMargin() + _infoTokensExtra + """
                |
                | Found:
                |""".trimMargin() + _existingTokensExtra)
        }
        // chains has one key column, and threshold is expected as INTEGER, matching the CREATE
        // statement.
        val _columnsChains: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsChains.put("chain_id", TableInfo.Column(1, 1, "chain_id", "TEXT", null, true))
        _columnsChains.put("name", TableInfo.Column(0, 1, "name", "TEXT", null, true))
        _columnsChains.put("symbol", TableInfo.Column(0, 1, "symbol", "TEXT", null, true))
        _columnsChains.put("icon_url", TableInfo.Column(0, 1, "icon_url", "TEXT", null, true))
        _columnsChains.put("threshold", TableInfo.Column(0, 1, "threshold", "INTEGER", null, true))
        val _foreignKeysChains: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChains: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChains: TableInfo = TableInfo("chains", _columnsChains, _foreignKeysChains, _indicesChains)
        val _existingChains: TableInfo = read(db, "chains")
        if (!_infoChains.equals(_existingChains)) {
            return ValidationResult(false, """
                |chains(one.mixin.android.db.web3.vo.Web3Chain).
                | Expected:
                |""".trimMargin() + _infoChains + """
                |
                | Found:
                |""".trimMargin() + _existingChains)
        }
        // raw_transactions expects only hash at key position 1. chain_id is a plain column that is
        // indexed separately below.
        val _columnsRawTransactions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRawTransactions.put("hash", TableInfo.Column(1, 1, "hash", "TEXT", null, true))
        _columnsRawTransactions.put("chain_id", TableInfo.Column(0, 1, "chain_id", "TEXT", null, true))
        _columnsRawTransactions.put("account", TableInfo.Column(0, 1, "account", "TEXT", null, true))
        _columnsRawTransactions.put("nonce", TableInfo.Column(0, 1, "nonce", "TEXT", null, true))
        _columnsRawTransactions.put("raw", TableInfo.Column(0, 1, "raw", "TEXT", null, true))
        _columnsRawTransactions.put("state", TableInfo.Column(0, 1, "state", "TEXT", null, true))
        _columnsRawTransactions.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        _columnsRawTransactions.put("updated_at", TableInfo.Column(0, 1, "updated_at", "TEXT", null, true))
        val _foreignKeysRawTransactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRawTransactions: MutableSet<TableInfo.Index> = mutableSetOf()
        // This is the single index on this table; without it, the table read from disk would not
        // match.
        _indicesRawTransactions.add(TableInfo.Index("index_raw_transactions_chain_id", false, listOf("chain_id"), listOf("ASC")))
        val _infoRawTransactions: TableInfo = TableInfo("raw_transactions", _columnsRawTransactions, _foreignKeysRawTransactions, _indicesRawTransactions)
        val _existingRawTransactions: TableInfo = read(db, "raw_transactions")
        if (!_infoRawTransactions.equals(_existingRawTransactions)) {
            return ValidationResult(false, """
                |raw_transactions(one.mixin.android.db.web3.vo.Web3RawTransaction).
                | Expected:
                |""".trimMargin() + _infoRawTransactions + """
                |
                | Found:
                |""".trimMargin() + _existingRawTransactions)
        }
        // Each properties column is NOT NULL, so all three entries pass true for notNull.
        val _columnsProperties: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProperties.put("key", TableInfo.Column(1, 1, "key", "TEXT", null, true))
        _columnsProperties.put("value", TableInfo.Column(0, 1, "value", "TEXT", null, true))
        _columnsProperties.put("updated_at", TableInfo.Column(0, 1, "updated_at", "TEXT", null, true))
        val _foreignKeysProperties: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProperties: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProperties: TableInfo = TableInfo("properties", _columnsProperties, _foreignKeysProperties, _indicesProperties)
        val _existingProperties: TableInfo = read(db, "properties")
        if (!_infoProperties.equals(_existingProperties)) {
            return ValidationResult(false, """
                |properties(one.mixin.android.vo.Property).
                | Expected:
                |""".trimMargin() + _infoProperties + """
                |
                | Found:
                |""".trimMargin() + _existingProperties)
        }
        // orders expects order_id as its only key column. The entries with false below follow the
        // CREATE statement's nullable columns one for one.
        val _columnsOrders: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOrders.put("order_id", TableInfo.Column(1, 1, "order_id", "TEXT", null, true))
        _columnsOrders.put("wallet_id", TableInfo.Column(0, 1, "wallet_id", "TEXT", null, true))
        _columnsOrders.put("user_id", TableInfo.Column(0, 1, "user_id", "TEXT", null, true))
        _columnsOrders.put("pay_asset_id", TableInfo.Column(0, 1, "pay_asset_id", "TEXT", null, true))
        _columnsOrders.put("receive_asset_id", TableInfo.Column(0, 1, "receive_asset_id", "TEXT", null, true))
        _columnsOrders.put("pay_amount", TableInfo.Column(0, 1, "pay_amount", "TEXT", null, true))
        _columnsOrders.put("receive_amount", TableInfo.Column(0, 1, "receive_amount", "TEXT", null, false))
        _columnsOrders.put("pay_trace_id", TableInfo.Column(0, 1, "pay_trace_id", "TEXT", null, false))
        _columnsOrders.put("receive_trace_id", TableInfo.Column(0, 1, "receive_trace_id", "TEXT", null, false))
        _columnsOrders.put("state", TableInfo.Column(0, 1, "state", "TEXT", null, true))
        _columnsOrders.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        _columnsOrders.put("order_type", TableInfo.Column(0, 1, "order_type", "TEXT", null, true))
        _columnsOrders.put("fund_status", TableInfo.Column(0, 1, "fund_status", "TEXT", null, false))
        _columnsOrders.put("price", TableInfo.Column(0, 1, "price", "TEXT", null, false))
        _columnsOrders.put("pending_amount", TableInfo.Column(0, 1, "pending_amount", "TEXT", null, false))
        _columnsOrders.put("filled_receive_amount", TableInfo.Column(0, 1, "filled_receive_amount", "TEXT", null, false))
        _columnsOrders.put("expected_receive_amount", TableInfo.Column(0, 1, "expected_receive_amount", "TEXT", null, false))
        _columnsOrders.put("expired_at", TableInfo.Column(0, 1, "expired_at", "TEXT", null, false))
        val _foreignKeysOrders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOrders: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two independent indexes. The set's contents matter for the comparison, not the order in
        // which they are added.
        _indicesOrders.add(TableInfo.Index("index_orders_state_created_at", false, listOf("state", "created_at"), listOf("ASC", "ASC")))
        _indicesOrders.add(TableInfo.Index("index_orders_order_type_created_at", false, listOf("order_type", "created_at"), listOf("ASC", "ASC")))
        val _infoOrders: TableInfo = TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders)
        val _existingOrders: TableInfo = read(db, "orders")
        if (!_infoOrders.equals(_existingOrders)) {
            return ValidationResult(false, """
                |orders(one.mixin.android.vo.route.Order).
                | Expected:
                |""".trimMargin() + _infoOrders + """
                |
                | Found:
                |""".trimMargin() + _existingOrders)
        }
        // safe_wallets expects every one of its eight columns to be NOT NULL.
        val _columnsSafeWallets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSafeWallets.put("wallet_id", TableInfo.Column(1, 1, "wallet_id", "TEXT", null, true))
        _columnsSafeWallets.put("name", TableInfo.Column(0, 1, "name", "TEXT", null, true))
        _columnsSafeWallets.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        _columnsSafeWallets.put("updated_at", TableInfo.Column(0, 1, "updated_at", "TEXT", null, true))
        _columnsSafeWallets.put("role", TableInfo.Column(0, 1, "role", "TEXT", null, true))
        _columnsSafeWallets.put("chain_id", TableInfo.Column(0, 1, "chain_id", "TEXT", null, true))
        _columnsSafeWallets.put("address", TableInfo.Column(0, 1, "address", "TEXT", null, true))
        _columnsSafeWallets.put("url", TableInfo.Column(0, 1, "url", "TEXT", null, true))
        val _foreignKeysSafeWallets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSafeWallets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSafeWallets: TableInfo = TableInfo("safe_wallets", _columnsSafeWallets, _foreignKeysSafeWallets, _indicesSafeWallets)
        val _existingSafeWallets: TableInfo = read(db, "safe_wallets")
        if (!_infoSafeWallets.equals(_existingSafeWallets)) {
            return ValidationResult(false, """
                |safe_wallets(one.mixin.android.db.web3.vo.SafeWallets).
                | Expected:
                |""".trimMargin() + _infoSafeWallets + """
                |
                | Found:
                |""".trimMargin() + _existingSafeWallets)
        }
        // outputs is the last table checked; a mismatch here is reported only if all ten earlier
        // tables matched.
        val _columnsOutputs: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOutputs.put("output_id", TableInfo.Column(1, 1, "output_id", "TEXT", null, true))
        _columnsOutputs.put("asset_id", TableInfo.Column(0, 1, "asset_id", "TEXT", null, true))
        _columnsOutputs.put("transaction_hash", TableInfo.Column(0, 1, "transaction_hash", "TEXT", null, true))
        _columnsOutputs.put("output_index", TableInfo.Column(0, 1, "output_index", "INTEGER", null, true))
        _columnsOutputs.put("amount", TableInfo.Column(0, 1, "amount", "TEXT", null, true))
        _columnsOutputs.put("address", TableInfo.Column(0, 1, "address", "TEXT", null, true))
        _columnsOutputs.put("pubkey_hex", TableInfo.Column(0, 1, "pubkey_hex", "TEXT", null, true))
        _columnsOutputs.put("pubkey_type", TableInfo.Column(0, 1, "pubkey_type", "TEXT", null, true))
        _columnsOutputs.put("status", TableInfo.Column(0, 1, "status", "TEXT", null, true))
        _columnsOutputs.put("created_at", TableInfo.Column(0, 1, "created_at", "TEXT", null, true))
        _columnsOutputs.put("updated_at", TableInfo.Column(0, 1, "updated_at", "TEXT", null, true))
        val _foreignKeysOutputs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOutputs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOutputs: TableInfo = TableInfo("outputs", _columnsOutputs, _foreignKeysOutputs, _indicesOutputs)
        val _existingOutputs: TableInfo = read(db, "outputs")
        if (!_infoOutputs.equals(_existingOutputs)) {
            return ValidationResult(false, """
                |outputs(one.mixin.android.api.response.web3.WalletOutput).
                | Expected:
                |""".trimMargin() + _infoOutputs + """
                |
                | Found:
                |""".trimMargin() + _existingOutputs)
        }
        // Reached only when all eleven tables match. The message is null because there is nothing
        // to report.
        return ValidationResult(true, null)
    }
}
