/*
 * Room data access for the inscription_items table, with one lookup that joins
 * inscription_collections. Writes and single-row reads run on the calling thread through
 * DBUtil.performBlocking, whose two flags mark the work as read-only and as transactional. The two
 * hash-list queries go through DBUtil.performSuspending instead, and observeByHash returns a Flow
 * that Room re-runs when either table changes. Rows become entities through itemRow and
 * collectionRow, which look up columns by name through text. The constructor builds each statement
 * adapter once and keeps it for the DAO's lifetime.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class InscriptionItemDaoImpl implements InscriptionDao {

    private final RoomDatabase __db;
    /**
     * Used by insert. Its INSERT OR REPLACE lets a new item overwrite a stored row it conflicts
     * with.
     */
    private final EntityInsertAdapter __insertAdapterOfInscriptionItem;
    /**
     * INSERT OR IGNORE variant, which skips rows that would conflict instead of failing.
     */
    private final EntityInsertAdapter __insertAdapterOfInscriptionItem_1;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfInscriptionItem;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfInscriptionItem;
    private final EntityUpsertAdapter __upsertAdapterOfInscriptionItem;
    private final LiveDataConverter __liveDataDaoReturnTypeConverter;

    public InscriptionItemDaoImpl(RoomDatabase __db) {
        // A null database throws a NullPointerException here, before any field is set.
        __db.getClass();
        this.__liveDataDaoReturnTypeConverter = new LiveDataConverter();
        // A collection's treasury is kept as its stored JSON text.
        this.__db = __db;
        this.__insertAdapterOfInscriptionItem = new InscriptionItemInsertOrReplaceAdapter(0);
        this.__insertAdapterOfInscriptionItem_1 = new InscriptionItemInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfInscriptionItem = new InscriptionItemDeleteAdapter(0);
        this.__updateAdapterOfInscriptionItem = new InscriptionItemUpdateOrReplaceAdapter(0);
        // Room's upsert pair first tries the plain insert. When that insert hits a unique-key
        // conflict, it falls back to the plain update.
        this.__upsertAdapterOfInscriptionItem = new EntityUpsertAdapter(new InscriptionItemInsertAdapter(0), new InscriptionItemUpdateAdapter(0));
    }

    /**
     * Static accessor that hands out the INSERT OR REPLACE adapter.
     */
    public static final EntityInsertAdapter getInsertAdapterOfInscriptionItem(InscriptionItemDaoImpl dao) {
        return dao.__insertAdapterOfInscriptionItem;
    }

    @Override
    public final void insert(InscriptionItem[] entities) {
        // Write work (read-only false) inside a transaction (true). If any entity in the array
        // fails, the exception rolls back the ones already inserted.
        DBUtil.performBlocking(__db, false, true, connection -> {
            this.__insertAdapterOfInscriptionItem.insert(connection, (InscriptionItem[]) entities);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final InscriptionItem getByHash(String hash) {
        // A null hash throws here, before any database work starts.
        hash.getClass();
        // Read-only and outside a transaction. Matching rows are mapped by itemRow, and the first
        // mapped result is returned.
        return (InscriptionItem) DBUtil.performBlocking(__db, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM inscription_items WHERE inscription_hash = ?", InscriptionItemDaoImpl::itemRow, hash).invoke(connection)));
    }

    @Override
    public final InscriptionCollection getCollectionByInscriptionHash(String hash) {
        hash.getClass();
        // ic.* keeps only the collection's columns. A missing collection therefore arrives as a
        // NULL collection_hash, which collectionRow turns into null.
        return (InscriptionCollection) DBUtil.performBlocking(__db, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT ic.* FROM inscription_items i LEFT JOIN inscription_collections ic on ic.collection_hash = i.collection_hash WHERE i.inscription_hash = ?", InscriptionItemDaoImpl::collectionRow, hash).invoke(connection)));
    }

    @Override
    public final Object findExistingHashes(List list, Continuation continuation2) {
        // The IN (...) clause is built from the list and closed with ')'. TextListQueryBlock gets
        // the same list and runs the read-only query, collecting the single text column.
        String str = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT inscription_hash FROM inscription_items WHERE inscription_hash IN ("), list);
        return DBUtil.performSuspending(__db, true, false, new TextListQueryBlock(str, list, null), continuation2);
    }

    @Override
    public final Object findCollectionHashes(List list, Continuation continuation2) {
        // DISTINCT returns each collection hash once, even when several of the given items share
        // it.
        String str = SqlPlaceholders.appendIn(")", new StringBuilder("SELECT DISTINCT collection_hash FROM inscription_items WHERE inscription_hash IN ("), list);
        return DBUtil.performSuspending(__db, true, false, new TextListQueryBlock(str, list, null), continuation2);
    }

    /** The item as its hash's flow: read again whenever the items or their collections change (the screen shows both). */
    @Override
    public final Flow observeByHash(String hash) {
        // The false flag keeps each re-run outside a transaction. Every re-run maps the row again
        // through itemRow.
        return FlowUtil.createFlow(__db, false, new String[]{"inscription_items", "inscription_collections"}, connection -> MappedRowsBlock.first(
                new MappedRowsBlock<>("SELECT * FROM inscription_items WHERE inscription_hash = ?", InscriptionItemDaoImpl::itemRow, hash).invoke(connection)));
    }

    private static String text(SQLiteStatement s, String column) {
        // Throws when the statement has no column of that name. A NULL cell becomes a null string
        // instead of reaching getText.
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(s, column);
        return s.isNull(index) ? null : s.getText(index);
    }

    /** An `inscription_items` row, its columns found by name. */
    private static InscriptionItem itemRow(SQLiteStatement s) {
        // Every column is read as nullable text except sequence, the one value read as a long.
        return new InscriptionItem(text(s, "inscription_hash"), text(s, "collection_hash"),
                s.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(s, "sequence")), text(s, "content_type"),
                text(s, "content_url"), text(s, "occupied_by"), text(s, "occupied_at"), text(s, "created_at"),
                text(s, "updated_at"), text(s, "owner"), text(s, "traits"));
    }

    /** An `ic.*` row; null when the item's collection is not stored (the LEFT JOIN's columns are NULL). */
    private static InscriptionCollection collectionRow(SQLiteStatement s) {
        String collectionHash = text(s, "collection_hash");
        // With no matching stored collection, the LEFT JOIN gives all-NULL columns. The caller
        // then gets null rather than an entity full of nulls.
        if (collectionHash == null) {
            return null;
        }
        return new InscriptionCollection(collectionHash, text(s, "supply"), text(s, "unit"), text(s, "symbol"),
                text(s, "name"), text(s, "icon_url"), text(s, "created_at"), text(s, "updated_at"),
                text(s, "description"), text(s, "kernel_asset_id"), text(s, "treasury"));
    }
}
