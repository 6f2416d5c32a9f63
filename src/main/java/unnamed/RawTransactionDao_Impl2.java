/*
 * Runs reads and writes against the raw_transactions table of a Room database: the constructor
 * builds the SQL adapters, and each suspending method passes a callback that prepares, binds,
 * steps and closes a statement to DBUtil.performSuspending together with the database and two
 * flags. The read queries pass true, false and the write methods pass false, true. Several queries
 * keep only rows whose account appears as a destination in the addresses table for the given
 * wallet_id. observePendingCount returns LiveData through the shared converter instead of
 * suspending.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RawTransactionDao_Impl2 implements RawTransactionDao {
    /**
     * Despite its name, this holds the INSERT OR REPLACE adapter, so a new row whose key conflicts
     * with an existing one replaces it instead of failing.
     */
    private final EntityInsertAdapter insertAdapter;
    private final EntityInsertAdapter insertIgnoreAdapter;
    private final EntityDeleteOrUpdateAdapter deleteAdapter;
    private final EntityDeleteOrUpdateAdapter updateAdapter;
    /**
     * Pairs a plain INSERT adapter with a plain UPDATE adapter that matches on hash, unlike the
     * replace-style adapters held in the other fields.
     */
    private final EntityUpsertAdapter upsertAdapter;
    private final RoomDatabase db;
    /**
     * Only observePendingCount uses this converter.
     */
    private final LiveDataConverter liveDataConverter = new LiveDataConverter();

    /**
     * Initializes the DAO specific for this database.
     *
     * @param database A reference to the database.
     */
    public RawTransactionDao_Impl2(final RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new InsertOrReplaceRawTransactionAdapter(0);
        this.insertIgnoreAdapter = new InsertOrIgnoreRawTransactionAdapter(0);
        this.deleteAdapter = new DeleteRawTransactionAdapter(0);
        this.updateAdapter = new UpdateOrReplaceRawTransactionAdapter(0);
        this.upsertAdapter = new EntityUpsertAdapter(
                new InsertRawTransactionAdapter(0),
                new UpdateRawTransactionAdapter(0)
        );
    }

    /**
     * Returns the database of the given DAO.
     */
    public static final RoomDatabase getDb(RawTransactionDao_Impl2 dao) {
        return dao.db;
    }

    /**
     * Returns the insert-or-replace adapter of the given DAO.
     */
    public static final EntityInsertAdapter getInsertAdapter(RawTransactionDao_Impl2 dao) {
        return dao.insertAdapter;
    }

    @Override
    public Object insertAll(
            final Object[] transactions,
            final Continuation2 p1
    ) {
        // The runtime type of the array must be Web3RawTransaction[]; an Object[] that merely
        // holds such elements throws ClassCastException here.
        Web3RawTransaction[] rawTransactions = (Web3RawTransaction[]) transactions;
        Object result = DBUtil.performSuspending(
                this.db,
                false,
                true,
                new NodeBatchSender(this, rawTransactions, null),
                p1
        );
        // When the coroutine suspends, the marker must be passed back unchanged so the caller can
        // resume later; otherwise the block's result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteByHashAndChainId(
            final String hash,
            final String chainId,
            final DeleteTransactionContinuation p2
    ) {
        // Both conditions must match, so a row with the same hash on another chain is kept.
        String queryString = "DELETE FROM raw_transactions WHERE hash = ? AND chain_id = ?";
        Object result = DBUtil.performSuspending(
                this.db,
                false,
                true,
                new Function1<SQLiteConnection, Unit>() {
                    @Override
                    public Unit invoke(SQLiteConnection connection) {
                        SQLiteStatement statement = connection.prepare(queryString);
                        try {
                            int p = 1;
                            statement.bindText(p, hash);
                            p = 2;
                            statement.bindText(p, chainId);
                            statement.step();
                            return Unit.INSTANCE;
                        } finally {
                            // Closing in finally releases the statement even if binding or
                            // stepping throws.
                            statement.close();
                        }
                    }
                },
                p2
        );
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object findLatestPendingNonce(
            final String walletId,
            final String chainId,
            final Continuation2 p2
    ) {
        // The CAST sorts nonces numerically, so among the pending rows with nonces "9" and "10"
        // the query returns "10", where text ordering would return "9". Rows whose raw value
        // starts with "gasless:" are skipped.
        String queryString = "SELECT nonce FROM raw_transactions WHERE chain_id = ? AND state = 'pending' AND raw NOT LIKE 'gasless:%' AND account IN (SELECT DISTINCT destination FROM addresses WHERE wallet_id = ?) ORDER BY CAST(nonce AS INTEGER) DESC LIMIT 1";
        return DBUtil.performSuspending(
                this.db,
                true,
                false,
                new Function1<SQLiteConnection, String>() {
                    @Override
                    public String invoke(SQLiteConnection connection) {
                        SQLiteStatement statement = connection.prepare(queryString);
                        try {
                            int p = 1;
                            statement.bindText(p, chainId);
                            p = 2;
                            statement.bindText(p, walletId);
                            // Returns null when no pending row matches, for example on a chain
                            // with no pending transactions.
                            String step = statement.step() ? statement.getText(0) : null;
                            return step;
                        } finally {
                            statement.close();
                        }
                    }
                },
                p2
        );
    }

    public LiveData observePendingCount(final String walletId) {
        String tableNames = "raw_transactions";
        String queryString = "SELECT COUNT(*) FROM raw_transactions WHERE state = 'pending' AND account IN (SELECT DISTINCT destination FROM addresses WHERE wallet_id = ?)";
        // Both table names are listed so the LiveData query runs again when either
        // raw_transactions or addresses changes, since the subquery reads addresses.
        return this.liveDataConverter.createLiveData(
                this.db,
                new String[] { tableNames, "addresses" },
                new Function1<SQLiteConnection, Number>() {
                    @Override
                    public Number invoke(SQLiteConnection connection) {
                        SQLiteStatement statement = connection.prepare(queryString);
                        try {
                            int p1 = 1;
                            statement.bindText(p1, walletId);
                            // COUNT(*) yields a row even when nothing matches, so the value is
                            // normally 0 rather than the fallback; the int cast would wrap a count
                            // above Integer.MAX_VALUE.
                            int step = statement.step() ? (int)statement.getLong(0) : 0;
                            return (Number) step;
                        } finally {
                            statement.close();
                        }
                    }
                }
        );
    }

    public Object findPendingByWallet(
            final String walletId,
            final PendingTransactionsContinuation p1
    ) {
        // Row mapping and binding of walletId are left to the callable, which receives the query
        // text and the wallet id.
        String queryString = "SELECT * FROM raw_transactions WHERE state = 'pending' AND account IN (SELECT DISTINCT destination FROM addresses WHERE wallet_id = ?)";
        return DBUtil.performSuspending(
                this.db,
                true,
                false,
                new DiscoveredPeerQueryCallable(queryString, walletId, null),
                p1
        );
    }

    public Object findPendingByAccount(
            final String account,
            final String chainId,
            final SendVideoMessageBlock p2
    ) {
        // This query filters by account and chain directly, with no join to the addresses table.
        String queryString = "SELECT * FROM raw_transactions WHERE state = 'pending' AND account = ? AND chain_id = ?";
        return DBUtil.performSuspending(
                this.db,
                true,
                false,
                new ShareMessageCallable(queryString, account, chainId, null),
                p2
        );
    }

    public Object findPendingByHashChainWallet(
            final String walletId,
            final String hash,
            final String chainId,
            final TransactionLookupContinuation p3
    ) {
        // No state condition is applied; a row matches on hash, chain_id and an account owned by
        // the wallet. The callable receives the values in placeholder order, with hash and chainId
        // before walletId.
        String queryString = "SELECT * FROM raw_transactions WHERE hash = ? AND chain_id = ? AND account IN (SELECT DISTINCT destination FROM addresses WHERE wallet_id = ?)";
        return DBUtil.performSuspending(
                this.db,
                true,
                false,
                new PromotionFlow(queryString, hash, chainId, walletId, null),
                p3
        );
    }
}
