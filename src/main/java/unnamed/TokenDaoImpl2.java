package unnamed;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import one.mixin.android.db.web3.vo.Web3Token;
import one.mixin.android.db.web3.vo.Web3TokenItem;

/**
 * Reads and writes the tokens table per wallet and asset. Most reads join chains for chain icon,
 * name and symbol, and tokens_extra for the hidden flag. A token with no tokens_extra row has
 * hidden NULL and counts as visible wherever hidden is filtered.
 */
public final class TokenDaoImpl2 implements TokenDao {
    private final tga __liveDataDaoReturnTypeConverter;
    private final w5g __db;
    private final j46 __insertAdapterOfWeb3Token;
    private final j46 __insertAdapterOfWeb3Token_1;
    private final c46 __deleteAdapterOfWeb3Token;
    private final c46 __updateAdapterOfWeb3Token;
    private final m46 __upsertAdapterOfWeb3Token;
    public TokenDaoImpl2(w5g __db) {
        super();
        __liveDataDaoReturnTypeConverter = new tga();
        this.__db = __db;
        // The two insert adapters bind the same columns and differ only on conflict: the first
        // replaces the existing row, the second keeps it.
        this.__insertAdapterOfWeb3Token = new Web3TokenInsertOrReplaceAdapter();
        this.__insertAdapterOfWeb3Token_1 = new Web3TokenInsertOrIgnoreAdapter();
        this.__deleteAdapterOfWeb3Token = new Web3TokenDeleteAdapter();
        this.__updateAdapterOfWeb3Token = new Web3TokenUpdateOrReplaceAdapter();
        // The upsert is built from the plain INSERT and plain UPDATE adapters, not from the OR
        // REPLACE or OR IGNORE ones.
        this.__upsertAdapterOfWeb3Token = new m46(new Web3TokenInsertAdapter(), new Web3TokenUpdateAdapter());
    }

    // Accessors used by the query callables.
    public static final w5g getDb(TokenDaoImpl2 dao) {
        return dao.__db;
    }

    public static final j46 getInsertAdapterOfWeb3Token(TokenDaoImpl2 dao) {
        return dao.__insertAdapterOfWeb3Token;
    }

    public oe4 observeTokensWithOrders() {
        // Rows whose icon_url equals the bound default icon get key 1 and sort after all others.
        // USD value comes next, so amount 2 at price 3 (value 6) precedes amount 10 at price 0.5
        // (value 5). Name, chain name and rowid settle ties so the order is stable. GROUP BY folds
        // one asset held in several wallets into one row, and SQLite takes the other columns from
        // an arbitrary row of the group, so amount is not a sum.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        WHERE t.asset_id IN (\n            SELECT DISTINCT pay_asset_id FROM orders\n            UNION\n            SELECT DISTINCT receive_asset_id FROM orders\n        )\n        GROUP BY t.asset_id\n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        // Lists every table the SQL reads, including orders through the IN subquery; keep it in
        // step when the query changes.
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra", "orders"};
        // The fixed default icon URL fills the ORDER BY placeholder.
        final ObserveTokensWithOrdersCallable callable = new ObserveTokensWithOrdersCallable(this, _sql, "https://images.wallet.example/default-icon=s128", null);
        // getClass() would only throw if the converter were null. The field is final and set in
        // the constructor, and the static call below does not take it.
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public oe4 observeTokensWithOrdersByWalletIds(List walletIds) {
        // Same query as observeTokensWithOrders, but both order subqueries are limited to the
        // given wallets. The id list is expanded twice, so the statement has 2 × size wallet
        // placeholders plus the icon one; 3 wallets give 7.
        StringBuilder builder = BuilderAppender.create("SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        WHERE t.asset_id IN (\n            SELECT DISTINCT pay_asset_id FROM orders WHERE wallet_id IN (");
        // size is read once and passed to the callable, while the second expansion reads
        // walletIds.size() again, so the list must not change in between.
        int size = walletIds.size();
        ufp.a(size, builder);
        builder.append(")");
        builder.append("\n");
        builder.append("            UNION");
        builder.append("\n");
        builder.append("            SELECT DISTINCT receive_asset_id FROM orders WHERE wallet_id IN (");
        ufp.a(walletIds.size(), builder);
        SqlLineAppender.appendLines(")", "\n", "        )", "\n", builder);
        SqlLineAppender.appendLines("        GROUP BY t.asset_id", "\n", "        ORDER BY (CASE WHEN t.icon_url = ", "?", builder);
        final String _sql = NullChecks.finishSql(builder, " THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC", "\n", "    ");
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra", "orders"};
        final ObserveTokensWithOrdersByWalletIdsCallable callable = new ObserveTokensWithOrdersByWalletIdsCallable(this, _sql, walletIds, size, "https://images.wallet.example/default-icon=s128", null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public Object deleteByWalletId(String walletId, t04 continuation) {
        final String _sql = "DELETE FROM tokens WHERE wallet_id = ?";
        // The two boolean flags are (false, true) on every write here and (true, false) on every
        // read.
        Object result = DBUtil.performSuspending(this.__db, false, true, new DeleteByWalletIdCallable(_sql, walletId, null), continuation);
        // The suspension marker is returned unchanged so the caller suspends. A completed call
        // yields Unit, since the delete has no result.
        if (result == pe4.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteByWalletIds(List walletIds, t04 continuation) {
        final String _sql = SqlPlaceholders.appendIn(")", BuilderAppender.create("DELETE FROM tokens WHERE wallet_id IN ("), walletIds);
        Object result = DBUtil.performSuspending(this.__db, false, true, new DeleteByWalletIdsCallable(_sql, walletIds, null), continuation);
        if (result == pe4.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteByWalletIdExcludingAssets(String walletId, ArrayList assetIds, t04 continuation) {
        // The wallet id fills the first placeholder and the asset ids the rest. Every token of the
        // wallet outside assetIds is deleted.
        StringBuilder builder = BuilderAppender.create("DELETE FROM tokens WHERE wallet_id = ? AND asset_id NOT IN (");
        ufp.a(assetIds.size(), builder);
        builder.append(")");
        final String _sql = builder.toString();
        Object result = DBUtil.performSuspending(this.__db, false, true, new DeleteByWalletIdExcludingAssetsCallable(_sql, walletId, assetIds, null), continuation);
        if (result == pe4.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Web3Token findByAssetId(String assetId) {
        // Filters on asset_id only. When several wallets hold the asset, the SQL does not fix
        // which row comes back.
        String _sql = "SELECT * FROM tokens WHERE asset_id = ?";
        return (Web3Token) DBUtil.performBlocking(this.__db, true, false, new FindByAssetIdCallable(_sql, assetId, null));
    }

    /**
     * The asset-id placeholders come first and the excluded id last, matching the order in which
     * the callable receives size and excludedAssetId.
     */
    public Object findLargestExcludingAsset(String excludedAssetId, List assetIds, t04 continuation) {
        StringBuilder builder = BuilderAppender.create("SELECT * FROM tokens  \n           WHERE asset_id IN (");
        int size = assetIds.size();
        ufp.a(size, builder);
        builder.append(") AND asset_id != ");
        builder.append("?");
        builder.append(" ");
        // COALESCE ranks a token with a NULL amount or price as value 0 instead of dropping it.
        // LIMIT 1 returns at most the single largest token.
        builder.append("\n           ORDER BY COALESCE(amount * price_usd, 0) DESC ");
        builder.append("\n");
        builder.append("           LIMIT 1");
        final String _sql = builder.toString();
        return DBUtil.performSuspending(this.__db, true, false, new FindLargestExcludingAssetCallable(_sql, assetIds, size, excludedAssetId, null), continuation);
    }

    public Object findBalancesByWalletIds(ArrayList walletIds, jmi continuation) {
        // Only tokens with a positive USD value pass, and a NULL amount or price makes the product
        // NULL, which fails the test. Hidden tokens are left out, and results run from smallest to
        // largest value.
        StringBuilder builder = BuilderAppender.create("SELECT t.symbol, t.icon_url AS iconUrl, t.amount AS balance, t.price_usd AS priceUsd FROM tokens t LEFT JOIN tokens_extra te ON t.asset_id = te.asset_id AND t.wallet_id = te.wallet_id WHERE t.amount * t.price_usd > 0 AND t.wallet_id IN (");
        ufp.a(walletIds.size(), builder);
        builder.append(") AND (te.hidden IS NULL OR te.hidden = 0) ORDER BY t.amount * t.price_usd");
        final String _sql = builder.toString();
        return DBUtil.performSuspending(this.__db, true, false, new FindBalancesByWalletIdsCallable(_sql, walletIds, null), continuation);
    }

    public Object findBalancesByWalletId(String walletId, jmi continuation) {
        // Single-wallet form of findBalancesByWalletIds, with the same filters and ascending
        // order.
        String _sql = "SELECT t.symbol, t.icon_url AS iconUrl, t.amount AS balance, t.price_usd AS priceUsd FROM tokens t LEFT JOIN tokens_extra te ON t.asset_id = te.asset_id AND t.wallet_id = te.wallet_id WHERE t.amount * t.price_usd > 0 AND t.wallet_id = ? AND (te.hidden IS NULL OR te.hidden = 0) ORDER BY t.amount * t.price_usd";
        return DBUtil.performSuspending(this.__db, true, false, new FindBalancesByWalletIdCallable(_sql, walletId, null), continuation);
    }

    public Object findAllByWalletId(String walletId, v04 continuation) {
        // Hidden tokens are included and no order is defined.
        String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ?";
        return DBUtil.performSuspending(this.__db, true, false, new FindAllByWalletIdCallable(_sql, walletId, null), continuation);
    }

    public Object findByWalletIdAndAssetIds(String walletId, List assetIds, jmi continuation) {
        // The wallet id is the first placeholder; the asset ids follow.
        final String _sql = SqlPlaceholders.appendIn(")", BuilderAppender.create("SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id IN ("), assetIds);
        return DBUtil.performSuspending(this.__db, true, false, new FindByWalletIdAndAssetIdsCallable(_sql, walletId, assetIds, null), continuation);
    }

    public oe4 observeAllTokens(String walletId) {
        // Same ordering as observeTokensWithOrders. The placeholders are the wallet id, then the
        // default icon URL.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        WHERE t.wallet_id = ? \n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final ObserveAllTokensCallable callable = new ObserveAllTokensCallable(this, _sql, walletId, "https://images.wallet.example/default-icon=s128", null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public Object searchTokens(String walletId, String query, ihj continuation) {
        // There are five placeholders: wallet id, two LIKE patterns and two exact-match terms. The
        // callable holds only walletId and query, so query fills the last four. With ESCAPE '\', a
        // % or _ in query acts as a wildcard unless preceded by a backslash. Tokens at level 10 or
        // above show even when hidden. Case-insensitive exact matches on symbol or name come
        // first, and ties have no defined order.
        String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t \n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? \n        AND (t.symbol LIKE '%' || ? || '%'  ESCAPE '\\' OR t.name LIKE '%' || ? || '%'  ESCAPE '\\')\n        AND (t.level >= 10 OR (t.level < 10 AND (te.hidden IS NULL OR te.hidden = 0)))\n        ORDER BY t.symbol = ? COLLATE NOCASE OR t.name = ? COLLATE NOCASE DESC\n        ";
        return DBUtil.performSuspending(this.__db, true, false, new SearchTokensCallable(_sql, walletId, query, null), continuation);
    }

    public iw6 observeTokenByAssetId(String walletId, String assetId) {
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id = ?";
        return cim.e(this.__db, new String[]{"tokens", "chains", "tokens_extra"}, new ObserveTokenByAssetIdCallable(_sql, walletId, assetId, null));
    }

    public oe4 observeHiddenTokens(String walletId) {
        // A NULL walletId satisfies "? IS NULL" and returns hidden tokens of every wallet. Only
        // rows with te.hidden = 1 qualify, so a token without a tokens_extra row never appears.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE te.hidden = 1 AND (? IS NULL OR t.wallet_id = ?) ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final ObserveHiddenTokensCallable callable = new ObserveHiddenTokensCallable(this, _sql, walletId, "https://images.wallet.example/default-icon=s128", null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public oe4 observeVisibleTokens(String walletId) {
        // The IS NULL test keeps tokens without a tokens_extra row. LIMIT keeps only the top rows
        // of the shared ordering.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id\n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? AND (te.hidden != 1 OR te.hidden IS NULL)\n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n        LIMIT ?\n    ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        // the last argument is bound to LIMIT
        final ObserveVisibleTokensCallable callable = new ObserveVisibleTokensCallable(this, _sql, walletId, "https://images.wallet.example/default-icon=s128", 3, null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public oe4 observeTokenSummary(String walletId) {
        // Amount and price default to '0' before the REAL cast, so a NULL amount adds 0 to
        // total_usd; amount '1.5' at price '2' adds 3.0. For a wallet with no tokens, the counts
        // and total fall back to 0 and bitcoin_price_usd is NULL. total_btc is always 0.0.
        final String _sql = "\n        SELECT\n            CAST(COALESCE(SUM(CASE WHEN te.hidden != 1 OR te.hidden IS NULL THEN 1 ELSE 0 END), 0) AS INTEGER) AS token_count,\n            COALESCE(SUM(CASE WHEN te.hidden != 1 OR te.hidden IS NULL THEN CAST(COALESCE(t.amount, '0') AS REAL) * CAST(COALESCE(t.price_usd, '0') AS REAL) ELSE 0 END), 0) AS total_usd,\n            0.0 AS total_btc,\n            MAX(CASE WHEN t.asset_id = ? THEN t.price_usd ELSE NULL END) AS bitcoin_price_usd,\n            CAST(COALESCE(SUM(CASE WHEN te.hidden = 1 THEN 1 ELSE 0 END), 0) AS INTEGER) AS hidden_token_count\n        FROM tokens t\n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ?\n        ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "tokens_extra"};
        // The fixed id fills the first placeholder and is compared with t.asset_id inside MAX(CASE
        // ...); if the wallet holds no such token, bitcoin_price_usd is NULL. The wallet id comes
        // second.
        final ObserveTokenSummaryCallable callable = new ObserveTokenSummaryCallable(this, _sql, "c6d0c728-2624-429b-8e0d-d9d19b6592fa", walletId, null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public oe4 observeNonHiddenTokens(String walletId) {
        // Same filter as observeVisibleTokens, without the LIMIT.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? AND (te.hidden != 1 OR te.hidden IS NULL) \n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final ObserveNonHiddenTokensCallable callable = new ObserveNonHiddenTokensCallable(this, _sql, walletId, "https://images.wallet.example/default-icon=s128", null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public oe4 observePositiveTokens(String walletId) {
        // Adds t.amount > 0 to the non-hidden filter; the ordering matches the other lists.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.wallet_id = t.wallet_id AND te.asset_id = t.asset_id\n        WHERE t.wallet_id = ? AND t.amount > 0 AND (te.hidden != 1 OR te.hidden IS NULL) \n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final ObservePositiveTokensCallable callable = new ObservePositiveTokensCallable(this, _sql, walletId, "https://images.wallet.example/default-icon=s128", null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    public Web3TokenItem findTokenItem(String walletId, String assetId) {
        // Blocking form of the SQL used by observeTokenByAssetId.
        String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id = ?";
        return (Web3TokenItem) DBUtil.performBlocking(this.__db, true, false, new FindTokenItemCallable(_sql, walletId, assetId, null));
    }

    public oe4 observeTopTokens() {
        // Covers all wallets with no filter; GROUP BY keeps one row per asset, as in
        // observeTokensWithOrders.
        final String _sql = "SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t\n        LEFT JOIN chains c ON c.chain_id = t.chain_id \n        LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id\n        GROUP BY t.asset_id\n        ORDER BY (CASE WHEN t.icon_url = ? THEN 1 ELSE 0 END) ASC, t.amount * t.price_usd DESC, cast(t.amount AS REAL) DESC, cast(t.price_usd AS REAL) DESC, t.name ASC, c.name ASC, t.rowid ASC\n    ";
        final tga converter = this.__liveDataDaoReturnTypeConverter;
        final w5g database = this.__db;
        final String[] tables = new String[]{"tokens", "chains", "tokens_extra"};
        final ObserveTopTokensCallable callable = new ObserveTopTokensCallable(this, _sql, "https://images.wallet.example/default-icon=s128", null);
        converter.getClass();
        return tga.a(database, tables, callable);
    }

    @Override
    public void replaceAll(List tokens) {
        DBUtil.performBlocking(this.__db, false, true, new ReplaceAllCallable(this, tokens, null));
    }

    @Override
    public void insert(Object[] items) {
        // The array's runtime type must be Web3Token[]; an Object[] that holds only tokens still
        // throws ClassCastException.
        Web3Token[] tokens = (Web3Token[]) items;
        DBUtil.performBlocking(this.__db, false, true, new InsertCallable(this, tokens, null));
    }

    public List getTokensByAssetIds(String walletId, List assetIds) {
        // Blocking variant of findByWalletIdAndAssetIds with the same SQL.
        String _sql = SqlPlaceholders.appendIn(")", new StringBuilder().append("SELECT t.*, c.icon_url as chain_icon_url, c.name as chain_name, c.symbol as chain_symbol, te.hidden FROM tokens t LEFT JOIN chains c ON c.chain_id = t.chain_id LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id AND te.wallet_id = t.wallet_id WHERE t.wallet_id = ? AND t.asset_id IN ("), assetIds);
        return (List) DBUtil.performBlocking(this.__db, true, false, new FindByAssetsSyncCallable(_sql, walletId, assetIds, null));
    }

    public Object updateAmount(String walletId, String assetId, String amount, v04 continuation) {
        String _sql = "UPDATE tokens SET amount = ? WHERE wallet_id = ? AND asset_id = ?";
        // The callable takes amount first to match the SQL placeholders, although the method lists
        // it last. Unlike the other writes, the result is returned without mapping to Unit.
        return DBUtil.performSuspending(this.__db, false, true, new UpdateAmountCallable(_sql, amount, walletId, assetId, null), continuation);
    }

    public Object clearAmountByWalletId(String walletId, jmi continuation) {
        // Zeroes the amounts but keeps the rows, so the tokens stay listed.
        final String _sql = "UPDATE tokens SET amount = '0' WHERE wallet_id = ?";
        Object result = DBUtil.performSuspending(this.__db, false, true, new ClearAmountByWalletIdCallable(_sql, walletId, null), continuation);
        if (result == pe4.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object clearAmountExcludingAssets(String walletId, ArrayList assetIds, jmi continuation) {
        // Zeroes every asset of the wallet outside assetIds; the wallet id is the first
        // placeholder.
        StringBuilder builder = BuilderAppender.create("UPDATE tokens SET amount = '0' WHERE wallet_id = ? AND asset_id NOT IN (");
        ufp.a(assetIds.size(), builder);
        builder.append(")");
        final String _sql = builder.toString();
        Object result = DBUtil.performSuspending(this.__db, false, true, new ClearAmountExcludingAssetsCallable(_sql, walletId, assetIds, null), continuation);
        if (result == pe4.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public iw6 observeAmountByAssetId(String walletId, String assetId) {
        String _sql = "SELECT amount FROM tokens WHERE asset_id = ? AND wallet_id = ?";
        // The SQL binds asset id before wallet id, and the callable receives them in that order.
        return cim.e(this.__db, new String[]{"tokens"}, new ObserveAmountByAssetIdCallable(_sql, assetId, walletId, null));
    }
}
