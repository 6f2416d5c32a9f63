/*
 * Data access for the deposit_entries table on top of a Room database. The constructor builds one
 * binding adapter per write strategy. Each query method wraps its SQL in a statement block run
 * through DBUtil, either blocking or as a suspending call on the caller's Continuation. Chain
 * updates and bulk upserts are handed to helpers that receive this DAO back.
 */
package unnamed;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class DepositEntryDaoImpl implements AssetSource {
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertAdapter insertAdapter;
    private final androidx.room.EntityInsertAdapter insertIgnoreAdapter;
    private final androidx.room.EntityDeleteOrUpdateAdapter deleteAdapter;
    private final androidx.room.EntityDeleteOrUpdateAdapter updateAdapter;
    private final androidx.room.EntityUpsertAdapter upsertAdapter;

    public DepositEntryDaoImpl(androidx.room.RoomDatabase db) {
        this.database = db;
        // The field named insertAdapter holds the INSERT OR REPLACE adapter, so inserts through it
        // overwrite any conflicting row.
        this.insertAdapter = new DepositEntryReplaceAdapter(0);
        this.insertIgnoreAdapter = new DepositEntryIgnoreAdapter(0);
        this.deleteAdapter = new DepositEntryDeleteAdapter(0);
        this.updateAdapter = new DepositEntryReplaceUpdateAdapter(0);
        // Room's upsert pairs a plain INSERT with a plain UPDATE keyed on entry_id, falling back
        // to the update when the insert hits a unique constraint.
        this.upsertAdapter = new androidx.room.EntityUpsertAdapter(new DepositEntryInsertAdapter(0), new DepositEntryUpdateAdapter(0));
    }

    public static final androidx.room.EntityInsertAdapter getInsertAdapter(DepositEntryDaoImpl depositEntryDaoImpl) {
        return depositEntryDaoImpl.insertAdapter;
    }

    public final void deleteByChainId(String chainId) {
        // Read-only is false and the delete runs inside a transaction; an unknown chain id simply
        // deletes nothing.
        DBUtil.performBlocking(this.database, false, true, new RunArgsStatementBlock("DELETE FROM deposit_entries WHERE chain_id=?", chainId));
    }

    public final Object getPrimaryEntry(String chainId, kotlin.coroutines.Continuation contextualContinuation) {
        // Among several primary rows for the chain, the one with the highest rowid is returned;
        // the read is read-only and outside a transaction.
        return DBUtil.performSuspending(this.database, true, false, new PrimaryEntryBlock("SELECT * FROM deposit_entries WHERE chain_id = ? AND is_primary = 1 ORDER BY rowid DESC LIMIT 1", chainId, null), contextualContinuation);
    }

    public final Object getDestinationTags(kotlin.coroutines.Continuation continuation) {
        // Reads only the destination and tag columns of every row, with no filter.
        return DBUtil.performSuspending(this.database, true, false, new DestinationTagsBlock("SELECT destination, tag FROM deposit_entries", null), continuation);
    }

    public final Object updateChainEntries(String chainId, List entries, kotlin.coroutines.Continuation matchingItemsContinuation) {
        Object result = DBUtil.performInTransactionSuspending(this.database, continuation -> ApplyChangesCoroutineKt.applyChanges(this, chainId, entries, continuation), matchingItemsContinuation);
        // A suspended transaction passes COROUTINE_SUSPENDED back unchanged so the caller suspends
        // too; any finished result is reported as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void upsertAll(List list) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            ScopedCollectCoroutineKt.upsertAllItems(connection, this, list);
            return Unit.INSTANCE;
        });
    }
}
