/*
 * Runs six raw SQL searches against the database. Each one builds a RoomSQLiteQuery with a fixed
 * number of placeholders, binds its arguments in placeholder order, and runs the matching mapping
 * function inside withContext(transactionContext(database)), passing the cancellation signal
 * along. Search terms go into LIKE '%' || ? || '%' patterns with a backslash ESCAPE clause. The
 * queries add no escaping of their own, so a backslash in a bound value escapes a following % or
 * _. In SQL, concatenating with NULL yields NULL, so a null search term matches no rows.
 */
package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.withContext
import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.User
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.vo.safe.TokenItem

object SearchQueries {
    suspend fun searchInscriptions(
        query: String?,
        database: MixinDatabase,
        signal: CancellationSignal?,
    ): List<InscriptionResult> {
        // Finds unspent outputs that carry an inscription whose collection name contains the
        // query. The IS NOT NULL test drops outputs with no matching inscription item, even though
        // that table is LEFT JOINed.
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery("""
        |
        |SELECT `i`.`collection_hash`, `i`.`inscription_hash`, `i`.`sequence`, `i`.`content_type`, `i`.`content_url`, `ic`.`collection_hash`, `ic`.`name`, `ic`.`icon_url` FROM outputs o
        |LEFT JOIN inscription_items i ON i.inscription_hash == o.inscription_hash
        |LEFT JOIN inscription_collections ic on ic.collection_hash = i.collection_hash
        |WHERE i.inscription_hash IS NOT NULL AND o.state = 'unspent' AND (`ic`.name LIKE '%' || ? || '%'  ESCAPE '\')
        |
    """.trimMargin(), arrayOfNulls<Any>(1), null)
        var _argIndex: Int = 1
        // A null query binds NULL, which turns the pattern into NULL, so the search returns an
        // empty list.
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        val _result: List<InscriptionResult> =
            withContext(transactionContext(database)) {
                inscriptionQuery(database, _statement, signal)

            }
        return _result
    }

    suspend fun searchMarkets(
        query: String,
        database: MixinDatabase,
        signal: CancellationSignal?,
    ): List<MarketItem> {
        // Placeholders 1 and 2 test for the query anywhere in the symbol or name, and 3 and 4 rank
        // prefix matches first. For example, with query "bt", a symbol "BTC" ranks 1 and "WBTC"
        // ranks 2. Within each rank, market_cap_rank is cast to an integer so that "9" sorts
        // before "10".
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery("""
        |
        |SELECT *
        |FROM markets
        |WHERE symbol LIKE '%' || ? || '%' ESCAPE '\'
        |   OR name LIKE '%' || ? || '%' ESCAPE '\'
        |ORDER BY
        |  CASE
        |    WHEN symbol LIKE ? || '%' THEN 1
        |    WHEN name LIKE ? || '%' THEN 1
        |    ELSE 2
        |  END,
        |  CAST(market_cap_rank AS INTEGER) ASC,
        |  symbol ASC,
        |  name ASC;
        |
    """.trimMargin(), arrayOfNulls<Any>(4), null)
        var _argIndex: Int = 1
        // The same query fills the symbol and the name patterns, and the prefix ranking's two.
        _statement.bindString(_argIndex, query)
        _argIndex = 2
        _statement.bindString(_argIndex, query)
        _statement.bindString(3, query)
        _statement.bindString(4, query)
        val _result: List<MarketItem> =
            withContext(transactionContext(database)) {
                marketQuery(database, _statement, signal)

            }
        return _result
    }

    suspend fun searchFriends(
        query: String?,
        identityNumber: String?,
        self: String?,
        database: MixinDatabase,
        signal: CancellationSignal?,
    ): List<User> {
        // Searches friends who have an app id, excluding the caller's own user and identity number
        // '0'. The name pattern uses query and the identity-number pattern uses identityNumber. In
        // the ORDER BY, DESC applies to the whole OR expression, so exact case-insensitive matches
        // (value 1) come before the rest (value 0).
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery("""
        |
        |SELECT * FROM users
        |WHERE app_id IS NOT NULL
        |AND user_id != ?
        |AND relationship = 'FRIEND'
        |AND identity_number != '0'
        |AND (full_name LIKE '%' || ? || '%'  ESCAPE '\' OR identity_number like '%' || ? || '%'  ESCAPE '\')
        |ORDER BY
        |    full_name = ? COLLATE NOCASE OR identity_number = ? COLLATE NOCASE DESC
        |
    """.trimMargin(), arrayOfNulls<Any>(5), null)
        var _argIndex: Int = 1
        // If self is null, user_id != NULL is never true, so no rows are returned at all.
        if (self == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, self)
        }
        _argIndex = 2
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        // Placeholder 3 is the identity-number pattern, so it takes identityNumber rather than
        // query; placeholders 4 and 5 repeat the same pair for the exact-match ranking.
        _argIndex = 3
        if (identityNumber == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, identityNumber)
        }
        _argIndex = 4
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 5
        if (identityNumber == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, identityNumber)
        }
        val _result: List<User> = withContext(transactionContext(database)) {
            friendQuery(database, _statement, signal)

        }
        return _result
    }

    suspend fun searchConversations(
        query: String?,
        database: MixinDatabase,
        signal: CancellationSignal?,
    ): List<ConversationSearchResult> {
        // Matches group conversations by name, or contact conversations whose owner is not a
        // friend by the owner's name or identity number. Exact matches sort first, then by
        // pin_time descending (SQLite sorts NULL lowest, so unpinned conversations come last),
        // then by the last message's time. Messages are LEFT JOINed so that conversations without
        // a last message still appear.
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery("""
        |
        |SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category, c.name AS groupName,
        |ou.identity_number AS ownerIdentityNumber, c.owner_id AS userId, ou.full_name AS fullName, ou.avatar_url AS avatarUrl,
        |ou.is_verified AS isVerified, ou.app_id AS appId, ou.mute_until AS ownerMuteUntil, c.mute_until AS muteUntil,
        |c.pin_time AS pinTime, ou.membership AS membership
        |FROM conversations c
        |INNER JOIN users ou ON ou.user_id = c.owner_id
        |LEFT JOIN messages m ON c.last_message_id = m.id
        |WHERE (c.category = 'GROUP' AND c.name LIKE '%' || ? || '%'  ESCAPE '\')
        |OR (c.category = 'CONTACT' AND ou.relationship != 'FRIEND'
        |    AND (ou.full_name LIKE '%' || ? || '%'  ESCAPE '\'
        |        OR ou.identity_number like '%' || ? || '%'  ESCAPE '\'))
        |ORDER BY
        |    (c.category = 'GROUP' AND c.name = ? COLLATE NOCASE)
        |        OR (c.category = 'CONTACT' AND ou.relationship != 'FRIEND'
        |            AND (ou.full_name = ? COLLATE NOCASE
        |                OR ou.identity_number = ? COLLATE NOCASE)) DESC,
        |    c.pin_time DESC,
        |    m.created_at DESC
        |
    """.trimMargin(), arrayOfNulls<Any>(6), null)
        // All six placeholders receive the same query: three for the LIKE patterns and three for
        // the exact-match ranking.
        var _argIndex: Int = 1
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 2
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 3
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 4
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 5
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 6
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        val _result: List<ConversationSearchResult> =
            withContext(transactionContext(database)) {
                conversationQuery(database, _statement, signal)

            }
        return _result
    }

    suspend fun searchAssets(
        query: String?,
        queryByName: String?,
        database: MixinDatabase,
        signal: CancellationSignal?,
    ): List<TokenItem> {
        // Lists tokens with a positive balance in tokens_extra and no primitive asset id, where
        // the id may be null or empty. The filter ae.balance > 0 means tokens without a
        // tokens_extra row are excluded despite the LEFT JOIN. Exact symbol or name matches sort
        // first, then tokens by USD value, which is price_usd times balance.
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery("""
        |
        |    SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,
        |    a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,
        |    a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,
        |    a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,
        |    a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,
        |    a1.precision, a1.primitive_asset_id AS primitiveAssetId
        |    FROM tokens a1 
        |    LEFT JOIN chains c ON a1.chain_id = c.chain_id
        |    LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id 
        |   
        |WHERE ae.balance > 0 AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '')
        |AND (a1.symbol LIKE '%' || ? || '%'  ESCAPE '\' OR a1.name LIKE '%' || ? || '%'  ESCAPE '\')
        |ORDER BY
        |a1.symbol = ? COLLATE NOCASE OR a1.name = ? COLLATE NOCASE DESC,
        |a1.price_usd*ae.balance DESC
        |
    """.trimMargin(), arrayOfNulls<Any>(4), null)
        var _argIndex: Int = 1
        // queryByName is bound to the symbol placeholders 1 and 3, and query to the name
        // placeholders 2 and 4, in the order the placeholders appear in the SQL.
        if (queryByName == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, queryByName)
        }
        _argIndex = 2
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 3
        if (queryByName == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, queryByName)
        }
        _argIndex = 4
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        val _result: List<TokenItem> =
            withContext(transactionContext(database)) {
                assetQuery(database, _statement, signal)

            }
        return _result
    }

    suspend fun searchUsersByPhone(
        query: String?,
        identityNumber: String?,
        phoneNumber: String?,
        self: String?,
        database: MixinDatabase,
        signal: CancellationSignal?,
    ): List<User> {
        // Works like searchFriends but without the app_id condition, and it also matches phone
        // numbers. The six placeholders are, in order: self, the name pattern from query, the
        // identity pattern from identityNumber, the phone pattern from phoneNumber, then query and
        // identityNumber again for the exact-match ranking.
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery("""
        |
        |SELECT * FROM users
        |WHERE user_id != ?
        |AND relationship = 'FRIEND'
        |AND identity_number != '0'
        |AND (full_name LIKE '%' || ? || '%'  ESCAPE '\' OR identity_number like '%' || ? || '%'  ESCAPE '\' OR phone like '%' || ? || '%'  ESCAPE '\')
        |ORDER BY
        |    full_name = ? COLLATE NOCASE OR identity_number = ? COLLATE NOCASE DESC
        |
    """.trimMargin(), arrayOfNulls<Any>(6), null)
        var _argIndex: Int = 1
        if (self == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, self)
        }
        _argIndex = 2
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 3
        if (identityNumber == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, identityNumber)
        }
        _argIndex = 4
        // A null phoneNumber only disables the phone pattern; rows can still match by name or
        // identity number.
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, phoneNumber)
        }
        _argIndex = 5
        if (query == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, query)
        }
        _argIndex = 6
        if (identityNumber == null) {
            _statement.bindNull(_argIndex)
        } else  {
            _statement.bindString(_argIndex, identityNumber)
        }
        // Results are mapped by phoneQuery, not by the mapper used in searchFriends, even though
        // both queries select every column from users.
        val _result: List<User> = withContext(transactionContext(database)) {
            phoneQuery(database, _statement, signal)

        }
        return _result
    }
}
