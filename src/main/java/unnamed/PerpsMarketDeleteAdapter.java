/*
 * Binds a BadgeItem's market id to the single placeholder of a DELETE by market_id; no other field
 * of the item is read.
 */
package unnamed;

public final class PerpsMarketDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PerpsMarketDeleteAdapter() {}

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement stmt, Object value) {
        BadgeItem entity = (BadgeItem) value;
        stmt.bindText(1, entity.getMarketId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `markets` WHERE `market_id` = ?";
    }

    /**
     * The int argument is ignored; both constructors build the same adapter.
     */
    public PerpsMarketDeleteAdapter(int i) {}
}
