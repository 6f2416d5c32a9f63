package unnamed;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * DAO for the inscription_items table. Every read and write runs through __db, and each write kind
 * uses its own prepared-statement adapter.
 */
public final class InscriptionItemDaoImpl implements InscriptionItemDao {

    private final RoomDatabase __db;
    private final InsertStatementAdapter __insertAdapterOfInscriptionItem;
    private final InsertStatementAdapter __insertAdapterOfInscriptionItem_1;
    private final WriteStatementAdapter __deleteAdapterOfInscriptionItem;
    private final WriteStatementAdapter __updateAdapterOfInscriptionItem;
    private final UpsertAdapter __upsertAdapterOfInscriptionItem;
    private final EntityConverters __treasuryConverter;
    private final LiveDataConverter __liveDataDaoReturnTypeConverter;

    public InscriptionItemDaoImpl(RoomDatabase __db) {
        // Calling getClass() here throws NullPointerException for a null database before any field
        // is assigned.
        __db.getClass();
        this.__liveDataDaoReturnTypeConverter = new LiveDataConverter();
        this.__treasuryConverter = new EntityConverters(0);
        this.__db = __db;
        this.__insertAdapterOfInscriptionItem = new InscriptionItemInsertOrReplaceAdapter(0);
        this.__insertAdapterOfInscriptionItem_1 = new InscriptionItemInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfInscriptionItem = new InscriptionItemDeleteAdapter(0);
        this.__updateAdapterOfInscriptionItem = new InscriptionItemUpdateOrReplaceAdapter(0);
        // The upsert pairs a plain INSERT with a plain UPDATE, unlike the OR REPLACE and OR IGNORE
        // adapters above.
        this.__upsertAdapterOfInscriptionItem = new UpsertAdapter(new InscriptionItemInsertAdapter(0), new InscriptionItemUpdateAdapter(0));
    }

    /**
     * Static accessor that lets code outside this class reach the private insert-or-replace
     * adapter.
     */
    public static final InsertStatementAdapter getInsertAdapterOfInscriptionItem(InscriptionItemDaoImpl dao) {
        return dao.__insertAdapterOfInscriptionItem;
    }

    public static final EntityConverters getTreasuryConverter(InscriptionItemDaoImpl dao) {
        return dao.__treasuryConverter;
    }

    @Override
    public final void insert(Object[] entities) {
        // Runs inside a transaction and blocks the caller. The cast fails with ClassCastException
        // unless the array's runtime type is InscriptionItem[].
        RoomCoroutines.runBlockingWithTransaction(__db, false, true, new InsertItemsBlock(this, (InscriptionItem[]) entities, null));
    }

    public final InscriptionItem getByHash(String hash) {
        // A null hash throws here, before any query runs.
        hash.getClass();
        return (InscriptionItem) RoomCoroutines.runBlockingWithTransaction(__db, true, false, new GetByHashBlock("SELECT * FROM inscription_items WHERE inscription_hash = ?", hash, null));
    }

    public final InscriptionCollection getCollectionByInscriptionHash(String hash) {
        hash.getClass();
        // Because of the LEFT JOIN, an item whose collection_hash matches no collection still
        // yields a row, with every ic column null.
        return (InscriptionCollection) RoomCoroutines.runBlockingWithTransaction(__db, true, false, new LoadAssetLambda("SELECT ic.* FROM inscription_items i LEFT JOIN inscription_collections ic on ic.collection_hash = i.collection_hash WHERE i.inscription_hash = ?", hash, this, null));
    }

    public final Object findExistingHashes(List list, Continuation continuation2) {
        // The SQL text is built on every call, because the IN list depends on the list passed in.
        String str = SqlPlaceholders.appendIn(")", BuilderAppender.newQuery("SELECT inscription_hash FROM inscription_items WHERE inscription_hash IN ("), list);
        return SuspendingQueries.perform(__db, true, false, new FindExistingHashesBlock(str, list, null), continuation2);
    }

    public final Object findCollectionHashes(List list, Continuation continuation2) {
        // DISTINCT keeps each collection hash once, even when several requested items share it.
        String str = SqlPlaceholders.appendIn(")", BuilderAppender.newQuery("SELECT DISTINCT collection_hash FROM inscription_items WHERE inscription_hash IN ("), list);
        return SuspendingQueries.perform(__db, true, false, new FindCollectionHashesBlock(str, list, null), continuation2);
    }

}
