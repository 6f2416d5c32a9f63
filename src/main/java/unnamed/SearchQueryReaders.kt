/*
 * Turns the rows of the search screens' SQL queries into the app's value types. Each public reader
 * passes its query and an optional CancellationSignal to rows. rows runs the query on the Room
 * database, maps every row with a per-query lambda and closes the cursor even when mapping throws.
 * The lambdas look columns up by alias, except the inscriptions reader, which reads by position,
 * so each query's select list must match its reader. transactionContext wraps the database's query
 * executor as a coroutine dispatcher for running these reads.
 */
package unnamed

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import one.mixin.android.vo.User
import one.mixin.android.vo.WithdrawalMemoPossibility
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.vo.safe.TokenItem

/** The context SearchQueries reads in: the database's query executor. */
fun transactionContext(database: RoomDatabase): CoroutineContext = database.queryExecutor.asCoroutineDispatcher()

/** Runs [query] and reads each row with [row], closing the cursor. */
private fun <T> rows(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?, row: (Cursor) -> T): List<T> =
    database.query(query, signal).use { cursor -> buildList { while (cursor.moveToNext()) add(row(cursor)) } }

/**
 * Checks isNull first so SQL NULL comes back as null, which the readers then keep or replace with
 * a default through ?:.
 */
private fun Cursor.text(column: Int): String? = if (isNull(column)) null else getString(column)

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the query has no such column, so a
 * missing alias fails at read time instead of reading a wrong index.
 */
private fun Cursor.text(name: String): String? = text(getColumnIndexOrThrow(name))

/**
 * Reads an integer column as a nullable Boolean: NULL gives null, 0 gives false and any other
 * value gives true, so an is_verified of 1 or 2 both read true.
 */
private fun Cursor.flag(name: String): Boolean? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) != 0L }

/**
 * friendQuery and phoneQuery both use this reader, so both queries must select these users columns
 * by name. The !! on user_id, identity_number and relationship throws NullPointerException when a
 * row holds NULL there. biography falls back to an empty string, the other texts and flags stay
 * nullable, and the membership text goes through MembershipConverter.
 */
private fun user(c: Cursor) = User(
    c.text("user_id")!!, c.text("identity_number")!!, c.text("relationship")!!, c.text("biography") ?: "",
    c.text("full_name"), c.text("avatar_url"), c.text("phone"), c.flag("is_verified"), c.text("created_at"),
    c.text("mute_until"), c.flag("has_pin"), c.text("app_id"), c.flag("is_scam"), c.flag("is_deactivated"),
    MembershipConverter.toMembershipInfo(c.text("membership")),
)

/** The `users` rows of a friends search. */
fun friendQuery(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?): List<User> = rows(database, query, signal, ::user)

/** The `users` rows of a search by phone. */
fun phoneQuery(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?): List<User> = rows(database, query, signal, ::user)

/** The rows of a conversations search, by their column aliases. */
fun conversationQuery(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?): List<ConversationSearchResult> =
    rows(database, query, signal) { c ->
        ConversationSearchResult(
            c.text("conversationId")!!, c.text("groupIconUrl"), c.text("category"), c.text("groupName"),
            c.text("ownerIdentityNumber"), c.text("userId"), c.text("fullName"), c.text("avatarUrl"), c.flag("isVerified"),
            c.text("appId"), c.text("ownerMuteUntil"), c.text("muteUntil"), c.text("pinTime"),
            MembershipConverter.toMembershipInfo(c.text("membership")),
        )
    }

/** The rows of an assets search (a token, its chain and balance), by their column aliases. */
fun assetQuery(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?): List<TokenItem> =
    rows(database, query, signal) { c ->
        TokenItem(
            c.text("assetId")!!, c.text("symbol") ?: "", c.text("name") ?: "", c.text("iconUrl") ?: "", c.text("balance") ?: "0",
            c.text("priceBtc") ?: "0", c.text("priceUsd") ?: "0", c.text("chainId") ?: "", c.text("changeUsd") ?: "0",
            c.text("changeBtc") ?: "0", c.flag("hidden"), c.getInt(c.getColumnIndexOrThrow("confirmations")),
            c.text("chainIconUrl"), c.text("chainSymbol"), c.text("chainName"), c.text("assetKey"), c.text("dust"),
            c.text("withdrawalMemoPossibility")?.let { WithdrawalMemoPossibility.valueOf(it) }, c.text("collectionHash"),
            null, c.getInt(c.getColumnIndexOrThrow("precision")), c.text("primitiveAssetId"),
        )
    }

/** The `markets` rows of a markets search. */
fun marketQuery(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?): List<MarketItem> =
    rows(database, query, signal) { c ->
        fun s(name: String) = c.text(name) ?: ""
        // Arguments are positional, so their order must follow MarketItem's constructor. Through
        // s, every text column except perps_market_id reads NULL as an empty string, while
        // asset_ids and descriptions hand their raw, possibly null text to the JSON converters.
        MarketItem(
            s("coin_id"), s("name"), s("symbol"), s("icon_url"), s("current_price"), s("market_cap"), s("market_cap_rank"),
            s("total_volume"), s("high_24h"), s("low_24h"), s("price_change_24h"), s("price_change_percentage_1h"),
            s("price_change_percentage_24h"), s("price_change_percentage_7d"), s("price_change_percentage_30d"),
            s("market_cap_change_24h"), s("market_cap_change_percentage_24h"), s("circulating_supply"), s("total_supply"),
            s("max_supply"), s("ath"), s("ath_change_percentage"), s("ath_date"), s("atl"), s("atl_change_percentage"),
            s("atl_date"), JsonListConverter.fromJson(c.text("asset_ids")), s("sparkline_in_7d"), s("sparkline_in_24h"), null,
            JsonMapConverter.fromJson(c.text("descriptions")), c.text("perps_market_id"), s("updated_at"),
        )
    }

/** The rows of an inscriptions search, by position (both joins name a `collection_hash`). */
fun inscriptionQuery(database: RoomDatabase, query: RoomSQLiteQuery, signal: CancellationSignal?): List<InscriptionResult> =
    rows(database, query, signal) { c ->
        InscriptionResult(c.text(0), c.text(1), if (c.isNull(2)) null else c.getLong(2), c.text(3), c.text(4), c.text(5), c.text(6), c.text(7))
    }
