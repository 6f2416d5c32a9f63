/*
 * Runs the outputs table's SQL for the DAO. Each method builds a query block holding its SQL and
 * arguments and hands it to Room's DBUtil.performSuspending, which runs it and resumes the calling
 * coroutine with the block's result. Queries with an IN list of varying length build their SQL on
 * each call, with placeholders for the list. Rows read back are mapped to WalletOutput by row.
 * observeOutputs wraps the same kind of block in a Flow instead of running it once. replaceOutputs
 * relies on the write transaction so that its delete and its insert commit together.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

/**
 * The wallet database's DAO over its outputs table (the web3 wallets' UTXOs). Reads run with
 * (true, false) and writes with (false, true).
 */
public final class WalletOutputDaoImpl implements WalletOutputDao {
    private final RoomDatabase __db;
    /**
     * saveOutputs and replaceOutputs write their lists through this adapter, which binds each
     * WalletOutput and runs its statement once per element.
     */
    private final EntityInsertAdapter __insertAdapterOfWalletOutput;
    private final EntityInsertAdapter __insertAdapterOfWalletOutput_1;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfWalletOutput;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfWalletOutput;
    private final EntityUpsertAdapter __upsertAdapterOfWalletOutput;

    public WalletOutputDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfWalletOutput = new InsertOrReplaceOutputAdapter(0);
        this.__insertAdapterOfWalletOutput_1 = new InsertOrIgnoreOutputAdapter(0);
        this.__deleteAdapterOfWalletOutput = new DeleteOutputAdapter(0);
        this.__updateAdapterOfWalletOutput = new UpdateOrReplaceOutputAdapter(0);
        this.__upsertAdapterOfWalletOutput = new EntityUpsertAdapter(new InsertOutputAdapter(0), new UpdateOutputAdapter(0));
    }

    @Override
    public final Object countSignedOutputs(String transactionHash, String assetId, Continuation continuation) {
        // COUNT(1) always yields one row, so an unknown hash or asset gives 0 rather than no
        // result.
        LongValueQueryBlock query = new LongValueQueryBlock("SELECT COUNT(1) FROM outputs WHERE transaction_hash = ? AND asset_id = ? AND status = 'signed'", transactionHash, assetId);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object deleteByAddressAndAsset(String address, String assetId, Continuation continuation) {
        RunArgsStatementBlock query = new RunArgsStatementBlock("DELETE FROM outputs WHERE address = ? AND asset_id = ?", address, assetId);
        Object d = DBUtil.performSuspending(this.__db, false, true, query, continuation);
        // If the block suspends, performSuspending returns COROUTINE_SUSPENDED, and that marker
        // must be passed up so the caller suspends too. Otherwise the statement's own result is
        // dropped and Unit is returned, as the interface declares.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    @Override
    public final Object deleteUnsignedByTxAndAsset(String transactionHash, String assetId, Continuation continuation) {
        // The NULL case is spelled out because status != 'signed' evaluates to NULL, not true,
        // when status is NULL. Without the IS NULL test, outputs with no status would survive the
        // delete.
        RunArgsStatementBlock query = new RunArgsStatementBlock("DELETE FROM outputs WHERE transaction_hash = ? AND asset_id = ? AND (status IS NULL OR status != 'signed')", transactionHash, assetId);
        return DBUtil.performSuspending(this.__db, false, true, query, continuation);
    }

    @Override
    public final Object deletePendingByAddressAssetAndTxs(String address, String assetId, List transactionHashes, Continuation continuation) {
        // The placeholder count depends on the list's length, so the SQL is built on every call
        // rather than held as a constant.
        String sql = SqlPlaceholders.appendIn(")", new StringBuilder("DELETE FROM outputs WHERE address = ? AND asset_id = ? AND status = 'pending' AND transaction_hash IN ("), transactionHashes);
        // Arguments follow the order of their placeholders in the SQL: address and asset first,
        // then the hashes that fill the IN list.
        return DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock(sql, address, assetId, transactionHashes), continuation);
    }

    @Override
    public final Object deleteSignedOutput(String transactionHash, long outputIndex, String address, String assetId, Continuation continuation) {
        // Transaction hash and output index pick out one output. Address, asset and the signed
        // status must also match, so the output is left in place if it is in any other state.
        RunArgsStatementBlock query = new RunArgsStatementBlock("DELETE FROM outputs WHERE transaction_hash = ? AND output_index = ? AND address = ? AND asset_id = ? AND status = 'signed'", transactionHash, outputIndex, address, assetId);
        return DBUtil.performSuspending(this.__db, false, true, query, continuation);
    }

    @Override
    public final Object getUnspentOutputIds(String address, String assetId, Continuation continuation) {
        // output_id is the only selected column, so column 0 of each row is the id.
        MappedRowsBlock<String> query = new MappedRowsBlock<>("SELECT output_id FROM outputs WHERE address = ? AND asset_id = ? AND status = 'unspent'", s -> s.getText(0), address, assetId);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getUnspentOutputIdsNotIn(String address, String assetId, List outputIds, Continuation continuation) {
        String sql = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT output_id FROM outputs WHERE address = ? AND asset_id = ? AND status = 'unspent' AND output_id NOT IN ("), outputIds);
        // NOT IN keeps only the unspent ids that are absent from outputIds. For example, stored
        // unspent a, b and c with outputIds [b] give a and c, in no promised order.
        return DBUtil.performSuspending(this.__db, true, false, new MappedRowsBlock<>(sql, s -> s.getText(0), address, assetId, outputIds), continuation);
    }

    @Override
    public final Object getAmounts(String address, String assetId, Continuation continuation) {
        // Pending outputs are counted together with unspent ones, and signed ones are left out.
        // The amounts come back as the stored text.
        MappedRowsBlock<String> query = new MappedRowsBlock<>("SELECT amount FROM outputs WHERE address = ? AND asset_id = ? AND status IN ('unspent', 'pending')", s -> s.getText(0), address, assetId);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getPendingTransactionHashes(String address, String assetId, Continuation continuation) {
        // DISTINCT collapses a transaction with several pending outputs to one hash. For example,
        // pending outputs 0 and 1 of hash h give [h].
        MappedRowsBlock<String> query = new MappedRowsBlock<>("SELECT DISTINCT transaction_hash FROM outputs WHERE address = ? AND asset_id = ? AND status = 'pending'", s -> s.getText(0), address, assetId);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getSignedOutputIdsIn(ArrayList outputIds, Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT output_id FROM outputs WHERE output_id IN (");
        // The placeholder count must equal outputIds.size(), or the bindings will not line up.
        StringUtil.appendPlaceholders(builder, outputIds.size());
        // The status filter comes after the IN list, so the ids fill placeholders 1 to n. With
        // three ids the SQL ends IN (?,?,?) AND status = 'signed'.
        builder.append(") AND status = 'signed'");
        String sql = builder.toString();
        return DBUtil.performSuspending(this.__db, true, false, new MappedRowsBlock<>(sql, s -> s.getText(0), outputIds), continuation);
    }

    @Override
    public final Object saveOutputs(List outputs, Continuation continuation) {
        Object d = DBUtil.performSuspending(this.__db, false, true, connection -> {
            // If inserting any element throws, the exception leaves the block and the transaction
            // rolls back, so none of the list is stored.
            this.__insertAdapterOfWalletOutput.insert(connection, outputs);
            return Unit.INSTANCE;
        }, continuation);
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    @Override
    public final Object replaceOutputs(String address, String assetId, ArrayList outputs, Continuation continuation) {
        // In one transaction the address's outputs of the asset are deleted and the new ones stored.
        Object c = DBUtil.performSuspending(this.__db, false, true, connection -> {
            // The delete must run first. Run after the insert, it would also remove the outputs
            // just stored for this address and asset.
            new RunArgsStatementBlock("DELETE FROM outputs WHERE address = ? AND asset_id = ?", address, assetId).invoke(connection);
            this.__insertAdapterOfWalletOutput.insert(connection, outputs);
            return Unit.INSTANCE;
        }, continuation);
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    @Override
    public final Flow observeOutputs(String address, String assetId) {
        // createFlow reruns the block whenever the outputs table is written and emits the new
        // list, newest first. The false argument means the read is not wrapped in a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"outputs"}, new MappedRowsBlock<>("SELECT * FROM outputs WHERE address = ? AND asset_id = ? ORDER BY created_at DESC", WalletOutputDaoImpl::row, address, assetId));
    }

    @Override
    public final Object getOutputByTxAndIndex(String transactionHash, long outputIndex, String assetId, Continuation continuation) {
        MappedRowsBlock<WalletOutput> query = new MappedRowsBlock<>("SELECT * FROM outputs WHERE transaction_hash = ? AND output_index = ? AND asset_id = ? LIMIT 1", WalletOutputDaoImpl::row, transactionHash, outputIndex, assetId);
        // LIMIT 1 reads at most one row, and MappedRowsBlock.first reduces the mapped list to the
        // single result, which the interface declares nullable.
        return DBUtil.performSuspending(this.__db, true, false, connection -> MappedRowsBlock.first(query.invoke(connection)), continuation);
    }

    @Override
    public final Object getSpendableOutputs(String address, String assetId, Continuation continuation) {
        // ORDER BY created_at ASC puts the oldest output first, so a caller that takes outputs in
        // order uses the earliest ones before newer ones.
        MappedRowsBlock<WalletOutput> query = new MappedRowsBlock<>("SELECT * FROM outputs WHERE address = ? AND asset_id = ? AND status IN ('unspent', 'pending') ORDER BY created_at ASC", WalletOutputDaoImpl::row, address, assetId);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object getUnspentOrSignedOutputs(String address, String assetId, Continuation continuation) {
        // Unlike getSpendableOutputs, this includes signed outputs and leaves out pending ones,
        // and it lists them newest first.
        MappedRowsBlock<WalletOutput> query = new MappedRowsBlock<>("SELECT * FROM outputs WHERE address = ? AND asset_id = ? AND status IN ('unspent', 'signed') ORDER BY created_at DESC", WalletOutputDaoImpl::row, address, assetId);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    @Override
    public final Object markOutputsSigned(List outputIds, Continuation continuation) {
        // status != 'signed' skips rows that are already signed. Because the test is NULL when
        // status is NULL, rows with no status are also left unchanged.
        String sql = SqlPlaceholders.appendIn(") AND status != 'signed'", new StringBuilder("UPDATE outputs SET status = 'signed' WHERE output_id IN ("), outputIds);
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            new RunArgsStatementBlock(sql, outputIds).invoke(connection);
            return Unit.INSTANCE;
        }, continuation);
    }

    /** An `outputs` row, its columns found by name. */
    private static WalletOutput row(SQLiteStatement s) {
        // getColumnIndexOrThrow throws when a column is missing from the result, so the read fails
        // here. The values are passed in the order of the WalletOutput constructor.
        return new WalletOutput(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "output_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "asset_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "transaction_hash")),
                s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "output_index")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "amount")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "address")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "pubkey_hex")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "pubkey_type")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "status")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "created_at")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "updated_at")));
    }
}
