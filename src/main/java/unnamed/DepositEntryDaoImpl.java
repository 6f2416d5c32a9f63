package unnamed;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class DepositEntryDaoImpl implements EmptyMarker2 {
    private final w5g database;
    private final j46 insertAdapter;
    private final j46 insertIgnoreAdapter;
    private final c46 deleteAdapter;
    private final c46 updateAdapter;
    private final m46 upsertAdapter;

    public DepositEntryDaoImpl(w5g db) {
        this.database = db;
        this.insertAdapter = new DepositEntryReplaceAdapter(0);
        this.insertIgnoreAdapter = new DepositEntryIgnoreAdapter(0);
        this.deleteAdapter = new DepositEntryDeleteAdapter(0);
        this.updateAdapter = new DepositEntryReplaceUpdateAdapter(0);
        this.upsertAdapter = new m46(new DepositEntryInsertAdapter(0), new DepositEntryUpdateAdapter(0));
    }

    public static final j46 getInsertAdapter(DepositEntryDaoImpl depositEntryDaoImpl) {
        return depositEntryDaoImpl.insertAdapter;
    }

    public final void deleteByChainId(String chainId) {
        MarketMath.runBlockingWithTransaction(this.database, false, true, new DeleteByChainIdBlock("DELETE FROM deposit_entries WHERE chain_id=?", chainId, null));
    }

    public final Object getPrimaryEntry(String chainId, ContextualContinuation contextualContinuation) {
        return DBUtil.performSuspending(this.database, true, false, new PrimaryEntryBlock("SELECT * FROM deposit_entries WHERE chain_id = ? AND is_primary = 1 ORDER BY rowid DESC LIMIT 1", chainId, null), contextualContinuation);
    }

    public final Object getDestinationTags(DestinationTagsContinuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DestinationTagsBlock("SELECT destination, tag FROM deposit_entries", null), continuation);
    }

    public final Object updateChainEntries(String chainId, ArrayList entries, MatchingItemsContinuation matchingItemsContinuation) {
        Object result = x8p.c(this.database, new ApplyChangesCoroutine(this, chainId, entries, null), matchingItemsContinuation);
        return result == pe4.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void upsertAll(List list) {
        MarketMath.runBlockingWithTransaction(this.database, false, true, new ScopedCollectCoroutine(this, list, null));
    }
}
