package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import one.mixin.android.ui.home.web3.trade.TradeAssetsContinuation;

/**
 * Data access for the tokens table. Reads join chains and tokens_extra for balance, visibility and
 * chain fields. Writes go through the adapters built in the constructor. Each query's SQL is built
 * here and handed, with its bind values, to a helper that also receives this instance.
 */
public final class TokenDaoImpl implements TokenApi {
  private final DatabaseHandle database;

  private final InsertionAdapter insertAdapter;

  private final InsertionAdapter insertOrIgnoreAdapter;

  private final DeletionOrUpdateAdapter deleteAdapter;

  private final DeletionOrUpdateAdapter updateOrReplaceAdapter;

  private final DeletionOrUpdateAdapter priceUpdateAdapter;

  private final DeletionOrUpdateAdapter primitiveUpdateAdapter;

  private final UpsertAdapter upsertAdapter;

  private final WithdrawalMemoUtil withdrawalMemoConverter;

  private final LiveDataConverter liveDataConverter;

  /**
   * The int argument carries no data; every adapter constructor taking it has an empty body. Each
   * adapter is built once per instance and reused for every write.
   */
  public TokenDaoImpl(DatabaseHandle database) {
    super();
    this.withdrawalMemoConverter = new WithdrawalMemoUtil(0);
    this.liveDataConverter = new LiveDataConverter();
    this.database = database;
    this.insertAdapter = new TokenInsertOrReplaceAdapter(0);
    this.insertOrIgnoreAdapter = new TokenInsertOrIgnoreAdapter(0);
    this.deleteAdapter = new TokenDeleteAdapter(0);
    this.updateOrReplaceAdapter = new TokenUpdateOrReplaceAdapter(0);
    this.priceUpdateAdapter = new TokenPriceUpdateAdapter(0);
    this.primitiveUpdateAdapter = new TokenPrimitiveUpdateAdapter(0);
    // This pairs a plain INSERT, which fails on a key clash, with a plain UPDATE matched on
    // asset_id.
    this.upsertAdapter = new UpsertAdapter(new TokenInsertAdapter(0),
        new TokenUpdateAdapter(0));
  }

  public Object insertTokens(List tokens,
      SuspendCallback $completion) {
    Object result = DBUtil.performSuspending(this.database, false, true, new ItemListSender(this, tokens, null), $completion);
    // A suspended write must hand the marker back unchanged so the caller resumes later. Only a
    // call that has already finished maps to Unit. The same rule applies to the other suspend
    // writes below.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object findTokenByAssetId(String assetId,
      SuspendCallback $completion) {
    // SELECT * maps to the bare tokens row, with no balance, hidden flag or chain fields.
    final String query_query = "SELECT * FROM tokens WHERE asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new TokenByAssetIdQuery(query_query, assetId, null), $completion);
  }

  public Object findAssetDetailById(String assetId,
      SuspendCallback $completion) {
    // The LEFT JOINs keep a token that has no chains or tokens_extra row. Its balance then reads
    // '0' through COALESCE, while hidden and the chain columns come back NULL.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new AssetDetailQuery(query_query, assetId, this, null), $completion);
  }

  public Object findAssetDetailsByIds(List assetIds,
      BaseSuspendCallback $completion) {
    // The same assetIds list builds the IN clause and goes to the helper that binds it. Both must
    // see the same list so the placeholder and value counts agree.
    final String query_query = Checks.joinWithList(")", ProgressComposable.start("\n"
            + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
            + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
            + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
            + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
            + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
            + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
            + "            FROM tokens a1 \n"
            + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
            + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
            + "            WHERE a1.asset_id IN ("), assetIds);
    return DBUtil.performSuspending(this.database, true, false, new AssetDetailsByIdsQuery(query_query, assetIds, this, null), $completion);
  }

  public Object replaceTokens(ArrayList tokens,
      SuspendCallback $completion) {
    Object result = DBUtil.performSuspending(this.database, false, true, new TokenListReplacer(this, tokens, null), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object findNonZeroBalanceAssets(
      AssetBalancesContinuation $completion) {
    // A token with no tokens_extra row has a NULL balance and is dropped by the balance filter.
    // Ordering is by USD value first: balance '2' at price_usd '3.5' ranks as 7. Ties at 0 fall
    // back to raw balance, then price, then name.
    final String query_query = "SELECT a1.asset_id, a1.chain_id, ae.balance, a1.symbol, a1.name, a1.icon_url FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id WHERE balance > 0  ORDER BY COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC";
    return DBUtil.performSuspending(this.database, true, false, new QueryAssetsCoroutine(query_query, null), $completion);
  }

  public Object findAssetsByIds(String[] ids,
      AssetBalancesContinuation $completion) {
    final StringBuilder _stringBuilder = ProgressComposable.start("SELECT a1.asset_id, a1.chain_id, ae.balance, a1.symbol, a1.name, a1.icon_url FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id WHERE a1.asset_id IN (");
    // The placeholder count comes from ids.length, so the helper must bind exactly that many
    // values.
    QueryPlaceholders.appendPlaceholders(ids.length, _stringBuilder);
    _stringBuilder.append(")");
    final String query_query = _stringBuilder.toString();
    return DBUtil.performSuspending(this.database, true, false, new AssetsByIdsCoroutine(query_query, ids, null), $completion);
  }

  public Object saveTokenList(ArrayList list,
      TokenListSaveContinuation $completion) {
    Object result = DBUtil.performSuspending(this.database, false, true, new TokenListSaver(this, list, null), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object saveToken(Object item, SuspendCallback $completion) {
    // Any item that is not a TokenEntity throws ClassCastException here, before any write starts.
    TokenEntity token = (TokenEntity) item;
    Object result = DBUtil.performSuspending(this.database, false, true, new CollectFlowCoroutine2(this, token, null), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public LiveResult observeAssetsByIds(List assetIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n"
            + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
            + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
            + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
            + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
            + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
            + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
            + "            FROM tokens a1 \n"
            + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
            + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
            + "            WHERE (ae.hidden IS NULL OR NOT ae.hidden) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') AND a1.asset_id IN (");
    // The icon_url ? is appended after the N id placeholders, so it is parameter N+1. With 3 ids,
    // the ids take 1 to 3 and the URL takes 4. The size goes to the loader along with the list.
    final int _inputSize = assetIds.size();
    QueryPlaceholders.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    // Rows whose icon_url equals the fixed URL bound here sort after all others. The rest sort by
    // USD value, raw balance, price, token name, then chain name.
    _stringBuilder.append("  ORDER BY (CASE WHEN a1.icon_url = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC");
    final String query_query = _stringBuilder.toString();
    // The table names given here must cover every table in the query's FROM and JOIN clauses. A
    // table left out would not cause the result to update when it changes.
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new AssetsByIdsLoader(this, query_query, assetIds, _inputSize, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", null));
  }

  public LiveResult observeTopVisibleAssets() {
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "             WHERE (ae.hidden IS NULL OR NOT ae.hidden) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC LIMIT ?";
    // LIMIT is bound to 3, so at most three visible tokens come back, in the shared list order. As
    // in most lists here, tokens with a non-empty primitive_asset_id are left out.
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new FetchSessionCoroutine(this, query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", 3, null));
  }

  public LiveResult observeSummary() {
    // Without GROUP BY this always yields exactly one row, even with no tokens. COALESCE turns
    // empty sums into 0. A token with no tokens_extra row counts as visible with balance 0.
    // Example: balance '2' at price_usd '10' adds 20 to total_usd.
    final String query_query = "\n"
        + "        SELECT\n"
        + "            CAST(COALESCE(SUM(CASE WHEN ae.hidden IS NULL OR ae.hidden = 0 THEN 1 ELSE 0 END), 0) AS INTEGER) AS token_count,\n"
        + "            COALESCE(SUM(CASE WHEN ae.hidden IS NULL OR ae.hidden = 0 THEN CAST(COALESCE(ae.balance, '0') AS REAL) * CAST(COALESCE(a1.price_usd, '0') AS REAL) ELSE 0 END), 0) AS total_usd,\n"
        + "            COALESCE(SUM(CASE WHEN ae.hidden IS NULL OR ae.hidden = 0 THEN CAST(COALESCE(ae.balance, '0') AS REAL) * CAST(COALESCE(a1.price_btc, '0') AS REAL) ELSE 0 END), 0) AS total_btc,\n"
        + "            MAX(CASE WHEN a1.asset_id = ? THEN a1.price_usd ELSE NULL END) AS bitcoin_price_usd,\n"
        + "            CAST(COALESCE(SUM(CASE WHEN ae.hidden = 1 THEN 1 ELSE 0 END), 0) AS INTEGER) AS hidden_token_count\n"
        + "        FROM tokens a1\n"
        + "        LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id\n"
        + "        WHERE (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '')\n"
        + "        ";
    // Only tokens and tokens_extra are watched because this query does not join chains. The bound
    // id is compared with asset_id to pick the price reported as bitcoin_price_usd, which stays
    // NULL if no such token is stored.
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "tokens_extra"}, new SummaryQuery(this, query_query, "c6d0c728-2624-429b-8e0d-d9d19b6592fa", null));
  }

  public Object observeAssetsForTrade(
      TradeAssetsContinuation $completion) {
    // This is a one-off suspend read, not a live result. Hidden tokens are included, unlike the
    // visible lists.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC";
    return DBUtil.performSuspending(this.database, true, false, new AssetsForTradeQuery(query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", this, null), $completion);
  }

  /**
   * There is no primitive_asset_id filter, so any stored asset id resolves.
   */
  public LiveResult observeAssetById(String assetId) {
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.asset_id = ?";
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new AssetByIdLiveQuery(this, query_query, assetId, null));
  }

  /**
   * The flow reads the same columns as the single-token detail and depends on the same three
   * tables.
   */
  public ResultFlow flowAssetById(String assetId) {
    return FlowQueries.flowOf(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new FlowAssetByIdQuery("\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.asset_id = ?", assetId, this, null));
  }

  /**
   * chain_id must match exactly, while symbol matches case-insensitively, folding ASCII letters
   * only. With several matches, LIMIT 1 returns one of them in no defined order.
   */
  public ResultFlow flowAssetByChainAndSymbol(String chainId, String symbol) {
    return FlowQueries.flowOf(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new FlowAssetByChainAndSymbolQuery("\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.chain_id = ? AND a1.symbol = ? COLLATE NOCASE LIMIT 1", chainId, symbol, this, null));
  }

  @Override
  public void upsertTokens(List items) {
    RoomCoroutines.runBlockingWithTransaction(this.database, false, true, new UpsertTokenListCoroutine(this, items, null));
  }

  /**
   * Hidden tokens are included here. Only tokens with a non-empty primitive_asset_id are filtered
   * out.
   */
  public LiveResult observeAssetsByPriority() {
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC";
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new AssetsByPriorityQuery(this, query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", null));
  }

  public LiveResult observeAssetDetailsByIds(List assetIds) {
    final StringBuilder _stringBuilder = ProgressComposable.start("\n"
            + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
            + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
            + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
            + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
            + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
            + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
            + "            FROM tokens a1 \n"
            + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
            + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
            + "            WHERE (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') AND a1.asset_id IN (");
    // As in observeAssetsByIds, the icon_url placeholder follows the ids, at index size + 1.
    // Hidden tokens are kept here.
    final int _inputSize = assetIds.size();
    QueryPlaceholders.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    _stringBuilder.append("  ORDER BY (CASE WHEN a1.icon_url = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC ");
    final String query_query = _stringBuilder.toString();
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new AssetDetailsLiveQuery(this, query_query, assetIds, _inputSize, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", null));
  }

  /**
   * Visible tokens are listed whatever their balance, including zero and tokens with no
   * tokens_extra row.
   */
  public LiveResult observeVisibleBalanceAssets() {
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "             WHERE (ae.hidden IS NULL OR NOT ae.hidden) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC";
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new VisibleBalanceLiveQuery(this, query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", null));
  }

  /**
   * The ae.balance > 0 filter also drops tokens with no tokens_extra row, since their balance is
   * NULL.
   */
  public LiveResult observeNonHiddenBalanceAssets() {
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE ae.balance > 0 AND (ae.hidden IS NULL OR NOT ae.hidden) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC";
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new NonHiddenBalanceAssetsQuery(this, query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", null));
  }

  public long countTokens() {
    final String query_query = "SELECT count(1) FROM tokens";
    // COUNT with no GROUP BY always returns one row, so the result is never missing before the
    // cast to Number.
    return ((Number) RoomCoroutines.runBlockingWithTransaction(this.database, true, false, new SingleLongQuery(query_query, null))).longValue();
  }

  public long countTokensAfterRowId(long rowid) {
    // This pairs with findTokensAfter. It counts the rows still ahead of a rowid cursor.
    final String query_query = "SELECT count(1) FROM tokens WHERE rowid > ?";
    return ((Number) RoomCoroutines.runBlockingWithTransaction(this.database, true, false, new CountTokensAfterRowIdQuery(query_query, rowid, null))).longValue();
  }

  public Object findAssetIdsWithBalance(SuspendCallback $completion) {
    // There is no hidden or primitive_asset_id filter. Tokens without a tokens_extra row never
    // match.
    final String query_query = "SELECT t.asset_id FROM tokens t LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id WHERE te.balance > 0";
    return DBUtil.performSuspending(this.database, true, false, new AssetIdsWithBalanceQuery(query_query, null), $completion);
  }

  public Object findAllAssetIds(SuspendCallback $completion) {
    final String query_query = "SELECT asset_id FROM tokens";
    return DBUtil.performSuspending(this.database, true, false, new AllAssetIdsQuery(query_query, null), $completion);
  }

  public Object findAssetIdByAssetKey(String assetKey,
      AssetKeyLookupContinuation $completion) {
    // Under NOCASE, keys differing only in ASCII letter case match the same row.
    final String query_query = "SELECT asset_id FROM tokens WHERE asset_key = ? COLLATE NOCASE";
    return DBUtil.performSuspending(this.database, true, false, new AssetIdByAssetKeyQuery(query_query, assetKey, null), $completion);
  }

  public Object findAssetsByCollectionHash(String collectionHash,
      BaseSuspendCallback $completion) {
    // All tokens sharing the collection hash are returned, hidden or not, with no
    // primitive_asset_id filter.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.collection_hash = ?";
    return DBUtil.performSuspending(this.database, true, false, new TokenItemQuery(query_query, collectionHash, this, null), $completion);
  }

  public Object findAssetDetail(String assetId,
      SuspendCallback $completion) {
    // This runs the same SQL as findAssetDetailById.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new TokenReadLambda(query_query, assetId, this, null), $completion);
  }

  public Object findVisibleBalanceAssets(
      BaseSuspendCallback $completion) {
    // This is the one-off counterpart of observeNonHiddenBalanceAssets, with the same filter and
    // order.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE ae.balance > 0 AND (ae.hidden IS NULL OR NOT ae.hidden) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC";
    return DBUtil.performSuspending(this.database, true, false, new VisibleBalanceAssetsQuery(query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", this, null), $completion);
  }

  public Object findChangeUsdById(String assetId,
      ChangeUsdContinuation $completion) {
    final String query_query = "SELECT change_usd FROM tokens WHERE asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new ChangeUsdQuery(query_query, assetId, null), $completion);
  }

  public Object findKernelAssetIdsByIds(ArrayList ids,
      SuspendCallback $completion) {
    // The result holds only those given ids that exist as kernel_asset_id in tokens. Ids not
    // stored are simply absent.
    final StringBuilder _stringBuilder = ProgressComposable.start("SELECT kernel_asset_id FROM tokens WHERE kernel_asset_id IN (");
    QueryPlaceholders.appendPlaceholders(ids.size(), _stringBuilder);
    _stringBuilder.append(")");
    final String query_query = _stringBuilder.toString();
    return DBUtil.performSuspending(this.database, true, false, new ListQueryCoroutine2(query_query, ids, null), $completion);
  }

  public Object findTokenByKernelAssetId(String kernelAssetId,
      SuspendCallback $completion) {
    final String query_query = "SELECT * FROM tokens WHERE kernel_asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new AssetQueryCoroutine(query_query, kernelAssetId, null), $completion);
  }

  public Object findAssetDetailByKernelAssetId(String kernelAssetId,
      BaseSuspendCallback $completion) {
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.kernel_asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new WithdrawalTokenContinuation(query_query, kernelAssetId, this, null), $completion);
  }

  @Override
  public void upsertTokenArray(Object[] items) {
    // The array itself must be a TokenEntity[] at runtime. An Object[] holding TokenEntity items
    // still throws ClassCastException.
    TokenEntity[] tokens = (TokenEntity[]) items;
    RoomCoroutines.runBlockingWithTransaction(this.database, false, true, new UpsertTokenArrayCoroutine(this, tokens, null));
  }

  public Object findAssetDetailsByIdList(List ids,
      BaseSuspendCallback $completion) {
    // This has the same filter as observeAssetDetailsByIds but no ORDER BY, so row order is not
    // defined.
    final String query_query = Checks.joinWithList(")", ProgressComposable.start("\n"
            + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
            + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
            + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
            + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
            + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
            + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
            + "            FROM tokens a1 \n"
            + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
            + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
            + "            WHERE (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') AND a1.asset_id IN ("), ids);
    return DBUtil.performSuspending(this.database, true, false, new AssetDetailsByIdListCoroutine(query_query, ids, this, null), $completion);
  }

  public Object findFirstAssetExcluding(String excludeAssetId, List assetIds,
      SuspendCallback $completion) {
    final StringBuilder _stringBuilder = ProgressComposable.start("SELECT a1.* FROM tokens a1 \n"
        + "           LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "           WHERE a1.asset_id IN (");
    // With assetIds [A, B, C], the SQL reads IN (?,?,?) AND a1.asset_id != ?, and excludeAssetId
    // binds at index 4. It yields the highest-value remaining token, or no row.
    final int _inputSize = assetIds.size();
    QueryPlaceholders.appendPlaceholders(_inputSize, _stringBuilder);
    final String query_query = TextJoiner.appendAll("\n", "           ORDER BY COALESCE(ae.balance * a1.price_usd, 0) DESC ", "\n",
        "           LIMIT 1", _stringBuilder.append(") AND a1.asset_id != ").append("?").append(" "));
    return DBUtil.performSuspending(this.database, true, false, new FirstAssetExcludingQuery(query_query, assetIds, _inputSize, excludeAssetId, null), $completion);
  }

  public Object sumBalanceUsd(BalanceSumContinuation $completion) {
    // The sum covers every token, hidden or not, with no primitive_asset_id filter. Rows lacking
    // tokens_extra give NULL and are skipped by SUM. If no row has a value, the result is NULL,
    // not 0.
    final String query_query = "SELECT SUM(balance * price_usd) FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id";
    return DBUtil.performSuspending(this.database, true, false, new SumBalanceUsdQuery(query_query, null), $completion);
  }

  public Object findHeldAssetSummaries(
      WalletAssetsContinuation $completion) {
    // Only four columns are read. Because the WHERE already requires ae.balance > 0, the COALESCE
    // default never applies.
    final String query_query = "SELECT a1.symbol, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance, a1.price_usd AS priceUsd FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id WHERE ae.balance > 0 AND (ae.hidden IS NULL OR ae.hidden = 0) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') ORDER BY COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC";
    return DBUtil.performSuspending(this.database, true, false, new HeldAssetSummariesQuery(query_query, null), $completion);
  }

  public Object searchAssets(String query, String likeQuery,
      WalletAssetsContinuation $completion) {
    // LIKE uses ESCAPE '\', so a literal % or _ in the search text must be preceded by a
    // backslash. Exact case-insensitive symbol or name matches sort first, then USD value. Tokens
    // with no balance row give a NULL product, which SQLite places last under DESC.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            \n"
        + "        WHERE (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') AND (a1.symbol LIKE '%' || ? || '%'  ESCAPE '\\' OR a1.name LIKE '%' || ? || '%'  ESCAPE '\\')\n"
        + "        ORDER BY \n"
        + "            a1.symbol = ? COLLATE NOCASE OR a1.name = ? COLLATE NOCASE DESC,\n"
        + "            a1.price_usd*ae.balance DESC\n"
        + "        ";
    return DBUtil.performSuspending(this.database, true, false, new SearchAssetsQuery(query_query, likeQuery, query, this, null), $completion);
  }

  public List findTokensAfter(long rowId) {
    final String query_query = "SELECT a.* FROM tokens a WHERE a.rowid > ? ORDER BY a.rowid ASC LIMIT ?";
    // This is a keyset page of 100 rows in rowid order. Pass the last rowid of one page to fetch
    // the next. Passing 0 starts from the beginning, since auto-assigned rowids are positive.
    return (List) RoomCoroutines.runBlockingWithTransaction(this.database, true, false, new TokensAfterRowIdQuery(query_query, rowId, 100, null));
  }

  public Long findRowIdByAssetId(String assetId) {
    // The returned rowid serves as a starting cursor for findTokensAfter.
    final String query_query = "SELECT rowid FROM tokens WHERE asset_id = ?";
    return (Long) RoomCoroutines.runBlockingWithTransaction(this.database, true, false, new RowIdByAssetIdQuery(query_query, assetId, null));
  }

  public LiveResult observeHiddenAssets() {
    // Only tokens whose hidden flag equals 1 are listed. A token with no tokens_extra row never
    // appears here.
    final String query_query = "\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE ae.hidden = 1 AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') "
        + " ORDER BY (CASE WHEN a1.icon_url = ? THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC";
    return this.liveDataConverter.convert(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new TokenRefreshCoroutine(this, query_query, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", null));
  }

  /**
   * These static accessors let the helper classes, which receive this instance, read its private
   * fields.
   */
  public static final DatabaseHandle access$getDatabase$p(TokenDaoImpl $this) {
    return $this.database;
  }

  public static final InsertionAdapter access$getInsertAdapter$p(TokenDaoImpl $this) {
    return $this.insertAdapter;
  }

  public static final DeletionOrUpdateAdapter access$getPriceUpdateAdapter$p(TokenDaoImpl $this) {
    return $this.priceUpdateAdapter;
  }

  public static final DeletionOrUpdateAdapter access$getPrimitiveUpdateAdapter$p(TokenDaoImpl $this) {
    return $this.primitiveUpdateAdapter;
  }

  public static final UpsertAdapter access$getUpsertAdapter$p(TokenDaoImpl $this) {
    return $this.upsertAdapter;
  }

  public static final WithdrawalMemoUtil access$getWithdrawalMemoConverter$p(
      TokenDaoImpl $this) {
    return $this.withdrawalMemoConverter;
  }
}
