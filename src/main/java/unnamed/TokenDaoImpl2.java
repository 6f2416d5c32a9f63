/*
 * Reads and writes token rows for a Room database, joining the tokens table with chains and
 * tokens_extra so list results carry chain name, icon and symbol plus the per-wallet hidden flag.
 * Observing methods pass their SQL, the names of the tables they read and a query callable to
 * LiveDataConverter.createLiveData or FlowUtil.createFlow, which rerun the query when those tables
 * change. One-shot methods run the same kind of callable through DBUtil.performSuspending or
 * performBlocking, with reads flagged read-only and writes wrapped in a transaction. Where a list
 * argument is expanded into an IN clause, the SQL is assembled at call time, so the values handed
 * to each callable must follow the order of the placeholders. The database and the entity adapters
 * are created once in the constructor and shared by every method.
 */
package unnamed;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import one.mixin.android.db.web3.vo.Web3Token;
import one.mixin.android.db.web3.vo.Web3TokenItem;

public final class TokenDaoImpl2 implements Web3TokenDao {
    /**
     * Holds the converter, but every observing method calls its static createLiveData, so this
     * instance is only read into a local before that call.
     */
    private final LiveDataConverter __liveDataDaoReturnTypeConverter;
    private final androidx.room.RoomDatabase __db;
    /**
     * The insert adapter that replaceAll and insert write through; getInsertAdapterOfWeb3Token
     * also exposes it to code outside the instance.
     */
    private final androidx.room.EntityInsertAdapter __insertAdapterOfWeb3Token;
    private final androidx.room.EntityInsertAdapter __insertAdapterOfWeb3Token_1;
    private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfWeb3Token;
    private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfWeb3Token;
    /**
     * Room's EntityUpsertAdapter first tries the insert adapter and, on a unique-constraint
     * conflict, applies the update adapter to the same entity instead.
     */
    private final androidx.room.EntityUpsertAdapter __upsertAdapterOfWeb3Token;
    /**
     * Each adapter is built once here, and every query and write in this class goes through the
     * single database passed in.
     */
    public TokenDaoImpl2(androidx.room.RoomDatabase __db) {
        super();
        __liveDataDaoReturnTypeConverter = new LiveDataConverter();
        this.__db = __db;
        this.__insertAdapterOfWeb3Token = new Web3TokenInsertOrReplaceAdapter();
        this.__insertAdapterOfWeb3Token_1 = new Web3TokenInsertOrIgnoreAdapter();
        this.__deleteAdapterOfWeb3Token = new Web3TokenDeleteAdapter();
        this.__updateAdapterOfWeb3Token = new Web3TokenUpdateOrReplaceAdapter();
        this.__upsertAdapterOfWeb3Token = new androidx.room.EntityUpsertAdapter(new Web3TokenInsertAdapter(), new Web3TokenUpdateAdapter());
    }

    // Accessors used by the query callables.
    public static final androidx.room.RoomDatabase getDb(TokenDaoImpl2 dao) {
        return dao.__db;
    }

    public static final androidx.room.EntityInsertAdapter getInsertAdapterOfWeb3Token(TokenDaoImpl2 dao) {
        return dao.__insertAdapterOfWeb3Token;
    }

    public androidx.lifecycle.LiveData observeTokensWithOrders() {
        // Picks tokens used as either side of any order. GROUP BY collapses wallets holding the
        // same asset into one row, and SQLite fills the other columns from one row of each group.
        // The CASE key sorts tokens whose icon equals the bound icon after all others, then by
        // value, amount and price descending, and rowid breaks any remaining ties.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        WHERE t.asset_id IN (\n            SELECT DISTINCT pay_asset_id FROM orders\n            UNION\n            SELECT DISTINCT receive_asset_id FROM orders\n        )\n        GROUP BY t.asset_id\n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        // The orders table is listed because the subquery reads it, so adding or removing an order
        // also reruns this query.
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra", "orders"};
        // The ORDER BY icon comparison is the only placeholder here, so the icon string is the
        // only bound value.
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public androidx.lifecycle.LiveData observeTokensWithOrdersByWalletIds(List walletIds) {
        // Same query as observeTokensWithOrders except that both order subqueries are limited to
        // the given wallets, so the SQL is built to fit the list length.
        StringBuilder builder = new StringBuilder("SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        WHERE t.asset_id IN (\n            SELECT DISTINCT pay_asset_id FROM orders WHERE wallet_id IN (");
        // size is read once for the first expansion, while the second expansion reads
        // walletIds.size() again, so the list must not change in between.
        int size = walletIds.size();
        // With two wallet ids this writes "?,?", giving the first IN list two placeholders.
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        builder.append("\n");
        builder.append("            UNION");
        builder.append("\n");
        builder.append("            SELECT DISTINCT receive_asset_id FROM orders WHERE wallet_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, walletIds.size());
        builder.append(")").append("\n").append("        )").append("\n");
        // The icon placeholder comes after both IN lists, so it is the last value bound.
        builder.append("        GROUP BY t.asset_id").append("\n").append("        ORDER BY (CASE WHEN t.icon_url = ").append("?");
        final String _sql = builder.append(" THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC").append("\n").append("    ").toString();
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra", "orders"};
        // walletIds is passed twice to fill the two IN lists in order, then the icon string. For
        // two wallets that is five bindings: two, two and one.
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, walletIds, walletIds, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public Object deleteByWalletId(String walletId, kotlin.coroutines.Continuation continuation) {
        final String _sql = "DELETE FROM tokens WHERE wallet_id = ?";
        // Runs as a write in a transaction, not read-only.
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(_sql, walletId), continuation);
        // When the coroutine suspends, the marker is returned so the caller resumes later;
        // otherwise the delete has finished and Unit is the result.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteByWalletIds(List walletIds, kotlin.coroutines.Continuation continuation) {
        // Removes every token belonging to any of the listed wallets; the wallet ids are bound in
        // list order.
        final String _sql = SqlPlaceholders.appendIn(")", new StringBuilder("DELETE FROM tokens WHERE wallet_id IN ("), walletIds);
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(_sql, walletIds), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteByWalletIdExcludingAssets(String walletId, ArrayList assetIds, kotlin.coroutines.Continuation continuation) {
        StringBuilder builder = new StringBuilder("DELETE FROM tokens WHERE wallet_id = ? AND asset_id NOT IN (");
        // With an empty assetIds the clause becomes NOT IN (), which SQLite treats as true for
        // every row, so every token of the wallet is deleted.
        androidx.room.util.StringUtil.appendPlaceholders(builder, assetIds.size());
        builder.append(")");
        final String _sql = builder.toString();
        // walletId fills the leading placeholder and the asset ids fill the list after it.
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(_sql, walletId, assetIds), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Web3Token findByAssetId(String assetId) {
        String _sql = "SELECT * FROM tokens WHERE asset_id = ?";
        // Blocks the calling thread. No wallet filter is applied, so when several wallets hold the
        // asset the query does not fix which row comes back.
        return (Web3Token) DBUtil.performBlocking(this.__db, true, false, new Web3TokensQuery(_sql, true, assetId));
    }

    /**
     * The asset-id placeholders come first and the excluded id last, matching the order in which
     * the callable receives assetIds and excludedAssetId.
     */
    public Object findLargestExcludingAsset(String excludedAssetId, List assetIds, kotlin.coroutines.Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM tokens  \n           WHERE asset_id IN (");
        int size = assetIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND asset_id != ");
        builder.append("?");
        builder.append(" ");
        // A missing amount or price counts as zero value, so such rows rank with empty balances
        // rather than as NULL.
        builder.append("\n           ORDER BY COALESCE(amount * price_usd, 0) DESC ");
        builder.append("\n");
        builder.append("           LIMIT 1");
        final String _sql = builder.toString();
        // Read-only with no transaction; LIMIT 1 means at most one token comes back.
        return DBUtil.performSuspending(this.__db, true, false, new Web3TokensQuery(_sql, true, assetIds, excludedAssetId), continuation);
    }

    public Object findBalancesByWalletIds(ArrayList walletIds, kotlin.coroutines.Continuation continuation) {
        // Keeps only rows with a positive amount times price in the listed wallets. Tokens with no
        // tokens_extra row get NULL for hidden through the LEFT JOIN and still count as visible.
        StringBuilder builder = new StringBuilder("SELECT t.symbol, t.icon_url AS iconUrl, t.amount AS balance, t.price_usd AS priceUsd FROM tokens t LEFT JOIN tokens_extra te ON t.asset_id = te.asset_id AND t.wallet_id = te.wallet_id WHERE t.amount * t.price_usd > 0 AND t.wallet_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, walletIds.size());
        // Sorts ascending by value, so the smallest holding comes first.
        builder.append(") AND (te.hidden IS NULL OR te.hidden = 0) ORDER BY t.amount * t.price_usd");
        final String _sql = builder.toString();
        return DBUtil.performSuspending(this.__db, true, false, new Web3TokenBalancesQuery(_sql, walletIds), continuation);
    }

    /**
     * Single-wallet form of findBalancesByWalletIds with the same value filter, hidden rule and
     * ascending order.
     */
    public Object findBalancesByWalletId(String walletId, kotlin.coroutines.Continuation continuation) {
        String _sql = "SELECT t.symbol, t.icon_url AS iconUrl, t.amount AS balance, t.price_usd AS priceUsd FROM tokens t LEFT JOIN tokens_extra te ON t.asset_id = te.asset_id AND t.wallet_id = te.wallet_id WHERE t.amount * t.price_usd > 0 AND t.wallet_id = ? AND (te.hidden IS NULL OR te.hidden = 0) ORDER BY t.amount * t.price_usd";
        return DBUtil.performSuspending(this.__db, true, false, new Web3TokenBalancesQuery(_sql, walletId), continuation);
    }

    public Object findAllByWalletId(String walletId, kotlin.coroutines.Continuation continuation) {
        // Returns every token of the wallet, hidden ones included, with no ORDER BY, so row order
        // is up to SQLite.
        String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ?";
        return DBUtil.performSuspending(this.__db, true, false, new Web3TokenItemsQuery(_sql, false, walletId), continuation);
    }

    public Object findByWalletIdAndAssetIds(String walletId, List assetIds, kotlin.coroutines.Continuation continuation) {
        final String _sql = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id IN ("), assetIds);
        // walletId comes first, then the asset ids, matching the placeholder order.
        return DBUtil.performSuspending(this.__db, true, false, new Web3TokenItemsQuery(_sql, false, walletId, assetIds), continuation);
    }

    public androidx.lifecycle.LiveData observeAllTokens(String walletId) {
        // Per-wallet list with the same ordering keys as the other observers, so the wallet id is
        // bound before the icon string.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        WHERE t.wallet_id = ? \n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, walletId, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public Object searchTokens(String walletId, String query, kotlin.coroutines.Continuation continuation) {
        // Matches the query anywhere in symbol or name. Because backslash is the LIKE escape, a
        // literal % or _ must be sent as \% or \_. Tokens at level 10 or above appear even when
        // hidden. The ORDER BY expression is 1 for an exact case-insensitive symbol or name match,
        // so with DESC a query "eth" puts symbol "ETH" before "WETH".
        String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t \n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? \n        AND (t.symbol LIKE '%' || ? || '%'  ESCAPE '\\' OR t.name LIKE '%' || ? || '%'  ESCAPE '\\')\n        AND (t.level >= 10 OR (t.level < 10 AND (te.hidden IS NULL OR te.hidden = 0)))\n        ORDER BY t.symbol = ? COLLATE NOCASE OR t.name = ? COLLATE NOCASE DESC\n        ";
        // The query string fills four placeholders: two LIKE patterns, then the two exact-match
        // tests in ORDER BY.
        return DBUtil.performSuspending(this.__db, true, false, new Web3TokenItemsQuery(_sql, false, walletId, query, query, query, query), continuation);
    }

    public kotlinx.coroutines.flow.Flow observeTokenByAssetId(String walletId, String assetId) {
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id = ?";
        // Emits again whenever tokens, chains or tokens_extra change; the true flag is used here
        // where at most one item is expected.
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"tokens", "chains", "tokens_extra"}, new Web3TokenItemsQuery(_sql, true, walletId, assetId));
    }

    public androidx.lifecycle.LiveData observeHiddenTokens(String walletId) {
        // Only rows with tokens_extra.hidden = 1 can match, so tokens without an extra row never
        // appear. A null walletId makes the first test true and returns hidden tokens from every
        // wallet.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE te.hidden = 1 AND (? IS NULL OR t.wallet_id = ?) ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        // walletId is bound twice, once for each test in the wallet condition, then the icon
        // string for the sort.
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, walletId, walletId, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public androidx.lifecycle.LiveData observeVisibleTokens(String walletId) {
        // The NULL test is needed because NULL != 1 is not true, so tokens without an extra row
        // would otherwise drop out. LIMIT caps the list at the first rows of the sorted result.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id\n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? AND (te.hidden != 1 OR te.hidden IS NULL)\n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n        LIMIT ?\n    ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        // the last argument is bound to LIMIT
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, walletId, "https://images.wallet.example/default-icon=s128", 3);
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public androidx.lifecycle.LiveData observeTokenSummary(String walletId) {
        // Aggregates one wallet into a single row, which an aggregate query returns even when the
        // wallet has no tokens, with the COALESCE calls turning NULL sums into 0. Value is amount
        // times price with missing parts read as '0' and cast to REAL. total_btc is always 0.0,
        // and bitcoin_price_usd is NULL unless the wallet holds the asset bound to the first
        // placeholder.
        final String _sql = "\n        SELECT\n            CAST(COALESCE(SUM(CASE WHEN te.hidden != 1 OR te.hidden IS NULL THEN 1 ELSE 0 END), 0) AS INTEGER) AS token_count,\n            COALESCE(SUM(CASE WHEN te.hidden != 1 OR te.hidden IS NULL THEN CAST(COALESCE(t.amount, '0') AS REAL) * CAST(COALESCE(t.price_usd, '0') AS REAL) ELSE 0 END), 0) AS total_usd,\n            0.0 AS total_btc,\n            MAX(CASE WHEN t.asset_id = ? THEN t.price_usd ELSE NULL END) AS bitcoin_price_usd,\n            CAST(COALESCE(SUM(CASE WHEN te.hidden = 1 THEN 1 ELSE 0 END), 0) AS INTEGER) AS hidden_token_count\n        FROM tokens t\n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ?\n        ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "tokens_extra"};
        // The fixed id fills the asset comparison in bitcoin_price_usd and walletId fills the
        // WHERE clause, in that order.
        final kotlin.jvm.functions.Function1 callable = new Web3TokenSummaryQuery(_sql, "c6d0c728-2624-429b-8e0d-d9d19b6592fa", walletId);
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public androidx.lifecycle.LiveData observeNonHiddenTokens(String walletId) {
        // Same filter and ordering as observeVisibleTokens, but with no row limit.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? AND (te.hidden != 1 OR te.hidden IS NULL) \n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, walletId, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public androidx.lifecycle.LiveData observePositiveTokens(String walletId) {
        // Adds t.amount > 0 to the visible-token filter, so tokens with an empty balance are left
        // out.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? AND t.amount > 0 AND (te.hidden != 1 OR te.hidden IS NULL) \n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, walletId, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    public Web3TokenItem findTokenItem(String walletId, String assetId) {
        String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id = ?";
        // Blocks the caller and returns a single item; the true flag is used here where at most
        // one row is expected.
        return (Web3TokenItem) DBUtil.performBlocking(this.__db, true, false, new Web3TokenItemsQuery(_sql, true, walletId, assetId));
    }

    public androidx.lifecycle.LiveData observeTopTokens() {
        // Spans all wallets with no WHERE clause; GROUP BY keeps one row per asset, taken from one
        // of the wallets holding it.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        GROUP BY t.asset_id\n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final LiveDataConverter converter = this.__liveDataDaoReturnTypeConverter;
        final androidx.room.RoomDatabase database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final kotlin.jvm.functions.Function1 callable = new Web3TokenItemsQuery(_sql, false, "https://images.wallet.example/default-icon=s128");
        converter.getClass();
        return LiveDataConverter.createLiveData(database, tables, callable);
    }

    @Override
    public void replaceAll(List tokens) {
        // The delete and the insert share one transaction, so readers never see the table empty in
        // between, and an exception in the insert rolls the delete back.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // Clears the tokens of every wallet, not just those in the new list.
            new RunArgsStatementBlock("DELETE FROM tokens").invoke(connection);
            this.__insertAdapterOfWeb3Token.insert(connection, tokens);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insert(Web3Token... items) {
        Web3Token[] tokens = (Web3Token[]) items;
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // Inserts through the same adapter as replaceAll, inside a transaction on the calling
            // thread.
            this.__insertAdapterOfWeb3Token.insert(connection, tokens);
            return Unit.INSTANCE;
        });
    }

    public List getTokensByAssetIds(String walletId, List assetIds) {
        String _sql = SqlPlaceholders.appendIn(")", new StringBuilder().append("SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id IN ("), assetIds);
        // Blocking form of findByWalletIdAndAssetIds; walletId is bound before the asset ids.
        return (List) DBUtil.performBlocking(this.__db, true, false, new Web3TokenItemsQuery(_sql, false, walletId, assetIds));
    }

    public Object updateAmount(String walletId, String assetId, String amount, kotlin.coroutines.Continuation continuation) {
        String _sql = "UPDATE tokens SET amount = ? WHERE wallet_id = ? AND asset_id = ?";
        // Unlike the other suspending writes, this returns whatever performSuspending yields
        // instead of mapping completion to Unit.
        return DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(_sql, amount, walletId, assetId), continuation);
    }

    public Object clearAmountByWalletId(String walletId, kotlin.coroutines.Continuation continuation) {
        // Writes the text '0' into amount rather than deleting the rows, so the tokens stay listed
        // with an empty balance.
        final String _sql = "UPDATE tokens SET amount = '0' WHERE wallet_id = ?";
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(_sql, walletId), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object clearAmountExcludingAssets(String walletId, ArrayList assetIds, kotlin.coroutines.Continuation continuation) {
        StringBuilder builder = new StringBuilder("UPDATE tokens SET amount = '0' WHERE wallet_id = ? AND asset_id NOT IN (");
        // With an empty assetIds the NOT IN () test is true for every row, so every token in the
        // wallet gets a zero amount.
        androidx.room.util.StringUtil.appendPlaceholders(builder, assetIds.size());
        builder.append(")");
        final String _sql = builder.toString();
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(_sql, walletId, assetIds), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public kotlinx.coroutines.flow.Flow observeAmountByAssetId(String walletId, String assetId) {
        String _sql = "SELECT amount FROM tokens WHERE asset_id = ? AND wallet_id = ?";
        // The SQL tests asset_id before wallet_id, so assetId is bound first even though walletId
        // is the first parameter.
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"tokens"}, new StringQueryCallable(_sql, assetId, walletId));
    }
}
