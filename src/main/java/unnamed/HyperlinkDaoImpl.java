package unnamed;

import androidx.room.util.DBUtil;

/**
 * Data access for the hyperlinks table, with rows matched by hyperlink. Each adapter carries its
 * own SQL and parameter binding.
 */
public final class HyperlinkDaoImpl implements HyperlinkDao {
    private final icg __db;
    private final Flow2 __insertAdapterOfHyperlink;
    private final Flow2 __insertAdapterOfHyperlink_1;
    private final AddressDeleter __deleteAdapterOfHyperlink;
    private final AddressDeleter __updateAdapterOfHyperlink;
    private final UpsertAdapter __upsertAdapterOfHyperlink;

    public HyperlinkDaoImpl(icg database) {
        database.getClass();
        this.__db = database;
        this.__insertAdapterOfHyperlink = new HyperlinkDaoImpl$InsertOrReplace(0);
        this.__insertAdapterOfHyperlink_1 = new HyperlinkDaoImpl$InsertOrIgnore(0);
        this.__deleteAdapterOfHyperlink = new HyperlinkDaoImpl$Delete(0);
        this.__updateAdapterOfHyperlink = new HyperlinkDaoImpl$UpdateOrReplace(0);
        this.__upsertAdapterOfHyperlink =
                new UpsertAdapter(new HyperlinkDaoImpl$Insert(0), new HyperlinkDaoImpl$Update(0));
    }

    /**
     * Exposes the INSERT OR REPLACE adapter to code outside this class.
     */
    public static final Flow2 insertAdapter(HyperlinkDaoImpl dao) {
        return dao.__insertAdapterOfHyperlink;
    }

    public final Hyperlink findByHyperlink(String value) {
        // Looks up one row by exact match on hyperlink.
        return (Hyperlink) DBUtil.performBlocking(this.__db, true, false, new HyperlinkQueryBlock("SELECT * FROM hyperlinks WHERE hyperlink = ?", value, null));
    }

    @Override
    public final void save(Object[] value) {
        Hyperlink[] entities = (Hyperlink[]) value;
        // The cast fails unless the runtime type of the array is Hyperlink[]. All given entities
        // are written through HyperlinkInsertBlock.
        DBUtil.performBlocking(this.__db, false, true, new HyperlinkInsertBlock(this, entities, null));
    }
}
