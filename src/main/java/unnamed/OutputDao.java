package unnamed;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Room-style DAO over the outputs table. Reads call x8p.d with (true, false) and writes call it
 * with (false, true).
 */
public final class OutputDao implements WalletOutputDao {
    private final w5g __db;
    private final j46 __insertAdapterOfWalletOutput;
    private final j46 __insertAdapterOfWalletOutput_1;
    private final c46 __deleteAdapterOfWalletOutput;
    private final c46 __updateAdapterOfWalletOutput;
    private final m46 __upsertAdapterOfWalletOutput;

    public OutputDao(w5g database) {
        this.__db = database;
        this.__insertAdapterOfWalletOutput = new InsertOrReplaceOutputAdapter(0);
        this.__insertAdapterOfWalletOutput_1 = new InsertOrIgnoreOutputAdapter(0);
        this.__deleteAdapterOfWalletOutput = new DeleteOutputAdapter(0);
        this.__updateAdapterOfWalletOutput = new UpdateOrReplaceOutputAdapter(0);
        // The upsert adapter pairs a plain insert with a plain update, both keyed by output_id.
        this.__upsertAdapterOfWalletOutput = new m46(new InsertOutputAdapter(0), new UpdateOutputAdapter(0));
    }

    /**
     * Gives outside code access to the INSERT OR REPLACE adapter.
     */
    public static final j46 getInsertAdapter(OutputDao outputDao) {
        return outputDao.__insertAdapterOfWalletOutput;
    }

    public final Object countSignedOutputs(String transactionHash, String assetId, CountContinuation continuation) {
        // Counts only rows whose status is 'signed' for this transaction and asset.
        CountSignedOutputsQuery query = new CountSignedOutputsQuery("SELECT COUNT(1) FROM outputs WHERE transaction_hash = ? AND asset_id = ? AND status = 'signed'", transactionHash, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object deleteByAddressAndAsset(String address, String assetId, Continuation continuation) {
        DeleteByAddressQuery query = new DeleteByAddressQuery("DELETE FROM outputs WHERE address = ? AND asset_id = ?", address, assetId, null);
        Object d = DBUtil.performSuspending(this.__db, false, true, query, continuation);
        // The suspended marker is passed through unchanged. Otherwise the caller gets Unit, not
        // the raw result.
        return d == pe4.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    public final Object deleteUnsignedByTxAndAsset(String transactionHash, String assetId, ContextualContinuation continuation) {
        // A NULL status must be tested separately, because in SQL status != 'signed' is not true
        // when status is NULL, so such rows would survive.
        DeleteUnsignedQuery query = new DeleteUnsignedQuery("DELETE FROM outputs WHERE transaction_hash = ? AND asset_id = ? AND (status IS NULL OR status != 'signed')", transactionHash, assetId, null);
        return DBUtil.performSuspending(this.__db, false, true, query, continuation);
    }

    public final Object deletePendingByAddressAssetAndTxs(String address, String assetId, List transactionHashes, OutputsContinuation continuation) {
        // One placeholder is appended per hash, so the bound values line up with
        // transactionHashes.
        String sql = QueryText.withPlaceholders(")", StringBuilders.of("DELETE FROM outputs WHERE address = ? AND asset_id = ? AND status = 'pending' AND transaction_hash IN ("), transactionHashes);
        return DBUtil.performSuspending(this.__db, false, true, new DeletePendingQuery(sql, address, assetId, transactionHashes, null), continuation);
    }

    public final Object deleteSignedOutput(String transactionHash, long outputIndex, String address, String assetId, SendVideoMessageBlock continuation) {
        DeleteSignedOutputQuery query = new DeleteSignedOutputQuery("DELETE FROM outputs WHERE transaction_hash = ? AND output_index = ? AND address = ? AND asset_id = ? AND status = 'signed'", transactionHash, outputIndex, address, assetId, null);
        return DBUtil.performSuspending(this.__db, false, true, query, continuation);
    }

    public final Object getUnspentOutputIds(String address, String assetId, OutputsContinuation continuation) {
        UnspentOutputIdsQuery query = new UnspentOutputIdsQuery("SELECT output_id FROM outputs WHERE address = ? AND asset_id = ? AND status = 'unspent'", address, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object getUnspentOutputIdsNotIn(String address, String assetId, List outputIds, OutputsContinuation continuation) {
        // Returns unspent ids for the address and asset, leaving out the given ids.
        String sql = QueryText.withPlaceholders(")", StringBuilders.of("SELECT output_id FROM outputs WHERE address = ? AND asset_id = ? AND status = 'unspent' AND output_id NOT IN ("), outputIds);
        return DBUtil.performSuspending(this.__db, true, false, new UnspentOutputIdsNotInQuery(sql, address, assetId, outputIds, null), continuation);
    }

    public final Object getAmounts(String address, String assetId, ContextualContinuation continuation) {
        // Pending outputs count together with unspent ones.
        AmountsQuery query = new AmountsQuery("SELECT amount FROM outputs WHERE address = ? AND asset_id = ? AND status IN ('unspent', 'pending')", address, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object getPendingTransactionHashes(String address, String assetId, OutputsContinuation continuation) {
        // DISTINCT collapses a transaction with several pending outputs to one hash.
        PendingHashesQuery query = new PendingHashesQuery("SELECT DISTINCT transaction_hash FROM outputs WHERE address = ? AND asset_id = ? AND status = 'pending'", address, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object getSignedOutputIdsIn(ArrayList outputIds, OutputsContinuation continuation) {
        StringBuilder builder = StringBuilders.of("SELECT output_id FROM outputs WHERE output_id IN (");
        // The placeholder count must equal outputIds.size(), or the bindings in
        // SignedOutputIdsQuery will not line up.
        SqlPlaceholders.append(outputIds.size(), builder);
        builder.append(") AND status = 'signed'");
        String sql = builder.toString();
        return DBUtil.performSuspending(this.__db, true, false, new SignedOutputIdsQuery(sql, outputIds, null), continuation);
    }

    public final Object saveOutputs(List outputs, Continuation continuation) {
        Object d = DBUtil.performSuspending(this.__db, false, true, new SaveOutputsBlock(this, outputs, null), continuation);
        // Same result convention as deleteByAddressAndAsset: the suspended marker or Unit.
        return d == pe4.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    public final Object replaceOutputs(String address, String assetId, ArrayList outputs, SuspendLambdaBase continuation) {
        // Unlike the other methods, this one goes through x8p.c with a block that receives the
        // address, asset and new outputs together.
        Object c = x8p.c(this.__db, new ReplaceOutputsBlock(this, address, assetId, outputs, null), continuation);
        return c == pe4.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    public final Flow2 observeOutputs(String address, String assetId) {
        // The flow is tied to the outputs table and lists newest first.
        return WalletClientFactory.observeWallets(this.__db, new String[]{"outputs"}, new OutputQueryContinuation("SELECT * FROM outputs WHERE address = ? AND asset_id = ? ORDER BY created_at DESC", address, assetId, null));
    }

    public final Object getOutputByTxAndIndex(String transactionHash, long outputIndex, String assetId, ContextualContinuation continuation) {
        // LIMIT 1 returns at most one row even if several rows share this transaction, index and
        // asset.
        OutputQueryLambda query = new OutputQueryLambda("SELECT * FROM outputs WHERE transaction_hash = ? AND output_index = ? AND asset_id = ? LIMIT 1", transactionHash, outputIndex, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object getSpendableOutputs(String address, String assetId, ContextualContinuation continuation) {
        // Oldest first, covering unspent and pending outputs.
        SpendableOutputsQuery query = new SpendableOutputsQuery("SELECT * FROM outputs WHERE address = ? AND asset_id = ? AND status IN ('unspent', 'pending') ORDER BY created_at ASC", address, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object getUnspentOrSignedOutputs(String address, String assetId, ContextualContinuation continuation) {
        OutputListQuery query = new OutputListQuery("SELECT * FROM outputs WHERE address = ? AND asset_id = ? AND status IN ('unspent', 'signed') ORDER BY created_at DESC", address, assetId, null);
        return DBUtil.performSuspending(this.__db, true, false, query, continuation);
    }

    public final Object markOutputsSigned(List outputIds, ContextualContinuation continuation) {
        // The trailing status filter leaves rows that are already signed untouched.
        String sql = QueryText.withPlaceholders(") AND status != 'signed'", StringBuilders.of("UPDATE outputs SET status = 'signed' WHERE output_id IN ("), outputIds);
        return DBUtil.performSuspending(this.__db, false, true, new ExecuteStatement(sql, outputIds, null), continuation);
    }
}
