/*
 * Room delete adapter that removes a perps_orders row by order_id. Only the order's id is bound.
 */
package unnamed;

public final class PerpsOrderDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PerpsOrderDeleteAdapter() {}

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        PerpsOrder order = (PerpsOrder) entity;
        statement.bindText(1, order.getOrderId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `perps_orders` WHERE `order_id` = ?";
    }

    /**
     * Ignores its argument, just like the no-argument constructor.
     */
    public PerpsOrderDeleteAdapter(int unused) {}
}
