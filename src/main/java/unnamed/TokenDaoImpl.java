/*
 * Reads and writes token rows in a Room database: the tokens table, joined to chains on chain_id
 * and to tokens_extra on asset_id for balance and hidden state. Write methods pass lists or single
 * entities to adapters built once in the constructor, and run them in a read-write transaction.
 * Read methods build SQL, bind their arguments in placeholder order and map each row through
 * tokenRow, itemRow or balanceRow. Results come back as suspending calls that take a Continuation,
 * as LiveData or Flow observations, or as blocking calls. Every query mapped by itemRow shares one
 * aliased column list, and itemRow reads columns by those aliases, so the two must change
 * together.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import one.mixin.android.vo.WithdrawalMemoPossibility;
import one.mixin.android.vo.safe.TokenItem;

public final class TokenDaoImpl implements TokenApi {
  /**
   * Database that every DBUtil, FlowUtil and LiveDataConverter call here runs against; it is set
   * once in the constructor.
   */
  private final RoomDatabase database;

  /**
   * Writes full token rows with INSERT OR REPLACE, and insertTokens goes through it, so a row that
   * conflicts with a stored one replaces it instead of failing the batch.
   */
  private final EntityInsertAdapter insertAdapter;

  /**
   * INSERT OR IGNORE variant: a row that conflicts with a stored one is skipped, and the stored
   * row is kept.
   */
  private final EntityInsertAdapter insertOrIgnoreAdapter;

  /**
   * Deletes by asset_id and binds only the entity's assetId.
   */
  private final EntityDeleteOrUpdateAdapter deleteAdapter;

  /**
   * Full-row update keyed by asset_id, using OR REPLACE as its conflict rule.
   */
  private final EntityDeleteOrUpdateAdapter updateOrReplaceAdapter;

  /**
   * Updates only the price and change columns of rows matched by asset_id; replaceTokens feeds it
   * TokenPriceEntity items.
   */
  private final EntityDeleteOrUpdateAdapter priceUpdateAdapter;

  /**
   * Works like priceUpdateAdapter but also writes primitive_asset_id; saveTokenList feeds it
   * TokenPrimitiveEntity items.
   */
  private final EntityDeleteOrUpdateAdapter primitiveUpdateAdapter;

  /**
   * Room's EntityUpsertAdapter first tries the plain INSERT and, on a unique-constraint conflict,
   * runs the UPDATE keyed by asset_id instead, so an existing token is changed in place rather
   * than deleted and reinserted.
   */
  private final EntityUpsertAdapter upsertAdapter;

  /**
   * Held per instance, while the LiveData methods below call LiveDataConverter.createLiveData
   * statically.
   */
  private final LiveDataConverter liveDataConverter;

  /**
   * Returns SqlUtilFunction.INSTANCE, the same object whichever dao is passed in.
   */
  public static SqlUtilFunction getWithdrawalMemoConverter(TokenDaoImpl dao) {
    return SqlUtilFunction.INSTANCE;
  }

  public TokenDaoImpl(RoomDatabase database) {
    super();
    // The chain's withdrawal memo possibility is read back with WithdrawalMemoPossibility.valueOf.
    this.liveDataConverter = new LiveDataConverter();
    this.database = database;
    // Each adapter constructor shown takes this int and ignores it, so the 0 has no effect on the
    // SQL or on binding.
    this.insertAdapter = new TokenInsertOrReplaceAdapter(0);
    this.insertOrIgnoreAdapter = new TokenInsertOrIgnoreAdapter(0);
    this.deleteAdapter = new TokenDeleteAdapter(0);
    this.updateOrReplaceAdapter = new TokenUpdateOrReplaceAdapter(0);
    this.priceUpdateAdapter = new TokenPriceUpdateAdapter(0);
    this.primitiveUpdateAdapter = new TokenPrimitiveUpdateAdapter(0);
    // The insert half is TokenInsertAdapter, a plain INSERT with no conflict clause. The update
    // half is TokenUpdateAdapter, which rewrites all sixteen columns where asset_id matches.
    this.upsertAdapter = new EntityUpsertAdapter(new TokenInsertAdapter(0),
        new TokenUpdateAdapter(0));
  }

  /**
   * Stores every token in the list with INSERT OR REPLACE inside one write transaction, so an
   * exception rolls back the whole batch instead of leaving part of it written.
   */
  public Object insertTokens(List tokens,
      Continuation $completion) {
    // The flags mean not read-only and in a transaction. Every write here passes this pair, and
    // every DBUtil read passes true, false.
    Object result = DBUtil.performSuspending(this.database, false, true, connection -> {
      this.insertAdapter.insert(connection, tokens);
      return Unit.INSTANCE;
    }, $completion);
    // COROUTINE_SUSPENDED means the work goes on later and the caller must suspend too, so it is
    // passed straight up. Any other result means the write has already finished, and Unit is
    // returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * SELECT * is mapped by column name through tokenRow, and only the first mapped row is kept.
   */
  public Object findTokenByAssetId(String assetId,
      Continuation $completion) {
    final String query_query = "SELECT * FROM tokens WHERE asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::tokenRow, assetId).invoke(connection)), $completion);
  }

  /**
   * Because both joins are LEFT JOINs, balance falls back to the string '0' when the token has no
   * tokens_extra row, and the chain columns come back NULL when chains has no matching chain_id.
   */
  public Object findAssetDetailById(String assetId,
      Continuation $completion) {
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
    // Runs read-only and outside a transaction; MappedRowsBlock.first keeps only the first row of
    // the mapped list.
    return DBUtil.performSuspending(this.database, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, assetId).invoke(connection)), $completion);
  }

  /**
   * Uses the same column list as the single-id lookup but with an IN list over assetIds. It has no
   * filter on hidden or primitive_asset_id, so hidden tokens and tokens with a primitive asset are
   * returned too, and with no ORDER BY the row order is left to SQLite.
   */
  public Object findAssetDetailsByIds(List assetIds,
      Continuation $completion) {
    final String query_query = SqlPlaceholders.appendIn(")", new StringBuilder("\n"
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
    // assetIds supplies the IN arguments in list order.
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, assetIds), $completion);
  }

  /**
   * Sets price_btc, price_usd, change_usd and change_btc for each item by asset_id in one
   * transaction. An item whose asset_id has no stored row changes nothing and is not inserted. The
   * row count from handleMultiple is dropped, and Unit is returned.
   */
  public Object replaceTokens(ArrayList tokens,
      Continuation $completion) {
    Object result = DBUtil.performSuspending(this.database, false, true, connection -> this.priceUpdateAdapter.handleMultiple(connection, tokens), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * tokens has no balance column, so the bare balance in the WHERE is ae.balance. A token without
   * a tokens_extra row compares NULL > 0, which is not true, so it drops out despite the LEFT
   * JOIN. Rows come back largest USD value first, where value is balance times price_usd and a
   * NULL value counts as 0.
   */
  public Object findNonZeroBalanceAssets(
      Continuation $completion) {
    final String query_query = "SELECT a1.asset_id, a1.chain_id, ae.balance, a1.symbol, a1.name, a1.icon_url FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id WHERE balance > 0  ORDER BY COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC";
    // balanceRow reads these six columns by position, so the SELECT order asset_id, chain_id,
    // balance, symbol, name, icon_url must be kept.
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::balanceRow), $completion);
  }

  /**
   * An empty ids array yields IN (), which SQLite accepts as an empty set, so the query matches no
   * rows.
   */
  public Object findAssetsByIds(String[] ids,
      Continuation $completion) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT a1.asset_id, a1.chain_id, ae.balance, a1.symbol, a1.name, a1.icon_url FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id WHERE a1.asset_id IN (");
    // Room appends ids.length comma-separated question marks; for example, three ids give IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final String query_query = _stringBuilder.toString();
    // Arrays.asList wraps the array so its elements bind to the IN placeholders in array order.
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::balanceRow, java.util.Arrays.asList(ids)), $completion);
  }

  /**
   * Same shape as replaceTokens, but each TokenPrimitiveEntity also sets primitive_asset_id, which
   * is stored as NULL when the entity's value is null.
   */
  public Object saveTokenList(ArrayList list,
      Continuation $completion) {
    Object result = DBUtil.performSuspending(this.database, false, true, connection -> this.primitiveUpdateAdapter.handleMultiple(connection, list), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Upserts one token: a new asset_id is inserted, and an existing one is updated in place, all in
   * one write transaction.
   */
  public Object saveToken(TokenEntity item, Continuation $completion) {
    TokenEntity token = (TokenEntity) item;
    Object result = DBUtil.performSuspending(this.database, false, true, connection -> {
      this.upsertAdapter.upsert(connection, token);
      return Unit.INSTANCE;
    }, $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Live list of visible tokens for the given ids. A token counts as visible when hidden is NULL
   * or false, and a token with no tokens_extra row counts as visible too. Only tokens whose
   * primitive_asset_id is NULL or an empty string are kept.
   */
  public LiveData observeAssetsByIds(List assetIds) {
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
    // Adds one placeholder per id; with ids A and B the clause becomes IN (?,?).
    final int _inputSize = assetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The CASE puts rows whose icon_url equals the bound constant URL after all other rows. Within
    // each group, a higher balance times price_usd comes first, then a larger raw balance, then a
    // higher price, then token name and chain name in ascending order. For example, balance 2 at
    // price 10 (value 20) sorts before balance 100 at price 0.1 (value 10).
    _stringBuilder.append("  ORDER BY (CASE WHEN a1.icon_url = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC");
    final String query_query = _stringBuilder.toString();
    // Arguments bind in placeholder order: the assetIds fill the IN list first, and then the URL
    // fills the CASE placeholder, so reordering the SQL means reordering these too. tokens, chains
    // and tokens_extra are the three tables the query reads.
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, assetIds, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"));
  }

  /**
   * Applies the same visible-token filter and ordering as observeAssetsByIds to all tokens, capped
   * by LIMIT. The second argument, 3, allows at most three rows.
   */
  public LiveData observeTopVisibleAssets() {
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
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128", 3));
  }

  /**
   * Builds one summary row over tokens without a primitive_asset_id. token_count counts rows whose
   * hidden is NULL or 0, and total_usd and total_btc sum balance times price over those rows,
   * reading a NULL balance or price as '0' cast to REAL. hidden_token_count counts rows with
   * hidden = 1, and the MAX column takes price_usd of the row whose asset_id equals the bound id.
   * Example: visible tokens holding 2 at 3 USD and 1 at 5 USD give token_count 2 and total_usd 11.
   * With no rows, the COALESCEs give 0 and the MAX gives NULL.
   */
  public LiveData observeSummary() {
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
    // Only tokens and tokens_extra are listed, matching the two tables this query reads; chains is
    // not joined here.
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "tokens_extra"}, new Web3TokenSummaryQuery(query_query, "c6d0c728-2624-429b-8e0d-d9d19b6592fa"));
  }

  /**
   * Runs once rather than observing. It returns all tokens without a primitive_asset_id, hidden
   * ones included, in the shared order with the constant-icon rows last.
   */
  public Object observeAssetsForTrade(
      Continuation $completion) {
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
    // The URL is the only bound argument, and it fills the CASE placeholder.
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"), $completion);
  }

  /**
   * LiveData of one token detail row. The block maps the rows and keeps the first, the same lookup
   * findAssetDetailById performs once.
   */
  public LiveData observeAssetById(String assetId) {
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
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, assetId).invoke(connection)));
  }

  /**
   * The false argument tells FlowUtil not to wrap each query in a transaction. The flow queries
   * again whenever tokens, chains or tokens_extra change, and emits the first mapped row.
   */
  public Flow flowAssetById(String assetId) {
    return FlowUtil.createFlow(this.database, false, new String[] {"tokens", "chains", "tokens_extra"}, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.asset_id = ?", TokenDaoImpl::itemRow, assetId).invoke(connection)));
  }

  /**
   * symbol matches case-insensitively through COLLATE NOCASE, so 'usdt' matches a stored 'USDT'.
   * LIMIT 1 keeps a single row when several tokens on the chain share the symbol. chainId binds
   * first, then symbol.
   */
  public Flow flowAssetByChainAndSymbol(String chainId, String symbol) {
    return FlowUtil.createFlow(this.database, false, new String[] {"tokens", "chains", "tokens_extra"}, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("\n"
        + "            SELECT a1.asset_id AS assetId, a1.symbol, a1.name, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance,\n"
        + "            a1.price_btc AS priceBtc, a1.price_usd AS priceUsd,\n"
        + "            a1.chain_id AS chainId, a1.change_usd AS changeUsd, a1.change_btc AS changeBtc, ae.hidden,\n"
        + "            a1.confirmations,c.icon_url AS chainIconUrl, c.symbol as chainSymbol, c.name as chainName,\n"
        + "            a1.asset_key AS assetKey, a1.dust AS dust, c.withdrawal_memo_possibility AS withdrawalMemoPossibility, a1.collection_hash as collectionHash,\n"
        + "            a1.precision, a1.primitive_asset_id AS primitiveAssetId\n"
        + "            FROM tokens a1 \n"
        + "            LEFT JOIN chains c ON a1.chain_id = c.chain_id\n"
        + "            LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "            WHERE a1.chain_id = ? AND a1.symbol = ? COLLATE NOCASE LIMIT 1", TokenDaoImpl::itemRow, chainId, symbol).invoke(connection)));
  }

  /**
   * Blocking upsert of a whole list in one transaction; the calling thread waits until the
   * transaction ends.
   */
  @Override
  public void upsertTokens(List items) {
    DBUtil.performBlocking(this.database, false, true, connection -> {
      this.upsertAdapter.upsert(connection, items);
      return Unit.INSTANCE;
    });
  }

  /**
   * Uses the same ordering as the visible-token queries but without the hidden filter, so hidden
   * tokens appear in their value position.
   */
  public LiveData observeAssetsByPriority() {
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
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"));
  }

  /**
   * Limits observeAssetsByPriority to the given ids: hidden tokens are included, and tokens with a
   * primitive_asset_id are not.
   */
  public LiveData observeAssetDetailsByIds(List assetIds) {
    final StringBuilder _stringBuilder = new StringBuilder("\n"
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
    // Empty assetIds leave IN (), which matches no rows.
    final int _inputSize = assetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  ORDER BY (CASE WHEN a1.icon_url = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" THEN 1 ELSE 0 END) ASC, COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC, c.name ASC ");
    final String query_query = _stringBuilder.toString();
    // Arguments follow the SQL: the ids fill the IN list, then the URL fills the CASE.
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, assetIds, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"));
  }

  /**
   * Returns all visible tokens without a primitive_asset_id, zero balances included, in the shared
   * order.
   */
  public LiveData observeVisibleBalanceAssets() {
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
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"));
  }

  /**
   * Adds ae.balance > 0 to the visible filter. A token with no tokens_extra row drops out because
   * NULL > 0 is not true.
   */
  public LiveData observeNonHiddenBalanceAssets() {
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
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"));
  }

  /**
   * Counts every token row; the blocking block returns a Number, which is widened to long.
   */
  public long countTokens() {
    final String query_query = "SELECT count(1) FROM tokens";
    return ((Number) DBUtil.performBlocking(this.database, true, false, new LongValueQueryBlock(query_query))).longValue();
  }

  /**
   * Counts rows past the given rowid, so paired with findTokensAfter it tells how many rows remain
   * after a page. rowid 0 counts every row with a positive rowid.
   */
  public long countTokensAfterRowId(long rowid) {
    final String query_query = "SELECT count(1) FROM tokens WHERE rowid > ?";
    return ((Number) DBUtil.performBlocking(this.database, true, false, new LongValueQueryBlock(query_query, rowid))).longValue();
  }

  /**
   * Returns asset ids of tokens whose tokens_extra balance is above zero. A token with no
   * tokens_extra row is excluded because the WHERE tests te.balance.
   */
  public Object findAssetIdsWithBalance(Continuation $completion) {
    final String query_query = "SELECT t.asset_id FROM tokens t LEFT JOIN tokens_extra te ON te.asset_id = t.asset_id WHERE te.balance > 0";
    return DBUtil.performSuspending(this.database, true, false, new TextListQueryBlock(query_query, java.util.Collections.emptyList(), null), $completion);
  }

  /**
   * Returns every asset_id in tokens; there is no ORDER BY, so the order is left to SQLite.
   */
  public Object findAllAssetIds(Continuation $completion) {
    final String query_query = "SELECT asset_id FROM tokens";
    return DBUtil.performSuspending(this.database, true, false, new TextListQueryBlock(query_query, java.util.Collections.emptyList(), null), $completion);
  }

  /**
   * asset_key compares case-insensitively through COLLATE NOCASE, so the caller's key need not
   * match the stored case.
   */
  public Object findAssetIdByAssetKey(String assetKey,
      Continuation $completion) {
    final String query_query = "SELECT asset_id FROM tokens WHERE asset_key = ? COLLATE NOCASE";
    return DBUtil.performSuspending(this.database, true, false, new StringQueryCallable(query_query, assetKey), $completion);
  }

  /**
   * Returns all token details that share the collection hash, with no hidden or primitive filter
   * and no ORDER BY.
   */
  public Object findAssetsByCollectionHash(String collectionHash,
      Continuation $completion) {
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
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, collectionHash), $completion);
  }

  /**
   * Same lookup as findAssetDetailById: one detail row by asset_id, with the first row kept.
   */
  public Object findAssetDetail(String assetId,
      Continuation $completion) {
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
    return DBUtil.performSuspending(this.database, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, assetId).invoke(connection)), $completion);
  }

  /**
   * One-shot form of observeNonHiddenBalanceAssets: visible tokens with a positive balance and no
   * primitive_asset_id, in the shared order.
   */
  public Object findVisibleBalanceAssets(
      Continuation $completion) {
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
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"), $completion);
  }

  /**
   * Reads the change_usd text of one asset_id through StringQueryCallable.
   */
  public Object findChangeUsdById(String assetId,
      Continuation $completion) {
    final String query_query = "SELECT change_usd FROM tokens WHERE asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, new StringQueryCallable(query_query, assetId), $completion);
  }

  /**
   * Returns those ids that exist as kernel_asset_id in tokens, so ids with no row are left out and
   * the result is a subset of the input. ids supplies the IN arguments in list order.
   */
  public Object findKernelAssetIdsByIds(ArrayList ids,
      Continuation $completion) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT kernel_asset_id FROM tokens WHERE kernel_asset_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String query_query = _stringBuilder.toString();
    return DBUtil.performSuspending(this.database, true, false, new TextListQueryBlock(query_query, ids, null), $completion);
  }

  /**
   * Kernel-id counterpart of findTokenByAssetId: SELECT * mapped by tokenRow, with the first row
   * kept.
   */
  public Object findTokenByKernelAssetId(String kernelAssetId,
      Continuation $completion) {
    final String query_query = "SELECT * FROM tokens WHERE kernel_asset_id = ?";
    return DBUtil.performSuspending(this.database, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::tokenRow, kernelAssetId).invoke(connection)), $completion);
  }

  /**
   * Kernel-id counterpart of findAssetDetailById, matching on a1.kernel_asset_id.
   */
  public Object findAssetDetailByKernelAssetId(String kernelAssetId,
      Continuation $completion) {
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
    return DBUtil.performSuspending(this.database, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, kernelAssetId).invoke(connection)), $completion);
  }

  /**
   * Array form of upsertTokens: each element is inserted, or updated on a unique conflict, all in
   * one blocking transaction.
   */
  @Override
  public void upsertTokenArray(TokenEntity[] items) {
    TokenEntity[] tokens = (TokenEntity[]) items;
    DBUtil.performBlocking(this.database, false, true, connection -> {
      this.upsertAdapter.upsert(connection, tokens);
      return Unit.INSTANCE;
    });
  }

  /**
   * Works like findAssetDetailsByIds but drops tokens that have a primitive_asset_id.
   */
  public Object findAssetDetailsByIdList(List ids,
      Continuation $completion) {
    final String query_query = SqlPlaceholders.appendIn(")", new StringBuilder("\n"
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
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, ids), $completion);
  }

  /**
   * Finds the highest-valued token among assetIds other than excludeAssetId, mapped by tokenRow
   * from a1.*. Value is balance times price_usd, with NULL counted as 0.
   */
  public Object findFirstAssetExcluding(String excludeAssetId, List assetIds,
      Continuation $completion) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT a1.* FROM tokens a1 \n"
        + "           LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id \n"
        + "           WHERE a1.asset_id IN (");
    final int _inputSize = assetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The assetIds placeholders come before the != placeholder, which is why the block gets
    // assetIds first and excludeAssetId last. Example: ids A, B, C excluding B leave A and C, and
    // LIMIT 1 keeps whichever has the larger value.
    final String query_query = _stringBuilder.append(") AND a1.asset_id != ").append("?").append(" ").append("\n")
        .append("           ORDER BY COALESCE(ae.balance * a1.price_usd, 0) DESC ").append("\n").append("           LIMIT 1").toString();
    return DBUtil.performSuspending(this.database, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>(query_query, TokenDaoImpl::tokenRow, assetIds, excludeAssetId).invoke(connection)), $completion);
  }

  /**
   * Sums balance times price_usd across every token joined to its tokens_extra row and returns it
   * as a Double.
   */
  public Object sumBalanceUsd(Continuation $completion) {
    final String query_query = "SELECT SUM(balance * price_usd) FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id";
    return DBUtil.performSuspending(this.database, true, false, connection -> {
      SQLiteStatement statement = connection.prepare(query_query);
      try {
        // A NULL sum, as when no product is non-NULL, gives null rather than 0. The finally block
        // closes the statement even if reading throws.
        return statement.step() && !statement.isNull(0) ? statement.getDouble(0) : null;
      } finally {
        statement.close();
      }
    }, $completion);
  }

  /**
   * Selects symbol, icon, balance and USD price of visible tokens with a positive balance and no
   * primitive_asset_id. Rows are ordered by USD value, then balance, price and name, and are
   * handed to Web3TokenBalancesQuery.
   */
  public Object findHeldAssetSummaries(
      Continuation $completion) {
    final String query_query = "SELECT a1.symbol, a1.icon_url AS iconUrl, COALESCE(ae.balance,'0') as balance, a1.price_usd AS priceUsd FROM tokens a1 LEFT JOIN tokens_extra ae ON ae.asset_id = a1.asset_id WHERE ae.balance > 0 AND (ae.hidden IS NULL OR ae.hidden = 0) AND (a1.primitive_asset_id IS NULL OR a1.primitive_asset_id = '') ORDER BY COALESCE(ae.balance * a1.price_usd, 0) DESC, COALESCE(cast(ae.balance AS REAL), 0) DESC, cast(a1.price_usd AS REAL) DESC, a1.name ASC";
    return DBUtil.performSuspending(this.database, true, false, new Web3TokenBalancesQuery(query_query), $completion);
  }

  /**
   * Substring search on symbol or name: the LIKE pattern wraps likeQuery in %, with backslash as
   * the escape character. A %, _ or backslash in likeQuery therefore matches literally only if the
   * caller has escaped it. Exact case-insensitive matches of query on symbol or name sort first,
   * then larger USD value.
   */
  public Object searchAssets(String query, String likeQuery,
      Continuation $completion) {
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
    // Bind order matches the placeholders: likeQuery twice for the two LIKEs, then query twice for
    // the two equality tests. Example: with 'eth' for both, a token whose symbol is 'ETH' sorts
    // ahead of one whose symbol is 'WETH'.
    return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, likeQuery, likeQuery, query, query), $completion);
  }

  /**
   * Returns a page of up to 100 tokens with rowid above rowId, in ascending order. Passing the
   * last rowid of one page fetches the next, and rowId 0 starts at the first positive rowid.
   */
  public List findTokensAfter(long rowId) {
    final String query_query = "SELECT a.* FROM tokens a WHERE a.rowid > ? ORDER BY a.rowid ASC LIMIT ?";
    return (List) DBUtil.performBlocking(this.database, true, false, new MappedRowsBlock<>(query_query, TokenDaoImpl::tokenRow, rowId, 100));
  }

  /**
   * Returns the rowid of the token with this asset_id, the value to pass to findTokensAfter or
   * countTokensAfterRowId to resume after that token.
   */
  public Long findRowIdByAssetId(String assetId) {
    final String query_query = "SELECT rowid FROM tokens WHERE asset_id = ?";
    return (Long) DBUtil.performBlocking(this.database, true, false, new LongValueQueryBlock(query_query, assetId));
  }

  /**
   * Returns only tokens marked hidden = 1. A token with no tokens_extra row has NULL hidden and
   * never appears here.
   */
  public LiveData observeHiddenAssets() {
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
    return LiveDataConverter.createLiveData(this.database, new String[] {"tokens", "chains", "tokens_extra"}, new MappedRowsBlock<>(query_query, TokenDaoImpl::itemRow, "https://images.example/yH_I5b0GiV2zDmvrXRyr3bK5xusjfy5q7FX3lw3mM2Ryx4Dfuj6Xcw8SHNRnDKm7ZVE3_LvpKlLdcLrlFQUBhds=s128"));
  }

  /**
   * These static accessors return the private fields, so code that holds only a TokenDaoImpl
   * reference can reach the database and the adapters.
   */
  public static final RoomDatabase access$getDatabase$p(TokenDaoImpl $this) {
    return $this.database;
  }

  public static final EntityInsertAdapter access$getInsertAdapter$p(TokenDaoImpl $this) {
    return $this.insertAdapter;
  }

  public static final EntityDeleteOrUpdateAdapter access$getPriceUpdateAdapter$p(TokenDaoImpl $this) {
    return $this.priceUpdateAdapter;
  }

  public static final EntityDeleteOrUpdateAdapter access$getPrimitiveUpdateAdapter$p(TokenDaoImpl $this) {
    return $this.primitiveUpdateAdapter;
  }

  public static final EntityUpsertAdapter access$getUpsertAdapter$p(TokenDaoImpl $this) {
    return $this.upsertAdapter;
  }

  /**
   * Looks up the column by name, throwing if the result has no such column, and returns null for
   * SQL NULL instead of reading it.
   */
  private static String text(SQLiteStatement s, String column) {
    int index = SQLiteStatementUtil.getColumnIndexOrThrow(s, column);
    return s.isNull(index) ? null : s.getText(index);
  }

  /**
   * Reads a 64-bit value and narrows it to int, keeping the low 32 bits, so 4294967297 becomes 1.
   * SQLite reads NULL as 0 here.
   */
  private static int integer(SQLiteStatement s, String column) {
    return (int) s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, column));
  }

  /** A `tokens` row, its columns found by name. */
  private static TokenEntity tokenRow(SQLiteStatement s) {
    // Arguments follow the same column order as the insert adapters. Only confirmations and
    // precision go through integer, so NULL in those becomes 0, while the text columns keep NULL
    // as null.
    return new TokenEntity(text(s, "asset_id"), text(s, "kernel_asset_id"), text(s, "symbol"), text(s, "name"),
        text(s, "icon_url"), text(s, "price_btc"), text(s, "price_usd"), text(s, "chain_id"), text(s, "change_usd"),
        text(s, "change_btc"), integer(s, "confirmations"), text(s, "asset_key"), text(s, "dust"),
        text(s, "collection_hash"), integer(s, "precision"), text(s, "primitive_asset_id"));
  }

  /** A token with its chain and extra columns under the aliases of the item queries; pendingAmount is no column. */
  private static TokenItem itemRow(SQLiteStatement s) {
    // hidden is read as text so that the LEFT JOIN case stays null. A stored 0 reads as "0" and
    // maps to false, a stored 1 reads as "1" and maps to true, and any text other than "0" counts
    // as true.
    String hidden = text(s, "hidden");
    // Enum.valueOf throws IllegalArgumentException when the stored text is not exactly a constant
    // name, which fails the whole mapping. NULL, as for a token with no matching chain, stays
    // null.
    String memo = text(s, "withdrawalMemoPossibility");
    return new TokenItem(text(s, "assetId"), text(s, "symbol"), text(s, "name"), text(s, "iconUrl"), text(s, "balance"),
        text(s, "priceBtc"), text(s, "priceUsd"), text(s, "chainId"), text(s, "changeUsd"), text(s, "changeBtc"),
        hidden == null ? null : !"0".equals(hidden), integer(s, "confirmations"), text(s, "chainIconUrl"),
        text(s, "chainSymbol"), text(s, "chainName"), text(s, "assetKey"), text(s, "dust"),
        memo == null ? null : WithdrawalMemoPossibility.valueOf(memo), text(s, "collectionHash"), null,
        integer(s, "precision"), text(s, "primitiveAssetId"));
  }

  /** An `asset_id, chain_id, balance, symbol, name, icon_url` row. */
  private static TokenBalance balanceRow(SQLiteStatement s) {
    // Columns are read by position, not by name. Only balance is null-checked, because the LEFT
    // JOIN leaves it NULL for tokens without a tokens_extra row.
    return new TokenBalance(s.getText(0), s.getText(1), s.isNull(2) ? null : s.getText(2), s.getText(3), s.getText(4),
        s.getText(5));
  }
}
